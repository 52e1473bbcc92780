/*
 * Fetches the questions of one subtopic, going through AbsRequest so that a code-2 reply triggers
 * one token refresh and a repeat call; nothing is stored locally, and the reply goes straight
 * back.
 */
package com.eldario.ftcstudent.controller.network;

import android.content.Context;

import com.eldario.ftcstudent.model.network.AbsResponse;
import com.eldario.ftcstudent.model.network.RetrieveAllQuestionsResp;

public class RetrieveAllQuestionsRequest extends AbsRequest {

	private int subtopicId;
	
	public RetrieveAllQuestionsRequest(Context context, int subtopicId) {
		super(context, RetrieveAllQuestionsResp.class);
		this.subtopicId = subtopicId;
	}

	@Override
	public AbsResponse createResponse() {
		return fetchQuestions();
	}

	public RetrieveAllQuestionsResp fetchQuestions() {
		return ((HKTFlipTheStudentInterface)getService()).retrieveAllQuestions(user.token, subtopicId);
	}
	
}

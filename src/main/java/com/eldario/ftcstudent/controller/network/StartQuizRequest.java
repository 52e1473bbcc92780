/*
 * Starts a quiz for one subtopic by calling startQuiz with the current token on each attempt, so a
 * retry after a token refresh sends the new token; the reply is returned without local storage.
 */
package com.eldario.ftcstudent.controller.network;

import android.content.Context;

import com.eldario.ftcstudent.model.network.AbsResponse;
import com.eldario.ftcstudent.model.network.StartQuizResp;

public class StartQuizRequest extends AbsRequest {
	private int subtopicId;

	public StartQuizRequest(Context context, int subtopicId) {
		super(context, StartQuizResp.class);
		this.subtopicId = subtopicId;
	}
	
	@Override
	public AbsResponse createResponse() {
		return fetchStartQuiz();
	}

	public StartQuizResp fetchStartQuiz() {
		return ((HKTFlipTheStudentInterface)getService()).startQuiz(user.token, subtopicId);
	}
}

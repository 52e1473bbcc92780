/*
 * Ends a quiz: each attempt, including the retry after a token refresh, calls endQuiz with the
 * current token and the stored quiz id, and the reply is returned without being saved locally.
 */
package com.eldario.ftcstudent.controller.network;

import android.content.Context;

import com.eldario.ftcstudent.model.network.AbsResponse;
import com.eldario.ftcstudent.model.network.EndQuizResp;

public class EndQuizRequest extends AbsRequest {
	int quizId;

	public EndQuizRequest(Context context, int quizId) {
		super(context, EndQuizResp.class);
		this.quizId = quizId;
	}

	@Override
	public AbsResponse createResponse() {
		return fetchEndQuiz();
	}

	public EndQuizResp fetchEndQuiz() {
		return ((HKTFlipTheStudentInterface) getService()).endQuiz(user.token,
				quizId);
	}
}

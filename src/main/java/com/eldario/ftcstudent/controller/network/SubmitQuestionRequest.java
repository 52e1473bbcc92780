/*
 * Builds one answer submission and sends it through the service with the user's token. Each public
 * constructor fills exactly one of three parameter objects, and createResponse picks whichever is
 * set, checking the boolean one, then the int one, then the string one. List answers are turned
 * into JSON text by Gson first, so the server receives strings rather than arrays.
 */
package com.eldario.ftcstudent.controller.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.eldario.ftcstudent.model.network.AbsResponse;
import com.eldario.ftcstudent.model.network.SubmitQuestionResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves one answer of quiz quizId. True/false and multiple choice go as a boolean or an int; the
 * list answers go as JSON text, with the order that was shown for ordering and matching.
 */
public class SubmitQuestionRequest extends AbsRequest {
	/**
	 * Only one of these three is non-null for a given request, and that one decides which
	 * submitQuestion overload is called.
	 */
	private SubmitQuestionBoolParam boolParam;
	private SubmitQuestionIntParam intParam;
	private SubmitQuestionStringParam stringParam;

	/** true/false */
	public SubmitQuestionRequest(Context context, int quizId, int questionId, boolean answer) {
		super(context, SubmitQuestionResp.class);
		boolParam = new SubmitQuestionBoolParam();
		boolParam.quizid = quizId;
		boolParam.questionid = questionId;
		boolParam.answer = answer;
	}

	/** multiple choice: the index of the chosen option */
	public SubmitQuestionRequest(Context context, int quizId, int questionId, int answer) {
		super(context, SubmitQuestionResp.class);
		intParam = new SubmitQuestionIntParam();
		intParam.quizid = quizId;
		intParam.questionid = questionId;
		intParam.answer = answer;
	}

	/** fill-in-the-blank: one text per blank */
	public SubmitQuestionRequest(Context context, int quizId, int questionId, List<String> answers) {
		// Passes null as the shown order, so question stays null for fill-in-the-blank.
		this(context, quizId, questionId, null, (Object) answers);
	}

	/** ordering: the options in the order shown, and the option text of each slot */
	public SubmitQuestionRequest(Context context, int quizId, int questionId, List<String> options, List<String> answers) {
		// The (Object) cast makes this call resolve to the private Object, Object constructor;
		// without it the ordering and matching constructors would resolve to themselves.
		this(context, quizId, questionId, options, (Object) answers);
	}

	/** matching: the pairs in the order shown, and [item, matched text] per item */
	public SubmitQuestionRequest(Context context, int quizId, int questionId, ArrayList<List<String>> shownPairs, ArrayList<List<String>> pairs) {
		this(context, quizId, questionId, shownPairs, (Object) pairs);
	}

	private SubmitQuestionRequest(Context context, int quizId, int questionId, Object shown, Object answers) {
		super(context, SubmitQuestionResp.class);
		Gson gson = new Gson();
		stringParam = new SubmitQuestionStringParam();
		stringParam.quizid = quizId;
		stringParam.questionid = questionId;
		// For example, the answers ["cat", "dog"] become the text ["cat","dog"], and a matching
		// list of pairs becomes nested JSON arrays.
		stringParam.answer = gson.toJson(answers);
		stringParam.question = shown == null ? null : gson.toJson(shown);
	}

	@Override
	public AbsResponse createResponse() {
		HKTFlipTheStudentInterface service = (HKTFlipTheStudentInterface) getService();
		// The first non-null parameter wins, and the string parameter is the fallback when neither
		// of the others was set.
		if (boolParam != null) {
			return service.submitQuestion(user.token, boolParam);
		} else if (intParam != null) {
			return service.submitQuestion(user.token, intParam);
		}
		return service.submitQuestion(user.token, stringParam);
	}

	public static class SubmitQuestionBoolParam {
		@Expose
		public int quizid;
		@Expose
		public int questionid;
		@Expose
		public boolean answer;
	}

	public static class SubmitQuestionIntParam {
		@Expose
		public int quizid;
		@Expose
		public int questionid;
		@Expose
		public int answer;
	}

	public static class SubmitQuestionStringParam {
		@Expose
		public int quizid;
		@Expose
		public int questionid;
		/** JSON text of the answer list */
		@Expose
		public String answer;
		/** JSON text of the order shown, null for fill-in-the-blank */
		@Expose
		public String question;
	}
}

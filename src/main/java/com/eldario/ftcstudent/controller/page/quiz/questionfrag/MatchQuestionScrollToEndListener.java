/*
 * Moves the question list to its end when its indicator is tapped.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;

/**
 * Click handler for the question list's scroll indicator in a matching question.
 */
class MatchQuestionScrollToEndListener implements View.OnClickListener {

	final MatchResultFragment fragment;

	MatchQuestionScrollToEndListener(MatchResultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Asks for position getCount(), one past the last row, to reach the end of the list.
		fragment.questionList.setSelection(fragment.questionList.getCount());
	}

}

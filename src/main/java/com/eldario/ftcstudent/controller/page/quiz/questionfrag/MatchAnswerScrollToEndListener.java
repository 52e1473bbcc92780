/*
 * Scrolls the matching answer list to its end when its scroll indicator is tapped.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;

class MatchAnswerScrollToEndListener implements View.OnClickListener {

	final MatchResultFragment fragment;

	MatchAnswerScrollToEndListener(MatchResultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Asks for position getCount() so the answer list moves to its end.
		fragment.answerList.setSelection(fragment.answerList.getCount());
	}

}

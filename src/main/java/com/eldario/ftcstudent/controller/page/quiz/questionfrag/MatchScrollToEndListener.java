package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;

class MatchScrollToEndListener implements View.OnClickListener {

	final MatchResultFragment fragment;

	MatchScrollToEndListener(MatchResultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Asks for position getCount() so the answer list moves to its end.
		fragment.answerList.setSelection(fragment.answerList.getCount());
	}

}

/*
 * Hides the matching question list's scroll indicator once its last row is visible, and shows it
 * again while rows remain below.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;
import android.widget.AbsListView;

class MatchQuestionScrollListener implements AbsListView.OnScrollListener {

	final MatchResultFragment fragment;

	MatchQuestionScrollListener(MatchResultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * For example, first 0, visible 4 and total 6 sum to 4, so the indicator stays visible.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Same end test as MatchAnswerScrollListener, but it drives the question list's indicator.
		if (firstVisibleItem + visibleItemCount == totalItemCount)
			fragment.questionScrollIndicator.setVisibility(View.GONE);
		else
			fragment.questionScrollIndicator.setVisibility(View.VISIBLE);
	}
}

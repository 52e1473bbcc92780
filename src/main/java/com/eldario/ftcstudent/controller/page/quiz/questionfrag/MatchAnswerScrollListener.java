/*
 * Hides the matching answer list's scroll indicator when the list's last row is visible, and shows
 * it otherwise.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;
import android.widget.AbsListView;

class MatchAnswerScrollListener implements AbsListView.OnScrollListener {

	final MatchResultFragment fragment;

	MatchAnswerScrollListener(MatchResultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * For example, first 3, visible 5 and total 8 sum to 8, so the indicator hides; with first 2
	 * the sum is 7 and it stays visible.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The answer indicator hides once the first visible row plus the visible count reaches the
		// total.
		if (firstVisibleItem + visibleItemCount == totalItemCount)
			fragment.answerScrollIndicator.setVisibility(View.GONE);
		else
			fragment.answerScrollIndicator.setVisibility(View.VISIBLE);
	}
}

/*
 * Undoes one match when a row's clear button is tapped. It drops the entry for that answer
 * position, blanks the row's letter, hides the button, moves focus to that row and refreshes both
 * matching lists.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;

class MatchAnswerClearListener implements View.OnClickListener {

	final MatchAnswerAdapter adapter;
	final int position;

	MatchAnswerClearListener(MatchAnswerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		adapter.fragment.matches.remove(position);

		// When no matches are left, the question is marked unanswered again.
		if (adapter.fragment.matches.size() == 0)
			adapter.fragment.hasAnswered = false;

		// The button's tag holds the row holder, set by MatchAnswerAdapter when it wired this
		// listener.
		MatchAnswerViewHolder tag = (MatchAnswerViewHolder) v.getTag();
		tag.answerView.setText(null);
		tag.clearButton.setVisibility(View.GONE);
		adapter.fragment.selectedPosition = position;
		adapter.fragment.questionAdapter.notifyDataSetChanged();
		adapter.fragment.answerAdapter.notifyDataSetChanged();
	}

}

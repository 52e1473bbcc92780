/*
 * Empties one ordering answer slot when its clear button is tapped. It removes the slot from
 * answerMap, blanks the slot's letter, hides the button, moves focus to that slot and refreshes
 * the fragment's two adapters.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;

/**
 * @title 排序題的答案清除點擊監聽器
 * 
 */
class OrderTabClearListener implements View.OnClickListener {

	final OrderTabAdapter adapter;
	final int position;

	OrderTabClearListener(OrderTabAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		adapter.fragment.answerMap.remove(position);

		// Clearing the last filled slot marks the question unanswered.
		if (adapter.fragment.answerMap.size() == 0)
			adapter.fragment.answered = false;

		// The tag is the slot's holder, set by OrderTabAdapter before it attached this listener.
		OrderTabViewHolder tag = (OrderTabViewHolder) v.getTag();
		tag.answerView.setText(null);
		tag.clearButton.setVisibility(View.GONE);
		adapter.fragment.selectedPosition = position;
		adapter.fragment.answerAdapter.notifyDataSetChanged();
		adapter.fragment.gridAdapter.notifyDataSetChanged();
	}

}

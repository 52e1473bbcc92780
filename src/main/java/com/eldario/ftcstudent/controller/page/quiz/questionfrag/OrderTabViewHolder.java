/*
 * Holds the letter, clear-button and arrow views of one ordering answer slot, each marked for
 * RoboGuice injection by layout id, plus the OrderTabAdapter that fills them and binds the clear
 * listener.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.BaseViewHolder;

import roboguice.inject.InjectView;

/**
 * @title 排序題的答案項目視圖持有器
 * 
 */
class OrderTabViewHolder extends BaseViewHolder {

	@InjectView(R.id.tv_ans) TextView answerView;
	@InjectView(R.id.iv_clear_ans) ImageView clearButton;
	@InjectView(R.id.iv_right_arrow) ImageView arrowButton;

	final OrderTabAdapter adapter;

	public OrderTabViewHolder(OrderTabAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
	}

}

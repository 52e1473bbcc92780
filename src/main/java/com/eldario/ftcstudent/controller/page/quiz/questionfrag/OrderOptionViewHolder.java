/*
 * Holds the letter, text and container views of one ordering option row, each marked for RoboGuice
 * injection by layout id, plus the OrderOptionAdapter that recolors them by placement state.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.BaseViewHolder;

import roboguice.inject.InjectView;

/**
 * @title 排序題的列表項目視圖持有器
 * 
 */
class OrderOptionViewHolder extends BaseViewHolder {
	
	@InjectView(R.id.tv_no_of_order_ans) TextView orderNoView;
	@InjectView(R.id.tv_order_ans_text) TextView orderTextView;
	@InjectView(R.id.ll_list_item) LinearLayout itemLayout;
	
	final OrderOptionAdapter adapter;

	public OrderOptionViewHolder(OrderOptionAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
	}

}

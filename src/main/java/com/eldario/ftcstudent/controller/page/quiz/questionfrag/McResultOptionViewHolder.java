/*
 * Keeps the radio image, option text, row layout and result icon of one multiple-choice result
 * row. The adapter can then restyle a reused row without looking up its views again.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.BaseViewHolder;

import roboguice.inject.InjectView;

/**
 * Row holder for item_mc_option. The four ids must exist in that layout.
 */
class McResultOptionViewHolder extends BaseViewHolder {
	@InjectView(R.id.iv_btn_radio)
	ImageView radioView;
	@InjectView(R.id.tv_option)
	TextView optionTextView;
	@InjectView(R.id.ll_item_option)
	LinearLayout optionLayout;
	/**
	 * Shown, with the correct or the wrong image, only on the submitted row. It is hidden on every
	 * other row.
	 */
	@InjectView(R.id.iv_ex_correct)
	ImageView correctIconView;
	final McResultOptionAdapter adapter;
	
	public McResultOptionViewHolder(McResultOptionAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
	}
	
}

/*
 * Holds the radio image, option text and option container views of one multiple-choice row, each
 * marked for RoboGuice injection by layout id, and the McOptionAdapter that restyles them on each
 * getView call.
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
 * @title 選擇題的選項項目視圖持有器
 * 
 */
class McOptionViewHolder extends BaseViewHolder {
	
	@InjectView(R.id.iv_btn_radio) ImageView radioButton;
	@InjectView(R.id.tv_option) TextView optionTextView;
	@InjectView(R.id.ll_item_option) LinearLayout optionLayout;

	final McOptionAdapter adapter;

	public McOptionViewHolder(McOptionAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
	}

}

/*
 * Keeps the answer text, option number and score views of one fill-in-blank answer row, each
 * marked for RoboGuice view injection by layout id, together with the adapter that made it.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.BaseViewHolder;

import roboguice.inject.InjectView;

/**
 * @title 單行填充題的答案視圖持有器
 * 
 */
class FibAnswerViewHolder extends BaseViewHolder {
	
	@InjectView(R.id.tv_fib_ans) TextView fibAnswerView;
	@InjectView(R.id.tv_noOfOption) TextView optionNoView;
	@InjectView(R.id.tv_score) TextView scoreView;
	
	final FibAnswerAdapter adapter;

	public FibAnswerViewHolder(FibAnswerAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
	}

}

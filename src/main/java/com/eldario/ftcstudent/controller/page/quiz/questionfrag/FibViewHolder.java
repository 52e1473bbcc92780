/*
 * Holds the five views of a fill-in-blank result row (submitted answer, accepted answers, score,
 * correct or wrong icon, and blank number), each marked for RoboGuice injection by layout id, plus
 * the FibListAdapter that fills them.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.BaseViewHolder;

import roboguice.inject.InjectView;

/**
 * @title 單行填充的項目視圖持有器
 * 
 */
class FibViewHolder extends BaseViewHolder {

	@InjectView(R.id.tv_fib_ans) TextView answerView;
	@InjectView(R.id.tv_correct_ans) TextView correctAnswerView;
	@InjectView(R.id.tv_score) TextView scoreView;
	@InjectView(R.id.iv_isCorrect) ImageView correctIcon;
	@InjectView(R.id.tv_noOfOption) TextView optionNoView;
	
	final FibListAdapter adapter;

	public FibViewHolder(FibListAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
	}

}

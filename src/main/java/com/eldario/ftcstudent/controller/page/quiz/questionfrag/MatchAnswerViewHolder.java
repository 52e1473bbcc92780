/*
 * Holds the answer text, matched-letter and clear-button views of one matching answer row, each
 * marked for RoboGuice injection by layout id, plus the MatchAnswerAdapter that created it and
 * wires the clear button.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.BaseViewHolder;

import roboguice.inject.InjectView;

/**
 * @title 配對題的答案項目視圖持有器
 * 
 */
public class MatchAnswerViewHolder extends BaseViewHolder {

	@InjectView(R.id.tv_match_ans_text) TextView answerTextView;
	@InjectView(R.id.tv_match_ans) TextView answerView;
	@InjectView(R.id.iv_clear_ans) ImageView clearButton;

	final MatchAnswerAdapter adapter;

	public MatchAnswerViewHolder(MatchAnswerAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
	}

}

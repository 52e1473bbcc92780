/*
 * Holds the views of one matching-answer row, located by the ids in the @InjectView annotations,
 * together with the adapter that built it; MatchingAnswerAdapter.getView fills these views in.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.BaseViewHolder;

import roboguice.inject.InjectView;

public class MatchingAnswerViewHolder extends BaseViewHolder {
	@InjectView(R.id.tv_match_ans_text) TextView answerTextView;
	@InjectView(R.id.tv_match_ans) TextView selectedAnswerView;
	@InjectView(R.id.iv_clear_ans) ImageView clearIcon;
	@InjectView(R.id.tv_correct_match_ans) TextView correctAnswerView;
	final MatchingAnswerAdapter adapter;
	public MatchingAnswerViewHolder(MatchingAnswerAdapter adapter,View view) {
		super(view);
		this.adapter = adapter;
	}

}

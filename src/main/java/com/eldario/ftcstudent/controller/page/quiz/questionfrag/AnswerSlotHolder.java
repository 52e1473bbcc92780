/*
 * Caches the views of one slot cell so AnswerGridAdapter can reuse inflated cells; each field is
 * bound to the view whose id is named in its @InjectView annotation.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.BaseViewHolder;

import roboguice.inject.InjectView;

class AnswerSlotHolder extends BaseViewHolder {
	final AnswerGridAdapter outer;

	public AnswerSlotHolder(AnswerGridAdapter outer, View view) {
		super(view);
		this.outer = outer;
	}

	@InjectView(R.id.tv_ans)
	TextView answerText;
	@InjectView(R.id.iv_right_arrow)
	ImageView arrowIcon;
	@InjectView(R.id.tv_correct_order_ans)
	TextView correctOrderText;
	@InjectView(R.id.iv_clear_ans)
	ImageView clearButton;
}

/*
 * Caches the letter label, option text and row layout of one option row for OptionLetterAdapter,
 * each bound by the id in its @InjectView annotation.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.BaseViewHolder;

import roboguice.inject.InjectView;

class OptionLetterHolder extends BaseViewHolder {
	final OptionLetterAdapter outer;

	public OptionLetterHolder(OptionLetterAdapter outer, View view) {
		super(view);
		this.outer = outer;
	}

	@InjectView(R.id.tv_no_of_order_ans)
	TextView numberView;
	@InjectView(R.id.tv_order_ans_text)
	TextView textView;
	@InjectView(R.id.ll_list_item)
	LinearLayout itemLayout;
}

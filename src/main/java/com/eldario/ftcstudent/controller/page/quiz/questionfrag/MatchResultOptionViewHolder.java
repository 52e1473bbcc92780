/*
 * Holds the views of one matching result row. The adapter can then set text and colours on them
 * without looking them up again each time the row is reused.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.BaseViewHolder;

import roboguice.inject.InjectView;

/**
 * Row holder for item_ordering_option. The three ids must exist in that layout.
 */
class MatchResultOptionViewHolder extends BaseViewHolder {
		/**
		 * The root of the row. Its background is reset every time the row is bound.
		 */
		@InjectView(R.id.ll_list_item) LinearLayout itemLayout;
		@InjectView(R.id.tv_no_of_order_ans) TextView numberView;
		@InjectView(R.id.tv_order_ans_text) TextView answerTextView;
		final MatchResultOptionAdapter adapter;
		
		public MatchResultOptionViewHolder(MatchResultOptionAdapter adapter, View view) {
			super(view);
			this.adapter = adapter;
		}
		
	}

/*
 * Renders the result row of slots for an ordering question, one cell per slot, comparing each
 * submitted answer with the entry at the same position in the options list it was given. getCount
 * and getView read the owning OrderResultFragment's boundQuestion and letterMap, so that fragment
 * must have both set before the grid is drawn. A matching slot is painted green; a differing or
 * unanswered one is painted red, with the expected entry's label shown beneath it.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.google.common.collect.BiMap;
import com.eldario.ftcstudent.R;

import java.util.List;

public class AnswerGridAdapter extends ArrayAdapter<String> {
	Context context;
	List<String> options;
	LayoutInflater inflater;
	/**
	 * Submitted answer texts indexed by slot; when null, every slot is painted as wrong.
	 */
	List<String> answered;
	final OrderResultFragment outer;

	public AnswerGridAdapter(OrderResultFragment outer, Context context, int layoutResourceId, List options, List answers) {
		super(context, layoutResourceId, options);
		this.outer = outer;
		this.context = context;
		this.options = options;
		this.answered = answers;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		// With no saved option order the count is the number of correct answers; otherwise it is
		// the number of lettered options, e.g. four letters give four cells.
		return outer.boundQuestion.order_ans.lastQuestion == null ? outer.boundQuestion.order_ans.correctAns.size() : outer.letterMap.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View adapterView = convertView;
		AnswerSlotHolder holder;

		// Cells are recycled: a new view gets a holder stored in its tag, and a reused view hands
		// that holder back.
		if (adapterView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			adapterView = inflater.inflate(R.layout.custom_ordering_tab, null);

			holder = new AnswerSlotHolder(this, adapterView);

			adapterView.setTag(holder);
		} else {
			holder = (AnswerSlotHolder) adapterView.getTag();
		}

		// hide the arrow after the last slot
		holder.arrowIcon.setVisibility(View.VISIBLE);
		// The arrow is reset to visible first because a recycled cell may have hidden it; with
		// four letters only position 3 loses it, and with an empty letterMap the options list size
		// decides instead.
		if (outer.letterMap.size() != 0) {
			if (position == outer.letterMap.size() - 1) {
				holder.arrowIcon.setVisibility(View.GONE);
			}
		} else if (position == options.size() - 1) {
			holder.arrowIcon.setVisibility(View.GONE);
		}

		BiMap<String, String> optionMap = outer.letterMap.inverse();
		if (answered != null) {
			// The exact lookup by answer text comes first, and the loop below overrides it when a
			// stored key only matches after trimming, e.g. key "Paris " for answer "Paris".
			holder.answerText.setText(optionMap.get(answered.get(position)));
			// The submitted texts are trimmed, the shown ones may not be.
			for (String option : optionMap.keySet()) {
				if (option.trim().equals(answered.get(position))) holder.answerText.setText(optionMap.get(option));
			}
			// Both sides are trimmed so spacing alone never makes a slot wrong; the expected label
			// comes from the options entry at this same position.
			if (!answered.get(position).trim().equals(options.get(position).trim())) {
				holder.answerText.setBackground(outer.getResources().getDrawable(R.drawable.border_round_bg_red));
				holder.answerText.setTextColor(Color.WHITE);
				holder.correctOrderText.setVisibility(View.VISIBLE);
				holder.correctOrderText.setText(optionMap.get(options.get(position)));
			} else {
				holder.answerText.setBackground(outer.getResources().getDrawable(R.drawable.border_round_bg_green));
				holder.answerText.setTextColor(Color.WHITE);
				holder.correctOrderText.setVisibility(View.GONE);
			}
		} else {
			holder.answerText.setBackground(outer.getResources().getDrawable(R.drawable.border_round_bg_red));
			holder.answerText.setTextColor(Color.WHITE);

			holder.correctOrderText.setVisibility(View.VISIBLE);
			holder.correctOrderText.setText(optionMap.get(options.get(position)));
		}

		return adapterView;

	}
}

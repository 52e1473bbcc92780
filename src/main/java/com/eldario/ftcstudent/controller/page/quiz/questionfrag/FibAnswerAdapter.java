/*
 * Lists the blanks of a fill-in-blank answer, each row showing its 1-based number, its text, and
 * its score followed by a localized label taken from the owning fragment. Rows are recycled
 * through a FibAnswerViewHolder kept in each view's tag.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.eldario.ftcstudent.R;

import java.util.List;

public class FibAnswerAdapter extends ArrayAdapter<String> {
	Context context;
	/**
	 * Score per blank, indexed in step with blanks; it must have at least as many entries as
	 * blanks.
	 */
	List<Integer> scores;
	List<String> blanks;
	final FibQueFragment outer;

	public FibAnswerAdapter(FibQueFragment outer,Context context, int layoutResourceId, List fibAnswer, List scoreList) {
		super(context, layoutResourceId, fibAnswer);
		this.outer = outer;
		this.context = context;
		this.blanks = fibAnswer;
		this.scores = scoreList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View adapterView = convertView;
		FibAnswerViewHolder holder;

		if (adapterView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			adapterView = inflater.inflate(R.layout.item_fib, null);
			holder = new FibAnswerViewHolder(this, adapterView);
			adapterView.setTag(holder);
		} else {
			holder = (FibAnswerViewHolder) adapterView.getTag();
		}

		holder.fibAnswerView.setText(blanks.get(position));
		// Rows are numbered from 1, so position 0 shows 1; a score of 5 shows as 5, a space and
		// the question_score string.
		holder.optionNoView.setText(String.valueOf(position + 1));
		holder.scoreView.setText(String.valueOf(scores.get(position)) + " " + outer.getString(R.string.question_score));

		return adapterView;
	}
}

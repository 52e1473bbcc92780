/*
 * Builds the rows of a fill-in-blank result list: each row shows the blank's number, its score,
 * the submitted text, and either a correct mark or a wrong mark with the accepted answers. The row
 * count comes from the fragment's correctAnswers list, not from the submitted items, so scores and
 * items are read by the same index and must be at least that long. Row views are recycled through
 * a FibViewHolder stored as the view tag.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.eldario.ftcstudent.R;

import java.util.List;

/**
 * @title 單行填充的列表項目適配器
 * 
 */
public class  FibListAdapter extends ArrayAdapter<String> {

	/**
	 * Owning result fragment; it supplies correctAnswers, resources and strings for every row.
	 */
	final FibResultFragment fragment;

	Context context;
	List<String> items;
	/**
	 * Per-blank scores, shown on each row before the localized score label.
	 */
	List<Integer> scores;
	public FibListAdapter(FibResultFragment fragment, Context context,
			int textViewResourceId, List objects, List scores) {
		super(context, textViewResourceId, objects);
		this.fragment = fragment;
		this.context = context;
		this.items = objects;
		this.scores = scores;
	}

	@Override
	public int getCount() {
		// One row per blank that has an entry in correctAnswers, however many submitted items
		// exist.
		return fragment.correctAnswers.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View itemView = convertView;
		FibViewHolder holder;

		if (itemView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			itemView = inflater.inflate(R.layout.item_fib, null); // 調用視圖文件
			holder = new FibViewHolder(this, itemView); // 把項目的佈局對象中取出
			itemView.setTag(holder);
		} else {
			holder = (FibViewHolder) itemView.getTag();
		}

		// Blanks are numbered from 1, so position 0 shows "1".
		holder.optionNoView.setText(String.valueOf(position+1));
		holder.answerView.setHint("");
		holder.scoreView.setText(String.valueOf(scores.get(position))+" "+this.fragment.getString(R.string.question_score));

        if (items != null) {
			holder.answerView.setText(items.get(position).trim());
			// Runs of spaces are collapsed before matching, so "a   b " becomes "a b"; the text
			// shown above only trims the ends.
			String submittedAnsInDB = items.get(position).trim().replaceAll(" +", " ");

			// A blank counts as correct only when its accepted answers hold the normalized text
			// exactly; no case folding is done.
			if (fragment.correctAnswers.get(position).contains(submittedAnsInDB)) {
                holder.correctIcon.setVisibility(View.VISIBLE);
                holder.correctIcon.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_ex_correct));
                holder.correctAnswerView.setVisibility(View.GONE);
            } else {
                holder.correctIcon.setVisibility(View.VISIBLE);
                holder.correctIcon.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_ex_wrong));
                holder.correctAnswerView.setVisibility(View.VISIBLE);
                // Lists every accepted answer joined by " , ", with null entries dropped by
                // skipNulls.
                holder.correctAnswerView.setText(fragment.getResources().getString(R.string.title_correct_ans) + " " +
                        com.google.common.base.Joiner.on(" , ").skipNulls().join(fragment.correctAnswers.get(position)));
            }
		}else{
            // With no submitted items, each blank is shown with the wrong icon and its accepted
            // answers.
            for (int i=0;i<fragment.correctAnswers.get(position).size();i++) {
                holder.correctIcon.setVisibility(View.VISIBLE);
                holder.correctIcon.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_ex_wrong));
                holder.correctAnswerView.setVisibility(View.VISIBLE);
                holder.correctAnswerView.setText(fragment.getResources().getString(R.string.title_correct_ans) + " "+
						com.google.common.base.Joiner.on(" , ").skipNulls().join(fragment.correctAnswers.get(position)));
            }
        }

		return itemView;
	}

}

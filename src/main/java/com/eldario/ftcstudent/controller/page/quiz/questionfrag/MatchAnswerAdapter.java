/*
 * Builds the answer rows of a matching question: each row shows the answer text, the letter of the
 * option matched to it in the fragment's matches, and a clear button when a match exists. The row
 * at the fragment's selectedPosition is inflated from a focused layout. Because of that, every
 * call inflates a new view instead of reusing convertView, so a recycled row never keeps the wrong
 * layout.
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
 * @title 配對題的答案列表適配器
 * 
 */
public class MatchAnswerAdapter extends ArrayAdapter<String> {

	final MatchQueFragment fragment;

	Context context;
	List<String> items;
	/**
	 * The inflater is fetched once in the constructor, since getView inflates on every call.
	 */
	LayoutInflater inflater;

	public MatchAnswerAdapter(MatchQueFragment fragment, Context context,
			int textViewResourceId, List objects) {
		super(context, textViewResourceId, objects);
		this.fragment = fragment;
		this.context = context;
		this.items = objects;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View itemView;

		if (fragment.selectedPosition == position)
			itemView = inflater.inflate(R.layout.item_matching_answer_focusing, null); // 調用視圖文件
		else
			itemView = inflater.inflate(R.layout.item_matching_answer, null); // 調用視圖文件

		MatchAnswerViewHolder holder = new MatchAnswerViewHolder(this, itemView); // 把項目的佈局對象中取出
		itemView.setTag(holder);

		holder.answerTextView.setText(items.get(position));

		
        // Match values are option indexes shown as letters: a value of 2 gives 'C'.
        if (fragment.matches != null && fragment.matches.get(position) != null)
			holder.answerView.setText(Character.toString(Character
					.toChars(fragment.matches.get(position) + 65)[0])); // 把數字轉換成字母(ASCII)
		else
			holder.answerView.setText(null);


		if (fragment.matches.get(position) != null) {
			holder.clearButton.setVisibility(View.VISIBLE);
			// Tagging the button with the holder lets the clear listener reset this row's views
			// directly.
			holder.clearButton.setTag(holder);
			holder.clearButton.setOnClickListener(new MatchAnswerClearListener(this,
					position));
		} else {
			holder.clearButton.setVisibility(View.GONE);
		}

		return itemView;
	}

}

/*
 * Draws the rows of a matching-question result list, all in one fixed style. getView inflates
 * item_ordering_option once for each new row and stores a MatchResultOptionViewHolder in the row's
 * tag. When a row is reused, it takes that holder back from the tag. The background and text
 * colours are read from the fragment's resources on every call, so each row is restyled whenever
 * it is bound.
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
 * Each option is a list whose entry at index 1 is the text shown. The row number is a letter from
 * its position.
 */
public class MatchResultOptionAdapter extends ArrayAdapter<List<String>> {
	Context context;
	/**
	 * The same list that is handed to the superclass. getView reads each row's text from it by
	 * position.
	 */
	List<List<String>> options;
	final MatchResultFragment fragment;

	public MatchResultOptionAdapter(MatchResultFragment fragment,
			Context context, int resource, List<List<String>> options) {
		super(context, resource, options);
		this.fragment = fragment;
		this.context = context;
		this.options = options;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MatchResultOptionViewHolder holder;
		// Rows are reused, so every field below is set on each call. A recycled row therefore
		// never keeps an earlier row's text or colours.
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(R.layout.item_ordering_option, null);
			holder = new MatchResultOptionViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (MatchResultOptionViewHolder) convertView.getTag();
		}
		// If an option has fewer than two entries, get(1) throws IndexOutOfBoundsException.
		holder.answerTextView.setText(options.get(position).get(1));
		// Position 0 gives "A" and position 2 gives "C", because code point 65 is 'A'.
		holder.numberView.setText(Character.toString(Character.toChars(position+65)[0]));
		// Every row gets the same colours, because this adapter never marks an option as right or
		// wrong.
		holder.itemLayout.setBackgroundColor(fragment.getResources().getColor(R.color.option_normal_bg));
		holder.answerTextView.setTextColor(fragment.getResources().getColor(R.color.quiz_disenale_ans));
		holder.numberView.setTextColor(fragment.getResources().getColor(R.color.quiz_disenale_ans));
		
		return convertView;
	}

}

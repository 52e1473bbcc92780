/*
 * Lists the options of an ordering question for the result screen, each labelled with a capital
 * letter by position and drawn in the normal background with the disabled text colour, with no
 * selection state. Rows are recycled through an OptionLetterHolder stored in each view's tag.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.eldario.ftcstudent.R;

import java.util.List;

public class OptionLetterAdapter extends ArrayAdapter<String> {
	Context context;
	List<String> options;
	final OrderResultFragment outer;

	public OptionLetterAdapter(OrderResultFragment outer, Context context, int layoutResourceId, List options) {
		super(context, layoutResourceId, options);
		this.outer = outer;
		this.context = context;
		this.options = options;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View adapterView = convertView;
		OptionLetterHolder holder;

		if (adapterView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			adapterView = inflater.inflate(R.layout.item_ordering_option, null);
			holder = new OptionLetterHolder(this, adapterView);
			adapterView.setTag(holder);
		} else {
			holder = (OptionLetterHolder) adapterView.getTag();
		}

		// The label is the character 65 + position, so position 0 is A and position 2 is C, the
		// same scheme OrderQueFragment uses for letterMap.
		holder.numberView.setText(Character.toString(Character.toChars(65 + position)[0]));
		holder.textView.setText(options.get(position));
		// Colours are set again on every bind because a recycled row keeps whatever its last use
		// set.
		holder.itemLayout.setBackgroundColor(outer.getResources().getColor(R.color.option_normal_bg));

		holder.textView.setTextColor(outer.getResources().getColor(R.color.quiz_disenale_ans));
		holder.numberView.setTextColor(outer.getResources().getColor(R.color.quiz_disenale_ans));

		return adapterView;
	}
}

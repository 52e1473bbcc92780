/*
 * Draws multiple-choice options on the result page. Each row gets its text by position and then
 * one of four looks, chosen from the fragment's correctIndex and lastSubmittedIndex: submitted and
 * wrong, submitted and right, correct but not picked, or neither. Without a submission, only the
 * last two looks are possible. Rows are reused through the McResultOptionViewHolder kept in each
 * view's tag.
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
 * Draws each option in its result state, using the fragment's correctIndex and lastSubmittedIndex.
 */
public class McResultOptionAdapter extends ArrayAdapter<String> {
	/**
	 * Supplies correctIndex, lastSubmittedIndex and the resources. All are read afresh on every
	 * getView, so changing those fields changes how rows look on the next redraw.
	 */
	final McResultFragment fragment;
	Context context;
	List<String> options;

	public McResultOptionAdapter(McResultFragment fragment, Context context,
			int resource, List<String> options) {
		super(context, resource, options);
		this.fragment = fragment;
		this.options = options;
		this.context = context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		McResultOptionViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflates item_mc_option, which contains the ids that McResultOptionViewHolder
			// expects.
			convertView = inflator.inflate(R.layout.item_mc_option, null);
			holder = new McResultOptionViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (McResultOptionViewHolder) convertView.getTag();
		}

		holder.optionTextView.setText(options.get(position));
		// With no submission, only the correct option is marked, with a green border.
		if (fragment.lastSubmittedIndex!=null){
			// lastSubmittedIndex is unboxed here, so the comparisons are by value. A wrong pick
			// turns red with the wrong icon. The correct option still gets the green border from
			// the third branch.
			if (position == fragment.lastSubmittedIndex && fragment.lastSubmittedIndex != fragment.correctIndex){
					// Example with correctIndex 2 and lastSubmittedIndex 0: row 0 comes here, row
					// 2 takes the green-border branch, and rows 1 and 3 take the grey one.
					holder.optionLayout.setBackgroundColor(fragment.getResources().getColor(R.color.quiz_red_bg));
					holder.radioView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.btn_radio_red));
					holder.correctIconView.setVisibility(View.VISIBLE);
					holder.correctIconView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_ex_wrong));
			}else if (position == fragment.lastSubmittedIndex && fragment.lastSubmittedIndex == fragment.correctIndex){
					// The two submitted looks set a plain colour with setBackgroundColor. The
					// other two set a border drawable with setBackground, which replaces the whole
					// background.
					holder.optionLayout.setBackgroundColor(fragment.getResources().getColor(R.color.quiz_green_bg));
					holder.radioView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.btn_radio_green));
					holder.correctIconView.setVisibility(View.VISIBLE);
					holder.correctIconView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_ex_correct));
			}else if (position == fragment.correctIndex){
					// Every branch sets the background, radio image and icon visibility. Rows are
					// reused, so leaving one out would show an earlier row's state.
					holder.optionLayout.setBackground(fragment.getResources().getDrawable(R.drawable.quiz_border_green));
					holder.radioView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.btn_radio_grey));
					holder.correctIconView.setVisibility(View.GONE);
			}else{
					holder.optionLayout.setBackground(fragment.getResources().getDrawable(R.drawable.border_round_bg_grey));
					holder.radioView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.btn_radio_grey));
					holder.correctIconView.setVisibility(View.GONE);
			}
		}else{
			// With no submission, a row shows either the green border or the grey one, and no row
			// shows an icon.
			if (position == fragment.correctIndex){
					holder.optionLayout.setBackground(fragment.getResources().getDrawable(R.drawable.quiz_border_green));
					holder.radioView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.btn_radio_grey));
					holder.correctIconView.setVisibility(View.GONE);
			}else{
					holder.optionLayout.setBackground(fragment.getResources().getDrawable(R.drawable.border_round_bg_grey));
					holder.radioView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.btn_radio_grey));
					holder.correctIconView.setVisibility(View.GONE);
			}
		}
		
		return convertView;
	}

}

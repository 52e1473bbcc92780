/*
 * Builds the option rows of a multiple-choice question. The row at the fragment's selectedOption
 * gets a yellow border and radio image, and every other row gets grey ones. Rows are recycled
 * through an McOptionViewHolder stored as the view tag, so the highlight changes only when the
 * list asks for views again, such as after a data-set change notification.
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
 * @title 選擇題的選項列表項目適配器
 * 
 */
public class McOptionAdapter extends ArrayAdapter<String> {

	final McQueFragment fragment;

	Context context;
	List<String> items;

	public McOptionAdapter(McQueFragment fragment, Context context,
			int textViewResourceId, List objects) {
		super(context, textViewResourceId, objects);
		this.fragment = fragment;
		this.context = context;
		this.items = objects;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {

		View itemView = convertView;
		McOptionViewHolder holder;

		if (itemView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			itemView = inflater.inflate(R.layout.item_mc_option, null); // 調用視圖文件
			holder = new McOptionViewHolder(this, itemView); // 把項目的佈局對象中取出
			itemView.setTag(holder);
		} else {
			holder = (McOptionViewHolder) itemView.getTag();
		}

		holder.optionTextView.setText(items.get(position));

		// Selection is matched by list position, so one selected index highlights exactly one row,
		// and a selectedOption outside the list's range highlights none.
		if (fragment.selectedOption == position) {
			// Both branches set the background and radio image, so a recycled row never keeps a
			// stale highlight.
			holder.optionLayout.setBackground(fragment.getResources().getDrawable(R.drawable.border_round_bg_yellow));
			holder.radioButton.setImageDrawable(fragment.getResources().getDrawable(R.drawable.btn_radio_yellow));
		} else {
			holder.optionLayout.setBackground(fragment.getResources().getDrawable(R.drawable.border_round_bg_grey));
			holder.radioButton.setImageDrawable(fragment.getResources().getDrawable(R.drawable.btn_radio_grey));
		}

		return itemView;
	}

}

/*
 * Builds the option rows of a matching question. Each row is lettered by its position and shows
 * the second element of its string list as text. An option already used by some answer in the
 * fragment's matches is drawn grey on a plain background, and a free option is drawn white on a
 * blue rounded background. Rows are recycled through a MatchOrderingViewHolder kept as the view
 * tag.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.eldario.ftcstudent.R;

import java.util.List;

/**
 * @title 配對題的選項列表適配器
 * 
 */
public class MatchOrderingAdapter extends ArrayAdapter<List<String>> {

	final MatchQueFragment fragment;

	Context context;
	/**
	 * Each item is a list whose element at index 1 is the displayed text, so every item needs at
	 * least two elements.
	 */
	List<List<String>> items;

	public MatchOrderingAdapter(MatchQueFragment fragment, Context context,
			int textViewResourceId, List objects) {
		super(context, textViewResourceId, objects);
		this.fragment = fragment;
		this.context = context;
		this.items = objects;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {

		View itemView = convertView;
		MatchOrderingViewHolder holder;

		if (itemView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			itemView = inflater.inflate(R.layout.item_ordering_option, null); // 調用視圖文件
			holder = new MatchOrderingViewHolder(this, itemView); // 把項目的佈局對象中取出
			itemView.setTag(holder);
		} else {
			holder = (MatchOrderingViewHolder) itemView.getTag();
		}

		holder.orderTextView.setText(items.get(position).get(1));
		// Position 0 is lettered 'A', 1 is 'B', and so on; these are the letters shown in the
		// answer rows.
		holder.orderNoView.setText(Character.toString(Character
				.toChars(position + 65)[0])); // 把數字轉換成字母(ASCII)
		
		// The inverse lookup is keyed by option index, so a non-null result means some answer
		// already holds this option.
		if(fragment.matches.inverse().get(position) != null) {
			
			// Each branch sets the background and both text colors, so a recycled row fully
			// switches between the used and free looks.
			holder.itemLayout.setBackgroundColor(fragment.getResources()
					.getColor(R.color.option_normal_bg));
			holder.orderNoView.setTextColor(fragment.getResources().getColor(R.color.text_gray_40));
			holder.orderTextView.setTextColor(fragment.getResources().getColor(R.color.text_gray_40));
			
		}else{
			
			holder.itemLayout.setBackground(fragment.getResources()
					.getDrawable(R.drawable.border_round_bg_blue));
			holder.orderNoView.setTextColor(Color.WHITE);
			holder.orderTextView.setTextColor(Color.WHITE);
			
		}

		return itemView;
	}
}

/*
 * Builds the option rows of an ordering question, lettering each by its position and showing its
 * text. An option already placed in a slot, found through the fragment's reverseAnswerMap, is
 * drawn grey on a plain background. An unplaced option is drawn white on a blue rounded
 * background. Rows are recycled through an OrderOptionViewHolder stored as the view tag.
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
 * @title 排序題的列表項目適配器
 * 
 */
public class OrderOptionAdapter extends ArrayAdapter<String> {

	final OrderQueFragment fragment;

	Context context;
	List<String> items;

	public OrderOptionAdapter(OrderQueFragment fragment, Context context,
			int textViewResourceId, List objects) {
		super(context, textViewResourceId, objects);
		this.fragment = fragment;
		this.context = context;
		this.items = objects;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {

		View itemView = convertView;
		OrderOptionViewHolder holder;

		if (itemView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			itemView = inflater.inflate(R.layout.item_ordering_option, null); // 調用視圖文件
			holder = new OrderOptionViewHolder(this, itemView); // 把項目的佈局對象中取出
			itemView.setTag(holder);
		} else {
			holder = (OrderOptionViewHolder) itemView.getTag();
		}

		// Position 3 becomes 'D'; OrderTabAdapter uses the same letters for placed answers.
		holder.orderNoView.setText(Character.toString(Character
				.toChars(position + 65)[0])); // 把數字轉換成字母(ASCII)
		holder.orderTextView.setText(items.get(position));
		
		// reverseAnswerMap is keyed by option index, so a non-null result means this option
		// already fills a slot.
		if(fragment.reverseAnswerMap.get(position) != null) {
			
			holder.itemLayout.setBackgroundColor(fragment.getResources()
					.getColor(R.color.option_normal_bg));
			holder.orderTextView.setTextColor(fragment.getResources().getColor(R.color.text_gray_40));
			holder.orderNoView.setTextColor(fragment.getResources().getColor(R.color.text_gray_40));
			
		}else{
			
			// Each branch sets the background and both text colors, so a recycled row fully
			// switches between the placed and free looks.
			holder.itemLayout.setBackground(fragment.getResources()
					.getDrawable(R.drawable.border_round_bg_blue));
			holder.orderTextView.setTextColor(Color.WHITE);
			holder.orderNoView.setTextColor(Color.WHITE);
			
		}

		return itemView;
	}
}

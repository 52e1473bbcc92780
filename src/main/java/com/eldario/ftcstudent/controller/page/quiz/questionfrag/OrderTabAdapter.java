/*
 * Builds the answer slots of an ordering question, one slot per unit of the fragment's
 * correctCount. Each slot shows the letter of the option placed in it from answerMap, plus a clear
 * button when the slot is filled. The slot at selectedPosition uses a focus layout, so every call
 * inflates a new view instead of reusing convertView. The last slot hides its arrow.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.eldario.ftcstudent.R;

/**
 * @title 排序題的答案列表適配器
 * 
 */
public class OrderTabAdapter extends ArrayAdapter<String> {

	final OrderQueFragment fragment;

	Context context;
	LayoutInflater inflater;

	public OrderTabAdapter(OrderQueFragment fragment, Context context,
			int textViewResourceId) {
		// No backing list is passed; getCount supplies the size instead.
		super(context, textViewResourceId);
		this.fragment = fragment;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return fragment.correctCount;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View itemView;

		if (fragment.selectedPosition == position)
			itemView = inflater.inflate(R.layout.custom_ordering_tab_focus, null); // 調用視圖文件
		else
			itemView = inflater.inflate(R.layout.custom_ordering_tab, null); // 調用視圖文件

		OrderTabViewHolder holder = new OrderTabViewHolder(this, itemView); // 把項目的佈局對象中取出
		itemView.setTag(holder);

		// With a correctCount of 4, only slot 3 hides its arrow.
		if (position == fragment.correctCount - 1)
			holder.arrowButton.setVisibility(View.GONE);


		// Stored values are option indexes: a value of 1 shows 'B'.
		if (fragment.answerMap.get(position) != null)
			holder.answerView.setText(Character.toString(Character
					.toChars(fragment.answerMap.get(position) + 65)[0])); // 把數字轉換成字母(ASCII)
		else
			holder.answerView.setText(null);


		// The clear button carries its holder as its tag, so OrderTabClearListener can reset this
		// slot's views.
		if (fragment.answerMap.get(position) != null) {
			holder.clearButton.setVisibility(View.VISIBLE);
			holder.clearButton.setTag(holder);
			holder.clearButton.setOnClickListener(new OrderTabClearListener(this,
					position));
		} else {
			holder.clearButton.setVisibility(View.GONE);
		}

		return itemView;
	}

}

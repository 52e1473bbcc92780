/*
 * Renders each row of a matching-question result list with the answer text, the key the user
 * matched to it and a green or red badge. Keys come from inverting the fragment's letterKeys map,
 * and correctness compares userAnswers with the fragment's rightItems at the same position.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.google.common.collect.BiMap;
import com.eldario.ftcstudent.R;

import java.util.List;

public class MatchingAnswerAdapter extends ArrayAdapter<String> {
	Context context;
	LayoutInflater inflater;
	List<String> answers; 
	List<String> userAnswers; 
	final MatchResultFragment fragment;
	public MatchingAnswerAdapter(MatchResultFragment fragment,
			Context context, int resource, List<String> answers, List<String> userAnswers) {
		super(context, resource, answers);
		this.fragment = fragment;
		this.context = context;
		this.answers = answers;
		this.userAnswers = userAnswers;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call inflates and tags a fresh row and holder.
		View item = inflater.inflate(R.layout.item_matching_answer, null);
		MatchingAnswerViewHolder holder = new MatchingAnswerViewHolder(this,
				item);
		item.setTag(holder);
		holder.answerTextView.setText(answers.get(position));
		holder.clearIcon.setVisibility(View.GONE);
		// inverse() maps each item back to its key, so if letterKeys holds "A"→"x", a stored
		// answer "x" shows "A".
		BiMap<String, String> answerMap = fragment.letterKeys.inverse();
		// With null or empty userAnswers the else branch marks every row red and shows its correct
		// key.
		if (userAnswers != null && userAnswers.size() != 0){
			holder.selectedAnswerView.setText(answerMap.get(userAnswers.get(position)));
			
			// Rows pair by position, so userAnswers and rightItems need at least as many entries
			// as answers.
			if (!fragment.rightItems.get(position).equals(userAnswers.get(position))){
				holder.selectedAnswerView.setBackground(fragment.getResources().getDrawable(R.drawable.border_round_bg_red));
				holder.selectedAnswerView.setTextColor(Color.WHITE);
				holder.correctAnswerView.setVisibility(View.VISIBLE);
				holder.correctAnswerView.setText(fragment.getResources().getString(R.string.title_correct_ans) + answerMap.get(fragment.rightItems.get(position)));
			}else{
				holder.selectedAnswerView.setBackground(fragment.getResources().getDrawable(R.drawable.border_round_bg_green));
				holder.selectedAnswerView.setTextColor(Color.WHITE);
				holder.correctAnswerView.setVisibility(View.GONE);
			}
		}else{
			holder.selectedAnswerView.setBackground(fragment.getResources().getDrawable(R.drawable.border_round_bg_red));
			holder.selectedAnswerView.setTextColor(Color.WHITE);
			holder.correctAnswerView.setVisibility(View.VISIBLE);
			holder.correctAnswerView.setText(fragment.getResources().getString(R.string.title_correct_ans) + answerMap.get(fragment.rightItems.get(position)));
		}
		return item;
	}
}

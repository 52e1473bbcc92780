/*
 * Shows an ordering question after it has been answered, reusing OrderQueFragment's answer list,
 * letterMap, index grid and scroll indicator. bindQuestion first fills letterMap from the saved
 * question order. setupAnswerList then builds the lettered rows and fills letterMap again.
 * setupOptionGrid shows correctAns beside lastSubmittedAns in a grid that cannot be clicked.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.quiz.Question;

import android.view.View;
import android.widget.AbsListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Ordering result page. Rows are shown with letters, plus a grid of correct and submitted order.
 */
public class OrderResultFragment extends OrderQueFragment{
	/**
	 * Only stores the question on a new fragment. Drawing happens in bindQuestion.
	 */
	public static OrderResultFragment createResultFragment(Question question){
		OrderResultFragment f= new OrderResultFragment();
		f.question = question;
		return f;
	}
	Question boundQuestion;
	public BiMap<String, String> answerMap2 = HashBiMap.create();
	@Override
	protected void bindQuestion(Question question) {
		this.boundQuestion = question;
		// With no saved order, the letter keys are filled only by setupAnswerList.
		if (question.order_ans.lastQuestion != null){
			// Letter keys start at "A" for index 0, so the keys follow the saved question order.
			for (int i=0; i<question.order_ans.lastQuestion.size(); i++){
				this.letterMap.put(Character.toString(Character.toChars(i+65)[0]), question.order_ans.lastQuestion.get(i));
			}
		}
		setupAnswerList(question);
		setupOptionGrid(question);
	}
	
	@Override
	public void setupOptionGrid(Question question){
		// The grid is display only. Clicking is turned off.
		AnswerGridAdapter grdAdapter = new AnswerGridAdapter(this,
				getActivity(), R.layout.custom_ordering_tab,
				question.order_ans.correctAns,question.order_ans.lastSubmittedAns);
		// correctAns and lastSubmittedAns are passed to the grid as they are.
		indexGrid.setAdapter(grdAdapter);
		indexGrid.setClickable(false);
	}
	
	@Override
	public void setupAnswerList(Question question){
		List<String> list  = new ArrayList<String>();
		// A saved order is used as it is, so letters match what the student saw before.
		if (question.order_ans.lastQuestion!=null){
			// The saved list itself becomes the adapter's data, not a copy of it.
			list = question.order_ans.lastQuestion;
		}else{
			// Copied into a new list, so shuffling leaves correctAns in its given order.
			for (int i=0; i<question.order_ans.correctAns.size(); i++){
				list.add(question.order_ans.correctAns.get(i));
			}
			// The seed is a new nanoTime value, so the order can differ on each bind.
			long seed = System.nanoTime();
			java.util.Collections.shuffle(list, new Random(seed));
		}
		// Keys follow positions in the same list the adapter shows. A three-item list gives "A",
		// "B" and "C", so row 0 is "A".
		for (int i=0; i<list.size(); i++){
			letterMap.forcePut(Character.toString(Character.toChars(i+65)[0]), list.get(i));
		}
				
		OptionLetterAdapter adapter = new OptionLetterAdapter(this, getActivity(),
				R.layout.item_ordering_option, list);
		answerList.setAdapter(adapter);
		// The indicator is wired up only when some rows are off screen. If the list fits, its
		// visibility stays as it was set elsewhere.
		if (canScrollList(answerList)){
			this.scrollIndicator.setVisibility(View.VISIBLE);
			this.scrollIndicator.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					answerList.setSelection(answerList.getCount());
				}
			});
			this.answerList.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView absListView, int scrollState) {

				}
				@Override
				public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					// The scroll indicator is hidden once the last row is visible, when first +
					// visible == total.
					if (firstVisibleItem+visibleItemCount == totalItemCount){
						scrollIndicator.setVisibility(View.GONE);
					}else{
						scrollIndicator.setVisibility(View.VISIBLE);
					}
				}
			});
		}

	}
}

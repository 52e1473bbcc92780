/*
 * Shows a multiple-choice question after it has been answered, reusing McQueFragment's option list
 * and scroll indicator. createResultFragment stores the question. bindQuestion then copies the
 * correct and submitted indices into fields and attaches an McResultOptionAdapter that reads those
 * fields. When the list can scroll, bindQuestion also wires an indicator that jumps to the end on
 * click and hides once the last row is visible.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;
import android.widget.AbsListView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.quiz.Question;

/**
 * Multiple-choice result page. lastSubmittedIndex is null when nothing has been submitted.
 */
public class McResultFragment extends McQueFragment {

	/**
	 * The index into mc_ans.options of the correct option. The adapter compares it with each row
	 * position.
	 */
	int  correctIndex;
	Integer lastSubmittedIndex;

	/**
	 * Only stores the question on the new fragment. Nothing is drawn here.
	 */
	public static McResultFragment createResultFragment(Question question){
		McResultFragment f= new McResultFragment();
		f.question = question;
		return f;
	}
	@Override
	protected void bindQuestion(final Question question) {
		final McResultOptionAdapter adapter = new McResultOptionAdapter(this, getActivity(),
				R.layout.item_mc_option, question.mc_ans.options);
		// Set before the adapter is attached, because getView reads both indices from this
		// fragment.
		this.correctIndex = question.mc_ans.correctAns;
		this.lastSubmittedIndex = question.mc_ans.lastSubmittedAns;
		optionList.setAdapter(adapter);
		// The indicator and its listeners are set up only when the list can scroll.
		if (canScrollList(optionList)){
			this.scrollIndicator.setVisibility(View.VISIBLE);
			this.scrollIndicator.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					optionList.setSelection(optionList.getCount());
				}
			});
			this.optionList.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView absListView, int scrollState) {

				}
				@Override
				public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					// The arguments are first visible row, visible count and total count. A sum of
					// 2 + 5 == 7 means the last row is on screen.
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

/*
 * Lets the student place the options of an ordering question into slots: the grid picks a slot, a
 * tap in the option list fills it, and the slot-to-option choices live in answerMap. bindQuestion
 * builds the grid, builds and letters the option list, then restores a previous submission.
 * createSubmitRequest saves the shown order and the trimmed answers back onto the question, so a
 * later bind sees the same letters. The answer checks and the submit request all read through
 * collectAnswers.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.network.SubmitQuestionRequest;
import com.eldario.ftcstudent.controller.page.ResponseHandler;
import com.eldario.ftcstudent.model.network.SubmitQuestionResp;
import com.eldario.ftcstudent.model.quiz.Question;
import com.octo.android.robospice.persistence.exception.SpiceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import roboguice.inject.InjectView;

public class OrderQueFragment extends BaseQuestionFragment {
	@InjectView(R.id.gridView)
	GridView indexGrid;
	@InjectView(R.id.listView_answer)
	ListView answerList;
	@InjectView(R.id.iv_answer_scroll_indicator)
	ImageView scrollIndicator;
	/**
	 * Options in the order shown; null until setupAnswerList runs, which every method reading it
	 * needs first.
	 */
	public ArrayList<String> options;
	int selectedPosition = 0;
	/**
	 * Maps slot index to option index; being a BiMap, each option can sit in at most one slot.
	 */
	public BiMap<Integer, Integer> answerMap = HashBiMap.create();
	/**
	 * Live inverse view of answerMap, from option index to slot index.
	 */
	public BiMap<Integer, Integer> reverseAnswerMap = answerMap.inverse();
	OrderTabAdapter gridAdapter;
	/**
	 * Maps letter to option text, e.g. A to the first shown option; its size is used as the slot
	 * count.
	 */
	public BiMap<String, String> letterMap = HashBiMap.create();
	int correctCount;
	boolean answered = false;
	/**
	 * Fixed at construction, so repeated binds of this instance shuffle into the same order.
	 */
	long shuffleSeed = System.nanoTime();
	private static String TAG = "OrderQueFrag";
	OrderOptionAdapter answerAdapter;

	public static OrderQueFragment newInstance(Question question) {
		OrderQueFragment f = new OrderQueFragment();
		f.question = question;
		return f;
	}

	@Override
	public SubmitQuestionRequest createSubmitRequest(int requestId) {
		// Saving the shown order and the trimmed answers lets bindQuestion restore this state and
		// lets isAnswerChanged compare against it.
		question.order_ans.lastQuestion = new ArrayList(options);
		question.order_ans.lastSubmittedAns = new ArrayList(collectAnswers());
		return new SubmitQuestionRequest(getActivity(), requestId,
				question.questionid, options, collectAnswers());
	}

	@Override
	public boolean hasAnswer() {
		boolean answer = false;
		List answers = collectAnswers();
		for (int i = 0; i < answers.size(); i++) {
			if (!answers.get(i).equals("")) {
				answer = true;
				break;
			}
		}
		return answer;
	}


	@Override
	public boolean isAnswerChanged() {
		boolean changed = false;

		List answers = collectAnswers();
		// Three cases: after a submission, compare slot by slot; with a saved order but no saved
		// answers, any filled slot counts; with neither, report changed.
		if (question.order_ans.lastSubmittedAns != null) {
			for (int i = 0; i < answers.size(); i++) {
				if (!answers.get(i).equals(
						question.order_ans.lastSubmittedAns.get(i))) {
					changed = true;
					break;
				}
			}
		}
			else if (question.order_ans.lastQuestion != null) {
					for (int i = 0; i < answers.size(); i++) {
						if (!answers.get(i).equals("")) {
							changed = true;
							break;
					}
				}
			}
			else {
			changed = true;
		}
		return changed;
	}

	@ResponseHandler
	public void onRequestSuccess(SubmitQuestionResp response) {

	}

	@ResponseHandler
	public void onRequestFailure(SpiceException spiceException) {

	}

	public List collectAnswers() {
		ArrayList answers = new ArrayList();
		// One entry per lettered option, empty when that slot is unfilled; e.g. options "b ", "a",
		// "c" with answerMap {0=1, 2=0} give "a", "" and "b".
		for (int i = 0; i < letterMap.size(); i++) {
			Integer index = answerMap.get(i);
			if (index == null) {
				answers.add("");
			} else {
				answers.add(options.get(index).trim());
			}
		}
		return answers;
	}

	@Override
	protected void bindQuestion(Question question) {
		// Order matters: setupAnswerList fills options and letterMap before the restore loop maps
		// saved texts back to option indexes.
		setupOptionGrid(question);
		setupAnswerList(question);
		correctCount = question.order_ans.correctAns.size();
		if (this.question.order_ans.lastSubmittedAns != null) {
			for (int i = 0; i < this.question.order_ans.lastSubmittedAns.size(); i++) {
				String submittedText = this.question.order_ans.lastSubmittedAns.get(i);
				if (!submittedText.equals("")) {
					// Saved answers are trimmed while saved options may not be, so a failed exact
					// match falls back to comparing trimmed options, e.g. "Rome" finds index 0 in
					// "Rome ", "Paris".
					int optionIndex = this.question.order_ans.lastQuestion.indexOf(submittedText);
					for (int j = 0; optionIndex == -1 && j < this.question.order_ans.lastQuestion.size(); j++) {
						if (this.question.order_ans.lastQuestion.get(j).trim().equals(submittedText)) optionIndex = j;
					}
					// forcePut moves the option out of any slot that already held it.
					answerMap.forcePut(i, optionIndex);
				}
			}
		}
	}

	public void setupOptionGrid(Question question) {
		gridAdapter = new OrderTabAdapter(OrderQueFragment.this, getActivity(), R.layout.custom_ordering_tab);
		indexGrid.setAdapter(gridAdapter);
		// Each bind starts filling from the first slot.
		selectedPosition = 0;
		indexGrid.setSelection(selectedPosition);
		indexGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				selectedPosition = position;
				gridAdapter.notifyDataSetChanged();
			}
		});
	}

	public void setupAnswerList(final Question question) {
		// Without a saved order the correct answers are shuffled; a saved order is reused so the
		// letters match the earlier submission.
		if (this.question.order_ans.lastQuestion == null) {
			options = new ArrayList<>();
			options.addAll(question.order_ans.correctAns);
			Collections.shuffle(options, new Random(shuffleSeed));
		} else {
			options = new ArrayList<String>(this.question.order_ans.lastQuestion);
		}
		// label the options A, B, C, ...
		for (int i = 0; i < options.size(); i++) {
			// Position 0 gets A and position 1 gets B; because of forcePut, duplicate option texts
			// keep only the later letter.
			letterMap.forcePut(Character.toString(Character.toChars(65 + i)[0]), options.get(i));
		}
		answerAdapter = new OrderOptionAdapter(
				OrderQueFragment.this,
				getActivity(),
				R.layout.item_ordering_option,
				options);
		answerList.setAdapter(answerAdapter);
		answerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The tapped option goes into the selected slot, leaving any slot that held it,
				// and both lists refresh.
				answerMap.forcePut(selectedPosition, position);
				answered = true;
				gridAdapter.notifyDataSetChanged();
				answerAdapter.notifyDataSetChanged();
				// Selection then advances to the next slot, stopping at the last one, e.g. slot 3
				// of 4 stays selected.
				if (selectedPosition != question.order_ans.correctAns.size() - 1) {
					selectedPosition++;
				}
			}

		});
		// The indicator and scroll listener are only set up if the list overflows at the moment
		// this runs.
		if (canScrollList(answerList)) {
			scrollIndicator.setVisibility(View.VISIBLE);
			scrollIndicator.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					answerList.setSelection(answerList.getCount());
				}
			});
			answerList.setOnScrollListener(new AbsListView.OnScrollListener() {

				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {

				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
									 int visibleItemCount, int totalItemCount) {
					// Hides the indicator once the last row is on screen, e.g. first visible 2
					// plus 4 visible equals 6 total.
					if (firstVisibleItem + visibleItemCount == totalItemCount) {
						scrollIndicator.setVisibility(View.GONE);
					} else {
						scrollIndicator.setVisibility(View.VISIBLE);
					}
				}
			});
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_order_question, container, false);
	}
}

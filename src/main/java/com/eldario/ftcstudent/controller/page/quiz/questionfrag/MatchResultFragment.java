/*
 * Shows a matching question's result in two lists. setupAnswerList gives the answer adapter each
 * correct pair's left item together with the submitted texts. setupQuestionList lists the options
 * in the saved order shown, or in a seeded shuffle if no order was saved, and maps a letter to
 * each option text in letterKeys. Each list gets a scroll indicator only when it overflows.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.quiz.Question;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * @title 配對題的題型視圖控制器
 * 
 */
public class MatchResultFragment extends MatchQueFragment {

    /**
     * Filled by setupAnswerList from correctAns and lastSubmittedAns, and rebuilt on each call.
     */
    List<String> leftItems;
	List<String> submittedItems;
	List<String> rightItems;

	/**
	 * Only sets the question; bindQuestion fills both lists later.
	 */
	public static MatchResultFragment createResultFragment(Question question) {
		MatchResultFragment f  = new MatchResultFragment();
		f.question = question;
		return f;
	}
	
	@Override
	protected void bindQuestion(Question question) {
		setupAnswerList(question);
		setupQuestionList(question);
	}

	@Override
	public void setupAnswerList(final Question question) {
		// Each correctAns entry is a pair. Index 0 gives the answer rows and index 1 gives the
		// option texts.
		leftItems = new ArrayList<String>();
		// Both loops read correctAns in its stored order, so leftItems and rightItems line up by
		// index.
		for (int i = 0; i < question.matching_ans.correctAns.size(); i++) {
			leftItems.add(question.matching_ans.correctAns.get(i).get(0));
		}
		rightItems = new ArrayList<String>();
		for (int i = 0; i < question.matching_ans.correctAns.size(); i++) {
			rightItems.add(question.matching_ans.correctAns.get(i).get(1));
		}
		
		// Only index 1 of each submitted pair is kept, in submitted order.
		submittedItems = new ArrayList<String>();
		// When nothing was submitted, submittedItems stays empty rather than null.
		if (question.matching_ans.lastSubmittedAns != null) {
			for (int i = 0; i < question.matching_ans.lastSubmittedAns.size(); i++) {
				submittedItems.add(question.matching_ans.lastSubmittedAns.get(i).get(1));
			}
		}
		
		MatchingAnswerAdapter adapter = new MatchingAnswerAdapter(this, this
				.getActivity(), R.layout.item_matching_answer, leftItems,submittedItems);
		answerList.setAdapter(adapter);
		// Answer rows take no clicks.
		answerList.setClickable(false);

		if (canScrollList(answerList)) {
			answerScrollIndicator.setVisibility(View.VISIBLE);
			answerScrollIndicator.setOnClickListener(new MatchAnswerScrollToEndListener(this));
			answerList.setOnScrollListener(new MatchAnswerScrollListener(this));
		}
	}

	@Override
	public void setupQuestionList(final Question question) {
		// With no saved lastQuestion, the pairs are shuffled with a Random seeded from seed, so
		// the same seed gives the same order. A saved order is reused as it stands.
		if (this.question.matching_ans.lastQuestion == null) {
				// Shuffling a copy leaves correctAns in its stored order.
				shuffledQuestions = new ArrayList<List<String>>();
				shuffledQuestions.addAll(question.matching_ans.correctAns);
			Collections.shuffle(shuffledQuestions, new Random(seed));

		} else {
			// Copied, so later changes to shuffledQuestions do not touch lastQuestion.
			shuffledQuestions = new ArrayList<List<String>>(this.question.matching_ans.lastQuestion);
		}
		

		// letterKeys.forcePut gets each letter together with the index-1 text of the option at that
		// index, for example "C" for index 2.
		for (int i = 0; i < shuffledQuestions.size(); i++) {
			// i + 65 gives 'A' for i = 0, so the letters run from A to Z for up to 26 options.
			letterKeys.forcePut(
					Character.toString(Character.toChars(i + 65)[0]),
					shuffledQuestions.get(i).get(1));
		}
		
		MatchResultOptionAdapter adapter = new MatchResultOptionAdapter(this,
				this.getActivity(), R.layout.item_ordering_option,
				shuffledQuestions);
		questionList.setAdapter(adapter);

		if (canScrollList(questionList)) {
			questionScrollIndicator.setVisibility(View.VISIBLE);
			questionScrollIndicator.setOnClickListener(new MatchQuestionScrollToEndListener(this));
			questionList.setOnScrollListener(new MatchQuestionScrollListener(this));
		}
	}

}

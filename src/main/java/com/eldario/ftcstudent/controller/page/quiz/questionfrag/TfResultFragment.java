/*
 * Result view of a two-choice question: it reuses the parent's layout and outlines the correct row
 * in green. When an answer was submitted, it paints that row green or red according to the
 * question's isCorrect flag and shows a matching mark icon. bindQuestion does not call the parent
 * version, so no click listeners are set and the choice cannot be changed.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;
import android.widget.ImageView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.quiz.Question;

import roboguice.inject.InjectView;

public class TfResultFragment extends TfQueFragment {
	@InjectView(R.id.iv_true_correct_false)
	ImageView trueCorrectMark;
	@InjectView(R.id.iv_false_correct_false)
	ImageView falseCorrectMark;

	public static TfResultFragment createResultFragment(Question question) {
		TfResultFragment f = new TfResultFragment();
		f.question = question;
		return f;
	}

	/**
	 * Paints the chosen row's background, radio and mark as correct; markWrong below does the same
	 * in red with the wrong icon.
	 */
	public void markCorrect(View chosenLayout, ImageView radio, ImageView mark) {
		chosenLayout.setBackgroundColor(getResources().getColor(R.color.quiz_green_bg));
		radio.setImageDrawable(getResources().getDrawable(R.drawable.btn_radio_green));
		mark.setVisibility(View.VISIBLE);
		mark.setImageDrawable(getResources().getDrawable(R.drawable.ic_ex_correct));
	}

	public void markWrong(View chosenLayout, ImageView radio, ImageView mark) {
		chosenLayout.setBackgroundColor(getResources().getColor(R.color.quiz_red_bg));
		radio.setImageDrawable(getResources().getDrawable(R.drawable.btn_radio_red));
		mark.setVisibility(View.VISIBLE);
		mark.setImageDrawable(getResources().getDrawable(R.drawable.ic_ex_wrong));
	}

	@Override
	protected void bindQuestion(Question question) {
		final boolean correctAnswer = question.tf_ans.correctAns;
		final Boolean answer = question.tf_ans.lastSubmittedAns;
		// The correct row gets its green outline whether or not anything was submitted.
		if (correctAnswer) {
			trueLayout.setBackground(getResources().getDrawable(R.drawable.quiz_border_green));
		} else {
			falseLayout.setBackground(getResources().getDrawable(R.drawable.quiz_border_green));
		}

		if (answer != null) {
			if (question.tf_ans.isCorrect) {
				// String.valueOf turns the submitted Boolean into "true" or "false", which picks
				// the row to paint.
				switch (String.valueOf(question.tf_ans.lastSubmittedAns)) {
					case "true":
						markCorrect(trueLayout, trueRadio, trueCorrectMark);
						break;
					case "false":
						markCorrect(falseLayout, falseRadio, falseCorrectMark);
						break;
				}
			} else {
				switch (String.valueOf(question.tf_ans.lastSubmittedAns)) {
					case "true":
						markWrong(trueLayout, trueRadio, trueCorrectMark);
						break;
					case "false":
						markWrong(falseLayout, falseRadio, falseCorrectMark);
						break;
				}
			}
		}
	}
}

/*
 * Shows a two-choice question and tracks the choice in answer, which stays null until the student
 * taps one row or bindQuestion restores a previous submission. Taps highlight the chosen row and
 * swap its radio image with the other row's. createSubmitRequest records the choice on the
 * question before building the request, and that record later drives isAnswerChanged and the
 * result screen.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.network.SubmitQuestionRequest;
import com.eldario.ftcstudent.controller.page.ResponseHandler;
import com.eldario.ftcstudent.model.network.SubmitQuestionResp;
import com.eldario.ftcstudent.model.quiz.Question;
import com.octo.android.robospice.persistence.exception.SpiceException;

import roboguice.inject.InjectView;

public class TfQueFragment extends BaseQuestionFragment implements View.OnClickListener {
	@InjectView(R.id.ll_true)
	LinearLayout trueLayout;
	@InjectView(R.id.ll_false)
	LinearLayout falseLayout;
	@InjectView(R.id.iv_true_btn_radio)
	ImageView trueRadio;
	@InjectView(R.id.iv_false_btn_radio)
	ImageView falseRadio;
	/**
	 * Null means no choice yet; hasAnswer and isAnswerChanged rely on that.
	 */
	public Boolean answer;
	private static String TAG = "TfQueFrag";

	public static TfQueFragment newInstance(Question question) {
		TfQueFragment f = new TfQueFragment();
		f.question = question;
		return f;
	}

	@Override
	public SubmitQuestionRequest createSubmitRequest(int requestId) {
		// Unboxes answer, so callers must check hasAnswer first; recording the choice here makes a
		// resubmit of the same choice report as unchanged.
		question.tf_ans.lastSubmittedAns = answer.booleanValue();
		return new SubmitQuestionRequest(getActivity(), requestId, question.questionid, answer.booleanValue());
	}

	@Override
	public boolean hasAnswer() {
		return answer != null;
	}

	@Override
	public boolean isAnswerChanged() {
		// Changed when a choice exists and either nothing was submitted or the value differs, e.g.
		// submitted true and now false.
		return answer != null && (question.tf_ans.lastSubmittedAns == null || answer.booleanValue() != question.tf_ans.lastSubmittedAns.booleanValue());
	}

	@ResponseHandler
	public void onRequestSuccess(SubmitQuestionResp response) {
	}

	@ResponseHandler
	public void onRequestFailure(SpiceException spiceException) {
	}

	@Override
	protected void bindQuestion(Question question) {
		// Restores the last submitted choice and its highlighting; with none, both rows keep their
		// layout defaults.
		if (this.question.tf_ans.lastSubmittedAns != null) {
			answer = this.question.tf_ans.lastSubmittedAns;
			if (answer) {

				trueLayout.setSelected(true);
				falseLayout.setSelected(false);

				trueRadio.setImageDrawable(getResources().getDrawable(R.drawable.btn_radio_yellow));
				falseRadio.setImageDrawable(getResources().getDrawable(R.drawable.btn_radio_grey));

			} else {
				answer = false;
				falseLayout.setSelected(true);
				trueLayout.setSelected(false);
				falseRadio.setImageDrawable(getResources().getDrawable(R.drawable.btn_radio_yellow));
				trueRadio.setImageDrawable(getResources().getDrawable(R.drawable.btn_radio_grey));
			}
		}
		// Listeners are set in every case, so a restored choice can still be changed.
		trueLayout.setOnClickListener(this);
		falseLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each branch selects one row and deselects the other, keeping the two radio images
		// opposite.
		switch (v.getId()) {
			case R.id.ll_true:
				answer = true;
				trueLayout.setSelected(true);
				falseLayout.setSelected(false);

				trueRadio.setImageDrawable(getResources().getDrawable(R.drawable.btn_radio_yellow));
				falseRadio.setImageDrawable(getResources().getDrawable(R.drawable.btn_radio_grey));
				break;
			case R.id.ll_false:
				answer = false;
				falseLayout.setSelected(true);
				trueLayout.setSelected(false);

				falseRadio.setImageDrawable(getResources().getDrawable(R.drawable.btn_radio_yellow));
				trueRadio.setImageDrawable(getResources().getDrawable(R.drawable.btn_radio_grey));
				break;

			default:
				break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_tf_question, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reapplies the selected row when the fragment resumes; the other row is left as it is.
		if (answer != null) {
			if (answer) {
				trueLayout.setSelected(true);
			} else {
				falseLayout.setSelected(true);
			}
		}
	}
}

/*
 * Base of the quiz question screens: static factories pick a question or result fragment from the
 * question's type code, and onViewCreated loads the question body into a WebView and then calls
 * the subclass's bindQuestion. The question field must be set by a factory before the view is
 * created, because both steps read it. Subclasses keep their own answer state and report it
 * through hasAnswer, isAnswerChanged and createSubmitRequest.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.ServerConfig;
import com.eldario.ftcstudent.controller.network.SubmitQuestionRequest;
import com.eldario.ftcstudent.model.User;
import com.eldario.ftcstudent.model.quiz.Question;
import com.eldario.ftcstudent.tools.UiTools;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

public abstract class BaseQuestionFragment extends RoboFragment {
	private static final String TAG = "AbsQuestionFragment";

	@InjectView(R.id.web_question)
	WebView webView;
	@InjectView(R.id.tv_question_type)
	TextView questionTypeView;

	protected Question question;

	@Inject
	User user;

	/**
	 * Type codes 1 to 5 map to the Tf, Mc, Order, Fib and Match fragments; any other code returns
	 * null, so callers must handle that.
	 */
	public static BaseQuestionFragment create(Question question) {
		BaseQuestionFragment frag = null;
		switch (question.qtype) {
			case 1:
				frag = TfQueFragment.newInstance(question);
				break;
			case 2:
				frag = McQueFragment.newInstance(question);
				break;
			case 3:
				frag = OrderQueFragment.newInstance(question);
				break;
			case 4:
				frag = FibQueFragment.newInstance(question);
				break;
			case 5:
				frag = MatchQueFragment.newInstance(question);
				break;
		}
		return frag;
	}

	/**
	 * Same code mapping as create, but it returns the result variants; unknown codes also give
	 * null.
	 */
	public static BaseQuestionFragment createResult(Question question) {
		BaseQuestionFragment frag = null;
		switch (question.qtype) {
			case 1:
				frag = TfResultFragment.createResultFragment(question);
				break;
			case 2:
				frag = McResultFragment.createResultFragment(question);
				break;
			case 3:
				frag = OrderResultFragment.createResultFragment(question);
				break;
			case 4:
				frag = FibResultFragment.createResultFragment(question);
				break;
			case 5:
				frag = MatchResultFragment.createResultFragment(question);
				break;
		}
		return frag;
	}

	/**
	 * Default for fragments that build no request; subclasses that submit override it.
	 */
	public SubmitQuestionRequest createSubmitRequest(int requestId) {
		return null;
	}

	public abstract boolean hasAnswer();

	// true when the last item is not fully visible, so the list can still scroll
	public boolean canScrollList(ListView list) {
		// Example: with 6 items and index 3 last visible the list can scroll; before layout the
		// index is -1, which counts as scrollable unless the list is empty, where the guarded
		// bottom check is skipped and false is returned.
		int itemsOnScreen = list.getLastVisiblePosition();
		boolean canScroll;
		if (itemsOnScreen != list.getCount() - 1) {
			canScroll = true;
		} else if (itemsOnScreen >= 0 && list.getChildAt(itemsOnScreen).getBottom() > list.getHeight()) {
			canScroll = true;
		} else {
			canScroll = false;
		}
		return canScroll;
	}

	public abstract boolean isAnswerChanged();

	protected void loadContent(final Question question) {
		// The page URL carries the question id plus the injected user's token and uhubsid as query
		// parameters, so user must be injected before this runs.
		webView.loadUrl(ServerConfig.getBaseUrl() + "/api/questionContentPage?"
				+ "questionId=" + question.questionid
				+ "&token=" + user.token
				+ "&uhubsid=" + user.uhubsid);
		webView.getSettings().setJavaScriptEnabled(true);
		// The title is looked up by resource name, e.g. qtype 3 reads the string named title_3.
		questionTypeView.setText(UiTools.getStringByName(getActivity(), "title_" + question.qtype));
	}

	protected abstract void bindQuestion(Question question);

	@Override @Nullable
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		// Subclasses that override this must keep the web_question and tv_question_type views,
		// since loadContent writes to them.
		return inflater.inflate(R.layout.fragment_startquiz, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The super call comes first because RoboFragment fills the @InjectView fields there;
		// loadContent and bindQuestion would otherwise find null views.
		super.onViewCreated(view, savedInstanceState);
		loadContent(question);
		bindQuestion(question);
	}
}

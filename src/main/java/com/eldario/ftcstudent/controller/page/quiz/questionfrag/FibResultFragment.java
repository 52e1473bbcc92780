/*
 * Shows a fill-in-the-blank question's result: bindQuestion takes the submitted answers from the
 * question and hands them, with individualScore, to a FibListAdapter, then adds a scroll indicator
 * when the list overflows.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;
import android.widget.ListView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.quiz.Question;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * @title 單行填充的題型視圖控制器
 *
 */
public class FibResultFragment extends FibQueFragment{

    List<String> submittedAnswers;
    List<List<String>> correctAnswers;
    List<String> fillAnswers = new ArrayList<>();

    @InjectView(R.id.listView)
    ListView listView;

    /**
     * Only sets the question; the list is filled later, in bindQuestion.
     */
    public static FibResultFragment createResultFragment(Question question) {
        FibResultFragment f  = new FibResultFragment();
        f.question = question;
        return f;
    }

    @Override
    protected void bindQuestion(Question q) {
        // Each blank holds a list of accepted texts rather than a single string.
        correctAnswers = q.fib_ans.correctAns;

        // submittedAnswers stays null when nothing was submitted. The adapter then marks every
        // blank wrong and shows its accepted answers.
        if (q.fib_ans.lastSubmittedAns != null) {
            submittedAnswers = q.fib_ans.lastSubmittedAns;
        }
        // The adapter receives the submitted answers and individualScore, but not correctAnswers.
        FibListAdapter adapter = new FibListAdapter(this, this.getActivity(), R.layout.item_fib, submittedAnswers, q.fib_ans.individualScore);
        listView.setAdapter(adapter);
        // The indicator and scroll listeners are attached only when the list can scroll.
        if (canScrollList(listView)) {
            scrollIndicator.setVisibility(View.VISIBLE);
            scrollIndicator.setOnClickListener(new FibScrollToEndListener(this));
            listView.setOnScrollListener(new FibScrollListener(this));
        }
    }

}

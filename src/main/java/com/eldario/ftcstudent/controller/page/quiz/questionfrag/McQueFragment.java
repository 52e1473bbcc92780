/*
 * Shows a multiple-choice question as a list of options, where tapping an option records its
 * position as the selected answer. selectedOption starts at -1 for no choice. The click handler
 * writes it, and hasAnswer, isAnswerChanged and createSubmitRequest read it. A submitted choice is
 * kept on the question and restored the next time the question is bound.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.network.SubmitQuestionRequest;
import com.eldario.ftcstudent.controller.page.ResponseHandler;
import com.eldario.ftcstudent.model.network.SubmitQuestionResp;
import com.eldario.ftcstudent.model.quiz.Question;
import com.octo.android.robospice.persistence.exception.SpiceException;

import roboguice.inject.InjectView;

public class McQueFragment extends BaseQuestionFragment {
    private static String LOG_TAG = "McQueFrag";

    // UI
    @InjectView(R.id.listView)
    ListView optionList;
    @InjectView(R.id.iv_scroll_indicator)
    ImageView scrollIndicator;

    /**
     * Position of the chosen option in the list, or -1 when nothing is chosen.
     */
    int selectedOption = -1;

    public static McQueFragment newInstance(Question question) {
        McQueFragment fragment = new McQueFragment();
        fragment.question = question;
        return fragment;
    }

    @Override
    public SubmitQuestionRequest createSubmitRequest(int quizId) {
        // Recording the submission here lets isAnswerChanged report false until the student picks
        // a different option.
        question.mc_ans.lastSubmittedAns = selectedOption;
        return new SubmitQuestionRequest(getActivity(), quizId, question.questionid, selectedOption);
    }

    @Override
    public boolean hasAnswer() {
        return this.selectedOption != -1;
    }

    @Override
    public boolean isAnswerChanged() {
        // Having no selection never counts as a change. Otherwise the answer has changed if
        // nothing was submitted or the position differs, so a stored 2 with a selected 2 gives
        // false and a selected 3 gives true.
        return (this.selectedOption != -1) && (question.mc_ans.lastSubmittedAns == null || question.mc_ans.lastSubmittedAns.intValue() != this.selectedOption);
    }

    @Override
    protected void bindQuestion(Question question) {
        final McOptionAdapter adapter = new McOptionAdapter(this, getActivity(), R.layout.item_mc_option, question.mc_ans.options);
        optionList.setAdapter(adapter);
        optionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The list position is used directly as the option index that is sent on submit.
                selectedOption = position;
                adapter.notifyDataSetChanged();
            }
        });

        if (canScrollList(optionList)) {
            scrollIndicator.setVisibility(View.VISIBLE);
            scrollIndicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    optionList.setSelection(optionList.getCount());
                }
            });
            optionList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Hides the indicator once the last row is visible, for example first 2 plus
                    // visible 4 equals total 6.
                    if (firstVisibleItem + visibleItemCount == totalItemCount)
                        scrollIndicator.setVisibility(View.GONE);
                    else
                        scrollIndicator.setVisibility(View.VISIBLE);
                }
            });
        }

        // Restores the choice after the adapter is in place, then refreshes so the stored choice
        // is drawn as selected.
        if (this.question.mc_ans.lastSubmittedAns != null) {
            this.selectedOption = this.question.mc_ans.lastSubmittedAns;
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout that supplies the listView and iv_scroll_indicator views injected above.
        return inflater.inflate(R.layout.fragment_mc_question, container, false);
    }

    @ResponseHandler
    public void onRequestSuccess(SubmitQuestionResp result) {

    }

    @ResponseHandler
    public void onRequestFailure(SpiceException spiceException) {

    }

}

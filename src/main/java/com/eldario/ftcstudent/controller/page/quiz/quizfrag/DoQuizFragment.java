/*
 * Runs an attempt: the student answers questions page by page, and answers go to the server
 * through the host BaseSpiceActivity. Leaving a tab sends that question's answer if it changed and
 * recolors the tab circle as answered or not. Submit asks for confirmation. On yes, it either
 * sends the current page first and ends the quiz when the reply succeeds, or ends the quiz at
 * once. Replies arrive at the two @ResponseHandler methods, and failed sends offer a retry dialog
 * that keeps whether the send was part of submitting.
 */
package com.eldario.ftcstudent.controller.page.quiz.quizfrag;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.network.SubmitQuestionRequest;
import com.eldario.ftcstudent.controller.page.BaseSpiceActivity;
import com.eldario.ftcstudent.controller.page.ResponseHandler;
import com.eldario.ftcstudent.controller.page.quiz.CurriculumFragment;
import com.eldario.ftcstudent.controller.page.quiz.DetailActivity;
import com.eldario.ftcstudent.controller.page.quiz.manager.QuizManager;
import com.eldario.ftcstudent.controller.page.quiz.questionfrag.BaseQuestionFragment;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.model.network.SubmitQuestionResp;
import com.eldario.ftcstudent.model.quiz.Question;
import com.octo.android.robospice.persistence.exception.SpiceException;

public class DoQuizFragment extends AbsShowQuizFragment {
    private static final String TAG = "DoQuizFragment";

    RelativeLayout loadingLayout;

    /**
     * Tracks the selected tab position; because questions start at page 1, it equals the key used
     * in questionFragments.
     */
    int currentPage = 1;    // start from 1

    /**
     * Only the submit dialog sets this, and a failed request clears it unless its retry is
     * confirmed. It tells onRequestSuccess that the reply should end the quiz, not just confirm a
     * tab-change save.
     */
    boolean submitRequested = false;

    public DoQuizFragment() {
        super();
    }

    /**
     * Fields are set directly; subtopic and quiz must be non-null before the view is created,
     * since the base onViewCreated reads them.
     */
    public static DoQuizFragment newInstance(Subtopic subtopic, QuizManager currentQuiz, RelativeLayout loadingLayout) {
        DoQuizFragment fragment = new DoQuizFragment();
        fragment.subtopic = subtopic;
        fragment.quiz = currentQuiz;
        fragment.loadingLayout = loadingLayout;
        return fragment;
    }

    @Override
    public BaseQuestionFragment createQuestionFragment(Question question) {
        return BaseQuestionFragment.create(question);
    }

    public void submitCurrentQuestion() {
        // Sends the answer of the page shown; the reply goes to onRequestSuccess or
        // onRequestFailure. That page's fragment must already exist.
        BaseQuestionFragment baseQuestionFrag = questionFragments.get(currentPage);
        ((BaseSpiceActivity) getActivity()).executeRequestWith(baseQuestionFrag.createSubmitRequest(quiz.quizId), this);
    }

    /**
     * Confirming sends the failed request again.
     */
    public void showRetryDialog(final SubmitQuestionRequest request) {
        // Clearing before the dialog means cancelling leaves no submit pending, so a later
        // successful tab-change save does not end the quiz; confirming restores the saved value.
        final boolean submitting = submitRequested;
        submitRequested = false;
        new AlertDialog.Builder(getActivity())
                .setTitle(getResources().getString(R.string.retry_dialog_title))
                .setMessage(getResources().getString(R.string.retry_dialog_msg))
                .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        submitRequested = submitting;
                        ((BaseSpiceActivity) getActivity()).executeRequestWith(request, DoQuizFragment.this);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .show();
    }

    /**
     * Counts questions at pages 1..n whose fragment exists and has an answer; fragments not yet
     * built count as unanswered. Example: with 3 questions, pages 1 and 2 answered and page 3
     * never opened, the count is 2, not 3, so the result is false.
     */
    public boolean allQuestionsAnswered() {

        int count = 0;
        for (int i = 0; i < quiz.questions.size(); i++) {
            BaseQuestionFragment fragment = questionFragments.get(i + 1);
            if (fragment != null && fragment.hasAnswer()) count++;
        }

        return count == quiz.questions.size();
    }

    @Override
    public void onClick(View v) {

        // Arrow ids are handled by the base class; only the submit id is handled here.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_submit:

                boolean finished = allQuestionsAnswered();

                // The message differs depending on whether every question has an answer; both
                // versions are formatted with the subtopic name.
                new AlertDialog.Builder(getActivity())
                        .setMessage(finished ?
                                String.format(getString(R.string.finished_confirm_submit_dialog_msg), subtopic.subtopicname)
                                :
                                String.format(getString(R.string.confirm_submit_dialog_msg), subtopic.subtopicname)
                        )
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // Set before sending so the reply knows to end the quiz.
                                submitRequested = true;
                                BaseQuestionFragment fragment = questionFragments.get(currentPage);
                                // A changed answer on the current page is sent first, and the quiz
                                // then ends in onRequestSuccess. With no change, or no fragment
                                // for the page, the quiz ends here.
                                if (fragment != null && fragment.isAnswerChanged())
                                    submitCurrentQuestion();
                                else if (fragment != null && !fragment.isAnswerChanged())
                                    quiz.endQuiz(true, true, false);
                                else
                                    quiz.endQuiz(true, true, false);

                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing
                            }
                        }).show();


                break;
        }
    }

    @ResponseHandler
    public void onRequestFailure(SpiceException spiceException, SubmitQuestionRequest request) {
        // Network-level failure; the dialog offers to resend the same request.
        showRetryDialog(request);
    }

    @ResponseHandler
    public void onRequestSuccess(SubmitQuestionResp submitQuestionResp, SubmitQuestionRequest request) {

        // A reply whose result is not a success is treated like a failure and also offers a retry.
        if (submitQuestionResp.result.isSuccess()) {
            // Tab-change saves also land here; they change nothing unless a submit is pending.
            if (submitRequested) {
                quiz.endQuiz(true, true, false);
                ((CurriculumFragment) ((DetailActivity) getActivity()).getSupportFragmentManager().findFragmentByTag("CurriculumFrag")).setQuizController(quiz);
            }
        } else {
            showRetryDialog(request);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            public static final String TAG = "OnTabSelectedListener";

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps currentPage in step so submit acts on the page shown.
                currentPage = tab.getPosition();

                viewPager.setCurrentItem(currentPage);   // onPageSelected will call updateNav => good; tab selection should sync

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                // The tab being left; its fragment, if built, holds the answer to save.
                BaseQuestionFragment fragment = questionFragments.get(tab.getPosition());

                if (fragment != null && fragment.isAnswerChanged()) {

                    ((BaseSpiceActivity) getActivity()).executeRequestWith(fragment.createSubmitRequest(quiz.quizId), DoQuizFragment.this);
                }

                // Tag set by the base onViewCreated to the tab's circle text.
                TextView circle = (TextView) tab.getTag();

                // Blank end tabs have no fragment entry, so hasAnswer throws and the catch leaves
                // their circle unchanged.
                try {
                    if (fragment.hasAnswer())
                        circle.setBackground(getResources().getDrawable(R.drawable.tab_circle_answered));
                    else
                        circle.setBackground(getResources().getDrawable(R.drawable.tab_circle));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Hidden after the base setup, so the overlay stays until the pager and tabs are ready.
        loadingLayout.setVisibility(View.GONE);
    }


}

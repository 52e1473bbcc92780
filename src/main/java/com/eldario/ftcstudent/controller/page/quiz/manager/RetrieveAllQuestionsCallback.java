/*
 * Handles the question list fetched to start or to review a quiz, choosing the action from the
 * state QuizManager set before the request. For a start it resets each question's last answer
 * fields and then sends the start request, whose reply goes to StartQuizCallback. For a review it
 * shows the review fragment with the questions as received. Failures show an error dialog and hide
 * the layout without changing the state.
 */
package com.eldario.ftcstudent.controller.page.quiz.manager;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.eldario.ftcstudent.controller.network.StartQuizRequest;
import com.eldario.ftcstudent.controller.page.quiz.quizfrag.ReviewQuizFragment;
import com.eldario.ftcstudent.model.network.RetrieveAllQuestionsResp;
import com.eldario.ftcstudent.model.quiz.Question;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

public final class RetrieveAllQuestionsCallback implements RequestListener<RetrieveAllQuestionsResp> {

    final QuizManager quizManager;
    public RetrieveAllQuestionsCallback(QuizManager quizManager) {
        this.quizManager = quizManager;

    }

    @Override
    public void onRequestSuccess(RetrieveAllQuestionsResp result) {
        if (result.result.isSuccess()) {
            // Replies arriving in any other state are dropped, for example when resetToIdle
            // switched to IDLE while the fetch was pending.
            switch (quizManager.state) {
                case PREPARE_TO_START:
                    // The list is replaced, not merged, so a question from an earlier fetch does
                    // not carry over.
                    quizManager.questions = result.result.question;

                    // clear previously submitted answers for each question type
                    for (Question question : quizManager.questions) {
                        // qtype values outside 1 to 5 match no case and keep their fields
                        // untouched.
                        switch (question.qtype) {
                            case 1:
                                question.tf_ans.lastSubmittedAns = null;
                                break;
                            case 2:
                                question.mc_ans.lastSubmittedAns = null;
                                break;
                            case 3:
                                question.order_ans.lastSubmittedAns = null;
                                question.order_ans.lastQuestion = null;
                                break;
                            case 4:
                                question.fib_ans.lastSubmittedAns = null;
                                break;
                            case 5:
                                question.matching_ans.lastSubmittedAns = null;
                                question.matching_ans.lastQuestion = null;
                                break;
                        }
                    }

                    quizManager.layout.setVisibility(View.VISIBLE);

                    // The state stays PREPARE_TO_START until the start reply succeeds, so a retry
                    // from showRetryDialog comes back through this branch.
                    StartQuizRequest request = new StartQuizRequest(quizManager.context, quizManager.subtopic.subtopicid);
                    quizManager.spiceManager.execute(request, "startQuizRequest", -1L, new StartQuizCallback(quizManager));
                    break;
                case REVIEW:
                    // Nothing is cleared in this branch, so each question keeps the answer fields
                    // from the reply.
                    quizManager.questions = result.result.question;

                    ReviewQuizFragment frag
                            = ReviewQuizFragment.newInstance(quizManager.subtopic, quizManager, quizManager.layout);
                    FragmentTransaction transaction
                            = quizManager.fragmentManager.beginTransaction();
                    transaction.replace(quizManager.containerId, frag, "QuizFrag");
                    transaction.commit();

                    break;
                default:
                    //do nothing
                    break;
            }
        } else {
            // A reply that reports no success takes the failure path with no exception, giving
            // UNKNOWN.
            onRequestFailure(null);
        }
    }

    @Override
    public void onRequestFailure(final SpiceException spiceException) {
        if (spiceException != null) {
            spiceException.printStackTrace();
            quizManager.errorMessage = "" + spiceException.getCause();
        } else {
            quizManager.errorMessage = "UNKNOWN";
        }

        quizManager.showError();
        // The state is left as it was; a later prepareToStart or startReview sets it again.
        quizManager.layout.setVisibility(View.GONE);
    }
}

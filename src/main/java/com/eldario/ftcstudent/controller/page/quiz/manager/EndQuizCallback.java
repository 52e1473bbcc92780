/*
 * Handles the server reply to an end-of-quiz request sent by QuizManager.endQuiz or by its
 * non-cancellable retry dialog. On success it marks the quiz completed and stores the returned
 * score and remaining attempts on the subtopic. It then picks the next screen from the showResult,
 * finishActivity and timeUp flags that endQuiz stored on the manager earlier. Any failure,
 * including a reply that reports no success, ends in a retry dialog that resends the same request
 * with the same quizId.
 */
package com.eldario.ftcstudent.controller.page.quiz.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.page.quiz.quizfrag.CompletedQuizFragment;
import com.eldario.ftcstudent.model.network.EndQuizResp;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

public final class EndQuizCallback implements RequestListener<EndQuizResp> {

    final QuizManager quizManager;
    public EndQuizCallback(QuizManager quizManager) {
        this.quizManager = quizManager;
    }

    @Override
    public void onRequestSuccess(final EndQuizResp result) {
        if (result.result.isSuccess()) {
            // The server's score and attemptleft replace the local values, including the decrement
            // StartQuizCallback made when the attempt began, and save() persists them.
            quizManager.state = QuizState.COMPLETED;
            quizManager.subtopic.status = 2;
            quizManager.subtopic.score = result.result.score;
            quizManager.subtopic.attemptleft = result.result.attemptleft;
            quizManager.subtopic.save();

            // Without time-up there are three outcomes: showResult swaps in the completed-quiz
            // fragment, and neither flag set returns RESULT_OK and closes the host, which requires
            // context to be an Activity. finishActivity set without showResult changes no screen
            // here.
            if (!quizManager.timeUp) {
                if (quizManager.showResult) {
                    CompletedQuizFragment frag
                            = CompletedQuizFragment.newInstance(quizManager.subtopic, quizManager.subtopicDetails, quizManager, quizManager.layout);
                    FragmentTransaction transaction
                            = quizManager.fragmentManager.beginTransaction();
                    transaction.replace(quizManager.containerId, frag, "QuizFrag");
                    transaction.commit();
                } else if (!quizManager.showResult && !quizManager.finishActivity){
                    Intent intent = new Intent();
                    ((Activity) quizManager.context).setResult(Activity.RESULT_OK, intent);
                    ((Activity) quizManager.context).finish();
                }
            } else {
                // On time-up the completed fragment appears only after the user confirms the
                // dialog, even though endQuiz was called with showResult false.
                AlertDialog.Builder builder = new AlertDialog.Builder(quizManager.context).setMessage(quizManager.context.getString(R.string.times_up));
                builder.setPositiveButton(quizManager.context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        CompletedQuizFragment frag
                                = CompletedQuizFragment.newInstance(quizManager.subtopic, quizManager.subtopicDetails, quizManager, quizManager.layout);
                        FragmentTransaction transaction
                                = quizManager.fragmentManager.beginTransaction();
                        transaction.replace(quizManager.containerId, frag, "QuizFrag");
                        transaction.commit();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }

            // Listeners hear COMPLETED straight away, before any time-up dialog has been
            // confirmed.
            for (int i = 0; i<quizManager.listeners.size(); i++) {
                quizManager.listeners.get(i).onStateChanged(QuizState.COMPLETED);
            }
        } else {
            // A reply whose result is not successful takes the failure path with no exception, so
            // errorMessage becomes UNKNOWN.
            onRequestFailure(null);
        }
    }

    @Override
    public void onRequestFailure(final SpiceException spiceException) {
        if (spiceException != null) {
            spiceException.printStackTrace();
            // String concatenation turns a missing cause into the text "null".
            quizManager.errorMessage = "" + spiceException.getCause();
        } else {
            quizManager.errorMessage = "UNKNOWN";
        }

        // Back presses and outside taps cannot dismiss this dialog, so the only way on is to retry
        // until the end of the quiz is recorded.
        quizManager.showNonCancellableRetryDialog(quizManager.context);
    }
}

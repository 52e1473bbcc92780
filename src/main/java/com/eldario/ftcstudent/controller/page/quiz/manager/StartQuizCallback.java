/*
 * Handles the server reply that opens a quiz attempt. On success it moves to IN_PROGRESS, records
 * the quiz id used later by the end request, uses up one attempt locally and shows the quiz
 * fragment. For time-limited subtopics it also starts a countdown that ends the quiz when it runs
 * out. An unsuccessful reply offers the retry dialog, while a network failure shows an error.
 */
package com.eldario.ftcstudent.controller.page.quiz.manager;

import android.os.CountDownTimer;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.eldario.ftcstudent.controller.page.quiz.quizfrag.DoQuizFragment;
import com.eldario.ftcstudent.model.network.StartQuizResp;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

public final class StartQuizCallback implements RequestListener<StartQuizResp> {

    final QuizManager quizManager;
    public StartQuizCallback(QuizManager quizManager) {
        this.quizManager = quizManager;
    }

    @Override
    public void onRequestSuccess(StartQuizResp result) {
        if (result.result.isSuccess()) {
            quizManager.state = QuizState.IN_PROGRESS;
            quizManager.quizId = result.result.quizid;
            // Local decrement only; EndQuizCallback later overwrites attemptleft with the server's
            // value.
            quizManager.subtopic.attemptleft--;
            quizManager.subtopic.save();

            DoQuizFragment frag
                    = DoQuizFragment.newInstance(quizManager.subtopic, quizManager, quizManager.layout);
            FragmentTransaction transaction
                    = quizManager.fragmentManager.beginTransaction();
            transaction.replace(quizManager.containerId, frag, "QuizFrag");
            transaction.commit();

            quizManager.startTime = System.currentTimeMillis();
            // Set even without a time limit; with a 15-minute limit, a start at time t gives t +
            // 900000.
            quizManager.endTime = quizManager.startTime + quizManager.timeLimitMillis;
            if (quizManager.subtopic.isTimeLimited()) {
                // Ticks every second but does nothing per tick; only onFinish acts.
                quizManager.timer = new CountDownTimer(quizManager.timeLimitMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // The guard skips the automatic end once the state has left IN_PROGRESS.
                        if (quizManager.state == QuizState.IN_PROGRESS) {
                            // The automatic end asks for no result screen and no activity finish.
                            // Because timeUp is true, EndQuizCallback shows the times-up dialog
                            // and then the completed fragment.
                            quizManager.endQuiz(false, false, true);
                        }
                    }
                };
                quizManager.timer.start();
            }

            for (int i = 0; i<quizManager.listeners.size(); i++) {
                quizManager.listeners.get(i).onStateChanged(QuizState.IN_PROGRESS);
            }
        } else {
            // showRetryDialog fetches the questions again, which leads back to a fresh start
            // request.
            quizManager.showRetryDialog(quizManager.context);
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
        quizManager.layout.setVisibility(View.GONE);
    }
}

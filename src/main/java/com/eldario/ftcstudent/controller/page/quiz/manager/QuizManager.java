/*
 * Coordinates one quiz session for a subtopic. It holds the current QuizState, the question list,
 * the server quiz id, the timer and the flags that the request callbacks in this package read and
 * write directly. prepareToStart and startReview set the state before fetching questions, because
 * RetrieveAllQuestionsCallback branches on it. The start path continues through StartQuizCallback,
 * and endQuiz leads to EndQuizCallback. Each step swaps a fragment into containerId under the tag
 * QuizFrag and notifies registered listeners of the new state.
 */
package com.eldario.ftcstudent.controller.page.quiz.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.network.EndQuizRequest;
import com.eldario.ftcstudent.controller.network.RetrieveAllQuestionsRequest;
import com.eldario.ftcstudent.controller.page.quiz.quizfrag.CompletedQuizFragment;
import com.eldario.ftcstudent.controller.page.quiz.quizfrag.StartQuizFragment;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.model.network.RetrieveSubtopicDetailsResp;
import com.eldario.ftcstudent.model.quiz.Question;
import com.eldario.ftcstudent.tools.UiTools;
import com.octo.android.robospice.SpiceManager;

import java.util.ArrayList;
import java.util.List;

import roboguice.fragment.RoboFragment;

public class QuizManager {
    private static String TAG = "QuizManager";

    /**
     * This is null until prepareToStart, resetToIdle or startReview runs, so getState can return
     * null before then.
     */
    QuizState state;
    public SpiceManager spiceManager;
    public Context context;
    /**
     * showResult, finishActivity and timeUp are set by endQuiz and read later by EndQuizCallback
     * when the reply arrives.
     */
    boolean showResult;
    boolean finishActivity;
    boolean timeUp;
    /**
     * Made visible whenever a request is sent; the retrieve and start callbacks set it to GONE on
     * failure.
     */
    RelativeLayout layout;
    public Subtopic subtopic;
    public RetrieveSubtopicDetailsResp subtopicDetails;
    FragmentManager fragmentManager;
    public CountDownTimer timer;
    /**
     * Set from the start reply and sent with every end request, including retries.
     */
    public int quizId;
    int containerId;
    /**
     * endTime is startTime plus timeLimitMillis; both are set when the start reply arrives.
     */
    public long startTime;
    public long endTime;
    /**
     * Notified in registration order; add does no duplicate check, so a listener added twice is
     * notified twice.
     */
    ArrayList<QuizStateListener> listeners;
    /**
     * Filled by the callbacks' failure paths and shown by showError; it stays empty until a
     * failure occurs.
     */
    String errorMessage = "";
    public int timeLimitMillis;
    public List<Question> questions;
    public AlertDialog timeUpDialog;

    /**
     * Sets IDLE and notifies listeners before choosing the fragment, and that choice depends only
     * on subtopic.status.
     */
    public void resetToIdle() {
        state = QuizState.IDLE;

        for (int i=0; i<listeners.size(); i++) {
            listeners.get(i).onStateChanged(QuizState.IDLE);
        }

        RoboFragment frag;
        // status 2 marks a completed quiz
        if (subtopic.status == 2) {
            frag = CompletedQuizFragment.newInstance(subtopic, subtopicDetails, this, layout);
        } else {
            frag = StartQuizFragment.newInstance(subtopic, this, layout);
        }

        FragmentTransaction transaction
                = fragmentManager.beginTransaction();
        transaction.replace(containerId, frag, "QuizFrag");
        transaction.commit();
    }

    /**
     * Retry fetches the questions again instead of resending the start request. With the state
     * still PREPARE_TO_START, the question callback then sends the start request again. Choosing
     * no leaves the state unchanged.
     */
    public void showRetryDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.retry_dialog_title))
                .setMessage(context.getString(R.string.retry_dialog_msg))
                .setPositiveButton(context.getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        RetrieveAllQuestionsRequest request = new RetrieveAllQuestionsRequest(context, subtopic.subtopicid);
                        spiceManager.execute(request, "retrieveAllQuestionsRequest", -1L, new RetrieveAllQuestionsCallback(QuizManager.this));
                    }

                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //do nothing
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * The state stays IN_PROGRESS until EndQuizCallback succeeds.
     */
    public void endQuiz(boolean showResult, boolean finishActivity, boolean timeUp) {
        this.showResult = showResult;
        this.finishActivity = finishActivity;
        this.timeUp = timeUp;
        // Cancelling the timer keeps its onFinish from calling endQuiz a second time after a
        // manual end.
        if (timer != null) {
            timer.cancel();
        }

        // Only an end caused by time-up dismisses timeUpDialog.
        if (timeUp && timeUpDialog != null) {
            timeUpDialog.dismiss();
        }

        layout.setVisibility(View.VISIBLE);

        EndQuizRequest request = new EndQuizRequest(context, quizId);
        spiceManager.execute(request, "endQuizRequest", -1L, new EndQuizCallback(this));
    }

    public QuizManager(Subtopic subtopic, RelativeLayout layout, RetrieveSubtopicDetailsResp subtopicDetails, FragmentManager fragmentManager, int containerId, SpiceManager spiceManager, Context context) {
        this.subtopic = subtopic;
        this.layout = layout;
        this.subtopicDetails = subtopicDetails;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.spiceManager = spiceManager;
        // The limit is in minutes; a timelimit of 15 gives 15 * 1000 * 60 = 900000 ms.
        timeLimitMillis = subtopic.timelimit * 1000 * 60;
        this.context = context;
        listeners = new ArrayList<>();
    }

    public void addListener(QuizStateListener listener) {
        listeners.add(listener);
    }

    /**
     * The state must be set before the request, since RetrieveAllQuestionsCallback ignores replies
     * in states other than PREPARE_TO_START and REVIEW. No listener is told about
     * PREPARE_TO_START.
     */
    public void prepareToStart() {
        state = QuizState.PREPARE_TO_START;
        layout.setVisibility(View.VISIBLE);

        RetrieveAllQuestionsRequest request = new RetrieveAllQuestionsRequest(context, subtopic.subtopicid);
        spiceManager.execute(request, "retrieveAllQuestionsRequest", -1L, new RetrieveAllQuestionsCallback(this));
    }

    /**
     * Used after an end request fails. It resends EndQuizRequest with the stored quizId and leaves
     * the flags untouched, so the outcome screen is still chosen from the earlier endQuiz call.
     */
    public void showNonCancellableRetryDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.retry_dialog_title))
                .setMessage(context.getString(R.string.retry_dialog_msg))
                .setCancelable(false)
                .setPositiveButton(context.getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        layout.setVisibility(View.VISIBLE);

                        EndQuizRequest request = new EndQuizRequest(context, quizId);
                        spiceManager.execute(request, "endQuizRequest", -1L, new EndQuizCallback(QuizManager.this));

                        dialog.dismiss();
                    }

                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * ArrayList.remove drops only the first equal entry, and a listener that is not registered
     * leaves the list unchanged.
     */
    public void removeListener(QuizStateListener listener) {
        listeners.remove(listener);
    }

    public QuizState getState() {
        return state;
    }

    public void showError() {
        UiTools.showRetryDialog(context, errorMessage, context.getString(android.R.string.ok), false, false);
    }

    /**
     * Listeners learn of REVIEW before the questions arrive; the review fragment appears only once
     * the fetch succeeds.
     */
    public void startReview() {
        state = QuizState.REVIEW;
        layout.setVisibility(View.VISIBLE);

        for (int i=0; i<listeners.size(); i++) {
            listeners.get(i).onStateChanged(QuizState.REVIEW);
        }

        RetrieveAllQuestionsRequest request = new RetrieveAllQuestionsRequest(context, subtopic.subtopicid);
        spiceManager.execute(request, "retrieveAllQuestionsRequest", -1L, new RetrieveAllQuestionsCallback(this));
    }
}

/*
 * Shows the screen for one subtopic, with a curriculum list, a multimedia area and a quiz area.
 * The close button and back handling ask for confirmation while a quiz is running. onCreate builds
 * an idle QuizManager from the subtopic extra. onPostCreate places a CurriculumFragment and calls
 * loadSubtopic, which shows a progress overlay and runs a details request. DetailLoadListener then
 * replaces the subtopic, the inline content fragment and the quiz manager, and passes the new
 * manager to the curriculum fragment. Many fields are package-visible because the listener and the
 * adapter write them directly.
 */
package com.eldario.ftcstudent.controller.page.quiz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.network.RetrieveSubtopicsDetailsRequest;
import com.eldario.ftcstudent.controller.page.BaseSpiceActivity;
import com.eldario.ftcstudent.controller.page.quiz.inlinecontent.InlineContentFragments;
import com.eldario.ftcstudent.controller.page.quiz.inlinecontent.VideoInlineContentFragment;
import com.eldario.ftcstudent.controller.page.quiz.manager.QuizManager;
import com.eldario.ftcstudent.controller.page.quiz.manager.QuizState;
import com.eldario.ftcstudent.model.Subtopic;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

@ContentView(value = R.layout.activity_details)
public class DetailActivity extends BaseSpiceActivity implements View.OnClickListener {
    private static String TAG = "DetailActivity";

    /**
     * Starts as the intent extra and is later replaced by loadSubtopic and by DetailLoadListener.
     */
    @InjectExtra("subtopic")
    Subtopic subtopic;

    @InjectView(R.id.iv_close)
    ImageView closeButton;

    @InjectView(R.id.rl_progress_details)
    RelativeLayout progressLayout;

    @InjectView(R.id.fl_detail_container_multimedia)
    FrameLayout multimediaContainer;

    /**
     * A new instance is created on every successful details load.
     */
    QuizManager quizController;
    RetrieveSubtopicsDetailsRequest detailsRequest;
    FragmentTransaction transaction;
    Fragment inlineFragment;
    @InjectView(R.id.rl_blockarea)
    public RelativeLayout blockArea;
    CurriculumFragment curriculumFragment;

    /**
     * Set by DetailLoadListener just before it shows the retry dialog.
     */
    String errorMessage = "";


    /**
     * During a running quiz, a back press asks to submit. Otherwise the default back behaviour
     * runs.
     */
    private void confirmLeaveQuiz() {
        if (quizController != null && quizController.getState() == QuizState.IN_PROGRESS) {
            showConfirmDialog(String.format(getString(R.string.finished_confirm_submit_dialog_msg), subtopic.subtopicname), getString(R.string.submit));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A null argument reloads the current subtopic, which is how setupCurriculum starts the first
     * load. A non-null argument switches to that subtopic first. The listener reads
     * activity.subtopic when the result arrives.
     */
    public void loadSubtopic(Subtopic subtopic) {
        if (subtopic != null) {
            this.subtopic = subtopic;
        }

        progressLayout.setVisibility(View.VISIBLE);
        detailsRequest = new RetrieveSubtopicsDetailsRequest(this, this.subtopic.subtopicid);
        // The response is handled by a DetailLoadListener bound to this activity.
        getSpiceManager().execute(detailsRequest, "retrieveSubtopicDetailsRequest", -1L, new DetailLoadListener(this));

        closeButton.setOnClickListener(this);
    }

    /**
     * The positive button ends the quiz with endQuiz(false, false, false). Neither button finishes
     * the activity itself, and the negative button only dismisses the dialog.
     */
    public void showConfirmDialog(String message, String positiveButtonText) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage(message);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                quizController.endQuiz(false, false, false);
                dialog.dismiss();
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The fragment gets the manager that exists now. DetailLoadListener later swaps in a newer one
     * through setQuizController.
     */
    public void setupCurriculum() {
        transaction = getSupportFragmentManager().beginTransaction();
        curriculumFragment = CurriculumFragment.newInstance(subtopic, quizController, R.id.fl_detail_container_quiz);
        transaction.replace(R.id.fl_detail_container_curriculum, curriculumFragment, "CurriculumFrag");
        transaction.commit();
        loadSubtopic(null);
    }

    @Override
    public void onBackPressed() {
        // When the content type is "VIDEO", the current inline fragment is cast to
        // VideoInlineContentFragment.
        if (InlineContentFragments.getContentType().equals("VIDEO")) {
            // A full-screen video is brought back to normal size first
            if (((VideoInlineContentFragment) InlineContentFragments.getCurrentFragment()).videoLayout.isFullscreen()) {
                ((VideoInlineContentFragment) InlineContentFragments.getCurrentFragment()).videoLayout.setFullscreen(false);
                // Hidden together with leaving fullscreen.
                blockArea.setVisibility(View.GONE);
            } else {
                confirmLeaveQuiz();
            }
        } else {
            confirmLeaveQuiz();
        }
    }

    @Override
    public void onClick(View view) {
        // Uses the same check as confirmLeaveQuiz but with the leave wording, and when no quiz is
        // running it calls finish directly.
        if (quizController != null && quizController.getState() == QuizState.IN_PROGRESS) {
            showConfirmDialog(String.format(getString(R.string.quiz_are_you_sure_to_leave), subtopic.subtopicname), getString(R.string.leave));
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The response argument is null here. The listener builds a replacement manager with the
        // real details response.
        quizController = new QuizManager(subtopic, progressLayout, null, getSupportFragmentManager(), R.id.fl_detail_container_quiz, getSpiceManager(), this);
        quizController.resetToIdle();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so the manager passed to the curriculum fragment already exists.
        setupCurriculum();
    }
}

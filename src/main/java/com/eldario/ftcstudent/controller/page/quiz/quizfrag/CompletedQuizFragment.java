/*
 * Shows the result of a finished attempt: score, total, and buttons to review answers or try
 * again. newInstance fills the fields directly. onViewCreated uses them only when quiz is
 * non-null, and it registers this fragment as a quiz state listener, which onDestroy removes.
 * Review calls QuizManager.startReview and retry calls prepareToStart.
 */
package com.eldario.ftcstudent.controller.page.quiz.quizfrag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.page.quiz.manager.QuizManager;
import com.eldario.ftcstudent.controller.page.quiz.manager.QuizState;
import com.eldario.ftcstudent.controller.page.quiz.manager.QuizStateListener;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.model.network.RetrieveSubtopicDetailsResp;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

public class CompletedQuizFragment extends RoboFragment implements View.OnClickListener, QuizStateListener {

    private static String TAG = "StartQuizFrag";

    @InjectView(R.id.ll_score)
    LinearLayout scoreLayout;

    @InjectView(R.id.tv_score)
    TextView scoreText;

    @InjectView(R.id.tv_totalscore)
    TextView totalScoreText;

    @InjectView(R.id.tv_review_ans)
    TextView reviewButton;

    @InjectView(R.id.tv_retry)
    TextView retryButton;

    QuizManager quiz;

    RelativeLayout loadingLayout;

    private Subtopic subtopic;

    private RetrieveSubtopicDetailsResp result;

    public CompletedQuizFragment() {
        super();
    }

    /**
     * Fields are set directly on the instance; nothing is put in the fragment arguments.
     */
    public static CompletedQuizFragment newInstance(Subtopic subTopic, RetrieveSubtopicDetailsResp resp, QuizManager currentQuiz, RelativeLayout loadingLayout) {
        CompletedQuizFragment fragment = new CompletedQuizFragment();
        fragment.subtopic = subTopic;
        fragment.result = resp;
        fragment.quiz = currentQuiz;
        fragment.loadingLayout = loadingLayout;

        return fragment;
    }

    @Override
    public void onStateChanged(QuizState state) {
        if (state == QuizState.IN_PROGRESS)
        {
        }
        else if (state == QuizState.REVIEW) {
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons registered in onViewCreated reach here.
        switch (v.getId()) {
            case R.id.tv_review_ans:
                quiz.startReview();
                break;
            case R.id.tv_retry:

                quiz.prepareToStart();

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_completedquiz, container, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Guarded the same way as the registration in onViewCreated.
        if (quiz != null) quiz.removeListener(CompletedQuizFragment.this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (quiz != null) {
            quiz.addListener(this);

            // Review is clickable only when the subtopic lets answers be seen; otherwise it is
            // disabled.
            if (subtopic.isAnswerVisible())
                reviewButton.setOnClickListener(this);
            else {
                reviewButton.setEnabled(false);
            }

            // Retry is disabled when no attempts remain, for example when attemptleft is 0.
            if (subtopic.attemptleft > 0)
                retryButton.setOnClickListener(this);
            else
                retryButton.setEnabled(false);

            // Score fields are filled only when a server result came with the instance. For
            // example, score 7 and totalscore 10 show "7" and "/10", and the retry label is
            // formatted with attemptleft.
            if (result != null) {
                scoreText.setText("" + subtopic.score);

                totalScoreText.setText("/" + result.result.totalscore);

                retryButton.setText(String.format(getResources().getString(R.string.try_again), subtopic.attemptleft));

            }

            retryButton.setOnClickListener(this);

            // The host's loading overlay is hidden only on this non-null-quiz path.
            loadingLayout.setVisibility(View.GONE);
        }


    }


}

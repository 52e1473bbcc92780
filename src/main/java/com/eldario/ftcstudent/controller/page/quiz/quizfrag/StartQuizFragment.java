/*
 * Intro screen before an attempt. It shows the subtopic name and either its time limit or a
 * no-limit message, plus a start button that calls QuizManager.prepareToStart. It registers as a
 * quiz state listener when the view is created and removes itself in onDestroy.
 */
package com.eldario.ftcstudent.controller.page.quiz.quizfrag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.page.quiz.manager.QuizManager;
import com.eldario.ftcstudent.controller.page.quiz.manager.QuizState;
import com.eldario.ftcstudent.controller.page.quiz.manager.QuizStateListener;
import com.eldario.ftcstudent.model.Subtopic;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

public class StartQuizFragment extends RoboFragment implements View.OnClickListener, QuizStateListener {

    private static String TAG = "StartQuizFrag";

    @InjectView(R.id.tv_startquiz_title)
    TextView titleText;

    @InjectView(R.id.tv_startquiz_timelimited)
    TextView timeLimitText;

    @InjectView(R.id.btn_startquiz)
    TextView startButton;

    Subtopic subtopic;
    QuizManager quiz;

    RelativeLayout loadingLayout;

    public StartQuizFragment() {
        super();
    }

    /**
     * Fields are set directly; subtopic and loadingLayout are used without null checks in
     * onViewCreated.
     */
    public static StartQuizFragment newInstance(Subtopic currentSubtopic, QuizManager currentQuiz, RelativeLayout loadingLayout) {
        StartQuizFragment fragment = new StartQuizFragment();
        fragment.subtopic = currentSubtopic;
        fragment.quiz = currentQuiz;
        fragment.loadingLayout = loadingLayout;

        return fragment;
    }

    @Override
    public void onStateChanged(QuizState state) {
        if (state == QuizState.IN_PROGRESS)
        {
        }
    }

    @Override
    public void onClick(View v) {

        // Only the start button is registered, so any click here starts preparation.
        quiz.prepareToStart();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_startquiz, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unlike the addListener call, this runs without a null check on quiz.
        quiz.removeListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (quiz != null) quiz.addListener(this);

        titleText.setText(subtopic.subtopicname);

        // timelimit is taken as minutes: 15 gives 900 seconds, shown as 15 minutes and 0 seconds.
        // Because totalSecond is a whole multiple of 60, the seconds argument is always 0.
        int totalSecond = subtopic.timelimit * 60;

        if (subtopic.isTimeLimited())
            timeLimitText.setText(String.format(getResources().getString(R.string.time_limit), totalSecond  / 60, totalSecond  % 60));
        else
            timeLimitText.setText(getResources().getString(R.string.no_limit));

        startButton.setOnClickListener(this);

        loadingLayout.setVisibility(View.GONE);

    }
}

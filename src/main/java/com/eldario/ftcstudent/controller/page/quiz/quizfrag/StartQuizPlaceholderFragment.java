/*
 * Inflates the same layout as StartQuizFragment but binds no quiz data and disables the start
 * button, so nothing can be started from it.
 */
package com.eldario.ftcstudent.controller.page.quiz.quizfrag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldario.ftcstudent.R;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

/**
 * The fragment for displaying the quiz information as placeholder
 */
public class StartQuizPlaceholderFragment extends RoboFragment  {

    @InjectView(R.id.btn_startquiz)
    TextView startButton;

    public StartQuizPlaceholderFragment() {
        super();
    }

    public static StartQuizPlaceholderFragment newInstance() {
        StartQuizPlaceholderFragment fragment = new StartQuizPlaceholderFragment();
        return fragment;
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
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Disabled and given no listener, so tapping it does nothing.
        startButton.setEnabled(false);
    }
}

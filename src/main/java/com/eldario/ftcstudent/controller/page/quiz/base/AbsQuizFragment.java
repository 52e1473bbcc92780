/*
 * Abstract fragment that inflates the start-quiz layout for every subclass and keeps the default
 * view-created handling. attachToRoot is false because the fragment manager adds the returned view
 * to the container itself.
 */
package com.eldario.ftcstudent.controller.page.quiz.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldario.ftcstudent.R;

import roboguice.fragment.RoboFragment;

public abstract class AbsQuizFragment extends RoboFragment {
    private static String LOG_TAG = AbsQuizFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_startquiz, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}

/*
 * Splash page that picks the login path. Once its view exists, it checks the injected user and
 * calls the listener's onLoggedIn or onLoginRequired. For a logged-in user, it also shows a
 * progress spinner two seconds later.
 */
package com.eldario.ftcstudent.controller.page.login;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.inject.Inject;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.User;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

public class AppLogoFragment extends RoboFragment {

    LoginCallback listener;

    @InjectView(R.id.pb_app_logo)
    ProgressBar logoProgress;

    @Inject
    User user;

    /**
     * Must be called before the view is created, because onViewCreated calls the listener without
     * a null check.
     */
    public void setListener(LoginCallback listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_logo, root, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Checked each time the view is created, so the listener is called again if the view is
        // rebuilt.
        if (user.isLoggedIn()) {
            listener.onLoggedIn();
            // The spinner is made visible 2000 ms after the data load starts, so a load that
            // finishes sooner does not show it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    logoProgress.setVisibility(View.VISIBLE);
                }
            }, 2000);
        } else {
            // The activity responds by adding the credential form on top of this page.
            listener.onLoginRequired();



        }
    }


}

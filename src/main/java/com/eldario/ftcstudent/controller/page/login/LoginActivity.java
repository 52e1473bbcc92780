/*
 * Runs the login and the first data download. AppLogoFragment reports whether a session exists; if
 * not, CredentialFragment collects credentials and onLogin sends a LoginUserRequest. A student
 * login, or an existing session, starts loadAllData. That method sends the data requests and waits
 * on a CountDownLatch in a background task. Each @ResponseHandler method takes one response type
 * and counts the latch down on success or through onRequestFailure. When the latch reaches zero,
 * the task shows an error dialog if any step failed, or otherwise opens the inventory and
 * finishes.
 */
package com.eldario.ftcstudent.controller.page.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.PicassoProvider;
import com.eldario.ftcstudent.controller.network.LoginUserRequest;
import com.eldario.ftcstudent.controller.network.RetrieveAllGradesRequest;
import com.eldario.ftcstudent.controller.network.RetrieveAllSubjectsRequest;
import com.eldario.ftcstudent.controller.network.RetrieveAllSubtopicsRequest;
import com.eldario.ftcstudent.controller.network.RetrieveAllTopicsRequest;
import com.eldario.ftcstudent.controller.network.RetrieveLatestSubtopicsRequest;
import com.eldario.ftcstudent.controller.page.BaseSpiceActivity;
import com.eldario.ftcstudent.controller.page.ResponseHandler;
import com.eldario.ftcstudent.controller.page.inventory.InventoryHolderActivity;
import com.eldario.ftcstudent.model.network.LoginUserResp;
import com.eldario.ftcstudent.model.network.RetrieveAllGradesResp;
import com.eldario.ftcstudent.model.network.RetrieveAllSubjectsResp;
import com.eldario.ftcstudent.model.network.RetrieveAllSubtopicsResp;
import com.eldario.ftcstudent.model.network.RetrieveAllTopicsResp;
import com.eldario.ftcstudent.model.network.RetrieveLatestSubtopicsResp;
import com.eldario.ftcstudent.tools.UiTools;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.squareup.picasso.Callback;

import java.util.concurrent.CountDownLatch;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;
import roboguice.util.RoboAsyncTask;

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseSpiceActivity
        implements LoginCallback, CredentialCallback {

    private static String TAG = "LoginActivity";

    @InjectView(R.id.iv_school_logo)
    ImageView logoView;

    @InjectView(R.id.tv_school_name)
    TextView schoolNameView;

    @InjectView(R.id.rl_login_loading)
    RelativeLayout loadingLayout;

    @InjectView(R.id.rl_progress_login)
    RelativeLayout progressLayout;

    /**
     * Null until the first loadAllData and replaced by each later one; the handlers count down
     * whichever latch is current.
     */
    CountDownLatch loadLatch;
    /**
     * Set by any failed step of the current load and reset when a new load starts; it is read once
     * the latch opens.
     */
    boolean hasError = false;
    /**
     * Text of the last failure, or "UNKNOWN" when a response reported failure without an
     * exception.
     */
    String errorMessage = "";
    /**
     * True from a login tap until a failure is shown; lets onRequestFailure tell a failed login
     * from a failed data request.
     */
    boolean loginPending = false;

    private void loadAllData(boolean withLatest) {
        hasError = false;
        // one count per data request, plus one for the school logo after a fresh login
        loadLatch = new CountDownLatch(withLatest ? 6 : 5);
        // The wait runs on a background thread, so the request callbacks can keep counting down
        // meanwhile; onSuccess then runs on the main thread.
        new RoboAsyncTask<Boolean>(this) {

            @Override
            public Boolean call() throws InterruptedException {
                // Returns only once every count has been released, whether by a success or by a
                // failure.
                loadLatch.await();

                return true;
            }

            @Override
            protected void onSuccess(Boolean success) throws Exception {
                onComplete(success);

            }

            // Reached once all steps have reported; any single failure along the way sends the
            // user to the error dialog instead of the inventory.
            protected void onComplete(Boolean success) throws Exception {
                super.onSuccess(success);
                if (hasError) {
                    UiTools.showNetworkErrorDialog(LoginActivity.this, errorMessage, getString(android.R.string.ok), true, false);
                } else {
                    openInventory();
                }
            }
        }.execute();

        // After a fresh login this request carries "Y" and 1; otherwise it carries "N" and null.
        getSpiceManager().execute(new RetrieveLatestSubtopicsRequest(this, withLatest ? "Y" : "N",
                withLatest ? Integer.valueOf(1) : null), new RequestListener<RetrieveLatestSubtopicsResp>() {
            @Override
            public void onRequestSuccess(RetrieveLatestSubtopicsResp result) {
                if (result.result.isSuccess()) {
                    // All subtopics are requested only here, after the latest subtopics succeed,
                    // so the two run in order and their counts are released one after the other.
                    executeRequest(new RetrieveAllSubtopicsRequest(LoginActivity.this));
                    loadLatch.countDown();
                } else {
                    // Resolves to this listener's own onRequestFailure below, not the activity's,
                    // so errorMessage is not set.
                    onRequestFailure((SpiceException) null);
                }
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // Counts down twice: once for this request and once for the all-subtopics request
                // that will now never be sent, so the latch can still reach zero.
                hasError = true;
                loadLatch.countDown();
                loadLatch.countDown();

            }
        });

        // These three run alongside the subtopics chain; each one's handler below counts down
        // once.
        executeRequest(new RetrieveAllSubjectsRequest(this));
        executeRequest(new RetrieveAllTopicsRequest(this));
        executeRequest(new RetrieveAllGradesRequest(this));
    }

    final void openInventory() {
        startActivity(new Intent(this, InventoryHolderActivity.class));
        // finish closes the login screen, so pressing Back in the inventory does not return to it.
        finish();
    }

    @Override
    public void onLoginRequired() {
        CredentialFragment fragment = new CredentialFragment();
        fragment.setListener(this);
        // Added on top of the logo fragment in the same container, not in its place.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    @Override
    public void onLogin(String username, String password) {
        // The overlay stays up until the login response or showLoginFailure hides it.
        progressLayout.setVisibility(View.VISIBLE);
        executeRequest(new LoginUserRequest(this, username, password));
    }

    public void setLoginPending(boolean pending) {
        loginPending = pending;
    }

    @Override
    public void onLoggedIn() {
        // An existing session has no logo to wait for, so the latch expects five counts.
        loadAllData(false);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Only on first creation; after a recreation the fragment manager restores the fragment
        // already there.
        if (savedInstanceState == null) {
            AppLogoFragment fragment = new AppLogoFragment();
            fragment.setListener(this);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    @ResponseHandler
    public void onRequestFailure(SpiceException spiceException) {
        if (spiceException != null) {
            errorMessage = spiceException.toString();
        } else {
            errorMessage = "UNKNOWN";
        }
        hasError = true;
        // Null before any data load starts, for example when the login request itself fails.
        if (loadLatch != null) {
            loadLatch.countDown();
        }

        // A pending login means the login request failed, so the overlay is hidden and a toast
        // shown.
        if (loginPending) {
            showLoginFailure();
        }
    }

    /**
     * Clears loginPending, so later failures do not show the login toast again.
     */
    public void showLoginFailure() {
        progressLayout.setVisibility(View.GONE);
        loginPending = false;
        Toast.makeText(this, getResources().getString(R.string.login_fail), Toast.LENGTH_SHORT).show();
    }

    @ResponseHandler
    public void onRequestSuccess(LoginUserResp result, LoginUserRequest request) {
        progressLayout.setVisibility(View.GONE);
        if (result.result.isSuccess()) {
            // Only the "student" role goes on to the data load; any other role gets the failure
            // toast.
            if (result.result.role.equals("student")) {
                // Called before the logo load, so the latch already exists when the logo callback
                // counts down.
                loadAllData(true);

                // The logo is requested at 215 dp converted to pixels; at 2x density the URL ends
                // with "&s=430".
                int targetSize = UiTools.dpToPx(this, 215);
                String url = result.result.schoollogourl + "&sid="
                        + result.result.uhubsid + "&s=" + targetSize;
                PicassoProvider.getPicasso(this).load(url).into(logoView, new Callback() {
                    @Override
                    public void onSuccess() {

                        // The loaded logo stays on screen for at least 1500 ms before its count is
                        // released, so the inventory cannot open the moment the logo appears.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (loadLatch != null) {
                                    loadLatch.countDown();
                                }
                            }
                        }, 1500);
                    }

                    @Override
                    public void onError() {
                        // A logo that fails to load still releases its count, so the load ends.
                        if (loadLatch != null) {
                            loadLatch.countDown();
                        }
                    }
                });
                // Switches to the loading screen with the school name while the data downloads.
                loadingLayout.setVisibility(View.VISIBLE);
                schoolNameView.setText(result.result.getLocalizedSchoolName(this));
            } else {
                progressLayout.setVisibility(View.GONE);
                Toast.makeText(this, getResources().getString(R.string.login_fail), Toast.LENGTH_SHORT).show();
            }

        } else {
            showLoginFailure();
        }
    }

    /**
     * Each data response counts down once on success; a non-success result goes through
     * onRequestFailure with no exception.
     */
    @ResponseHandler
    public void onRequestSuccess(RetrieveAllGradesResp result) {
        if (result.result.isSuccess()) {
            loadLatch.countDown();
        } else {
            onRequestFailure(null);
        }
    }

    @ResponseHandler
    public void onRequestSuccess(RetrieveAllSubjectsResp result) {
        if (result.result.isSuccess()) {
            loadLatch.countDown();
        } else {
            onRequestFailure(null);
        }

    }

    /**
     * Only reached after the latest-subtopics request succeeded, since that is the only place this
     * request is sent.
     */
    @ResponseHandler
    public void onRequestSuccess(RetrieveAllSubtopicsResp result) {
        if (result.result.isSuccess()) {
            loadLatch.countDown();
        } else {
            onRequestFailure(null);
        }

    }

    @ResponseHandler
    public void onRequestSuccess(RetrieveAllTopicsResp result) {
        if (result.result.isSuccess()) {
            loadLatch.countDown();
        } else {
            onRequestFailure(null);
        }
    }
}

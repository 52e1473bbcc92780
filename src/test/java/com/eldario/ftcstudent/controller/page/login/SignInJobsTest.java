/*
 * Runs the sign-in flow from the login activity. Each test starts the app against a fresh server,
 * then signs in, submits credentials, or destroys the injector and relaunches to imitate an app
 * restart. Assertions check which activity was started next, the synced tables, and the injected
 * User against one built anew from the application, which shows what was stored. Server hooks
 * expire tokens, fail refreshes or revoke refresh tokens to drive each refresh path.
 */
package com.eldario.ftcstudent.controller.page.login;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.activeandroid.query.Select;
import com.eldario.ftcstudent.AppTestSupport;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.page.inventory.InventoryHolderActivity;
import com.eldario.ftcstudent.model.Grade;
import com.eldario.ftcstudent.model.Subject;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.model.Topic;
import com.eldario.ftcstudent.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import roboguice.RoboGuice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J1-J4: sign-in, saved session and token refresh, from the launcher screen against the server
 * replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * Read after startApp so it is the application of the running test.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApp();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /**
     * The User held by the current injector, shared with the running screens. It is re-fetched on
     * each call, so after restart() it is the rebuilt instance.
     */
    User user() {
        return RoboGuice.getInjector(app).getInstance(User.class);
    }

    /** Starts the launcher screen again with a new injector, as after a restart of the app. */
    LoginActivity restart() {
        // Destroying the injector drops the instances it held, so the relaunched screen and user()
        // get new ones built from stored state.
        RoboGuice.destroyInjector(app);
        return AppTestSupport.launch(LoginActivity.class, null);
    }

    static String startedClass(Intent intent) {
        // getComponent() is null for an intent without an explicit component, so this throws in
        // that case.
        return intent.getComponent().getClassName();
    }

    @Test
    public void signInSyncsTheFourTablesAndOpensHome() {
        // signIn returns the intent started after a successful login.
        Intent home = AppTestSupport.signIn();

        assertEquals(InventoryHolderActivity.class.getName(), startedClass(home));
        // These counts match the served data: 3 subjects, 2 grades and 5 topics. Subtopics are
        // only checked to be non-empty.
        assertEquals(3, new Select().from(Subject.class).execute().size());
        assertEquals(2, new Select().from(Grade.class).execute().size());
        assertEquals(5, new Select().from(Topic.class).execute().size());
        assertFalse(new Select().from(Subtopic.class).execute().isEmpty());
        assertTrue(user().isLoggedIn());
    }

    @Test
    public void logoThatFailsToLoadStillEndsOnHome() throws Exception {
        // The data file alone, without the media beside it: the logo answers 404.
        File dir = Files.createTempDirectory("nomedia").toFile();
        Files.copy(new File("stubs/server/data.json").toPath(), new File(dir, "data.json").toPath());
        // Points the server at the copied file, whose directory holds nothing else.
        AppTestSupport.startApp(new File(dir, "data.json").getPath());

        assertEquals(InventoryHolderActivity.class.getName(), startedClass(AppTestSupport.signIn()));
    }

    @Test
    public void wrongPasswordShowsLoginFail() {
        final LoginActivity activity = AppTestSupport.submitCredentials(AppTestSupport.USER, "wrong");
        final String fail = app.getString(R.string.login_fail);

        // Polled because the failed login is answered in the background.
        AppTestSupport.waitFor("login_fail toast", () -> fail.equals(ShadowToast.getTextOfLatestToast()));
        // Null means the failed login started no further activity.
        assertNull(AppTestSupport.nextStarted(activity));
        assertFalse(user().isLoggedIn());
    }

    @Test
    public void emptyFieldKeepsLoginDisabled() {
        final LoginActivity activity = AppTestSupport.launch(LoginActivity.class, null);
        // The form is awaited because the launcher screen first checks for a saved session.
        AppTestSupport.waitFor("credential form", () -> activity.findViewById(R.id.et_username) != null);

        ((android.widget.EditText) activity.findViewById(R.id.et_username)).setText(AppTestSupport.USER);
        // Login stays disabled with only one field filled and is enabled once both are.
        assertFalse(activity.findViewById(R.id.tv_login).isEnabled());
        ((android.widget.EditText) activity.findViewById(R.id.et_password)).setText(AppTestSupport.PASSWORD);
        assertTrue(activity.findViewById(R.id.tv_login).isEnabled());
    }

    /** A text toast with a view, as the platform makes it for the app's target SDK 22 (Robolectric's has none). */
    @Implements(Toast.class)
    public static class ToastWithView extends ShadowToast {
        /**
         * Active only in tests that list this shadow. It builds the toast the Robolectric way and
         * then attaches a TextView, so the toast carries a non-null view.
         */
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = ShadowToast.makeText(context, text, duration);
            toast.setView(new TextView(context));
            return toast;
        }
    }

    @Test
    @Config(shadows = ToastWithView.class)
    public void forgotPasswordShowsItsToast() {
        final LoginActivity activity = AppTestSupport.launch(LoginActivity.class, null);
        AppTestSupport.waitFor("credential form", () -> activity.findViewById(R.id.tv_forgotpassword) != null);

        activity.findViewById(R.id.tv_forgotpassword).performClick();
        assertEquals(app.getString(R.string.forgot_password_description), ShadowToast.getTextOfLatestToast());
        // The click shows only a toast and opens no other screen.
        assertNull(AppTestSupport.nextStarted(activity));
    }

    @Test
    public void savedSessionSkipsCredentials() {
        AppTestSupport.signIn();

        final LoginActivity activity = restart();
        // With a saved session the launcher moves straight on to home.
        AppTestSupport.waitFor("home screen", () -> AppTestSupport.nextStarted(activity) != null);
        assertEquals(InventoryHolderActivity.class.getName(), startedClass(AppTestSupport.nextStarted(activity)));
        // The credential form is never inflated on this path.
        assertNull(activity.findViewById(R.id.et_username));
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() {
        AppTestSupport.signIn();
        String oldToken = user().token;
        String refreshToken = user().refresh_token;
        // After this the server no longer accepts the stored token, so the restarted launcher's
        // first call has to refresh.
        AppTestSupport.server.expireTokens();

        final LoginActivity activity = restart();
        AppTestSupport.waitFor("home screen", () -> AppTestSupport.nextStarted(activity) != null);
        assertEquals(InventoryHolderActivity.class.getName(), startedClass(AppTestSupport.nextStarted(activity)));
        assertNotEquals(oldToken, user().token);
        // The freshly built User must hold the new token, so the refreshed token was written to
        // storage and not only kept in memory.
        assertEquals(user().token, new User(app).token);
        // neither the password of the sign-in nor the refresh token reaches the log
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Every captured log message is scanned, including those from the sign-in before the
            // restart.
            assertFalse(item.msg, item.msg.contains(AppTestSupport.PASSWORD) || item.msg.contains(refreshToken));
        }
    }

    @Test
    public void refreshLostOnTheNetworkEndsTheLoadAndTheNextRefreshRuns() {
        AppTestSupport.signIn();
        AppTestSupport.server.expireTokens();
        // Refresh calls now fail at the network level rather than being refused.
        AppTestSupport.server.failRefreshes(true);
        restart();
        // The failed refresh must end the load with a visible error dialog instead of leaving it
        // waiting.
        AppTestSupport.waitFor("error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());

        AppTestSupport.server.failRefreshes(false);
        // Launched without destroying the injector, so the same User and its stored refresh token
        // are reused for the second refresh.
        final LoginActivity again = AppTestSupport.launch(LoginActivity.class, null);
        AppTestSupport.waitFor("home screen", () -> AppTestSupport.nextStarted(again) != null);
        assertEquals(InventoryHolderActivity.class.getName(), startedClass(AppTestSupport.nextStarted(again)));
    }

    @Test
    public void refusedRefreshLogsOut() {
        AppTestSupport.signIn();
        AppTestSupport.server.expireTokens();
        // The refresh token is now refused outright, unlike the network failure above.
        AppTestSupport.server.revokeRefreshTokens();

        final LoginActivity activity = restart();
        AppTestSupport.waitFor("login screen", () -> AppTestSupport.nextStarted(activity) != null);
        // The launcher restarts itself. Both the injected User and a freshly built one report
        // logged out, so the session was cleared from storage too.
        assertEquals(LoginActivity.class.getName(), startedClass(AppTestSupport.nextStarted(activity)));
        assertFalse(user().isLoggedIn());
        assertFalse(new User(app).isLoggedIn());
    }
}

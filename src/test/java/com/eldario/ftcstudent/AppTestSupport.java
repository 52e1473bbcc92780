/*
 * Test helper that every Robolectric test class starts from. startApp brings up a SchoolServer on
 * one port kept for the whole JVM and redoes the setup Android performs when the app starts.
 * launch records each activity so that stopServer can detach its window afterwards. waitFor drives
 * the main looper in 50 ms slices of its clock while real time passes, so replies from the
 * server's threads and delayed messages both get their chance. The sign-in helpers chain launch,
 * waitFor and the shadow's list of started activities to reach the home screen.
 */
package com.eldario.ftcstudent;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.eldario.ftcstudent.controller.network.FlipTheStudentSpiceService;
import com.eldario.ftcstudent.controller.page.inventory.InventoryHolderActivity;
import com.eldario.ftcstudent.controller.page.login.LoginActivity;
import com.eldario.ftcstudent.server.SchoolServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for tests: the server replacement in-process, the bound spice service, the
 * manifest's permissions, and a main looper run until a condition holds.
 */
public final class AppTestSupport {
    /**
     * The credentials that signIn types; they have to match the student in the data file.
     */
    public static final String USER = "student";
    public static final String PASSWORD = "secret";

    /**
     * The running server, or null after stopServer; tests reach it to change how it answers.
     */
    public static SchoolServer server;

    /** The activities launch() opened since the last stopServer(). */
    private static final List<Activity> launched = new ArrayList<>();

    private AppTestSupport() {
    }

    /**
     * Starts a fresh server from stubs/server/data.json on this JVM's port (chosen once, free) and
     * points ServerConfig ("ftc.server") at it; grants the permissions, creates the content
     * providers and binds the spice service.
     */
    public static SchoolServer startApp() throws IOException {
        return startApp("stubs/server/data.json");
    }

    /** As startApp(), with another data file (its media are read from "media" beside it). */
    public static SchoolServer startApp(String dataFile) throws IOException {
        // The property keeps one port for every test class in the JVM, so the server address the
        // app reads from it stays valid after the first start.
        String url = System.getProperty("ftc.server");
        int port;
        if (url == null) {
            // Port 0 asks the operating system for a free port; the socket closes right away so
            // the server can bind that port.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            System.setProperty("ftc.server", "http://127.0.0.1:" + port);
        } else {
            port = Integer.parseInt(url.substring(url.lastIndexOf(':') + 1));
        }
        // Stops any server left by an earlier test before the same port is bound again.
        stopServer();
        server = new SchoolServer(dataFile, port);
        server.start();
        grantPermissions();
        createProviders();
        bindSpiceService();
        return server;
    }

    /**
     * Stops the server and takes the launched activities' windows off the window manager, so
     * queries a test left running are not laid out in the next one.
     */
    public static void stopServer() {
        // Only windows that are still attached are removed, since a destroyed activity's decor
        // view may already have no parent.
        for (Activity activity : launched) {
            View decor = activity.getWindow().getDecorView();
            if (decor.getParent() != null) {
                activity.getWindowManager().removeViewImmediate(decor);
            }
        }
        launched.clear();
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public static void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // Reads the permissions the manifest requests and grants them all, so runtime
            // permission checks pass.
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            shadowOf(app).grantPermissions(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates the manifest's content providers, as Android does when the app starts. */
    @SuppressWarnings("unchecked")
    public static void createProviders() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                // Each provider is created and registered under its manifest authority, so its
                // content URIs resolve during tests.
                Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name), provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric binds no service by itself: create the spice service and hand its binder to
     * bindService calls for its component, as Android would.
     */
    public static FlipTheStudentSpiceService bindSpiceService() {
        Application app = RuntimeEnvironment.getApplication();
        FlipTheStudentSpiceService service = Robolectric.setupService(FlipTheStudentSpiceService.class);
        ShadowApplication shadowApp = shadowOf(app);
        // Every bind for this component is answered with this one service's binder, so all clients
        // share the instance returned here.
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName(app, FlipTheStudentSpiceService.class),
                service.onBind(new Intent(app, FlipTheStudentSpiceService.class)));
        return service;
    }

    /** Runs the main looper (advancing its clock) until condition holds; fails after 20 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is in wall-clock time: 20 real seconds, however far the looper clock has
        // been advanced by then.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Each pass advances the looper clock by 50 ms, running any delayed messages that fall
            // due, and only then checks the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The real sleep lets threads outside the looper, such as the server's, make
                // progress between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for that long of real time. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // This works because the condition ignores the looper clock: each pass advances the looper
        // by 50 ms and also sleeps 10 ms of real time, so the looper runs far ahead of the
        // wall-clock span.
        waitFor("time", () -> System.currentTimeMillis() > end);
    }

    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        // A null intent lets Robolectric build the default launch intent.
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(activityClass)
                : Robolectric.buildActivity(activityClass, intent);
        // setup takes the activity through create, start, post-create, resume and visible, as a
        // real launch would.
        T activity = controller.setup().get();
        launched.add(activity);
        return activity;
    }

    /** The intent of the next activity started (Robolectric keeps one list for all), or null. */
    public static Intent nextStarted(Activity activity) {
        // Peeks without removing, so repeated calls return the same intent until
        // getNextStartedActivity takes it.
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** Opens the launcher screen and types the credentials into its form, then taps login. */
    public static LoginActivity submitCredentials(String username, String password) {
        final LoginActivity activity = launch(LoginActivity.class, null);
        // The form may appear only after the activity's own startup work, so the test waits for
        // the views instead of reading them at once.
        waitFor("credential form", () -> activity.findViewById(R.id.et_username) != null);
        ((EditText) activity.findViewById(R.id.et_username)).setText(username);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
        return activity;
    }

    /**
     * Signs in as the data file's student through the login screen and waits until it has synced
     * and started the home screen; returns the intent that starts it (taken off the list of
     * started activities, so nextStarted sees only later ones).
     */
    public static Intent signIn() {
        final LoginActivity activity = submitCredentials(USER, PASSWORD);
        waitFor("home screen", () -> nextStarted(activity) != null);
        // Takes the intent off the list, so later nextStarted calls see only newer activities.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Any other first activity fails the sign-in instead of returning the wrong intent.
        if (!InventoryHolderActivity.class.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent);
        }
        return intent;
    }

    /** Recreates a launched activity as Android does on rotation, and returns the new one. */
    public static <T extends Activity> T recreate(T activity) {
        // The shadow keeps its controller in a private field named controller, which is read here
        // by reflection. The controller's recreate saves and restores state as a configuration
        // change does.
        ActivityController<T> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        T recreated = controller.recreate().get();
        // The new instance is recorded too, so stopServer also detaches its window.
        launched.add(recreated);
        return recreated;
    }
}

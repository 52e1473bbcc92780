/*
 * Resolves the launcher activity through the package manager instead of naming a class, so
 * whichever activity the manifest declares is the one built and drawn. Native graphics mode makes
 * the decor view draw real pixels into the bitmap. The server is stopped in the finally block even
 * when launching, drawing or saving fails.
 */
package com.eldario.ftcstudent;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (mvn -B test -Dtest=StartApp): the host's part of starting the app. Starts the
 * server replacement, opens the launcher activity named by the manifest, runs it and saves what
 * the screen shows as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppTestSupport.startApp();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
            // Gives the intent an explicit component, so the activity receives the same intent
            // that was resolved.
            launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            // setup() takes the activity through creation, start and resume to a visible state
            // before anything is drawn.
            Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher)
                    .setup().get();
            // Lets background work and the main looper run before capture, so the saved screen
            // shows loaded content rather than the first frame.
            AppTestSupport.runFor(3000);

            View screen = activity.getWindow().getDecorView();
            // Uses the decor view's laid-out size. Bitmap.createBitmap throws if either side is
            // zero.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File file = new File("target", "start-screen.png");
            // Creates target on a first run where the directory does not exist yet.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The quality argument is ignored for lossless PNG.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen of " + info.activityInfo.name + " saved to " + file.getAbsolutePath());
        } finally {
            AppTestSupport.stopServer();
        }
    }
}

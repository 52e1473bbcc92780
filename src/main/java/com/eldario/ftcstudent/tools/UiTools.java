/*
 * Stateless static helpers; every call works only from its arguments. showRetryDialog passes
 * straight through to showNetworkErrorDialog, so the two look and act the same.
 */
package com.eldario.ftcstudent.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Small helpers for screens: network state, sizes, dialogs, the keyboard and the clock.
 */
public class UiTools {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When no network is active this is null, and that counts as unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dpToPx(Context context, int dp) {
        // applyDimension returns a float, and the cast truncates it. For example, 3 dp at density
        // 1.5 gives 4.5, which becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(int dp) {
        // Uses the system display metrics instead of a context's, so no Context is needed.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Wall-clock time, so the value jumps if the device clock is changed.
     */
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * An alert with the message and one button; finishOnClose finishes the activity when the
     * button is pressed.
     */
    public static void showNetworkErrorDialog(final Context context, String message, String button,
                                              final boolean finishOnClose, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The activity is finished only when asked and only when the context is an
                        // Activity. Any other context just gets the dismiss.
                        if (finishOnClose && context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                })
                .show();
    }

    public static void showRetryDialog(Context context, String message, String button,
                                       boolean finishOnClose, boolean cancelable) {
        // Shows the same dialog. Its button only dismisses it, or also finishes the activity.
        showNetworkErrorDialog(context, message, button, finishOnClose, cancelable);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was opened. The view only supplies the window
        // token, so any view in that window works.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int getScreenWidth(WindowManager windowManager) {
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size.x;
    }

    public static int getScreenHeight(WindowManager windowManager) {
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size.y;
    }

    /**
     * The string resource of that name, e.g. "title_1".
     */
    public static String getStringByName(Context context, String name) {
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException.
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}

/*
 * A TextView that shows a minutes-and-seconds countdown for a subtopic using Android's
 * CountDownTimer. startCountdown only builds the timer, so the caller has to fetch it with
 * getCountDownTimer and start it. Each tick formats the time left with the time_left string. When
 * the timer finishes, the registered listener receives the subtopic and the text changes to done.
 */
package com.eldario.ftcstudent.view.page.quiz;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.Subtopic;

public class CountdownView extends TextView {

    CountDownTimer timer = null;
    CountdownFinishListener listener;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * remainingTime is in milliseconds and the timer ticks once a second. Calling this again
     * replaces the stored timer.
     */
    public void startCountdown(final Subtopic subtopic, int remainingTime) {
        timer = new CountDownTimer(remainingTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole minutes and leftover seconds: 125000 ms left gives 2 and 5.
                setText(String.format(getResources().getString(
                        R.string.time_left),
                        (int) (millisUntilFinished / 1000 / 60),
                        (int) (millisUntilFinished / 1000 % 60)));
            }

            @Override
            public void onFinish() {
                // The listener is read when the timer finishes, not when the timer is built, so a
                // listener set or removed later still applies.
                if (listener != null) {
                    listener.onFinished(subtopic);
                }
                setText("done");
            }
        };
    }

    public void setOnFinishListener(CountdownFinishListener listener) {
        this.listener = listener;
    }
    /**
     * Clears whatever listener is set. The argument is not compared with it.
     */
    public void removeOnFinishListener(CountdownFinishListener listener) {
        this.listener = null;
    }
    public CountDownTimer getCountDownTimer() {
        return timer;
    }
}

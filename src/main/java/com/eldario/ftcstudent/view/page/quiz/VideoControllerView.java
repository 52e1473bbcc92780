/*
 * Provides a media-control overlay for a VideoView. setAnchorView inflates the control layout and
 * wires its buttons and seek bar to the listener objects. show then adds this view to the bottom
 * of the anchor, starts progress ticks and schedules an auto-hide through the shared handler. The
 * listeners and handler reach back into package-visible fields such as videoView, isShowing and
 * isDragging, which makes those fields shared state. setAnchorView must run before show can
 * display anything, and setMediaPlayer must supply the video before progress, pause or key
 * handling do any work.
 */
package com.eldario.ftcstudent.view.page.quiz;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.eldario.ftcstudent.R;

import java.util.Formatter;
import java.util.Locale;

public class VideoControllerView extends FrameLayout {
    /**
     * Null until setMediaPlayer is called; while it is null, the handler, listeners and update
     * methods return early or skip their work.
     */
    VideoView videoView;
    /**
     * Container the controller is added to and removed from; show and hide do nothing while it is
     * null.
     */
    private ViewGroup anchorView;
    private View controllerView;
    /**
     * True while this view is attached to the anchor; show re-adds the view only when this is
     * false, and the handler stops rescheduling progress when it is false.
     */
    boolean isShowing;
    /**
     * When null, binding hides the fullscreen button; only the String constructor sets it.
     */
    private String fullscreenTag;
    /**
     * Set by SeekListener during a touch drag, so updateProgress returns 0 without touching the
     * bar and the progress loop stops rescheduling.
     */
    boolean isDragging;
    /**
     * Message codes that ControllerHandler switches on.
     */
    static final int    MSG_FADE_OUT = 1;
    static final int    MSG_SHOW_PROGRESS = 2;
    /**
     * Auto-hide delay in milliseconds.
     */
    static final int    DEFAULT_TIMEOUT = 3000;
    private ProgressBar         progressBar;
    private ImageButton         pauseButton;
    private ImageButton         fullscreenButton;
    private TextView            totalTimeLabel;
    TextView                    currentTimeLabel;
    /**
     * Reused by formatTime for every label, which clears the builder before each format.
     */
    StringBuilder               timeBuilder;
    Formatter                   formatter;
    private static final String TAG                 = VideoControllerView.class.getSimpleName();
    /**
     * Read only by updateFullscreen to choose between the contract and expand icons.
     */
    private boolean             isFullscreen = false;
    ControllerListener          controllerListener;
    private Context             context;
    /**
     * Created with the object, so show, hide and the listeners can always post to it.
     */
    Handler                     handler = new ControllerHandler(this);
    private OnClickListener     pauseListener = new PlayPauseListener(this);
    private OnClickListener     fullscreenListener = new FullscreenListener(this);
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekListener(this);
    private OnClickListener rewindListener = new RewindListener(this);
    private OnClickListener forwardListener = new ForwardListener(this);

    public VideoControllerView(Context context) {
        this(context, false);
    }

    /**
     * Inflation constructor; controllerView starts null, so onFinishInflate binds nothing until
     * setAnchorView builds the layout.
     */
    public VideoControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controllerView = null;
        this.context = context;
    }

    public VideoControllerView(Context context, String fullscreenTag) {
        this(context, false);
        this.fullscreenTag = fullscreenTag;
    }

    public VideoControllerView(Context context, boolean useFastForward) {
        super(context);
        this.context = context;
    }

    /**
     * Looks up the controls in the inflated layout, attaches the shared listener instances and
     * creates the time formatter used by formatTime.
     */
    private void bindViews(View v) {
        pauseButton = (ImageButton) v.findViewById(R.id.pause);
        if (pauseButton != null) {
            pauseButton.requestFocus();
            pauseButton.setOnClickListener(pauseListener);
        }
        fullscreenButton = (ImageButton) v.findViewById(R.id.fullscreen);
        if (fullscreenButton != null) {
            fullscreenButton.requestFocus();
            fullscreenButton.setOnClickListener(fullscreenListener);
        }
        if (fullscreenTag == null) {
            fullscreenButton.setVisibility(GONE);
        } else {
            fullscreenButton.setVisibility(VISIBLE);
        }
        progressBar = (ProgressBar) v.findViewById(R.id.mediacontroller_progress);
        if (progressBar != null) {
            if (progressBar instanceof SeekBar) {
                SeekBar seeker = (SeekBar) progressBar;
                seeker.setOnSeekBarChangeListener(seekListener);
            }
            // A 0 to 1000 scale lets updateProgress and SeekListener express position in tenths of
            // a percent.
            progressBar.setMax(1000);
        }
        totalTimeLabel = (TextView) v.findViewById(R.id.time);
        currentTimeLabel = (TextView) v.findViewById(R.id.time_current);
        timeBuilder = new StringBuilder();
        formatter = new Formatter(timeBuilder, Locale.getDefault());
    }

    /**
     * Set the view that acts as the anchor for the control view.
     *
     * @param view - The View to which to anchor the controller when it is visible.
     */
    public void setAnchorView(ViewGroup view) {
        anchorView = view;
        FrameLayout.LayoutParams controlParams = new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // Clears any earlier controller layout, so repeated calls leave exactly one inflated copy.
        removeAllViews();
        View controlView = makeControllerView();
        addView(controlView, controlParams);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds and drops the hour field when it is
     * zero; 3725000 gives 1:02:05 and 65000 gives 01:05.
     */
    final String formatTime(int position) {
        int seconds = (position / 1000) % 60;
        int minutes = (position / 1000 / 60) % 60;
        int hours = (position / 1000 / 3600);

        // The Formatter appends to timeBuilder, so without emptying it first the previous label's
        // text would prefix the result.
        timeBuilder.setLength(0);
        return hours > 0 ?
                formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() :
                formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Greys out the pause button when the attached video reports that it cannot pause.
     */
    private void disablePauseIfUnsupported() {
        if (videoView == null) {
            return;
        }
        try {
            if (pauseButton != null && !videoView.canPause()) {
                pauseButton.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {

        }
    }

    /**
     * Update the progress across the SeekBar.
     * @return the computed position of progress across the file being playing
     */
    final int updateProgress() {
        // While dragging, the seek bar holds the user's chosen position, so returning here keeps
        // the tick from overwriting it.
        if (videoView == null || isDragging) {
            return 0;
        }

        int position = videoView.getCurrentPosition();
        int duration = videoView.getDuration();
        if (progressBar != null) {
            // A zero or unknown duration skips the main progress, which avoids dividing by zero.
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                progressBar.setProgress((int) pos);
            }
            int percent = videoView.getBufferPercentage();
            // The buffer percentage of 0 to 100, times 10, matches the bar's scale; 45 percent
            // gives 450.
            progressBar.setSecondaryProgress(percent * 10);
        }
        if (totalTimeLabel != null) {
            totalTimeLabel.setText(formatTime(duration));
        }
        if (currentTimeLabel != null) {
            currentTimeLabel.setText(formatTime(position));
        }
        return position;
    }

    /**
     * Toggles playback based on the video's current state, then refreshes the play/pause icon to
     * match.
     */
    final void doPauseResume() {
        if (videoView == null) {
            return;
        }

        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
        updatePausePlay();
    }

    /**
     * Inflates the controller layout without a parent and keeps it in controllerView, which the
     * icon update methods require to be non-null, then binds its controls.
     */
    protected View makeControllerView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        controllerView = inflater.inflate(R.layout.item_media_controller, null);

        bindViews(controllerView);
        return controllerView;
    }

    /**
     * Attaches the controller to the bottom of the anchor if it is not already showing, refreshes
     * the icons and starts the progress loop. For a nonzero timeout it replaces any pending
     * auto-hide with a new one; a timeout of 0 leaves an earlier pending hide in place.
     */
    public void show(int timeout) {
        if (!isShowing && anchorView != null) {
            updateProgress();
            if (pauseButton != null) {
                pauseButton.requestFocus();
            }
            disablePauseIfUnsupported();

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            anchorView.addView(this, layoutParams);
            isShowing = true;
        }
        updatePausePlay();
        updateFullscreen();

        // cause the progress bar to be updated even if paused
        handler.sendEmptyMessage(MSG_SHOW_PROGRESS);

        Message msg = handler.obtainMessage(MSG_FADE_OUT);
        if (timeout != 0) {
            // Removing first means each call restarts the countdown rather than stacking several
            // hides.
            handler.removeMessages(MSG_FADE_OUT);
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    public void showDefault() {
        show(DEFAULT_TIMEOUT);
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Detaches from the anchor and stops the progress loop; if removal throws
     * IllegalArgumentException, the error is logged and isShowing is still cleared.
     */
    public void hide() {
        if (anchorView == null) {
            return;
        }

        try {
            anchorView.removeView(this);
            handler.removeMessages(MSG_SHOW_PROGRESS);
        } catch (IllegalArgumentException ex) {
            Log.w("MediaController", "already removed");
        }
        isShowing = false;
    }

    /**
     * Routes hardware keys. Play/pause-type keys toggle playback, and the dedicated play and
     * pause/stop keys act only when the state differs. Volume keys pass through, back and menu
     * hide the controller, and any other key shows the controller before normal dispatch. Only the
     * first down event, with no repeat, triggers an action, but the handled keys are still
     * consumed on repeats and key-ups.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (videoView == null) {
            // With no video attached, every key is consumed and nothing happens.
            return true;
        }

        boolean handled = true;
        int keyCode = event.getKeyCode();
        final boolean uniqueDown = event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE) {
            if (uniqueDown) {
                doPauseResume();
                show(DEFAULT_TIMEOUT);
                if (pauseButton != null) {
                    pauseButton.requestFocus();
                }
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            if (uniqueDown && !videoView.isPlaying()) {
                videoView.start();
                updatePausePlay();
                show(DEFAULT_TIMEOUT);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            if (uniqueDown && videoView.isPlaying()) {
                videoView.pause();
                updatePausePlay();
                show(DEFAULT_TIMEOUT);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode  == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode  == KeyEvent.KEYCODE_VOLUME_MUTE) {
            return super.dispatchKeyEvent(event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            if (uniqueDown) {
                hide();
            }
            return true;
        }

        show(DEFAULT_TIMEOUT);
        handled = super.dispatchKeyEvent(event);
        return handled;
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise; does nothing until both the
     * layout and the video are set.
     */
    public void updatePausePlay() {
        if (controllerView == null || pauseButton == null || videoView == null) {
            return;
        }

        if (videoView.isPlaying()) {
            pauseButton.setImageResource(R.drawable.btn_player_pause);
        } else {
            pauseButton.setImageResource(R.drawable.btn_player_play);
        }
    }

    public void updateFullscreen() {
        if (controllerView == null || fullscreenButton == null || videoView == null) {
            return;
        }

        if (isFullscreen) {
            fullscreenButton.setImageResource(R.drawable.btn_player_contract);
        } else {
            fullscreenButton.setImageResource(R.drawable.btn_player_expand);
        }
    }

    /**
     * Rebinds the controls only if a controller layout already exists.
     */
    @Override
    public void onFinishInflate () {
        if (controllerView != null) {
            bindViews(controllerView);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        show(DEFAULT_TIMEOUT);
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(DEFAULT_TIMEOUT);
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (pauseButton != null) {
            pauseButton.setEnabled(enabled);
        }
        if (progressBar != null) {
            progressBar.setEnabled(enabled);
        }
        disablePauseIfUnsupported();
        super.setEnabled(enabled);
    }

    /**
     * Set the video view controlled by this controller.
     *
     * @param player The video view to control.
     */
    public void setMediaPlayer(VideoView player) {
        // Updates the icons at once to match the new video's state; they stay unchanged if the
        // layout has not been created yet.
        videoView = player;
        updatePausePlay();
        updateFullscreen();
    }

    /**
     * Set the listener that is notified when the fullscreen button is clicked.
     * @param listener Implementation of ControllerListener.
     */
    public void setVideoControllerViewListener(ControllerListener listener) {
        controllerListener = listener;
    }
}

/*
 * Plays one video full screen from a start offset the caller passes and hands the playback
 * position back when it closes. onPostCreate sets the path, and once the player is prepared it
 * seeks, starts and attaches a VideoControllerView to the anchor frame. Taps on an overlay view
 * toggle that controller. Back, the controller's fullscreen button and playback completion all end
 * through finishWithPosition.
 */
package com.eldario.ftcstudent.controller.page.quiz.inlinecontent;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.page.BaseSpiceActivity;
import com.eldario.ftcstudent.view.page.quiz.ControllerListener;
import com.eldario.ftcstudent.view.page.quiz.VideoControllerView;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_fullscreen_videoinlines_content)
public class FullScreenVideoInlineContentActivity extends BaseSpiceActivity {
    private static String LOG_TAG = FullScreenVideoInlineContentActivity.class.getSimpleName();

    @InjectExtra("videoPath")
    private String videoPath;


    /**
     * Offset in milliseconds to seek to once the player is prepared.
     */
    @InjectExtra("currentPosition")
    int startPosition;

    @InjectView(R.id.vv_fullscreen_videoinline_content)
    VideoView videoView;
    @InjectView(R.id.v_fullscreen_videoinline_content)
    View touchOverlay;
    @InjectView(R.id.fl_fullscreen_videoinline_content_controller_anchor)
    FrameLayout controllerAnchor;

    /**
     * Returns the playback position in milliseconds as "currentPosition" with RESULT_OK, so the
     * caller can resume at the same point.
     */
    final void finishWithPosition(){
        Intent data = new Intent();
        data.putExtra("currentPosition", videoView.getCurrentPosition());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Pausing first stops playback before the position is read and the activity finishes.
        videoView.pause();
        finishWithPosition();
    }
    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        videoView.setVideoPath(videoPath);

        final VideoControllerView controller = new VideoControllerView(FullScreenVideoInlineContentActivity.this, videoPath);

        // Seeking and starting wait for preparation, and the controller is bound to the view and
        // anchored only then.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.seekTo(startPosition);
                videoView.start();
                controller.setMediaPlayer(videoView);
                controller.setAnchorView(controllerAnchor);
                controller.showDefault();
            }
        });
        // A transparent overlay takes the taps, so the controller is toggled rather than the video
        // view handling them.
        touchOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller.isShowing()) {
                    controller.hide();
                } else {
                    controller.showDefault();
                }
            }
        });
        controller.setVideoControllerViewListener(new ControllerListener() {
            @Override
            public void onFullscreenClick() {
                videoView.pause();
                finishWithPosition();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finishWithPosition();
            }
        });
    }
}

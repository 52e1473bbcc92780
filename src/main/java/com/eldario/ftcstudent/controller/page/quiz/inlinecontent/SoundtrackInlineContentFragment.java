/*
 * Plays one media track, taken from the first content item, through a VideoView, with a controller
 * bar shown over an anchor view. onViewCreated reads the list from the arguments and hands it to
 * bindContents, which sets the path and installs a prepared listener. Once the player is prepared,
 * the controller is attached and shown for the track's full length. Tapping the audio icon brings
 * the bar back if it is hidden.
 */
package com.eldario.ftcstudent.controller.page.quiz.inlinecontent;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.google.inject.Inject;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.DetailsContent;
import com.eldario.ftcstudent.model.User;
import com.eldario.ftcstudent.view.page.quiz.VideoControllerView;

import java.util.List;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

public class SoundtrackInlineContentFragment extends RoboFragment implements View.OnClickListener,DetailsContentListener {


    private static String TAG = "SoundtrackInlineContentFrag";
    @InjectView(R.id.vv_soundtrack_inline_content)
    VideoView videoView;
    @InjectView(R.id.fl_soundtrack_inline_content_controller_anchor)
    FrameLayout controllerAnchor;

    @InjectView(R.id.v_audio_icon)
    View audioIcon;

    private List<DetailsContent> contents;

    @Inject
    User user;

    VideoControllerView mediaController;

    /**
     * How long the controller stays up when shown, in milliseconds. It is 5000 until preparation
     * replaces it with the track's duration.
     */
    int controllerTimeout = 5000;

    public static SoundtrackInlineContentFragment newInstance(List<DetailsContent> contents)
    {
        SoundtrackInlineContentFragment fragment = new SoundtrackInlineContentFragment();
        fragment.contents = contents;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.fragment_soundtrack_inline_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the list given to newInstance with the one stored in the arguments under
        // InlineContentFragments.CONTENTS, so the arguments must be set before the view is
        // created.
        contents = getArguments().getParcelableArrayList(InlineContentFragments.CONTENTS);
        bindContents(contents);
    }

    @Override
    public void bindContents(List<DetailsContent> contents) {
        // Only the first content is used, and an empty list throws here.
        String path = InlineContentFragments.withSid(contents.get(0).contenturl, user.uhubsid);
        // Every space becomes '+', so "my song.mp3" turns into "my+song.mp3".
        path = path.replace(" ","+");
        videoView.setVideoPath(path);
        mediaController = new VideoControllerView(getActivity());

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

                // The controller is wired to the view only here, after preparation, once the
                // player can report its duration and position.
                mediaController.setMediaPlayer(videoView);
                mediaController.setAnchorView(controllerAnchor);
                // For a 3-minute track, getDuration returns 180000, so the bar stays up for the
                // whole track instead of 5 seconds.
                controllerTimeout = mediaPlayer.getDuration();
                mediaController.show(controllerTimeout);

            }

        });

        audioIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(mediaController!=null) {

            // A tap while the bar is already visible does nothing.
            if (!mediaController.isShowing()) {
                mediaController.show(controllerTimeout);
            }

        }
    }
}

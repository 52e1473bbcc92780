/*
 * Cues a YouTube video named by the first content item inside the YouTube player fragment. The
 * list comes only from newInstance. onViewCreated starts player initialization through
 * bindContents. On success, the fragment attaches its two listener fields and cues the video id
 * cut from the link; on failure, it shows two long toasts.
 */
package com.eldario.ftcstudent.controller.page.quiz.inlinecontent;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.eldario.ftcstudent.model.DetailsContent;

import java.util.List;

public class YoutubeInlineContentFragment extends YouTubePlayerSupportFragment implements YouTubePlayer.OnInitializedListener,DetailsContentListener {

    /**
     * The key passed to initialize when the player is set up.
     */
    private static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
    private static String TAG = "YoutubeInlineContentFrag";

    /**
     * Set only by newInstance and read in onInitializationSuccess, so it must hold at least one
     * item by then. Unlike the other inline fragments, this one never reads the arguments.
     */
    private List<DetailsContent> contents;

    public static YoutubeInlineContentFragment newInstance(List<DetailsContent> contents)
    {
        YoutubeInlineContentFragment fragment = new YoutubeInlineContentFragment();
        fragment.contents = contents;
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Initialization starts once the view exists, and the player reports back through
        // onInitializationSuccess or onInitializationFailure.
        bindContents(contents);
    }

    @Override
    public void bindContents(List<DetailsContent> contents) {
        // The argument is ignored. The field contents is read later, in onInitializationSuccess.
        initialize(API_KEY,this);

    }


    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer,
                                        boolean restore) {
        // Both listener fields are initialized when the fragment is constructed, so they are
        // non-null here; all their methods are empty.
        youTubePlayer.setPlayerStateChangeListener(stateListener);
        youTubePlayer.setPlaybackEventListener(playbackListener);
        // When restore is true, the player has brought back its own state, so the video isn't cued
        // again.
        if (!restore) {
            // cueVideo loads the video without playing it. "embed/" is 6 characters long, so
            // ".../embed/abc123" gives "abc123". With no "embed/", the index is -1 and the id
            // becomes the link from its sixth character on.
            String youtubeLink = contents.get(0).cstoragepath;

            // the video id follows the "embed/" part of the link
            youTubePlayer.cueVideo(youtubeLink.substring(youtubeLink.lastIndexOf("embed/") + 6));
        }

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Both toasts are long and queued one after the other, so the second appears once the
        // first is gone.
        Toast.makeText(getActivity(), "Failured to Initialize!",Toast.LENGTH_LONG).show();
        Toast.makeText(getActivity(), "Please update your Youtube App",Toast.LENGTH_LONG).show();
    }

    private YouTubePlayer.PlaybackEventListener playbackListener = new YouTubePlayer.PlaybackEventListener() {

        @Override
        public void onBuffering(boolean value) {

        }

        @Override
        public void onSeekTo(int value) {

        }

        @Override
        public void onPlaying() {

        }

        @Override
        public void onPaused() {

        }

        @Override
        public void onStopped() {

        }

    };
    private YouTubePlayer.PlayerStateChangeListener stateListener = new YouTubePlayer.PlayerStateChangeListener() {

        @Override
        public void onVideoEnded() {

        }

        @Override
        public void onVideoStarted() {

        }

        @Override
        public void onAdStarted() {

        }

        @Override
        public void onLoading() {

        }

        @Override
        public void onError(YouTubePlayer.ErrorReason reason) {

        }

        @Override
        public void onLoaded(String value) {

        }
    };
}

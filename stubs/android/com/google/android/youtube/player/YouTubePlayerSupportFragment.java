// A stand-in for the YouTube Android Player API: it plays nothing and shows the cued video id.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A fragment whose view is a plain text naming the cued video. Once both its view exists and
 * initialize has been called, the listener gets onInitializationSuccess, once per view.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private TextView textView;
    private YouTubePlayer.OnInitializedListener listener;
    private boolean initialized;

    private final YouTubePlayer player = new YouTubePlayer() {
        // Nothing plays, so the listeners are never called.
        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
        }

        @Override
        public void cueVideo(String videoId) {
            textView.setText("YouTube video cued: " + videoId);
        }
    };

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.listener = listener;
        deliver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        textView = new TextView(inflater.getContext());
        textView.setText("No YouTube video cued");
        initialized = false;
        return textView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deliver();
    }

    private void deliver() {
        if (listener != null && textView != null && !initialized) {
            initialized = true;
            listener.onInitializationSuccess(this, player, false);
        }
    }
}

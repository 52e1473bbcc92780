package com.eldario.ftcstudent.controller.page.quiz.inlinecontent;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.youtube.player.c_2;
import com.google.android.youtube.player.f;
import com.google.android.youtube.player.i;
import com.google.android.youtube.player.j;
import com.google.android.youtube.player.k;
import com.google.android.youtube.player.n;
import com.google.android.youtube.player.q;
import com.eldario.ftcstudent.model.DetailsContent;

import java.util.List;

/**
 * Plays the first content's cstoragepath link. The list comes only from newInstance.
 */
public class YoutubeInlineContentFragment extends q implements i,DetailsContentListener {

    private static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
    private static String TAG = "YoutubeInlineContentFrag";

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
        bindContents(contents);
    }

    @Override
    public void bindContents(List<DetailsContent> contents) {
        // The argument is ignored. The field contents is read later, in the a override that takes
        // the restore flag.
        a(API_KEY,this);

    }


    @Override
    public void a(n provider, f youTubePlayer,
                                        boolean restore) {
        youTubePlayer.a(stateListener);
        youTubePlayer.a(playbackListener);
        // When restore is true, no video id is passed.
        if (!restore) {
            // For example, ".../embed/abc123" yields "abc123", and ".../embed/abc?x=1" keeps
            // "?x=1". Without "embed/", lastIndexOf returns -1 and the first five characters are
            // dropped.
            String youtubeLink = contents.get(0).cstoragepath;

            // the video id follows the "embed/" part of the link
            youTubePlayer.a(youtubeLink.substring(youtubeLink.lastIndexOf("embed/") + 6));
        }

    }

    @Override
    public void a(n provider, c_2 result) {
        // Both toasts are queued and shown one after the other.
        Toast.makeText(getActivity(), "Failured to Initialize!",Toast.LENGTH_LONG).show();
        Toast.makeText(getActivity(), "Please update your Youtube App",Toast.LENGTH_LONG).show();
    }

    private j playbackListener = new j() {

        @Override
        public void a(boolean value) {

        }

        @Override
        public void a(int value) {

        }

        @Override
        public void a() {

        }

        @Override
        public void b() {

        }

        @Override
        public void c() {

        }

    };
    private k stateListener = new k() {

        @Override
        public void d() {

        }

        @Override
        public void c() {

        }

        @Override
        public void b() {

        }

        @Override
        public void a() {

        }

        @Override
        public void a(com.google.android.youtube.player.g reason) {

        }

        @Override
        public void a(String value) {

        }
    };
}

/*
 * Shows one video, from the first content item, behind a thumbnail and toggles the player between
 * inline and full screen. onViewCreated reads the list from the arguments and calls bindContents.
 * bindContents loads the thumbnail, sets the video URI without autoplay, and registers this
 * fragment as the prepared listener and the full-screen click handler. Until onPrepared runs, the
 * progress bar shows and the thumbnail ignores taps. After that, a tap on the thumbnail or on the
 * full-screen button hides the thumbnail and flips full screen.
 */
package com.eldario.ftcstudent.controller.page.quiz.inlinecontent;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.github.rtoshiro.view.video.FullscreenVideoLayout;
import com.google.inject.Inject;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.PicassoProvider;
import com.eldario.ftcstudent.controller.page.quiz.DetailActivity;
import com.eldario.ftcstudent.model.DetailsContent;
import com.eldario.ftcstudent.model.User;
import com.eldario.ftcstudent.tools.UiTools;

import java.io.IOException;
import java.util.List;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

public class VideoInlineContentFragment extends RoboFragment implements android.media.MediaPlayer.OnPreparedListener, View.OnClickListener,DetailsContentListener {


    private static String TAG = "VideoInlineContentFrag";
    @InjectView(R.id.fvl_videoinline_content)
    public FullscreenVideoLayout videoLayout;
    @InjectView(R.id.rl_videoinline_thumbnail)
    RelativeLayout thumbnailLayout;
    @InjectView(R.id.iv_videoinline_thumbnail)
    ImageView thumbnailView;
    @InjectView(R.id.iv_videoinline_thumbnail_play)
    ImageView playButton;

    @InjectView(R.id.pb_videoinline_thumbnail)
    ProgressBar progressBar;


    /**
     * Holds the last video URL built by bindContents, including the sid parameter.
     */
    public String videoUrl;
    private List<DetailsContent> contents;
    @Inject
    User user;

    public static VideoInlineContentFragment newInstance(List<DetailsContent> contents)
    {
        VideoInlineContentFragment fragment = new VideoInlineContentFragment();
        fragment.contents = contents;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.fragment_video_inline_content, container, false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must hold the list under InlineContentFragments.CONTENTS before the view
        // is created; the list from newInstance is replaced here.
        contents = getArguments().getParcelableArrayList(InlineContentFragments.CONTENTS);
        bindContents(contents);
    }

    @Override
    public void bindContents(List<DetailsContent> contents) {
        videoLayout.setActivity(getActivity());
        videoLayout.setShouldAutoplay(false);
        // The thumbnail size asked of the server: 408 dp converted to pixels for this screen, sent
        // as the s parameter.
        int imageSize = UiTools.dpToPx(getActivity(),408);
        // The sid and size are joined with '&' when the URL already has a query, and with '?'
        // otherwise. So ".../t.jpg" becomes ".../t.jpg?sid=X&s=N", and ".../t.jpg?v=2" becomes
        // ".../t.jpg?v=2&sid=X&s=N". The test reads the parameter and the branches read the field;
        // both are the same list when called from onViewCreated.
        PicassoProvider.getPicasso(getActivity()).load(contents.get(0).thumbnailurl.contains("?")?this.contents.get(0).thumbnailurl+"&sid="+user.uhubsid+"&s="+imageSize:this.contents.get(0).thumbnailurl+"?sid="+user.uhubsid+"&s="+imageSize).into(thumbnailView);
        videoUrl = InlineContentFragments.withSid(contents.get(0).contenturl, user.uhubsid);
        Uri uri = Uri.parse(videoUrl);
        try {
            videoLayout.setVideoURI(uri);
            // If setVideoURI throws, this listener and the full-screen click below are never set.
            // The thumbnail then takes no taps, and the progress bar keeps showing.
            videoLayout.setOnPreparedListener(this);
            videoLayout.findViewById(R.id.vcv_img_fullscreen).setOnClickListener(this);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The thumbnail accepts taps only from here on, so full screen can't be entered before the
        // video is ready.
        thumbnailView.setOnClickListener(this);
        playButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Nothing makes the thumbnail visible again, so after the first tap the player stays
        // uncovered.
        thumbnailLayout.setVisibility(View.GONE);
        // The thumbnail and the player's own full-screen button both land here. The block area
        // covers the page exactly while the video is full screen; the host must be a
        // DetailActivity, whose onBackPressed hides it too.
        videoLayout.setFullscreen(!videoLayout.isFullscreen());
        ((DetailActivity) getActivity()).blockArea.setVisibility(videoLayout.isFullscreen() ? View.VISIBLE : View.GONE);
    }
    public static final int REQUEST_CODE=1234;
}

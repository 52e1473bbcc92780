package com.eldario.ftcstudent.controller.page.quiz.inlinecontent;

import android.support.v4.app.Fragment;

import com.eldario.ftcstudent.model.DetailsContent;

import java.util.List;

/**
 * Holds the last created fragment and its type in static fields, which are shared across the whole
 * process.
 */
public class InlineContentFragments {
    private static String contentType;
    private static Fragment currentFragment;

    public static String getContentType() {
        return contentType;
    }
    public static Fragment getCurrentFragment() {
        return currentFragment;
    }


    /**
     * Only the first item decides the type, so an empty list or a null itemtype throws. Matching
     * is case-sensitive, and any unmatched type gets the general fragment.
     */
    public static Fragment createFragment(List<DetailsContent> detailsContents) {
        contentType = detailsContents.get(0).itemtype;

        Fragment fragment;
        switch (contentType) {
            case "VIDEO":
                fragment = VideoInlineContentFragment.newInstance(detailsContents);
                break;

            case "AUDIO":
                fragment = SoundtrackInlineContentFragment.newInstance(detailsContents);
                break;

            case "PHOTO":
                fragment = PhotosInlineContentFragment.newInstance(detailsContents);
                break;

            case "youtube":
                fragment=YoutubeInlineContentFragment.newInstance(detailsContents);
                break;
            default:
                fragment = GeneralInlineContentFragment.newInstance(detailsContents);
                break;
        }
        currentFragment=fragment;
        return fragment;
    }
}

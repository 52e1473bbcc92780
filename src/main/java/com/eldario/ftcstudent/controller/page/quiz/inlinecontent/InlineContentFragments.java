package com.eldario.ftcstudent.controller.page.quiz.inlinecontent;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.eldario.ftcstudent.model.DetailsContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the last created fragment and its type in static fields, which are shared across the whole
 * process.
 */
public class InlineContentFragments {
    /** The arguments key of the content list, read back by a fragment that the system re-creates. */
    static final String CONTENTS = "contents";

    /** Joins the session id to a content URL: with "&" when the URL already has a query, else with "?". */
    static String withSid(String url, String sid) {
        return url + (url.contains("?") ? "&sid=" : "?sid=") + sid;
    }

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
        // The list goes into the arguments too, so a fragment that the system re-creates gets it back.
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList(CONTENTS, new ArrayList<>(detailsContents));
        fragment.setArguments(arguments);
        currentFragment=fragment;
        return fragment;
    }
}

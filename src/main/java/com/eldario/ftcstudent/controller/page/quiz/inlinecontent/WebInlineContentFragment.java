/*
 * Shows inline web content: newInstance stores the content list, onCreateView inflates the WebView
 * layout, and once the view has been injected, bindContents loads the first item into it.
 */
package com.eldario.ftcstudent.controller.page.quiz.inlinecontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.DetailsContent;

import java.util.List;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

/**
 * Loads the first content's cstoragepath into a WebView. Any further items are ignored.
 */
public class WebInlineContentFragment extends RoboFragment implements DetailsContentListener {


    private static String TAG = "GeneralInlineContentFrag";
    @InjectView(R.id.wb_generate_inline_content)
    WebView webView;

    private List<DetailsContent> contents;

    /**
     * The list is held in a plain field, not in the fragment arguments.
     */
    public static WebInlineContentFragment newInstance(List<DetailsContent> contents)
    {
        WebInlineContentFragment fragment = new WebInlineContentFragment();
        fragment.contents = contents;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container here; the fragment manager attaches the returned
        // view.
        return  inflater.inflate(R.layout.fragment_web_inline_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow super so that webView has been injected.
        bindContents(contents);
    }

    /**
     * Can also be called later through DetailsContentListener to show another list in the same
     * WebView.
     */
    @Override
    public void bindContents(List<DetailsContent> contents) {
        // Uses cstoragepath rather than contenturl, and adds no sid. An empty list throws here.
        webView.loadUrl(contents.get(0).cstoragepath);
    }
}

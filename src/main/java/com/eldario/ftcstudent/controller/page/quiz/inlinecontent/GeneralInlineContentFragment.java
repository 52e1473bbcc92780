/*
 * Default fragment that the content factory uses for item types it has no dedicated fragment for;
 * only the first item of the content list is used. bindContents shows either a YouTube thumbnail
 * or a generic tappable panel. onClick checks the network and then either opens the link with
 * ACTION_VIEW or calls startDownload, which enqueues a DownloadManager request and records its id
 * and local path. The receiver registered in onResume and removed in onPause waits for that id,
 * checks the status and opens the saved file with a MIME type from getMimeType.
 */
package com.eldario.ftcstudent.controller.page.quiz.inlinecontent;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.inject.Inject;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.PicassoProvider;
import com.eldario.ftcstudent.model.DetailsContent;
import com.eldario.ftcstudent.model.User;
import com.eldario.ftcstudent.tools.UiTools;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

public class GeneralInlineContentFragment extends RoboFragment implements View.OnClickListener, DetailsContentListener {
    private static String LOG_TAG = "GeneralInlineContentFrag";

    @InjectView(R.id.iv_general_inline_background)
    ImageView backgroundImage;
    @InjectView(R.id.ll_general_inline_content)
    LinearLayout contentLayout;

    @InjectView(R.id.rl_generalinline_progress)
    RelativeLayout progressLayout;

    DownloadManager downloadManager;
    /**
     * Id of the download this fragment enqueued; -1 until startDownload runs.
     */
    long downloadId = -1;

    /**
     * One intent shared by link opening and file opening; its data is replaced before each start.
     */
    Intent viewIntent = new Intent(Intent.ACTION_VIEW);

    String localFilePath;
    boolean downloadFinished = false;

    /**
     * Set by newInstance and replaced in onViewCreated from the arguments.
     */
    private List<DetailsContent> contents;

    @Inject
    User user;

    public static GeneralInlineContentFragment newInstance(List<DetailsContent> contents) {
        GeneralInlineContentFragment fragment = new GeneralInlineContentFragment();
        fragment.contents = contents;
        return fragment;
    }

    private String getMimeType(String url) {
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"));
        }
        if (url.lastIndexOf(".") == -1) {
            return null;
        } else {

            String ext = url.toLowerCase().substring(url.lastIndexOf("."));
            if (ext.indexOf("%") > -1) {
                ext = ext.substring(0, ext.indexOf("%"));
            }
            if (ext.indexOf("/") > -1) {
                ext = ext.substring(0, ext.indexOf("/"));
            }

            String type = "application/*";
            if (ext.contains("doc") || ext.contains(".docx")) {
                // Word document
                type = "application/msword";
            } else if (ext.contains(".pdf")) {
                // PDF file
                type = "application/pdf";
            } else if (ext.contains("ppt") || ext.contains(".pptx")) {
                // Powerpoint file
                type = "application/vnd.ms-powerpoint";
            } else if (ext.contains(".xls") || ext.contains(".xlsx")) {
                // Excel file
                type = "application/vnd.ms-excel";
            }
            return type;
        }

    }

    private void startDownload() {
        progressLayout.setVisibility(View.VISIBLE);

        // The file name is the part after the encoded "/content/" marker. For
        // "...%2Fcontent%2Fnotes.pdf" tempName is "notes.pdf" and only its last-dot extension
        // ".pdf" is kept. The time in milliseconds prefixes it, so repeated downloads get
        // different names.
        int markerLength = "%2Fcontent%2F".length();
        String downloadURL = InlineContentFragments.withSid(contents.get(0).contenturl, user.uhubsid);

        int nameIndex = contents.get(0).contenturl.indexOf("%2Fcontent%2F");
        String tempName = contents.get(0).contenturl.substring(nameIndex + markerLength);
        String extension = tempName.substring(tempName.lastIndexOf("."));
        String fileName = Calendar.getInstance().getTimeInMillis() + extension;
        // Must name the same file the request writes into the "Flipped" folder of the public
        // Downloads directory (Android takes only its standard directories), because the receiver
        // opens it from this path.
        localFilePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Flipped/" + fileName).getPath();


        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadURL));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Flipped/" + fileName);
        request.setVisibleInDownloadsUi(false);

        // The returned id is what the completion receiver compares against.
        downloadId = downloadManager.enqueue(request);

    }


    @Override
    public void bindContents(List<DetailsContent> contents) {
        // Uppercase "YOUTUBE" items reach this fragment through the factory's default case,
        // because the factory sends only lowercase "youtube" to the YouTube fragment. They show
        // the thumbnail, and a tap opens the link.
        if (contents.get(0).itemtype.equals("YOUTUBE")) { // show the thumbnail
            PicassoProvider.getPicasso(getActivity()).load(contents.get(0).thumbnailurl).into(backgroundImage);
            backgroundImage.setOnClickListener(this);
            backgroundImage.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);

        } else { // default view
            backgroundImage.setVisibility(View.GONE);
            this.contentLayout.setOnClickListener(this);
            contentLayout.setVisibility(View.VISIBLE);


        }
    }

    @Override
    public void onClick(View v) {
        if (UiTools.isNetworkAvailable(getActivity())) {
            // YouTube and hyperlink items open their storage path in an outside viewer; every
            // other type is downloaded first. A missing handler or bad URI shows the retry toast.
            if ((contents.get(0).itemtype.equals("YOUTUBE")) || (contents.get(0).itemtype.equals("HYPERLINK"))) {

                try {
                    viewIntent.setData(Uri.parse(contents.get(0).cstoragepath));
                    startActivity(viewIntent);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.retry_dialog_msg), Toast.LENGTH_SHORT).show();
                }


            } else {

                startDownload();
            }

        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.retry_dialog_msg), Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_general_inline_content, container, false);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. A completion broadcast that arrives while
        // paused is not received.
        if (downloadReceiver != null) {
            getActivity().unregisterReceiver(downloadReceiver);
        }
    }




    @Override
    public void onResume() {
        super.onResume();
        // The download manager and receiver are rebuilt on each resume, and the receiver is
        // registered again.
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                    query.setFilterById(completeDownloadId);
                    // Broadcasts for other downloads are ignored, so only this fragment's request
                    // is handled.
                    if (downloadId == completeDownloadId) {
                        Cursor c = downloadManager.query(query);

                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            // Only a successful or failed status hides the progress panel. A still
                            // pending or running status leaves it visible.
                            if (DownloadManager.STATUS_SUCCESSFUL ==
                                    c.getInt(columnIndex)) {
                                downloadFinished = true;

                                File thisFile = new File(localFilePath);
                                // The file is checked at the path computed in startDownload, which
                                // must match the request's destination.
                                if (thisFile.exists()) {

                                    // The download's content URI, which the viewer is allowed to
                                    // read; current Android refuses or cannot read a file URI.
                                    viewIntent.setDataAndType(downloadManager.getUriForDownloadedFile(downloadId), getMimeType(localFilePath));
                                    // Lets the outside viewer read the content URI.
                                    viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                    try {
                                        startActivity(viewIntent);
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(getActivity(), getActivity().getString(R.string.retry_dialog_msg), Toast.LENGTH_SHORT).show();
                                    }

                                    progressLayout.setVisibility(View.GONE);
                                } else {
                                    Toast.makeText(getActivity(), getActivity().getString(R.string.retry_dialog_msg), Toast.LENGTH_SHORT).show();
                                    progressLayout.setVisibility(View.GONE);
                                }

                            } else if (DownloadManager.STATUS_FAILED == c.getInt(columnIndex)) {

                                Toast.makeText(getActivity(), getActivity().getString(R.string.retry_dialog_msg), Toast.LENGTH_SHORT).show();
                                progressLayout.setVisibility(View.GONE);

                            }
                        }
                        // The cursor is closed whether or not a row was found.
                        c.close();

                    }

                }
            }
        };
        IntentFilter completeFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        getActivity().registerReceiver(downloadReceiver, completeFilter);
    }

    BroadcastReceiver downloadReceiver;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads the list back from the arguments, so a fragment re-created without newInstance
        // still has it.
        contents = getArguments().getParcelableArrayList(InlineContentFragments.CONTENTS);
        bindContents(contents);
    }
}

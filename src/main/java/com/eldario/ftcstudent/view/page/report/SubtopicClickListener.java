/*
 * Click handler that opens the detail activity for a row's subtopic, passing the subtopic object
 * as the "subtopic" intent extra.
 */
package com.eldario.ftcstudent.view.page.report;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.eldario.ftcstudent.controller.page.quiz.DetailActivity;
import com.eldario.ftcstudent.model.Subtopic;

class SubtopicClickListener implements View.OnClickListener{
    final ReportListAdapter adapter;
    final Subtopic subtopic;
    SubtopicClickListener(ReportListAdapter adapter, Subtopic subtopic) {
        this.adapter = adapter;
        this.subtopic = subtopic;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The list view's context serves both as the intent's source and, cast to Activity, as the
        // launcher, so the list must be hosted in an Activity context.
        intent.setClass(adapter.listView.getContext(), DetailActivity.class);
        intent.putExtra("subtopic", subtopic);
        ((Activity)adapter.listView.getContext()).startActivity(intent);
    }
}

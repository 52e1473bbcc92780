/*
 * Click handler for a report whose subtopic is no longer found: it shows a short toast with the
 * removed-subtopic message, using the list view's context.
 */
package com.eldario.ftcstudent.view.page.report;

import android.view.View;
import android.widget.Toast;

import com.eldario.ftcstudent.R;

class RemovedSubtopicClickListener implements View.OnClickListener{
    final ReportListAdapter adapter;
    RemovedSubtopicClickListener(ReportListAdapter adapter) { this.adapter = adapter; }
    @Override
    public void onClick(View view) {
        Toast.makeText(adapter.listView.getContext(), adapter.listView.getContext().getString(R.string.subtopic_has_been_removed), Toast.LENGTH_SHORT).show();
    }
}

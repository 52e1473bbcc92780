/*
 * Binds a list of reports to recycler rows. Each row view is created with the query state and
 * bound to its report. The row then gets a click handler chosen by looking up the report's
 * subtopic through a cursor. Found subtopics open their detail screen, and missing ones show a
 * removed notice.
 */
package com.eldario.ftcstudent.view.page.report;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldario.ftcstudent.controller.query.report.ReportQueryBuilder;
import com.eldario.ftcstudent.model.Report;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.view.item.report.ReportListItemView;

import java.util.List;

class ReportListAdapter extends RecyclerView.Adapter {
    private ReportQueryBuilder state;
    private List<Report> reports;

    final ReportListView listView;

    /**
     * The reports list is stored without copying; getItemCount and binding read it directly, so it
     * must be non-null.
     */
    public ReportListAdapter(ReportListView listView, ReportQueryBuilder state, List reports) {
        this.listView = listView;
        this.state = state;
        this.reports = reports;
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Cursor cursor = Subtopic.getCursorById(reports.get(position).subtopicid);
        ((ReportViewHolder) viewHolder).itemView.bind(state, reports.get(position));
        // An empty cursor means no subtopic exists for that id, so the row gets the removed-notice
        // listener instead.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            Subtopic subtopic = new Subtopic();
            subtopic.loadFromCursor(cursor);
            subtopic.loadRelations(cursor);
            ((ReportViewHolder) viewHolder).itemView.setOnClickListener(new SubtopicClickListener(this, subtopic));
        } else {
            ((ReportViewHolder) viewHolder).itemView.setOnClickListener(new RemovedSubtopicClickListener(this));
        }
        // Closed on both branches after the subtopic has been loaded into its own object, which no
        // longer needs the cursor.
        cursor.close();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        ReportListItemView itemView = ReportListItemView.create(listView.getContext(), state);
        itemView.setLayoutParams(layoutParams);
        return new ReportViewHolder(this, itemView);
    }
}

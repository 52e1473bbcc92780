/*
 * Row holder whose itemView field shadows the base one with the report item type, so the adapter
 * can call bind on it directly.
 */
package com.eldario.ftcstudent.view.page.report;

import android.support.v7.widget.RecyclerView;

import com.eldario.ftcstudent.view.item.report.ReportListItemView;

class ReportViewHolder extends RecyclerView.ViewHolder {
    ReportListItemView itemView;
    final ReportListAdapter adapter;
    public ReportViewHolder(ReportListAdapter adapter, ReportListItemView itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
    }
}

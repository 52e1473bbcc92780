/*
 * Holds one subtopic row view for SubtopicCursorAdapter, which binds subtopics into it and sets
 * its click handler.
 */
package com.eldario.ftcstudent.controller.page.inventory;

import android.support.v7.widget.RecyclerView;

import com.eldario.ftcstudent.view.page.handbook.SubtopicItemView;

public class SubtopicViewHolder extends RecyclerView.ViewHolder{
    SubtopicItemView view;
    final SubtopicCursorAdapter adapter;

    public SubtopicViewHolder(SubtopicCursorAdapter adapter,
                              SubtopicItemView view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
    }
}

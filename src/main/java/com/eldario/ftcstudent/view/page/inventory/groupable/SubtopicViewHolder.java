/*
 * Holds a SubtopicItemView together with the adapter that created it, so onBindViewHolder can
 * reach the view directly.
 */
package com.eldario.ftcstudent.view.page.inventory.groupable;

import android.support.v7.widget.RecyclerView;

import com.eldario.ftcstudent.view.item.subtopic.SubtopicItemView;

class SubtopicViewHolder extends RecyclerView.ViewHolder {

    SubtopicItemView subtopicView;
    final SubtopicAdapter adapter;

    public SubtopicViewHolder(SubtopicAdapter adapter, SubtopicItemView subtopicView) {
        super(subtopicView);

        this.adapter = adapter;
        this.subtopicView = subtopicView;
    }
}

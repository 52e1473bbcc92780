package com.eldario.ftcstudent.view.page.inventory.groupable;

import android.support.v7.widget.RecyclerView;

import com.eldario.ftcstudent.view.item.subtopic.SubtopicItemView;

/**
 * Keeps the item view so that onBindViewHolder can rebind it without looking it up again.
 */
class SubtopicViewHolder extends RecyclerView.ViewHolder {

    SubtopicItemView groupView;
    final SubtopicAdapter adapter;

    public SubtopicViewHolder(SubtopicAdapter adapter, SubtopicItemView groupView) {
        super(groupView);

        this.adapter = adapter;
        this.groupView = groupView;
    }
}

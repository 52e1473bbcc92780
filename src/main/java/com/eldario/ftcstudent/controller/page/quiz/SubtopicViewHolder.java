/*
 * Holds a subtopic row view typed as SubtopicQuizItemView so the adapter can call bind on it
 * without a cast, along with the adapter that created it.
 */
package com.eldario.ftcstudent.controller.page.quiz;

import android.support.v7.widget.RecyclerView;

import com.eldario.ftcstudent.view.item.subtopic.SubtopicQuizItemView;

public class SubtopicViewHolder extends RecyclerView.ViewHolder {
    final SubtopicAdapter adapter;
    SubtopicQuizItemView itemView;

    public SubtopicViewHolder(SubtopicAdapter adapter, SubtopicQuizItemView itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
    }
}

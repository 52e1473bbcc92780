/*
 * Holds one subtopic tile of the grid, keeping its view typed as SubtopicItemView so the adapter
 * can bind it and set its click listener.
 */
package com.eldario.ftcstudent.controller.page.inventory;

import android.support.v7.widget.RecyclerView;

import com.eldario.ftcstudent.view.item.subtopic.SubtopicItemView;

class ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Hides RecyclerView.ViewHolder's own itemView field; both point to the same view.
     */
    SubtopicItemView itemView;
    final SingleGroupAdapter adapter;

    public ItemViewHolder(SingleGroupAdapter adapter, SubtopicItemView itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
    }
}

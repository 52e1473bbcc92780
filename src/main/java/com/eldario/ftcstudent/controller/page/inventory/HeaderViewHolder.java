/*
 * Holds the one header row of the subtopic grid; the adapter builds it once, caches it on the
 * owning fragment and hands the same instance back on later requests.
 */
package com.eldario.ftcstudent.controller.page.inventory;

import android.support.v7.widget.RecyclerView;

import com.eldario.ftcstudent.view.item.subtopic.SubtopicInventoryHeaderView;

class HeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Same object as the holder's itemView, kept with its own type so bind can be called on it
     * without a cast.
     */
    SubtopicInventoryHeaderView headerView;
    final SingleGroupFragment fragment;

    public HeaderViewHolder(SingleGroupFragment fragment, SubtopicInventoryHeaderView itemView) {
        super(itemView);
        this.fragment = fragment;
        headerView = itemView;
    }
}

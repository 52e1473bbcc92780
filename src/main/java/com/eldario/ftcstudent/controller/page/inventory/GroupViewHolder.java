/*
 * Holds one group row for MultipleGroupAdapter: the GroupableView that a group is bound into, plus
 * the adapter that made it.
 */
package com.eldario.ftcstudent.controller.page.inventory;

import android.support.v7.widget.RecyclerView;

import com.eldario.ftcstudent.view.page.inventory.groupable.GroupableView;

class GroupViewHolder extends RecyclerView.ViewHolder {
    GroupableView groupView;
    final MultipleGroupAdapter adapter;

    public GroupViewHolder(MultipleGroupAdapter adapter,
                           GroupableView view) {
        super(view);
        this.adapter = adapter;
        this.groupView = view;
    }
}

/*
 * Wraps the single sorting header view that MultipleGroupAdapter builds once and caches on the
 * fragment, along with a reference to that fragment.
 */
package com.eldario.ftcstudent.controller.page.inventory;

import android.support.v7.widget.RecyclerView;

import com.eldario.ftcstudent.view.page.inventory.SortingView;

class SortingViewHolder extends RecyclerView.ViewHolder {
    SortingView sortingView;
    final MultipleGroupInventoryFragment fragment;
    public SortingViewHolder(MultipleGroupInventoryFragment fragment,
                             SortingView view) {
        super(view);
        this.fragment = fragment;
        this.sortingView = view;
    }
}

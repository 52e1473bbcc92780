package com.eldario.ftcstudent.view.page.quiz;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Each item gets spacing on its left, right and bottom. Example: spacing 8 leaves exactly 8
 * between neighbouring items.
 */
public class ListSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public ListSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;

        // Add top margin only for the first item to avoid double space between items
        if (parent.getChildPosition(view) == 0) {
            outRect.top = spacing;
        }
    }
}

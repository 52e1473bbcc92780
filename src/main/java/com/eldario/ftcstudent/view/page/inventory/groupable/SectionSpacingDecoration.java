/*
 * Gives each item whose entry in itemTypes is not 1 equal top, left and bottom spacing. Type-1
 * items and positions past the list get no offsets.
 */
package com.eldario.ftcstudent.view.page.inventory.groupable;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public class SectionSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    private List<Integer> itemTypes;

    public SectionSpacingDecoration(int spanCount, int spacing, boolean includeEdge, List<Integer> itemTypes) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.itemTypes = itemTypes;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildPosition(view) < itemTypes.size()) {
            // Example: itemTypes [1, 0] with spacing 8 leaves position 0 flush and gives position
            // 1 insets of 8 on top, left and bottom; the right side stays 0.
            if (itemTypes.get(parent.getChildPosition(view)).intValue() != 1) {
                outRect.top = spacing;
                outRect.left = spacing;
                outRect.bottom = spacing;
            }
        }
    }
}

/*
 * Indents every item by a fixed left offset in pixels and leaves the other sides unchanged.
 */
package com.eldario.ftcstudent.view.page.inventory.groupable;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LeftOffsetDecoration extends RecyclerView.ItemDecoration {

    private int leftOffset;

    public LeftOffsetDecoration(int leftOffset) {
        this.leftOffset = leftOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Both group views pass 16, which spaces the subtopic cards in their horizontal lists.
        outRect.left = leftOffset;
    }
}

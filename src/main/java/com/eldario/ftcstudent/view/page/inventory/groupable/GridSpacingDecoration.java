/*
 * Gives grid cells equal gaps by splitting the spacing across each cell's left and right insets
 * according to its column. Adapter position 0 is treated as a header that only gets top spacing.
 */
package com.eldario.ftcstudent.view.page.inventory.groupable;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Shifting by one makes the first cell after the header column 0; the header itself gets
        // -1.
        int position = parent.getChildAdapterPosition(view) - 1; // item position
        if (position == -1) outRect.top = spacing;
        else {
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Edge mode with spanCount 3 and spacing 12: the columns get left/right insets of
                // 12/4, 8/8 and 4/12, so outer edges and inner gaps (4+8) all equal 12. Integer
                // division truncates.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // The first row gets top spacing and every row gets bottom spacing, so rows sit 12
                // apart and the grid has margins on all sides.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, using the same numbers: 0/8, 4/4 and 8/0, which gives 12-pixel
                // inner gaps and none at the outer edges; only rows after the first get top
                // spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing);
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}

/*
 * Adds spacing to items according to a per-position type list. Type-1 items get only bottom
 * spacing, other types get left and bottom spacing, and positions past the list get none.
 */
package com.eldario.ftcstudent.view.page.inventory.groupable;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public class SearchGridDecoration extends RecyclerView.ItemDecoration {

    private static String SEARCH_GRID_TAG = "SearchGridItemDecoration";

    private int spacing;
    private List<Integer> itemTypes;

    public SearchGridDecoration(int spacing, List<Integer> itemTypes) {
        this.spacing = spacing;
        this.itemTypes = itemTypes;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // itemTypes must be indexed by child position, in the same order as the adapter's items.
        if (parent.getChildPosition(view) < itemTypes.size()) {
            if (itemTypes.get(parent.getChildPosition(view)).intValue() != 1)
                outRect.left = spacing;
            outRect.bottom = spacing;
        }
    }
}

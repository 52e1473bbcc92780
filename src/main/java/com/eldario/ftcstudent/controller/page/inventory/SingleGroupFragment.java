/*
 * Shows the subtopics of one group as a grid. The presenter loads a cursor for the group;
 * onCursorLoaded wraps it in a new SingleGroupAdapter and can restore a saved scroll position, and
 * updateContent asks for a fresh cursor when the groups change. onViewCreated derives the column
 * count from the screen width. A scroll listener saves the scroll position, and it enables
 * pull-to-refresh and shows the outer container only while the first item is fully visible. The
 * presenter, group, container and refresh layout are set only through newInstance; with the plain
 * constructor the presenter stays null and no cursor is loaded.
 */
package com.eldario.ftcstudent.controller.page.inventory;

import android.database.Cursor;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.subtopic.CursorCallback;
import com.eldario.ftcstudent.controller.subtopic.SubtopicQueryBuilder;
import com.eldario.ftcstudent.model.AbsGroupableModel;
import com.eldario.ftcstudent.tools.UiTools;
import com.eldario.ftcstudent.view.page.inventory.DisplayMode;
import com.eldario.ftcstudent.view.page.inventory.DisplayModeListener;
import com.eldario.ftcstudent.view.page.inventory.groupable.GridSpacingDecoration;

import java.util.List;

import roboguice.inject.InjectView;

public class SingleGroupFragment extends AbstractInventoryFragment implements CursorCallback, DisplayModeListener {

    private static String TAG = "SingleGroupInvFrag";
    @InjectView(R.id.rv_singlegroup_subtopic)
    RecyclerView recyclerView;

    SingleGroupAdapter adapter;
    SubtopicQueryBuilder presenter;
    GridLayoutManager layoutManager;

    SwipeRefreshLayout refreshLayout;
    LinearLayout container;

    /**
     * Cached header holder, created by the first adapter and reused by each later one.
     */
    HeaderViewHolder header = null;
    private AbsGroupableModel group;

    /**
     * Set by updateContent; when true, the next loaded cursor scrolls back to scrollPosition and
     * scrollOffset.
     */
    boolean scrollPending = false;

    /**
     * Adapter position of the first visible item, refreshed on every scroll.
     */
    int scrollPosition = 0;

    /**
     * Top edge in pixels of that item within the list; it is negative when the item is partly
     * scrolled off, and it is used as the scroll offset.
     */
    float scrollOffset = 0;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Pull-to-refresh works only while position 0, the header, is fully in view, so a
            // downward swipe in the middle of the list scrolls instead of refreshing.
            refreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }

            // Saved on every scroll, so a reload can return to the same item and pixel offset.
            scrollPosition = layoutManager.findFirstVisibleItemPosition();
            View firstView = layoutManager.findViewByPosition(scrollPosition);
            scrollOffset = firstView.getTop();

        }
    };

    /**
     * The four collaborators are kept in plain fields, not in fragment arguments.
     */
    public static SingleGroupFragment newInstance(SubtopicQueryBuilder presenter, AbsGroupableModel group, LinearLayout container, SwipeRefreshLayout refreshLayout) {
        SingleGroupFragment f = new SingleGroupFragment();
        f.presenter = presenter;
        f.group = group;
        f.container = container;
        f.refreshLayout = refreshLayout;
        return f;
    }

    @Override
    public InventoryState getState() {
        return InventoryState.SINGLE_GROUP;
    }

    @Override
    public void onCursorLoaded(Cursor cursor) {
        // Each cursor gets a new adapter; the header holder cached on this fragment carries over.
        adapter = new SingleGroupAdapter(this, cursor);
        recyclerView.setAdapter(adapter);
        // Restores the saved position only when updateContent asked for it.
        if (scrollPending) {
            layoutManager.scrollToPositionWithOffset(scrollPosition, (int) scrollOffset);
        }
        // The header at position 0 takes every column, so it spans the grid; each tile takes one
        // column.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isHeaderPosition(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        // Cleared after the cursor is applied, so only the load that asked for it restores the
        // position.
        scrollPending = false;
    }

    @Override
    public void onDisplayModeChanged(DisplayMode displayMode) {
        // The host activity is cast to InventoryHolderActivity to receive the loaded groups, so
        // this fragment must live in one.
        presenter.setSortMode(displayMode)
                .loadGroups(getActivity(), (InventoryHolderActivity) getActivity());
    }

    @Override
    public void updateContent(List<AbsGroupableModel> groups, boolean scrollPending) {
        // Only the first group is shown; an empty list throws IndexOutOfBoundsException here.
        this.group = groups.get(0);
        // Until the first adapter exists, the initial load from onViewCreated is still in flight,
        // so no second load starts and scrollPending is not stored.
        if (adapter != null) {
            presenter.loadCursor(getActivity(), this.group, this);
            this.scrollPending = scrollPending;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inventory_single_group, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCursorLoaded uses layoutManager, which is assigned only further down in this method,
        // so the callback must not run before this method returns.
        if (presenter != null) {
            presenter.loadCursor(getActivity(), group, this);
        }

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Example: a 1080 px wide screen at 3x density gives 696 px per column, so 1 column, and
        // the 384 px left over splits into 2 gaps of 192 px. A screen narrower than 232 dp gives 0
        // columns.
        int columnCount = size.x / UiTools.dpToPx(232);
        int spacing = (size.x % UiTools.dpToPx(232) / (columnCount + 1));
        layoutManager = new GridLayoutManager(getActivity(), columnCount);
        recyclerView.addItemDecoration(new GridSpacingDecoration(columnCount, spacing, true));

        recyclerView.setLayoutManager(layoutManager);
        // setOnScrollListener replaces any earlier scroll listener rather than adding another one.
        recyclerView.setOnScrollListener(scrollListener);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


    }
}

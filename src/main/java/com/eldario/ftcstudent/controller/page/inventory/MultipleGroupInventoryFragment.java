/*
 * Shows two or more groups in a vertical RecyclerView with an optional sorting header, and keeps
 * the shared container and refresh view in step with scrolling. newInstance stores the controller,
 * groups and views, and onViewCreated creates MultipleGroupAdapter, which reads groups and
 * sortingHolder straight from this fragment. Choosing a new sort mode reloads groups through the
 * controller. updateContent then swaps in the new list and can restore the scroll position the
 * listener tracked.
 */
package com.eldario.ftcstudent.controller.page.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.subtopic.SubtopicQueryBuilder;
import com.eldario.ftcstudent.model.AbsGroupableModel;
import com.eldario.ftcstudent.view.page.inventory.DisplayMode;
import com.eldario.ftcstudent.view.page.inventory.DisplayModeListener;

import java.util.List;

import roboguice.inject.InjectView;

public class MultipleGroupInventoryFragment extends AbstractInventoryFragment
                                            implements DisplayModeListener
{
    private static String TAG = "MultipleGroupInventoryFragment";

    private SubtopicQueryBuilder controller;
    /**
     * Read directly by MultipleGroupAdapter on every count and bind; updateContent replaces it.
     */
    List<AbsGroupableModel> groups;

    @InjectView(R.id.rv_multiplegroup_flipped)
    RecyclerView recyclerView;

    MultipleGroupAdapter adapter;
    LinearLayoutManager layoutManager;

    LinearLayout container;
    SwipeRefreshLayout swipeRefresh;

    /**
     * Filled lazily by the adapter the first time it creates a header, then reused on later binds.
     */
    SortingViewHolder sortingHolder = null;

    /**
     * Adapter position of the first visible row, recorded on each scroll and restored by
     * updateContent when animate is true.
     */
    public int firstVisiblePosition = 0;
    /**
     * Top of that row in pixels relative to the list; for example, -40 means the row sits 40px
     * above the top edge.
     */
    public float firstVisibleOffset = 0;


    public static MultipleGroupInventoryFragment newInstance(SubtopicQueryBuilder controller,
                                                             List<AbsGroupableModel> groups,
                                                             LinearLayout container,
                                                             SwipeRefreshLayout swipeRefresh)
    {

        MultipleGroupInventoryFragment fragment = new MultipleGroupInventoryFragment();
        fragment.controller = controller;
        fragment.groups = groups;
        fragment.container = container;
        fragment.swipeRefresh = swipeRefresh;
        return fragment;
    }

    @Override
    public InventoryState getState()
    {
        return InventoryState.MULTIPLE_GROUP;
    }

    @Override
    public void onDisplayModeChanged(DisplayMode mode)
    {
        // setSortMode returns the controller, so loadGroups runs with the new mode; the host
        // activity must be an InventoryHolderActivity for the cast.
        controller
                .setSortMode(mode)
                .loadGroups(getActivity(), (InventoryHolderActivity) getActivity());
    }

    @Override
    public void updateContent(List<AbsGroupableModel> groups, boolean animate)
    {
        this.groups = groups;
        // Before onViewCreated the adapter is null, so only the list is stored, and it is read
        // once the adapter exists.
        if (adapter != null){
            // Setting the same adapter again makes RecyclerView discard its current rows and
            // rebind them from the new list.
            recyclerView.setAdapter(adapter);
            if(animate)
                layoutManager.scrollToPositionWithOffset(firstVisiblePosition, (int)firstVisibleOffset);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_inventory_multiple_group, container, false);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Refresh and the container both follow the same test: they are active only while item
            // 0 is fully visible.
            swipeRefresh.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0)
                container.setVisibility(View.VISIBLE);
            else
                container.setVisibility(View.GONE);

            // Unlike the test above, this counts a partly visible row, so the saved offset can be
            // negative.
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            View v = layoutManager.findViewByPosition(firstVisiblePosition);
            firstVisibleOffset = v.getTop();
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        layoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        // The listener uses swipeRefresh and container without checks, so it is attached only when
        // a refresh view was supplied.
        if (swipeRefresh != null)
            recyclerView.setOnScrollListener(scrollListener);

        adapter = new MultipleGroupAdapter(this, controller);
        recyclerView.setAdapter(adapter);
    }
}

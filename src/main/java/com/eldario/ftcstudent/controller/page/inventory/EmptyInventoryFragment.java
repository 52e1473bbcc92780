/*
 * Shows the inventory page used when the query is ready but returned no groups. newInstance hands
 * the page the shared container and pull-to-refresh view. onViewCreated uses them once the
 * injected RecyclerView has a vertical layout manager. A scroll listener then keeps refresh tied
 * to whether the top item is fully shown. The page holds no groups, so updateContent has nothing
 * to change.
 */
package com.eldario.ftcstudent.controller.page.inventory;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.inject.Inject;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.AbsGroupableModel;
import com.eldario.ftcstudent.model.User;

import java.util.List;

import roboguice.inject.InjectView;

public class EmptyInventoryFragment extends AbstractInventoryFragment
{
    private static String TAG = "EmptyInvFrag";
    @InjectView(R.id.rv_emptygroup_flipped)
    RecyclerView recyclerView;
    @Inject
    User user;
    /**
     * Created in onViewCreated; the scroll listener reads it, so the listener must not fire before
     * the view exists.
     */
    LinearLayoutManager layoutManager;

    private LinearLayout container;
    /**
     * Set only by newInstance. The scroll listener is attached only when this is non-null, so
     * onScrolled can use it without a check.
     */
    SwipeRefreshLayout swipeRefresh;

    public static EmptyInventoryFragment newInstance(LinearLayout container, SwipeRefreshLayout swipeRefresh){
        EmptyInventoryFragment fragment = new EmptyInventoryFragment();
        fragment.container = container;
        fragment.swipeRefresh = swipeRefresh;
        return fragment;
    }

    @Override
    public InventoryState getState()
    {
        return InventoryState.EMPTY;
    }

    @Override
    public void updateContent(List<AbsGroupableModel> groups, boolean animate)
    {

    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Refresh stays enabled only while item 0 is fully on screen. Any other result,
            // including -1 when no item is fully visible, disables it.
            swipeRefresh.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition()==0 );
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the parent
        // itself.
        return inflater.inflate(R.layout.fragment_inventory_empty_group, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // The listener dereferences swipeRefresh, so it is attached only when that view was
        // supplied.
        if (swipeRefresh != null)
            recyclerView.setOnScrollListener(scrollListener);
        // This page shows the shared container and enables refresh up front. A page that the
        // system recreated was given neither.
        if (container != null)
            container.setVisibility(View.VISIBLE);
        if (swipeRefresh != null)
            swipeRefresh.setEnabled(true);

    }
}

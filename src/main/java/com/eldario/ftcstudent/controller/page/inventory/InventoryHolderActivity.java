/*
 * Drives the inventory screen. The tab view and filter view report selections, and each one is
 * written into the injected SubtopicQueryBuilder and triggers loadGroups. The results come back
 * through onItemsLoaded, which creates or updates the inventory fragment. A pull-to-refresh starts
 * loadData, which sends five network requests and waits on a shared CountDownLatch in a background
 * task. When the latch opens it re-applies filters and rebuilds the subtopic list inherited from
 * InventoryHolderHandbookDecor. The latch, loadFailed and errorMessage are shared between loadData
 * and the response handlers, so each request must count the latch down exactly once.
 */
package com.eldario.ftcstudent.controller.page.inventory;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.inject.Inject;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.network.RetrieveAllGradesRequest;
import com.eldario.ftcstudent.controller.network.RetrieveAllSubjectsRequest;
import com.eldario.ftcstudent.controller.network.RetrieveAllTopicsRequest;
import com.eldario.ftcstudent.controller.network.RetrieveLatestSubtopicsRequest;
import com.eldario.ftcstudent.controller.network.RetrieveAllSubtopicsRequest;
import com.eldario.ftcstudent.controller.page.ResponseHandler;
import com.eldario.ftcstudent.controller.page.search.SearchActivity;
import com.eldario.ftcstudent.controller.subtopic.GroupableListCallback;
import com.eldario.ftcstudent.controller.subtopic.SubtopicQueryBuilder;
import com.eldario.ftcstudent.model.AbsGroupableModel;
import com.eldario.ftcstudent.model.Grade;
import com.eldario.ftcstudent.model.SchoolYear;
import com.eldario.ftcstudent.model.Status;
import com.eldario.ftcstudent.model.Subject;
import com.eldario.ftcstudent.model.network.RetrieveAllGradesResp;
import com.eldario.ftcstudent.model.network.RetrieveAllSubjectsResp;
import com.eldario.ftcstudent.model.network.RetrieveAllSubtopicsResp;
import com.eldario.ftcstudent.model.network.RetrieveAllTopicsResp;
import com.eldario.ftcstudent.model.network.RetrieveLatestSubtopicsResp;
import com.eldario.ftcstudent.tools.UiTools;
import com.eldario.ftcstudent.view.page.inventory.DisplayMode;
import com.eldario.ftcstudent.view.page.inventory.FilterListener;
import com.eldario.ftcstudent.view.page.inventory.FilterView;
import com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabListener;
import com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabType;
import com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabView;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;
import roboguice.util.RoboAsyncTask;

/**
 * Holds the flipped tabs, the filter and the list of subtopics.
 */
@ContentView(R.layout.activity_inventory_holder)
public class InventoryHolderActivity extends InventoryHolderHandbookDecor implements View.OnTouchListener, GroupableListCallback, FilterListener, FlippedTabListener {
    public static final String TAG = "InventoryHolderActivity";
    private static String weekCode = "WK";

    @InjectView(R.id.flipped_tab_view)
    public FlippedTabView flippedTabView;
    @InjectView(R.id.fv_filterview)
    public FilterView filterView;

    @InjectView(R.id.srl_flipped)
    SwipeRefreshLayout refreshLayout;

    @InjectView(R.id.ll_inventory_pulldescription)
    LinearLayout pullDescriptionLayout;

    Subject currentSubject;
    /**
     * Pointer position recorded on ACTION_DOWN and compared with the ACTION_UP position in onTouch
     * to decide whether pull-to-refresh stays enabled.
     */
    float touchDownX, touchDownY;

    @Inject
    SubtopicQueryBuilder mSubtopicQueryBuilder;
    @Inject
    SharedPreferences sharedPreferences;

    /**
     * Created anew by each loadData. Every response handler counts it down once, on success or
     * failure, so the task waiting on it in loadData can finish.
     */
    CountDownLatch loadLatch;
    AbstractInventoryFragment inventoryFragment = null;
    /**
     * Set by onResume so that the next onItemsLoaded that reuses the current fragment passes true
     * to updateContent.
     */
    boolean needsReload = false;
    /**
     * Set by any failed or unsuccessful response during one loadData round, and read once all
     * count-downs have arrived. It is reset at the start of each round.
     */
    boolean loadFailed = false;
    /**
     * Text for the network error dialog. It is written only by onRequestFailure(SpiceException),
     * and is "UNKNOWN" when that method gets a null exception.
     */
    String errorMessage = "";

    // The latch waits for the five data requests before the list is refreshed.
    private void loadData() {
        loadFailed = false;
        // The five are latest subtopics, all subtopics, subjects, topics and grades. If fewer
        // count-downs arrive, the background task keeps waiting and onSuccess never runs for this
        // round.
        loadLatch = new CountDownLatch(5);
        new RoboAsyncTask<Boolean>(this) {
            public Boolean call()
                throws Exception
            {
                // Blocks the background thread rather than the UI thread until the count reaches
                // zero. onSuccess then runs on the UI thread, where the view calls are allowed.
                loadLatch.await();
                return true;
            }

            protected void onSuccess(Boolean result)
                throws Exception
            {
                super.onSuccess(result);
                refreshLayout.setRefreshing(false);
                pullDescriptionLayout.setVisibility(View.VISIBLE);
                filterView.applySelections();
                // The list is rebuilt even when a request failed, from whatever the pending cursor
                // now returns; the error dialog is shown after that.
                refreshList();
                if (loadFailed)
                {
                    UiTools.showNetworkErrorDialog(InventoryHolderActivity.this, errorMessage, getString(android.R.string.ok), false, false);
                }
            }
        }.execute();
        // The all-subtopics request is sent only after this one reports success, so the two run in
        // order; the second one's count-down comes from the subtopics response handler below.
        getSpiceManager().execute(new RetrieveLatestSubtopicsRequest(this, "N", null), new RequestListener<RetrieveLatestSubtopicsResp>() {
            public void onRequestFailure(SpiceException e)
            {
                loadFailed = true;
                // Counts down for this request and for the subtopics request that will not be sent.
                loadLatch.countDown();
                loadLatch.countDown();
            }

            public void onRequestSuccess(RetrieveLatestSubtopicsResp response)
            {
                if (response.result.isSuccess())
                {
                    executeRequest(new RetrieveAllSubtopicsRequest(InventoryHolderActivity.this));
                    loadLatch.countDown();
                    return;
                }
                // An unsuccessful result takes the same path as a transport failure, so this
                // branch still releases two counts.
                onRequestFailure(null);
            }
        });
        // These three run alongside the request above; each response or failure counts the latch
        // down once in the handlers below.
        executeRequest(new RetrieveAllSubjectsRequest(this));
        executeRequest(new RetrieveAllTopicsRequest(this));
        executeRequest(new RetrieveAllGradesRequest(this));
    }

    private void setupTabViews() {
        flippedTabView.addListener(this);
        flippedTabView.addListener(filterView);
        filterView.setFilterListener(this);
    }


    @Override
    public void onGradeSelected(Grade grade) {
        // Each filter change updates one field of the shared builder and reloads with the other
        // fields kept, so selections add up.
        mSubtopicQueryBuilder.setGrade(grade).loadGroups(this, this);

    }

    @Override
    public void onSchoolYearSelected(SchoolYear year) {
        mSubtopicQueryBuilder.setSchoolYear(year).loadGroups(this, this);

    }

    @Override
    public void onStatusSelected(Status status) {
        mSubtopicQueryBuilder.setStatus(status).loadGroups(this, this);
    }

    @Override
    public void onSubjectSelected(Subject subject) {
        mSubtopicQueryBuilder.setSubject(subject);
        // Status choices are rebuilt for the current flip type before the list is reloaded.
        filterView.reloadStatuses(mSubtopicQueryBuilder.flipType);

        // For id -1 the sort is NORMAL. Picking the same id as the last subject keeps
        // COURSESEQUENCE if it was active and otherwise uses FEATURE. A different subject always
        // starts at FEATURE. Example: choosing subject 7 twice while sorted by COURSESEQUENCE
        // keeps COURSESEQUENCE; switching to 8 gives FEATURE.
        if (subject.subjectid.intValue() == -1) {
            mSubtopicQueryBuilder.setSortMode(DisplayMode.NORMAL).loadGroups(this, this);
        } else if (currentSubject != null && currentSubject.subjectid.intValue() == subject.subjectid.intValue()) {

            if (mSubtopicQueryBuilder.sortMode.equals(DisplayMode.COURSESEQUENCE)) {
                mSubtopicQueryBuilder.setSortMode(DisplayMode.COURSESEQUENCE).loadGroups(this, this);
            } else {
                mSubtopicQueryBuilder.setSortMode(DisplayMode.FEATURE).loadGroups(this, this);
            }
        } else {
            mSubtopicQueryBuilder.setSortMode(DisplayMode.FEATURE).loadGroups(this, this);
        }


        // Stored after the comparison above, so the next call compares against this selection.
        currentSubject = subject;

    }

    @Override
    public void onTabSelected(FlippedTabType tab) {
        // The school data is fetched only while the preference flag is unset.
        // The listener below sets the flag only when the first request succeeds, so a
        // failed attempt is tried again on the next selection.
        if (tab == FlippedTabType.SCHOOL) {
            if (!sharedPreferences.getBoolean("isSchoolFlipRetrieved", false)) {
                getSpiceManager().execute(new RetrieveLatestSubtopicsRequest(this, "Y", 0), new RequestListener<RetrieveLatestSubtopicsResp>() {
                    public void onRequestFailure(SpiceException e)
                    {
                        refreshLayout.setRefreshing(false);
                    }

                    public void onRequestSuccess(RetrieveLatestSubtopicsResp response)
                    {
                        sharedPreferences.edit().putBoolean("isSchoolFlipRetrieved", true).commit();
                        getSpiceManager().execute(new RetrieveAllSubtopicsRequest(InventoryHolderActivity.this), new RequestListener<RetrieveAllSubtopicsResp>() {
                            public void onRequestFailure(SpiceException e)
                            {
                                refreshLayout.setRefreshing(false);
                            }

                            public void onRequestSuccess(RetrieveAllSubtopicsResp response)
                            {
                                refreshLayout.setRefreshing(false);
                                filterView.applySelections();
                                refreshList();
                            }
                        });
                    }
                });
                // The spinner is shown after the request is queued, and every listener path above
                // turns it off again.
                refreshLayout.setRefreshing(true);
            }
        }

        // Both branches set the same flip type and NORMAL sort. When a subject had been chosen,
        // the filter's selected subject is first reset to -1.
        if (mSubtopicQueryBuilder.subject == null) {
            mSubtopicQueryBuilder.setFlipType(tab).setSortMode(DisplayMode.NORMAL).loadGroups(this, this);
        } else {
            filterView.setSelectedSubject(-1);
            mSubtopicQueryBuilder.setFlipType(tab).setSortMode(DisplayMode.NORMAL).loadGroups(this, this);
        }
    }

    @Override
    public void onItemsLoaded(List<AbsGroupableModel> items) {
        // The fragment is replaced only when none exists yet or when the state resolved from the
        // builder and items differs from its current state. Otherwise its content is updated in
        // place without a fragment transaction.
        if (inventoryFragment == null || inventoryFragment.getState() != AbstractInventoryFragment.resolveState(
                mSubtopicQueryBuilder, items)) {
            inventoryFragment = AbstractInventoryFragment.createFor(mSubtopicQueryBuilder, items, pullDescriptionLayout, refreshLayout);
            FragmentTransaction trans = getSupportFragmentManager()
                    .beginTransaction();
            trans.replace(R.id.fl_flipped_container, inventoryFragment, "InventoryFragment");
            trans.commit();
        } else {
            inventoryFragment.updateContent(items, needsReload);
        }
        // Cleared after every delivery, so only the first update after onResume forces a reload.
        needsReload = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Listeners are dropped while paused, and onResume adds them back through setupTabViews.
        flippedTabView.clearListeners();
        filterView.clearFilterListener();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after the base onPostCreate has set up the RecyclerView and built the first list.
        // The first query is the MY tab with NORMAL sort, and the tab and filter views are set to
        // the same tab so they match it.
        mSubtopicQueryBuilder.setFlipType(FlippedTabType.MY).setSortMode(DisplayMode.NORMAL).loadGroups(this, this);

        setupTabViews();

        flippedTabView.setSubtopicQueryBuilder(mSubtopicQueryBuilder);
        flippedTabView.selectTab(FlippedTabType.MY);
        filterView.onTabSelected(FlippedTabType.MY);

        // The activity is its own refresh listener, so a pull calls onRefresh and then loadData.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_orange_light);

        filterView.setSearchClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                Intent intent = new Intent();
                intent.setClass(InventoryHolderActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
        refreshLayout.setOnTouchListener(this);
        drawer.animateOpen();
    }

    @Override
    public void onRefresh() {
        // Hidden while a load runs; loadData's onSuccess shows it again.
        pullDescriptionLayout.setVisibility(View.GONE);
        loadData();
    }

    @ResponseHandler
    public void onRequestFailure(SpiceException e) {
        // A null exception comes from the success handlers below when the server result is not
        // successful.
        if(e!=null)
        {
            Log.v("devuser","onRequestFailure: "+e.getMessage());
            errorMessage = e.toString();
        }else {
            errorMessage = "UNKNOWN";
        }
        loadFailed = true;
        // Counts this request as finished, so the waiting task can end even after a failure.
        loadLatch.countDown();
    }

    @ResponseHandler
    public void onRequestSuccess(RetrieveAllGradesResp response) {
        Log.v(TAG, "4");
        // A response that arrives but reports no success is treated as a failure, and still counts
        // down once through onRequestFailure.
        if (response.result.isSuccess()) {
            loadLatch.countDown();
        } else {
            onRequestFailure(null);
        }
    }

    @ResponseHandler
    public void onRequestSuccess(RetrieveAllSubjectsResp response) {
        Log.v(TAG, "2");
        if (response.result.isSuccess()) {
            loadLatch.countDown();
        } else {
            onRequestFailure(null);
        }
    }

    @ResponseHandler
    public void onRequestSuccess(RetrieveAllSubtopicsResp response) {
        Log.v(TAG, "5");
        if (response.result.isSuccess()) {
            loadLatch.countDown();
        } else {
            onRequestFailure(null);
        }
    }

    @ResponseHandler
    public void onRequestSuccess(RetrieveAllTopicsResp response) {
        Log.v(TAG, "3");
        if (response.result.isSuccess()) {
            loadLatch.countDown();
        } else {
            onRequestFailure(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        setupTabViews();
        // Makes the next fragment update reload. A spinner still showing from before the pause is
        // turned off below.
        needsReload = true;
        mSubtopicQueryBuilder.loadGroups(this, this);
        refreshList();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN falls through to the ACTION_MOVE break, so both return false and the
        // SwipeRefreshLayout still handles them. Actions other than down, move and up return true.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                float touchUpX = event.getX();
                float touchUpY = event.getY();
                // Any horizontal movement disables refresh, and a downward movement then
                // re-enables it, so the vertical check wins. Example: down at (10,10) and up at
                // (60,90) first disables, then enables again. Up at (60,5) leaves refresh
                // disabled.
                if (touchDownX < touchUpX) {
                    refreshLayout.setEnabled(false);
                }

                if (touchDownX > touchUpX) {
                    refreshLayout.setEnabled(false);
                }
                if (touchDownY < touchUpY) {
                    refreshLayout.setEnabled(true);
                }
                break;
            default:
                return true;
        }
        return false;
    }
}

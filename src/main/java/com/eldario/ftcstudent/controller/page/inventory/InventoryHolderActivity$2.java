package com.eldario.ftcstudent.controller.page.inventory;

import android.content.Context;
import android.view.View;

import com.eldario.ftcstudent.tools.UiTools;

import roboguice.util.RoboAsyncTask;

/**
 * Waits on the load latch off the main thread. It then updates the spinner, filter and list in
 * onSuccess once all five countdowns have arrived.
 */
class InventoryHolderActivity$2 extends RoboAsyncTask<Boolean>
{
    final InventoryHolderActivity activity;

    InventoryHolderActivity$2(InventoryHolderActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    public Boolean call()
        throws Exception
    {
        // Waits with no timeout, so the spinner keeps running until every request has called back.
        activity.loadLatch.await();
        return Boolean.valueOf(true);
    }

    protected void onSuccess(Boolean paramBoolean)
        throws Exception
    {
        super.onSuccess(paramBoolean);
        activity.refreshLayout.setRefreshing(false);
        activity.pullDescriptionLayout.setVisibility(View.VISIBLE);
        activity.filterView.applySelections();
        activity.refreshList();
        // The list is refreshed even after a failure. The dialog shows the last error that was
        // recorded.
        if (activity.loadFailed)
        {
            UiTools.showNetworkErrorDialog(activity, activity.errorMessage, activity.getString(android.R.string.ok), false, false);
        }
    }
}

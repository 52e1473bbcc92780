package com.eldario.ftcstudent.controller.page.inventory;

import com.eldario.ftcstudent.controller.network.RetrieveAllSubtopicsRequest;
import com.eldario.ftcstudent.model.network.RetrieveLatestSubtopicsResp;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

class InventoryHolderActivity$4
    implements RequestListener<RetrieveLatestSubtopicsResp>
{
    final InventoryHolderActivity activity;

    InventoryHolderActivity$4(InventoryHolderActivity activity)
    {
        this.activity = activity;
    }

    /**
     * A failed first request leaves the preference flag unset, so the next SCHOOL selection tries
     * again.
     */
    public void onRequestFailure(SpiceException parame)
    {
        activity.refreshLayout.setRefreshing(false);
    }

    /**
     * The flag is stored before the all-subtopics request completes. A failure of that second
     * request is therefore not retried on later SCHOOL selections.
     */
    public void onRequestSuccess(RetrieveLatestSubtopicsResp paramRetrieveLatestSubtopicsResp)
    {
        activity.sharedPreferences.edit().putBoolean("isSchoolFlipRetrieved", true).commit();
        activity.getSpiceManager().execute(new RetrieveAllSubtopicsRequest(activity), new InventoryHolderActivity$4$1(this));
    }
}

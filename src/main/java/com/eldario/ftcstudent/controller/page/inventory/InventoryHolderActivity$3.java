package com.eldario.ftcstudent.controller.page.inventory;

import com.eldario.ftcstudent.controller.network.RetrieveAllSubtopicsRequest;
import com.eldario.ftcstudent.model.network.RetrieveLatestSubtopicsResp;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

class InventoryHolderActivity$3
    implements RequestListener<RetrieveLatestSubtopicsResp>
{
    final InventoryHolderActivity activity;

    InventoryHolderActivity$3(InventoryHolderActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Also reached with null when a response reports failure.
     */
    public void onRequestFailure(SpiceException parame)
    {
        activity.loadFailed = true;
        // Counts down for this request and for the subtopics request that will not be sent.
        activity.loadLatch.countDown();
        activity.loadLatch.countDown();
    }

    public void onRequestSuccess(RetrieveLatestSubtopicsResp paramRetrieveLatestSubtopicsResp)
    {
        // On success the all-subtopics request is sent, and its handler in the activity gives the
        // second countdown. This listener counts down only for itself.
        if (paramRetrieveLatestSubtopicsResp.result.isSuccess())
        {
            activity.executeRequest(new RetrieveAllSubtopicsRequest(activity));
            activity.loadLatch.countDown();
            return;
        }
        onRequestFailure(null);
    }
}

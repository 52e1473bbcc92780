package com.eldario.ftcstudent.controller.page.inventory;

import com.eldario.ftcstudent.model.network.RetrieveAllSubtopicsResp;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

/**
 * Finishes the school-tab fetch. The spinner stops either way, but the filter and list are
 * refreshed only when all subtopics arrived.
 */
class InventoryHolderActivity$4$1
    implements RequestListener<RetrieveAllSubtopicsResp>
{
    final InventoryHolderActivity$4 owner;

    InventoryHolderActivity$4$1(InventoryHolderActivity$4 owner)
    {
        this.owner = owner;
    }

    public void onRequestFailure(SpiceException parame)
    {
        owner.activity.refreshLayout.setRefreshing(false);
    }

    public void onRequestSuccess(RetrieveAllSubtopicsResp paramRetrieveAllSubtopicsResp)
    {
        owner.activity.refreshLayout.setRefreshing(false);
        owner.activity.filterView.applySelections();
        owner.activity.refreshList();
    }
}

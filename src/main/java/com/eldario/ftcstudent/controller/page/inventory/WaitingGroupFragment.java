/*
 * Placeholder inventory page: it reports the WAITING state, shows its own layout and takes no
 * content.
 */
package com.eldario.ftcstudent.controller.page.inventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.AbsGroupableModel;

import java.util.List;

public class WaitingGroupFragment extends AbstractInventoryFragment {

    public static WaitingGroupFragment newInstance() {
        return new WaitingGroupFragment();
    }

    @Override
    public InventoryState getState() {
        return InventoryState.WAITING;
    }

    /**
     * Groups passed in while this page is shown are dropped; there is no list here to show them.
     */
    @Override
    public void updateContent(List<AbsGroupableModel> groups, boolean scrollPending) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inventory_waiting_group, container, false);
    }

    /**
     * Adds nothing to the base class behaviour; the layout inflated above is all this page shows.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}

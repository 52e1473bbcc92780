package com.eldario.ftcstudent.controller.page.inventory;

import android.content.Intent;
import android.view.View;

import com.eldario.ftcstudent.controller.page.search.SearchActivity;

/**
 * Opens the search screen when the filter view's search button is clicked.
 */
class InventoryHolderActivity$1 implements View.OnClickListener
{
    final InventoryHolderActivity activity;

    InventoryHolderActivity$1(InventoryHolderActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        Intent localIntent = new Intent();
        localIntent.setClass(activity, SearchActivity.class);
        activity.startActivity(localIntent);
    }
}

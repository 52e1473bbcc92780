package com.eldario.ftcstudent.controller.page.inventory;

import android.content.Intent;
import android.view.View;

import com.eldario.ftcstudent.controller.page.report.ViewReportActivity;

class InventoryHolderHandbookDecor$1 implements View.OnClickListener
{
    final InventoryHolderHandbookDecor decor;

    InventoryHolderHandbookDecor$1(InventoryHolderHandbookDecor decor)
    {
        this.decor = decor;
    }


    /**
     * Opens the report screen and closes the drawer, so the drawer is shut when the user returns.
     */
    public void onClick(View paramAnonymousView)
    {
        Intent localIntent = new Intent();
        localIntent.setClass(decor, ViewReportActivity.class);
        decor.startActivity(localIntent);
        decor.drawer.animateClose();
    }
}

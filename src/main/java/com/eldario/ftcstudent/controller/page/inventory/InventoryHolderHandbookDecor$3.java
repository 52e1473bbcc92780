package com.eldario.ftcstudent.controller.page.inventory;

import android.view.View;

import com.eldario.ftcstudent.view.page.handbook.DrawerUpdateListener;

class InventoryHolderHandbookDecor$3
    implements DrawerUpdateListener
{
    final InventoryHolderHandbookDecor decor;

    InventoryHolderHandbookDecor$3(InventoryHolderHandbookDecor decor)
    {
        this.decor = decor;
    }

    /**
     * Shows the overlay while the drawer is open, so a tap on it can close the drawer.
     */
    public void onUpdate()
    {
        decor.overlay.setVisibility(View.VISIBLE);
    }
}

package com.eldario.ftcstudent.controller.page.inventory;

import android.view.View;

import com.eldario.ftcstudent.view.page.handbook.DrawerActionListener;

class InventoryHolderHandbookDecor$4
    implements DrawerActionListener
{
    final InventoryHolderHandbookDecor decor;

    InventoryHolderHandbookDecor$4(InventoryHolderHandbookDecor decor)
    {
        this.decor = decor;
    }

    /**
     * Hides the overlay once the drawer closes, so it stops catching taps.
     */
    public void onAction()
    {
        decor.overlay.setVisibility(View.GONE);
    }
}

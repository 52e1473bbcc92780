package com.eldario.ftcstudent.controller.page.inventory;

import android.view.View;

class InventoryHolderHandbookDecor$5 implements View.OnClickListener
{
    final InventoryHolderHandbookDecor decor;

    InventoryHolderHandbookDecor$5(InventoryHolderHandbookDecor decor)
    {
        this.decor = decor;
    }

    /**
     * A tap on the overlay outside the drawer closes the drawer.
     */
    public void onClick(View paramAnonymousView)
    {
        decor.drawer.animateClose();
    }
}

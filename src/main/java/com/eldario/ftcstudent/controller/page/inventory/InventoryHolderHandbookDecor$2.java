package com.eldario.ftcstudent.controller.page.inventory;

import android.view.View;

class InventoryHolderHandbookDecor$2 implements View.OnClickListener
{
    final InventoryHolderHandbookDecor decor;

    InventoryHolderHandbookDecor$2(InventoryHolderHandbookDecor decor)
    {
        this.decor = decor;
    }

    /**
     * Asks for confirmation instead of logging out directly.
     */
    public void onClick(View paramAnonymousView)
    {
        decor.showLogoutDialog();
    }
}

package com.eldario.ftcstudent.controller.page.inventory;

import android.content.DialogInterface;

class InventoryHolderHandbookDecor$9 implements DialogInterface.OnClickListener
{
    final InventoryHolderHandbookDecor decor;

    InventoryHolderHandbookDecor$9(InventoryHolderHandbookDecor decor)
    {
        this.decor = decor;
    }

    /**
     * Cancel only closes the dialog and stays on this screen.
     */
    public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
    {
        paramAnonymousDialogInterface.dismiss();
    }
}

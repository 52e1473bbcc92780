package com.eldario.ftcstudent.controller.page.inventory;

import android.content.DialogInterface;

class InventoryHolderHandbookDecor$7 implements DialogInterface.OnClickListener
{
    final InventoryHolderHandbookDecor decor;

    InventoryHolderHandbookDecor$7(InventoryHolderHandbookDecor decor)
    {
        this.decor = decor;
    }

    /**
     * Cancel only closes the dialog, and the user stays logged in.
     */
    public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
    {
        paramAnonymousDialogInterface.dismiss();
    }
}

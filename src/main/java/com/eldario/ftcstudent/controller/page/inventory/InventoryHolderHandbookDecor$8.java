package com.eldario.ftcstudent.controller.page.inventory;

import android.content.DialogInterface;

class InventoryHolderHandbookDecor$8 implements DialogInterface.OnClickListener
{
    final InventoryHolderHandbookDecor decor;

    InventoryHolderHandbookDecor$8(InventoryHolderHandbookDecor decor)
    {
        this.decor = decor;
    }

    /**
     * Confirming leaves by finishing this activity, because back only opens this dialog.
     */
    public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
    {
        decor.finish();
        paramAnonymousDialogInterface.dismiss();
    }
}

package com.eldario.ftcstudent.controller.page.inventory;

import android.content.DialogInterface;
import android.content.Intent;

import com.eldario.ftcstudent.controller.page.login.LoginActivity;

class InventoryHolderHandbookDecor$6 implements DialogInterface.OnClickListener
{
    final InventoryHolderHandbookDecor decor;

    InventoryHolderHandbookDecor$6(InventoryHolderHandbookDecor decor)
    {
        this.decor = decor;
    }

    /**
     * Logs out first, then opens the login screen with the given flags. This activity is finished
     * so that back cannot return to it.
     */
    public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
    {
        decor.user.logout(decor);
        Intent localIntent = new Intent(decor, LoginActivity.class);
        localIntent.setFlags(67108864);
        decor.startActivity(localIntent);
        decor.finish();
        paramAnonymousDialogInterface.dismiss();
    }
}

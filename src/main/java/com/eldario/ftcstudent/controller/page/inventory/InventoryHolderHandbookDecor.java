package com.eldario.ftcstudent.controller.page.inventory;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.google.inject.Inject;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.page.BaseSpiceActivity;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.model.User;
import com.eldario.ftcstudent.view.page.handbook.MultiDirectionSlidingDrawer;
import com.eldario.ftcstudent.view.page.handbook.UserView;

import roboguice.inject.InjectView;

/**
 * Base activity holding the upcoming-subtopic list, the user drawer with its overlay, and the
 * logout and leave dialogs.
 */
public abstract class InventoryHolderHandbookDecor extends BaseSpiceActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG2 = "InventoryHolderActivityHandbookDecor";
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.drawer_right)
    MultiDirectionSlidingDrawer drawer;
    @InjectView(R.id.overlay)
    View overlay;
    SubtopicCursorAdapter adapter;
    SectionHeaderAdapter sectionProvider;
    com.a.a.a.g itemDecoration;
    @InjectView(R.id.user_view)
    UserView userView;

    @InjectView(R.id.ll_handbook_empty)
    LinearLayout emptyLayout;
    @Inject
    User user;

    final int requestCode = 2813;

    /**
     * Builds a new cursor and new adapters on every call. The previous item decoration is removed
     * first so decorations do not pile up on the RecyclerView.
     */
    public void refreshList() {
        Cursor prettyCursor = Subtopic.getUpcomingCursor();
        adapter = new SubtopicCursorAdapter(this, this, prettyCursor);
        sectionProvider = new SectionHeaderAdapter(this, prettyCursor);
        recyclerView.setAdapter(adapter);

        if(itemDecoration!=null)recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = new com.a.a.a.f()
                .a(adapter)
                .a(false)
                .a(recyclerView)
                .a(sectionProvider)
                .a();
        recyclerView.addItemDecoration(itemDecoration);
        // moveToFirst returns false for an empty cursor, which shows the empty-state layout.
        if (!prettyCursor.moveToFirst()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    public void showLogoutDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage(getResources().getString(R.string.are_you_sure_want_to_logout));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.confirm),
                new InventoryHolderHandbookDecor$6(this));

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.cancel),
                new InventoryHolderHandbookDecor$7(this));
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog.show();
    }

    public void showLeaveDialog() {

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage(getResources().getString(R.string.are_you_sure_to_leave));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.confirm),
                new InventoryHolderHandbookDecor$8(this));

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.cancel),
                new InventoryHolderHandbookDecor$9(this));

        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result for this request code with RESULT_OK refreshes the list.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            refreshList();
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of closing at once.
        showLeaveDialog();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        recyclerView.setHasFixedSize(false);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        // These settings take the place of the two lines above, so the list ends up fixed-size
        // with this second layout manager.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshList();
        userView.bindUser(user);
        userView.setViewReportClickListener(new InventoryHolderHandbookDecor$1(this));
        userView.setLogoutClickListener(new InventoryHolderHandbookDecor$2(this));

        drawer.setOnDrawerOpenListener(new InventoryHolderHandbookDecor$3(this));
        drawer.setOnDrawerCloseListener(new InventoryHolderHandbookDecor$4(this));
        overlay.setOnClickListener(new InventoryHolderHandbookDecor$5(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subclass's onResume calls refreshList again after this, so the list is rebuilt twice
        // on each resume.
        refreshList();
    }
}

/*
 * Base activity for the inventory screen. It owns the RecyclerView that lists pending subtopics
 * from a database cursor with non-sticky section headers, the sliding drawer with the user panel,
 * and the logout and leave dialogs. refreshList rebuilds the list. It is called after setup, on
 * every resume, on a matching activity result, and by subclasses after their data loads. Opening
 * and closing the drawer toggles an overlay, and tapping the overlay closes the drawer.
 */
package com.eldario.ftcstudent.controller.page.inventory;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.eldario.ftcstudent.controller.page.login.LoginActivity;
import com.eldario.ftcstudent.controller.page.report.ViewReportActivity;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.model.User;
import com.eldario.ftcstudent.view.page.handbook.DrawerCloseListener;
import com.eldario.ftcstudent.view.page.handbook.DrawerOpenListener;
import com.eldario.ftcstudent.view.page.handbook.MultiDirectionSlidingDrawer;
import com.eldario.ftcstudent.view.page.handbook.UserView;

import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;

import roboguice.inject.InjectView;

public abstract class InventoryHolderHandbookDecor extends BaseSpiceActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "InventoryHolderActivityHandbookDecor";
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.drawer_right)
    MultiDirectionSlidingDrawer drawer;
    @InjectView(R.id.overlay)
    View overlay;
    SubtopicCursorAdapter adapter;
    SectionHeaderAdapter sectionProvider;
    StickyHeadersItemDecoration itemDecoration;
    @InjectView(R.id.user_view)
    UserView userView;

    @InjectView(R.id.ll_handbook_empty)
    LinearLayout emptyLayout;
    @Inject
    User user;

    /**
     * Only a result returned with this request code and RESULT_OK triggers a list rebuild in
     * onActivityResult.
     */
    final int requestCode = 2813;

    /**
     * Builds a new cursor and new adapters on every call. The previous item decoration is removed
     * first so decorations do not pile up on the RecyclerView, and the replaced cursor is closed.
     */
    public void refreshList() {
        Cursor pendingCursor = Subtopic.getPendingCursor();
        // Kept so that it can be closed once the new adapter has replaced it.
        Cursor replacedCursor = adapter != null ? adapter.cursor : null;
        adapter = new SubtopicCursorAdapter(this, this, pendingCursor);
        // The adapter and the header provider share one cursor, so rows and section headers come
        // from the same data.
        sectionProvider = new SectionHeaderAdapter(this, pendingCursor);
        recyclerView.setAdapter(adapter);

        if(itemDecoration!=null)recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = new StickyHeadersBuilder()
                .setAdapter(adapter)
                .setSticky(false)
                .setRecyclerView(recyclerView)
                .setStickyHeadersAdapter(sectionProvider)
                .build();
        recyclerView.addItemDecoration(itemDecoration);
        // Closed only after the RecyclerView holds the new adapter, so the old adapter is not
        // asked to read a closed cursor while still attached.
        if (replacedCursor != null) replacedCursor.close();
        // moveToFirst returns false for zero rows, which shows the empty layout instead of a blank
        // list.
        if (!pendingCursor.moveToFirst()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    public void showLogoutDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage(getResources().getString(R.string.are_you_sure_want_to_logout));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Logs out before starting LoginActivity. CLEAR_TOP removes activities
                        // above an existing LoginActivity in the task, and finish closes this one.
                        user.logout(InventoryHolderHandbookDecor.this);
                        Intent intent = new Intent(InventoryHolderHandbookDecor.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        dialog.dismiss();
                    }
                });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog.show();
    }

    public void showLeaveDialog() {

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage(getResources().getString(R.string.are_you_sure_to_leave));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming finishes the activity; cancel only dismisses the dialog.
                        finish();
                        dialog.dismiss();
                    }
                });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and results that are not RESULT_OK are ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            refreshList();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never exits directly; it always asks through the leave dialog.
        showLeaveDialog();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        recyclerView.setHasFixedSize(false);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        // The fixed-size flag and layout manager are set twice, and this second pair stays in
        // effect. The layout manager must be present before refreshList installs an adapter, or no
        // rows are laid out.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshList();
        userView.bindUser(user);
        userView.setViewReportClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(InventoryHolderHandbookDecor.this, ViewReportActivity.class);
                startActivity(intent);
                // The drawer is closed after launching the report screen, so it is shut on return.
                drawer.animateClose();
            }
        });
        userView.setLogoutClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showLogoutDialog();
            }
        });

        drawer.setOnDrawerOpenListener(new DrawerOpenListener() {
            public void onDrawerOpened() {
                // The overlay is visible only while the drawer is open; tapping it closes the
                // drawer, and the close listener hides it again.
                overlay.setVisibility(View.VISIBLE);
            }
        });
        drawer.setOnDrawerCloseListener(new DrawerCloseListener() {
            public void onDrawerClosed() {
                overlay.setVisibility(View.GONE);
            }
        });
        overlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                drawer.animateClose();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the list on each resume so that changes made on other screens appear.
        refreshList();
    }
}

/*
 * Adapts a database Cursor to a RecyclerView: the item count is the cursor's row count, and each
 * bind moves the cursor to the row's position before handing it to the subclass's bindView.
 */
package com.eldario.ftcstudent.controller;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView adapter over the rows of a Cursor: each row is bound with the cursor moved to it.
 */
public abstract class CursorRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final Cursor cursor;

    public CursorRecyclerAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
    }

    public abstract void bindView(RecyclerView.ViewHolder holder, Cursor cursor);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // If the move fails, bindView is skipped and the holder keeps its previous content.
        if (cursor.moveToPosition(position)) {
            bindView(holder, cursor);
        }
    }

    @Override
    public int getItemCount() {
        // A null cursor counts as empty, so no row is ever bound.
        return cursor == null ? 0 : cursor.getCount();
    }
}

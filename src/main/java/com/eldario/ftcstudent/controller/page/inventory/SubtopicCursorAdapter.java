/*
 * Binds each subtopic cursor row to a SubtopicItemView and opens DetailActivity for a tapped
 * subtopic. bindView gets a cursor, and bindSubtopic loads a Subtopic and its relations from the
 * current row. It then shows the subtopic and attaches a click handler, which starts the activity
 * from the decor with the decor's requestCode and the subtopic as the "subtopic" extra.
 */
package com.eldario.ftcstudent.controller.page.inventory;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.eldario.ftcstudent.controller.CursorRecyclerAdapter;
import com.eldario.ftcstudent.controller.page.quiz.DetailActivity;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.view.page.handbook.SubtopicItemView;

public class SubtopicCursorAdapter extends CursorRecyclerAdapter {

    final InventoryHolderHandbookDecor decor;
    Cursor cursor;
    public SubtopicCursorAdapter(InventoryHolderHandbookDecor decor, Context context, Cursor cursor){
        super(context, cursor);
        this.decor = decor;
        this.cursor = cursor;
        // Stable ids rely on getItemId, which returns the row position itself.
        setHasStableIds(true);
    }

    public SubtopicViewHolder createItemHolder(ViewGroup parent, int viewType) {
        SubtopicItemView view = new SubtopicItemView(decor);
        return new SubtopicViewHolder(this,view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, Cursor cursor) {
        bindSubtopic((SubtopicViewHolder)holder, cursor);
    }

    public void bindSubtopic(SubtopicViewHolder holder, Cursor cursor) {
        // A fresh final Subtopic is captured by the click handler, so a tap opens this row's data
        // even after the cursor has moved.
        final Subtopic subtopic = new Subtopic();
        subtopic.loadFromCursor(cursor);
        subtopic.loadRelations(cursor);
        holder.view.bindSubtopic(subtopic);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(decor, DetailActivity.class);
                intent.putExtra("subtopic", subtopic);
                decor.startActivityForResult(intent, decor.requestCode);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts rows of the cursor stored in the constructor.
        return cursor.getCount();
    }

    @Override
    public long getItemId(int position) {
        // For example, the row at position 5 has id 5.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

}

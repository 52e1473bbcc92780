/*
 * RecyclerView adapter that turns each row of a subtopic cursor into a SubtopicItemView. Tapping a
 * view opens DetailActivity with that row's Subtopic. The item count is the cursor's row count.
 */
package com.eldario.ftcstudent.view.page.inventory.groupable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.eldario.ftcstudent.controller.page.quiz.DetailActivity;
import com.eldario.ftcstudent.controller.subtopic.SubtopicQueryBuilder;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.view.item.subtopic.SubtopicItemView;

public class SubtopicAdapter extends RecyclerView.Adapter {

    SubtopicQueryBuilder presenter;
    Cursor cursor;
    Context context;

    public SubtopicAdapter(Context ctx, SubtopicQueryBuilder presenter, Cursor cursor) {
        this.context = ctx;
        this.presenter = presenter;
        this.cursor = cursor;
    }

    @Override
    public int getItemCount() {
        // The cursor must stay open for as long as the list is shown, because counts and binds
        // read from it.
        return cursor.getCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cursor's position is shared, so it is moved to this row before each read.
        cursor.moveToPosition(position);
        // A fresh Subtopic for each bind, declared final so the click listener captures this row's
        // data rather than wherever the cursor points later.
        final Subtopic subtopic = new Subtopic();
        subtopic.loadFromCursor(cursor);
        subtopic.loadRelations(cursor);
        ((SubtopicViewHolder) viewHolder).subtopicView.setTag(subtopic);
        ((SubtopicViewHolder) viewHolder).subtopicView.bind(presenter, subtopic);
        ((SubtopicViewHolder) viewHolder).subtopicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, DetailActivity.class);
                // Passed under the key "subtopic"; the context must be an Activity for the cast
                // that follows.
                intent.putExtra("subtopic", subtopic);
                ((Activity) context).startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored: every row uses the view built by SubtopicItemView.create.
        SubtopicItemView subtopicView = SubtopicItemView.create(context, presenter);
        return new SubtopicViewHolder(this, subtopicView);
    }
}

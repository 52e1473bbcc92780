/*
 * Turns a cursor of subtopic rows into a grid with one header at adapter position 0, followed by
 * one tile per cursor row. View type 0 is the header, created once and cached on the fragment,
 * while type 1 makes a fresh SubtopicItemView each time. Binding moves the shared cursor to the
 * matching row and loads a new Subtopic from it; a tile tap then opens DetailActivity with that
 * subtopic. The fragment supplies the activity, the presenter passed to every view, and the
 * header's sorting listener.
 */
package com.eldario.ftcstudent.controller.page.inventory;

import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.eldario.ftcstudent.controller.page.quiz.DetailActivity;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.tools.UiTools;
import com.eldario.ftcstudent.view.item.subtopic.SubtopicInventoryHeaderView;
import com.eldario.ftcstudent.view.item.subtopic.SubtopicItemView;

class SingleGroupAdapter extends RecyclerView.Adapter {

    /**
     * The adapter only moves this cursor's position, so each bind reads the row it has just moved
     * to.
     */
    private Cursor cursor;
    final SingleGroupFragment fragment;

    /**
     * Highest position that has faded in so far; starting at -1 lets position 0 animate first.
     */
    private int lastAnimatedPosition = -1;

    public SingleGroupAdapter(SingleGroupFragment fragment, Cursor cursor) {
        super();
        this.fragment = fragment;
        this.cursor = cursor;
    }

    /**
     * Fades a view in only the first time its position is passed while scrolling forward;
     * positions at or below lastAnimatedPosition are skipped, so scrolling back does not replay
     * the fade.
     */
    private void animateItem(View itemView, int position) {
        if (position > lastAnimatedPosition) {
            Animation anim = AnimationUtils.loadAnimation(fragment.getActivity(), android.R.anim.fade_in);
            itemView.startAnimation(anim);
            lastAnimatedPosition = position;
        }
    }

    /**
     * Returns true, so every cursor row is shifted down by one position to make room for the
     * header.
     */
    public boolean hasHeader() {
        return true;
    }

    public boolean isHeaderPosition(int position) {
        return hasHeader() && position == 0;
    }

    @Override
    public int getItemCount() {
        // One extra position for the header: a cursor of 5 rows gives 6 positions, with rows 0 to
        // 4 at positions 1 to 5.
        return hasHeader() ? cursor.getCount() + 1 : cursor.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder and onBindViewHolder switch on these same two values: 0 for the
        // header and 1 for tiles.
        return hasHeader() && isHeaderPosition(position) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new Subtopic on each bind, captured by the click listener, so a tile opens the
        // subtopic it currently shows.
        final Subtopic subtopic = new Subtopic();

        if (hasHeader()) {
            if (getItemViewType(position) == 0) {
                // The header is bound from cursor row 0, the same row shown as the first tile. A
                // cursor with no rows leaves it unbound.
                if (!cursor.moveToPosition(position)) return;
                subtopic.loadFromCursor(cursor);
                subtopic.loadRelations(cursor);
                ((HeaderViewHolder) holder).headerView.bind(subtopic, fragment.presenter);
            } else {
                // Undoes the header shift: position 3 reads cursor row 2.
                cursor.moveToPosition(position - 1);
                subtopic.loadFromCursor(cursor);
                subtopic.loadRelations(cursor);
                ((ItemViewHolder) holder).itemView.bind(fragment.presenter, subtopic);
                ((ItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(fragment.getActivity(), DetailActivity.class);
                        // putExtra with an object requires Subtopic to be Parcelable or
                        // Serializable; DetailActivity reads it under the key "subtopic".
                        intent.putExtra("subtopic", subtopic);
                        fragment.getActivity().startActivity(intent);
                    }
                });
            }
        } else {
            // With no header, positions map one-to-one to cursor rows.
            cursor.moveToPosition(position);
            subtopic.loadFromCursor(cursor);
            subtopic.loadRelations(cursor);
            ((ItemViewHolder) holder).itemView.bind(fragment.presenter, subtopic);
            ((ItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(fragment.getActivity(), DetailActivity.class);
                    intent.putExtra("subtopic", subtopic);
                    fragment.getActivity().startActivity(intent);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (hasHeader() && viewType == 0) {
            // The header holder lives on the fragment, so when a reload replaces the adapter, the
            // new adapter reuses the same header view and its sorting state.
            if (fragment.header == null) {
                // The header is full width and as tall as its content, with a 10 dp top margin.
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                SubtopicInventoryHeaderView headerView = new SubtopicInventoryHeaderView(fragment.getActivity());
                llp.setMargins(0, UiTools.dpToPx(10), 0, 0);
                headerView.setLayoutParams(llp);
                // The fragment is the header's sorting listener; its onDisplayModeChanged sets the
                // sort mode and reloads the groups.
                headerView.sortingView.setListener(fragment);
                fragment.header = new HeaderViewHolder(fragment, headerView);

            }
            return fragment.header;
        } else {
            // Tiles are created fresh here and recycled by RecyclerView itself.
            return new ItemViewHolder(this, SubtopicItemView.create(fragment.getActivity(), fragment.presenter));
        }
    }
}

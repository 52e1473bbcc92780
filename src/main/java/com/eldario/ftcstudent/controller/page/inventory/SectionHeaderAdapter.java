/*
 * Supplies sticky section headers for a subtopic cursor, sorting rows into late, due this week and
 * upcoming. For each position it moves the cursor there and loads a Subtopic from that row.
 * getHeaderId turns the due state into id 0, 1 or 2, so neighbouring rows with equal ids share one
 * header. bindHeader picks the matching string from the decor's resources.
 */
package com.eldario.ftcstudent.controller.page.inventory;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.Subtopic;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

public class SectionHeaderAdapter implements StickyHeadersAdapter{
    private Cursor cursor;
    final InventoryHolderHandbookDecor decor;
    public SectionHeaderAdapter(InventoryHolderHandbookDecor decor, Cursor cursor){
        this.decor = decor;
        this.cursor = cursor;
    }

    @Override
    public long getHeaderId(int position) {
        // moveToPosition returns false for an out-of-range position, and such positions fall into
        // section 2.
        if (cursor.moveToPosition(position))
        {
            Subtopic st = new Subtopic();
            st.loadFromCursor(cursor);
            // Overdue is tested first, so a subtopic that is both overdue and due this week gets
            // id 0.
            if (st.isOverdue())
                return 0;
            if (st.isDueThisWeek())
                return 1;
            else
                return 2;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHeader((SectionHeaderHolder)holder, position);
    }

    public void bindHeader(SectionHeaderHolder holder, int position) {
        // The cursor is shared and moved here, so its position after this call is the header's
        // row.
        if (cursor.moveToPosition(position))
        {
            Subtopic st = new Subtopic();
            st.loadFromCursor(cursor);
            if (st.isOverdue())
                holder.titleView.setText(decor.getResources().getString(R.string.late));
            else if (st.isDueThisWeek())
                holder.titleView.setText(decor.getResources().getString(R.string.todo));
        else
            holder.titleView.setText(decor.getResources().getString(R.string.upcoming));
        }
    };

    public SectionHeaderHolder createHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section,
                parent, false);
        return new SectionHeaderHolder(this,v);
    };


}

/*
 * Holds one sticky section header row, finding its title TextView by id once, at creation, so each
 * bind only sets the text.
 */
package com.eldario.ftcstudent.controller.page.inventory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eldario.ftcstudent.R;

public class SectionHeaderHolder extends RecyclerView.ViewHolder{

    TextView titleView;
    final SectionHeaderAdapter adapter;

    public SectionHeaderHolder(SectionHeaderAdapter adapter,
                               View v) {
        super(v);
        this.adapter = adapter;
        titleView = (TextView)v.findViewById(R.id.tv_section_header);
    }
}

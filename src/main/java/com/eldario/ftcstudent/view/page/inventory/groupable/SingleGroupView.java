/*
 * Group row that shows one subject title above a horizontal subtopic list, with no "more" link.
 * bind stores the query builder, shows the title and requests the cursor. onCursorLoaded then
 * wraps the cursor in a SubtopicAdapter for the list.
 */
package com.eldario.ftcstudent.view.page.inventory.groupable;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.subtopic.SubtopicQueryBuilder;
import com.eldario.ftcstudent.model.AbsGroupableModel;

import roboguice.RoboGuice;
import roboguice.inject.InjectView;

/**
 * Displays only one subject
 */
public class SingleGroupView extends GroupableView {

    private static final String SINGLE_VIEW_TAG = "GroupableItemView";

    @InjectView(R.id.tv_singlegroupview_subject) TextView subjectText;
    @InjectView(R.id.rv_singlegroupview_subtopic) RecyclerView subtopicList;

    SubtopicAdapter adapter;

    SubtopicQueryBuilder presenter = null;

    public SingleGroupView(Context context) {
        super(context);
        init(context);
    }

    public SingleGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SingleGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public SingleGroupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context ctx) {
        // Inflate before injecting, because the @InjectView fields are found in this inflated
        // layout.
        inflate(ctx, R.layout.item_groupable_single, this);
        RoboGuice.getInjector(getContext()).injectMembers(this);
        RoboGuice.getInjector(getContext()).injectViewMembers(this);

        // Only the RecyclerView keeps a reference to this manager; it scrolls horizontally and is
        // not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        subtopicList.setHasFixedSize(true);
        // A 16-pixel left inset before each subtopic card.
        subtopicList.addItemDecoration(new LeftOffsetDecoration(16));
        subtopicList.setLayoutManager(layoutManager);
        subtopicList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onCursorLoaded(Cursor cursor) {
        // Each cursor gets a new adapter that replaces any previous one; presenter must already
        // have been set by bind.
        adapter = new SubtopicAdapter(getContext(), presenter, cursor);
        subtopicList.setAdapter(adapter);
    }

    @Override
    public void bind(  SubtopicQueryBuilder presenter,  AbsGroupableModel model) {
        // This must be set before loadCursor, because onCursorLoaded passes this field to the adapter.
        this.presenter = presenter;

        subjectText.setText(model.getGroupTitle(getContext()));
        // Makes the title visible whatever visibility the inflated layout gave it.
        subjectText.setVisibility(VISIBLE);

        // Passes this view as the CursorCallback, so the subtopic cursor arrives through
        // onCursorLoaded.
        presenter.loadCursor(getContext(), model, this);
    }

}

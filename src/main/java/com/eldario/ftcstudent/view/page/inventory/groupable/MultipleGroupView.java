/*
 * Group row with a subject title, a "more" link and a horizontal subtopic list. The constructors
 * inflate the layout and configure the list. bind stores the query builder, fills in the title,
 * wires the link and asks the builder to load this group's cursor. The cursor comes back through
 * onCursorLoaded and is wrapped in a new SubtopicAdapter. The link selects the group's subject in
 * the hosting activity's filter view.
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
import android.view.View;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.page.inventory.InventoryHolderActivity;
import com.eldario.ftcstudent.controller.subtopic.SubtopicQueryBuilder;
import com.eldario.ftcstudent.model.AbsGroupableModel;

import roboguice.RoboGuice;
import roboguice.inject.InjectView;

public class MultipleGroupView extends GroupableView {

    private static final String MULTIPLE_VIEW_TAG = "GroupableItemView";

    @InjectView(R.id.tv_multiplegroupview_subject) TextView subjectText;
    @InjectView(R.id.tv_multiplegroupview_more) TextView moreText;
    @InjectView(R.id.rv_multiplegroupview_subtopic) RecyclerView subtopicList;

    SubtopicAdapter adapter;
    LinearLayoutManager layoutManager;

    SubtopicQueryBuilder presenter = null;

    public MultipleGroupView(Context context) {
        super(context);
        init(context);
    }

    public MultipleGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultipleGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public MultipleGroupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context ctx) {
        // Inflation must come before injection, because the injected views are looked up in this
        // inflated hierarchy.
        inflate(ctx, R.layout.item_groupable_multiple, this);
        RoboGuice.getInjector(getContext()).injectMembers(this);
        RoboGuice.getInjector(getContext()).injectViewMembers(this);

        // Horizontal and not reversed, so subtopics scroll sideways starting from the left.
        this.layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        subtopicList.setHasFixedSize(true);
        // A 16-pixel left inset before each subtopic item.
        subtopicList.addItemDecoration(new LeftOffsetDecoration(16));
        subtopicList.setLayoutManager(layoutManager);
        subtopicList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onCursorLoaded(Cursor cursor) {
        // Each loaded cursor gets a fresh adapter that replaces the previous one; it relies on
        // presenter having been set by bind.
        adapter = new SubtopicAdapter(getContext(), presenter, cursor);
        subtopicList.setAdapter(adapter);
    }

    @Override
    public void bind(SubtopicQueryBuilder presenter, final AbsGroupableModel model) {
        // This must run before loadCursor, because onCursorLoaded hands this field to the adapter.
        this.presenter = presenter;

        subjectText.setText(model.getGroupTitle(getContext()));
        // Tagging the link with the subject lets code read the subject back from the view.
        moreText.setTag(this.presenter.subject);
        // The click casts the context to InventoryHolderActivity, so this view must live in that
        // activity; it passes the model's sort order as the subject selection.
        moreText.setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View v) {
               ((InventoryHolderActivity)getContext()).filterView.setSelectedSubject(model.getSortOrder());
           }
        });

        // Passes this view as the CursorCallback, so the resulting cursor arrives through
        // onCursorLoaded.
        presenter.loadCursor(getContext(), model, this);
    }

}

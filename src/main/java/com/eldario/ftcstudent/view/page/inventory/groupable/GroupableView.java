/*
 * Base for views that show one group of subtopics. The create factory picks the concrete view from
 * the query builder's subject. bind receives the query builder and the group model. Because the
 * class is a CursorCallback, subclasses receive the loaded cursor in onCursorLoaded.
 */
package com.eldario.ftcstudent.view.page.inventory.groupable;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldario.ftcstudent.controller.subtopic.CursorCallback;
import com.eldario.ftcstudent.controller.subtopic.SubtopicQueryBuilder;
import com.eldario.ftcstudent.model.AbsGroupableModel;

public abstract class GroupableView extends LinearLayout implements CursorCallback {

    public GroupableView(Context context) {
        super(context);
    }

    public GroupableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public GroupableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public abstract void bind(final SubtopicQueryBuilder presenter, final AbsGroupableModel model);

    /**
     * Factory method to build the correct groupable view for the given query builder.
     */
    public static GroupableView create(Context ctx, SubtopicQueryBuilder presenter) {
        GroupableView groupView = null;
        // Every created view fills its parent's width and wraps its content's height.
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A subject id of -1 yields MultipleGroupView; any other id yields SingleGroupView.
        switch (presenter.subject.subjectid) {
            case -1: groupView = new MultipleGroupView(ctx); break;
            default: {
                groupView = new SingleGroupView(ctx);
                break;
            }
        }
        groupView.setLayoutParams(params);
        return groupView;
    }
}

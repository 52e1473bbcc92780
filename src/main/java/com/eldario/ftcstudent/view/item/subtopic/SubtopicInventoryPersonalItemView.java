/*
 * Subtopic card for the MY flip type, inflated from item_subtopic_inventory_personal. Its bind
 * first runs the shared SubtopicItemView bind for the thumbnail, status icon and name. It then
 * writes the topic name and a due-date line built from string resources, and may override the
 * status icon's visibility.
 */
package com.eldario.ftcstudent.view.item.subtopic;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.subtopic.SubtopicQueryBuilder;
import com.eldario.ftcstudent.model.Subtopic;

public class SubtopicInventoryPersonalItemView extends SubtopicItemView {
    private static String TAG = "SubtopicInventoryPersonalItemView";


    public SubtopicInventoryPersonalItemView(Context context) {
        super(context);
    }

    public SubtopicInventoryPersonalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubtopicInventoryPersonalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public SubtopicInventoryPersonalItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public int getLayout() {
        return R.layout.item_subtopic_inventory_personal;
    }


    @Override
    public void bind(SubtopicQueryBuilder subtopicQueryBuilder, Subtopic subtopic) {
        super.bind(subtopicQueryBuilder, subtopic);
        topicView.setText(subtopic.topic.topicname);

        // The branches are checked in order, so a subtopic due today shows only the today text,
        // whatever its duedate value is.
        String description = "";
        if (subtopic.isDueToday()) {
            description = getContext().getString(R.string.today);

        } else if (subtopic.duedate == 0) {
            // With no due date, the visibility set by the base bind is replaced: the icon is shown
            // only when the subtopic is complete, so an incomplete subtopic never shows the late
            // icon on this path.
            if (subtopic.isComplete()) {
                expiredIcon.setVisibility(View.VISIBLE);
            } else {
                expiredIcon.setVisibility(View.GONE);
            }

            // The label and the value are two resources joined with no separator, so any spacing
            // must be part of the strings themselves.
            description = getContext().getString(R.string.due_date) + getContext().getString(R.string.no_due);

        } else {
            description = getContext().getString(R.string.due_date) + subtopic.formatDueDate(getContext());
        }

        descriptionView.setText(description);
    }
}

/*
 * Subtopic card for the SCHOOL flip type, inflated from item_subtopic_inventory_school;
 * SubtopicItemView.create(Context) always returns this card. Both bind overloads run the matching
 * base bind and then put the topic name and the grade's display name into the topic and
 * description fields.
 */
package com.eldario.ftcstudent.view.item.subtopic;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.subtopic.SubtopicQueryBuilder;
import com.eldario.ftcstudent.model.Subtopic;

public class SubtopicInventorySchoolItemView extends SubtopicItemView {
    private static String TAG = "SubtopicInventorySchoolItemView";


    public SubtopicInventorySchoolItemView(Context context) {
        super(context);
    }

    public SubtopicInventorySchoolItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubtopicInventorySchoolItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public SubtopicInventorySchoolItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public int getLayout() {
        return R.layout.item_subtopic_inventory_school;
    }


    @Override
    public void bind(SubtopicQueryBuilder subtopicQueryBuilder, Subtopic subtopic) {
        // The query builder is only passed on to the base bind; the texts set here match the
        // one-argument overload.
        super.bind(subtopicQueryBuilder, subtopic);
        topicView.setText(subtopic.topic.topicname);
        descriptionView.setText(subtopic.grade.getDisplayName(getContext()));
    }

    @Override
    public void bind(Subtopic subtopic) {
        // Used where no query builder is at hand. It inherits the base one-argument bind's
        // thumbnail handling, which sets no placeholder.
        super.bind(subtopic);
        topicView.setText(subtopic.topic.topicname);
        descriptionView.setText(subtopic.grade.getDisplayName(getContext()));
    }
}

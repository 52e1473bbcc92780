/*
 * Row view for one handbook subtopic. Each constructor inflates the row layout into this
 * LinearLayout and injects its child views, then bindSubtopic fills them from a Subtopic. The date
 * badge, the status icon and the texts are set on every bind, and the colours and icon depend on
 * whether the subtopic is overdue.
 */
package com.eldario.ftcstudent.view.page.handbook;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.Subtopic;

import roboguice.RoboGuice;
import roboguice.inject.InjectView;

public class SubtopicItemView extends LinearLayout {

    @InjectView(R.id.ll_item_handbook_date)
    LinearLayout subtopicDateLayout;

    @InjectView(R.id.tv_item_handbook_month)
    TextView monthText;

    @InjectView(R.id.tv_item_handbook_date)
    TextView dateText;

    @InjectView(R.id.iv_item_handbook_completed)
    ImageView completedIcon;

    @InjectView(R.id.tv_item_handbook_subtopic)
    TextView subtopicText;

    @InjectView(R.id.tv_item_handbook_topic)
    TextView topicText;

    public SubtopicItemView(Context context) {
        super(context);
        init(context);
    }

    public SubtopicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubtopicItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public SubtopicItemView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    /**
     * Inflation must come before view injection, because the injector looks up the annotated views
     * by id inside the inflated layout; in the other order it would find no views to assign.
     */
    private void init(Context context){
        inflate(context, R.layout.item_handbook_listitem, this);
        RoboGuice.getInjector(getContext()).injectMembers(this);
        RoboGuice.getInjector(getContext()).injectViewMembers(this);
    }

    /**
     * Overdue takes priority over completion. An overdue subtopic always shows the orange badge
     * and the late icon. Otherwise the view gets the blue badge and the done icon, which is shown
     * only if the subtopic was completed before its due date and is removed from layout otherwise.
     * Both branches set the same badge, colour and icon properties, so rebinding the view switches
     * its look completely.
     */
    public void bindSubtopic(Subtopic subtopic){

        if (subtopic.isOverdue()){
            subtopicDateLayout.setBackgroundResource(R.drawable.background_round_corners_border_expireitem);
            monthText.setTextColor(getContext().getResources().getColor(R.color.dusty_orange));
            dateText.setTextColor(getContext().getResources().getColor(R.color.dusty_orange));
            completedIcon.setBackground(getContext().getResources().getDrawable(R.drawable.ic_late_small));
            completedIcon.setVisibility(View.VISIBLE);
        } else {
            subtopicDateLayout.setBackgroundResource(R.drawable.background_round_corners_border_normalitem);
            monthText.setTextColor(getContext().getResources().getColor(R.color.water_blue));
            dateText.setTextColor(getContext().getResources().getColor(R.color.water_blue));
            completedIcon.setBackground(getContext().getResources().getDrawable(R.drawable.ic_done_small));

            if (subtopic.isCompletedBeforeDue()){
                completedIcon.setVisibility(View.VISIBLE);
            } else{
                completedIcon.setVisibility(View.GONE);
            }
        }

        monthText.setText(subtopic.getDueMonth());

        dateText.setText(subtopic.getDueDay());

        subtopicText.setText(subtopic.subtopicname);

        // The topic name is resolved through this view's context rather than read as stored text.
        topicText.setText(subtopic.topic.getDisplayName(this.getContext()));

    }
}

/*
 * One step in a vertical list of subtopics shown inside DetailActivity. Each row has connector
 * lines above and below a progress icon, the subtopic name and a selected state. bind sets the
 * connectors from the row's position, marks selection on the row background and the indicator, and
 * picks a done or new icon from completion. openDetail replaces the current DetailActivity with a
 * new one for the subtopic stored in the clicked view's tag.
 */
package com.eldario.ftcstudent.view.item.subtopic;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.page.quiz.DetailActivity;
import com.eldario.ftcstudent.controller.page.quiz.manager.QuizManager;
import com.eldario.ftcstudent.model.Subtopic;

import roboguice.RoboGuice;
import roboguice.inject.InjectView;

public class SubtopicQuizItemView extends LinearLayout {
    private static String TAG = "SubtopicQuizItemView";

    @InjectView(R.id.ll_subtopic_quiz_item_background) LinearLayout container;
    @InjectView(R.id.v_subtopic_quiz_curriculum_selected) View selectedIndicator;
    @InjectView(R.id.iv_subtopic_quiz_curriculum_progressup) View progressUpIcon;
    @InjectView(R.id.iv_subtopic_quiz_curriculum_progress) ImageView progressIcon;
    @InjectView(R.id.iv_subtopic_quiz_curriculum_progressdown) View progressDownIcon;
    @InjectView(R.id.tv_subtopic_quiz_curriculum_name) TextView nameView;


    public SubtopicQuizItemView(Context context) {
        super(context);
        initView(context);
    }

    public SubtopicQuizItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubtopicQuizItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    protected void initView(Context context) {
        inflate(context, R.layout.item_subtopic_quiz, this);
        RoboGuice.getInjector(getContext()).injectMembers(this);
        RoboGuice.getInjector(getContext()).injectViewMembers(this);
    }

    /**
     * position is zero-based and length is the item count, so with length 1 both connectors
     * are hidden. INVISIBLE keeps their space, so icons stay aligned across rows.
     */
    public void bind(int position, int length, boolean isSelected, Subtopic subtopicFlipped, QuizManager quizManager) {
        // Hide the connector lines above the first and below the last item
        if (position == 0) {
            // Example: with length 3, row 0 hides the up connector, row 2 hides the down one, and
            // row 1 shows both.
            progressUpIcon.setVisibility(View.INVISIBLE);
        } else {
            progressUpIcon.setVisibility(View.VISIBLE);
        }

        if (position == length - 1) {
            progressDownIcon.setVisibility(View.INVISIBLE);
        } else {
            progressDownIcon.setVisibility(View.VISIBLE);
        }

        nameView.setText(subtopicFlipped.subtopicname);

        // Both views get the same state on every bind, so a reused row never keeps an earlier
        // selection.
        if (isSelected) {
            container.setSelected(true);
            selectedIndicator.setSelected(true);
        } else {
            container.setSelected(false);
            selectedIndicator.setSelected(false);
        }

        // Only completion picks the icon: ic_ex_done when the subtopic is complete and ic_ex_new
        // otherwise, with no separate overdue state.
        if (subtopicFlipped.isComplete()) {
            progressIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_ex_done));

        } else {
            progressIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_ex_new));
        }
    }


    // Reopens the detail page for the tapped subtopic without a transition animation
    public void openDetail(View v) {
        // The clicked view's tag must hold a Subtopic and this view's context must be a
        // DetailActivity, or the casts throw ClassCastException. The new activity starts before
        // the current one finishes, so the screen is swapped in place rather than stacked.
        Intent intent = new Intent();
        intent.setClass(getContext(), DetailActivity.class);
        intent.putExtra("subtopic", (Subtopic) v.getTag());
        ((DetailActivity) getContext()).startActivity(intent);
        ((DetailActivity) getContext()).overridePendingTransition(0, 0);
        ((DetailActivity) getContext()).finish();
    }
}

/*
 * Binds each row of a Subtopic cursor to a SubtopicQuizItemView, and turns a tap on a row into a
 * subtopic switch. Each bind builds a Subtopic from the current cursor row and marks it current
 * when its id matches the fragment's subtopic. It stores the subtopic as the view's tag and passes
 * the position, the count and the fragment's quiz manager to the view. A tap during an in-progress
 * quiz shows a dialog that submits the quiz before switching. Otherwise the switch happens at
 * once: the fragment is updated, the rows are redrawn and DetailActivity loads the details.
 */
package com.eldario.ftcstudent.controller.page.quiz;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.CursorRecyclerAdapter;
import com.eldario.ftcstudent.controller.page.quiz.manager.QuizState;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.view.item.subtopic.SubtopicQuizItemView;

class SubtopicAdapter extends CursorRecyclerAdapter {

    final CurriculumFragment fragment;

    /**
     * Kept for getItemCount. It is the same cursor handed to the superclass.
     */
    Cursor cursor;

    public SubtopicAdapter(CurriculumFragment fragment, Context context, Cursor c) {
        super(context, c);
        this.fragment = fragment;
        cursor = c;
    }

    public SubtopicViewHolder newViewHolder(ViewGroup parent, int viewType) {

        // Full width so each row spans the list.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        SubtopicQuizItemView itemView = new SubtopicQuizItemView(fragment.getActivity());
        itemView.setLayoutParams(lp);

        return new SubtopicViewHolder(this, itemView);
    }

    @Override
    public void bindView(android.support.v7.widget.RecyclerView.ViewHolder holder, Cursor cursor) {
        bindSubtopic((SubtopicViewHolder) holder, cursor);
    }

    public void bindSubtopic(SubtopicViewHolder holder, final Cursor subtopicCursor) {
        Subtopic s = new Subtopic();
        s.loadFromCursor(subtopicCursor);
        s.loadRelations(subtopicCursor);

        // Exactly one row is marked current: the one whose id matches the fragment's subtopic.
        boolean current = fragment.subtopic.subtopicid == s.subtopicid;

        // The tag carries this row's Subtopic so the click handler reads the right one after the
        // cursor has moved on to other rows.
        holder.itemView.setTag(s);
        // For example, the third of five rows gets position 2 and count 5.
        holder.itemView.bind(subtopicCursor.getPosition(), subtopicCursor.getCount(), current, s, fragment.quizController);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Switching subtopic during a quiz asks to submit it first
                if (fragment.quizController.getState() == QuizState.IN_PROGRESS) {
                    // The dialog is stored on the manager, and both buttons clear it again.
                    fragment.quizController.timeUpDialog = new AlertDialog.Builder(fragment.getActivity())
                            .setMessage(String.format(fragment.getString(R.string.finished_confirm_submit_dialog_msg), fragment.quizController.subtopic.subtopicname))
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    fragment.quizController.timeUpDialog = null;
                                    // Submits with endQuiz(false, true, false) before switching to
                                    // the tapped subtopic.
                                    fragment.quizController.endQuiz(false, true, false);
                                    openSubtopic(v);
                                    dialog.dismiss();

                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    fragment.quizController.timeUpDialog = null;
                                    dialog.dismiss();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .create();
                    fragment.quizController.timeUpDialog.show();
                } else {
                    openSubtopic(v);
                }
            }

            // The fragment's subtopic is set before the rows are redrawn, so the rebind marks the
            // tapped row as current. This cast requires the fragment to be hosted in a
            // DetailActivity.
            final void openSubtopic(View v) {
                fragment.subtopic = (Subtopic) v.getTag();

                fragment.adapter.notifyDataSetChanged();

                ((DetailActivity) fragment.getActivity()).loadSubtopic(fragment.subtopic);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the count live from the cursor, so a requery changes it.
        return cursor.getCount();
    }

    @Override
    public long getItemId(int position) {
        // The adapter position serves as the id, not the database row id.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }
}

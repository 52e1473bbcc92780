/*
 * On a click, moves the fragment's list selection to its end so the last rows come into view.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;

class FibScrollToEndListener implements View.OnClickListener {

    final FibResultFragment fragment;

    FibScrollToEndListener(FibResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The index passed equals the item count, one past the last valid position.
        fragment.listView.setSelection(fragment.listView.getCount());
    }

}

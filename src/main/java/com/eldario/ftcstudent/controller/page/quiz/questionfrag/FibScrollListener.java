/*
 * Hides the fragment's scroll indicator once the list's last row is on screen and shows it
 * otherwise, rechecking on every scroll callback.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.view.View;
import android.widget.AbsListView;

class FibScrollListener implements AbsListView.OnScrollListener {

    final FibResultFragment fragment;

    FibScrollListener(FibResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Example: rows 7 to 9 visible out of 10 gives 7 + 3 = 10, so the indicator hides; rows 6
        // to 8 give 9, so it shows.
        if (firstVisibleItem + visibleItemCount == totalItemCount)
            fragment.scrollIndicator.setVisibility(View.GONE);
        else
            fragment.scrollIndicator.setVisibility(View.VISIBLE);
    }
}

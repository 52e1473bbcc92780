/*
 * Base for quiz screens that page through questions: a ViewPager backed by QuizPagerAdapter, a
 * TabLayout of numbered circles, prev/next arrows, a submit button and a countdown. Subclasses set
 * quiz and subtopic before the view is created. They supply each page's question fragment through
 * createQuestionFragment and may style tabs through decorateTab. Pages 0 and count-1 are blank
 * padding, so questions sit at pages 1..n, and questionFragments maps those page numbers to the
 * fragments the adapter builds. Page changes go to updateNavigation, which keeps the arrows and
 * the allowed swipe direction in step with the position.
 */
package com.eldario.ftcstudent.controller.page.quiz.quizfrag;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.page.quiz.manager.QuizManager;
import com.eldario.ftcstudent.controller.page.quiz.questionfrag.BaseQuestionFragment;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.model.quiz.Question;
import com.eldario.ftcstudent.view.page.quiz.CountdownFinishListener;
import com.eldario.ftcstudent.view.page.quiz.CountdownView;
import com.eldario.ftcstudent.view.page.quiz.OneWayViewPager;
import com.eldario.ftcstudent.view.page.quiz.SwipeDirection;

import java.util.Calendar;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

public abstract class AbsShowQuizFragment extends RoboFragment implements View.OnClickListener, CountdownFinishListener {

    private static final String TAG = "AbsShowQuizFragment";

    /**
     * Built in onViewCreated; it reads quiz.questions through this fragment, so quiz must be set
     * first.
     */
    QuizPagerAdapter pagerAdapter;


    @InjectView(R.id.ll_subtopic_quiz_timer)
    LinearLayout timerLayout;

    @InjectView(R.id.tv_no_time_limited)
    TextView noTimeLimitText;

    @InjectView(R.id.cv_subtopic_quiz_timer)
    CountdownView countdownView;

    @InjectView(R.id.viewpager)
    OneWayViewPager viewPager;

    @InjectView(R.id.sliding_tabs)
    TabLayout tabLayout;

    @InjectView(R.id.btn_right)
    ImageButton nextButton;

    @InjectView(R.id.btn_left)
    ImageButton prevButton;

    @InjectView(R.id.tv_submit)
    TextView submitButton;

    protected QuizManager quiz;

    protected Subtopic subtopic;

    public Question question;

    /**
     * Keyed by pager position, so zero-based question i is at key i+1. QuizPagerAdapter.getItem
     * fills it, and a missing key means that page's fragment has not been built yet.
     */
    SparseArray<BaseQuestionFragment> questionFragments = new SparseArray<>();

    public AbsShowQuizFragment() {
        super();
    }

    /**
     * Resets everything to enabled, then narrows it at the ends. Example with 5 questions: count
     * is 7. Page 1 disables prev and allows only rightward swipes, page 5 (count-2) disables next
     * and allows only leftward swipes, and pages 2-4 keep both.
     */
    private void updateNavigation(int pos) {

        prevButton.setEnabled(true);
        nextButton.setEnabled(true);
        viewPager.setSwipeDirection(SwipeDirection.Both);

        if (pos == 1) { //first page
            prevButton.setEnabled(false);

            // Three or fewer tabs means a single question between the two blanks, so the first and
            // last pages coincide and all movement is shut off.
            if (tabLayout.getTabCount() <= 3) {
                nextButton.setEnabled(false);
                viewPager.setSwipeDirection(SwipeDirection.NONE);
            }
            else
                viewPager.setSwipeDirection(SwipeDirection.RightOnly);
        }
        else if (pos == pagerAdapter.getCount() - 2) {   // last page
            nextButton.setEnabled(false);
            viewPager.setSwipeDirection(SwipeDirection.LeftOnly);
        }
    }

    /**
     * Hook called by QuizPagerAdapter.getTabView for each tab; the default leaves the tab as
     * inflated.
     */
    protected void decorateTab(View tabView, int position) {
        // do nothing
    }

    public abstract BaseQuestionFragment createQuestionFragment(Question question);

    @Override
    public void onFinished(Subtopic subtopic) {
        // Stops the timer and detaches this listener so a later finish no longer calls back into
        // this fragment.
        countdownView.getCountDownTimer().cancel();
        countdownView.removeOnFinishListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                // Arrows move one page with animation; the page change listener then updates
                // navigation for the new page.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                break;
            case R.id.btn_right:
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_quiz, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // subtopic must already be set, since it is read here without a check.
        boolean isTimeLimited = subtopic.isTimeLimited();

        // Cancels a timer left from an earlier view so it does not keep running alongside a new
        // one.
        if (countdownView.getCountDownTimer() != null) countdownView.getCountDownTimer().cancel();

        int remainTime = 0;

        // Remaining time is quiz.endTime minus the current clock in ms. With no quiz, or an end
        // time already passed, it stays at or below 0 and the timer views are left as the layout
        // set them.
        if (quiz != null)
            remainTime = (int) (quiz.endTime - Calendar.getInstance().getTimeInMillis());   // in ms

        if (remainTime > 0) {
            if (isTimeLimited) {
                timerLayout.setVisibility(View.VISIBLE);
                noTimeLimitText.setVisibility(View.GONE);
                countdownView.setTextColor(getResources().getColor(R.color.warm_grey));
                countdownView.startCountdown(subtopic, remainTime);
                countdownView.getCountDownTimer().start();
            } else // no time limit
            {
                timerLayout.setVisibility(View.VISIBLE);
                noTimeLimitText.setVisibility(View.VISIBLE);
            }

        }

        // Registered whether or not a countdown was started.
        countdownView.setOnFinishListener(this);

        pagerAdapter = new QuizPagerAdapter(this, getFragmentManager(), getActivity());

        viewPager.setAdapter(pagerAdapter);

        // Must run before the loop, because the tabs are created here from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(viewPager);// connect tabLayout with ViewPager

        // The tag holds the circle text so tab listeners can recolor it. Tab 0 and the last tab
        // are blank pages. Their circles are hidden, and they are made unclickable so they cannot
        // be chosen by tap.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab_view = pagerAdapter.getTabView(i);
            TextView circle_view = (TextView) tab_view.findViewById(R.id.tv_tab_title);
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(tab_view);

            tab.setTag(circle_view);

            // Page 1 is the first question and starts selected, so prev starts disabled.
            if (i == 1) {
                tab_view.setSelected(true);

                prevButton.setEnabled(false);

            } else if (i == 0)  // first tab is not shown
            {
                ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i).setClickable(false);
                circle_view.setVisibility(View.INVISIBLE);
            } else if (i == tabLayout.getTabCount() - 1)// an additional tab in the last which is not question
            {
                View tabView = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);

                tabView.setClickable(false);

                circle_view.setVisibility(View.INVISIBLE);
            }
        }

        // Matches the start at page 1, where only moving forward is allowed; updateNavigation
        // below narrows this further for a single question.
        viewPager.setSwipeDirection(SwipeDirection.RightOnly);


        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateNavigation(position);
            }
        });


        // The explicit updateNavigation call sets the page-1 state directly instead of relying on
        // the listener to fire.
        viewPager.setCurrentItem(1);
        updateNavigation(1);


        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);


        // The base onClick ignores the submit id; subclasses handle it.
        submitButton.setOnClickListener(this);

    }
}

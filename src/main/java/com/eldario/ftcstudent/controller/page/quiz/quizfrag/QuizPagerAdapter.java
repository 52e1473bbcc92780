/*
 * Feeds the quiz ViewPager with one page per question plus a blank page at each end, and builds a
 * numbered tab view for each page. It reads questions from the owning AbsShowQuizFragment and
 * records each question fragment it builds into that fragment's questionFragments.
 */
package com.eldario.ftcstudent.controller.page.quiz.quizfrag;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.page.quiz.questionfrag.BaseQuestionFragment;
import com.eldario.ftcstudent.controller.page.quiz.questionfrag.BlankQuestionFragment;

public class QuizPagerAdapter extends FragmentStatePagerAdapter {

    final AbsShowQuizFragment quizFragment;

    private Context context;

    public QuizPagerAdapter(AbsShowQuizFragment quizFrag, FragmentManager fm, Context context) {
        super(fm);

        quizFragment = quizFrag;

        this.context = context;
    }

    public View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);

        TextView tv = (TextView) v.findViewById(R.id.tv_tab_title);

        tv.setText(getPageTitle(position));


        // Lets subclasses style the tab before it is attached.
        quizFragment.decorateTab(v, position);

        return v;
    }

    //Returns the number of views available.
    @Override
    public int getCount() {
        // Example: 4 questions give 6 pages, 0 to 5, with questions at 1-4.
        return quizFragment.quiz.questions.size() + 2;   //add 2 for the first and last blank pages
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // With 4 questions, positions 0 and 5 take this branch; position 3 gets question index 2
        // and is stored under key 3.
        if (position <= 0 || quizFragment.quiz.questions.size() < position)
            fragment = BlankQuestionFragment.newInstance();
        else {
            fragment = quizFragment.createQuestionFragment(quizFragment.quiz.questions.get(position - 1));
            quizFragment.questionFragments.put(position, (BaseQuestionFragment) fragment);
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are the page numbers, so the question tabs read 1..n.
        return "" + position;
    }


}

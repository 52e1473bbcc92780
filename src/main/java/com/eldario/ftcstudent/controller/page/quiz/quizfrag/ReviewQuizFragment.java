/*
 * Read-only pass over a finished attempt, using the shared pager screen. Each page shows a result
 * fragment from BaseQuestionFragment.createResult, and tabs are shaded by whether the question was
 * answered correctly. After the base setup it disables submit, hides the no-time-limit text and
 * stops any countdown.
 */
package com.eldario.ftcstudent.controller.page.quiz.quizfrag;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.page.quiz.manager.QuizManager;
import com.eldario.ftcstudent.controller.page.quiz.questionfrag.BaseQuestionFragment;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.model.quiz.Question;

public class ReviewQuizFragment extends AbsShowQuizFragment {
    RelativeLayout loadingLayout;

    public ReviewQuizFragment() {
        super();
    }

    public static ReviewQuizFragment newInstance(Subtopic subtopic, QuizManager currentQuiz, RelativeLayout loadingLayout) {
        ReviewQuizFragment fragment = new ReviewQuizFragment();
        fragment.subtopic = subtopic;
        fragment.quiz = currentQuiz;
        fragment.loadingLayout = loadingLayout;

        return fragment;
    }


    @Override
    public BaseQuestionFragment createQuestionFragment(Question question) {
        return BaseQuestionFragment.createResult(question);
    }

    @Override
    protected void decorateTab(View tabView, int position) {

        super.decorateTab(tabView, position);
        //tell right wrong question to shade
        if (position > 0 && quiz.questions.size() >= position) {   // question displayed (filter first and last)
            Question currentQ = quiz.questions.get(position - 1);  //one position offset

            int qtype = currentQ.qtype;

            View circle = tabView.findViewById(R.id.tv_tab_title);

            // Correctness comes from Question.isCorrect, called with the question's own type.
            if (currentQ.isCorrect(qtype))
                circle.setBackground(getResources().getDrawable(R.drawable.tab_circle_correct));
            else
                circle.setBackground(getResources().getDrawable(R.drawable.tab_circle_not_correct));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        submitButton.setBackground(getResources().getDrawable(R.drawable.background_button_disable_round_corners));
        submitButton.setEnabled(false);
        noTimeLimitText.setVisibility(View.INVISIBLE);
        // The base onViewCreated may have started a countdown from the quiz end time; it is
        // cancelled here.
        if (countdownView.getCountDownTimer() != null) countdownView.getCountDownTimer().cancel();
        loadingLayout.setVisibility(View.GONE);
    }
}

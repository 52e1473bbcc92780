/*
 * Robolectric tests that take quizzes on DetailActivity from start to finish: open a subtopic,
 * start its quiz, answer through each question page's views, submit, and check the completed and
 * review fragments. The quiz fragment is found by tag and replaced at each stage, so waitQuiz
 * waits for the expected type with its view built. Question pages and the QuizManager are private
 * to AbsShowQuizFragment, so they are read by reflection. Timers are driven by advancing the main
 * looper's clock, and failed saves by marking every NetworkInfo disconnected. Pager positions 1 to
 * 5 hold the questions of the full quiz.
 */
package com.eldario.ftcstudent;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldario.ftcstudent.controller.page.quiz.DetailActivity;
import com.eldario.ftcstudent.controller.page.quiz.manager.QuizManager;
import com.eldario.ftcstudent.controller.page.quiz.questionfrag.OrderQueFragment;
import com.eldario.ftcstudent.controller.page.quiz.quizfrag.AbsShowQuizFragment;
import com.eldario.ftcstudent.controller.page.quiz.quizfrag.CompletedQuizFragment;
import com.eldario.ftcstudent.controller.page.quiz.quizfrag.DoQuizFragment;
import com.eldario.ftcstudent.controller.page.quiz.quizfrag.ReviewQuizFragment;
import com.eldario.ftcstudent.controller.page.quiz.quizfrag.StartQuizFragment;
import com.eldario.ftcstudent.model.Subtopic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J15 - J17: taking a quiz on the detail page, the completed page, retry and review.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApp();
        AppTestSupport.signIn();
        // Runs after sign-in; the intent signIn returns is not needed here, as DetailTest.open
        // starts the activity.
        DetailTest.playableMedia();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    static Fragment quiz(DetailActivity a) {
        return a.getSupportFragmentManager().findFragmentByTag("QuizFrag");
    }

    static void waitQuiz(final DetailActivity a, final Class<?> type) {
        // The view is required as well, since callers look up buttons in it right after.
        AppTestSupport.waitFor(type.getSimpleName(), () -> type.isInstance(quiz(a)) && quiz(a).getView() != null);
    }

    /** The question page at pager position i, as the quiz fragment keeps it. */
    static Fragment page(DetailActivity a, int i) {
        try {
            // questionFragments is a SparseArray keyed by pager position, and it returns null for
            // a position that holds no page yet.
            Field pages = AbsShowQuizFragment.class.getDeclaredField("questionFragments");
            pages.setAccessible(true);
            return (Fragment) ((SparseArray<?>) pages.get(quiz(a))).get(i);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an AssertionError, so the test fails without the helpers
            // declaring checked exceptions.
            throw new AssertionError(e);
        }
    }

    static ViewGroup goTo(final DetailActivity a, final int i) {
        ((TabLayout) quiz(a).getView().findViewById(R.id.sliding_tabs)).getTabAt(i).select();
        AppTestSupport.waitFor("page " + i, () -> page(a, i) != null && page(a, i).getView() != null);
        return (ViewGroup) page(a, i).getView();
    }

    static void click(ListView list, int position) {
        // A null view with id equal to the position is enough to run the list's item click
        // listener.
        list.performItemClick(null, position, position);
    }

    static int rowOf(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // A row item is either the text itself or a list whose element 1 is the text; the
            // first matching row wins.
            if (text.equals(item instanceof List ? ((List<?>) item).get(1) : item)) return i;
        }
        // The missing text is the failure message.
        throw new AssertionError(text);
    }

    static DetailActivity startQuiz(int subtopicId) {
        DetailActivity a = DetailTest.open(subtopicId);
        // the quiz is started from the page that the subtopic's details have set up
        DetailTest.content(a, Fragment.class);
        // Lets the detail page's own requests run for 200 ms before the start page is awaited.
        AppTestSupport.runFor(200);
        waitQuiz(a, StartQuizFragment.class);
        quiz(a).getView().findViewById(R.id.btn_startquiz).performClick();
        waitQuiz(a, DoQuizFragment.class);
        return a;
    }

    /** Fills the blanks of page 4 in turn through their dialogs. */
    static void fillBlanks(DetailActivity a, String... fill) {
        // Page 4 is the fill-in-the-blanks page; each row click opens one dialog whose first child
        // in its custom view is the EditText.
        ListView blanks = (ListView) goTo(a, 4).findViewById(R.id.listView);
        for (int i = 0; i < fill.length; i++) {
            click(blanks, i);
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) ((ViewGroup) shadowOf(d).getView()).getChildAt(0)).setText(fill[i]);
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The main looper is idled so the dialog's answer is applied before the next blank's
            // row is clicked.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Answers the five questions of the "full" quiz through their pages; the choice is wrong unless mcRight. */
    static void answerAll(DetailActivity a, boolean mcRight) {
        goTo(a, 1).findViewById(R.id.ll_true).performClick();

        // Row 1 is the right choice and row 0 the wrong one.
        click((ListView) goTo(a, 2).findViewById(R.id.listView), mcRight ? 1 : 0);

        ListView order = (ListView) goTo(a, 3).findViewById(R.id.listView_answer);
        // Each option is looked up by text before its click, not clicked at a fixed row.
        for (String option : new String[]{"1/8", "1/4", "1/2", "1"}) click(order, rowOf(order, option));

        fillBlanks(a, "2", "one");

        ListView matches = (ListView) goTo(a, 5).findViewById(R.id.listView_question);
        for (String right : new String[]{"0.5", "0.25", "0.75"}) click(matches, rowOf(matches, right));
    }

    static void submit(DetailActivity a) {
        // the answers sent on leaving each page are stored before the final submit ends the attempt
        AppTestSupport.waitFor("answers sent", () -> a.getSpiceManager().getRequestToLaunchCount() == 0
                && a.getSpiceManager().getPendingRequestCount() == 0);
        quiz(a).getView().findViewById(R.id.tv_submit).performClick();
        // The positive button confirms the submit.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static String text(DetailActivity a, int id) {
        return ((TextView) quiz(a).getView().findViewById(id)).getText().toString();
    }

    @Test
    public void fiveTypesAnsweredEndWithTheServersScore() {
        DetailActivity a = startQuiz(101);
        answerAll(a, true);
        submit(a);
        waitQuiz(a, CompletedQuizFragment.class);
        // The full quiz totals 8 points, and every answer here is right.
        assertEquals("8", text(a, R.id.tv_score));
        assertEquals("/8", text(a, R.id.tv_totalscore));
        // the new status and attempts left are stored with the subtopic
        Subtopic stored = DetailTest.stored(101);
        assertEquals(2, stored.status);
        assertEquals(2, stored.attemptleft);
    }

    @Test
    public void wrongAnswerLowersTheScoreAndReviewMarksIt() {
        DetailActivity a = startQuiz(101);
        answerAll(a, false);
        submit(a);
        waitQuiz(a, CompletedQuizFragment.class);
        // Only the choice differs from the full-score run, so 8 − 7 shows it is worth 1 point.
        assertEquals("7", text(a, R.id.tv_score));

        quiz(a).getView().findViewById(R.id.tv_review_ans).performClick();
        waitQuiz(a, ReviewQuizFragment.class);
        TabLayout tabs = (TabLayout) quiz(a).getView().findViewById(R.id.sliding_tabs);
        for (int i = 1; i <= 5; i++) {
            // Each tab's tag is a TextView whose background resource marks the answer; only
            // question 2, the wrong choice, is marked not correct.
            int mark = shadowOf(((TextView) tabs.getTabAt(i).getTag()).getBackground()).getCreatedFromResId();
            assertEquals("question " + i, i == 2 ? R.drawable.tab_circle_not_correct : R.drawable.tab_circle_correct, mark);
        }
        ViewGroup mc = goTo(a, 2);
        ListView options = (ListView) mc.findViewById(R.id.listView);
        // the chosen wrong option carries the wrong mark
        assertEquals(R.drawable.ic_ex_wrong, shadowOf(((ImageView) options.getAdapter().getView(0, null, options)
                .findViewById(R.id.iv_ex_correct)).getDrawable()).getCreatedFromResId());
    }

    static boolean timeUp(DetailActivity a) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // String.valueOf turns a missing message into "null", so a dialog with no message never
        // matches.
        return d != null && d.isShowing() && a.getString(R.string.times_up).equals(String.valueOf(shadowOf(d).getMessage()));
    }

    @Test
    public void timeUpEndsTheQuizAndRetryIsOfferedWhileAttemptsAreLeft() {
        // "Comparing fractions": 10 minutes, two attempts
        DetailActivity a = startQuiz(102);
        // Half of the 10 minutes pass before the submit, so the attempt ends by submit, not by
        // time-up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        submit(a);
        waitQuiz(a, CompletedQuizFragment.class);
        assertTrue(quiz(a).getView().findViewById(R.id.tv_retry).isEnabled());

        quiz(a).getView().findViewById(R.id.tv_retry).performClick();
        waitQuiz(a, DoQuizFragment.class);
        // the first attempt's time is over, the retry's is not
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        // Runs anything due for another second before checking that no time-up dialog came.
        AppTestSupport.runFor(1000);
        assertFalse(timeUp(a));
        assertTrue(quiz(a) instanceof DoQuizFragment);

        // Now eleven minutes into the retry, past its 10, so the time-up dialog must show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        AppTestSupport.waitFor("time-up dialog", () -> timeUp(a));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitQuiz(a, CompletedQuizFragment.class);
        // Both attempts are used, so retry is no longer offered.
        assertFalse(quiz(a).getView().findViewById(R.id.tv_retry).isEnabled());
    }

    static QuizManager manager(DetailActivity a) {
        try {
            Field quiz = AbsShowQuizFragment.class.getDeclaredField("quiz");
            quiz.setAccessible(true);
            return (QuizManager) quiz.get(quiz(a));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void spacedOrderingOptionIsRestoredAndReviewRowsShowTheirOwnMarks() {
        DetailActivity a = startQuiz(101);
        // the ordering question's last option comes with a trailing space
        manager(a).questions.get(2).order_ans.correctAns.set(3, "1 ");
        ListView order = (ListView) goTo(a, 3).findViewById(R.id.listView_answer);
        for (String option : new String[]{"1/8", "1/4", "1/2", "1 "}) click(order, rowOf(order, option));
        // Letter of the spaced option among the page's displayed options, e.g. index 2 gives 'C';
        // review must show it in the fourth slot.
        String letter = String.valueOf((char) ('A' + ((OrderQueFragment) page(a, 3)).options.indexOf("1 ")));

        // the first blank wrong, the second right
        fillBlanks(a, "5", "one");
        // the ordering page, sent and then rebuilt by the pager, shows its answer again
        goTo(a, 5);
        goTo(a, 3);
        // The rebuilt page restores the order with the last answer as "1", without the trailing
        // space.
        assertEquals(Arrays.asList("1/8", "1/4", "1/2", "1"), ((OrderQueFragment) page(a, 3)).collectAnswers());

        submit(a);
        waitQuiz(a, CompletedQuizFragment.class);
        quiz(a).getView().findViewById(R.id.tv_review_ans).performClick();
        waitQuiz(a, ReviewQuizFragment.class);
        GridView slots = (GridView) goTo(a, 3).findViewById(R.id.gridView);
        // Slot 3 is where the spaced option was placed, fourth in order.
        assertEquals(letter, ((TextView) slots.getAdapter().getView(3, null, slots).findViewById(R.id.tv_ans)).getText().toString());
        // a right blank's row, reusing a wrong blank's row, shows no correct answer
        ListView rows = (ListView) goTo(a, 4).findViewById(R.id.listView);
        // Row 0 is the wrong blank, so its correct answer shows.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_correct_ans).getVisibility());
        // Row 1 is bound into row 0's view, so the row must hide the correct answer it inherited.
        assertEquals(View.GONE, rows.getAdapter().getView(1, row, rows).findViewById(R.id.tv_correct_ans).getVisibility());
    }

    static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            // Every network is switched together, so no request can find a connected one.
            shadowOf(info).setConnectionStatus(on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }

    static AlertDialog retryDialog(final DetailActivity a) {
        AppTestSupport.waitFor("retry dialog", () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // Only a showing dialog with the retry title counts, not the submit confirmation or
            // another dialog.
            return d != null && d.isShowing() && a.getString(R.string.retry_dialog_title).equals(String.valueOf(shadowOf(d).getTitle()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aFailedSaveOffersARetryThatSendsThatAnswer() {
        // "Comparing fractions": true/false, then a choice
        DetailActivity a = startQuiz(102);
        goTo(a, 1).findViewById(R.id.ll_true).performClick();
        // Offline before leaving page 1, so sending its answer on the page change fails.
        network(false);
        goTo(a, 2);
        AlertDialog retry = retryDialog(a);
        network(true);
        // Connected again before the retry, which resends the page 1 answer; the score of 1 below
        // depends on it.
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        submit(a);
        waitQuiz(a, CompletedQuizFragment.class);
        assertEquals("1", text(a, R.id.tv_score));
    }

    @Test
    public void aFailedSubmitEndsTheQuizOnlyOnItsRetry() {
        DetailActivity a = startQuiz(102);
        goTo(a, 1).findViewById(R.id.ll_true).performClick();
        network(false);
        submit(a);
        AlertDialog retry = retryDialog(a);
        network(true);
        // Cancelling the submit's retry leaves the attempt open.
        retry.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // answering on after a cancelled retry: the next save does not end the quiz
        click((ListView) goTo(a, 2).findViewById(R.id.listView), 1);
        goTo(a, 1);
        // Waits for the page 2 answer to be sent, then gives 300 ms more, so a save that ended the
        // quiz would have shown by now.
        AppTestSupport.waitFor("answer sent", () -> a.getSpiceManager().getRequestToLaunchCount() == 0
                && a.getSpiceManager().getPendingRequestCount() == 0);
        AppTestSupport.runFor(300);
        assertTrue(quiz(a) instanceof DoQuizFragment);

        // Page 1 is changed before a second failed submit, whose retry is accepted this time.
        page(a, 1).getView().findViewById(R.id.ll_false).performClick();
        network(false);
        submit(a);
        retry = retryDialog(a);
        network(true);
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only the accepted retry of the submit moves the quiz to the completed page.
        waitQuiz(a, CompletedQuizFragment.class);
        assertEquals("1", text(a, R.id.tv_score));
    }
}

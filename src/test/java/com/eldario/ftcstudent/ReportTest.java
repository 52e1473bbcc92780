/*
 * Drives the report screen through Robolectric. Each test starts the app, signs in and opens the
 * report activity, then polls the list until both the load has finished and the expected titles
 * are present. rows, rowOf and loaded read the recycler view and the progress overlay, so the
 * tests wait on background loads instead of assuming timing. The tests switch subject, school year
 * and the MY/SCHOOL tab and check which titles appear and disappear, and the server is stopped
 * after every test.
 */
package com.eldario.ftcstudent;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.eldario.ftcstudent.controller.page.report.ViewReportActivity;
import com.eldario.ftcstudent.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import roboguice.RoboGuice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J12: the report screen against the finished quizzes of the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h2000dp")
public class ReportTest {

    /**
     * Reassigned by the relaunch in opensOnTheLastYearWhenNoYearHoldsToday, so the helpers always
     * read the activity that was launched last.
     */
    ViewReportActivity report;

    /**
     * The order matters: the app must be running before sign-in, and sign-in must finish before
     * launch, so that the report loads for a signed-in user.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApp();
        AppTestSupport.signIn();
        report = AppTestSupport.launch(ViewReportActivity.class, null);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /**
     * Flattens every text inside the report list, so a title check passes when any row shows that
     * title.
     */
    List<String> rows() {
        return HomeScreenTest.texts(report.findViewById(R.id.rv_reportlist));
    }

    /**
     * Looks only at children the RecyclerView currently has attached, and throws when no attached
     * row carries the title.
     */
    View rowOf(String title) {
        RecyclerView list = (RecyclerView) report.findViewById(R.id.rv_reportlist);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (HomeScreenTest.texts(list.getChildAt(i)).contains(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * A GONE progress overlay is taken as the end of a load. Waits combine it with row checks so
     * that a list left over from the previous filter is not read while it is being replaced.
     */
    boolean loaded() {
        return report.findViewById(R.id.rl_progress_viewreport).getVisibility() == View.GONE;
    }

    @Test
    public void myReportListsFinishedQuizzesAndFiltersBySubjectAndYear() {
        AppTestSupport.waitFor("my report", () -> loaded() && rows().contains("Shapes around us") && rows().contains("Old lesson"));
        assertFalse(rows().contains("Plural nouns")); // the previous school year
        List<String> row = HomeScreenTest.texts(rowOf("Shapes around us"));
        // The row must show the subject and exactly two texts that fully match "1 / n". For
        // example, "1 / 3" counts, but "11 / 3" and "1 / 3 done" do not.
        assertTrue(row.toString(), row.contains("Mathematics") && row.stream().filter(t -> t.matches("1 / \\d+")).count() == 2);

        Spinner subjects = (Spinner) report.findViewById(R.id.sp_report_subject);
        AppTestSupport.waitFor("subject options", () -> subjects.getCount() > 1); // loaded in the background
        subjects.setSelection(1); // Mathematics
        // The wait also requires Old lesson to be gone, which proves that the filter was applied
        // and not just the first list kept.
        AppTestSupport.waitFor("Mathematics only", () -> loaded() && rows().contains("Shapes around us") && !rows().contains("Old lesson"));

        ((Spinner) report.findViewById(R.id.sp_report_subject)).setSelection(0);
        AppTestSupport.waitFor("all subjects", () -> loaded() && rows().contains("Old lesson"));
        // The previous arrow steps back one school year. Requiring Shapes around us to vanish
        // keeps the wait from passing on the current year's list.
        report.findViewById(R.id.iv_reportlist_previous).performClick();
        AppTestSupport.waitFor("previous year", () -> loaded() && rows().contains("Plural nouns") && !rows().contains("Shapes around us"));
    }

    @Test
    public void schoolTabCanBeChosenAndShowsTheGradeFilter() {
        AppTestSupport.waitFor("my report", () -> loaded() && rows().contains("Shapes around us"));
        assertEquals(View.GONE, report.findViewById(R.id.ll_report_grade).getVisibility());
        // The grade filter is hidden on the MY tab and appears once the SCHOOL tab is chosen.
        report.findViewById(R.id.tv_school_flipped).performClick();
        AppTestSupport.waitFor("school report", () -> loaded() && rows().contains("How plants grow"));
        assertEquals(View.VISIBLE, report.findViewById(R.id.ll_report_grade).getVisibility());
        assertFalse(rows().contains("Shapes around us"));
        // MY and at once SCHOOL again: the second tap gets its own answer, not the pending one's
        report.findViewById(R.id.tv_my_flipped).performClick();
        // The two taps come with no wait between them, so the final wait passes only if the list
        // settles on the school rows and not on the MY answer that was still pending.
        report.findViewById(R.id.tv_school_flipped).performClick();
        AppTestSupport.waitFor("school report again", () -> loaded() && rows().contains("How plants grow"));
    }

    @Test
    public void rowOfARemovedSubtopicGivesTheToast() {
        AppTestSupport.waitFor("my report", () -> loaded() && rows().contains("Old lesson"));
        rowOf("Old lesson").performClick();
        // Read straight after the click with no wait, so the toast must be shown synchronously by
        // the row's click handler.
        assertEquals(report.getString(R.string.subtopic_has_been_removed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensOnTheLastYearWhenNoYearHoldsToday() {
        // Taken from the same injector the activity uses, so editing its schoolyears list changes
        // what the next launch sees.
        User user = RoboGuice.getInjector(report.getApplication()).getInstance(User.class);
        user.schoolyears.remove(1); // today is past the last school year
        // A fresh launch is needed so that the shortened year list is read as the screen opens.
        report = AppTestSupport.launch(ViewReportActivity.class, null);
        AppTestSupport.waitFor("last year", () -> loaded() && rows().contains("Plural nouns"));
    }
}

/*
 * Exercises the search screen. enter types a keyword and fires the editor action as the keyboard
 * would, results flattens the texts in the result container, and each test waits for the
 * background search to land before asserting. The tests cover the count text against the list
 * size, subject section headers, the grade and due-month filters, and the no-match and
 * empty-keyword cases. setDue writes due dates straight into the local store before a search, so
 * month edges can be tested without the server.
 */
package com.eldario.ftcstudent;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.activeandroid.query.Update;
import com.eldario.ftcstudent.controller.page.search.SearchActivity;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.view.page.search.SearchResultView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J11: search by keyword, its count, sections by subject, the grade filter and the empty cases.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h2000dp")
public class SearchTest {

    SearchActivity search;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApp();
        AppTestSupport.signIn();
        search = AppTestSupport.launch(SearchActivity.class, null);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    void enter(String keyword) {
        EditText input = (EditText) search.findViewById(R.id.et_search);
        input.setText(keyword);
        // IME_NULL sends a generic editor action instead of a specific IME action, and the screen
        // is expected to search on it.
        input.onEditorAction(EditorInfo.IME_NULL);
    }

    List<String> results() {
        return HomeScreenTest.texts(search.findViewById(R.id.fl_search_container));
    }

    @Test
    public void keywordOfTwoSubjectsGivesCountAndTwoSections() {
        enter("pl");
        AppTestSupport.waitFor("results", () -> results().contains("Plural nouns") && results().contains("Parts of a plant"));
        String count = ((TextView) search.findViewById(R.id.tv_searchresult)).getText().toString();
        RecyclerView list = (RecyclerView) search.findViewById(R.id.rv_search_subtopic);
        // The adapter holds the matching rows plus one header per subject section. Subtracting the
        // count, taken as the first word of the count text, leaves only the headers. For example,
        // 7 items with a text starting "5" gives 2.
        int headers = list.getAdapter().getItemCount() - Integer.parseInt(count.split(" ")[0]);
        assertEquals(2, headers);
        assertTrue(results().contains("English Language"));
        assertTrue(results().contains("General Studies"));

        SearchResultView filter = (SearchResultView) search.findViewById(R.id.srv_search);
        assertEquals(3, filter.gradeSpinner.getAdapter().getCount()); // All, Primary 5, Primary 6
        filter.gradeSpinner.setSelection(2); // Primary 6
        // Primary 6 keeps only the English row, so the General Studies section header must
        // disappear along with its row.
        AppTestSupport.waitFor("grade narrows", () -> results().contains("Plural nouns") && !results().contains("Parts of a plant"));
        assertFalse(results().contains("General Studies"));
    }

    /** Moves the stored due date of a subtopic to that hour, Hong Kong time. */
    static void setDue(int subtopicId, int year, int month, int day, int hour) {
        // The calendar is built in that zone so the given hour means Hong Kong time whatever the
        // machine's own zone is.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Hongkong"));
        // clear() zeroes seconds and milliseconds, which set(year, month, day, hour, minute) would
        // otherwise carry over from the current time.
        c.clear();
        // Calendar months are zero-based, so passing 3 sets index 2, which is March.
        c.set(year, month - 1, day, hour, 0);
        // The stored duedate is written in seconds, hence the division of the epoch milliseconds
        // by 1000.
        new Update(Subtopic.class).set("duedate = ?", c.getTimeInMillis() / 1000).where("subtopicid = ?", subtopicId).execute();
    }

    @Test
    public void monthKeepsRowsDueAtAnyHourOfItsFirstAndLastDay() {
        // 10:00 on the 1st and 20:00 on the 31st put rows at both edges of March at hours other
        // than midnight, so a month range cut at the wrong hour would drop one of them.
        setDue(101, 2024, 3, 1, 10); // Adding fractions, the month's earliest
        setDue(102, 2024, 3, 31, 20); // Comparing fractions
        enter("fractions");
        AppTestSupport.waitFor("results", () -> results().contains("Comparing fractions"));

        SearchResultView filter = (SearchResultView) search.findViewById(R.id.srv_search);
        filter.schoolYearSpinner.setSelection(2); // after All and no due date: March 2024
        // Fraction games must be absent, which shows the month filter excludes rows whose due date
        // lies outside March.
        AppTestSupport.waitFor("March rows", () -> results().contains("Adding fractions")
                && results().contains("Comparing fractions") && !results().contains("Fraction games"));
    }

    @Test
    public void noMatchShowsTheNoResultPage() {
        enter("zzz");
        // Passes only when the result list has left the view hierarchy and the fragment under that
        // tag is the no-result fragment, which is compared by its simple class name.
        AppTestSupport.waitFor("no result page", () -> search.findViewById(R.id.rv_search_subtopic) == null
                && search.getSupportFragmentManager().findFragmentByTag("mSearchresultFragment")
                        .getClass().getSimpleName().equals("NoResultSearchFragment"));
    }

    @Test
    public void emptyKeywordShowsTheToast() {
        enter("");
        // Checked at once, so the toast must appear synchronously on the editor action, with no
        // search started.
        assertEquals(search.getString(R.string.please_enter_keyword), ShadowToast.getTextOfLatestToast());
    }
}

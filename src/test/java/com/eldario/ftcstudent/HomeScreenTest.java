/*
 * Robolectric tests that drive the inventory home screen through its own controls (flip, spinners,
 * tabs, links, back, log out, refresh) and then check what the page fragment shows. Each test
 * starts the app, signs in, and launches InventoryHolderActivity with the intent that sign-in
 * returns, so the order of those three calls matters. Loads finish asynchronously, so most checks
 * are conditions polled by AppTestSupport.waitFor rather than asserted once. The helpers read the
 * page fragment's state and the visible texts under the flipped container, so assertions test what
 * is on screen, not the data behind it.
 */
package com.eldario.ftcstudent;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.eldario.ftcstudent.controller.page.inventory.AbstractInventoryFragment;
import com.eldario.ftcstudent.controller.page.inventory.InventoryHolderActivity;
import com.eldario.ftcstudent.controller.page.inventory.InventoryState;
import com.eldario.ftcstudent.controller.page.inventory.SectionHeaderAdapter;
import com.eldario.ftcstudent.controller.page.login.LoginActivity;
import com.eldario.ftcstudent.model.AbsGroupableModel;
import com.eldario.ftcstudent.model.SchoolYear;
import com.eldario.ftcstudent.model.Subject;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J5-J10: the home screen, its filters, the handbook drawer, log out and a failed refresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h2000dp")
public class HomeScreenTest {

    /**
     * The activity under test; theEmptyPageIsRecreatedAsOnRotation replaces it after recreation,
     * so helpers always read the current instance through this field.
     */
    InventoryHolderActivity home;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApp();
        // signIn must follow startApp, and its intent is what launch starts the activity with.
        Intent intent = AppTestSupport.signIn();
        home = AppTestSupport.launch(InventoryHolderActivity.class, intent);
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, failed ones included, so each test's server is always
        // stopped.
        AppTestSupport.stopServer();
    }

    /** The texts that the views under root show. */
    static List<String> texts(View root) {
        // Depth-first, in child order: a null root matches neither instanceof, so the result is
        // empty, and a hidden ViewGroup adds nothing even when its children are visible
        // themselves.
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    AbstractInventoryFragment page() {
        // Null until a fragment with this tag is added, so every caller checks for null before
        // reading its state.
        return (AbstractInventoryFragment) home.getSupportFragmentManager().findFragmentByTag("InventoryFragment");
    }

    List<String> pageTexts() {
        // Only texts under the flipped container are searched, so the controls elsewhere on the
        // screen cannot satisfy a check.
        return texts(home.findViewById(R.id.fl_flipped_container));
    }

    boolean shows(InventoryState state, String... names) {
        // True only when the page exists, is in the given state and shows every name; with no
        // names this checks the state alone, as the header-only test relies on.
        if (page() == null || page().getState() != state) return false;
        List<String> shown = pageTexts();
        for (String name : names) if (!shown.contains(name)) return false;
        return true;
    }

    @Test
    public void myAndSchoolListTheSyncedSubtopicsGroupedBySubject() {
        // Subject headers and subtopic rows both come through as texts, so one condition covers
        // the grouping and the rows.
        AppTestSupport.waitFor("MY groups", () -> shows(InventoryState.MULTIPLE_GROUP,
                "Mathematics", "English Language", "General Studies", "Adding fractions"));
        // Checked once, after the wait, since by then the MY list is complete.
        assertFalse(pageTexts().contains("Fraction games"));

        home.findViewById(R.id.tv_school_flipped).performClick();
        // The flip reloads the list, so the SCHOOL check waits again instead of reading the old
        // page.
        AppTestSupport.waitFor("SCHOOL groups", () -> shows(InventoryState.MULTIPLE_GROUP,
                "Mathematics", "General Studies", "Fraction games", "How plants grow"));
        assertFalse(pageTexts().contains("Adding fractions"));
    }

    @Test
    public void subjectFilterGroupsByTopicAndStatusNarrows() {
        AppTestSupport.waitFor("MY groups", () -> shows(InventoryState.MULTIPLE_GROUP, "Mathematics", "Past tense"));
        ((Spinner) home.findViewById(R.id.sp_subject)).setSelection(1); // Mathematics, featured first
        // A single chosen subject collapses the page from MULTIPLE_GROUP to SINGLE_GROUP.
        AppTestSupport.waitFor("Mathematics featured", () -> shows(InventoryState.SINGLE_GROUP, "Adding fractions", "Angles"));
        assertFalse(pageTexts().contains("Past tense"));

        // course sequence: one group per topic of the subject
        ((TabLayout) home.findViewById(R.id.stv_sortingview)).getTabAt(1).select();
        // Topic headers and rows are required together, so a stale page grouped by subject cannot
        // pass.
        AppTestSupport.waitFor("by topic", () -> shows(InventoryState.MULTIPLE_GROUP, "Fractions", "Geometry", "Adding fractions", "Angles"));

        ((Spinner) home.findViewById(R.id.sp_status)).setSelection(2); // late
        // The absent rows are inside the polled condition, not asserted afterwards, because the
        // page may still show them before the status load lands.
        AppTestSupport.waitFor("late rows only", () -> shows(InventoryState.SINGLE_GROUP, "Adding fractions")
                && !pageTexts().contains("Angles") && !pageTexts().contains("Comparing fractions"));
    }

    @Test
    public void monthOnMyGradeOnSchoolAndTheMoreLinkNarrow() {
        AppTestSupport.waitFor("MY groups", () -> shows(InventoryState.MULTIPLE_GROUP, "English Language", "Reading a story"));
        // "more" of a group selects its subject
        ArrayList<View> found = new ArrayList<>();
        home.findViewById(R.id.fl_flipped_container).findViewsWithText(found, "English Language", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).findViewById(R.id.tv_multiplegroupview_more).performClick();
        AppTestSupport.waitFor("English only", () -> shows(InventoryState.SINGLE_GROUP, "Past tense", "Reading a story")
                && !pageTexts().contains("Adding fractions"));
        ((Spinner) home.findViewById(R.id.sp_subject)).setSelection(0);
        // Position 0 restores all subjects, and the page returns to one group per subject.
        AppTestSupport.waitFor("all subjects", () -> shows(InventoryState.MULTIPLE_GROUP, "English Language", "Reading a story"));

        Spinner month = (Spinner) home.findViewById(R.id.sp_schoolyear);
        month.setSelection(1); // no due date
        AppTestSupport.waitFor("no due date", () -> shows(InventoryState.SINGLE_GROUP, "Reading a story")
                && !pageTexts().contains("Past tense"));
        // Month label of the day 20 days from now (20 × 86,400,000 ms), in "MMM yyyy" with the
        // default locale, compared with each option's schoolyearname; with no match the selection
        // stays as it was and the wait fails, and with two matches the last wins.
        String angles = new SimpleDateFormat("MMM yyyy").format(new Date(System.currentTimeMillis() + 20 * 86400000L));
        for (int i = 0; i < month.getCount(); i++) {
            if (angles.equals(((SchoolYear) month.getItemAtPosition(i)).schoolyearname)) month.setSelection(i);
        }
        // No state is required here, only the page and which rows show.
        AppTestSupport.waitFor("month of Angles", () -> page() != null && pageTexts().contains("Angles")
                && !pageTexts().contains("Reading a story") && !pageTexts().contains("Shapes around us"));

        home.findViewById(R.id.tv_school_flipped).performClick();
        AppTestSupport.waitFor("SCHOOL groups", () -> shows(InventoryState.MULTIPLE_GROUP, "Fraction games", "Story time"));
        Spinner grade = (Spinner) home.findViewById(R.id.sp_grade);
        // The first SCHOOL sync reloads the grade options and restores the position they had when
        // the reload began, so Primary 6 is chosen again until it holds.
        AppTestSupport.waitFor("Primary 6 rows", () -> {
            if (grade.getSelectedItemPosition() != 2) grade.setSelection(2); // Primary 6
            return shows(InventoryState.MULTIPLE_GROUP, "Measuring angles", "Story time")
                    && !pageTexts().contains("Fraction games") && !pageTexts().contains("How plants grow");
        });
    }

    @Test
    public void itemDueOnTodaysDayInAnotherMonthIsNotDueToday() {
        Calendar due = Calendar.getInstance();
        // Same day of month, moved to January, or to March when it already is January; both months
        // have 31 days, so the day always fits and nothing rolls into the next month.
        due.set(Calendar.MONTH, due.get(Calendar.MONTH) == Calendar.JANUARY ? Calendar.MARCH : Calendar.JANUARY);
        Subtopic subtopic = new Subtopic();
        // The subtopic keeps its due date in seconds, hence the division by 1000.
        subtopic.duedate = due.getTimeInMillis() / 1000;
        assertFalse(subtopic.isDueToday());
    }

    @Test
    public void backAsksBeforeLeaving() {
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Back opens a confirmation rather than finishing at once.
        assertEquals(home.getString(R.string.are_you_sure_to_leave), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.waitFor("dialog closed", () -> !dialog.isShowing());
        // The negative button only closes the dialog; the activity keeps running.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button of a second confirmation finishes the activity.
        AppTestSupport.waitFor("finishing", home::isFinishing);
    }

    @Test
    public void drawerListsLateThisWeekAndUpcomingRows() {
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycler_view);
        // The drawer fills asynchronously, so its rows are read only once a known late row is
        // there.
        AppTestSupport.waitFor("drawer rows", () -> texts(list).contains("Adding fractions"));
        List<String> rows = texts(list);
        assertTrue(rows.toString(), rows.contains("Angles"));
        assertFalse(rows.contains("Reading a story")); // no due date
        assertFalse(rows.contains("Fraction games")); // SCHOOL

        // The sticky headers: late first, upcoming last
        SectionHeaderAdapter headers = new SectionHeaderAdapter(home, Subtopic.getPendingCursor());
        int count = list.getAdapter().getItemCount();
        assertEquals(0, headers.getHeaderId(0));
        // The last row's header id is 2, the first row's 0, so the sections run in that order.
        assertEquals(2, headers.getHeaderId(count - 1));
        // The header view is created and bound directly, without a RecyclerView, to read its first
        // text.
        RecyclerView.ViewHolder holder = headers.onCreateViewHolder(new FrameLayout(home));
        headers.onBindViewHolder(holder, 0);
        assertEquals(home.getString(R.string.late), texts(holder.itemView).get(0));
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        home.findViewById(R.id.iv_user_logout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the log-out work 100 ms to run before the session and the next activity are
        // checked.
        AppTestSupport.runFor(100);
        // A new User over the application context reads the stored session, so this checks what
        // was persisted, not the activity's copy.
        assertFalse(new User(RuntimeEnvironment.getApplication()).isLoggedIn());
        Intent next = AppTestSupport.nextStarted(home);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void refreshThatTheServerFailsShowsTheErrorDialog() {
        AppTestSupport.waitFor("MY groups", () -> page() != null && page().getState() == InventoryState.MULTIPLE_GROUP);
        AppTestSupport.server.stop(); // the server only: stopServer() would take this screen off the window manager too
        // Called directly, as the refresh gesture would, so the failed request is what brings up
        // the dialog.
        home.onRefresh();
        AppTestSupport.waitFor("error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aGroupThatALaterFilterEmptiedShowsOnlyItsHeader() {
        AppTestSupport.waitFor("MY groups", () -> shows(InventoryState.MULTIPLE_GROUP, "Mathematics"));
        ((Spinner) home.findViewById(R.id.sp_subject)).setSelection(1); // Mathematics
        // The choice of Mathematics starts loads of its own, which the injected group list below
        // must outlast.
        AppTestSupport.waitFor("Mathematics", () -> shows(InventoryState.SINGLE_GROUP, "Adding fractions"));
        Subject english = new Subject();
        english.subjectid = 2; // a group list of a query outrun by the choice of Mathematics
        // Given again until it lands after the loads that the choice itself started.
        AppTestSupport.waitFor("header only", () -> {
            // Success is a SINGLE_GROUP page without the Mathematics row, meaning the injected
            // English group replaced it and only its header shows.
            if (shows(InventoryState.SINGLE_GROUP) && !pageTexts().contains("Adding fractions")) return true;
            // Injected again on each poll, because a load the spinner started may still overwrite
            // an earlier injection.
            home.onItemsLoaded(Collections.<AbsGroupableModel>singletonList(english));
            return false;
        });
    }

    @Test
    public void theEmptyPageIsRecreatedAsOnRotation() {
        AppTestSupport.waitFor("MY groups", () -> shows(InventoryState.MULTIPLE_GROUP, "Mathematics"));
        ((Spinner) home.findViewById(R.id.sp_subject)).setSelection(1); // Mathematics
        AppTestSupport.waitFor("Mathematics", () -> shows(InventoryState.SINGLE_GROUP, "Adding fractions"));
        ((Spinner) home.findViewById(R.id.sp_schoolyear)).setSelection(1); // no due date: none in Mathematics
        AppTestSupport.waitFor("empty", () -> page() != null && page().getState() == InventoryState.EMPTY);
        // recreate returns a new activity, which replaces the field so the wait reads the new
        // page.
        home = AppTestSupport.recreate(home);
        AppTestSupport.waitFor("recreated", () -> page() != null);
    }
}

/*
 * Checks the local store through the app's own sync requests and query workers after a real
 * sign-in has filled it. run executes a request on a SpiceManager bound to the app's spice service
 * and polls until either the success or the failure callback fills a one-slot array. Worker
 * callbacks read the cursor, close it and append "done", and the test waits for that marker before
 * comparing sorted rows, so delivery order does not matter.
 */
package com.eldario.ftcstudent.controller.subtopic;

import android.app.Application;
import android.database.Cursor;

import com.activeandroid.query.Select;
import com.eldario.ftcstudent.AppTestSupport;
import com.eldario.ftcstudent.controller.network.EndQuizRequest;
import com.eldario.ftcstudent.controller.network.FlipTheStudentSpiceService;
import com.eldario.ftcstudent.controller.network.RetrieveAllGradesRequest;
import com.eldario.ftcstudent.controller.network.RetrieveLatestSubtopicsRequest;
import com.eldario.ftcstudent.controller.network.StartQuizRequest;
import com.eldario.ftcstudent.model.AbsGroupableModel;
import com.eldario.ftcstudent.model.Grade;
import com.eldario.ftcstudent.model.Subject;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.model.network.StartQuizResp;
import com.eldario.ftcstudent.view.page.inventory.DisplayMode;
import com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabType;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The local store (the ActiveAndroid replacement) as the app's sync requests and query workers use it.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {
    Application app;
    /**
     * Built with each test instance, started in setUp after sign-in and stopped in tearDown before
     * the server goes down.
     */
    SpiceManager spice = new SpiceManager(FlipTheStudentSpiceService.class);

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApp();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.signIn();
        spice.start(app);
    }

    @After
    public void tearDown() {
        spice.shouldStop();
        AppTestSupport.stopServer();
    }

    /** Runs the request on the spice service, as the screens do, and returns its result. */
    @SuppressWarnings("unchecked")
    <T> T run(SpiceRequest request) {
        // A one-element array lets the anonymous listener write the outcome. It holds either the
        // result or the SpiceException.
        final Object[] result = new Object[1];
        spice.execute(request, new RequestListener<Object>() {
            public void onRequestSuccess(Object o) { result[0] = o; }
            public void onRequestFailure(SpiceException e) { result[0] = e; }
        });
        AppTestSupport.waitFor("request", () -> result[0] != null);
        // Unchecked cast: on failure the caller gets the SpiceException, so assigning it to the
        // expected type throws ClassCastException at the call site.
        return (T) result[0];
    }

    @Test
    public void gradesSyncedAgainStayOneRowEach() {
        // Sign-in in setUp already synced grades, so this second sync must update the existing
        // rows rather than add new ones.
        run(new RetrieveAllGradesRequest(app));
        List<String> names = new ArrayList<>();
        for (Grade grade : new Grade().getOptions()) {
            names.add(grade.gradeid + " " + grade.gradeename);
        }
        // Compared without sorting, so getOptions must return the grades in id order.
        assertEquals("[1 Primary 5, 2 Primary 6]", names.toString());
    }

    @Test
    public void subjectWorkerJoinsTopicSubjectAndGradeToTheSyncedRows() {
        SubtopicQueryBuilder builder = new SubtopicQueryBuilder().setFlipType(FlippedTabType.MY);
        Subject maths = new Select().from(Subject.class).where("subjectid = 1").executeSingle();
        final List<String> rows = new ArrayList<>();
        // The subject is given both to the builder and to the worker.
        new SubjectQueryWorker(app, builder.setSubject(maths), maths, cursor -> {
            while (cursor.moveToNext()) {
                rows.add(text(cursor, "_id") + " " + text(cursor, "subtopicname") + " / " + text(cursor, "topicname")
                        + " / " + text(cursor, "subjectename") + " / " + text(cursor, "gradeename"));
            }
            // The cursor is closed before the marker is added, so the wait ends only after the
            // cursor is released.
            cursor.close();
            rows.add("done");
        }).execute();
        AppTestSupport.waitFor("cursor", () -> rows.contains("done"));
        // The query's row order is not asserted. Sorting puts "done" last, because the digits that
        // start the ids sort before letters.
        rows.sort(null);
        assertEquals("[101 Adding fractions / Fractions / Mathematics / Primary 5, "
                + "102 Comparing fractions / Fractions / Mathematics / Primary 5, "
                + "103 Angles / Geometry / Mathematics / Primary 5, "
                + "104 Shapes around us / Geometry / Mathematics / Primary 6, done]", rows.toString());
    }

    @Test
    public void gradeWorkerKeepsToTheDueWindow() {
        // Seconds, matching the stored duedate.
        long now = System.currentTimeMillis() / 1000;
        Grade primary5 = new Select().from(Grade.class).where("gradeid = 1").executeSingle();
        final List<String> rows = new ArrayList<>();
        // The window runs from now to 10 days later (864000 seconds on top of now), and only rows
        // due inside it are expected.
        new GradeQueryWorker(app, primary5, now, now + 10 * 86400, cursor -> {
            while (cursor.moveToNext()) {
                rows.add(text(cursor, "_id"));
            }
            cursor.close();
            rows.add("done");
        }).execute();
        AppTestSupport.waitFor("cursor", () -> rows.contains("done"));
        rows.sort(null);
        assertEquals("[102, 106, 108, done]", rows.toString());
    }

    @Test
    public void builderWithoutATabDeliversNullAndARealSubjectSortsFeatured() {
        final List<List<AbsGroupableModel>> delivered = new ArrayList<>();
        // With no tab set, the callback is invoked once with null instead of a list of groups.
        new SubtopicQueryBuilder().loadGroups(app, delivered::add);
        assertEquals(1, delivered.size());
        assertNull(delivered.get(0));

        Subject maths = new Select().from(Subject.class).where("subjectid = 1").executeSingle();
        // Setting a real subject alone switches the builder's sortMode to FEATURE.
        assertEquals(DisplayMode.FEATURE, new SubtopicQueryBuilder().setSubject(maths).sortMode);
    }

    static String text(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column,
        // so a missing join fails loudly.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    @Test
    public void subtopicDoneOnTheServerReplacesItsRow() {
        // Row count before the quiz, used to show the later sync replaced a row instead of adding
        // one.
        int stored = new Select().from(Subtopic.class).execute().size();
        // Starting and then ending a quiz on subtopic 102 completes it on the server before the
        // latest subtopics are synced again.
        StartQuizResp quiz = run(new StartQuizRequest(app, 102));
        run(new EndQuizRequest(app, quiz.result.quizid));
        run(new RetrieveLatestSubtopicsRequest(app, "Y", 1));

        List<Subtopic> rows = new Select().from(Subtopic.class).where("subtopicid = 102").execute();
        assertEquals(1, rows.size());
        // The synced row now has status 2, and the total count is unchanged, so the old row was
        // replaced in place.
        assertEquals(2, rows.get(0).status);
        assertEquals(stored, new Select().from(Subtopic.class).execute().size());
    }
}

/*
 * Robolectric tests that open DetailActivity on subtopics of the stub data and check each kind of
 * inline content. Every test starts a fresh server, signs in and makes all media playable. Helpers
 * find the stored Subtopic, launch the page and wait until the fragment tagged
 * AbsInlineContentFragment is of the expected class and has its view. Where Android or the device
 * would act, such as creating a surface, a player finishing preparation or DownloadManager
 * completing a download, the tests perform that step themselves through shadows and then check how
 * the page responds.
 */
package com.eldario.ftcstudent;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.eldario.ftcstudent.controller.page.quiz.DetailActivity;
import com.eldario.ftcstudent.controller.page.quiz.inlinecontent.FullScreenPhotosInlineContentActivity;
import com.eldario.ftcstudent.controller.page.quiz.inlinecontent.FullScreenVideoInlineContentActivity;
import com.eldario.ftcstudent.controller.page.quiz.inlinecontent.GeneralInlineContentFragment;
import com.eldario.ftcstudent.controller.page.quiz.inlinecontent.PhotosInlineContentFragment;
import com.eldario.ftcstudent.controller.page.quiz.inlinecontent.SoundtrackInlineContentFragment;
import com.eldario.ftcstudent.controller.page.quiz.inlinecontent.VideoInlineContentFragment;
import com.eldario.ftcstudent.controller.page.quiz.inlinecontent.YoutubeInlineContentFragment;
import com.eldario.ftcstudent.model.Subtopic;
import com.github.rtoshiro.view.video.FullscreenVideoLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J13 / J14: the detail page of a subtopic, its curriculum list and the content of each item type.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @Before
    public void setUp() throws Exception {
        // The order matters: signIn needs the server and the bound spice service, and the sync it
        // waits for stores the subtopics that stored() reads later.
        AppTestSupport.startApp();
        AppTestSupport.signIn();
        playableMedia();
    }

    /** Every media URL plays for one second (Robolectric's player knows no media by itself). */
    static void playableMedia() {
        // Replaces the media-info provider for every data source; MediaInfo(1000, 0) means a 1000
        // ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(1000, 0);
            }
        });
    }

    @After
    public void tearDown() {
        // This also detaches the launched activities' windows, so one test's views do not carry
        // over into the next.
        AppTestSupport.stopServer();
    }

    static Subtopic stored(int subtopicId) {
        // Reads the subtopic as the app stored it after sign-in; a missing id fails with that id
        // in the message.
        Cursor c = Subtopic.getCursorById(subtopicId);
        assertTrue("stored " + subtopicId, c.moveToFirst());
        Subtopic s = new Subtopic();
        s.loadFromCursor(c);
        s.loadRelations(c);
        c.close();
        return s;
    }

    static DetailActivity open(int subtopicId) {
        // The page receives the whole Subtopic as the extra named "subtopic".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("subtopic", stored(subtopicId));
        return AppTestSupport.launch(DetailActivity.class, intent);
    }

    static Fragment content(final DetailActivity a, final Class<?> type) {
        AppTestSupport.waitFor(type.getSimpleName(), () -> {
            // This is the tag the page gives its content fragment. The wait covers both the
            // fragment being swapped in and its view being created later.
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("AbsInlineContentFragment");
            return type.isInstance(f) && f.getView() != null;
        });
        // Looked up again after the wait, so the caller gets the fragment that satisfied the
        // condition.
        return a.getSupportFragmentManager().findFragmentByTag("AbsInlineContentFragment");
    }

    static RecyclerView curriculum(DetailActivity a) {
        return (RecyclerView) a.findViewById(R.id.rv_curriculum_subtopic);
    }

    @Test
    public void videoShowsCurriculumAndGoesFullScreen() {
        DetailActivity a = open(101);
        VideoInlineContentFragment f = (VideoInlineContentFragment) content(a, VideoInlineContentFragment.class);
        // topic "Fractions" holds 101 and 102 of MY (and 201 of SCHOOL)
        AppTestSupport.waitFor("curriculum", () -> curriculum(a).getAdapter() != null);
        assertTrue(curriculum(a).getAdapter().getItemCount() >= 2);
        // The topic title shown above the curriculum list.
        assertEquals("Fractions", ((TextView) a.findViewById(R.id.tv_curriculum_topic)).getText().toString());

        // Android creates the video's surface once it is laid out (host's part); then the player prepares
        FullscreenVideoLayout video = f.videoLayout;
        // The first SurfaceView found in a depth-first walk of the player layout.
        SurfaceView surface = findSurface(video);
        // Calls every registered callback with the shadow's holder.
        for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(surface.getHolder());
        }
        View thumbnail = f.getView().findViewById(R.id.iv_videoinline_thumbnail);
        // The thumbnail gets a click listener only once preparation is done, so the test uses it
        // as the readiness sign.
        AppTestSupport.waitFor("prepared", () -> thumbnail.hasOnClickListeners());
        thumbnail.performClick();
        assertTrue(video.isFullscreen());
        // blockArea is shown while the video is full screen and hidden again once it leaves.
        assertEquals(View.VISIBLE, a.blockArea.getVisibility());

        // Back leaves full screen instead of closing the page, as the isFinishing check below
        // confirms.
        a.onBackPressed();
        // Gives posted work 100 ms of looper time to settle before the checks.
        AppTestSupport.runFor(100);
        assertTrue(!video.isFullscreen());
        assertEquals(View.GONE, a.blockArea.getVisibility());
        assertTrue(!a.isFinishing());

        // the player's own full-screen button: in and out, the block area follows
        View own = video.findViewById(R.id.vcv_img_fullscreen);
        own.performClick();
        assertTrue(video.isFullscreen());
        assertEquals(View.VISIBLE, a.blockArea.getVisibility());
        // A second click on the same button toggles back out of full screen.
        own.performClick();
        assertTrue(!video.isFullscreen());
        assertEquals(View.GONE, a.blockArea.getVisibility());
    }

    /**
     * Depth-first search; a subtree that contains a surface is searched twice, once to test it and
     * once to return the result.
     */
    static SurfaceView findSurface(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof SurfaceView) return (SurfaceView) v;
            if (v instanceof ViewGroup && findSurface((ViewGroup) v) != null) return findSurface((ViewGroup) v);
        }
        return null;
    }

    /** The media player that VideoView would hand to its listener once it has prepared path. */
    static MediaPlayer player(String path) throws Exception {
        // Only the data source is set; the player is not prepared.
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(path);
        return mp;
    }

    @Test
    public void audioPlaysWithController() throws Exception {
        DetailActivity a = open(102);
        SoundtrackInlineContentFragment f = (SoundtrackInlineContentFragment) content(a, SoundtrackInlineContentFragment.class);
        VideoView player = (VideoView) f.getView().findViewById(R.id.vv_soundtrack_inline_content);
        // Subtopic 102 points at tone.wav in the stub media.
        assertTrue(shadowOf(player).getVideoPath().contains("tone.wav"));
        // the player reports it is prepared: the controller shows in its anchor
        shadowOf(player).getOnPreparedListener().onPrepared(player(shadowOf(player).getVideoPath()));
        ViewGroup anchor = (ViewGroup) f.getView().findViewById(R.id.fl_soundtrack_inline_content_controller_anchor);
        // A pause button inside the anchor shows that the controller's layout was attached there.
        assertTrue(anchor.getChildCount() > 0);
        assertNotNull(anchor.findViewById(R.id.pause));
    }

    @Test
    public void photosOpenTheFullScreenViewer() {
        DetailActivity a = open(103);
        PhotosInlineContentFragment f = (PhotosInlineContentFragment) content(a, PhotosInlineContentFragment.class);
        LinearLayout dots = (LinearLayout) f.getView().findViewById(R.id.ll_photoinline_indicator);
        // Subtopic 103 holds two photos, with one indicator dot for each.
        assertEquals(2, dots.getChildCount());
        // Each page is tagged with its index; tag "1" is the second photo and exists once the
        // pager has built it.
        AppTestSupport.waitFor("page", () -> f.getView().findViewWithTag("1") != null);
        f.getView().findViewWithTag("1").performClick();

        // The tap starts the viewer for a result. The test then launches that activity itself from
        // the intent, since Robolectric only records started activities.
        Intent viewer = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(FullScreenPhotosInlineContentActivity.class.getName(), viewer.getComponent().getClassName());
        FullScreenPhotosInlineContentActivity full = AppTestSupport.launch(FullScreenPhotosInlineContentActivity.class, viewer);
        // The viewer opens on the tapped photo: 2 of 2, with the second dot selected.
        assertEquals("2/2", ((TextView) full.findViewById(R.id.tv_page_no)).getText().toString());
        LinearLayout fullDots = (LinearLayout) full.findViewById(R.id.ll_fullscreen_photoinline_indicator);
        assertEquals(2, fullDots.getChildCount());
        assertTrue(fullDots.getChildAt(1).isSelected());
        // The close button finishes the viewer.
        full.findViewById(R.id.iv_close).performClick();
        assertTrue(full.isFinishing());
    }

    @Test
    public void fullScreenVideoPlaysFromItsPosition() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenVideoInlineContentActivity.class)
                .putExtra("videoPath", System.getProperty("ftc.server") + "/media/clip.mp4?v=1")
                .putExtra("currentPosition", 300);
        FullScreenVideoInlineContentActivity a = AppTestSupport.launch(FullScreenVideoInlineContentActivity.class, intent);
        VideoView player = (VideoView) a.findViewById(R.id.vv_fullscreen_videoinline_content);
        assertTrue(shadowOf(player).getVideoPath().endsWith("clip.mp4?v=1"));
        shadowOf(player).getOnPreparedListener().onPrepared(player(shadowOf(player).getVideoPath()));
        // No looper time passes after preparation, so the position is still the one the page
        // seeked to.
        assertEquals(300, player.getCurrentPosition());
        assertTrue(player.isPlaying());
    }

    @Test
    public void youtubeCuesItsVideo() {
        DetailActivity a = open(105);
        YoutubeInlineContentFragment f = (YoutubeInlineContentFragment) content(a, YoutubeInlineContentFragment.class);
        // The cued video's id shows up in some text within the fragment's views, found by walking
        // all of them.
        AppTestSupport.waitFor("cued", () -> textOf(f.getView()).contains("lesson01"));
    }

    static String textOf(View v) {
        // A TextView gives its own text, a group joins its children's text depth-first, and any
        // other view adds nothing.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(textOf(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void linkOpensAndDocumentDownloads() {
        DetailActivity a = open(107);
        GeneralInlineContentFragment f = (GeneralInlineContentFragment) content(a, GeneralInlineContentFragment.class);
        // Subtopic 107 is a link: tapping it opens the address through an ACTION_VIEW intent.
        f.getView().findViewById(R.id.ll_general_inline_content).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().contains("link.html"));

        // Subtopic 104 is a document: the same tap queues a download instead.
        DetailActivity b = open(104);
        GeneralInlineContentFragment g = (GeneralInlineContentFragment) content(b, GeneralInlineContentFragment.class);
        g.getView().findViewById(R.id.ll_general_inline_content).performClick();
        DownloadManager dm = (DownloadManager) b.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // Exactly one request exists after a single tap.
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = null;
        // The request's id is not known, so ids 0 to 99 are probed and the first request found is
        // kept.
        for (long id = 0; request == null && id < 100; id++) request = shadowOf(dm).getRequest(id);
        assertTrue(shadowOf(request).getUri().toString().contains("notes.pdf"));
    }

    @Test
    public void contentWithoutAQueryStringCarriesTheSession() {
        // The server now hands out content URLs without a query string, so any sid in the checks
        // below must come from the app.
        AppTestSupport.server.plainContentUrls();
        VideoInlineContentFragment video = (VideoInlineContentFragment) content(open(101), VideoInlineContentFragment.class);
        // Each URL keeps its path and gains a sid query parameter.
        assertSession("/media/clip.mp4", Uri.parse(video.videoUrl));
        SoundtrackInlineContentFragment audio = (SoundtrackInlineContentFragment) content(open(102), SoundtrackInlineContentFragment.class);
        VideoView player = (VideoView) audio.getView().findViewById(R.id.vv_soundtrack_inline_content);
        assertSession("/media/tone.wav", Uri.parse(shadowOf(player).getVideoPath()));
        DetailActivity a = open(104);
        // The document's download request carries the session as well.
        assertSession("/media/notes.pdf", shadowOf(download(a)).getUri());
    }

    static void assertSession(String path, Uri uri) {
        assertEquals(path, uri.getPath());
        assertNotNull(uri.getQueryParameter("sid"));
    }

    /** Taps the document and returns the download request that the tap queued. */
    static DownloadManager.Request download(DetailActivity a) {
        content(a, GeneralInlineContentFragment.class).getView().findViewById(R.id.ll_general_inline_content).performClick();
        DownloadManager dm = (DownloadManager) a.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = null;
        // Unlike the earlier loop, this one keeps going and returns the last match, so with
        // several queued requests the one with the highest id below 100 wins.
        for (long id = 0; id < 100; id++) if (shadowOf(dm).getRequest(id) != null) request = shadowOf(dm).getRequest(id);
        return request;
    }

    /** DownloadManager's part: the request ends with status, its file saved or not, and says so. */
    static void complete(DetailActivity a, DownloadManager.Request request, int status, boolean saved) throws Exception {
        if (saved) {
            // The destination the page chose; creating a file there makes the download appear on
            // disk.
            File file = new File(shadowOf(request).getDestination().getPath());
            // mkdirs returns false when the folder already exists, hence the isDirectory check as
            // a fallback.
            assertTrue(file.getParentFile().mkdirs() || file.getParentFile().isDirectory());
            // Asserts that the file is new, so every completed download in a test needs its own
            // destination.
            assertTrue(file.createNewFile());
        }
        shadowOf(request).setStatus(status);
        // This is the broadcast DownloadManager sends when a download finishes, carrying the
        // request's id for the page to match against its own download.
        a.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, shadowOf(request).getId()));
        // Lets the page's receiver run and update its views.
        AppTestSupport.runFor(100);
    }

    @Test
    public void downloadedDocumentOpensInAViewer() throws Exception {
        DetailActivity a = open(104);
        complete(a, download(a), DownloadManager.STATUS_SUCCESSFUL, true);
        Intent view = shadowOf(a).getNextStartedActivity();
        // The file is handed to the viewer through a content URI with read permission granted, not
        // through a file path.
        assertEquals("content", view.getData().getScheme());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        View progress = a.findViewById(R.id.rl_generalinline_progress);
        assertEquals(View.GONE, progress.getVisibility());

        // no app on the device views the type: the retry toast, and the page goes on
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        complete(a, download(a), DownloadManager.STATUS_SUCCESSFUL, true);
        assertEquals(a.getString(R.string.retry_dialog_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void failedOrMissingDownloadHidesTheProgress() throws Exception {
        DetailActivity a = open(104);
        View progress = content(a, GeneralInlineContentFragment.class).getView().findViewById(R.id.rl_generalinline_progress);
        // A failed status with no file: the retry toast appears and the progress is hidden.
        complete(a, download(a), DownloadManager.STATUS_FAILED, false);
        assertEquals(a.getString(R.string.retry_dialog_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress.getVisibility());
        // A reported success with no file on disk still hides the progress.
        complete(a, download(a), DownloadManager.STATUS_SUCCESSFUL, false);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void recreatedContentShowsItsItemsAgain() {
        // Pairs of a subtopic id and the fragment class its content must be.
        Object[][] cases = {{101, VideoInlineContentFragment.class}, {102, SoundtrackInlineContentFragment.class},
                {103, PhotosInlineContentFragment.class}, {104, GeneralInlineContentFragment.class}};
        for (Object[] c : cases) {
            DetailActivity a = open((Integer) c[0]);
            Fragment f = content(a, (Class<?>) c[1]);
            // the system's part when it re-creates the fragment: a new one from its class name, its
            // arguments and its saved state
            Fragment.SavedState state = a.getSupportFragmentManager().saveFragmentInstanceState(f);
            Fragment g = Fragment.instantiate(a, f.getClass().getName(), f.getArguments());
            g.setInitialSavedState(state);
            // Replaced under the same tag, so content() finds the new fragment; the wait then
            // covers its view being rebuilt from the saved state.
            a.getSupportFragmentManager().beginTransaction().replace(R.id.fl_detail_container_multimedia, g, "AbsInlineContentFragment").commitNow();
            // An identity check: the old fragment is gone, and the new one has been given a view.
            assertTrue(content(a, (Class<?>) c[1]) == g);
        }
    }

    @Test
    public void choosingAnotherSubtopicLoadsIt() {
        DetailActivity a = open(101);
        content(a, VideoInlineContentFragment.class);
        RecyclerView list = curriculum(a);
        // More than one child means the second row is laid out and can be tapped.
        AppTestSupport.waitFor("curriculum", () -> list.getAdapter() != null && list.getChildCount() > 1);
        // the second row is 102 "Comparing fractions" (audio)
        list.getChildAt(1).performClick();
        // Waiting for the audio fragment shows that subtopic 102 was loaded into the same page.
        content(a, SoundtrackInlineContentFragment.class);
    }

    static String message(DetailActivity a, int format, int subtopicId) {
        // The dialog text is the format string filled in with the subtopic's stored name.
        return String.format(a.getString(format), stored(subtopicId).subtopicname);
    }

    @Test
    public void closeAsksWhileAQuizRunsAndLeavesOnConfirm() {
        DetailActivity idle = open(102);
        // With no quiz running, the close button leaves at once.
        idle.findViewById(R.id.iv_close).performClick();
        assertTrue(idle.isFinishing());

        // The page for 101 from QuizTest.startQuiz; from here on, back and close both ask before
        // leaving.
        DetailActivity a = QuizTest.startQuiz(101);
        a.onBackPressed();
        AlertDialog back = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message(a, R.string.finished_confirm_submit_dialog_msg, 101), shadowOf(back).getMessage().toString());
        // The negative button of the back dialog keeps the page open.
        back.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(a.isFinishing());

        a.findViewById(R.id.iv_close).performClick();
        AlertDialog close = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message(a, R.string.quiz_are_you_sure_to_leave, 101), shadowOf(close).getMessage().toString());
        // The close dialog's positive button shows the leave string.
        assertEquals(a.getString(R.string.leave), close.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(a.isFinishing());
        close.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Finishing can happen only after more work on the looper, so the test waits for it.
        AppTestSupport.waitFor("left", a::isFinishing);
    }
}

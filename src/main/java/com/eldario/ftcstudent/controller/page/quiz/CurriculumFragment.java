/*
 * Shows the subject, the topic and the list of subtopics that share the current subtopic's topic,
 * and keeps that list in step with the quiz. It is built through newInstance with a subtopic and a
 * quiz manager. onCreateView registers the fragment as a state listener, and onViewCreated sets up
 * the list and calls showSubtopic, which opens a cursor over the topic's subtopics and hands it to
 * a SubtopicAdapter. Each quiz state change, and each new quiz manager, requeries the cursor and
 * redraws the rows. onDestroyView unregisters the fragment and closes the cursor.
 */
package com.eldario.ftcstudent.controller.page.quiz;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activeandroid.content.ContentProvider;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.page.quiz.manager.QuizManager;
import com.eldario.ftcstudent.controller.page.quiz.manager.QuizState;
import com.eldario.ftcstudent.controller.page.quiz.manager.QuizStateListener;
import com.eldario.ftcstudent.model.Subtopic;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

public class CurriculumFragment extends RoboFragment  implements QuizStateListener {

   private static String TAG = "CurriculumFrag";


   int containerId;
   @InjectView(R.id.tv_curriculum_subject)
   TextView subjectView;

   @InjectView(R.id.tv_curriculum_topic)
   TextView topicView;

   @InjectView(R.id.rv_curriculum_subtopic)
   RecyclerView subtopicList;

   Cursor cursor;
   SubtopicAdapter adapter;

   /**
    * Current subtopic. The adapter compares every row against it to mark the current one, and
    * replaces it when a row is opened.
    */
   Subtopic subtopic;

   /**
    * Can be replaced at any time through setQuizController, and every bound row is given this
    * manager.
    */
   QuizManager quizController;


    /**
     * The values go straight onto fields, so the fragment must be built here for showSubtopic and
     * the listener registration to have a subtopic and a manager.
     */
    public static CurriculumFragment newInstance(Subtopic subtopic, QuizManager quizController, int containerId) {
        CurriculumFragment f = new CurriculumFragment();

        f.subtopic = subtopic;
        f.quizController = quizController;
        f.containerId = containerId;

        return f;
    }

    /**
     * Depends on showSubtopic having run first, since the cursor and adapter are only created
     * there.
     */
    private void refresh() {
        cursor.requery();
        adapter.notifyDataSetChanged();
    }

    /**
     * Unregistering the old manager first stops state changes from a replaced quiz from reaching
     * this fragment. The refresh then rebinds the rows so they receive the new manager.
     */
    public void setQuizController(QuizManager quizController) {
        if (this.quizController != null) {
            this.quizController.removeListener(this);
        }

        this.quizController = quizController;
        this.quizController.addListener(this);

        refresh();
    }

    @Override
    public void onStateChanged(QuizState newState) {
        refresh();
    }

    /**
     * A null subtopic leaves the views as they are. Every other call opens a new cursor and builds
     * a new adapter.
     */
    public void showSubtopic(Subtopic s) {
        if (s != null) {
            subjectView.setText(s.subject.getDisplayName(getActivity()));
            topicView.setText(s.topic.topicname);
            cursor = Subtopic.getCursorByTopic(s.topicid);
            // The cursor watches the ActiveAndroid content URI for the Subtopic table, so changes
            // notified there mark it for reload.
            cursor.setNotificationUri(getActivity().getContentResolver(), ContentProvider.createUri(Subtopic.class, null));

            adapter = new SubtopicAdapter(this, getActivity(), cursor);
            subtopicList.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with removal in onDestroyView, so a listener is only active
        // while the view exists.
        if (quizController != null) {
            quizController.addListener(this);
        }

        return inflater.inflate(R.layout.fragment_curriculum, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (quizController != null) {
            quizController.removeListener(this);
        }
        // The cursor stays null if showSubtopic never received a subtopic.
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        subtopicList.setHasFixedSize(true);
        subtopicList.setLayoutManager(layoutManager);

        // Runs after the injected views exist, because showSubtopic writes to them.
        showSubtopic(subtopic);
    }


}

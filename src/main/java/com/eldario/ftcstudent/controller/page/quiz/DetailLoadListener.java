/*
 * Handles the result of the subtopic details request for a DetailActivity, writing directly into
 * its fields. On success it hides the progress overlay, reloads the subtopic row from the local
 * database and copies the score and total score from the response. It then shows the inline
 * content or a placeholder image, and builds a fresh idle QuizManager from the response that it
 * hands to the curriculum fragment. A null response or an unsuccessful result goes to
 * onRequestFailure, which shows a retry dialog with the error text.
 */
package com.eldario.ftcstudent.controller.page.quiz;

import android.database.Cursor;
import android.view.View;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.page.quiz.inlinecontent.InlineContentFragments;
import com.eldario.ftcstudent.controller.page.quiz.manager.QuizManager;
import com.eldario.ftcstudent.model.DetailsContent;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.model.network.RetrieveSubtopicDetailsResp;
import com.eldario.ftcstudent.tools.UiTools;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.List;

final class DetailLoadListener implements RequestListener<RetrieveSubtopicDetailsResp> {
    final DetailActivity activity;

    DetailLoadListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestSuccess(RetrieveSubtopicDetailsResp result) {
        // Both the response object and its success flag must hold. Either failing is treated the
        // same as a request failure.
        if (result != null && result.result.isSuccess()) {

            activity.progressLayout.setVisibility(View.GONE);
            List<DetailsContent> collection = result.result.content;

            // The row is read again by id so its relations are loaded with it. If no row is found,
            // only the progress overlay changes, and the cursor is still closed below.
            Cursor subtopicCursor = Subtopic.getCursorById(activity.subtopic.subtopicid);
            if (subtopicCursor.moveToFirst()) {
                Subtopic loaded = new Subtopic();
                loaded.loadFromCursor(subtopicCursor);
                loaded.loadRelations(subtopicCursor);
                activity.subtopic = loaded;
                // The scores come from the response and overwrite what was loaded, without being
                // saved back here.
                activity.subtopic.score = result.result.score;
                activity.subtopic.totalscore = result.result.totalscore;

                // A null or empty content list shows the placeholder drawable instead of an inline
                // fragment.
                if (collection != null && collection.size() > 0) {

                    activity.transaction = activity.getSupportFragmentManager().beginTransaction();
                    activity.inlineFragment = InlineContentFragments.createFragment(collection);
                    activity.transaction.replace(R.id.fl_detail_container_multimedia, activity.inlineFragment, "AbsInlineContentFragment");
                    // Keeps the content fragment off the back stack, so back presses reach
                    // DetailActivity.onBackPressed.
                    activity.transaction.disallowAddToBackStack();
                    activity.transaction.commit();
                } else {
                    activity.multimediaContainer.setBackground(activity.getResources().getDrawable(R.drawable.thumb_placeholder));
                }

                // Each success replaces the activity's manager with one built from this response,
                // starting idle.
                activity.quizController = new QuizManager(activity.subtopic, activity.progressLayout, result, activity.getSupportFragmentManager(), R.id.fl_detail_container_quiz, activity.getSpiceManager(), activity);
                activity.quizController.resetToIdle();

                // Moves the curriculum fragment's listener onto the new manager and redraws its
                // rows.
                activity.curriculumFragment.setQuizController(activity.quizController);
            }
            subtopicCursor.close();
        } else {
            onRequestFailure(null);
        }
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        if (spiceException != null) {
            spiceException.printStackTrace();
            // Concatenating with an empty string turns a null cause into the text "null".
            activity.errorMessage = spiceException.getCause() + "";
        } else {
            // A null exception only arrives from the unsuccessful-result branch of
            // onRequestSuccess.
            activity.errorMessage = "UNKNOWN";
        }

        // Show the cause without the Retrofit exception prefix
        UiTools.showRetryDialog(activity, activity.errorMessage.replace("retrofit.RetrofitError: ", ""), activity.getString(android.R.string.ok), false, true);
    }
}

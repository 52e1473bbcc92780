/*
 * Called by CountdownView when its timer finishes, with the subtopic that was passed to
 * startCountdown.
 */
package com.eldario.ftcstudent.view.page.quiz;

import com.eldario.ftcstudent.model.Subtopic;

public interface CountdownFinishListener {
    void onFinished(Subtopic subtopic);
}

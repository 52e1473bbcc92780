/*
 * Receives the new state after each transition the manager broadcasts.
 */
package com.eldario.ftcstudent.controller.page.quiz.manager;

public interface QuizStateListener {
    void onStateChanged(QuizState state);
}

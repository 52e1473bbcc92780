/*
 * Phases of a quiz session; the callbacks branch on it and update it.
 */
package com.eldario.ftcstudent.controller.page.quiz.manager;

public enum QuizState {
    IDLE, PREPARE_TO_START, IN_PROGRESS, COMPLETED, REVIEW
}

/*
 * Two states a quiz can be in: started or completed.
 */
package com.eldario.ftcstudent.controller.page.quiz.base;

public  enum QuizStatus {
    START, COMPLETED
}

/*
 * Contract for anything that fills its views from a list of details content items.
 */
package com.eldario.ftcstudent.controller.page.quiz.inlinecontent;

import com.eldario.ftcstudent.model.DetailsContent;

import java.util.List;

public interface DetailsContentListener {
    void bindContents(List<DetailsContent> contents);

}

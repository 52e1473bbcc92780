/*
 * Receives the value chosen in each inventory filter spinner, with one callback per filter type.
 */
package com.eldario.ftcstudent.view.page.inventory;

import com.eldario.ftcstudent.model.Grade;
import com.eldario.ftcstudent.model.SchoolYear;
import com.eldario.ftcstudent.model.Status;
import com.eldario.ftcstudent.model.Subject;

public interface FilterListener {
    void onSubjectSelected(Subject subject);
    void onGradeSelected(Grade grade);
    void onStatusSelected(Status status);
    void onSchoolYearSelected(SchoolYear schoolYear);
}

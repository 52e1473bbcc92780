/*
 * Callback for filter choices: a selected spinner position, Grade or Subject.
 */
package com.eldario.ftcstudent.view.page.inventory;

import com.eldario.ftcstudent.model.Grade;
import com.eldario.ftcstudent.model.Subject;

public interface FilterSelectionListener  {
    public void onPositionSelected(int position);
    public void onGradeSelected(Grade grade);
    public void onSubjectSelected(Subject subject);
}

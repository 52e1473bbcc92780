/*
 * Receives the chosen filter from SearchResultView. Row 0 of either spinner arrives as that
 * filter's localized "All" option, not as null.
 */
package com.eldario.ftcstudent.view.page.search;

import com.eldario.ftcstudent.model.Grade;
import com.eldario.ftcstudent.model.SchoolYear;

/**
 * Told when the search result view's grade or month spinner picks an entry.
 */
public interface SearchFilterListener {

	void onGradeSelected(Grade grade);

	void onSchoolYearSelected(SchoolYear schoolYear);
}

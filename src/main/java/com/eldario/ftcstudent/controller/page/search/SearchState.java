/*
 * States reported by the search fragments: no result, initial placeholder, or results.
 */
package com.eldario.ftcstudent.controller.page.search;

public enum SearchState {
	NORESULT, EMPTY, SEARCHRESULT
}

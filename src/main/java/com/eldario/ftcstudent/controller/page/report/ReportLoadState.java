/*
 * Lists the three display states of the report page: loading, empty and showing results.
 */
package com.eldario.ftcstudent.controller.page.report;

enum ReportLoadState {
	LOADING, EMPTY, RESULT
}

/*
 * Requests a school report filtered by the choices in a ReportQueryBuilder. The constructor turns
 * each choice into a query value, mapping a missing selection or the id -1 to null so that filter
 * is left out of the URL. fetchSchoolReport then sends those values with the current token, and
 * toString shows them.
 */
package com.eldario.ftcstudent.controller.network;

import android.content.Context;

import com.eldario.ftcstudent.controller.query.report.ReportQueryBuilder;
import com.eldario.ftcstudent.model.network.AbsResponse;
import com.eldario.ftcstudent.model.network.RetrieveSchoolReportResp;

import roboguice.RoboGuice;

public class RetrieveSchoolReportRequest extends AbsRequest {
	private static final String REQUEST_TAG = "SchoolReportRequest";

	// query param
	private Integer flipType;
	private Integer subjectInstId;
	private Integer schoolYear;
	private Integer gradeId;
	private Integer month;

	public RetrieveSchoolReportRequest(Context context, ReportQueryBuilder queryBuilder) {
		super(context, RetrieveSchoolReportResp.class);
		RoboGuice.getInjector(context).injectMembersWithoutViews(this);
		
		// The enum's ordinal is sent, so reordering flipType's constants changes the number the
		// server receives.
		flipType = queryBuilder.flipType.ordinal();
		// Example: no subject, or subjectid -1, gives null, while subjectid 4 gives 4; school
		// year, grade and month follow the same rule.
		subjectInstId = (queryBuilder.subject == null || 
				   queryBuilder.subject.subjectid == -1) ? 
				   null : queryBuilder.subject.subjectid;
		schoolYear = (queryBuilder.schoolYear == null || 
					  queryBuilder.schoolYear.syid == -1) ? 
					  null : queryBuilder.schoolYear.syid;
		gradeId = (queryBuilder.grade == null ||
				   queryBuilder.grade.gradeid == -1) ? 
				   null : queryBuilder.grade.gradeid;
		month = (queryBuilder.month == null ||
				 queryBuilder.month == -1) ? 
				 null : queryBuilder.month;
	}

	@Override
	public AbsResponse createResponse() {
		return fetchSchoolReport();
	}

	public RetrieveSchoolReportResp fetchSchoolReport() {
		return ((HKTFlipTheStudentInterface)getService())
				.retrieveSchoolReport(user.token,
						flipType, 
						subjectInstId, 
						schoolYear,
						gradeId,
						month);
	}
	
	/**
	 * Prints the values after the -1-to-null mapping, so two requests with the same resolved
	 * filters print the same text.
	 */
	@Override
	public String toString() {
		return "RetrieveSchoolReportRequest{" +
		"fliptype=" + flipType +
		", subjectinstid=" + subjectInstId + 
		", schoolyear=" + schoolYear + 
		", gradeid=" + gradeId + 
		", month=" + month +
		"}";
	}
}

/*
 * Receives the answer to a school report request and shows it in the ViewReportActivity it was
 * made for. It fills the activity's shared report list, picks the EMPTY or RESULT state and sets
 * the year navigation buttons. Failures, and responses whose result is not a success, set the
 * activity's error fields, show the empty state and open a retry dialog.
 */
package com.eldario.ftcstudent.controller.page.report;

import android.view.View;

import com.eldario.ftcstudent.controller.network.RetrieveSchoolReportRequest;
import com.eldario.ftcstudent.model.Report;
import com.eldario.ftcstudent.model.network.RetrieveSchoolReportResp;
import com.eldario.ftcstudent.tools.UiTools;
import com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabType;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

final class RetrieveSchoolReportCallback implements RequestListener<RetrieveSchoolReportResp>
{
	final ViewReportActivity activity;
	final RetrieveSchoolReportRequest request;
	
	RetrieveSchoolReportCallback(ViewReportActivity activity) {
		super();
		this.activity = activity;
		// The activity assigns its new request before it builds this callback, so the field holds
		// this callback's own request; the check in onRequestSuccess depends on that.
		this.request = activity.retrieveRequest;
	}
	@Override
	public void onRequestSuccess(RetrieveSchoolReportResp response) {
		// The answer of a request that a later filter or tab change replaced is dropped.
		if (request != activity.retrieveRequest) return;
		// The list is cleared before anything else, so the failure path below also ends with an
		// empty list.
		activity.reports.clear();
		if (response.result.isSuccess()) {
			
			for(Report report : response.result.subtopic) {
				activity.reports.add(report);	
			}
			if(activity.reports.size() == 0) {
				activity.showState(ReportLoadState.EMPTY, activity.title, activity.reports);
			} else {
				activity.showState(ReportLoadState.RESULT, activity.title, activity.reports);
			}
			
			// Year navigation is only shown on the "MY" tab, hidden at the first and last year
			if(activity.mReportQueryBuilder.flipType == FlippedTabType.MY) {
				// With three school years, index 0 hides previous, index 2 hides next and index 1
				// shows both.
				if(activity.selectedYearIndex == 0) {
					activity.reportListView.previousButton.setVisibility(View.INVISIBLE);
				} else {
					activity.reportListView.previousButton.setVisibility(View.VISIBLE);
				}
				
				if(activity.selectedYearIndex == activity.mUser.schoolyears.size() -1 ) {
					activity.reportListView.nextButton.setVisibility(View.INVISIBLE);
				} else {
					activity.reportListView.nextButton.setVisibility(View.VISIBLE);
				}
				
			} else {
				activity.reportListView.previousButton.setVisibility(View.INVISIBLE);
				activity.reportListView.nextButton.setVisibility(View.INVISIBLE);
			}
			
		
			
		}
		else {
			// A response that arrives but reports no success is handled like a failed request with
			// no exception, so the error text becomes "UNKNOWN".
			onRequestFailure(null);
		}
	}

	@Override
	public void onRequestFailure(SpiceException exception)
	{

		if (exception != null) {
			activity.errorMessage = exception.toString();
		} else {
			activity.errorMessage = "UNKNOWN";
		}
		activity.emptyView.setVisibility(View.VISIBLE);
		// An empty title is passed, so the list view is refreshed with no heading.
		activity.showState(ReportLoadState.EMPTY, "" ,activity.reports);
		activity.hasError =true;
		
		if (activity.hasError) {
			UiTools.showRetryDialog(activity, activity.errorMessage,	
					activity.getString(android.R.string.ok), false, false);
		}
	
	}

	
}

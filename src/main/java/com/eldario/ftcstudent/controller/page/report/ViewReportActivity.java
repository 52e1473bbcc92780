/*
 * Shows a student's reports, filtered by school year, grade, subject, month and tab, and reloads
 * them whenever one of these changes. Each change is first written into the injected
 * ReportQueryBuilder, and then loadReports clears the shared list, shows the loading state and
 * starts a new request. RetrieveSchoolReportCallback reads and writes this activity's
 * package-private fields: the list, the current request, the title, the year index and the error
 * fields. When an answer arrives, the callback ends the loading state by calling showState.
 * Listeners for the tabs and filters are bound in onResume and removed in onPause, so selections
 * reach the activity only while it is in the foreground.
 */
package com.eldario.ftcstudent.controller.page.report;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.inject.Inject;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.network.RetrieveSchoolReportRequest;
import com.eldario.ftcstudent.controller.page.BaseSpiceActivity;
import com.eldario.ftcstudent.controller.query.report.ReportQueryBuilder;
import com.eldario.ftcstudent.model.Grade;
import com.eldario.ftcstudent.model.Report;
import com.eldario.ftcstudent.model.SchoolYear;
import com.eldario.ftcstudent.model.Subject;
import com.eldario.ftcstudent.model.User;
import com.eldario.ftcstudent.view.page.inventory.FilterSelectionListener;
import com.eldario.ftcstudent.view.page.inventory.ReportFilterView;
import com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabListener;
import com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabType;
import com.eldario.ftcstudent.view.page.inventory.flippedtabview.FlippedTabView;
import com.eldario.ftcstudent.view.page.report.ReportListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_view_report)
public class ViewReportActivity extends BaseSpiceActivity implements View.OnClickListener,FilterSelectionListener,FlippedTabListener{
	private static String TAG = "ViewReportActivity";
	@InjectView(R.id.iv_viewreport_return) ImageView returnButton;
	@InjectView(R.id.ftv_viewreport) FlippedTabView reportTabView;
	@InjectView(R.id.rfv_viewreport) ReportFilterView filterView;
	@InjectView(R.id.rlv_viewreport) ReportListView reportListView;
	@InjectView(R.id.rl_progress_viewreport) RelativeLayout loadingView;
	@InjectView(R.id.ll_viewreport_noresult) LinearLayout emptyView;
	
	/**
	 * Always the most recent request; the callback compares against it to ignore earlier answers.
	 */
	RetrieveSchoolReportRequest retrieveRequest;
	/**
	 * One list, created in onPostCreate and shared with the callback, which clears and refills it.
	 */
	List<Report> reports;
	@Inject ReportQueryBuilder mReportQueryBuilder;
	@Inject User mUser;
	
	/**
	 * Heading handed to the report list: a school year name on the MY tab and "School Report" on
	 * the other tab.
	 */
	String title = "Class";
	/**
	 * Index into mUser.schoolyears. It is set in onPostCreate to the year containing the current
	 * time, or to the last year when none does; the previous and next buttons move it.
	 */
	int selectedYearIndex = -1;
	
	/**
	 * Set to true by the callback on failure, together with errorMessage, before the retry dialog
	 * is shown.
	 */
	boolean hasError = false;
	String errorMessage = "";
	

	@Override
	public void onGradeSelected(Grade selectedGrade) {
		mReportQueryBuilder.setGrade(selectedGrade);
		loadReports();
	}

	@Override
	public void onSubjectSelected(Subject selectedSubject) {
		mReportQueryBuilder.setSubject(selectedSubject);
		loadReports();
	}

	/**
	 * A null tab still reaches the query builder, but it changes neither the title nor the buttons
	 * and does not trigger a reload.
	 */
	@Override
	public void onTabSelected(FlippedTabType selectedTabType) {
		mReportQueryBuilder.setFlipType(selectedTabType);
		if(selectedTabType != null) {
			if(mReportQueryBuilder.flipType == FlippedTabType.MY){
				reportListView.previousButton.setVisibility(View.VISIBLE);
				reportListView.nextButton.setVisibility(View.VISIBLE);
				// Going back to the MY tab restores the heading from the year index set in
				// onPostCreate or by the year buttons.
				title = mUser.schoolyears.get(selectedYearIndex).schoolyearname;
			} else {
				reportListView.previousButton.setVisibility(View.INVISIBLE);
				reportListView.nextButton.setVisibility(View.INVISIBLE);
				title = "School Report";
			}
			
			loadReports();
		}
	}

	

	@Override
	public void onPositionSelected(int sectionPosition) {
		mReportQueryBuilder.setMonth(sectionPosition);
		loadReports();
	}
	

	
	
	
	
	/**
	 * The previous and next buttons move within the user's school years. They tell the filter to
	 * reload its periods for the new year, point the query at that year and then reload.
	 */
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.iv_viewreport_return:
			finish();
			break;
		case R.id.iv_reportlist_previous:
			// At index 0 the tap does nothing, so the index never drops below zero.
			if(selectedYearIndex-1 >= 0) {
				this.selectedYearIndex--;
				this.filterView.loadPeriods(selectedYearIndex);
				title = mUser.schoolyears.get(this.selectedYearIndex).schoolyearname;
				this.mReportQueryBuilder.setSchoolYear(mUser.schoolyears.get(this.selectedYearIndex));
				this.loadReports();
			}
			break;
		case R.id.iv_reportlist_next:
			if(selectedYearIndex+1 < mUser.schoolyears.size()) {
				this.selectedYearIndex++;
				this.filterView.loadPeriods(selectedYearIndex);
				title = mUser.schoolyears.get(this.selectedYearIndex).schoolyearname;
				this.mReportQueryBuilder.setSchoolYear(mUser.schoolyears.get(this.selectedYearIndex));
				this.loadReports();
			}
			break;
		}
		
	}
	
	/**
	 * The loading and empty views are toggled for the given state. In every state the list view is
	 * then handed the current query, title and list, so the loading state also clears out the old
	 * rows.
	 */
	final void showState(ReportLoadState loadState, String title, List<Report> reports) {
		switch(loadState) {
		case EMPTY:
			emptyView.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
			break;
		case RESULT:
			emptyView.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
			break;
		default:
			emptyView.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			break;
		}
		
		reportListView.showReports(mReportQueryBuilder, title, reports);
	}
	
	/**
	 * Any filter change, tab change or year move ends here, after the query builder has been
	 * updated.
	 */
	private void loadReports() {
		this.reports.clear();
		showState(ReportLoadState.LOADING, "", reports);
		// The request is stored before the callback is built, because the callback reads it in its
		// constructor.
		retrieveRequest = new RetrieveSchoolReportRequest(this, mReportQueryBuilder);
		// No cache key: a shared key would join this request to a pending one and deliver that
		// one's answer. -1: the cached response is always treated as expired
		getSpiceManager().execute(retrieveRequest, null, -1L, new RetrieveSchoolReportCallback(this));
	}
	
	/**
	 * The tab view reports to both this activity and the filter view, so a tab switch also updates
	 * the filter.
	 */
	private void bindListeners() {
		this.reportTabView.addListener(this);
		this.reportTabView.addListener(filterView);
		this.filterView.setListener(this);
	}
	
	/**
	 * Listeners are removed here and added again in onResume, so selections made while paused
	 * never start a load.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		reportTabView.clearListeners();
		filterView.clearListener();
	}

	/**
	 * Picks the starting school year, sets up the query and title, wires the buttons, selects the
	 * MY tab and starts the first load. The list must exist before loadReports clears it.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		
		// Select the school year that contains the current time
		for(int i = 0 ; i < mUser.schoolyears.size() ; i++) {
			SchoolYear schoolyear = mUser.schoolyears.get(i);
			
			Calendar now = Calendar.getInstance();
			Calendar startTime = Calendar.getInstance();
			// Times are stored in seconds as longs, so 1,700,000,000 s becomes
			// 1,700,000,000,000 ms without overflow.
			startTime.setTimeInMillis(schoolyear.startTime * 1000L);
			
			Calendar endTime = Calendar.getInstance();
			endTime.setTimeInMillis(schoolyear.endTime * 1000L);
			
			// A year counts from just after its start up to and including its end. With a start of
			// 1000 s and an end of 2000 s, a time of 1,000,000 ms is not in that year, but
			// 2,000,000 ms is.
			if (now.getTimeInMillis() > startTime.getTimeInMillis()
					&& now.getTimeInMillis() <= endTime.getTimeInMillis()) {
				selectedYearIndex = i;	
				break;
			}
		}
		// With no year holding today the last one is shown, as the filter's periods are.
		if (selectedYearIndex == -1) selectedYearIndex = mUser.schoolyears.size() - 1;
		
		// This reads index size minus one when no year matched, so the user needs at least one
		// school year.
		mReportQueryBuilder.setSchoolYear(mUser.schoolyears.get(selectedYearIndex));
		title = mUser.schoolyears.get(selectedYearIndex).schoolyearname;

		mReportQueryBuilder.setFlipType(FlippedTabType.MY);
		// The list is created before the first loadReports, which clears it.
		this.reports = new ArrayList<Report>();
		
		returnButton.setOnClickListener(this);
		reportListView.previousButton.setOnClickListener(this);
		reportListView.nextButton.setOnClickListener(this);
		
		mReportQueryBuilder.setFlipType(FlippedTabType.MY);
		reportTabView.setReportQueryBuilder(mReportQueryBuilder);
		// Selecting the tab and telling the filter directly happen before bindListeners runs in
		// onResume, so neither one calls back into this activity at this point.
		reportTabView.selectTab(FlippedTabType.MY);
		filterView.onTabSelected(FlippedTabType.MY);
		loadReports();
	}

	@Override
	protected void onResume() {
		super.onResume();
		bindListeners();		
	}
	


}

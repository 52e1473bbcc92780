/*
 * Runs a keyword search over subtopics and shows the results below the input field. When the
 * editor action fires, the keyword is read, the filters are reset to all school years and any
 * grade, and searchSubtopics queries a cursor. It then swaps in a no-result or result fragment
 * under one shared tag. Changing the grade or school year spinner runs the query again with the
 * stored keyword. When the detail screen opened from a result returns with request code 2, the
 * cursor is requeried and the result fragment's adapter is refreshed.
 */
package com.eldario.ftcstudent.controller.page.search;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.page.BaseSpiceActivity;
import com.eldario.ftcstudent.model.Grade;
import com.eldario.ftcstudent.model.SchoolYear;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.tools.UiTools;
import com.eldario.ftcstudent.view.page.search.SearchFilterListener;
import com.eldario.ftcstudent.view.page.search.SearchResultView;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_search)
public class SearchActivity extends BaseSpiceActivity 
	implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener, SearchFilterListener {	
	
	private static String TAG = "SearchActivity";
	@InjectView(R.id.iv_search_back) ImageView backButton;
	@InjectView(R.id.et_search) EditText searchInput;
	@InjectView(R.id.iv_search_clear) ImageView clearButton;
	@InjectView(R.id.srv_search) SearchResultView resultView;
	
	/**
	 * The cursor from the latest query; it is handed to the result fragment, and onActivityResult
	 * requeries it.
	 */
	Cursor resultCursor;
	
	private String keyword;
	private SchoolYear schoolYear;
	private Grade grade;
	
	AbstractSearchFragment resultFragment = null;
	/**
	 * Set only when a new keyword is submitted, so the count line shows the total for the keyword
	 * and not for later filter choices.
	 */
	private boolean needsCountUpdate = false;
	private int resultCount = 0;
	
	
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.iv_search_back:
			finish();
			break;
		case R.id.iv_search_clear:
			searchInput.setText("");
			break;
		}
	}
	
	/**
	 * The fragment is replaced on every call, including filter changes, so the result area always
	 * reflects the latest cursor.
	 */
	private void searchSubtopics(String keyword, SchoolYear schoolYear, int grade) {
		resultView.setVisibility(View.VISIBLE);
		resultCursor = Subtopic.searchCursor(keyword, schoolYear, grade);
		if(needsCountUpdate) {
			resultView.showResultCount(resultCursor.getCount(), keyword);	
			needsCountUpdate = false;
		}
		
		// A spinner with only two entries offers no real choice, so it is locked
		if(((ArrayAdapter) resultView.gradeSpinner.getAdapter()).getCount() == 2) {
			// The selection is moved to the first entry before the spinner is disabled, so the
			// locked spinner shows that entry.
			resultView.gradeSpinner.setSelection(0);
			resultView.gradeSpinner.setEnabled(false);
		} else {
			resultView.gradeSpinner.setEnabled(true);
		}
		
		if(((ArrayAdapter) resultView.schoolYearSpinner.getAdapter()).getCount() == 2) {
			resultView.schoolYearSpinner.setSelection(0);
			resultView.schoolYearSpinner.setEnabled(false);
		} else {
			resultView.schoolYearSpinner.setEnabled(true);
		}
		
		resultFragment = AbstractSearchFragment.createFor(resultCursor.getCount(), resultCursor);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// Both fragment swaps use the same tag, so findFragmentByTag in onActivityResult finds
		// whichever fragment is current.
		transaction.replace(R.id.fl_search_container, resultFragment, "mSearchresultFragment");
		transaction.commit();
		
	}

	@Override
	public void onGradeSelected(Grade grade) {
		this.grade = grade;	
		// The school year chosen earlier is kept and only the grade changes.
		searchSubtopics(keyword, schoolYear, this.grade.gradeid);
	}

	@Override
	public void onSchoolYearSelected(SchoolYear schoolYear) {
		this.schoolYear = schoolYear;			
		// Before any grade is picked, -1 is passed, the same value a new keyword search uses.
		searchSubtopics(keyword, this.schoolYear, grade!=null ? grade.gradeid : -1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch(requestCode) {
		// Code 2 is the one SearchResultAdapter uses when it opens the detail screen, so the
		// current fragment is expected to be a result fragment.
		case 2:
			resultCursor.requery();
			FragmentManager fm = getSupportFragmentManager();
			SearchResultFragment fragment = (SearchResultFragment) fm.findFragmentByTag("mSearchresultFragment");
			fragment.adapter.notifyDataSetChanged();
			break;
		}
	}

	

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The clear button is shown only while the field holds text.
		if(s.length() > 0) {
			clearButton.setVisibility(View.VISIBLE);
		} else {
			clearButton.setVisibility(View.GONE);
		}
		
		
	}	
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		
		backButton.setOnClickListener(this);
		searchInput.addTextChangedListener(this);
		searchInput.setOnEditorActionListener(this);
		clearButton.setOnClickListener(this);
		resultView.setFilterListener(this);
		
		// The initial placeholder is shown until the first search runs.
		resultFragment = InitialSearchFragment.newInstance();
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(R.id.fl_search_container, resultFragment, "mSearchresultFragment");
		transaction.commit();

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		switch(actionId) {
		case EditorInfo.IME_NULL:
			// The keyword is read only when this action fires, so typing alone starts no search.
			this.keyword = v.getText().toString();
			if(keyword.equals("")) {
				resultView.setVisibility(View.GONE);
				Toast.makeText(this, getResources().getString(R.string.please_enter_keyword), Toast.LENGTH_SHORT).show();
				
			} else {
				// A new keyword resets both spinners to their first entry and the school year to
				// the all-time value. The school years and grades are then loaded for this keyword
				// before the search runs.
				resultView.gradeSpinner.setSelection(0);
				resultView.schoolYearSpinner.setSelection(0);
				this.schoolYear = SchoolYear.createAllTime(this);
				SchoolYear.loadSchoolYears(this,keyword, schoolYear, -1);
				Grade.loadGradesForSearch(keyword, schoolYear, -1);
				this.needsCountUpdate = true;
				searchSubtopics(keyword, schoolYear, -1);
			}
			
			UiTools.hideKeyboard(this, searchInput);
			break;
		}
		// Returning false leaves the event unconsumed, so the system's default handling of the
		// action still runs after the search.
		return false;
	}
	



}

/*
 * Runs two spinners whose rows are built on demand from an IFilterOption. OptionAdapter counts and
 * names the rows straight from the filter's selected options, with row 0 standing for the
 * localized "All" option. A selection reaches the SearchFilterListener only when it differs from
 * the row last reported, so the spinner's first report of row 0 stays silent. showResultCount
 * writes the count and asks both adapters to redraw, since they keep no copy of the options that
 * could update by itself.
 */
package com.eldario.ftcstudent.view.page.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.Grade;
import com.eldario.ftcstudent.model.SchoolYear;
import com.eldario.ftcstudent.model.adapterinterface.IFilterOption;

/**
 * The count of search results and the grade and month spinners that narrow them. Each spinner's
 * row 0 is "All"; the other rows follow the list that Grade.loadGradesForSearch or
 * SchoolYear.loadSchoolYears refills.
 */
public class SearchResultView extends LinearLayout {

	TextView resultText;
	public Spinner gradeSpinner;
	public Spinner schoolYearSpinner;

	SearchFilterListener filterListener;

	public SearchResultView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.item_searchresult, this);
		resultText = (TextView) findViewById(R.id.tv_searchresult);
		gradeSpinner = (Spinner) findViewById(R.id.sp_search_grade);
		schoolYearSpinner = (Spinner) findViewById(R.id.sp_search_schoolyear);

		// A fresh Grade acts as the filter whose selected options supply rows 1 onward.
		final OptionAdapter grades = new OptionAdapter(new Grade());
		gradeSpinner.setAdapter(grades);
		gradeSpinner.setOnItemSelectedListener(new SelectionListener() {
			@Override
			void onSelected(int position) {
				// Maps the row to the option it shows, so the listener receives the "All" option
				// for row 0.
				filterListener.onGradeSelected((Grade) grades.getOption(position));
			}
		});

		final OptionAdapter years = new OptionAdapter(new SchoolYear());
		schoolYearSpinner.setAdapter(years);
		schoolYearSpinner.setOnItemSelectedListener(new SelectionListener() {
			@Override
			void onSelected(int position) {
				filterListener.onSchoolYearSelected((SchoolYear) years.getOption(position));
			}
		});
	}

	public void setFilterListener(SearchFilterListener listener) {
		this.filterListener = listener;
	}

	/**
	 * Shows the count for the keyword; the spinners are redrawn, as their lists were refilled for
	 * the keyword.
	 */
	public void showResultCount(int count, String keyword) {
		// Example: count 12 with keyword "frac" shows "12 ", then the result string, then " :
		// frac".
		resultText.setText(count + " " + getResources().getString(R.string.result) + " : " + keyword);
		((ArrayAdapter) gradeSpinner.getAdapter()).notifyDataSetChanged();
		((ArrayAdapter) schoolYearSpinner.getAdapter()).notifyDataSetChanged();
	}

	/**
	 * Rows of one filter: its "All" entry, then the options it last selected.
	 */
	private class OptionAdapter extends ArrayAdapter<String> {
		final IFilterOption filter;
		final IFilterOption all;

		OptionAdapter(IFilterOption filter) {
			// No list is given to the ArrayAdapter; getCount and getItem below supply the rows
			// instead.
			super(SearchResultView.this.getContext(), R.layout.item_spinner_display);
			setDropDownViewResource(R.layout.item_spinner_dropdown);
			this.filter = filter;
			// The "All" option is made once here; all other rows are read from the filter each
			// time they are needed.
			this.all = filter.localize(getContext());
		}

		IFilterOption getOption(int position) {
			// Skips past the "All" row: position 3 is index 2 of the selected options.
			return position == 0 ? all : (IFilterOption) filter.getSelectedOptions().get(position - 1);
		}

		@Override
		public int getCount() {
			// Reads the list size on every call, so a refilled list shows after
			// notifyDataSetChanged.
			return filter.getSelectedOptions().size() + 1;
		}

		@Override
		public String getItem(int position) {
			return getOption(position).getDisplayName(getContext());
		}
	}

	/**
	 * Passes on a change of the selected row; the spinner's first report of row 0 is no change.
	 */
	private abstract class SelectionListener implements AdapterView.OnItemSelectedListener {
		/**
		 * Starts at 0 to match the row a spinner selects first.
		 */
		int lastPosition = 0;

		abstract void onSelected(int position);

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// While no listener is set, the position is not recorded either, so the first change
			// after setFilterListener is still reported. Picking the same row again reports
			// nothing.
			if (position != lastPosition && filterListener != null) {
				lastPosition = position;
				onSelected(position);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
}

/*
 * Base class for the fragments shown in the search page's result area. Each fragment reports a
 * SearchState, and the static helpers pick a fragment and a state from a result count.
 */
package com.eldario.ftcstudent.controller.page.search;

import android.database.Cursor;

import roboguice.fragment.RoboFragment;

public abstract class AbstractSearchFragment extends RoboFragment {
	private static String TAG = "AbsSearchFrag";
	
	public abstract void refresh();
	public abstract SearchState getState();

	/**
	 * A count of zero gives the no-result fragment, and any other count gives a result fragment
	 * over the cursor. That matches stateForCount for the same count.
	 */
	public static AbstractSearchFragment createFor(int count, Cursor cursor) {
		AbstractSearchFragment result;
		switch(count) {
		case 0:
			result = NoResultSearchFragment.newInstance();
			break;
		default:
			result = SearchResultFragment.newInstance(cursor);
		}
		return result;
	}
	
	/**
	 * This mapping is the same one createFor uses, so the state matches what the chosen fragment's
	 * getState returns.
	 */
	public static SearchState stateForCount(int count) {
		SearchState result;
		switch(count) {
		case 0:
			result = SearchState.NORESULT;
			break;
		default:
			result = SearchState.SEARCHRESULT;
		}
		return result;
	}

	
}

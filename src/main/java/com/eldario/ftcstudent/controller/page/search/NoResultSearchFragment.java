/*
 * Shown in the search result area when a search returns no rows. It shows a fixed layout, reports
 * the NORESULT state and holds no data, so refresh does nothing.
 */
package com.eldario.ftcstudent.controller.page.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldario.ftcstudent.R;

public class NoResultSearchFragment extends AbstractSearchFragment {
	
	public static NoResultSearchFragment newInstance() {
		return new NoResultSearchFragment();
	}

	/**
	 * Holds no cursor or list, so there is nothing to reload.
	 */
	@Override
	public void refresh() {
		
	}
	@Override
	public SearchState getState() {
		return SearchState.NORESULT;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is not attached here, because the fragment manager adds it to the container.
		return inflater.inflate(R.layout.fragment_search_noresult_group, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
	}
}

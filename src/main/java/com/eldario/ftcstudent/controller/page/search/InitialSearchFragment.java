/*
 * Placeholder shown in the search result area before any search has run. It shows a fixed layout,
 * reports the EMPTY state and has nothing to refresh.
 */
package com.eldario.ftcstudent.controller.page.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldario.ftcstudent.R;

public class InitialSearchFragment extends AbstractSearchFragment {
	

	public static InitialSearchFragment newInstance() {
		return new InitialSearchFragment();
	}
	
	/**
	 * Holds no data, so there is nothing to reload.
	 */
	@Override
	public void refresh() {
		
	}
	
	@Override
	public SearchState getState() {
		return SearchState.EMPTY;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is not attached here, because the fragment manager adds it to the container
		// itself.
		return inflater.inflate(R.layout.fragment_search_initial, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
	}
}

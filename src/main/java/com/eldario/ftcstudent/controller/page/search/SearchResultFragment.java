/*
 * Shows a non-empty search cursor as a grid of subtopics, grouped into sections by subject.
 * loadResults walks the cursor once to build the section headers and a parallel list of item
 * types. It then wraps a SearchResultAdapter in a SectionedAdapter. onViewCreated works out the
 * column count and spacing from the screen width, runs the first load and adds a spacing
 * decoration that reads the item-type list.
 */
package com.eldario.ftcstudent.controller.page.search;

import android.database.Cursor;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.tools.UiTools;
import com.eldario.ftcstudent.view.SectionItem;
import com.eldario.ftcstudent.view.SectionedAdapter;
import com.eldario.ftcstudent.view.page.inventory.groupable.SectionSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

public class SearchResultFragment extends AbstractSearchFragment {

	/**
	 * Set only through newInstance.
	 */
	private Cursor cursor;
	private static String TAG = "SearchResultFrag";
	@InjectView(R.id.rv_search_subtopic) RecyclerView resultList;
	SearchResultAdapter adapter;
	SectionedAdapter sectionAdapter;
	GridLayoutManager layoutManager;
	
	List<SectionItem> sections;
	/**
	 * Handed by reference to the spacing decoration, so a refresh clears and refills this same
	 * list rather than replacing it.
	 */
	List<Integer> itemTypes;
	
	@Override
	public void refresh() {
		loadResults();
	}
	@Override
	public SearchState getState() {
		return SearchState.SEARCHRESULT;
	}

	
	public static SearchResultFragment newInstance(Cursor cursor) {
		SearchResultFragment f = new SearchResultFragment();
		f.cursor = cursor;
		return f;
	}
	
	private void addSection(int position, String name) {
		sections.add(new SectionItem(position, name));
		
	}
	
	/**
	 * With subjects A, A, B the sections start at 0 and 2, and the item types become 1, 0, 0, 1
	 * and then a trailing 0. That is one entry for each row plus one for each section.
	 */
	private void loadResults() {
		if(sections == null) {
			sections = new ArrayList<SectionItem>();
			itemTypes = new ArrayList<Integer>();
		} else {
			sections.clear();
			itemTypes.clear();
		}
		
		// A new section starts whenever the subject changes; 1 marks a section's first item
		int lastSubjectId = -1;
		for(int i = 0 ; i < cursor.getCount() ; i++) {	
			cursor.moveToPosition(i);
			Subtopic subtopic = new Subtopic();
			subtopic.loadFromCursor(cursor);
			subtopic.loadRelations(cursor);
			// The i != 0 test makes the first row always open a section, even if its subject id
			// equals the starting value.
			if(i != 0 && subtopic.subjectid == lastSubjectId) {
				itemTypes.add(0);
			} else {
				addSection(i, subtopic.subject.getLocalizedTitle(getActivity()));
				if(i != 0) {
					itemTypes.add(0);
				}
				itemTypes.add(1);
			}
			lastSubjectId = subtopic.subjectid;
			
		}
		
		itemTypes.add(0);
		
		adapter = new SearchResultAdapter(this, getActivity(), cursor);
		
		// The array is sized to the list, so toArray fills it and returns it.
		SectionItem[] dummy = new SectionItem[sections.size()];

		sectionAdapter = new SectionedAdapter(getActivity(), resultList, adapter);
		sectionAdapter.setSections(sections.toArray(dummy));
		
		
		resultList.setAdapter(sectionAdapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_search_result, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		
		// Columns of 232dp; the leftover width is spread as spacing between them
		int span = size.x / UiTools.dpToPx(232);
		// If 232dp converts to 696 px on a 1080 px screen, span is 1 and spacing is (1080 % 696) /
		// 2 = 192 px.
		int spacing = (size.x % UiTools.dpToPx(232)) / (span + 1);
		layoutManager = new GridLayoutManager(getActivity(), span);

		resultList.setHasFixedSize(true);
		resultList.setLayoutManager(layoutManager);
		resultList.setItemAnimator(new DefaultItemAnimator());
		resultList.setPadding(0, 0, spacing, 0);		
		// The load runs before the decoration is added, because the decoration needs the item-type
		// list that the first load creates.
		loadResults();
		resultList.addItemDecoration(new SectionSpacingDecoration(span, spacing, true, itemTypes));
	}
}

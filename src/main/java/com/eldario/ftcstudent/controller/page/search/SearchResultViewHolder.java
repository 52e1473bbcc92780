package com.eldario.ftcstudent.controller.page.search;

import android.support.v7.widget.RecyclerView;

import com.eldario.ftcstudent.view.item.subtopic.SubtopicItemView;

/**
 * Holds one SubtopicItemView for a search result row, along with the adapter that created it.
 */
public class SearchResultViewHolder extends RecyclerView.ViewHolder {
	final SearchResultAdapter adapter;
	/**
	 * Bound with a new subtopic each time the adapter binds this holder.
	 */
	SubtopicItemView subtopicView;
	
	
	public SearchResultViewHolder(SearchResultAdapter adapter, SubtopicItemView subtopicView) {
		super(subtopicView);
		this.adapter = adapter;
		this.subtopicView = subtopicView;
	}
}

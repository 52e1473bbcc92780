/*
 * Feeds subtopic rows from a search cursor into a RecyclerView, one SubtopicItemView per row. Each
 * bind moves the shared cursor to the row and builds a new Subtopic from it. Tapping a row opens
 * DetailActivity with request code 2, which SearchActivity handles by requerying the cursor.
 */
package com.eldario.ftcstudent.controller.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.eldario.ftcstudent.controller.page.quiz.DetailActivity;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.view.item.subtopic.SubtopicItemView;

class SearchResultAdapter extends RecyclerView.Adapter {
	private Cursor cursor;
	final SearchResultFragment fragment;
	/**
	 * Cast to Activity when a row is tapped, so it must be an Activity.
	 */
	Context context;
	
	public SearchResultAdapter(SearchResultFragment fragment, Context context, Cursor cursor) {
		super();
		this.fragment = fragment;
		this.context = context;
		this.cursor = cursor;
	}
	public SearchResultViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {
		return new SearchResultViewHolder(this,  SubtopicItemView.create(fragment.getActivity()));
		
	}

	/**
	 * The cursor is shared and only repositioned, so the Subtopic must be fully read here. The
	 * click listener keeps that object, not the cursor position.
	 */
	public void bindItem(SearchResultViewHolder viewHolder, int position) {
		cursor.moveToPosition(position);
		final Subtopic subtopic = new Subtopic();
		subtopic.loadFromCursor(cursor);
		subtopic.loadRelations(cursor);
		viewHolder.subtopicView.bind(subtopic);
		viewHolder.subtopicView.setTag(subtopic);
		viewHolder.subtopicView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(context, DetailActivity.class);
				intent.putExtra("subtopic", subtopic);
				((Activity) context).startActivityForResult(intent, 2);
			}
		});
		
	}
	
	@Override
	public int getItemCount() {
		// This reads the cursor each time, so the count after a requery is picked up on the next
		// refresh.
		return cursor.getCount();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// onCreateViewHolder only ever makes SearchResultViewHolder, so this cast holds.
		bindItem((SearchResultViewHolder) viewHolder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemHolder(parent, viewType);
	}

}

/*
 * Syncs subtopics step by step: it sends the timestamp saved by the last sync, saves each returned
 * subtopic, removes those marked deleted, and moves the saved timestamp forward to the newest
 * timemodified seen. The database writes share one transaction, so they are kept or discarded
 * together.
 */
package com.eldario.ftcstudent.controller.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.activeandroid.ActiveAndroid;
import com.google.inject.Inject;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.model.network.AbsResponse;
import com.eldario.ftcstudent.model.network.RetrieveLatestSubtopicsResp;

public class RetrieveLatestSubtopicsRequest extends AbsRequest {
	private static final String REQUEST_TAG = "SubtopicRequest";
	
	@Inject
	SharedPreferences sharedPreferences;
	
	String all;
	Integer flipType;
	
	public RetrieveLatestSubtopicsRequest(Context context, String all, Integer flipType) {
		super(context, RetrieveLatestSubtopicsResp.class);
		this.all = all;
		this.flipType = flipType;
	}
	
	@Override
	public AbsResponse createResponse() {
		return fetchLatestSubtopics();
	}

	public RetrieveLatestSubtopicsResp fetchLatestSubtopics() {
		// 0 when no sync has stored a timestamp yet.
		long latestTimestamp = sharedPreferences.getLong("latest_timestamp", 0);
		
		RetrieveLatestSubtopicsResp latestSubtopics = ((HKTFlipTheStudentInterface)getService())
				.retrieveLatestSubtopics(user.token, latestTimestamp, all, user.uhubsid, flipType);
		
		if (latestSubtopics != null && latestSubtopics.result.isSuccess()) {
			ActiveAndroid.beginTransaction();
			try {
				long newLatestTimestamp = latestTimestamp;
				for (Subtopic subtopic : latestSubtopics.result.subtopic) {
					// Keeps the maximum; for example, stored 100 with items modified at 150 and
					// 120 ends at 150. A non-numeric timemodified throws, which skips
					// setTransactionSuccessful and rolls back this batch.
					if (newLatestTimestamp < Long.parseLong(subtopic.timemodified)) {
						newLatestTimestamp = Long.parseLong(subtopic.timemodified);
					}
					subtopic.save();
					
					
					// The row is saved first so that getId returns its local id for the delete.
					if (subtopic.isdeleted.equals("Y")) {
						Subtopic.delete(Subtopic.class, subtopic.getId());
					}
				}
				
				// A null flipType counts as 1 here, and nothing is written when no item was newer
				// than the stored value.
				if (newLatestTimestamp != latestTimestamp && 
						(flipType == null || flipType.intValue() == 1)) {
					// the timestamp is only stored for fliptype = 1
					sharedPreferences.edit().putLong("latest_timestamp", newLatestTimestamp).commit();
				}
				
				ActiveAndroid.setTransactionSuccessful();
			}
			finally {
				ActiveAndroid.endTransaction();
			}
		}
		
		return latestSubtopics;
	}
}

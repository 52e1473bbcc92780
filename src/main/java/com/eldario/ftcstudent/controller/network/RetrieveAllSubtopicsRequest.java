/*
 * Fetches all subtopics but does not save them: it copies only each one's order into the
 * subtopicorder column of the stored row with the same subtopicid, in one transaction. A subtopic
 * not already stored is not inserted, because an update that matches no row changes nothing.
 */
package com.eldario.ftcstudent.controller.network;

import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Update;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.model.network.AbsResponse;
import com.eldario.ftcstudent.model.network.RetrieveAllSubtopicsResp;

public class RetrieveAllSubtopicsRequest extends AbsRequest {
	private static final String REQUEST_TAG = "SubtopicsRequest";
	
	public RetrieveAllSubtopicsRequest(Context context) {
		super(context, RetrieveAllSubtopicsResp.class);
	}
	
	@Override
	public AbsResponse createResponse() {
		return fetchSubtopics();
	}

	public RetrieveAllSubtopicsResp fetchSubtopics() {
		RetrieveAllSubtopicsResp retrieveAllSubResp = ((HKTFlipTheStudentInterface)getService()).retrieveAllSubtopics(user.token);
		if (retrieveAllSubResp != null && retrieveAllSubResp.result.isSuccess()) {
			ActiveAndroid.beginTransaction();
			try {
				for (Subtopic subtopic : retrieveAllSubResp.result.subtopic) {
					// Example: a reply item with subtopicid 7 and order 3 sets subtopicorder to 3
					// on local row 7 and leaves its other columns as they were.
					new Update(Subtopic.class).
					set("subtopicorder = ? ", subtopic.order).
					where("subtopicid = ?", subtopic.subtopicid).
					execute();
				}
				ActiveAndroid.setTransactionSuccessful();
			} finally {
				ActiveAndroid.endTransaction();
			}
		}
		return retrieveAllSubResp;
	}
}

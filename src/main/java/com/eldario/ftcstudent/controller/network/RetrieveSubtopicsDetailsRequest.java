/*
 * Fetches the time and attempt limits for one subtopic and writes them onto the stored row with
 * that subtopicid in one transaction, leaving its other columns alone; the reply is returned
 * whatever its result.
 */
package com.eldario.ftcstudent.controller.network;

import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Update;
import com.eldario.ftcstudent.model.Subtopic;
import com.eldario.ftcstudent.model.network.AbsResponse;
import com.eldario.ftcstudent.model.network.RetrieveSubtopicDetailsResp;
import com.eldario.ftcstudent.model.network.RetrieveSubtopicDetailsResp.ResultImpl;

public class RetrieveSubtopicsDetailsRequest extends AbsRequest {
	private static final String REQUEST_TAG = "SubtopicsDetailsRequest";
	
	public int subtopicId;
	private String uhubsId;
	
	public RetrieveSubtopicsDetailsRequest(Context context, int subtopicId) {
		super(context, RetrieveSubtopicDetailsResp.class);
		this.subtopicId = subtopicId;
		
		// uhubsid is read from the injected user once, here, while the token is read on each call,
		// so a retry after a refresh uses the new token but the same uhubsid.
		uhubsId = user.uhubsid;
	}
	
	@Override
	public AbsResponse createResponse() {
		return fetchSubtopicDetails();
	}

	public RetrieveSubtopicDetailsResp fetchSubtopicDetails() {
		RetrieveSubtopicDetailsResp response = ((HKTFlipTheStudentInterface)getService())
				.retrieveSubtopicDetails(user.token, subtopicId, uhubsId);
		if (response != null && response.result.isSuccess()) {
			ResultImpl result = response.result;
			
			ActiveAndroid.beginTransaction();
			try {
				// This is an update, not a save, so nothing is inserted when the subtopic is not
				// stored locally; the four values fill the placeholders in order.
				new Update(Subtopic.class).
				set("istimelimit = ?, " + 
						"timelimit = ?, " + 
						"attemptlimit = ?, " + 
						"attemptleft = ?",
						result.istimelimit,
						result.timelimit,
						result.attemptlimit,
						result.attemptleft).
				where("subtopicid = ?", subtopicId).
				execute();
				
				ActiveAndroid.setTransactionSuccessful();
			} finally {
				ActiveAndroid.endTransaction();
			}
		}
		return response;
	}
}

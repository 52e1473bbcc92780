/*
 * Fetches every subject with the user token and, after a successful reply, saves each subject in
 * one ActiveAndroid transaction; the reply is returned whatever its result.
 */
package com.eldario.ftcstudent.controller.network;

import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.eldario.ftcstudent.model.Subject;
import com.eldario.ftcstudent.model.network.AbsResponse;
import com.eldario.ftcstudent.model.network.RetrieveAllSubjectsResp;

public class RetrieveAllSubjectsRequest extends AbsRequest {
	private static final String REQUEST_TAG = "SubjectRequest";
	
	public RetrieveAllSubjectsRequest(Context context) {
		super(context, RetrieveAllSubjectsResp.class);
	}
	
	@Override
	public AbsResponse createResponse() {
		return fetchSubjects();
	}

	public RetrieveAllSubjectsResp fetchSubjects() {
		
		RetrieveAllSubjectsResp subjects = ((HKTFlipTheStudentInterface)getService()).retrieveAllSubjects(user.token);
		
		if (subjects != null && subjects.result.isSuccess()) {
			// A save that throws skips setTransactionSuccessful, so endTransaction discards all
			// the subjects written so far in this batch.
			ActiveAndroid.beginTransaction();
			try {
				for (Subject subject : subjects.result.subject) {
					subject.save();
				}
				ActiveAndroid.setTransactionSuccessful();
			}
			finally {
				ActiveAndroid.endTransaction();
			}
		}
		
		return subjects;
	}
}

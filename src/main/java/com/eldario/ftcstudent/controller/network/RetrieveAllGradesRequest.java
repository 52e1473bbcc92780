/*
 * Fetches every grade with the user token and, after a successful reply, saves each grade through
 * ActiveAndroid in one transaction; the reply is returned whatever its result.
 */
package com.eldario.ftcstudent.controller.network;

import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.eldario.ftcstudent.model.Grade;
import com.eldario.ftcstudent.model.network.AbsResponse;
import com.eldario.ftcstudent.model.network.RetrieveAllGradesResp;

public class RetrieveAllGradesRequest extends AbsRequest {
	private static final String REQUEST_TAG = "GradeRequest";
	
	public RetrieveAllGradesRequest(Context context) {
		super(context, RetrieveAllGradesResp.class);
	}
	
	@Override
	public AbsResponse createResponse() {
		return fetchGrades();
	}
	
	public RetrieveAllGradesResp fetchGrades() {
		RetrieveAllGradesResp grades = ((HKTFlipTheStudentInterface)getService()).retrieveAllGrades(user.token);
		
		if (grades != null && grades.result.isSuccess()) {
			// If any save throws, setTransactionSuccessful is skipped and endTransaction rolls
			// back every save, so the table never keeps half a list.
			ActiveAndroid.beginTransaction();
			try {
				for (Grade grade : grades.result.grade) {
					grade.save();
				}
				ActiveAndroid.setTransactionSuccessful();
			}
			finally {
				ActiveAndroid.endTransaction();
			}
		}
		
		return grades;
	}
}

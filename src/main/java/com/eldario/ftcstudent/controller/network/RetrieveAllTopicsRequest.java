/*
 * Fetches every topic with the user token and, after a successful reply, saves each topic in one
 * ActiveAndroid transaction; the reply is returned whatever its result.
 */
package com.eldario.ftcstudent.controller.network;

import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.eldario.ftcstudent.model.Topic;
import com.eldario.ftcstudent.model.network.AbsResponse;
import com.eldario.ftcstudent.model.network.RetrieveAllTopicsResp;

public class RetrieveAllTopicsRequest extends AbsRequest {
	private static final String REQUEST_TAG = "TopicRequest";
	
	public RetrieveAllTopicsRequest(Context context) {
		super(context, RetrieveAllTopicsResp.class);
	}
	
	@Override
	public AbsResponse createResponse() {
		return fetchTopics();
	}

	public RetrieveAllTopicsResp fetchTopics() {
		RetrieveAllTopicsResp topics = ((HKTFlipTheStudentInterface)getService()).retrieveAllTopics(user.token);
		
		if (topics != null && topics.result.isSuccess()) {
			// A save that throws skips setTransactionSuccessful, so endTransaction rolls back the
			// whole batch and no partial topic list is kept.
			ActiveAndroid.beginTransaction();
			try {
				for (Topic topic : topics.result.topic) {
					topic.save();
				}
				ActiveAndroid.setTransactionSuccessful();
			}
			finally {
				ActiveAndroid.endTransaction();
			}
		}
		
		return topics;
	}
}

/*
 * Base for requests that send the user token: a subclass's createResponse makes one service call,
 * and executeWithRetry repeats it once when the reply's result code is 2, after the token is
 * refreshed. The injected User holds the tokens and an isRefreshingToken flag, so a request that
 * sees a refresh under way waits for it instead of starting another. When the server rejects a
 * refresh, the user is logged out and, for an Activity context, the login screen opens in a
 * cleared task.
 */
package com.eldario.ftcstudent.controller.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.inject.Inject;
import com.eldario.ftcstudent.controller.page.login.LoginActivity;
import com.eldario.ftcstudent.model.User;
import com.eldario.ftcstudent.model.network.AbsResponse;
import com.eldario.ftcstudent.model.network.LoginUserResp;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import roboguice.RoboGuice;

public abstract class AbsRequest<T extends AbsResponse> extends RetrofitSpiceRequest {
	@Inject
	User user;

	Context context;
	
	public AbsRequest(Context context, Class<T> clazz) {
		super(clazz, HKTFlipTheStudentInterface.class);
		RoboGuice.getInjector(context).injectMembersWithoutViews(this);
		this.context = context;
	}
	
	public abstract T createResponse();
	
	@Override
	public Object loadDataFromNetwork() throws InterruptedException {
		return executeWithRetry();
	}
	
	public T executeWithRetry() throws InterruptedException {
		T resp = createResponse();
		
		// Any other code, including failures, is returned at once, so each run makes at most two
		// calls.
		if (resp.result.resultCode == 2) {
			// result code 2: refresh the token and try it again
			// TODO: what if refresh token failed?
			if (user.isRefreshingToken) {
				// Polls every 500 ms until the other request clears the flag, then retries whether
				// or not that refresh succeeded.
				while (user.isRefreshingToken) {
					Thread.sleep(500);
				}
				resp = createResponse();
			} else {
				if (refreshSession()) {
					resp = createResponse();
				}
			}
		}
		
		return resp;
	}

	/**
	 * Returns true unless the server rejects the refresh token; the flag is set before the call
	 * and cleared on every path, including a rethrown RuntimeException.
	 */
	public boolean refreshSession() {
		boolean result = true; //assume everything is OK
		user.isRefreshingToken = true;
		LoginUserResp newLoginUserResp;
		try {
			newLoginUserResp = ((HKTFlipTheStudentInterface)getService()).refreshToken("refresh_token", user.refresh_token);
		} catch (RuntimeException e) {
			// A network error clears the flag too, so waiting and later requests are not held.
			user.isRefreshingToken = false;
			throw e;
		}
		
		if (newLoginUserResp.result.isSuccess()) {
			user.loadFromLoginResp(context, newLoginUserResp).saveToPreferences();
			user.isRefreshingToken = false;
		} else {
			user.logout(context);
			Log.v("reviewer", "isact:" +(context instanceof Activity));
			if (context instanceof Activity) {
				Intent intent = new Intent(context, LoginActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
			user.isRefreshingToken = false;
			result = false;
		}
		
		return result;
	}

}

/*
 * Logs in with a username and password and, unlike the AbsRequest subclasses, never retries on
 * result code 2, since no token exists yet. After a successful reply with the student role, it
 * loads the tokens into the injected User, saves them, and stores the username in shared
 * preferences under user-email. The reply is returned in every case, so callers check its result
 * themselves.
 */
package com.eldario.ftcstudent.controller.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.inject.Inject;
import com.eldario.ftcstudent.model.User;
import com.eldario.ftcstudent.model.network.LoginUserResp;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import roboguice.RoboGuice;

public class LoginUserRequest extends RetrofitSpiceRequest {
	@Inject
	SharedPreferences sharedPreferences;
	@Inject
	User user;

	Context context;

	public String username;
	public String password;

	public LoginUserRequest(Context context, String username, String password) {
		super(LoginUserResp.class, HKTFlipTheStudentInterface.class);
		RoboGuice.getInjector(context).injectMembersWithoutViews(this);
		
		this.username = username;
		this.password = password;
		this.context = context;
	}

	public LoginUserResp login() {
		LoginUserResp loginResp = ((HKTFlipTheStudentInterface) getService())
				.loginUser(username, password);
		Log.v("developer", "loginResp: " + loginResp);
		if (loginResp.result.isSuccess()) {
			LoginUserResp.ResultImpl result = loginResp.result;
			// Any other role still gets the reply, but the stored user and preferences stay
			// untouched.
			if (result.role.equals("student")) {
				// a student login
				user.loadFromLoginResp(context, loginResp)
					.setUsername(username)
					.saveToPreferences();
				// if that user success on logining
				// and the role is student
				// then keep his user name
				sharedPreferences.edit().putString("user-email", username).commit();
			}
		}

		return loginResp;
	}

	@Override
	public Object loadDataFromNetwork() {
		return login();
	}

}

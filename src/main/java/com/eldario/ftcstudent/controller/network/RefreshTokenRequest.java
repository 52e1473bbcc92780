/*
 * Trades the stored refresh token for a new login reply, then loads it into the injected User and
 * saves it. Unlike AbsRequest.refreshSession, it loads the reply whatever its result and never
 * reads or sets isRefreshingToken.
 */
package com.eldario.ftcstudent.controller.network;

import android.content.Context;

import com.google.inject.Inject;
import com.eldario.ftcstudent.model.User;
import com.eldario.ftcstudent.model.network.LoginUserResp;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import roboguice.RoboGuice;

public class RefreshTokenRequest extends RetrofitSpiceRequest {
	@Inject
	User user;

	Context context;

	public RefreshTokenRequest(Context context) {
		super(LoginUserResp.class, HKTFlipTheStudentInterface.class);
		RoboGuice.getInjector(context).injectMembersWithoutViews(this);

		this.context = context;
	}

	public LoginUserResp refreshToken() {

		LoginUserResp newLoginUserResp = ((HKTFlipTheStudentInterface)getService()).refreshToken("refresh_token", user.refresh_token);
		
		user.loadFromLoginResp(context, newLoginUserResp)
				.saveToPreferences();
		
		return newLoginUserResp;
	}

	@Override
	public Object loadDataFromNetwork() {
		return refreshToken();
	}

}

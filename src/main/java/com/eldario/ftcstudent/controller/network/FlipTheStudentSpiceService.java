/*
 * Spice service that runs the app's Retrofit requests against the configured base URL, with the
 * service interface also taken from ServerConfig.
 */
package com.eldario.ftcstudent.controller.network;

import com.google.gson.GsonBuilder;
import com.eldario.ftcstudent.controller.ServerConfig;
import com.octo.android.robospice.retrofit.RetrofitGsonSpiceService;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public class FlipTheStudentSpiceService extends RetrofitGsonSpiceService {

	private final static String serverUrl = ServerConfig.getBaseUrl();

	@Override
	public void onCreate() {
		super.onCreate();
		addRetrofitInterface(ServerConfig.getServiceClass());
	}

	@Override
	protected String getServerUrl() {
		return serverUrl;
	}
    
    @Override 
    protected RestAdapter.Builder createRestAdapterBuilder() {
        // Gson reads and writes only fields marked @Expose, so any model field without it is
        // ignored in requests and replies; BASIC logs request lines and response status.
        return super.createRestAdapterBuilder().setConverter(new GsonConverter(
                new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create())).setLogLevel(RestAdapter.LogLevel.BASIC);
 
    }
    
    @Override
    public int getThreadCount() {
    	// Up to five requests run at once, which is why token refresh goes through the shared user
    	// flag.
    	return 5;
    }
}

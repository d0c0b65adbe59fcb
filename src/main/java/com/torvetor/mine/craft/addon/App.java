package com.torvetor.mine.craft.addon;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application; holds the Retrofit service for the server address in R.string.server_url.
 */
public class App extends Application {
    private static Api mApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // Callbacks are posted to the main looper, so they reach the UI thread on any host.
        Handler handler = new Handler(Looper.getMainLooper());
        mApi = new Retrofit.Builder()
                .baseUrl(getString(R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(handler::post)
                .build()
                .create(Api.class);
    }

    public static Api getApi() {
        return mApi;
    }
}

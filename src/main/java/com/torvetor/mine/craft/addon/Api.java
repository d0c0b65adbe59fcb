/*
 * Retrofit endpoint that fetches the initial Data with a GET, sending whatever headers the caller
 * supplies.
 */
package com.torvetor.mine.craft.addon;

import com.torvetor.mine.craft.addon.model.Data;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

public interface Api {
    @GET("/api/v2/initial-request")
    Call<Data> getData(@HeaderMap Map<String, String> headers);
}

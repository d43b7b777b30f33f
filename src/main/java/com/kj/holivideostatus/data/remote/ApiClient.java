/*
 * Lazily builds one Retrofit with the configured base URL and Gson conversion, and returns the
 * same instance on every later call. The method is synchronized, so concurrent first calls make
 * only one instance.
 */
package com.kj.holivideostatus.data.remote;

import com.kj.holivideostatus.server.ApiConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance for the content server.
 */
public class ApiClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}

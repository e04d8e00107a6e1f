/*
 * Builds the shared HTTP stack once per process in static initializers: an OkHttp client, a
 * Retrofit instance on that client, the ApiService proxy made from that Retrofit, and a
 * pretty-printing Gson. Static fields initialize in declaration order, so client must come before
 * retrofit and retrofit before apiService. Callers reach the service and the Gson only through the
 * static getters.
 */
package com.oz.base.baseutils.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.oz.base.HeaderInterceptorFactory;

public class ApiClient {
    /**
     * Connect, write and read each time out after 20 seconds. The header interceptor is a network
     * interceptor, so it runs on each actual network request, while the logging interceptor sees
     * the call once at application level.
     */
    private static OkHttpClient client = new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS).writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS)
            .addNetworkInterceptor(HeaderInterceptorFactory.createHeaderInterceptor())
            .addInterceptor(createLoggingInterceptor()).build();
    /**
     * The base URL is the api.base.url system property when that is set, else the default;
     * Retrofit rejects a base URL whose path does not end in a slash. Converter factories are
     * tried in the order they are added, so ResponseConverter gets the first chance at each type
     * and Gson handles what it declines.
     */
    private static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", "https://backend.example/api/college/"))
            .client(client)
            .addConverterFactory(ResponseConverter.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    private static ApiService apiService = retrofit.create(ApiService.class);
    private static Gson gson = new GsonBuilder().setPrettyPrinting().create();

    public static ApiService getApiService() {
        return apiService;
    }

    public static Gson getGson() {
        return gson;
    }

    public static HttpLoggingInterceptor createLoggingInterceptor() {
        // Level NONE makes this interceptor log nothing; raising the level is what turns on
        // request and response logging.
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
    }
}

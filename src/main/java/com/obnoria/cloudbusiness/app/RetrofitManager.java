package com.obnoria.cloudbusiness.app;

import android.text.TextUtils;

import com.obnoria.cloudbusiness.login.UserManager;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the one Retrofit that all services are created from.
 *
 * Its base URL is Constants.BASE_URL as read when it was built; getRetrofit() builds it again
 * whenever Constants.BASE_URL has changed since. The login token is sent on every call to that
 * server as the query parameter "token" (UserManager's token, when there is one and the call does
 * not already carry a "token" parameter). Calls to other hosts, such as a download by full URL,
 * go out without it.
 */
public class RetrofitManager {

    private static final int TIMEOUT_SECONDS = 30;

    private Retrofit mRetrofit;
    private String mBaseUrl;

    private RetrofitManager() {
    }

    private static class Holder {
        private static final RetrofitManager manager = new RetrofitManager();
    }

    public static RetrofitManager getInstance() {
        return Holder.manager;
    }

    public synchronized Retrofit getRetrofit() {
        String baseUrl = normalize(Constants.BASE_URL);
        if (mRetrofit == null || !baseUrl.equals(mBaseUrl)) {
            mRetrofit = build(baseUrl);
            mBaseUrl = baseUrl;
        }
        return mRetrofit;
    }

    /**
     * Switches the server: Constants.BASE_URL becomes baseUrl and the next getRetrofit() builds
     * for it.
     */
    public synchronized void setBaseUrl(String baseUrl) {
        Constants.BASE_URL = normalize(baseUrl);
        mRetrofit = null;
    }

    private static String normalize(String baseUrl) {
        if (baseUrl == null) {
            throw new IllegalStateException("no base URL set");
        }
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    private static Retrofit build(String baseUrl) {
        final HttpUrl server = HttpUrl.get(baseUrl);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(tokenInterceptor(server))
                .build();
        return new Retrofit.Builder()
                .baseUrl(server)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static Interceptor tokenInterceptor(final HttpUrl server) {
        return chain -> {
            Request request = chain.request();
            HttpUrl url = request.url();
            boolean toServer = url.host().equals(server.host()) && url.port() == server.port();
            if (toServer && url.queryParameter("token") == null) {
                String token = UserManager.getInstance().getToken();
                if (!TextUtils.isEmpty(token)) {
                    request = request.newBuilder()
                            .url(url.newBuilder().addQueryParameter("token", token).build())
                            .build();
                }
            }
            return chain.proceed(request);
        };
    }
}

/*
 * OkHttp interceptor that times each call around chain.proceed and logs method, URL, status and
 * duration when ApkUtils reports a debug build.
 */
package com.lk.baselibrary;

import android.util.Log;

import com.lk.baselibrary.utils.ApkUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method, URL, answer code and time taken, in a debuggable build only: the URLs
 * carry the user's openid and access token.
 */
public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        // If proceed throws, the exception passes through and nothing is logged.
        Response response = chain.proceed(request);
        if (ApkUtils.isApkInDebug(MyApplication.getContext())) {
            // Nanoseconds are divided by 1,000,000, so 250,000,000 ns logs as 250 ms; the fraction
            // is dropped.
            Log.d("retrofit", request.method() + " " + request.url() + " -> " + response.code()
                    + " in " + (System.nanoTime() - start) / 1000000 + " ms");
        }
        return response;
    }
}

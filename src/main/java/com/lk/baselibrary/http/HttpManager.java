/*
 * Gives the whole app one OkHttpClient behind a lazily created singleton, and turns a relative
 * path into an asynchronous GET on that client.
 */
package com.lk.baselibrary.http;

import com.lk.baselibrary.base.BaseUrl;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Plain requests to the app's server for callers that build their own query: the relative url is
 * put after the server's base URL and fetched with GET; the answer goes to the callback, off the
 * main thread.
 */
public class HttpManager {

    private static HttpManager instance;
    private final OkHttpClient client = new OkHttpClient();

    private HttpManager() {
    }

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public void request(String relativeUrl, Callback callback) {
        // The base URL and relativeUrl are joined as they are, with no slash added, so one of them
        // must supply it.
        Request request = new Request.Builder().url(BaseUrl.getUrl() + relativeUrl).get().build();
        client.newCall(request).enqueue(callback);
    }
}

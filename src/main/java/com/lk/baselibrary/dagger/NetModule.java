/*
 * Dagger module that builds the app's networking singletons: one OkHttpClient, a Retrofit.Builder
 * wired to it, and a Picasso instance that downloads through the same client. provideOkHttpClient
 * calls createOkHttpClient, which adds a disk cache, timeouts, DNS, a header interceptor and two
 * loggers. Dagger injects that single client into the other two providers, so Retrofit and Picasso
 * share one cache and one interceptor chain.
 */
package com.lk.baselibrary.dagger;

import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.byteunits.DecimalByteUnit;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.lk.baselibrary.LoggingInterceptor;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.ApkUtils;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetModule {

    /**
     * DecimalByteUnit counts in powers of ten, so this is 50 × 1,000,000 = 50,000,000 bytes, which
     * fits in an int.
     */
    private static final int DISK_CACHE_SIZE = (int) DecimalByteUnit.MEGABYTES.toBytes(50);
    /**
     * Evaluated once when the class loads, so MyApplication.getContext() must already return a
     * context by then.
     */
    private static final String PK_NAME = ApkUtils.getAppInfo(MyApplication.getContext()).getPkName();

    public NetModule() {
    }


    @Singleton
    @Provides
    Retrofit.Builder provideRetrofit(OkHttpClient client) {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        return new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
    }

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient(MyApplication context) {
        return createOkHttpClient(context).build();
    }

    @Singleton
    @Provides
    Picasso providePicasso(MyApplication context, OkHttpClient client) {
        // Image loads use the shared OkHttp client and its cache and headers; a failed load is
        // only logged with its URI.
        return new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(client))
                .listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                        Log.i("picasso",uri.toString()+"load fail");
                    }
                })
                .build();
    }

    /**
     * 给okhttp添加 UA
     */
    private static OkHttpClient.Builder createOkHttpClient(MyApplication context) {
        // Responses are cached in an "http" subfolder of the app cache directory, capped at
        // DISK_CACHE_SIZE.
        File cacheDir = new File(context.getCacheDir(), "http");
        Cache cache = new Cache(cacheDir, DISK_CACHE_SIZE);
        // Timeouts are 60 seconds to connect and 300 seconds for each read and write.
        return new OkHttpClient.Builder()
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(300000, TimeUnit.MILLISECONDS)
                .writeTimeout(300000, TimeUnit.MILLISECONDS)
                .cache(cache)
                .dns(new ApiDns())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The version name is looked up on every request. With package p, version
                        // 1.0, model M and Android 9 the User-Agent reads "p/1.0(M;Android;9)";
                        // Accept-Language carries only a language code such as "en".
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("User-Agent", PK_NAME + '/' + ApkUtils.getAppInfo(MyApplication.getContext()).getVersionName() + '(' + Build.MODEL + ";Android;" + Build.VERSION.RELEASE + ')')
                                .addHeader("Accept-Language", Locale.getDefault().getLanguage())
                                .build();
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(getLoggingInterceptor())
                .addInterceptor(new LoggingInterceptor());
    }

    /**
     * 打印retrofitLog
     */
    private static HttpLoggingInterceptor getLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("retrofit", "retrofit:" + message);
            }
        });
        // BODY logs the headers and full bodies of every request and response: a debuggable build
        // only, a release build logs none of them.
        interceptor.setLevel(ApkUtils.isApkInDebug(MyApplication.getContext()) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

}

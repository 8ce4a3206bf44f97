// Stand-in for MyOkHttp (com.tsy.sdk.myokhttp), a small wrapper over OkHttp 3 that is not served on
// Maven Central. Written from its callers here: download().url(..).filePath(..).enqueue(handler) fetches
// the url with OkHttp 3 into the file and reports progress, finish and failure on the main thread.
package com.tsy.sdk.myokhttp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tsy.sdk.myokhttp.response.DownloadResponseHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MyOkHttp {
    private static final String TAG = "MyOkHttp";

    private final OkHttpClient mOkHttpClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public MyOkHttp() {
        mOkHttpClient = new OkHttpClient();
    }

    public DownloadBuilder download() {
        return new DownloadBuilder();
    }

    public class DownloadBuilder {
        private String mUrl;
        private String mFilePath;

        DownloadBuilder() {
        }

        public DownloadBuilder url(String url) {
            mUrl = url;
            return this;
        }

        /** Where the body is written; missing parent directories are made. */
        public DownloadBuilder filePath(String filePath) {
            mFilePath = filePath;
            return this;
        }

        public void enqueue(final DownloadResponseHandler handler) {
            if (mUrl == null || mFilePath == null) {
                postFailure(handler, "url and filePath are needed");
                return;
            }
            final File file = new File(mFilePath);
            final Request request;
            try {
                request = new Request.Builder().url(mUrl).build();
            } catch (IllegalArgumentException e) {
                postFailure(handler, e.getMessage());
                return;
            }
            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e(TAG, "download failed: " + mUrl, e);
                    postFailure(handler, e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            postFailure(handler, "fail status=" + response.code());
                            return;
                        }
                        save(response.body(), file, handler);
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onFinish(file);
                            }
                        });
                    } catch (IOException e) {
                        Log.e(TAG, "download failed: " + mUrl, e);
                        file.delete();
                        postFailure(handler, e.toString());
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }

    private void save(ResponseBody body, File file, final DownloadResponseHandler handler) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot make " + parent);
        }
        final long total = body.contentLength();
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long current = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                final long soFar = current;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onProgress(soFar, total);
                    }
                });
            }
        } finally {
            out.close();
        }
    }

    private void postFailure(final DownloadResponseHandler handler, final String error) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onFailure(error);
            }
        });
    }
}

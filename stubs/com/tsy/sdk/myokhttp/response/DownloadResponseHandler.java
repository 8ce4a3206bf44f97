// Stand-in for MyOkHttp (com.tsy.sdk.myokhttp), a small wrapper over OkHttp 3 that is not served on
// Maven Central. What a download reports; every call comes on the main thread.
package com.tsy.sdk.myokhttp.response;

import java.io.File;

public abstract class DownloadResponseHandler {
    /** The whole body is in downloadFile. */
    public abstract void onFinish(File downloadFile);

    /** totalBytes is -1 when the server does not say the length. */
    public abstract void onProgress(long currentBytes, long totalBytes);

    public abstract void onFailure(String error_msg);
}

/*
 * Starts the camera or the photo picker for a result and, once the activity hands that result
 * back, copies the picture into a new JPEG file in the app's cache directory and returns that
 * file's uri. Camera and Album only send the request. The caller's onActivityResult must pass its
 * three arguments on to resultWithCropper2, which tells the two sources apart by their request
 * codes.
 */
package com.midezo.deviceinfo.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets a head picture from the camera (request 10) or the album (request 20) and keeps it as a
 * file of the app's cache; resultWithCropper2 turns the answer into that file's uri.
 */
public class AvatarUtil {

    /**
     * These are the request codes the caller's onActivityResult receives. resultWithCropper2
     * matches on them, so any other code gives null.
     */
    private static final int REQUEST_CAMERA = 10;
    private static final int REQUEST_ALBUM = 20;
    private final Activity activity;

    public AvatarUtil(Activity activity) {
        this.activity = activity;
    }

    public void Camera() {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void Album() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * The picture's file uri, or null when nothing usable came back.
     */
    public Uri resultWithCropper2(int requestCode, int resultCode, Intent data) {
        // A cancelled request, or one that returns no Intent, ends here before any file is
        // written.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        // The millisecond stamp gives each call its own file name, so an earlier picture is not
        // replaced unless both calls fall in the same millisecond.
        File file = new File(activity.getCacheDir(), "head_" + System.currentTimeMillis() + ".jpg");
        try {
            // The capture intent carries no output uri, so the picture is expected as a Bitmap in
            // the "data" extra and is written out as JPEG at quality 90.
            if (requestCode == REQUEST_CAMERA && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                return Uri.fromFile(file);
            }
            if (requestCode == REQUEST_ALBUM && data.getData() != null) {
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // The loop copies 8192 bytes at a time until read signals the end of the
                    // stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                return Uri.fromFile(file);
            }
        } catch (IOException | RuntimeException e) {
            // An unreadable uri, a write error or any runtime failure is logged and becomes a null
            // result. The file may be left partly written.
            Log.e("AvatarUtil", "cannot keep the picture", e);
        }
        return null;
    }
}

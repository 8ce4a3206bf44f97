package com.dorrelix.location.utils;

import android.graphics.Bitmap;

/**
 * What one screen hands to the next without an Intent.
 */
public class Staits {

    /** A screenshot of the location card, the ground that DrawPathActivity draws the track on. */
    public static Bitmap shootcut;
}

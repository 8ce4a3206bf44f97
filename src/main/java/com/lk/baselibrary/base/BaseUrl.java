/*
 * Reads the server base URL from string resources on each call, through the application context.
 */
package com.lk.baselibrary.base;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.R;

/**
 * The app's server: the base URL comes from the setting {@code base_url} (res/values/settings.xml).
 */
public class BaseUrl {

    public static String getUrl() {
        return MyApplication.getContext().getString(R.string.base_url);
    }
}

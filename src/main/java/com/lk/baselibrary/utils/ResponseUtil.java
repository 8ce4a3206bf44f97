/*
 * Tells whether a server answer succeeded by comparing its code.
 */
package com.lk.baselibrary.utils;

import com.lk.baselibrary.base.BaseResponse;

public class ResponseUtil {

    /**
     * The code of every successful answer of the app's server.
     */
    public static final int NORMAL = 0;

    public static boolean IsNormal(BaseResponse response) {
        // A null answer counts as failed, so callers need no null check of their own.
        return response != null && response.getCode() == NORMAL;
    }
}

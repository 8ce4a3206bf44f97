/*
 * Server answer adding opFlower to BaseResponse's code and message; it has no setter and is filled
 * directly by Gson.
 */
package com.lk.baselibrary.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of 20000/devices/{imei}: the reward count the watch was last sent (opFlower).
 */
public class DeviceMsgResponse extends BaseResponse {

    @Expose
    private int opFlower;

    public int getOpFlower() {
        return opFlower;
    }
}

package com.midezo.deviceinfo.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/accounts/{openid}/vipcn.
 */
public class WxNotifyResponse extends BaseResponse {
}

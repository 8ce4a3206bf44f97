package com.midezo.adddevice.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/accounts/related-chat-group (POST).
 */
public class GroupIdResponse extends BaseResponse {
}

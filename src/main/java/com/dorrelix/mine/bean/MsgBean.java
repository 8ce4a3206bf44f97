package com.dorrelix.mine.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/accounts/message (the user's messages).
 */
public class MsgBean extends BaseResponse {
}

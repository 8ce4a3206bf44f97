package com.dorrelix.mine.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/accounts/notification (the user's notifications).
 */
public class NoticeBean extends BaseResponse {
}

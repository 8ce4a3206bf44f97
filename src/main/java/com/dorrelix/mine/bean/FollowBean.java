package com.dorrelix.mine.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/accounts/attention (the requests to follow a watch).
 */
public class FollowBean extends BaseResponse {
}

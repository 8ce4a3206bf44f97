package com.dorrelix.mine.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/categorys_and_titles and getway/titles/{categoryid} (the common questions).
 */
public class HoTQuestionResponse extends BaseResponse {
}

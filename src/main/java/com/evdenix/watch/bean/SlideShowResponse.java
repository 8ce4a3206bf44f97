package com.evdenix.watch.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/slideshow.
 */
public class SlideShowResponse extends BaseResponse {
}

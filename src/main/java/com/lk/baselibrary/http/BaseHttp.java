package com.lk.baselibrary.http;

/**
 * 网络基类
 */
public class BaseHttp {
}

package com.lk.baselibrary.bean;

/**
 * Posted on EventBus when the user has bound a phone number to the account.
 */
public class BindPhoneEvent {
}

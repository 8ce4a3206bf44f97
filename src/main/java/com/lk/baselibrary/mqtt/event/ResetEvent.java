package com.lk.baselibrary.mqtt.event;

/**
 * The account was reset: the user has no watch left or has to sign in again.
 */
public class ResetEvent {
}

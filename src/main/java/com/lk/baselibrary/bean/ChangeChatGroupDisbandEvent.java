package com.lk.baselibrary.bean;

/**
 * Posted on EventBus when a chat group was disbanded or left, a watch changed or connected.
 */
public class ChangeChatGroupDisbandEvent {
}

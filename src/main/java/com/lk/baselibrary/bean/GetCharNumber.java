package com.lk.baselibrary.bean;

/**
 * Posted on EventBus to ask for the chat group members (and so the chat number) again.
 */
public class GetCharNumber {
}

/*
 * Two static string keys, "type" and "msg", shared by code that reads push payloads.
 */
package com.evdenix.watch.jpush.jpushbean;

public class JpushConstant {
    public static String J_TYPE="type";
    public static String J_MSG="msg";

}

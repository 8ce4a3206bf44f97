package com.lk.baselibrary.constants;

/**
 * Shared constant values.
 */
public class ConfigConstants {

    /**
     * Direction of a video call: the watch calls the phone.
     */
    public static final int CALL_IN = 1;

    /**
     * Direction of a video call: the phone calls the watch.
     */
    public static final int CALL_OUT = 2;
}

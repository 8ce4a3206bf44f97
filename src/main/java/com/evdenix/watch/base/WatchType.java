package com.evdenix.watch.base;

/**
 * Kinds of watch, by the functions they have.
 */
public enum WatchType {
    /** A watch that cannot make video calls. */
    WITH_OUT_VIDEOCALL
}

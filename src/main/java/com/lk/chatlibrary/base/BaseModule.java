/*
 * Stores a screen's view and its lifecycle provider in protected fields for subclass modules to
 * hand out; E is the lifecycle event type.
 */
package com.lk.chatlibrary.base;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Holds what a screen's module provides: the screen as view and as lifecycle.
 */
public class BaseModule<V, E> {

    protected V view;
    protected LifecycleProvider<E> lifecycleProvider;

    public BaseModule(V view, LifecycleProvider<E> lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }
}

/*
 * A view interface through which its presenter P is set.
 */
package com.lk.chatlibrary.base;

/**
 * A screen that is handed its presenter.
 */
public interface BaseView<P> {

    void setPresenter(P presenter);
}

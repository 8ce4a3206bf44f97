/*
 * Hosts a single WebView built in code rather than from a layout and exposes it to its host.
 */
package com.evdenix.watch.fragments.active_fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lk.baselibrary.base.BaseFragment;

/**
 * The activities tab: a WebView. Nothing in the app creates it; MainActivity only casts to it.
 */
public class ActiveFragment extends BaseFragment {

    private WebView wbActive;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        wbActive = new WebView(inflater.getContext());
        return wbActive;
    }

    /**
     * Null until onCreateView has run; a new WebView replaces it each time the view is created.
     */
    public WebView getWbActive() {
        return wbActive;
    }

    public void startActiveLocation() {
    }
}

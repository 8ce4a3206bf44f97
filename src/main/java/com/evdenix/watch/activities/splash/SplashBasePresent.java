/*
 * Holds the view, network API and data cache that a splash presenter needs, for subclasses to use
 * through protected fields.
 */
package com.evdenix.watch.activities.splash;

import com.lk.baselibrary.DataCache;
import com.evdenix.watch.net.HomeNetApi;

public class SplashBasePresent<T> {
    protected T view;

    protected HomeNetApi api;

    protected DataCache dataCache;


    public SplashBasePresent(T view, HomeNetApi api, DataCache dataCache) {
        this.view = view;
        this.api = api;
        this.dataCache = dataCache;
    }
}

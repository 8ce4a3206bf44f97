package com.evdenix.watch.fragments.active_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lk.baselibrary.base.BaseFragment;

/**
 * The activities tab: a web page, which can be told where the phone is.
 */
public class ActiveFragment extends BaseFragment {

    private WebView wbActive;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        wbActive = new WebView(inflater.getContext());
        wbActive.getSettings().setJavaScriptEnabled(true);
        return wbActive;
    }

    public WebView getWbActive() {
        return wbActive;
    }

    /**
     * Locates the phone once (the location permission is granted) and hands the place to the page.
     */
    @SuppressLint("MissingPermission")
    public void startActiveLocation() {
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (wbActive != null) {
                    wbActive.loadUrl("javascript:onLocation(" + location.getLatitude() + "," + location.getLongitude() + ")");
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, null);
    }
}

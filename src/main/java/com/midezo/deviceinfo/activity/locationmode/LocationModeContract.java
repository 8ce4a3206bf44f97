/*
 * Pairs the view and presenter interfaces for the location mode screen. The presenter sends a
 * mode, and the view hears back through setLocationModeSuccess with that same value.
 */
package com.midezo.deviceinfo.activity.locationmode;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

public class LocationModeContract {

    public interface IView extends IBaseView {
        void setLocationModeSuccess(int mode);
    }

    public interface IPresenter extends IBasePresenter {
        /**
         * @param locationMode 0 saving, 1 simple, 2 high, 100 close
         */
        void setLocationMode(int locationMode);
    }
}

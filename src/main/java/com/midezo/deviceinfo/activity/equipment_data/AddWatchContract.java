/*
 * Pairs the add-watch screen's view and presenter interfaces. When it sends a request, the
 * presenter reads every profile field and the head image path through the view's getters. It
 * reports back through the view's success, failure and sign-in callbacks.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.DevicesValue;

import java.util.ArrayList;

public class AddWatchContract {

    public interface IView extends IBaseView {
        /**
         * The presenter in this package passes the owned devices as devicesValues and always
         * passes null for cmds.
         */
        void getDevicesValue(ArrayList<DevicesValue> devicesValues, ArrayList<DevicesValue> cmds);

        @Deprecated
        void getDevicesData(DevicesData devicesValues);

        void addDevicesSuccess();

        void addDevicesFailure();

        void addDevicesErorr();

        void modifyDevicesSuccess();

        void modifyFailure();

        String getImeiValue();

        String getNameValue();

        String getSexValue();

        String getBirthdayValue();

        String getHeightValue();

        String getWeightValue();

        String getDevicePhoneValue();

        String getLocalPhoneValue();

        String getRelationshipValue();

        int getRelationshipId();

        /**
         * getSmsPhone is declared here, but the presenter shown does not read it when it builds a
         * request.
         */
        int getSmsPhone();

        String getHeadImagePath();

        void showWaitDialog();

        void hideLoading();

        void JumpToLogin();
    }

    public interface IPresenter extends IBasePresenter {
        void getDevicesValue();

        void addDevicesValue();

        void modifyDevicesValue();
    }
}

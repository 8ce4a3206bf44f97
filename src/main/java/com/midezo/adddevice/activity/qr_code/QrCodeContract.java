/*
 * Pairs the QR code screen's view and presenter interfaces: the presenter takes scan results,
 * typed IMEIs, rescans and cancels, while the view shows progress, dialogs and navigation.
 */
package com.midezo.adddevice.activity.qr_code;

import android.graphics.Bitmap;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;

public class QrCodeContract {

    /**
     * Extends IBaseView, which is the type ActivityModule hands to presenters, so an activity
     * implementing it can be passed there.
     */
    public interface IView extends IBaseView {
        /**
         * Restarts the scanner a little later.
         */
        void reScan();

        /**
         * GETIMEI mode: hands the scanned number back to the caller.
         */
        void getImeiSuccess(String imei);

        void CloseActivity();

        void showProgress();

        void hideProgress();

        void showInputDialog();

        void JumpRelationShip();
    }

    public interface IPresenter extends IBasePresenter {
        void reScan();

        void handleInputImei(String inputImei);

        void onAnalyzeSuccess(Bitmap mBitmap, String result, boolean onlyGetImei);

        void cancel();

        boolean isDeviceExist();
    }
}

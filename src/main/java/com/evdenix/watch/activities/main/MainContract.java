/*
 * Pairs the main screen's view and presenter interfaces. The presenter calls back into View with
 * the chat count, update offers and a signal to reload local watches, and View receives its
 * presenter through BaseView.
 */
package com.evdenix.watch.activities.main;

import com.evdenix.watch.net.NetWorkStatusReceiver;
import com.lk.chatlibrary.base.BaseView;

public class MainContract {

    /**
     * The main screen. It is also told by the connectivity receiver when to refresh its watches.
     */
    public interface View extends BaseView<MainPresenter>, NetWorkStatusReceiver.RefreshDeviceListener {

        void setChatNumber(int number);

        /**
         * ccode carries the answer's compulsory flag as an int. des is the update text and durl
         * the download address.
         */
        void showUpdateDialog(String des, String durl, int ccode, String version_code_name);

        void updataeLocalDevices();
    }

    public interface Presenter {

        /**
         * Brings the local watches in step with the server's list; imei, when given, becomes the
         * chosen watch.
         */
        void checkDeviceCount(String openid, String accesstoken, String imei);

        void postVersion(String openid, String version, String uuid, String channel);

        void getChatGroupMembers();

        void getAdConfig();
    }
}

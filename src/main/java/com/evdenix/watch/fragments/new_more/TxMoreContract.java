/*
 * Pairs a view interface with a presenter interface for one screen. The view side takes values to
 * display, navigation requests and loading-state signals. The presenter side takes user actions
 * aimed at a device. Both extend shared base interfaces, so implementers also owe whatever those
 * declare.
 */
package com.evdenix.watch.fragments.new_more;

import android.app.Activity;
import android.content.Context;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;

public class TxMoreContract {
    public interface IView extends IBaseView{

        /**
         * Visibility setters take an int rather than a boolean, so the meaning of each value is
         * left to the implementer.
         */
        void setBtnVisible(int row_call_count);

        void setName(String name);

        void setKvvCodeVisible(int row_kvv_code);

        /**
         * 设置铃声
         *
         * @param volume
         */
        void setVolume(int volume);


        void jumpMonitor();

        void jumpLoveReWard();

        void jumpAlarm();

        void jumpMocpaer();

        void jumpClassDisable();

        void jumpCheckTraffic();

        void jumpVideoCall();

        void jumpSOs();
        /**
         * 要显示正在加载中
         */
        void showLoadingProgress();

        /**
         * 告诉外部已经成功查找
         */
        void showSuccessFind();
        /**
         * 停止加载查找
         */
        void hideProgress();

        void jumpWatchData();

        void jumpContract();

        void jumpPhoto();

        /**
         * 设置定位模式
         * @param location_mode
         */
        void setLocationMode(int location_mode);

        /**
         * 设置拒绝陌生人来电
         */
        void setRejectStrangerCall(int rejectStrangerCallState);


        /**
         * 告诉UI成功关闭了，然后需要退出跳转
         */
        void finishSelf();

        void showShuttingDownDialog();

        void Go2First();


    }

    /**
     * call, resetWatch and deleteDevice take an Activity or Context from the caller, so those
     * actions need a live Android context at call time.
     */
    public interface IPresenter extends IBasePresenter {
        /**
         * 执行拨打电话
         */
        void call(Activity activity,String phoneNumber);
        /**
         * 执行快速查寻
         * @param isLost
         */
        void findDevice(int isLost);

        void setVolumeSetting(int volumeSetting);

        void unbindDevice();

        void monitorDevice(String juHuo_tcp_juid);

        void shutDownRemoteDevice();

        /**
         * 解散群组
         */
        void dissolveGroup();

        void setLocationMode(int locationMode);

        /**
         * 设置拒绝陌生人来电
         */
        void setRejectStrangerCall(int rejectStrangerCallState);

        void resetWatch(Context context);

        void deleteDevice(Context context);

        /**
         * The only presenter method that returns a value; every other action returns void.
         */
        JuHuoDeviceInfo getJuHuoDeviceInfo();
    }
}

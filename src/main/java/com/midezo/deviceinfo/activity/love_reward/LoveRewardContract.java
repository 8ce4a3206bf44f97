/*
 * Pairs view and presenter for the reward screen. The presenter fills the view through initReward
 * with the loaded count and reports a send through showRewardSuccess or showRewardFailed.
 */
package com.midezo.deviceinfo.activity.love_reward;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

public class LoveRewardContract {

    public interface IView extends IBaseView {
        void showRewardSuccess();

        void showRewardFailed();

        void initReward(int count);
    }

    public interface IPresenter extends IBasePresenter {
        void sendReward(int count);
    }
}

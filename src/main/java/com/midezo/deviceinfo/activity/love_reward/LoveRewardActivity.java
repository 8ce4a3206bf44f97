/*
 * Lets the user adjust a reward count with plus and minus buttons and send it through the
 * presenter. onCreate binds the views and injects the presenter, then calls the presenter's
 * onStart. The starting count is expected back through initReward. Each button tap changes reward
 * and rewrites the count label. Send passes the current value, and success is reported with a
 * toast.
 */
package com.midezo.deviceinfo.activity.love_reward;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;

public class LoveRewardActivity extends BasePresenterActivity<LoveRewardPresenter> implements LoveRewardContract.IView {
    @BindView(R.id.tv_reward_count)
    TextView tvRewardCount;
    @BindView(R.id.iv_add_reward)
    ImageView ivAddReward;
    @BindView(R.id.iv_subtract_reward)
    ImageView ivSubTractReward;
    @BindView(R.id.fb_send_reward)
    FilletButton fbSendReward;

    /**
     * Count shown in tvRewardCount. The add and subtract buttons keep it within 0 to 99.
     */
    private int reward = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_reward);
        ButterKnife.bind(this);
        DaggerLoveRewardComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        // Runs after injection because mPresenter is only set once inject(this) returns.
        mPresenter.onStart();
    }

    @Override
    public int getTitleText() {
        return R.string.title_love_reward;
    }

    @Override
    public void showRewardSuccess() {
        ToastUtil.showShortToast("设置奖励成功");
    }

    @Override
    public void showRewardFailed() {

    }

    @Override
    public void initReward(int count) {
        // The incoming count is shown as given, without the 0 to 99 clamp. For example, 150
        // displays as 150, and the next add makes it 151, which the clamp turns into 99.
        reward = count;
        tvRewardCount.setText(Integer.toString(reward));
    }

    @OnClick(R.id.iv_subtract_reward)
    public void subtractReward() {
        // Decrement first, then clamp, so tapping at 0 leaves 0.
        reward--;
        if (reward < 0) {
            reward = 0;
        }
        tvRewardCount.setText(Integer.toString(reward));
    }

    @OnClick(R.id.iv_add_reward)
    public void addReward() {
        reward++;
        // Same pattern at the top: tapping at 99 goes to 100 and is pulled back to 99.
        if (reward > 99) {
            reward = 99;
        }
        tvRewardCount.setText(Integer.toString(reward));
    }

    @OnClick(R.id.fb_send_reward)
    public void sendReward() {
        mPresenter.sendReward(reward);
    }
}

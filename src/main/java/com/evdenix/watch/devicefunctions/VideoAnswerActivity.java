/*
 * Shows an incoming video call screen with the caller's name and avatar, read from intent extras
 * that startVideo writes under the EXT_ keys. Declining asks the presenter to hang up the call on
 * the server for the current device, then closes the screen a second later. Accepting hands the
 * same appid, channel, token and uid on to AgoraVideoActivity and closes this screen.
 * Constants.isVideoAnswer is set true in onCreate and false in onDestroy, so it marks whether this
 * screen is alive. The presenter and DataCache are injected through VideoAnswerComponent at the
 * end of onCreate.
 */
package com.evdenix.watch.devicefunctions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.midezo.deviceinfo.Constants;
import com.midezo.deviceinfo.activity.video_call.AgoraVideoActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ToastUtil;
import com.evdenix.watch.R;

import javax.inject.Inject;

public class VideoAnswerActivity extends BasePresenterActivity<VideoAnswerCallPresenter> implements VideoAnswerContract.IPresenter {

    /**
     * These extra keys are shared by startVideo, which writes them, and onCreate, which reads
     * them. Changing a key on only one side leaves the matching field null, or -1 for the uid.
     */
    public static String EXT_APPID = "EXT_APPID";
    public static String EXT_CHANNELID = "EXT_CHANNELID";
    public static String EXT_TOKEN = "EXT_TOKEN";
    public static String EXT_APP_UID = "EXT_APP_UID";
    public static String EXT_NAME = "EXT_NAME";
    public static String EXT_AVATAR = "EXT_AVATAR";
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.deny)
    TextView deny;
    @BindView(R.id.receiver)
    TextView receiver;
    @Inject
    DataCache dataCache;
    private String appid;
    private String channelID;
    private String token;
    private String nameStr;
    private String avatar;
    /**
     * Stays -1 when the intent carries no EXT_APP_UID extra.
     */
    private int app_uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_answer);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout. The name and head views are used just below.
        ButterKnife.bind(this);
        titlebarView.setVisibility(View.GONE);
        Constants.isVideoAnswer = true;
        // The injection at the end of onCreate replaces this instance with the one the component
        // provides.
        dataCache = new DataCache(new GreenDaoManager());
        appid = getIntent().getStringExtra(EXT_APPID);
        channelID = getIntent().getStringExtra(EXT_CHANNELID);
        token = getIntent().getStringExtra(EXT_TOKEN);
        app_uid = getIntent().getIntExtra(EXT_APP_UID, -1);
        nameStr = getIntent().getStringExtra(EXT_NAME);
        avatar = getIntent().getStringExtra(EXT_AVATAR);
        name.setText(nameStr);
        // Glide loads the avatar asynchronously, so the image may appear after the screen is
        // shown.
        Glide.with(this).load(avatar).into(head);
        // Injection fills mPresenter and dataCache. Both are read only in the click handler, which
        // runs after onCreate has returned.
        DaggerVideoAnswerComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build().inject(this);
    }

    /**
     * Packs the call parameters under the EXT_ keys and starts this screen. onCreate reads them
     * back under the same keys.
     */
    public static void startVideo(Context context, String appID, String channelID, String token, String userName, String userAvatar, int appUID) {
        Intent intent = new Intent(context, VideoAnswerActivity.class);
        intent.putExtra(EXT_APPID, appID);
        intent.putExtra(EXT_CHANNELID, channelID);
        intent.putExtra(EXT_TOKEN, token);
        intent.putExtra(EXT_APP_UID, appUID);
        intent.putExtra(EXT_NAME, userName);
        intent.putExtra(EXT_AVATAR, userAvatar);
        context.startActivity(intent);

    }

    @Override
    public int getTitleText() {
        return R.string.title_love_reward;
    }

    @OnClick({R.id.deny, R.id.receiver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deny:
                ToastUtil.toastShort("通话结束");
                // Sends the device IMEI from the cache together with this call's channel.
                mPresenter.handUpByApp(dataCache.getDevice().getImei(), channelID);
                // The call is over, so it can no longer be accepted while the screen closes.
                receiver.setEnabled(false);
                // The screen closes one second after the request is sent, which leaves the toast
                // visible. The request's outcome neither delays nor stops this.
                new Handler().postDelayed(() -> VideoAnswerActivity.this.finish(), 1000);
                break;
            case R.id.receiver:
                // Forwards every call parameter and then finishes, so going back from the video
                // screen does not return to the ringing screen.
                AgoraVideoActivity.startVideo(VideoAnswerActivity.this, appid, channelID, token, app_uid, nameStr);
                finish();
                break;
        }
    }

    @Override
    public void handUpByApp(String imei, String channelid) {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the flag set in onCreate whenever the screen is destroyed, whether the call was
        // declined, accepted or closed some other way.
        Constants.isVideoAnswer = false;
    }

    /**
     * Empty, so this screen keeps no call time or duration.
     */
    @Override
    public void remarkVideoTime(String appId, int time) {

    }

    @Override
    public void submitTotalDuration(String account_id, int totalDuration, String encryptToken, int appUid) {

    }
}

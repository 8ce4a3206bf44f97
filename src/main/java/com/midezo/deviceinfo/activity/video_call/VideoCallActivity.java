/*
 * Shows the watch's name and avatar from the local database, lists the family members fetched by
 * the presenter, and routes the call and renew buttons to the presenter. The presenter answers
 * through the IView callbacks. A granted call starts the call screen for a result, and the
 * durations it returns go back to the presenter for upload; afterwards a toast summarizes the
 * call. The latest lifecycle event is tracked so the presenter can read it through getProvider.
 */
package com.midezo.deviceinfo.activity.video_call;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.video_call.agora.AgoraVideoCallActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.VideoCallResponse;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.constants.ConfigConstants;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * Video call home of one watch (extra "imei"): the watch, the family members who may call it, and
 * the button that calls it. The call itself runs in AgoraVideoCallActivity, which hands back its
 * durations; they are then reported to the server.
 */
public class VideoCallActivity extends BasePresenterActivity<VideoCallPersenter> implements VideoCallContract.IView {

    /**
     * Request code checked in onActivityResult to recognise results coming from the call screen.
     */
    private static final int REQUEST_VIDEO_CALL = 1;

    @BindView(R.id.riv_video_header)
    RoundedImageView rivVideoHeader;
    @BindView(R.id.tv_video_nick)
    TextView tvNickVideo;
    @BindView(R.id.tv_overtime)
    TextView tvOverTime;
    @BindView(R.id.ll_renew)
    LinearLayout llReNew;
    @BindView(R.id.btn_renew)
    LinearLayout btnRenew;
    @BindView(R.id.f_video_call)
    FilletButton fbVideoCall;
    @BindView(R.id.rv_family_video_list)
    RecyclerView rvFamilyVideo;

    @Inject
    GreenDaoManager greenDaoManager;

    private String imei;
    /**
     * Written by the lifecycle subscription in onCreate; null until the first event arrives, so
     * getProvider can return null before then.
     */
    private ActivityEvent lifecycleEvent;
    private final VideoFamilyAdapter familyAdapter = new VideoFamilyAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed before injection and before any presenter call, so the stored event is
        // already being tracked when the presenter later asks for it.
        lifecycle().subscribe(event -> lifecycleEvent = event);
        setContentView(R.layout.activity_video_call);
        // Injection has to finish here, because greenDaoManager and mPresenter are used below and
        // would otherwise still be null.
        DaggerVideoCallComponent.builder().appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build().inject(this);

        imei = getIntent().getStringExtra("imei");
        DeviceInfo device = greenDaoManager.getSession().getDeviceInfoDao().load(imei);
        // When no stored device matches the imei, the name and avatar keep their layout defaults.
        if (device != null) {
            tvNickVideo.setText(device.getName());
            // Any sex value other than "girl", null included, falls back to the boy portrait.
            // Picasso also shows that portrait while loading and on error.
            int res = "girl".equals(device.getSex()) ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait;
            Picasso.with(this).load(device.getAvator()).placeholder(res).error(res).into(rivVideoHeader);
        }
        rvFamilyVideo.setLayoutManager(new LinearLayoutManager(this));
        rvFamilyVideo.setAdapter(familyAdapter);
        // The family list arrives later through showVideoFamilyList.
        mPresenter.getVideoFamilies();
    }

    @Override
    public int getTitleText() {
        return R.string.video_call_title;
    }

    @OnClick({R.id.btn_renew, R.id.f_video_call})
    public void onVideoClick(View view) {
        int id = view.getId();
        // The call button asks the presenter for call credentials, and a granted call comes back
        // through requestVideoPermissionSuccess.
        if (id == R.id.f_video_call) {
            mPresenter.requestVideoAccount();
        } else if (id == R.id.btn_renew) {
            mPresenter.renew();
        }
    }

    @Override
    public ActivityEvent getProvider() {
        return lifecycleEvent;
    }

    /** The server opened a call with the watch: this app calls out on it. */
    @Override
    public void requestVideoPermissionSuccess(VideoCallResponse response) {
        // Everything the call screen needs to join the channel travels as extras, and call_type
        // marks this as an outgoing call.
        Intent intent = new Intent(this, AgoraVideoCallActivity.class);
        intent.putExtra("call_type", ConfigConstants.CALL_OUT);
        intent.putExtra("imei", imei);
        intent.putExtra("agora_app_id", response.getAppid());
        intent.putExtra("channel_id", response.getChannel_id());
        intent.putExtra("agora_token", response.getToken());
        intent.putExtra("user_uid", response.getUid());
        intent.putExtra("video_id", response.getVideo_id());
        intent.putExtra("wait_time", response.getWait_time());
        intent.putExtra("limit_time", response.getLimit_time());
        intent.putExtra("dis_width", response.getDis_width());
        intent.putExtra("dis_height", response.getDis_height());
        startActivityForResult(intent, REQUEST_VIDEO_CALL);
    }

    /** The call ended: its talk and wait time are reported. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled call or a missing result Intent uploads nothing. Absent extras default to 0
        // seconds and no forced hang-up, and isReCall is always false from this screen.
        if (requestCode == REQUEST_VIDEO_CALL && resultCode == RESULT_OK && data != null) {
            mPresenter.submitTotalDuration(data.getIntExtra("total_duration", 0),
                    data.getBooleanExtra("force_handdown", false),
                    data.getStringExtra("video_id"),
                    data.getIntExtra("wait_duration", 0),
                    false);
        }
    }

    @Override
    public void showPushTotalDuration(int duration, boolean forceHandDown) {
        String ended = forceHandDown ? getString(R.string.videocall_limit_reached) : getString(R.string.videocall_ended);
        // The duration is split into minutes and seconds (125 becomes 2 and 5) and appended to the
        // limit-reached or ended message.
        showShortToast(ended + getString(R.string.videocall_duration, duration / 60, duration % 60));
    }

    @Override
    public void showVideoFamilyList(VideoFamilyResponse response) {
        // Replaces the whole list; a null users list leaves it empty.
        familyAdapter.setFamilies(response.getUsers());
    }
}

/*
 * Checks the phone number typed by the user, asks the server for an invite token, and opens the
 * SMS composer addressed to that number with the token as the message body. onCreate sets the
 * layout and then has Dagger fill the RxHelper, network API and DataCache fields, which ensure()
 * needs. The request sends the cached user's group id, open id and access token, plus this app's
 * package name, version name and channel. The reply is handled by a ResponseSubscriber, and only
 * its success path is overridden here.
 */
package com.midezo.deviceinfo.activity.invite_member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.InvitedCodeResponse;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.ApkUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class InvitedMemActivity extends BaseActivity {

    @BindView(R.id.invited_mem_et_number)
    EditText etNumber;
    @BindView(R.id.invited_mem_btn_ensure)
    Button btnEnsure;

    @Inject
    RxHelper<ActivityEvent> mRxHelper;
    @Inject
    JokeNetApi mNetApi;
    @Inject
    DataCache mDataCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited_mem);
        DaggerInvitedMemComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .build()
                .inject(this);
    }

    @Override
    public int getTitleText() {
        return R.string.title_invited_mem;
    }

    @OnClick(R.id.invited_mem_btn_ensure)
    public void ensure() {
        // A number that fails the check stops here, so no request is sent and no SMS screen opens.
        if(!UIUtils.isPhoneNum(etNumber.getText().toString())){
            ToastUtil.showShortToast("请输入正确的手机号码");
            return;
        }
        ApkUtils.AppInfo appInfo = ApkUtils.getAppInfo(context);
        // The cached user is read three times, so a user must already be stored in DataCache
        // before the button is pressed.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.getInvitedCode(mDataCache.getUser().getGroupid(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), appInfo.getPkName(), appInfo.getVersionName(), ApkUtils.getChannel(this)), this)
                .subscribeWith(new ResponseSubscriber<InvitedCodeResponse>() {
                    @Override
                    public void onSuccess(InvitedCodeResponse invitedCodeResponse) {
                        // The number is read from the field again when the reply arrives, so an
                        // edit made while the request was in flight changes who the SMS goes to.
                        Uri uri = Uri.parse("smsto:" + etNumber.getText().toString());
                        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                        // "sms_body" is the extra that SMS apps read as the prefilled message
                        // text.
                        intent.putExtra("sms_body", invitedCodeResponse.getInviteToken());
                        startActivity(intent);
                    }
                });
    }
}

/*
 * Sends the user's feedback to the server. daggerInit makes the network API and gets the cache
 * without a component. submit checks the text, reads the signed-in user's openid and access token,
 * and sends them with the content and the optional contact address. A normal answer shows a toast
 * and closes the screen. Otherwise the screen stays open with a message.
 */
package com.dorrelix.mine.function.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.utils.ToastUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 意见反馈: sends what the user writes (and, if given, where to answer) to the server.
 */
public class FeedbackActivity extends RxBaseActivity {

    @BindView(R2.id.et_feedback_content)
    EditText etContent;
    @BindView(R2.id.et_feedback_email)
    EditText etEmail;
    private MineNetApi netApi;
    private DataCache dataCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_feedback);
    }

    @Override
    public void daggerInit() {
        // A new MineNetModule is made here, and a new MineNetApi each time daggerInit runs.
        netApi = new MineNetModule().provideNetApi(MyApplication.getAppComponent().provideRetrofit());
        dataCache = MyApplication.getAppComponent().getDataCache();
    }

    @Override
    public void titleInit() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_mine_feedback);
    }

    @OnClick(R2.id.btn_feedback_submit)
    void submit() {
        // Trimmed first, so text made only of spaces counts as empty and is not sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.toastShort(R.string.module_mine_feedback_empty);
            return;
        }
        UserInfo user = dataCache.getUser();
        // The contact field is sent even when empty, as an empty string.
        netApi.feedback(content, etEmail.getText().toString().trim(), user.getOpenid(), user.getAccesstoken())
                .compose(RxHelper.io_main())
                .compose(this.<BaseResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse value) {
                        ToastUtil.toastShort(R.string.module_mine_feedback_sent);
                        finish();
                    }

                    @Override
                    public void onAbnormal(BaseResponse value) {
                        // Shows the message the server returned, not a fixed string.
                        ToastUtil.toastShort(value.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the generic network-error toast.
                        super.onError(e);
                        ToastUtil.toastShort(R.string.module_mine_net_error);
                    }
                });
    }
}

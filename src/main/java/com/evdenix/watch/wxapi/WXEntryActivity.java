/*
 * Runs the WeChat OAuth login from a full-screen activity. onCreate registers with the WeChat SDK
 * and sends an authorization request. WeChat's answer comes back through handleIntent into onResp.
 * On success, the code is exchanged for an access token, the token is used to fetch the user
 * profile, and the profile is posted on the default EventBus before the activity finishes. Every
 * failure or cancel just finishes. The waitWxResponse flag, set in onReq and onResume and cleared
 * in onResp, closes the activity when the user returns without any answer.
 */
package com.evdenix.watch.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.midezo.adddevice.R;
import com.midezo.adddevice.rxretrofit.response.WXLoginResponse;
import com.midezo.adddevice.utils.ToastUtil;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.utils.LogUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * getWxToken fills in the APPID, SECRET and CODE markers by plain string replacement.
     */
    private String wxTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" +
            "APPID&secret=SECRET&code=CODE&grant_type=authorization_code";

    /**
     * getWxUserInfo fills in the ACCESS_TOKEN and OPENID markers from the token response.
     */
    private String userInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" +
            "ACCESS_TOKEN&openid=OPENID";

    private IWXAPI api;
    public static final int WX_BIND = 11;
    public static final int WX_LOGIN = 12;
    private int isBind = WX_LOGIN;
    /**
     * This is true while a WeChat answer is pending. onResume finishes the activity if it is still
     * true on a later resume.
     */
    private boolean waitWxResponse = false;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // The app is unregistered before it is registered again, so each new activity starts from
        // a fresh registration.
        api.unregisterApp();
        api.registerApp("YOUR_WECHAT_APP_ID");
        try {
            // If the activity was launched with a WeChat result, this calls onReq or onResp.
            // Exceptions are caught and only printed.
            api.handleIntent(getIntent(), this);
            isBind = getIntent().getIntExtra("bind_wx", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without the WeChat app, the user sees a toast and the activity closes. Otherwise an
        // authorization request is sent, with the snsapi_userinfo scope that the later user-info
        // call needs.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShortToast("您还未安装微信客户端");
            finish();
        } else {
            // 发送授权登录信息
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wx_login_ypb";
            api.sendReq(req);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        waitWxResponse = true;
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int result = baseResp.errCode;
        waitWxResponse = false;
        LogUtil.d("WXCode", result + "");
        // Denied shows a toast and finishes, cancel and any unlisted code just finish, and only
        // ERR_OK goes on to the token exchange.
        switch (result) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.showShortToast("您拒绝授权微信登录");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // An ERR_OK response is assumed to be a SendAuth.Resp, whose code is the one-time
                // authorization code.
                SendAuth.Resp response = (SendAuth.Resp) baseResp;
                String code = response.code;
                getWxToken(code);
                break;
            default:
                finish();
                break;
        }
    }

    private void getWxToken(String code) {
        OkHttpClient client = new OkHttpClient();
        String tokenUrl = wxTokenUrl.replace("APPID", "YOUR_WECHAT_APP_ID").
                replace("SECRET", "YOUR_WECHAT_APP_SECRET").replace("CODE", "" + code);
        Request request = new Request.Builder().url(tokenUrl).get().build();
        // OkHttp runs these callbacks on its own worker thread. A network failure ends the
        // activity without any message.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                WXLoginResponse wxLoginResponse = new Gson()
                        .fromJson(responseStr, WXLoginResponse.class);
                // The parsed token response goes straight on to the user-info request.
                getWxUserInfo(wxLoginResponse);
            }
        });
    }

    private void getWxUserInfo(WXLoginResponse wxLoginResponse) {
        OkHttpClient client = new OkHttpClient();
        // If the token response has no access token or openid, for example when WeChat returns an
        // error body, the flow ends here and nothing is posted.
        if (userInfoUrl == null || wxLoginResponse.getAccess_token() == null
                || wxLoginResponse.getOpenid() == null) {
            finish();
            return;
        }
        String infoUrl = userInfoUrl.replace("ACCESS_TOKEN", wxLoginResponse.getAccess_token()).
                replace("OPENID", wxLoginResponse.getOpenid());
        Request request = new Request.Builder().url(infoUrl).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responsStr = response.body().string();
                LogUtil.d("responseStr", responsStr);
                WxUserinfoResponse userInfoResponse = new Gson().
                        fromJson(responsStr, WxUserinfoResponse.class);
                // The access token is stored on the profile object so that the EventBus subscriber
                // receives both the token and the profile in one event.
                userInfoResponse.setLocalAccesstoken(wxLoginResponse.getAccess_token());
                EventBus.getDefault().post(userInfoResponse);
                finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d("WXCode", "onNewIntent");
        try {
            // setIntent makes later getIntent calls return this intent and not the one that first
            // started the activity.
            setIntent(intent);
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // First resume: the flag is false, so it is only set. After WeChat returns, onNewIntent
        // runs onResp, which clears the flag before this check, so the activity stays open. If the
        // user comes back without a response, the flag is still true and the activity closes.
        if (waitWxResponse) {
            finish();
        }
        waitWxResponse = true;
    }
}

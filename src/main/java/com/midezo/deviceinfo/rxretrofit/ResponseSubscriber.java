/*
 * Base subscriber for requests: subclasses supply onSuccess and may override onFailure and
 * onError, and onComplete does nothing.
 */
package com.midezo.deviceinfo.rxretrofit;

import android.util.Log;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.ResponseUtil;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Routes each answer to onSuccess when ResponseUtil.IsNormal accepts it and to onFailure
 * otherwise; by default a failure shows the server's message and an error shows a network toast.
 */
public abstract class ResponseSubscriber<T extends BaseResponse> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T data) {
        if (ResponseUtil.IsNormal(data)) {
            onSuccess(data);
        } else {
            onFailure(data);
        }
    }

    public abstract void onSuccess(T data);

    public void onFailure(T data) {
        // The server's own message comes first; a null answer, or one without a msg, falls back to
        // the generic server-error text.
        if (data != null && data.getMsg() != null) {
            ToastUtil.showShortToast(data.getMsg());
        } else {
            ToastUtil.showShortToast(MyApplication.getContext().getString(R.string.deviceinfo_server_error));
        }
    }

    @Override
    public void onError(Throwable t) {
        // Stream errors arrive here and never in onFailure, and no onNext follows an onError. A
        // subclass that overrides this loses the toast unless it calls super.
        Log.e("ResponseSubscriber", "request failed", t);
        ToastUtil.showShortToast(MyApplication.getContext().getString(R.string.deviceinfo_net_error));
    }

    @Override
    public void onComplete() {
    }
}

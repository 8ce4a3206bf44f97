package com.midezo.adddevice.rxretrofit;

import android.util.Log;

import com.google.gson.Gson;
import com.midezo.adddevice.R;
import com.midezo.adddevice.base.BaseSubscriber;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.ResponseUtil;
import com.lk.baselibrary.utils.ToastUtil;

/**
 * Routes each response to onSuccess when ResponseUtil.IsNormal accepts it, and to onFailure
 * otherwise.
 */
public abstract class ResponseSubscriber<T extends BaseResponse> extends BaseSubscriber<T> {


	@Override
	public void onNext(T data) {
		// The whole response is serialised to JSON and logged on every onNext, in a debuggable
		// build only: it carries the user's tokens.
		Gson gson = new Gson();
		String str = gson.toJson(data);
		if (ApkUtils.isApkInDebug(MyApplication.getContext())) {
			Log.d("HttpData",str);
		}

		if (ResponseUtil.IsNormal(data)) {
			onSuccess(data);
		} else {
			onFailure(data);
		}
	}

	@Override
	public abstract void onSuccess(T data);

	/**
	 * Default failure handling shows the server message, or a generic error string when data is
	 * null. Subclasses may override it.
	 */
	public void onFailure(T data) {
		if(data!=null) {
			ToastUtil.toastShort(data.getMsg());
			data.getCode();
		}else{
			ToastUtil.toastShort(R.string.ser_error);
		}
	}

}

/*
 * Renders the current device's IMEI as a square QR image, sized from a dimension resource, and
 * prints the IMEI beneath it. It reads the device straight from the app component's data cache
 * rather than through injection.
 */
package com.midezo.deviceinfo.activity.show_code;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.lk.baselibrary.MyApplication;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * The current watch's number (IMEI) as a QR code, for another user to scan and bind the watch.
 */
public class ShowCodeActivity extends BaseActivity {

    @BindView(R.id.iv_show_code)
    ImageView ivShowCode;
    @BindView(R.id.tv_show_code_imei)
    TextView tvShowCodeImei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_code);
        String imei = MyApplication.getAppComponent().getDataCache().getDevice().getImei();
        // getDimensionPixelSize resolves the dimension resource to a whole number of pixels, so
        // the bitmap size matches the screen density.
        int size = getResources().getDimensionPixelSize(R.dimen.show_code_size);
        // Passing the same value for width and height makes the code square.
        Bitmap code = CodeUtils.createImage(imei, size, size);
        ivShowCode.setImageBitmap(code);
        tvShowCodeImei.setText(imei);
    }

    @Override
    public int getTitleText() {
        return R.string.title_show_code;
    }
}

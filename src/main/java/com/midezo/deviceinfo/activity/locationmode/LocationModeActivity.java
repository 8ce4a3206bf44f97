/*
 * Shows four location modes for the current device and saves the one the user picks. The mode
 * codes are 0 saving, 1 simple, 2 high and 100 close. On create, the stored code is read from the
 * local GreenDao row whose IMEI matches the cached device, and the matching radio button gets a
 * mark drawable on its right. The group's listener moves that mark and updates select. The title
 * bar's save button shows a loading state and passes select to the presenter.
 * setLocationModeSuccess then closes the screen with a toast.
 */
package com.midezo.deviceinfo.activity.locationmode;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.gen.JuHuoDeviceInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;

import javax.inject.Inject;

public class LocationModeActivity extends BasePresenterActivity<LocationModePresenter> implements LocationModeContract.IView {
    /**
     * Holds the chosen mode code. It is set from the database in onCreate, changed by the radio
     * listener, and read when save is tapped.
     */
    private int select;
    @Inject
    DataCache dataCache;
    @Inject
    GreenDaoManager greenDaoManager;
    Drawable drawable;
    @BindView(R.id.rg_location_mode)
    RadioGroup radioGroup;
    @BindView(R.id.rb_high)
    RadioButton rb_high;
    @BindView(R.id.rb_simple)
    RadioButton rb_simple;
    @BindView(R.id.rb_saving)
    RadioButton rb_saving;
    @BindView(R.id.rb_close)
    RadioButton rb_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_mode);
        drawable = ContextCompat.getDrawable(this, R.mipmap.ic_mode);
        DaggerLocationModeComponent.builder().appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        // The database must hold exactly one device row for the cached IMEI. If there is none,
        // unique() yields null and reading the mode fails.
        select = greenDaoManager
                .getSession()
                .getJuHuoDeviceInfoDao().queryBuilder()
                .where(JuHuoDeviceInfoDao.Properties.Imei.eq(dataCache.getDevice().getImei()))
                .build()
                .unique()
                .getOpLocationMode();
        // This only draws the mark and does not check a radio button. A code outside 0, 1, 2 and
        // 100 leaves every button unmarked, and that code stays in select and is saved unless the
        // user picks a mode.
        switch (select) {
            case 0:
                rb_saving.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case 1:
                rb_simple.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case 2:
                rb_high.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case 100:
                rb_close.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
        }

        // Each of the four blocks either marks its own button or clears it, so exactly one button
        // is marked. For example, tapping rb_high sets select to 2, marks high and clears saving,
        // simple and close. An id that matches none of the four clears all marks and leaves select
        // unchanged.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_saving) {
                select = 0;
                rb_saving.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                rb_saving.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            if (checkedId == R.id.rb_simple) {
                select = 1;
                rb_simple.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                rb_simple.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            if (checkedId == R.id.rb_high) {
                select = 2;
                rb_high.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                rb_high.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            if (checkedId == R.id.rb_close) {
                select = 100;
                rb_close.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                rb_close.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        });
    }

    /**
     * Besides returning the title, this sets the right title-bar button to the save text and wires
     * the back and save handlers.
     */
    @Override
    public int getTitleText() {
        titlebarView.setRightBtnText(true, R.string.add_contact_save);
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Sends whatever select holds at the moment of the tap, including the value loaded
                // from the database if the user never changed it.
                showLoading(R.string.setting);
                mPresenter.setLocationMode(select);
            }
        });
        return R.string.device_msg_location_mode;

    }

    @Override
    public void setLocationModeSuccess(int mode) {
        finish();
        ToastUtil.showShortToast("保存成功");
    }
}

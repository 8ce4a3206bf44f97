/*
 * Shared base screen that registers with AppManager on create and unregisters on destroy. It wraps
 * every layout under a title bar and implements IBaseView, so presenters can show a loading dialog
 * and toasts and open screens. It holds at most one loading dialog: showing a new one first closes
 * the old one, and onDestroy closes whatever is left.
 */
package com.midezo.deviceinfo.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.AppManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the watch-settings screens. setContentView puts the title bar (titled getTitleText(),
 * left button goes back) above the layout, or keeps it hidden after setNotitlbar(), and binds the
 * views with ButterKnife.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements IBaseView {

    /**
     * Set to this activity in onCreate; it is null before that.
     */
    protected Context context;
    protected TitlebarView titlebarView;
    private boolean noTitle;
    private MaterialDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppManager.addActivity(this);
    }

    public abstract int getTitleText();

    /**
     * Only takes effect when called before setContentView, because the title bar's visibility is
     * decided there and nowhere else.
     */
    public void setNotitlbar() {
        noTitle = true;
    }

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titlebarView = new TitlebarView(this);
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                onBackPressed();
            }

            @Override
            public void rightClick() {
            }
        });
        if (noTitle) {
            titlebarView.setVisibility(View.GONE);
        }
        root.addView(titlebarView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The root is passed with attach set to false so the layout's own attributes are read; the
        // zero-height, weight-1 params below then make the content fill the height the title bar
        // leaves.
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
        // Binding must follow super.setContentView so ButterKnife finds the views in the new
        // hierarchy.
        ButterKnife.bind(this);
        int title = getTitleText();
        // A title of 0 names no resource, so the bar's title is left unset.
        if (title != 0) {
            titlebarView.setTitle(title);
        }
    }

    @Override
    public void showLoading(int msgId) {
        // Closing first means a repeated call never leaves an earlier dialog showing with no
        // reference left to close it.
        dismissLoadingDialog();
        loadingDialog = DialogUtils.showCircleProgress(this, msgId);
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was already gone, so the next check finds no dialog.
        loadingDialog = null;
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void finishSelf() {
        finish();
    }

    @Override
    public void showShortToast(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void showLongToast(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void jump2activity(Class clz) {
        startActivity(new Intent(this, clz));
    }

    @Override
    public void jump2activity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void jump2activityWithData(String key, Parcelable data, Class clz) {
        Intent intent = new Intent(this, clz);
        intent.putExtra(key, data);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy so the dialog does not stay attached to the finished
        // window.
        dismissLoadingDialog();
        super.onDestroy();
        AppManager.removeActivity(this);
    }
}

/*
 * Registers each screen with AppManager from onCreate until onDestroy. It wraps whatever reaches
 * either setContentView overload, so the title bar sits on top and the content takes the remaining
 * height. The presenter field is filled from outside by the members injector, and the lifecycle
 * hooks skip the presenter while it is still null. The IBaseView methods let presenters show
 * toasts and start screens.
 */
package com.midezo.adddevice.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Base of the adddevice screens: holds the injected presenter and tells it when the screen starts
 * and stops; the layout gets a title bar showing getTitleText() (unless setNotitlbar() was called
 * first) and its views are bound with ButterKnife.
 */
public abstract class BasePresenterActivity<P extends IBasePresenter> extends RxAppCompatActivity implements IBaseView {

    /**
     * Filled by BasePresenterActivity_MembersInjector, which writes the field directly. It stays
     * null if the subclass is never injected.
     */
    @Inject
    protected P mPresenter;
    protected Context context;
    protected TitlebarView titlebarView;
    /**
     * Read on every setContentView call, so setNotitlbar() must be called before the layout is
     * set. Nothing resets it to false.
     */
    private boolean noTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Registered here and removed again in onDestroy.
        AppManager.addActivity(this);
    }

    /**
     * A string resource id. Returning 0 leaves the title bar without a title.
     */
    public abstract int getTitleText();

    public void setNotitlbar() {
        noTitle = true;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent routes both overloads through the wrapping below. Without a
        // parent, the layout root's own layout params are not applied.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        if (noTitle) {
            super.setContentView(view);
        } else {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            titlebarView = new TitlebarView(this);
            // getTitleText() is called twice here, so it must return the same value each time.
            if (getTitleText() != 0) {
                titlebarView.setTitle(getTitleText());
            }
            root.addView(titlebarView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A height of 0 with weight 1 makes the content fill whatever height the title bar
            // leaves.
            root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            super.setContentView(root);
            // titlebarView is set only on this branch. In the no-title case it stays null, so
            // titlebarSetLeftFinish would fail there.
            titlebarSetLeftFinish();
        }
        // Binding comes after super.setContentView, so the views ButterKnife looks up are already
        // in the window.
        ButterKnife.bind(this);
    }

    protected void titlebarSetLeftFinish() {
        titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The activity starts first and then the presenter. onStop reverses this order, so the
        // presenter stops before the activity does.
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    protected void onStop() {
        if (mPresenter != null) {
            mPresenter.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.removeActivity(this);
    }

    @Override
    public void showShortToast(String msg) {
        // Short toasts go through the library ToastUtil. Long ones use Toast with this activity as
        // the context.
        ToastUtil.toastShort(msg);
    }

    @Override
    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void jump2activity(Class activity) {
        startActivity(new Intent(this, activity));
    }

    @Override
    public void jump2activity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void jump2activityWithData(String msg, Parcelable data, Class activity) {
        Intent intent = new Intent(this, activity);
        // msg is the key of the extra, not text shown to the user.
        intent.putExtra(msg, data);
        startActivity(intent);
    }
}

/*
 * Base screen for Rx-lifecycle activities. onCreate registers with AppManager and calls
 * daggerInit(). setContentView optionally wraps the layout under a TitlebarView, binds ButterKnife
 * and then calls titleInit(). setNotitlbar() only takes effect when called before setContentView.
 */
package com.lk.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.AppManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's screens that take part in Rx lifecycles: the screen's Dagger graph is set up
 * in onCreate, its layout gets a title bar (unless setNotitlbar() was called first) and its views
 * are bound with ButterKnife.
 */
public abstract class RxBaseActivity extends RxAppCompatActivity {

    protected Context context;
    protected Activity activity;
    protected TitlebarView titlebarView;
    private boolean noTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        AppManager.addActivity(this);
        // Called here, so subclasses that call super.onCreate first have their injection done
        // before they set a layout.
        daggerInit();
    }

    public abstract void titleInit();

    public abstract void daggerInit();

    public void setNotitlbar() {
        noTitle = true;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the layout root's layout_ attributes are dropped; the
        // wrapper below gives it new params.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // With no title bar the view is set as is and titlebarView stays null.
        if (noTitle) {
            super.setContentView(view);
        } else {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            titlebarView = new TitlebarView(this);
            root.addView(titlebarView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            super.setContentView(root);
        }
        ButterKnife.bind(this);
        // Runs after binding, so titleInit can use both the bound views and titlebarView.
        titleInit();
    }

    public void titlebarSetLeftFinish() {
        // Needs the title bar; replaces the listener so the left button finishes the screen.
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
    }

    public void Jump2Activity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.removeActivity(this);
    }
}

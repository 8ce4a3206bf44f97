/*
 * Base screen that registers itself with AppManager for its lifetime. In setContentView it wraps
 * the given layout under a TitlebarView whose left button acts as back, then binds ButterKnife
 * views.
 */
package com.lk.baselibrary.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.AppManager;

import butterknife.ButterKnife;

/**
 * Base of the app's plain screens: the layout gets a title bar whose left button goes back, and
 * its views are bound with ButterKnife.
 */
public class BaseActivity extends AppCompatActivity {

    protected TitlebarView titlebarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.addActivity(this);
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
        root.addView(titlebarView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated against root without attaching, so the layout root's own layout attributes are
        // still parsed before it is added below.
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        // Height 0 with weight 1 makes the content fill whatever height the title bar leaves.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
        // Binding must follow super.setContentView, since the views are only found once the layout
        // is set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.removeActivity(this);
    }
}

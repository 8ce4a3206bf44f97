/*
 * Shows a pop-up style screen for a pushed notice, with a title, message text and, for the "sos"
 * type, a button that starts navigation to the notice's location. startJpushTips packs all six
 * values into intent extras under the static keys, and onCreate reads them back and fills the
 * views bound by ButterKnife. Clicks on either bound view reach onViewClicked.
 */
package com.evdenix.watch.activities.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrelix.location.utils.NaviUtils;
import com.lk.baselibrary.customview.FilletButton;
import com.evdenix.watch.R;

public class JpushTipActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.config)
    FilletButton config;
    @BindView(R.id.close)
    ImageView close;
    private String titleStr = "";
    private String contentStr = "";
    private String typeStr = "";
    private String addStr = "";
    private double lat = 0.0;
    private double lon = 0.0;

    public static String TITLEEXT = "TITLEEXT";
    public static String CONTENTEXT = "CONTENTEXT";
    public static String TYPEEXT = "TYPEEXT";
    public static String LATEXT = "LATEXT";
    public static String LONEXT = "LONEXT";
    public static String ADDEXT = "ADDEXT";

    /**
     * Callers pass a non-null type, since onCreate calls equals on it; lat and lon travel as
     * doubles.
     */
    public static void startJpushTips(Context mContext, String title, String content, String type, double lat, double lon, String address) {
        Intent intent = new Intent(mContext, JpushTipActivity.class);
        intent.putExtra(JpushTipActivity.TITLEEXT, title);
        intent.putExtra(JpushTipActivity.CONTENTEXT, content);
        intent.putExtra(JpushTipActivity.TYPEEXT, type);
        intent.putExtra(JpushTipActivity.LATEXT, lat);
        intent.putExtra(JpushTipActivity.LONEXT, lon);
        intent.putExtra(JpushTipActivity.ADDEXT, address);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jpush_tip);
        ButterKnife.bind(this);
        titleStr = getIntent().getStringExtra(TITLEEXT);
        contentStr = getIntent().getStringExtra(CONTENTEXT);
        typeStr = getIntent().getStringExtra(TYPEEXT);
        // Missing coordinates fall back to 0.0, so navigation would then target latitude 0,
        // longitude 0.
        lat = getIntent().getDoubleExtra(LATEXT, 0.0);
        lon = getIntent().getDoubleExtra(LONEXT, 0.0);
        addStr = getIntent().getStringExtra(ADDEXT);
        title.setText(titleStr);
        content.setText(contentStr);
        // Only the exact, case-sensitive type "sos" shows the navigation button; any other value,
        // such as "SOS" or "notice", hides it and frees its layout space.
        config.setVisibility(typeStr.equals("sos") ? View.VISIBLE : View.GONE);

    }

    @OnClick({R.id.close, R.id.config})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                this.finish();
                break;
            case R.id.config:
                // Hands the stored coordinates and address to NaviUtils; unlike the close button,
                // this leaves the screen open.
                NaviUtils.gaoDeNavi(this, lat, lon, addStr);
                break;
        }
    }
}

/*
 * Loads one server page into a WebView. The address is the web_url string with the integer type
 * appended, and the title the page reports replaces the title bar text. newIntent always passes
 * false for IS_FROM_LOGIN, so only an intent that sets that extra to true gets the white title
 * bar.
 */
package com.dorrelix.mine.function.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrelix.mine.R;
import com.lk.baselibrary.base.BaseActivity;

/**
 * Shows one of the app's web pages (user agreement, privacy policy, tips...), chosen by WEBTYPE.
 * Where the pages live is the setting web_url; the page's own title becomes the screen's title.
 */
public class WebActivity extends BaseActivity {

    public static final String WEBTYPE = "WEBTYPE";
    /** Opened from the sign-in screens: the title bar takes their white look. */
    public static final String IS_FROM_LOGIN = "isFromLogin";

    private WebView webView;

    /**
     * Opens the page of the given type.
     */
    public static void newIntent(Activity activity, int webType) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(WEBTYPE, webType);
        intent.putExtra(IS_FROM_LOGIN, false);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        if (getIntent().getBooleanExtra(IS_FROM_LOGIN, false)) {
            titlebarView.setColor(R.color.white);
            titlebarView.setTitleColor(R.color.c_131313);
            titlebarView.setLeftBtnImage(R.drawable.icon_black_return);
        }
        webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps links that are followed inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titlebarView.setTitle(title);
            }
        });
        // The type is appended as decimal digits: type 3 gives web_url followed by "3". A missing
        // extra yields 0.
        webView.loadUrl(getString(R.string.web_url) + getIntent().getIntExtra(WEBTYPE, 0));
    }
}

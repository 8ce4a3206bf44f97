/*
 * Inflates the view_titlebar layout into a relative layout and keeps its left image, title and
 * right text as fields that the setters change directly. Clicks are handled either by one
 * BtnClickListener for both buttons or by setBtnLeftClickListener for the left button alone.
 * Whichever is set last decides what the left button does. The colour and image setters take
 * resource ids and resolve them against the view's context.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lk.baselibrary.R;

/**
 * The screen's title bar: a left (back) button, the title in the middle and an optional text
 * button on the right. Without a background of its own it takes the primary colour.
 */
public class TitlebarView extends RelativeLayout {

    private final ImageView ivLeft;
    private final TextView tvTitle;
    private final TextView tvRight;

    public TitlebarView(Context context) {
        this(context, null);
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the layout's children go straight into this view, so the ids
        // below are found on it.
        LayoutInflater.from(context).inflate(R.layout.view_titlebar, this, true);
        ivLeft = (ImageView) findViewById(R.id.titlebar_iv_left);
        tvTitle = (TextView) findViewById(R.id.titlebar_tv_title);
        tvRight = (TextView) findViewById(R.id.titlebar_tv_right);
        // The super constructor has already applied any background set in XML or a style, so only
        // a bar without one gets the primary colour.
        if (getBackground() == null) {
            setBackgroundResource(R.color.colorPrimary);
        }
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Sends taps on the left button to leftClick() and taps on the right button to rightClick().
     */
    public void setTitleBarClickListener(final BtnClickListener listener) {
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.leftClick();
            }
        });
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.rightClick();
            }
        });
    }

    /**
     * Replaces whatever the left button did before.
     */
    public void setBtnLeftClickListener(View.OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    public void setRightBtnText(boolean visible, int resId) {
        tvRight.setText(resId);
        // GONE rather than INVISIBLE, so a hidden right button takes no space in the bar.
        tvRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightBtnText(boolean visible, String text) {
        tvRight.setText(text);
        tvRight.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Background colour, from a colour resource id.
     */
    public void setColor(int colorResId) {
        // This replaces any background drawable, including the default set in the constructor,
        // with a plain colour.
        setBackgroundColor(ContextCompat.getColor(getContext(), colorResId));
    }

    /**
     * Title colour, from a colour resource id.
     */
    public void setTitleColor(int colorResId) {
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }

    /**
     * Image of the left button, from a drawable resource id.
     */
    public void setLeftBtnImage(int drawableResId) {
        ivLeft.setImageResource(drawableResId);
    }

    public interface BtnClickListener {
        void leftClick();

        void rightClick();
    }
}

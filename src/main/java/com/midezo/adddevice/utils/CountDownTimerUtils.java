/*
 * Runs a countdown on a verification-code TextView: after start(), CountDownTimer calls onTick at
 * each interval, which disables the view, shows the remaining seconds with the first two
 * characters in red on a pressed background. onFinish then restores the retry label, clickability
 * and the normal background.
 */
package com.midezo.adddevice.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.midezo.adddevice.R;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false); //设置不能点击
        // millisUntilFinished is the remaining time, and integer division truncates it; 59500 ms
        // shows "59秒".
        mTextView.setText(millisUntilFinished / 1000 + "秒");//设置倒计时时间
        mTextView.setBackgroundResource(R.drawable.bg_identify_code_press);
        //设置按钮为灰色，这时是不能点击的

        //设置倒计时文字的样式
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // Colours characters 0 and 1 only, so "9秒" is fully red while "59秒" has just "59" red.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.bg_identify_code_normal);
    }
}

/*
 * Runs the countdown on a get-verification-code button. Android's CountDownTimer calls onTick once
 * per interval, and onTick disables the TextView and shows the remaining seconds with the first
 * two characters in red. onFinish makes the view clickable again and restores its normal text and
 * background. The caller must call start().
 */
package com.dorrelix.mine.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dorrelix.mine.R;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;//计数器展示的TextView


    /**
     * @param textView          计数器展示的TextView
     * @param millisInFuture    时间总长，格式：47*60*1000
     * @param countDownInterval 计算倒间隔，格式：1000（每1000毫秒计时一次）
     */

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);//设置不可点击
        // Integer division drops the fraction, so 59500 ms shows "59秒".
        mTextView.setText(millisUntilFinished / 1000 + "秒");  //设置倒计时时间
        mTextView.setBackgroundResource(R.drawable.bg_identify_code_press);
        // The text always has at least two characters (digits plus 秒), so the 0–2 span is in
        // range. For "59秒" it colours both digits; for "9秒" it colours the digit and 秒.
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());  //获取按钮上的文字
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // 将前两个字符标红（包含start，不包含end）
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);//重新获得点击
        mTextView.setBackgroundResource(R.drawable.bg_identify_code_normal);  //还原背景色
    }
}

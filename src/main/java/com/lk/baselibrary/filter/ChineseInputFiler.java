/*
 * Limits an EditText by a weighted length: it builds the text as it would be after the edit,
 * counts each Chinese character as 2 and every other character as 1, and rejects the edit by
 * returning "" when the total exceeds maxInputLength. On overflow it also notifies the listener.
 * Inserted text detected as emoji is always rejected.
 */
package com.lk.baselibrary.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.TextCompierUtil;

public class ChineseInputFiler implements InputFilter {

    private int maxInputLength = 64;

    private OnLengthToLongListener onLengthToLongListener;
    private EditText editText;

    public ChineseInputFiler(int maxInputLength, OnLengthToLongListener onLengthToLongListener, EditText editText) {
        this.maxInputLength = maxInputLength;
        this.onLengthToLongListener = onLengthToLongListener;
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // For example, with dest "ab", dstart = dend = 2 and source "中", showMsg becomes "ab中",
        // which counts as 1 + 1 + 2 = 4.
        String showMsg = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        int dindex = 0;
        int count = 0;
        //每输入一个文字之后的总字符，中文算2个字符，其他字符算一个字符
        char[] str = showMsg.toCharArray();
        // The emoji check looks only at the inserted source, and it runs before any length
        // counting.
        if (TextCompierUtil.isEmoji(source.toString())) {
            return "";
        }
        while (dindex < str.length) {

            if (TextCompierUtil.isInChinese(String.valueOf(str[dindex]))) {
                count += 2;
            } else {
                count += 1;
            }
            dindex++;
        }
        LogUtil.d("TextChange", "当前输入字符总长度====>:" + count);
        // With a maximum of 4, "ab中" (4) is accepted, while "abc中" (5) is rejected and the
        // listener fires.
        if (count > maxInputLength) {
            if (onLengthToLongListener != null) {
                onLengthToLongListener.onLengthToLong();
            }
            return "";
        }
        // Returning null tells the InputFilter framework to keep the source unchanged.
        return null;
    }

    public interface OnLengthToLongListener {
        void onLengthToLong();
    }
}

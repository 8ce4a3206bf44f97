package com.midezo.deviceinfo.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;

public class DialogUtils {

    public static MaterialDialog showNormalDialog(Context context, int title, int content,
                                                  MaterialDialog.SingleButtonCallback positive,
                                                  MaterialDialog.SingleButtonCallback negative) {
        return showNormalDialog(context, context.getString(title), context.getString(content), positive, negative);
    }

    public static MaterialDialog showNormalDialog(Context context, int title, String content,
                                                  MaterialDialog.SingleButtonCallback positive,
                                                  MaterialDialog.SingleButtonCallback negative) {
        return showNormalDialog(context, context.getString(title), content, positive, negative);
    }

    public static MaterialDialog showNormalDialog(Context context, String title, String content,
                                                  MaterialDialog.SingleButtonCallback positive,
                                                  MaterialDialog.SingleButtonCallback negative) {
        return showNormalDialog(context, title, content, context.getString(R.string.deviceinfo_ok),
                context.getString(R.string.deviceinfo_cancel), positive, negative);
    }

    public static MaterialDialog showNormalDialog(Context context, String title, String content,
                                                  String positiveText, String negativeText,
                                                  MaterialDialog.SingleButtonCallback positive,
                                                  MaterialDialog.SingleButtonCallback negative) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(positiveText)
                .negativeText(negativeText);
        if (positive != null) {
            builder.onPositive(positive);
        }
        if (negative != null) {
            builder.onNegative(negative);
        }
        return builder.show();
    }

    public static MaterialDialog showCircleProgress(Context context, int content) {
        return new MaterialDialog.Builder(context)
                .content(content)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    public static MaterialDialog showTextDialog(Context context, String content) {
        return new MaterialDialog.Builder(context)
                .content(content)
                .positiveText(R.string.deviceinfo_ok)
                .show();
    }
}

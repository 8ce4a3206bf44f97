/*
 * Builds and shows a two-button MaterialDialog in a single call.
 */
package com.lk.baselibrary.utils.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Ready-made MaterialDialog prompts.
 */
public class DialogUtils {

    /**
     * Shows a title, a message and two buttons. Each button runs its callback, then the dialog
     * closes.
     */
    public static void showNormalDialog(Context context, String title, String content, String positiveText, String negativeText,
                                        MaterialDialog.SingleButtonCallback onPositive, MaterialDialog.SingleButtonCallback onNegative) {
        // The dialog is not returned, so the caller keeps no handle to dismiss or update it; the
        // texts and callbacks go straight to the builder.
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .onPositive(onPositive)
                .onNegative(onNegative)
                .show();
    }
}

/*
 * Builds and immediately shows the app's MaterialDialog prompts, plus a platform date picker. The
 * showNormalDialog overloads turn resource ids into strings and fill in the app's OK and Cancel
 * labels. They all end in the eight-argument version, which assembles the builder and returns the
 * dialog already on screen so the caller can dismiss it later. The date and sex pickers report
 * back only through the listener interfaces declared at the end.
 */
package com.midezo.deviceinfo.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;

import java.util.Calendar;
import java.util.Locale;

public class DialogUtils {

    /**
     * Both title and content must be string resource ids, because getString throws for an id that
     * does not name a string.
     */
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

    /**
     * Both button labels are always set, so both buttons always show. A null callback just
     * registers nothing for that button.
     */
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

    /**
     * Shows an indeterminate spinner (progress(true, 0)) that back and outside touches cannot
     * close. The caller keeps the returned dialog and must dismiss it.
     */
    public static MaterialDialog showCircleProgress(Context context, int content) {
        return new MaterialDialog.Builder(context)
                .content(content)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    /**
     * Shows a single OK button with no callback, for messages that need no answer.
     */
    public static MaterialDialog showTextDialog(Context context, String content) {
        return new MaterialDialog.Builder(context)
                .content(content)
                .positiveText(R.string.deviceinfo_ok)
                .show();
    }

    /**
     * A date picker starting today; the picked date goes to the listener as "yyyy-MM-dd".
     */
    public static void showDatePickDialog(Context context, final int flag, final OnDatePickerSetBackListener listener) {
        // The picker starts on today's date in the default time zone.
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months run from 0 to 11, hence the +1: month 0, day 7 becomes
                // "-01-07". Locale.US keeps ASCII digits whatever the device language. The flag
                // goes back unchanged, so one listener can tell several pickers apart.
                listener.datePickerBack(flag, String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * A choice of girl (index 0) or boy (index 1), preset to the given sex ("girl" or "boy").
     */
    public static void showSexDialog(Context context, String sex, final SexDialogListener listener) {
        new MaterialDialog.Builder(context)
                .title(R.string.deviceinfo_sex)
                .items(R.array.deviceinfo_sex)
                .itemsCallbackSingleChoice("girl".equals(sex) ? 0 : 1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        listener.onSex(which);
                        return true;
                    }
                })
                .positiveText(R.string.deviceinfo_ok)
                .show();
    }

    /**
     * flag is the value passed to showDatePickDialog, and content is the date formatted as shown
     * there.
     */
    public interface OnDatePickerSetBackListener {
        void datePickerBack(int flag, String content);
    }

    public interface SexDialogListener {
        /**
         * Receives the list index: 0 for the first item of deviceinfo_sex, 1 for the second.
         */
        void onSex(int sexIndex);
    }
}

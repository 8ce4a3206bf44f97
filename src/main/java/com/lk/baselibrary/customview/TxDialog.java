/*
 * Builds an input dialog from dialog_tx with a text field and a number picker, and setType shows
 * one of them. The setters return the dialog so they can be chained before show. onClick serves
 * both buttons. Confirm reads the shown input and passes it, with the dialog, to the positive
 * callback, which must dismiss the dialog itself. Cancel likewise leaves dismissing to its
 * callback when there is one.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lk.baselibrary.R;

/**
 * An input dialog set up with chained calls. Type 101 asks for text in a field, type 103 for a
 * number on a picker between the min and max values. The confirm button hands the input (the
 * number as text) to the OnDialogPostiveClick, which closes the dialog when the input suits it;
 * cancel goes to the OnDialogCancelClick, or closes the dialog when there is none.
 */
public class TxDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * Any other type, including 0 when setType is never called, shows and reads the text field.
     */
    private static final int TYPE_NUMBER = 103;

    private final TextView tvTitle;
    private final TextView tvSubHeader;
    private final EditText edContent;
    private final NumberPicker npValue;
    private final TextView tvSure;
    private int type;
    private OnDialogPostiveClick postiveClick;
    private OnDialogCancelClick cancelClick;

    public TxDialog(Context context) {
        super(context, R.style.LkDialog);
        setContentView(R.layout.dialog_tx);
        tvTitle = (TextView) findViewById(R.id.tx_tv_title);
        tvSubHeader = (TextView) findViewById(R.id.tx_tv_sub_header);
        edContent = (EditText) findViewById(R.id.tx_et_content);
        npValue = (NumberPicker) findViewById(R.id.tx_np_value);
        tvSure = (TextView) findViewById(R.id.tx_tv_sure);
        tvSure.setOnClickListener(this);
        findViewById(R.id.tx_tv_cancel).setOnClickListener(this);
    }

    /**
     * 101: text field; 103: number picker.
     */
    public TxDialog setType(int type) {
        this.type = type;
        edContent.setVisibility(type == TYPE_NUMBER ? View.GONE : View.VISIBLE);
        npValue.setVisibility(type == TYPE_NUMBER ? View.VISIBLE : View.GONE);
        return this;
    }

    public TxDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * Text the field starts with, cursor at its end.
     */
    public TxDialog setEdContent(String content) {
        edContent.setText(content);
        // The text's own length puts the cursor after the last character. A null content leaves
        // empty text, so the index is 0.
        edContent.setSelection(edContent.getText().length());
        return this;
    }

    public TxDialog setHint(String hint) {
        edContent.setHint(hint);
        return this;
    }

    public TxDialog setMaxValue(int max) {
        npValue.setMaxValue(max);
        return this;
    }

    /**
     * NumberPicker throws IllegalArgumentException when the minimum exceeds the maximum. For a
     * range of 5 to 10, starting from the default 0 to 0, setMaxValue must therefore come before
     * setMinValue.
     */
    public TxDialog setMinValue(int min) {
        npValue.setMinValue(min);
        return this;
    }

    /**
     * NumberPicker clamps the value into its current range, so call this after both bounds are
     * set. With the default 0 to 0 range, setCurrentValue(5) would leave 0.
     */
    public TxDialog setCurrentValue(int value) {
        npValue.setValue(value);
        return this;
    }

    /**
     * Keyboard of the field, as an android.text.InputType value (1 text, 3 phone number).
     */
    public TxDialog setKeyBoradType(int inputType) {
        edContent.setInputType(inputType);
        return this;
    }

    public TxDialog setPostiveClick(OnDialogPostiveClick postiveClick) {
        this.postiveClick = postiveClick;
        return this;
    }

    public TxDialog setCancelClick(OnDialogCancelClick cancelClick) {
        this.cancelClick = cancelClick;
        return this;
    }

    public EditText getEdContent() {
        return edContent;
    }

    /**
     * A second line under the title; empty hides it.
     */
    public void setSubHeader(String subHeader) {
        tvSubHeader.setText(subHeader);
        tvSubHeader.setVisibility(TextUtils.isEmpty(subHeader) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == tvSure) {
            if (postiveClick == null) {
                dismiss();
                return;
            }
            // The picker's int is turned into text so both input kinds use the same callback; for
            // example, a picker value of 7 arrives as "7".
            String content = type == TYPE_NUMBER ? String.valueOf(npValue.getValue()) : edContent.getText().toString();
            postiveClick.postiveClick(content, this);
        } else if (cancelClick != null) {
            cancelClick.cancelClick(this);
        } else {
            dismiss();
        }
    }

    public interface OnDialogPostiveClick {
        void postiveClick(String content, TxDialog dialog);
    }

    public interface OnDialogCancelClick {
        void cancelClick(TxDialog dialog);
    }
}

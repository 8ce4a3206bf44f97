/*
 * Builds a horizontal row from the view_key_value layout and fills the key and an optional first
 * value from XML attributes. Clicks on both the row and the edit field go to one handler. The text
 * and the field always hold the same value, because setValue writes both. The two visibility
 * methods decide which one the user sees, and getValue reads whichever is visible.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lk.baselibrary.R;

/**
 * A settings row: a key on the left (XML attribute kvKey) and its value on the right. The value
 * is shown either as plain text or in an edit-style field; the field takes no typing, since the
 * value is changed through the row's click listener (typically a dialog) and setValue.
 * Tapping the row, or the value field, calls the OnValueClickListener while the row is enabled
 * and clickable.
 */
public class KeyValueView extends LinearLayout implements View.OnClickListener {

    private final TextView tvKey;
    private final TextView tvValue;
    private final EditText etValue;
    private OnValueClickListener onValueClickListener;

    public KeyValueView(Context context) {
        this(context, null);
    }

    public KeyValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_key_value, this, true);
        tvKey = (TextView) findViewById(R.id.key_value_tv_key);
        tvValue = (TextView) findViewById(R.id.key_value_tv_value);
        etValue = (EditText) findViewById(R.id.key_value_et_value);

        // The one-argument constructor passes a null attribute set; then both strings come back
        // null, leaving the key empty and the value unset.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyValueView);
        tvKey.setText(a.getString(R.styleable.KeyValueView_kvKey));
        String value = a.getString(R.styleable.KeyValueView_kvValue);
        if (value != null) {
            setValue(value);
        }
        // The typed array is recycled only after both attributes have been read from it.
        a.recycle();

        setOnClickListener(this);
        // The field gets the same listener because, being clickable itself, it takes the taps on
        // it and they would never reach the row's listener.
        etValue.setOnClickListener(this);
    }

    public void setOnValueClickListener(OnValueClickListener listener) {
        onValueClickListener = listener;
    }

    /**
     * Shows the value in both the text and the field.
     */
    public void setValue(String value) {
        tvValue.setText(value);
        etValue.setText(value);
    }

    /**
     * The value shown: the field's when the field is visible, otherwise the text's.
     */
    public String getValue() {
        // If neither view is visible, the text view's value is returned.
        TextView shown = etValue.getVisibility() == VISIBLE ? etValue : tvValue;
        return shown.getText().toString();
    }

    public void setTvValueVisible(int visibility) {
        tvValue.setVisibility(visibility);
    }

    public void setEtValueVisible(int visibility) {
        etValue.setVisibility(visibility);
    }

    /**
     * Colour of the value (a colour value, not a resource id).
     */
    public void setValueColor(int color) {
        tvValue.setTextColor(color);
        etValue.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        if (onValueClickListener != null && isEnabled() && isClickable()) {
            onValueClickListener.onValueClick(this);
        }
    }

    public interface OnValueClickListener {
        void onValueClick(KeyValueView view);
    }
}

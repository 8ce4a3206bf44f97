/*
 * Attaches a watcher that edits the field's text in place after each change.
 */
package com.midezo.adddevice.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Text watchers for input fields.
 */
public class TextChangedListener {

    /**
     * Removes Chinese characters (U+4E00..U+9FFF) from the field as they are typed.
     */
    public static void StringWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Walks backwards so that deleting index i does not shift characters still to be
                // checked. For "a中b", it checks b, deletes 中 at index 1, then checks a.
                for (int i = editable.length() - 1; i >= 0; i--) {
                    char ch = editable.charAt(i);
                    if (ch >= 0x4e00 && ch <= 0x9fff) {
                        // Each delete changes the Editable, which can call afterTextChanged again.
                        // That nested pass finds nothing left to remove and ends.
                        editable.delete(i, i + 1);
                    }
                }
            }
        });
    }
}

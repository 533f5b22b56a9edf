package com.app.shanghai.metro.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows a companion view (a clear button, a show-password eye) only while the field has text.
 */
public class EditTextWatcher implements TextWatcher {
    private final View companion;

    public EditTextWatcher() {
        this(null);
    }

    public EditTextWatcher(View companion) {
        this.companion = companion;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (companion != null) companion.setVisibility(s == null || s.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

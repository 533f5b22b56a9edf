// Stand-in for FireEye 2.x (com.github.yoojia.fireeye), not served by Maven Central:
// finds the fields of a form view by id.
package com.github.yoojia.fireeye;

import android.view.View;
import android.widget.TextView;

public class Form {
    private final View form;

    public Form(View form) {
        this.form = form;
    }

    public TextView byId(int viewId) {
        View view = form.findViewById(viewId);
        if (!(view instanceof TextView)) {
            throw new IllegalArgumentException("no text field with id " + viewId + " in the form");
        }
        return (TextView) view;
    }
}

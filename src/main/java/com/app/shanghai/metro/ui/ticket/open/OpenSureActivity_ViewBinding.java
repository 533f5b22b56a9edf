/*
 * Binds OpenSureActivity's WebView, checkbox and confirm button, and routes taps on tvSure and
 * tvContract through debounced listeners to onClick. unbind clears those fields and listeners
 * once; a second call throws IllegalStateException.
 */
package com.app.shanghai.metro.ui.ticket.open;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class OpenSureActivity_ViewBinding implements Unbinder {
    private OpenSureActivity target;
    private View viewTvSure;
    private View viewTvContract;

    @UiThread
    public OpenSureActivity_ViewBinding(OpenSureActivity openSureActivity) {
        // The root is the window's decor view, so the content layout must be set before binding.
        this(openSureActivity, openSureActivity.getWindow().getDecorView());
    }

    @UiThread
    public OpenSureActivity_ViewBinding(final OpenSureActivity openSureActivity, View view) {
        this.target = openSureActivity;
        openSureActivity.webOpenSure = Utils.findRequiredViewAsType(view, R.id.webOpenSure, "field 'webOpenSure'", WebView.class);
        openSureActivity.mCbContract = Utils.findRequiredViewAsType(view, R.id.cbContract, "field 'mCbContract'", CheckBox.class);
        // tvSure is both a field and a click source, so it is looked up once and then cast to
        // TextView.
        View findRequiredView = Utils.findRequiredView(view, R.id.tvSure, "field 'tvSure' and method 'onClick'");
        openSureActivity.tvSure = Utils.castView(findRequiredView, R.id.tvSure, "field 'tvSure'", TextView.class);
        this.viewTvSure = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                openSureActivity.onClick(view);
            }
        });
        // tvContract has no field in the activity, so only the binding keeps it, in order to
        // remove its listener in unbind.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tvContract, "method 'onClick'");
        this.viewTvContract = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                openSureActivity.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenSureActivity openSureActivity = this.target;
        if (openSureActivity != null) {
            // Nulling target first marks the binding as cleared, so the next call reaches the
            // throw.
            this.target = null;
            openSureActivity.webOpenSure = null;
            openSureActivity.mCbContract = null;
            openSureActivity.tvSure = null;
            this.viewTvSure.setOnClickListener(null);
            this.viewTvSure = null;
            this.viewTvContract.setOnClickListener(null);
            this.viewTvContract = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

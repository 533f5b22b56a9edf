/*
 * Connects BindPhoneActivity to its layout. It assigns the seven annotated view fields from the
 * given root, or from the activity's decor view by default. It gives four views debounced click
 * listeners, all calling the same onViewClicked, which then branches on the view id. unbind clears
 * those fields and listeners and throws if it is called a second time.
 */
package com.app.shanghai.metro.ui.user.bind;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;
    private View tvGetCodeView;
    private View tvSubmitView;
    private View tvCountryView;
    private View ivBackView;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing or the view is not the given class;
        // the quoted string names the field in that error.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'mEtCode'", EditText.class);

        View view;
        // tvGetCode is both a field and a click source, so the view is found once, cast for the
        // field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'mTvGetCode' and method 'onViewClicked'");
        target.mTvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'mTvGetCode'", TextView.class);
        tvGetCodeView = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, which matters here because the
        // get-code and submit taps start requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvCountry, "field 'tvCountry' and method 'onViewClicked'");
        target.tvCountry = Utils.castView(view, R.id.tvCountry, "field 'tvCountry'", TextView.class);
        tvCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // cbRegister and tvTips are bound as fields only; the checkbox feeds the submit-enable
        // stream in initView rather than a click handler.
        target.cbRegister = Utils.findRequiredViewAsType(source, R.id.cbRegister, "field 'cbRegister'", CheckBox.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);




        // ivBack has no field in the activity, only a click handler, so only its view is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        if (null == target) {
            // Because target is nulled on the first call, a second unbind throws instead of
            // running again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the activity's view fields means any use of them after unbind fails instead of
        // touching detached views.
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mTvGetCode = null;
        target.mTvSubmit = null;
        target.tvCountry = null;
        target.cbRegister = null;
        target.tvTips = null;

        // Each listener holds the activity; clearing them releases it even if a view outlives the
        // screen.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;

        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;

        tvCountryView.setOnClickListener(null);
        tvCountryView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}

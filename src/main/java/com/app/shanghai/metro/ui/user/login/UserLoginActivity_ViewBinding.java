/*
 * Binds the login screen's views to UserLoginActivity. The constructor looks up each view by id
 * and stores seven of them in the activity's fields. It also gives eleven clickable views a
 * debouncing listener that forwards to onViewClicked. unbind undoes this by clearing the fields
 * and listeners, and it works once only: a second call finds target null and throws.
 */
package com.app.shanghai.metro.ui.user.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null by unbind, which marks the bindings as cleared.
     */
    private UserLoginActivity target;

    /**
     * Each clicked view is kept here so unbind can remove its listener; this includes views like
     * imgBack that have no field in the activity.
     */
    private View tvLoginView;
    private View tvWxLoginView;
    private View ivEyeView;
    private View tvCountryView;
    private View imgBackView;
    private View tvRegisterView;
    private View tvCodeLoginView;
    private View tvForgetPwdView;
    private View tvAliPayLoginView;
    private View tvWeiboLoginView;
    private View tvUnPayLoginView;

    @UiThread
    public UserLoginActivity_ViewBinding(UserLoginActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
        target.mEtPassWord = Utils.findRequiredViewAsType(source, R.id.etPassWord, "field 'mEtPassWord'", EditText.class);
        // For a view that is both a field and clickable, it is looked up once, cast into the
        // field, kept, and then given its listener.
        view = Utils.findRequiredView(source, R.id.tvLogin, "field 'mTvLogin' and method 'onViewClicked'");
        target.mTvLogin = Utils.castView(view, R.id.tvLogin, "field 'mTvLogin'", TextView.class);
        tvLoginView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap on login sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWxLogin, "field 'tvWxLogin' and method 'onViewClicked'");
        target.tvWxLogin = Utils.castView(view, R.id.tvWxLogin, "field 'tvWxLogin'", ImageView.class);
        tvWxLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivEye, "field 'ivEye' and method 'onViewClicked'");
        target.ivEye = Utils.castView(view, R.id.ivEye, "field 'ivEye'", ImageView.class);
        ivEyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCountry, "field 'tvCountry' and method 'onViewClicked'");
        target.tvCountry = Utils.castView(view, R.id.tvCountry, "field 'tvCountry'", TextView.class);
        tvCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivLoginBg = Utils.findRequiredViewAsType(source, R.id.ivLoginBg, "field 'ivLoginBg'", ImageView.class);
        // imgBack has no field in the activity; it only gets a click listener.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCodeLogin, "method 'onViewClicked'");
        tvCodeLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvForgetPwd, "method 'onViewClicked'");
        tvForgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAliPayLogin, "method 'onViewClicked'");
        tvAliPayLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWeiboLogin, "method 'onViewClicked'");
        tvWeiboLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUnPayLogin, "method 'onViewClicked'");
        tvUnPayLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserLoginActivity target = this.target;
        // Guards against a second unbind, which would otherwise null out views that are already
        // gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be released even while the activity itself
        // lives on.
        target.mEtUserName = null;
        target.mEtPassWord = null;
        target.mTvLogin = null;
        target.tvWxLogin = null;
        target.ivEye = null;
        target.tvCountry = null;
        target.ivLoginBg = null;

        // Each listener refers back to the activity, so it is removed before the view reference is
        // dropped.
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvWxLoginView.setOnClickListener(null);
        tvWxLoginView = null;
        ivEyeView.setOnClickListener(null);
        ivEyeView = null;
        tvCountryView.setOnClickListener(null);
        tvCountryView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        tvCodeLoginView.setOnClickListener(null);
        tvCodeLoginView = null;
        tvForgetPwdView.setOnClickListener(null);
        tvForgetPwdView = null;
        tvAliPayLoginView.setOnClickListener(null);
        tvAliPayLoginView = null;
        tvWeiboLoginView.setOnClickListener(null);
        tvWeiboLoginView = null;
        tvUnPayLoginView.setOnClickListener(null);
        tvUnPayLoginView = null;
    }
}

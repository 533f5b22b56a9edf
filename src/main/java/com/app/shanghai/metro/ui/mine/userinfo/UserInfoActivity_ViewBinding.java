/*
 * Binds the activity's views and click handlers. The constructor looks up each required view under
 * the given root and stores it in the activity's fields, and unbind clears those fields again. The
 * nickname text and the certification row both forward clicks to the activity's onClick, which
 * tells them apart by view id.
 */
package com.app.shanghai.metro.ui.mine.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.widget.CircleImageView;
import com.app.shanghai.metro.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View tvNickNameView;

  private View authenticationLayoutView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root for the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the given field, if the id is missing or the view has
    // the wrong type.
    target.mImgUserHead = Utils.findRequiredViewAsType(source, R.id.imgUserHead, "field 'mImgUserHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tvNickName, "field 'mTvNickName' and method 'onClick'");
    target.mTvNickName = Utils.castView(view, R.id.tvNickName, "field 'mTvNickName'", TextView.class);
    tvNickNameView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing a click on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
    target.mTvAuthentication = Utils.findRequiredViewAsType(source, R.id.tvAuthentication, "field 'mTvAuthentication'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'mTvSex'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'mTvAge'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'mTvLevel'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'mImgRight'", ImageView.class);
    target.mLayUserHead = Utils.findRequiredViewAsType(source, R.id.layUserHead, "field 'mLayUserHead'", LinearLayout.class);
    // This row is looked up only for its click listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.authenticationLayout, "method 'onClick'");
    authenticationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgUserHead = null;
    target.mTvNickName = null;
    target.mTvPhone = null;
    target.mTvAuthentication = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mTvLevel = null;
    target.mImgRight = null;
    target.mLayUserHead = null;

    // Removing the listeners means the views no longer hold a reference back to the activity.
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    authenticationLayoutView.setOnClickListener(null);
    authenticationLayoutView = null;
  }
}

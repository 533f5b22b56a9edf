/*
 * Wires the views of SettingActivity's layout into the activity's fields and sends clicks on
 * eleven views to its single onViewClicked handler, then undoes that wiring in unbind. The
 * constructor looks up each view by id under the given root, so the layout must already be
 * inflated. A missing id or a view of the wrong type makes the ButterKnife Utils helpers throw,
 * with the quoted description naming the field or method. The View references kept in this
 * object's fields exist only so unbind can detach their listeners, and unbind may run once per
 * binding.
 */
package com.app.shanghai.metro.ui.mine.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's bound fields; it is set to null by unbind, which is
   * how a second unbind is detected.
   */
  private SettingActivity target;

  /**
   * These View fields keep each clicked view so its listener can be removed in unbind; nothing
   * else reads them.
   */
  private View clearCacheView;

  private View updateVersionView;

  private View logonOutView;

  private View accountManagementView;

  private View modifyPwdView;

  private View pushSettingView;

  private View supportUsView;

  private View paySetView;

  private View otherPaySetView;

  private View languageView;

  private View interfaceDisplayView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set when this
   * runs, or every required lookup fails.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // mModifyLayout is only bound, not clicked; findRequiredViewAsType finds and casts in one
    // step, throwing if the id is absent or the view is not a LinearLayout.
    target.mModifyLayout = Utils.findRequiredViewAsType(source, R.id.modifyLayout, "field 'mModifyLayout'", LinearLayout.class);
    // Views that are both fields and click targets are found once, cast for the field and kept as
    // plain View for the listener; the description names both uses so an error points at either.
    view = Utils.findRequiredView(source, R.id.tvClearCache, "field 'mTvClearCache' and method 'onViewClicked'");
    target.mTvClearCache = Utils.castView(view, R.id.tvClearCache, "field 'mTvClearCache'", TextView.class);
    clearCacheView = view;
    // Every listener forwards to the same onViewClicked, which has to tell the source apart by the
    // clicked view; the debouncing base class drops a click that arrives while an earlier one is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpdateVersion, "field 'mTvUpdateVersion' and method 'onViewClicked'");
    target.mTvUpdateVersion = Utils.castView(view, R.id.tvUpdateVersion, "field 'mTvUpdateVersion'", TextView.class);
    updateVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogonOut, "field 'mTvLogonOut' and method 'onViewClicked'");
    target.mTvLogonOut = Utils.castView(view, R.id.tvLogonOut, "field 'mTvLogonOut'", TextView.class);
    logonOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layPaySet = Utils.findRequiredViewAsType(source, R.id.layPaySet, "field 'layPaySet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layAccountManagement, "field 'layAccountManagement' and method 'onViewClicked'");
    target.layAccountManagement = Utils.castView(view, R.id.layAccountManagement, "field 'layAccountManagement'", LinearLayout.class);
    accountManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The toggle is bound as a field only; this binding attaches no listener to it.
    target.tgIsArrive = Utils.findRequiredViewAsType(source, R.id.tgIsArrive, "field 'tgIsArrive'", ToggleButton.class);
    // From here on the views are click targets with no matching activity field, so the View
    // reference stored here is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.tvModifyPwd, "method 'onViewClicked'");
    modifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPushSetting, "method 'onViewClicked'");
    pushSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSupportUs, "method 'onViewClicked'");
    supportUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPaySet, "method 'onViewClicked'");
    paySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOtherPaySet, "method 'onViewClicked'");
    otherPaySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLanguage, "method 'onViewClicked'");
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInterfacedisplay, "method 'onViewClicked'");
    interfaceDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check makes a repeated unbind fail fast with IllegalStateException instead of
    // calling setOnClickListener on view fields that are already null.
    SettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing these fields removes the activity's references to its views once the binding is
    // released.
    target.mModifyLayout = null;
    target.mTvClearCache = null;
    target.mTvUpdateVersion = null;
    target.mTvLogonOut = null;
    target.layPaySet = null;
    target.layAccountManagement = null;
    target.tgIsArrive = null;

    // Removing each listener cuts the path from the view back to the activity through the
    // anonymous listener, which captures target.
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    updateVersionView.setOnClickListener(null);
    updateVersionView = null;
    logonOutView.setOnClickListener(null);
    logonOutView = null;
    accountManagementView.setOnClickListener(null);
    accountManagementView = null;
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
    pushSettingView.setOnClickListener(null);
    pushSettingView = null;
    supportUsView.setOnClickListener(null);
    supportUsView = null;
    paySetView.setOnClickListener(null);
    paySetView = null;
    otherPaySetView.setOnClickListener(null);
    otherPaySetView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    interfaceDisplayView.setOnClickListener(null);
    interfaceDisplayView = null;
  }
}

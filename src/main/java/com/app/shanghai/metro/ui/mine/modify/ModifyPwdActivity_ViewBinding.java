/*
 * Butter Knife binding for ModifyPwdActivity. The constructor finds the three input fields, three
 * clear icons and the submit button in the given view tree and stores them in the activity's
 * public fields. Clicks on the icons and the button are routed to the activity's onClick through
 * debouncing listeners. The four clickable views are also kept privately, so unbind can detach
 * their listeners and null every field it set on the activity.
 */
package com.app.shanghai.metro.ui.mine.modify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View view7f0903b2;

  private View view7f0903b1;

  private View view7f0903b0;

  private View view7f090ab2;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_oldPwd, "field 'mEtOldPwd'", EditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtCheckPwd = Utils.findRequiredViewAsType(source, R.id.et_checkPwd, "field 'mEtCheckPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clearOldPwd, "field 'mImgClearOldPwd' and method 'onClick'");
    target.mImgClearOldPwd = Utils.castView(view, R.id.img_clearOldPwd, "field 'mImgClearOldPwd'", ImageView.class);
    // Kept so unbind can remove this view's listener.
    view7f0903b2 = view;
    // The debouncing listener collapses rapid repeated clicks into one call to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clearNewPwd, "field 'mImgClearNewPwd' and method 'onClick'");
    target.mImgClearNewPwd = Utils.castView(view, R.id.img_clearNewPwd, "field 'mImgClearNewPwd'", ImageView.class);
    view7f0903b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clearCheckPwd, "field 'mImgClearCheckPwd' and method 'onClick'");
    target.mImgClearCheckPwd = Utils.castView(view, R.id.img_clearCheckPwd, "field 'mImgClearCheckPwd'", ImageView.class);
    view7f0903b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'mTvSubmit'", Button.class);
    view7f090ab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldPwd = null;
    target.mEtNewPwd = null;
    target.mEtCheckPwd = null;
    target.mImgClearOldPwd = null;
    target.mImgClearNewPwd = null;
    target.mImgClearCheckPwd = null;
    target.mTvSubmit = null;

    // Removing the listeners stops the views from holding a reference to the activity through
    // them.
    view7f0903b2.setOnClickListener(null);
    view7f0903b2 = null;
    view7f0903b1.setOnClickListener(null);
    view7f0903b1 = null;
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
    view7f090ab2.setOnClickListener(null);
    view7f090ab2 = null;
  }
}

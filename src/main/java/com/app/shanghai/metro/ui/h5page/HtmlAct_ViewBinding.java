// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.h5page;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds HtmlAct's webHtml field to its view and clears that field on unbind.
 */
public class HtmlAct_ViewBinding implements Unbinder {
  private HtmlAct target;

  @UiThread
  public HtmlAct_ViewBinding(HtmlAct target) {
    // Without a source view, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlAct_ViewBinding(HtmlAct target, View source) {
    this.target = target;

    // Fails at once, naming the field, if the layout lacks R.id.webHtml or that view is not a
    // WebView.
    target.webHtml = Utils.findRequiredViewAsType(source, R.id.webHtml, "field 'webHtml'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlAct target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webHtml = null;
  }
}

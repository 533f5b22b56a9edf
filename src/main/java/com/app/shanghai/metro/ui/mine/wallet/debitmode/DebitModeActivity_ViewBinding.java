// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.mine.wallet.debitmode;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds recyDebit of a DebitModeActivity and releases it on unbind; each instance binds once and
 * unbinds once.
 */
public class DebitModeActivity_ViewBinding implements Unbinder {
  private DebitModeActivity target;

  @UiThread
  public DebitModeActivity_ViewBinding(DebitModeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebitModeActivity_ViewBinding(DebitModeActivity target, View source) {
    this.target = target;

    // Throws if R.id.recyDebit is missing or is not a RecyclerView, so a layout change fails at
    // bind time.
    target.recyDebit = Utils.findRequiredViewAsType(source, R.id.recyDebit, "field 'recyDebit'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebitModeActivity target = this.target;
    // Clearing target first makes a second unbind throw; overrides must call super because of
    // @CallSuper.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyDebit = null;
  }
}

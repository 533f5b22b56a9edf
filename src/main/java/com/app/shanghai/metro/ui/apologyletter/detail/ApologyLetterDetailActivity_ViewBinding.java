// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.apologyletter.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills five view fields of ApologyLetterDetailActivity and routes taps on btnSave and btnEmail to
 * its onClick, which must tell them apart by view id; unbind reverses both.
 */
public class ApologyLetterDetailActivity_ViewBinding implements Unbinder {
  private ApologyLetterDetailActivity target;

  /**
   * The two button views are held here, not in the activity, because only their clicks are bound;
   * unbind needs them to remove the listeners.
   */
  private View view7f090078;

  private View view7f090075;

  @UiThread
  public ApologyLetterDetailActivity_ViewBinding(ApologyLetterDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApologyLetterDetailActivity_ViewBinding(final ApologyLetterDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is absent or the view is of another
    // class.
    target.rlApology = Utils.findRequiredViewAsType(source, R.id.rlApology, "field 'rlApology'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.ivRed, "field 'ivRed'", ImageView.class);
    target.tvLetterInvocing = Utils.findRequiredViewAsType(source, R.id.tvLetterInvocing, "field 'tvLetterInvocing'", TextView.class);
    // Looked up without a type, since the button only needs a click listener.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    view7f090078 = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, and the switch is shared, so a quick second tap on either button is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEmail, "method 'onClick'");
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can be cleared after this.target is set to null.
    ApologyLetterDetailActivity target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlApology = null;
    target.tvDate = null;
    target.tvContent = null;
    target.ivRed = null;
    target.tvLetterInvocing = null;

    // Removing the listeners stops the buttons from holding the anonymous listeners, which
    // reference the activity.
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
  }
}

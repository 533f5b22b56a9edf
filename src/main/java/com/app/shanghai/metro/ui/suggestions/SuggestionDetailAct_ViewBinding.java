// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.suggestions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding that fills six view fields of SuggestionDetailAct from its layout and
 * clears them again on unbind.
 */
public class SuggestionDetailAct_ViewBinding implements Unbinder {
  private SuggestionDetailAct target;

  @UiThread
  public SuggestionDetailAct_ViewBinding(SuggestionDetailAct target) {
    // Without an explicit root, the activity window's decor view is searched, so the content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionDetailAct_ViewBinding(SuggestionDetailAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.mTvSuggestTime = Utils.findRequiredViewAsType(source, R.id.tvSuggestTime, "field 'mTvSuggestTime'", TextView.class);
    target.mTvSuggestContent = Utils.findRequiredViewAsType(source, R.id.tvSuggestContent, "field 'mTvSuggestContent'", TextView.class);
    target.mTvSuggestContinue = Utils.findRequiredViewAsType(source, R.id.tvSuggestContinue, "field 'mTvSuggestContinue'", TextView.class);
    target.mResponseLayout = Utils.findRequiredViewAsType(source, R.id.responseLayout, "field 'mResponseLayout'", LinearLayout.class);
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecyclerView, "field 'mImageRecyclerView'", RecyclerView.class);
    target.mServiceLayout = Utils.findRequiredViewAsType(source, R.id.serviceLayout, "field 'mServiceLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionDetailAct target = this.target;
    // A second unbind fails here instead of silently nulling fields of an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once it is unbound.
    target.mTvSuggestTime = null;
    target.mTvSuggestContent = null;
    target.mTvSuggestContinue = null;
    target.mResponseLayout = null;
    target.mImageRecyclerView = null;
    target.mServiceLayout = null;
  }
}

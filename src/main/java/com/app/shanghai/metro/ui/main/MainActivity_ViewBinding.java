// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.main;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.widget.MainBottomNavigationView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for MainActivity: the constructor fills six view fields and the tab name
 * array on the target, and unbind clears the view fields again, once only.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the stated type, so a layout change that drops an id fails here at bind time.
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'mNavigationView'", MainBottomNavigationView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", FrameLayout.class);
    target.mTvNetwork = Utils.findRequiredViewAsType(source, R.id.tvNetwork, "field 'mTvNetwork'", TextView.class);
    target.tv_mine_count = Utils.findRequiredViewAsType(source, R.id.tv_mine_count, "field 'tv_mine_count'", TextView.class);
    // Field names and ids do not line up by number: guide2 takes lay2 and guide1 takes lay3.
    target.guide2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'guide2'", LinearLayout.class);
    target.guide1 = Utils.findRequiredViewAsType(source, R.id.lay3, "field 'guide1'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // mTabArray comes from resources rather than the layout and is left set by unbind.
    target.mTabArray = res.getStringArray(R.array.main_tab_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationView = null;
    target.rlContent = null;
    target.mTvNetwork = null;
    target.tv_mine_count = null;
    target.guide2 = null;
    target.guide1 = null;
  }
}

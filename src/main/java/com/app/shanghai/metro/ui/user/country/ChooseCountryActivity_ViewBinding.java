/*
 * Connects ChooseCountryActivity's view fields to the views in its layout and sends clicks on
 * ivSearch and ivBack to its onClick. The constructor looks up each view by id and assigns it, and
 * it keeps the two clickable views so that unbind can detach their listeners. unbind nulls every
 * bound field and listener, and it can run only once.
 */
package com.app.shanghai.metro.ui.user.country;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.widget.LetterSideBar;
import com.app.shanghai.metro.R;

public class ChooseCountryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which guards against a second unbind.
   */
  private ChooseCountryActivity target;

  /**
   * Held so that unbind can remove this listener.
   */
  private View viewIvSearch;

  private View viewIvBack;

  @UiThread
  public ChooseCountryActivity_ViewBinding(ChooseCountryActivity target) {
    // Searches the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCountryActivity_ViewBinding(final ChooseCountryActivity target, View source) {
    this.target = target;

    // Fails at once when the id is missing or the view has a different type.
    target.recyCountry = Utils.findRequiredViewAsType(source, R.id.recyCountry, "field 'recyCountry'", RecyclerView.class);
    target.mLetterSideBar = Utils.findRequiredViewAsType(source, R.id.letterSideBar, "field 'mLetterSideBar'", LetterSideBar.class);
    target.mTvMask = Utils.findRequiredViewAsType(source, R.id.tvMask, "field 'mTvMask'", TextView.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.laySearch, "field 'laySearch'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivBack has no field, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    viewIvBack = view;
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
    ChooseCountryActivity target = this.target;
    // A second call throws because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyCountry = null;
    target.mLetterSideBar = null;
    target.mTvMask = null;
    target.laySearch = null;
    target.etSearch = null;
    target.ivSearch = null;

    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

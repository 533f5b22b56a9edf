/*
 * Finds each annotated view in the given hierarchy, assigns it to the matching SuggestionEditorAct
 * field, and routes clicks on submit and clear to the activity's onClick. unbind undoes this by
 * nulling the fields and detaching both listeners, and it may run only once.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class SuggestionEditorAct_ViewBinding implements Unbinder {
  private SuggestionEditorAct target;

  private View btnSubmitView;
  private View tvClearInfoView;

  @UiThread
  public SuggestionEditorAct_ViewBinding(SuggestionEditorAct target) {
    // The window's decor view is the root searched for every view below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionEditorAct_ViewBinding(final SuggestionEditorAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent or of the wrong type, so a layout
    // missing any of these ids fails when binding.
    target.mEtProblemInfo = Utils.findRequiredViewAsType(source, R.id.etProblemInfo, "field 'mEtProblemInfo'", EditText.class);
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecyclerView, "field 'mImageRecyclerView'", RecyclerView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
    target.mEtContactNo = Utils.findRequiredViewAsType(source, R.id.etContactNo, "field 'mEtContactNo'", EditText.class);
    target.mTvSuggestionType = Utils.findRequiredViewAsType(source, R.id.tvSuggestionType, "field 'mTvSuggestionType'", TextView.class);
    // The submit view is looked up once and serves as both the field and the click source; it is
    // kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'", TextView.class);
    btnSubmitView = view;
    // The debouncing listener collapses rapid repeated clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCountNo = Utils.findRequiredViewAsType(source, R.id.tvCountNo, "field 'mTvCountNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvClearInfo, "field 'mTvClearInfo' and method 'onClick'");
    target.mTvClearInfo = Utils.castView(view, R.id.tvClearInfo, "field 'mTvClearInfo'", TextView.class);
    tvClearInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLaySuggestionInfo = Utils.findRequiredViewAsType(source, R.id.laySuggestionInfo, "field 'mLaySuggestionInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionEditorAct target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtProblemInfo = null;
    target.mImageRecyclerView = null;
    target.mEtUserName = null;
    target.mEtContactNo = null;
    target.mTvSuggestionType = null;
    target.mBtnSubmit = null;
    target.mTvCountNo = null;
    target.mTvClearInfo = null;
    target.mLaySuggestionInfo = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvClearInfoView.setOnClickListener(null);
    tvClearInfoView = null;
  }
}

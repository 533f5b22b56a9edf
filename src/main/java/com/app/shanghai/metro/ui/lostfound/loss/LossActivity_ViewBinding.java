// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.lostfound.loss;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up every view field of LossActivity in a view tree, casting each one to its declared type,
 * and sets them all back to null in unbind. No listeners are attached here, so unbind has nothing
 * to detach besides the fields.
 */
public class LossActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind treats null as a sign that it already ran.
   */
  private LossActivity target;

  @UiThread
  public LossActivity_ViewBinding(LossActivity target) {
    // Binds against the window's decor view, so the layout must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LossActivity_ViewBinding(LossActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id throws with the quoted field name, and a view of
    // another class fails the cast. The layout and these fields therefore have to change together.
    target.lyLossTypeParent = Utils.findRequiredViewAsType(source, R.id.lyLossTypeParent, "field 'lyLossTypeParent'", RelativeLayout.class);
    target.tvLossTypeParent = Utils.findRequiredViewAsType(source, R.id.tvLossTypeParent, "field 'tvLossTypeParent'", TextView.class);
    target.lyLossTypeChild = Utils.findRequiredViewAsType(source, R.id.lyLossTypeChild, "field 'lyLossTypeChild'", RelativeLayout.class);
    target.tvLossTypeChild = Utils.findRequiredViewAsType(source, R.id.tvLossTypeChild, "field 'tvLossTypeChild'", TextView.class);
    target.lyLossTime = Utils.findRequiredViewAsType(source, R.id.lyLossTime, "field 'lyLossTime'", RelativeLayout.class);
    target.tvLossTime = Utils.findRequiredViewAsType(source, R.id.tvLossTime, "field 'tvLossTime'", TextView.class);
    // The start-time and end-time rows are bound alongside the single loss-time row. Each row
    // pairs a RelativeLayout container with the TextView that shows its value.
    target.lyLossStartTime = Utils.findRequiredViewAsType(source, R.id.lyLossStartTime, "field 'lyLossStartTime'", RelativeLayout.class);
    target.tvLossStartTime = Utils.findRequiredViewAsType(source, R.id.tvLossStartTime, "field 'tvLossStartTime'", TextView.class);
    target.lyLossEndTime = Utils.findRequiredViewAsType(source, R.id.lyLossEndTime, "field 'lyLossEndTime'", RelativeLayout.class);
    target.tvLossEndTime = Utils.findRequiredViewAsType(source, R.id.tvLossEndTime, "field 'tvLossEndTime'", TextView.class);
    target.lyLossStation = Utils.findRequiredViewAsType(source, R.id.lyLossStation, "field 'lyLossStation'", RelativeLayout.class);
    // Two station text views share the lyLossStation container, and the two line text views below
    // share lyLossLine.
    target.tvLossStation1 = Utils.findRequiredViewAsType(source, R.id.tvLossStation1, "field 'tvLossStation1'", TextView.class);
    target.tvLossStation2 = Utils.findRequiredViewAsType(source, R.id.tvLossStation2, "field 'tvLossStation2'", TextView.class);
    target.lyLossLine = Utils.findRequiredViewAsType(source, R.id.lyLossLine, "field 'lyLossLine'", RelativeLayout.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tvLine1, "field 'tvLine1'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tvLine2, "field 'tvLine2'", TextView.class);
    // The lookup order does not matter, because each field is looked up on its own against the
    // same source view.
    target.tvCountNo = Utils.findRequiredViewAsType(source, R.id.tvCountNo, "field 'tvCountNo'", TextView.class);
    // The detail text is bound as EditText, so the layout must use an EditText or a subclass
    // there.
    target.edtLossDetail = Utils.findRequiredViewAsType(source, R.id.edtLossDetail, "field 'edtLossDetail'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", Button.class);
    // Name and phone are declared as TextView, so an EditText in the layout also passes, since it
    // extends TextView.
    target.etLossName = Utils.findRequiredViewAsType(source, R.id.etLossName, "field 'etLossName'", TextView.class);
    target.etLossPhone = Utils.findRequiredViewAsType(source, R.id.etLossPhone, "field 'etLossPhone'", TextView.class);
    // The type list container is bound as a LinearLayout; a different layout class here would fail
    // the cast.
    target.lay_type_list = Utils.findRequiredViewAsType(source, R.id.lay_type_list, "field 'lay_type_list'", LinearLayout.class);
    target.tvLossChooseID = Utils.findRequiredViewAsType(source, R.id.tvLossChooseID, "field 'tvLossChooseID'", TextView.class);
    target.lyLossChooseID = Utils.findRequiredViewAsType(source, R.id.lyLossChooseID, "field 'lyLossChooseID'", RelativeLayout.class);
    target.lyLossIDNo = Utils.findRequiredViewAsType(source, R.id.lyLossIDNo, "field 'lyLossIDNo'", RelativeLayout.class);
    // lineLossIDNo, icon_red and icon_gray use findRequiredView without a cast, so their fields
    // are plain View and any widget class in the layout fits.
    target.lineLossIDNo = Utils.findRequiredView(source, R.id.lineLossIDNo, "field 'lineLossIDNo'");
    target.etLossIDNo = Utils.findRequiredViewAsType(source, R.id.etLossIDNo, "field 'etLossIDNo'", EditText.class);
    target.icon_red = Utils.findRequiredView(source, R.id.icon_red, "field 'icon_red'");
    target.icon_gray = Utils.findRequiredView(source, R.id.icon_gray, "field 'icon_gray'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LossActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding itself no longer refers to the activity.
    this.target = null;

    // Clearing every field drops the activity's references to the view hierarchy. After this, any
    // code that reads these fields sees null.
    target.lyLossTypeParent = null;
    target.tvLossTypeParent = null;
    target.lyLossTypeChild = null;
    target.tvLossTypeChild = null;
    target.lyLossTime = null;
    target.tvLossTime = null;
    target.lyLossStartTime = null;
    target.tvLossStartTime = null;
    target.lyLossEndTime = null;
    target.tvLossEndTime = null;
    target.lyLossStation = null;
    target.tvLossStation1 = null;
    target.tvLossStation2 = null;
    target.lyLossLine = null;
    target.tvLine1 = null;
    target.tvLine2 = null;
    target.tvCountNo = null;
    target.edtLossDetail = null;
    target.tvSubmit = null;
    target.etLossName = null;
    target.etLossPhone = null;
    target.lay_type_list = null;
    target.tvLossChooseID = null;
    target.lyLossChooseID = null;
    target.lyLossIDNo = null;
    target.lineLossIDNo = null;
    target.etLossIDNo = null;
    target.icon_red = null;
    target.icon_gray = null;
  }
}

/*
 * Connects StrokeElectronicInvoiceDayActivity to its layout: the constructor finds seven views by
 * id in the root view, assigns them to the activity's fields, and wires two click targets to its
 * onClick. The one-argument constructor uses the window's decor view as the root. Each lookup
 * throws if its id is missing or, for typed lookups, if the view has the wrong class, and the
 * message names the field or method. unbind reverses this once; a second call throws
 * IllegalStateException.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.storeday;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;

public class StrokeElectronicInvoiceDayActivity_ViewBinding implements Unbinder {
    private StrokeElectronicInvoiceDayActivity target;

    /**
     * Held only so that unbind can detach the listeners; btnApply and laySelectAll are not fields
     * of the activity.
     */
    private View viewBtnApply;
    private View viewLaySelectAll;

    @UiThread
    public StrokeElectronicInvoiceDayActivity_ViewBinding(StrokeElectronicInvoiceDayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StrokeElectronicInvoiceDayActivity_ViewBinding(final StrokeElectronicInvoiceDayActivity target, View source) {
        this.target = target;

        View view;
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
        target.recyEle = Utils.findRequiredViewAsType(source, R.id.recyEle, "field 'recyEle'", RecyclerView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.cbAll = Utils.findRequiredViewAsType(source, R.id.cbAll, "field 'cbAll'", CheckBox.class);
        target.flCommit = Utils.findRequiredViewAsType(source, R.id.flCommit, "field 'flCommit'", FrameLayout.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnApply, "method 'onClick'");
        viewBtnApply = view;
        // Both listeners are debounced and call the same onClick, which tells the two apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.laySelectAll, "method 'onClick'");
        viewLaySelectAll = view;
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
        StrokeElectronicInvoiceDayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at once instead of nulling the fields
        // twice.
        this.target = null;

        target.mPullToRefresh = null;
        target.recyEle = null;
        target.tvAmount = null;
        target.tvCount = null;
        target.cbAll = null;
        target.flCommit = null;
        target.tvNotice = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        viewBtnApply.setOnClickListener(null);
        viewBtnApply = null;
        viewLaySelectAll.setOnClickListener(null);
        viewLaySelectAll = null;
    }
}

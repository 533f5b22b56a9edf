/*
 * Butter Knife binding for the coupon details screen. It finds ten views in the source view and
 * casts each into the matching public field of the activity. The rule row and the use button are
 * routed to onViewClick through debouncing listeners. unbind reverses this by clearing the fields
 * and removing the listeners. It may run only once per binding.
 */
package com.app.shanghai.metro.ui.rightsandinterests;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class MyLotteriesDetailsActivity_ViewBinding implements Unbinder {
    private MyLotteriesDetailsActivity target;

    /**
     * Holds the two clickable views so unbind can remove their listeners after the target's fields
     * are cleared.
     */
    private View view7f09075d;
    private View view7f090120;

    @UiThread
    public MyLotteriesDetailsActivity_ViewBinding(MyLotteriesDetailsActivity target) {
        // For an activity, the window's decor view is the root in which the views are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLotteriesDetailsActivity_ViewBinding(final MyLotteriesDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string becomes part
        // of that error message.
        view = Utils.findRequiredView(source, R.id.rl_rule, "field 'rl_rule' and method 'onViewClick'");
        target.rl_rule = Utils.castView(view, R.id.rl_rule, "field 'rl_rule'", RelativeLayout.class);
        view7f09075d = view;
        // DebouncingOnClickListener drops further clicks that arrive before the previous click has
        // been released, so quick double taps call onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_use, "field 'btn_go_use' and method 'onViewClick'");
        target.btn_go_use = Utils.castView(view, R.id.btn_go_use, "field 'btn_go_use'", Button.class);
        view7f090120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        // The remaining views are only assigned to fields, with no listeners attached.
        target.img_bar_code = Utils.findRequiredViewAsType(source, R.id.img_bar_code, "field 'img_bar_code'", ImageView.class);
        target.img_qr_code = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'img_qr_code'", ImageView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLotteriesDetailsActivity target = this.target;
        // A second call finds target already null and throws, so unbind must be called at most
        // once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.rl_rule = null;
        target.btn_go_use = null;
        target.img_bar_code = null;
        target.img_qr_code = null;
        target.iv_img = null;
        target.tv_title = null;
        target.tv_unit = null;
        target.tv_price = null;
        target.tvDiscount = null;
        target.tv_date = null;
        // Removing the listeners breaks the link from these views back to the activity through the
        // anonymous classes.
        view7f09075d.setOnClickListener(null);
        view7f09075d = null;
        view7f090120.setOnClickListener(null);
        view7f090120 = null;
    }
}

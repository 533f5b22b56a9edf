/*
 * Connects the fragment's view fields and click handlers to the inflated layout. The constructor
 * looks up each required view by id, casts it to the field's type, assigns it to the fragment, and
 * sends clicks on the back button and the notice view to the fragment's onClick through debouncing
 * listeners. unbind undoes all of this by clearing the fields and listeners. It can succeed only
 * once, because a second call finds the target already cleared and throws.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.guangzhou;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.widget.ScrollTextView;
import com.app.shanghai.metro.R;

public class GuangZhouBillFragment_ViewBinding implements Unbinder {
    private GuangZhouBillFragment target;

    /**
     * These views are kept so unbind can remove the listeners set on them. The back button has no
     * field in the fragment.
     */
    private View tvBackView;
    private View scrollNoticeViewView;

    @UiThread
    public GuangZhouBillFragment_ViewBinding(final GuangZhouBillFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the layout lacks the id or the view has a different
        // type; the quoted text names the field in that error.
        target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'mImageLogo'", ImageView.class);
        target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tvHeadName, "field 'mTvHeadName'", TextView.class);
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'mLlTop'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
        target.layEmpty = Utils.findRequiredViewAsType(source, R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The notice view is both a field and a click target, so it is looked up once, cast for
        // the field, and also given the listener.
        view = Utils.findRequiredView(source, R.id.scrollNoticeView, "field 'scrollNoticeView' and method 'onClick'");
        target.scrollNoticeView = Utils.castView(view, R.id.scrollNoticeView, "field 'scrollNoticeView'", ScrollTextView.class);
        scrollNoticeViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        GuangZhouBillFragment target = this.target;
        // A null target means unbind has already run, so a second unbind is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mImageLogo = null;
        target.mTvHeadName = null;
        target.mLlTop = null;
        target.mRecyclerView = null;
        target.mPullToRefresh = null;
        target.scrollNoticeView = null;
        target.layEmpty = null;

        // Removing the listeners stops these views from calling back into the fragment after
        // unbind.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        scrollNoticeViewView.setOnClickListener(null);
        scrollNoticeViewView = null;

    }
}

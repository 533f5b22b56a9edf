/*
 * Connects a ticket fragment to the views of its layout and sends taps on eleven of those views to
 * the fragment's one onClick method. The constructor looks up each view by id under the given root
 * view and stores it in a fragment field; clickable views are also kept in this object's own
 * fields. unbind later clears the fragment's twenty view fields and takes the click listeners off
 * every kept view. The constructor must run before unbind, and unbind may run only once.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.wenzhou;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.widget.ScrollTextView;
import com.app.shanghai.metro.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

public class WenZhouTicketFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Null here means the bindings are already gone.
     */
    private WenZhouTicketFragment target;

    /**
     * Each of the eleven fields below holds a view that got a click listener, so unbind can remove
     * it. The last seven views, from openRidingView on, have no field on the fragment and are
     * reachable only through these fields.
     */
    private View scanCodeView;
    private View moreView;
    private View newCityView;
    private View noticeHandleView;
    private View openRidingView;
    private View knowView;
    private View rideRecordView;
    private View useHelpView;
    private View myWalletView;
    private View qrcodeLayoutView;
    private View selectQrcodeView;

    /**
     * Runs on the UI thread with the root of the fragment's inflated layout as source. Each
     * required lookup throws if the id is absent, and its message uses the description string, so
     * a layout that lacks any of these ids fails here instead of leaving a null field.
     */
    @UiThread
    public WenZhouTicketFragment_ViewBinding(final WenZhouTicketFragment target, View source) {
        this.target = target;

        // Reused for each view that gets both a field and a listener, so that one lookup serves
        // both.
        View view;
        view = Utils.findRequiredView(source, R.id.imgScanCode, "field 'imgScanCode' and method 'onClick'");
        // castView checks the found view against ImageView and reports a mismatch using the id and
        // the field description.
        target.imgScanCode = Utils.castView(view, R.id.imgScanCode, "field 'imgScanCode'", ImageView.class);
        scanCodeView = view;
        // The debouncing listener drops further clicks until the main thread runs the re-enable it
        // posts after a click. As a result, a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eleven listeners call this same method with the tapped view, so the fragment
                // has to tell the buttons apart from the view it receives.
                target.onClick(p0);
            }
        });
        // Lookups without a type give plain View fields, so layScan, layHelp, layNotice and
        // lyChooseTicketType may be any view class in the layout.
        target.layScan = Utils.findRequiredView(source, R.id.layScan, "field 'layScan'");
        target.layHelp = Utils.findRequiredView(source, R.id.layHelp, "field 'layHelp'");
        target.layNotice = Utils.findRequiredView(source, R.id.layNotice, "field 'layNotice'");
        target.tvQrCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvQrCodeTitle, "field 'tvQrCodeTitle'", TextView.class);
        target.tvOpenTip = Utils.findRequiredViewAsType(source, R.id.tvOpenTip, "field 'tvOpenTip'", TextView.class);
        target.lyChooseTicketType = Utils.findRequiredView(source, R.id.lyChooseTicketType, "field 'lyChooseTicketType'");
        target.ivSj = Utils.findRequiredViewAsType(source, R.id.ivSj, "field 'ivSj'", ImageView.class);
        target.tvQrCodeTip = Utils.findRequiredViewAsType(source, R.id.tvQrCodeTip, "field 'tvQrCodeTip'", TextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
        target.tvEnQrCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvEnQrCodeTitle, "field 'tvEnQrCodeTitle'", TextView.class);
        // The field name and the layout id differ here: the field is scrollTextView and the id is
        // scrollNoticeView. Renaming one does not rename the other.
        target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrollNoticeView, "field 'scrollTextView'", ScrollTextView.class);
        target.tickBanner = Utils.findRequiredViewAsType(source, R.id.tickBanner, "field 'tickBanner'", ConvenientBanner.class);
        target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.ivAdvert, "field 'ivAdvert'", ImageView.class);

        // vMore is stored without a cast, so it works as a plain View while still getting a
        // listener.
        view = Utils.findRequiredView(source, R.id.vMore, "field 'vMore' and method 'onClick'");
        target.vMore = view;
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNewCity, "field 'tvNewCity' and method 'onClick'");
        target.tvNewCity = Utils.castView(view, R.id.tvNewCity, "field 'tvNewCity'", TextView.class);
        newCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNoticeHandle, "field 'tvNoticeHandle' and method 'onClick'");
        target.tvNoticeHandle = Utils.castView(view, R.id.tvNoticeHandle, "field 'tvNoticeHandle'", TextView.class);
        noticeHandleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tvNoticeTitle, "field 'tvNoticeTitle'", TextView.class);
        target.tvNoticeTips = Utils.findRequiredViewAsType(source, R.id.tvNoticeTips, "field 'tvNoticeTips'", TextView.class);
        target.layTravelReord = Utils.findRequiredViewAsType(source, R.id.layTravelReord, "field 'layTravelReord'", LinearLayout.class);

        // This and the following lookups describe only the method. The fragment keeps no reference
        // to these views, and only the fields of this class do.
        view = Utils.findRequiredView(source, R.id.tvOpenRiding, "method 'onClick'");
        openRidingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvKnow, "method 'onClick'");
        knowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRideRecord, "method 'onClick'");
        rideRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUseHelp, "method 'onClick'");
        useHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMyWallet, "method 'onClick'");
        myWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layQrcode, "method 'onClick'");
        qrcodeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_qrcode, "method 'onClick'");
        selectQrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Subclasses that override this method must call it, or the fragment fields and listeners stay
     * bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        WenZhouTicketFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so the method cannot clear the same bindings twice.
        this.target = null;

        // Dropping these references lets the fragment outlive its view hierarchy without keeping
        // the old views alive.
        target.imgScanCode = null;
        target.layScan = null;
        target.layHelp = null;
        target.layNotice = null;
        target.tvQrCodeTitle = null;
        target.tvOpenTip = null;
        target.lyChooseTicketType = null;
        target.ivSj = null;
        target.tvQrCodeTip = null;
        target.contentLayout = null;
        target.tvEnQrCodeTitle = null;
        target.scrollTextView = null;
        target.tickBanner = null;
        target.ivAdvert = null;
        target.vMore = null;
        target.tvNewCity = null;
        target.tvNoticeHandle = null;
        target.tvNoticeTitle = null;
        target.tvNoticeTips = null;
        target.layTravelReord = null;

        // Each listener is an anonymous class that holds the fragment, so removing it breaks the
        // reference from the view back to the fragment. The call would throw if the constructor
        // had not finished setting this field.
        scanCodeView.setOnClickListener(null);
        scanCodeView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        newCityView.setOnClickListener(null);
        newCityView = null;
        noticeHandleView.setOnClickListener(null);
        noticeHandleView = null;
        openRidingView.setOnClickListener(null);
        openRidingView = null;
        knowView.setOnClickListener(null);
        knowView = null;
        rideRecordView.setOnClickListener(null);
        rideRecordView = null;
        useHelpView.setOnClickListener(null);
        useHelpView = null;
        myWalletView.setOnClickListener(null);
        myWalletView = null;
        qrcodeLayoutView.setOnClickListener(null);
        qrcodeLayoutView = null;
        selectQrcodeView.setOnClickListener(null);
        selectQrcodeView = null;
    }
}

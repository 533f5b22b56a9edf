/*
 * Wires a DaLianTicketFragment to its layout: the constructor looks up each view by id under the
 * given root, stores it in the matching fragment field and hooks eleven clickable views to the
 * fragment's one onClick(View). A missing id or a view of the wrong class makes the lookup throw,
 * so the layout must contain every id used here. Each clickable view is also kept in a private
 * field so that unbind can detach its listener. unbind reverses the wiring and may run only once
 * per instance; a second call throws.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.dalian;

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

public class DaLianTicketFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, and that null is what marks
     * the bindings as cleared.
     */
    private DaLianTicketFragment target;
    /**
     * The *ClickView fields exist only so unbind can remove listeners, including from views the
     * fragment keeps no field for.
     */
    private View imgScanCodeClickView;
    private View vMoreClickView;
    private View tvNewCityClickView;
    private View tvNoticeHandleClickView;
    private View tvOpenRidingClickView;
    private View tvKnowClickView;
    private View tvRideRecordClickView;
    private View tvUseHelpClickView;
    private View tvMyWalletClickView;
    private View layQrcodeClickView;
    private View llSelectQrcodeClickView;


    /**
     * The root view must be the inflated fragment layout, and this runs on the UI thread.
     */
    @UiThread
    public DaLianTicketFragment_ViewBinding(DaLianTicketFragment target, View view) {
        this.target = target;

        // The description string ends up in the exception message when the id is absent, naming
        // both the field and the method the view serves.
        View view1 =  Utils.findRequiredView(view, R.id.imgScanCode, "field 'imgScanCode' and method 'onClick'");
        // castView checks the found view against ImageView and throws instead of assigning a view
        // of another class.
        target.imgScanCode =  Utils.castView(view1 , R.id.imgScanCode, "field 'imgScanCode'", ImageView.class);
        imgScanCodeClickView = view1;
        // The debouncing listener ignores further clicks until its posted re-enable runs on the
        // main thread, so a fast double tap reaches onClick only once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to this same onClick, so the fragment must tell the
                // views apart by their id.
                target.onClick(v);
            }
        });

        // layScan, layHelp and layNotice are stored as plain View, so no type check is made for
        // them.
        target.layScan =  Utils.findRequiredView(view, R.id.layScan, "field 'layScan'");
        target.layHelp =  Utils.findRequiredView(view, R.id.layHelp, "field 'layHelp'");
        target.layNotice =  Utils.findRequiredView(view, R.id.layNotice, "field 'layNotice'");
        target.tvQrCodeTitle =  Utils.findRequiredViewAsType(view, R.id.tvQrCodeTitle, "field 'tvQrCodeTitle'", TextView.class);
        target.tvOpenTip =  Utils.findRequiredViewAsType(view, R.id.tvOpenTip, "field 'tvOpenTip'", TextView.class);
        target.lyChooseTicketType =  Utils.findRequiredView(view, R.id.lyChooseTicketType, "field 'lyChooseTicketType'");
        target.ivSj =  Utils.findRequiredViewAsType(view, R.id.ivSj, "field 'ivSj'", ImageView.class);
        target.tvQrCodeTip =  Utils.findRequiredViewAsType(view, R.id.tvQrCodeTip, "field 'tvQrCodeTip'", TextView.class);
        target.contentLayout =  Utils.findRequiredViewAsType(view, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
        target.tvEnQrCodeTitle =  Utils.findRequiredViewAsType(view, R.id.tvEnQrCodeTitle, "field 'tvEnQrCodeTitle'", TextView.class);
        target.layTravelReord =  Utils.findRequiredViewAsType(view, R.id.layTravelReord, "field 'layTravelReord'", LinearLayout.class);
        // The field name differs from the layout id: the view with id scrollNoticeView fills
        // scrollTextView.
        target.scrollTextView =  Utils.findRequiredViewAsType(view, R.id.scrollNoticeView, "field 'scrollTextView'", ScrollTextView.class);
        target.tickBanner =  Utils.findRequiredViewAsType(view, R.id.tickBanner, "field 'tickBanner'", ConvenientBanner.class);
        target.ivAdvert =  Utils.findRequiredViewAsType(view, R.id.ivAdvert, "field 'ivAdvert'", ImageView.class);

        View view2 =  Utils.findRequiredView(view, R.id.vMore, "field 'vMore' and method 'onClick'");
        // vMore is stored as a plain View and, unlike the other clickable fields, is not cast.
        target.vMore =  view2;
        vMoreClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view3 =  Utils.findRequiredView(view, R.id.tvNewCity, "field 'tvNewCity' and method 'onClick'");
        target.tvNewCity =  Utils.castView(view3, R.id.tvNewCity, "field 'tvNewCity'", TextView.class);
        tvNewCityClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // From here on the views only get a listener; the message names just the method because
        // the fragment has no field for them.
        View view4 =  Utils.findRequiredView(view, R.id.tvNoticeHandle, "method 'onClick'");
        tvNoticeHandleClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view5 =  Utils.findRequiredView(view, R.id.tvOpenRiding, "method 'onClick'");
        tvOpenRidingClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view6 =  Utils.findRequiredView(view, R.id.tvKnow, "method 'onClick'");
        tvKnowClickView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view7 =  Utils.findRequiredView(view, R.id.tvRideRecord, "method 'onClick'");
        tvRideRecordClickView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view8 =  Utils.findRequiredView(view, R.id.tvUseHelp, "method 'onClick'");
        tvUseHelpClickView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view9 =  Utils.findRequiredView(view, R.id.tvMyWallet, "method 'onClick'");
        tvMyWalletClickView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view10 =  Utils.findRequiredView(view, R.id.layQrcode, "method 'onClick'");
        layQrcodeClickView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // This id uses the underscore form, unlike the other ids in this layout.
        View view11 =  Utils.findRequiredView(view, R.id.ll_select_qrcode, "method 'onClick'");
        llSelectQrcodeClickView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reading target and then nulling it at the start makes a repeated call fail fast instead of
     * touching cleared fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        DaLianTicketFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the fragment holds no references to views once its view
        // hierarchy is gone.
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
        target.layTravelReord = null;
        target.scrollTextView = null;
        target.tickBanner = null;
        target.ivAdvert = null;
        target.vMore = null;
        target.tvNewCity = null;

        // Each anonymous listener captures the target, so removing it stops the views from keeping
        // the fragment reachable.
        imgScanCodeClickView.setOnClickListener(null);
        imgScanCodeClickView = null;
        vMoreClickView.setOnClickListener(null);
        vMoreClickView = null;
        tvNewCityClickView.setOnClickListener(null);
        tvNewCityClickView = null;
        tvNoticeHandleClickView.setOnClickListener(null);
        tvNoticeHandleClickView = null;
        tvOpenRidingClickView.setOnClickListener(null);
        tvOpenRidingClickView = null;
        tvKnowClickView.setOnClickListener(null);
        tvKnowClickView = null;
        tvRideRecordClickView.setOnClickListener(null);
        tvRideRecordClickView = null;
        tvUseHelpClickView.setOnClickListener(null);
        tvUseHelpClickView = null;
        tvMyWalletClickView.setOnClickListener(null);
        tvMyWalletClickView = null;
        layQrcodeClickView.setOnClickListener(null);
        layQrcodeClickView = null;
        llSelectQrcodeClickView.setOnClickListener(null);
        llSelectQrcodeClickView = null;
    }
}

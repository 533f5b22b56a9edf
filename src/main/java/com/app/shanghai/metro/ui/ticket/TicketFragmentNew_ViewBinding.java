/*
 * Connects a TicketFragmentNew instance to the views of an already inflated layout, then releases
 * them again. The constructor looks up each view by resource id inside the given source view. It
 * stores the view in the fragment's fields, cast to the declared widget type where needed, and
 * attaches a debouncing click listener to nineteen of them, each forwarding to the fragment's
 * single onClick method. The binding keeps its own reference to every clickable view, so unbind
 * can later detach those listeners and clear both the fragment's fields and its own.
 */
package com.app.shanghai.metro.ui.ticket;

import android.view.View;
import android.widget.FrameLayout;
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
import com.app.shanghai.library.widget.tablayout.SlidingTabLayout;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.widget.WrapContentHeightViewPager;
import com.bigkoo.convenientbanner.ConvenientBanner;

public class TicketFragmentNew_ViewBinding implements Unbinder {
	/**
	 * Fragment being filled in. It is set by the constructor and cleared by unbind, which uses
	 * null here as the sign that the bindings are already gone.
	 */
	private TicketFragmentNew target;

	/**
	 * Each View field below holds one view that received a click listener. It is kept only so
	 * unbind can call setOnClickListener(null) on it; views bound without a listener get no field
	 * here.
	 */
	private View view7f09051d;

	private View view7f090a1a;

	private View view7f090520;

	private View view7f090bc1;

	private View view7f09090f;

	private View view7f090756;

	private View view7f090a0a;

	private View view7f090a82;

	private View view7f09028e;

	private View view7f09092a;

	private View view7f090905;

	private View view7f090a6d;

	private View view7f090a03;

	private View view7f090afc;

	private View view7f090a26;

	private View view7f0909b6;

	private View view7f090529;

	private View view7f0905b5;

	private View view7f09027d;

	/**
	 * Must run on the main thread because it reads and modifies views. Every lookup is required:
	 * if source has no view with a given id, Utils throws and the rest of the constructor does not
	 * run, so the fragment keeps only the fields assigned before that point. The description
	 * strings only name the field or method in that error.
	 */
	@UiThread
	public TicketFragmentNew_ViewBinding(final TicketFragmentNew target, View source) {
		this.target = target;

		// Scratch variable reused for each view that needs both a field and a listener.
		View view;
		// layNotice is stored as a plain View and also gets a listener, so the same reference goes
		// into the fragment field and into view7f09051d.
		view = Utils.findRequiredView(source, R.id.layNotice, "field 'layNotice' and method 'onClick'");
		target.layNotice = view;
		view7f09051d = view;
		// Each listener is an anonymous DebouncingOnClickListener that captures target. It drops a
		// repeat click that arrives before it re-enables itself, so a fast double tap reaches
		// onClick once. Because the listener holds target, it keeps the fragment reachable until
		// unbind removes it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Every clickable view calls the same onClick with the clicked view, so the
				// fragment can only tell the sources apart through v itself.
				target.onClick(v);
			}
		});
		// Views with no click handler are looked up and cast in one step with
		// findRequiredViewAsType, which fails if the view exists but is not the named class.
		target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tvNoticeTitle, "field 'tvNoticeTitle'", TextView.class);
		target.tvNoticeTips = Utils.findRequiredViewAsType(source, R.id.tvNoticeTips, "field 'tvNoticeTips'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tvNoticeHandle, "field 'tvNoticeHandle' and method 'onClick'");
		// For views that have both a typed field and a listener, the untyped view is found first
		// and then cast with castView. The untyped reference is the one the binding keeps for
		// later listener removal.
		target.tvNoticeHandle = Utils.castView(view, R.id.tvNoticeHandle, "field 'tvNoticeHandle'", TextView.class);
		view7f090a1a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.layOpen, "field 'layOpen' and method 'onClick'");
		target.layOpen = view;
		view7f090520 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// layHelp, layScan and the other fields assigned with plain findRequiredView are stored as
		// View, so no type check is made for them.
		target.layHelp = Utils.findRequiredView(source, R.id.layHelp, "field 'layHelp'");
		target.layScan = Utils.findRequiredView(source, R.id.layScan, "field 'layScan'");
		target.tvQrCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvQrCodeTitle, "field 'tvQrCodeTitle'", TextView.class);
		target.ivSj = Utils.findRequiredViewAsType(source, R.id.ivSj, "field 'ivSj'", ImageView.class);
		target.tvOpenTip = Utils.findRequiredViewAsType(source, R.id.tvOpenTip, "field 'tvOpenTip'", TextView.class);
		view = Utils.findRequiredView(source, R.id.vMore, "field 'vMore' and method 'onClick'");
		target.vMore = view;
		view7f090bc1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvCardEnter, "field 'tvCardEnter' and method 'onClick'");
		target.tvCardEnter = Utils.castView(view, R.id.tvCardEnter, "field 'tvCardEnter'", TextView.class);
		view7f09090f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The field name and the layout id differ here: scrollTextView is filled from the view
		// with id scrollNoticeView.
		target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrollNoticeView, "field 'scrollTextView'", ScrollTextView.class);
		target.layBoom = Utils.findRequiredView(source, R.id.layBoom, "field 'layBoom'");
		target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
		target.flScanCode = Utils.findRequiredViewAsType(source, R.id.flScanCode, "field 'flScanCode'", FrameLayout.class);
		target.tickBanner = Utils.findRequiredViewAsType(source, R.id.tickBanner, "field 'tickBanner'", ConvenientBanner.class);
		target.lyChooseTicketType = Utils.findRequiredView(source, R.id.lyChooseTicketType, "field 'lyChooseTicketType'");
		target.ivStationOpen = Utils.findRequiredViewAsType(source, R.id.ivStationOpen, "field 'ivStationOpen'", ImageView.class);
		target.ivLimit = Utils.findRequiredViewAsType(source, R.id.ivLimit, "field 'ivLimit'", ImageView.class);
		target.ivAlarm = Utils.findRequiredViewAsType(source, R.id.ivAlarm, "field 'ivAlarm'", ImageView.class);
		target.tvStName = Utils.findRequiredViewAsType(source, R.id.tvStName, "field 'tvStName'", TextView.class);
		target.layAllLines = Utils.findRequiredViewAsType(source, R.id.layAllLines, "field 'layAllLines'", LinearLayout.class);
		// rlNear is typed as RelativeLayout. If the layout declares another class for that id,
		// castView throws before the listener is attached.
		view = Utils.findRequiredView(source, R.id.rlNear, "field 'rlNear' and method 'onClick'");
		target.rlNear = Utils.castView(view, R.id.rlNear, "field 'rlNear'", RelativeLayout.class);
		view7f090756 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.ivShadow = Utils.findRequiredView(source, R.id.ivShadow, "field 'ivShadow'");
		view = Utils.findRequiredView(source, R.id.tvNewCity, "field 'tvNewCity' and method 'onClick'");
		target.tvNewCity = Utils.castView(view, R.id.tvNewCity, "field 'tvNewCity'", TextView.class);
		view7f090a0a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tvAuth, "field 'tvAuth'", TextView.class);
		target.menuLayout = Utils.findRequiredView(source, R.id.menuLayout, "field 'menuLayout'");
		target.ivScanBgc = Utils.findRequiredViewAsType(source, R.id.ivScanBgc, "field 'ivScanBgc'", ImageView.class);
		target.ivTickBgc = Utils.findRequiredViewAsType(source, R.id.ivTickBgc, "field 'ivTickBgc'", ImageView.class);
		target.iv_authentication = Utils.findRequiredViewAsType(source, R.id.iv_authentication, "field 'iv_authentication'", ImageView.class);
		target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
		target.iv_citypass = Utils.findRequiredViewAsType(source, R.id.iv_citypass, "field 'iv_citypass'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.tvSelectCardList, "field 'tvSelectCardList' and method 'onClick'");
		target.tvSelectCardList = Utils.castView(view, R.id.tvSelectCardList, "field 'tvSelectCardList'", TextView.class);
		view7f090a82 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.slidingTab = Utils.findRequiredViewAsType(source, R.id.slidingTab, "field 'slidingTab'", SlidingTabLayout.class);
		// The view must be a WrapContentHeightViewPager, not just any ViewPager, or this lookup
		// throws.
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", WrapContentHeightViewPager.class);
		target.ivPayLogo = Utils.findRequiredViewAsType(source, R.id.ivPayLogo, "field 'ivPayLogo'", ImageView.class);
		target.tvPaySecondTitle = Utils.findRequiredViewAsType(source, R.id.tvPaySecondTitle, "field 'tvPaySecondTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.flSwitch, "field 'flSwitch' and method 'onClick'");
		target.flSwitch = Utils.castView(view, R.id.flSwitch, "field 'flSwitch'", FrameLayout.class);
		view7f09028e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.ivTipsLogo = Utils.findRequiredViewAsType(source, R.id.ivTipsLogo, "field 'ivTipsLogo'", ImageView.class);
		target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.tvChoseSkin, "field 'tvChoseSkin' and method 'onClick'");
		target.tvChoseSkin = Utils.castView(view, R.id.tvChoseSkin, "field 'tvChoseSkin'", TextView.class);
		view7f09092a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvBuyTick, "field 'tvBuyTick' and method 'onClick'");
		target.tvBuyTick = Utils.castView(view, R.id.tvBuyTick, "field 'tvBuyTick'", TextView.class);
		view7f090905 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvRideRecord, "field 'tvRideRecord' and method 'onClick'");
		target.tvRideRecord = Utils.castView(view, R.id.tvRideRecord, "field 'tvRideRecord'", TextView.class);
		view7f090a6d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvMyWallet, "field 'tvMyWallet' and method 'onClick'");
		target.tvMyWallet = Utils.castView(view, R.id.tvMyWallet, "field 'tvMyWallet'", TextView.class);
		view7f090a03 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvUseHelp, "field 'tvUseHelp' and method 'onClick'");
		target.tvUseHelp = Utils.castView(view, R.id.tvUseHelp, "field 'tvUseHelp'", TextView.class);
		view7f090afc = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.tvOneDayTips = Utils.findRequiredViewAsType(source, R.id.tvOneDayTips, "field 'tvOneDayTips'", TextView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
		target.ivDefaultPayLogo = Utils.findRequiredViewAsType(source, R.id.ivDefaultPayLogo, "field 'ivDefaultPayLogo'", ImageView.class);
		target.layChangePayType = Utils.findRequiredViewAsType(source, R.id.layChangePayType, "field 'layChangePayType'", LinearLayout.class);
		// From here on, views are bound for clicks only. The fragment gets no field for
		// tvOpenRiding, tvKnow, layQrcode, ll_select_qrcode or flChangePayType, so the binding's
		// own View fields are the only references kept to them.
		view = Utils.findRequiredView(source, R.id.tvOpenRiding, "method 'onClick'");
		view7f090a26 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvKnow, "method 'onClick'");
		view7f0909b6 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.layQrcode, "method 'onClick'");
		view7f090529 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_select_qrcode, "method 'onClick'");
		view7f0905b5 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.flChangePayType, "method 'onClick'");
		view7f09027d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	/**
	 * Detaches the fragment and may be called once. A second call finds target null and throws
	 * IllegalStateException rather than failing later on a null view field. Because of CallSuper,
	 * an override must call this implementation.
	 */
	@Override
	@CallSuper
	public void unbind() {
		TicketFragmentNew target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before anything else. Even if a later step fails, the binding is
		// already marked as released, and a repeat call throws.
		this.target = null;

		// Nulling the fragment's view fields lets the view hierarchy be collected while the
		// fragment object lives on. Fragment code that reads these fields after unbind will see
		// null.
		target.layNotice = null;
		target.tvNoticeTitle = null;
		target.tvNoticeTips = null;
		target.tvNoticeHandle = null;
		target.layOpen = null;
		target.layHelp = null;
		target.layScan = null;
		target.tvQrCodeTitle = null;
		target.ivSj = null;
		target.tvOpenTip = null;
		target.vMore = null;
		target.tvCardEnter = null;
		target.scrollTextView = null;
		target.layBoom = null;
		target.contentLayout = null;
		target.flScanCode = null;
		target.tickBanner = null;
		target.lyChooseTicketType = null;
		target.ivStationOpen = null;
		target.ivLimit = null;
		target.ivAlarm = null;
		target.tvStName = null;
		target.layAllLines = null;
		target.rlNear = null;
		target.ivShadow = null;
		target.tvNewCity = null;
		target.tvAuth = null;
		target.menuLayout = null;
		target.ivScanBgc = null;
		target.ivTickBgc = null;
		target.iv_authentication = null;
		target.iv_vip = null;
		target.iv_citypass = null;
		target.tvSelectCardList = null;
		target.slidingTab = null;
		target.viewPager = null;
		target.ivPayLogo = null;
		target.tvPaySecondTitle = null;
		target.flSwitch = null;
		target.ivTipsLogo = null;
		target.ivRight = null;
		target.tvChoseSkin = null;
		target.tvBuyTick = null;
		target.tvRideRecord = null;
		target.tvMyWallet = null;
		target.tvUseHelp = null;
		target.tvOneDayTips = null;
		target.tvName = null;
		target.ivDefaultPayLogo = null;
		target.layChangePayType = null;

		// Each listener is removed before its reference is dropped. Every listener captures the
		// fragment, so leaving one attached would keep the fragment reachable from that view.
		view7f09051d.setOnClickListener(null);
		view7f09051d = null;
		view7f090a1a.setOnClickListener(null);
		view7f090a1a = null;
		view7f090520.setOnClickListener(null);
		view7f090520 = null;
		view7f090bc1.setOnClickListener(null);
		view7f090bc1 = null;
		view7f09090f.setOnClickListener(null);
		view7f09090f = null;
		view7f090756.setOnClickListener(null);
		view7f090756 = null;
		view7f090a0a.setOnClickListener(null);
		view7f090a0a = null;
		view7f090a82.setOnClickListener(null);
		view7f090a82 = null;
		view7f09028e.setOnClickListener(null);
		view7f09028e = null;
		view7f09092a.setOnClickListener(null);
		view7f09092a = null;
		view7f090905.setOnClickListener(null);
		view7f090905 = null;
		view7f090a6d.setOnClickListener(null);
		view7f090a6d = null;
		view7f090a03.setOnClickListener(null);
		view7f090a03 = null;
		view7f090afc.setOnClickListener(null);
		view7f090afc = null;
		// The five click-only views are released the same way. This is the only place their
		// listeners are removed, since the fragment holds no reference to them.
		view7f090a26.setOnClickListener(null);
		view7f090a26 = null;
		view7f0909b6.setOnClickListener(null);
		view7f0909b6 = null;
		view7f090529.setOnClickListener(null);
		view7f090529 = null;
		view7f0905b5.setOnClickListener(null);
		view7f0905b5 = null;
		view7f09027d.setOnClickListener(null);
		view7f09027d = null;
	}
}

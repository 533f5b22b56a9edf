/*
 * Static navigation helper that turns a request for a screen, service or outside app into an
 * Intent and starts it from the caller's Context. Most screen methods go through a small set of
 * private overlay and overlayResult builders, which attach at most one payload (Serializable,
 * Parcelable, Bundle, String, boolean, int or list) under the single shared key
 * PARCELABLE_EXTRA_KEY. The public get* readers pull that payload back out in the opened activity,
 * so sender and reader must agree on its type. The overlayResult variants need an Activity context
 * and tag the launch with requestCode or requestCode1 for onActivityResult. Push messages and
 * shortcut ids are routed by string matching in getMsgIntent and startShortcutEntranceAct, several
 * routes gated on the login state from AppUserInfoUitl. The only mutable state is
 * openRidingLocked, which debounces the ruleId form of startOpenRidingAct for one second.
 */
package com.app.shanghai.metro;

import app.metro.tracking.util.LogStrings;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.amap.api.maps.model.LatLng;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.bean.HtmlBean;
import com.app.shanghai.metro.bean.PushMsgBean;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.output.Amounts;
import com.app.shanghai.metro.output.ApologyLetter;
import com.app.shanghai.metro.output.BaseInfo;
import com.app.shanghai.metro.output.FamilyNotifyModel;
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationSimpleRsp;
import com.app.shanghai.metro.output.SuggestionKindModel;
import com.app.shanghai.metro.output.SuggestionListModel;
import com.app.shanghai.metro.output.lineCollect;
import com.app.shanghai.metro.service.SmartKeFuService;
import com.app.shanghai.metro.service.StationRemindService;
import com.app.shanghai.metro.service.TrainRemindService;
import com.app.shanghai.metro.service.UploadTravelService;
import com.app.shanghai.metro.ui.aboutinfo.AboutInfoAct;
import com.app.shanghai.metro.ui.activities.H5ActivitiesActivity;
import com.app.shanghai.metro.ui.activities.H5SureActivity;
import com.app.shanghai.metro.ui.activities.H5SureNewActivity;
import com.app.shanghai.metro.ui.apologyletter.ApologyLetterActivity;
import com.app.shanghai.metro.ui.apologyletter.ApologyLetterListActivity;
import com.app.shanghai.metro.ui.apologyletter.detail.ApologyLetterDetailActivity;
import com.app.shanghai.metro.ui.apologyletter.detail.SendToEmailActivity;
import com.app.shanghai.metro.ui.apologyletter.emailsub.EmailSubscriptionActivity;
import com.app.shanghai.metro.ui.arrivalreminding.ArrivalRemindingActivity;
import com.app.shanghai.metro.ui.arrivalreminding.SelectDownStationActivity;
import com.app.shanghai.metro.ui.arrivalreminding.instation.InStationNavigationActivity;
import com.app.shanghai.metro.ui.arrivalreminding.traindetails.TrainDdetailsActivity;
import com.app.shanghai.metro.ui.arrivalreminding.traindetails.TrainDetailAllStationActivity;
import com.app.shanghai.metro.ui.arrivalreminding.traindetails.TrainDetailNewActivity;
import com.app.shanghai.metro.ui.bomXiaMen.BomInXiaMenActivity;
import com.app.shanghai.metro.ui.bomXiaMen.BomOutXiaMenActivity;
import com.app.shanghai.metro.ui.bomXiaMen.BomXiaMenActivity;
import com.app.shanghai.metro.ui.bustime.BusTimeActivity;
import com.app.shanghai.metro.ui.choicestation.ChoiceStationActivity;
import com.app.shanghai.metro.ui.enterpassage.EnterPassageInfoAct;
import com.app.shanghai.metro.ui.goout.BlueOutImageActivity;
import com.app.shanghai.metro.ui.goout.history.HistoryTripActivity;
import com.app.shanghai.metro.ui.goout.notify.TripRemindActivity;
import com.app.shanghai.metro.ui.goout.notifydetail.TripRemindDetailActivity;
import com.app.shanghai.metro.ui.h5page.HtmlAct;
import com.app.shanghai.metro.ui.indoor.InDoorActivity;
import com.app.shanghai.metro.ui.infolist.InfoListAct;
import com.app.shanghai.metro.ui.lead.LeadActivity;
import com.app.shanghai.metro.ui.line.LineListActivity;
import com.app.shanghai.metro.ui.linedetails.LineDetailsActivity;
import com.app.shanghai.metro.ui.lostfound.main.LostFindMainActivity;
import com.app.shanghai.metro.ui.main.GuideActivity;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.messagetotal.MessageTotalActivity;
import com.app.shanghai.metro.ui.messagetotal.messagelist.MessageListActivity;
import com.app.shanghai.metro.ui.mine.account.AccountManagementNewActivity;
import com.app.shanghai.metro.ui.mine.account.tieup.IdentityCardActivity;
import com.app.shanghai.metro.ui.mine.account.tieup.TieUpNewPhoneActivity;
import com.app.shanghai.metro.ui.mine.account.tieup.TieUpPhoneNumActivity;
import com.app.shanghai.metro.ui.mine.account.tieup.TieUpSuccessActivity;
import com.app.shanghai.metro.ui.mine.account.unsubscribe.UnSubscribeActivity;
import com.app.shanghai.metro.ui.mine.account.unsubscribe.UnSubscribeEnsureActivity;
import com.app.shanghai.metro.ui.mine.account.unsubscribe.UnSubscribeReasonActivity;
import com.app.shanghai.metro.ui.mine.account.unsubscribe.UnSubscribeSuccessActivity;
import com.app.shanghai.metro.ui.mine.achievement.MyAchievenemtActivity;
import com.app.shanghai.metro.ui.mine.achievement.MyAchievenemtDetailActivity;
import com.app.shanghai.metro.ui.mine.collect.CollectionActivity;
import com.app.shanghai.metro.ui.mine.collect.CollectionLineDetailActivity;
import com.app.shanghai.metro.ui.mine.intelligentbuilding.IntelligentBuildingActivity;
import com.app.shanghai.metro.ui.mine.language.LanguageActivity;
import com.app.shanghai.metro.ui.mine.member.MemberActivity;
import com.app.shanghai.metro.ui.mine.modify.ModifyPwdActivity;
import com.app.shanghai.metro.ui.mine.page.InterfaceDisplayActivity;
import com.app.shanghai.metro.ui.mine.push.PushSettingActivity;
import com.app.shanghai.metro.ui.mine.setting.CommenActivity;
import com.app.shanghai.metro.ui.mine.setting.ServiceTipsActivity;
import com.app.shanghai.metro.ui.mine.setting.SettingActivity;
import com.app.shanghai.metro.ui.mine.setting.SettingPayActivity;
import com.app.shanghai.metro.ui.mine.userinfo.UserInfoActivity;
import com.app.shanghai.metro.ui.mine.wallet.MyWalletAct;
import com.app.shanghai.metro.ui.mine.wallet.PaySuccessAct;
import com.app.shanghai.metro.ui.mine.wallet.balance.BalanceActivity;
import com.app.shanghai.metro.ui.mine.wallet.cashpledgedetail.CashPledgeDetailAct;
import com.app.shanghai.metro.ui.mine.wallet.cashpledgepay.CashPledgePayAct;
import com.app.shanghai.metro.ui.mine.wallet.chargeback.ChargeBackAct;
import com.app.shanghai.metro.ui.mine.wallet.debitmode.DebitModeActivity;
import com.app.shanghai.metro.ui.mine.wallet.detail.MyWalletDetailAct;
import com.app.shanghai.metro.ui.mine.wallet.detail.beijing.BeiJingDanBianActivity;
import com.app.shanghai.metro.ui.mine.wallet.detail.beijing.detail.ToBeMatchedActivity;
import com.app.shanghai.metro.ui.mine.wallet.detail.beijing.route.RouteDetailActivity;
import com.app.shanghai.metro.ui.mine.wallet.detail.billdetail.BillDetailAct;
import com.app.shanghai.metro.ui.mine.wallet.detail.guangzhou.GuangZhouDanBianActivity;
import com.app.shanghai.metro.ui.mine.wallet.detail.tianjin.TianJinBillDetailActivity;
import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.ElectronicInvoiceActivity;
import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.apply.ApplyElectronicInvoiceActivity;
import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.applyday.ApplyElectronicInvoiceDayActivity;
import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.detail.ElectronicInvoiceDetailActivity;
import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.email.ElectronicInvoiceEmailActivity;
import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.history.ElectronicInvoiceHistoryActivity;
import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.preview.PreViewActivity;
import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.status.ApplyElectronicInvoiceStatusActivity;
import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.storeday.StrokeElectronicInvoiceDayActivity;
import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.stroke.StrokeElectronicInvoiceActivity;
import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.travel.ElectronicInvoiceTravelActivity;
import com.app.shanghai.metro.ui.mine.wallet.othercity.MyWalletOtherCityAct;
import com.app.shanghai.metro.ui.mine.wallet.recharge.BalanceRechargeAct;
import com.app.shanghai.metro.ui.mine.wallet.ticketcard.CardPackageActivity;
import com.app.shanghai.metro.ui.mine.wallet.ticketcard.CardPackageNewActivity;
import com.app.shanghai.metro.ui.mine.wallet.ticketcard.buy.DayTicketBuyActivity;
import com.app.shanghai.metro.ui.mine.wallet.ticketcard.buydetail.DayTicketDetailActivity;
import com.app.shanghai.metro.ui.mine.wallet.ticketcard.detail.OneDayTicketsDetailActivity;
import com.app.shanghai.metro.ui.mine.wallet.ticketcard.list.CardPackageListActivity;
import com.app.shanghai.metro.ui.mine.wallet.ticketcard.periodicinvoice.PeriodicInvoiceListActivity;
import com.app.shanghai.metro.ui.mine.wallet.ticketcard.periodicinvoice.detail.ApplicationForInvoicingDetailActivity;
import com.app.shanghai.metro.ui.mine.wallet.ticketcard.periodicinvoice.detail.ApplicationInvoicingDetailActivity;
import com.app.shanghai.metro.ui.nearline.NearLineActivity;
import com.app.shanghai.metro.ui.ningbo.NingBoActivity;
import com.app.shanghai.metro.ui.payset.PaySetActivity;
import com.app.shanghai.metro.ui.payset.other.PaySetOpenListActivity;
import com.app.shanghai.metro.ui.payset.other.PaySetOtherCityActivity;
import com.app.shanghai.metro.ui.payset.other.chongqing.ChargeBackChongQingAct;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteAct;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteDetailAct;
import com.app.shanghai.metro.ui.recommendroute.SearchRouteUtil;
import com.app.shanghai.metro.ui.recommendroute.TripActivity;
import com.app.shanghai.metro.ui.refund.ReFundActivity;
import com.app.shanghai.metro.ui.refund.detail.ReFundDetailActivity;
import com.app.shanghai.metro.ui.ridingrecord.RidingRecordActivity;
import com.app.shanghai.metro.ui.rightsandinterests.MyLotteriesDetailsActivity;
import com.app.shanghai.metro.ui.rightsandinterests.MyLotteriesDetailsHelpActivity;
import com.app.shanghai.metro.ui.rightsandinterests.MyRightsInterestsActivity;
import com.app.shanghai.metro.ui.rightsandinterests.MyRightsInterestsNoConpusActivity;
import com.app.shanghai.metro.ui.rightsandinterests.MyRightsInterestsTotalActivity;
import com.app.shanghai.metro.ui.rundetails.RunningDetailsActivity;
import com.app.shanghai.metro.ui.running.RunInfoActivity;
import com.app.shanghai.metro.ui.runtimelist.LineListRunActivity;
import com.app.shanghai.metro.ui.search.SearchStationActivity;
import com.app.shanghai.metro.ui.search.SearchVoiceActivity;
import com.app.shanghai.metro.ui.search.SearchVoicePoiListActivity;
import com.app.shanghai.metro.ui.brarovex.BraroVexActivity;
import com.app.shanghai.metro.ui.brarovex.BraroVexTotalActivity;
import com.app.shanghai.metro.ui.stationdetails.StationDetailsActivity;
import com.app.shanghai.metro.ui.stationfacility.StationFacilityActivity;
import com.app.shanghai.metro.ui.stationleveldiagram.StationLevelDiagramAct;
import com.app.shanghai.metro.ui.stationmask.StationMaskActivity;
import com.app.shanghai.metro.ui.suggestions.SuggestListAct;
import com.app.shanghai.metro.ui.suggestions.SuggestionDetailAct;
import com.app.shanghai.metro.ui.suggestions.SuggestionEditorAct;
import com.app.shanghai.metro.ui.suggestions.SuggestionImagePreviewAct;
import com.app.shanghai.metro.ui.suggestions.SuggestionTypeAct;
import com.app.shanghai.metro.ui.suggestions.SuggestionTypeSecondAct;
import com.app.shanghai.metro.ui.ticket.hometicket.HomeTicketActivity;
import com.app.shanghai.metro.ui.ticket.hometicket.HomeTicketSureActivity;
import com.app.shanghai.metro.ui.ticket.hometicket.HomeTicketSwitchActivity;
import com.app.shanghai.metro.ui.ticket.insuccess.InSuccessActivity;
import com.app.shanghai.metro.ui.ticket.open.OpenRidingActivity;
import com.app.shanghai.metro.ui.ticket.open.OpenSureActivity;
import com.app.shanghai.metro.ui.ticket.open.OpenThirdSureActivity;
import com.app.shanghai.metro.ui.ticket.open.ThridOpenRidingActivity;
import com.app.shanghai.metro.ui.ticket.outsuccess.OutSuccessActivity;
import com.app.shanghai.metro.ui.ticket.skin.MySkinsActivity;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityCommonOpenActivity;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityCommonOpenSureActivity;
import com.app.shanghai.metro.ui.ticket.thirdcity.citytotal.CityTotalActivity;
import com.app.shanghai.metro.ui.toilet.ToiletInfoActivity;
import com.app.shanghai.metro.ui.user.alipay.AliPayLoginActivity;
import com.app.shanghai.metro.ui.user.bind.BindPhoneActivity;
import com.app.shanghai.metro.ui.user.country.ChooseCountryActivity;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;
import com.app.shanghai.metro.ui.user.password.ForgotPwdActivity;
import com.app.shanghai.metro.ui.user.register.UserRegisterActivity;
import com.app.shanghai.metro.ui.user.verification.VerificationLoginActivity;
import com.app.shanghai.metro.ui.user.verificationsecond.ConfimCerIdActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.wxapi.WXEntryActivity;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPGetMatchedRecordResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPGetMatchingRecordResBean;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The class holds no instance state; every member is static, so callers use it as
 * NavigateManager.startXxx(context, ...) without creating an object.
 */
public class NavigateManager {

    /**
     * Request code that startActivityForResult attaches, so every overlayResult launch reports
     * back to the caller's onActivityResult with 1000, and the caller tells those results apart
     * from others by this value.
     */
    public static final int requestCode = 1000;
    /**
     * Second request code, used only by startActivityForResult1 and therefore only by
     * overlayResult1 (reached from startH5PageActResult), so the caller can tell that H5 page's
     * result (10001) from the ones tagged 1000.
     */
    public static final int requestCode1 = 10001;
    /**
     * The one key under which every payload built here is stored, whatever its type. An intent
     * therefore carries at most one payload under it, and the opened screen must read it with the
     * getter matching the type that was put, for example getBundleExtra for a Bundle.
     */
    public static final String PARCELABLE_EXTRA_KEY = "PARCELABLE";

    /**
     * Delegates straight to Context.startActivity. None of the overlay helpers set
     * FLAG_ACTIVITY_NEW_TASK, and Android demands that flag when starting an activity from a
     * Context that is not an Activity, so callers of those helpers are expected to pass an
     * Activity.
     */
    private static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * Only the four-argument overlay, the String overlay and two routes in getMsgIntent call this;
     * setFlags replaces the intent's whole flag set rather than adding to it.
     */
    private static void setFlags(Intent intent, int flags) {
        // A negative int has its sign bit set, so such values are skipped and the intent keeps its
        // current flags; for example -1 leaves the flags untouched, while FLAG_ACTIVITY_SINGLE_TOP
        // passes.
        if (!(flags >= 0))
            return;

        intent.setFlags(flags);
    }

    /**
     * A null payload adds nothing, so the opened screen sees no extra and getSerializableExtra
     * returns null there rather than a stored null.
     */
    private static void putSerializableExtra(Intent intent, Serializable serializableExtra) {
        if (serializableExtra == null)
            return;

        // Stored under the shared key; a second put on the same intent would replace the first
        // payload.
        intent.putExtra(PARCELABLE_EXTRA_KEY, serializableExtra);
    }

    /**
     * Same null rule as the Serializable variant: a null Parcelable leaves the intent without the
     * extra.
     */
    private static void putParcelableExtra(Intent intent, Parcelable parcelableExtra) {
        if (parcelableExtra == null)
            return;

        intent.putExtra(PARCELABLE_EXTRA_KEY, parcelableExtra);
    }

    /**
     * A null list adds nothing; an empty list is still stored, so the reader can tell "no list"
     * from "empty list".
     */
    private static void putParcelableArrayListExtra(Intent intent, ArrayList<? extends Parcelable> parcelableArrayList) {
        if (parcelableArrayList == null)
            return;

        intent.putParcelableArrayListExtra(PARCELABLE_EXTRA_KEY, parcelableArrayList);
    }

    /**
     * A null Bundle is skipped, so getBundleExtra returns null in the target rather than an empty
     * Bundle.
     */
    private static void putBundleExtra(Intent intent, Bundle bundle) {
        if (bundle == null)
            return;

        intent.putExtra(PARCELABLE_EXTRA_KEY, bundle);
    }

    /**
     * A primitive cannot be null, so the boolean is always stored; getBooleanExtra reads it back
     * and falls back to false only when the key is absent.
     */
    private static void putBooleanExtra(Intent intent, boolean b) {
        intent.putExtra(PARCELABLE_EXTRA_KEY, b);
    }

    /**
     * Starts a Service on both old and new platforms; on API 26 and above it must go through
     * startForegroundService.
     */
    private static void startService(Context context, Intent intent) {
        // From Android 8.0 (API 26) a service started this way must call startForeground soon
        // after it starts, or the system stops it; below 8.0 the plain call is used.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //设备是否是android 8.0 或以上.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Plain launch with no extra and no flags; the target gets only its component.
     */
    private static void overlay(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        startActivity(context, intent);
    }

    /**
     * Reached when the argument's static type is Serializable (or a Serializable class that is not
     * a String); a null payload opens the page with no extra.
     */
    private static void overlay(Context context, Class<? extends Activity> cls, Serializable serializableExtra) {
        Intent intent = new Intent(context, cls);
        putSerializableExtra(intent, serializableExtra);
        startActivity(context, intent);
    }

    /**
     * Chosen when the argument's static type is Parcelable; the target reads it with
     * getParcelableExtra.
     */
    private static void overlay(Context context, Class<? extends Activity> cls, Parcelable parcelableExtra) {
        Intent intent = new Intent(context, cls);
        putParcelableExtra(intent, parcelableExtra);
        startActivity(context, intent);
    }

    /**
     * Flags are applied before the payload; a negative flags value is skipped by setFlags, so the
     * intent then carries only the payload.
     */
    private static void overlay(Activity activity, Class<? extends Activity> cls, int flags, Serializable serializableExtra) {
        Intent intent = new Intent(activity, cls);
        setFlags(intent, flags);
        putSerializableExtra(intent, serializableExtra);
        startActivity(activity, intent);
    }

    /**
     * A String argument resolves here rather than to the Serializable overload, since String is
     * the more specific type. Every String-extra overlay therefore also sets
     * FLAG_ACTIVITY_SINGLE_TOP, so a target already on top of the stack receives onNewIntent
     * instead of a new copy.
     */
    private static void overlay(Context context, Class<? extends Activity> cls, String stringExtra) {
        Intent intent = new Intent(context, cls);
        NavigateManager.setFlags(intent, Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // No null check here, unlike the put* helpers: a null String is stored as a null value
        // under the key, and getStringExtra returns null either way.
        intent.putExtra(PARCELABLE_EXTRA_KEY, stringExtra);
        NavigateManager.startActivity(context, intent);
    }

    /**
     * Used when several values travel together; the target calls getBundleExtra and then reads the
     * inner keys such as "isHide" or "url".
     */
    private static void overlay(Context context, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        putBundleExtra(intent, bundle);
        startActivity(context, intent);
    }

    /**
     * Counterpart of getBooleanExtra; startLeadAct is the caller.
     */
    private static void overlay(Context context, Class<? extends Activity> cls, boolean b) {
        Intent intent = new Intent(context, cls);
        putBooleanExtra(intent, b);
        startActivity(context, intent);
    }

    /**
     * An int argument matches this overload before any boxing overload is tried. The int is boxed
     * to Integer and sent through putSerializableExtra, so it is never null and always stored; for
     * example startMyRightsInterestsAct(ctx, 2) stores Integer 2, which getIntExtra in the target
     * returns as 2.
     */
    private static void overlay(Context context, Class<? extends Activity> cls, int flag) {
        Intent intent = new Intent(context, cls);
        putSerializableExtra(intent, flag);
        startActivity(context, intent);
    }

    /**
     * Stores the list with putParcelableArrayListExtra, so the target reads it with
     * getParcelableArrayListExtra under the shared key.
     */
    private static void overlay(Context context, Class<? extends Activity> cls, ArrayList<? extends Parcelable> parcelableArrayListExtra) {
        Intent intent = new Intent(context, cls);
        putParcelableArrayListExtra(intent, parcelableArrayListExtra);
        startActivity(context, intent);
    }

    /**
     * Result launch with no payload; the context must be an Activity because
     * startActivityForResult casts it.
     */
    private static void overlayResult(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        startActivityForResult(context, intent);
    }

    /**
     * An int or String argument also lands here, since this class has no int or String
     * overloadResult; the value is boxed or kept as a Serializable and no SINGLE_TOP flag is set,
     * unlike the String overlay.
     */
    private static void overlayResult(Context context, Class<? extends Activity> cls, Serializable serializableExtra) {
        Intent intent = new Intent(context, cls);
        putSerializableExtra(intent, serializableExtra);
        startActivityForResult(context, intent);
    }

    /**
     * Bundle payload with result code 1000.
     */
    private static void overlayResult(Context context, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        putBundleExtra(intent, bundle);
        startActivityForResult(context, intent);
    }

    /**
     * Same as the Bundle overlayResult except for the request code 10001, which lets the caller
     * tell this launch's result apart from the 1000 ones.
     */
    private static void overlayResult1(Context context, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        putBundleExtra(intent, bundle);
        startActivityForResult1(context, intent);
    }

    /**
     * Builds an explicit service intent with an optional Bundle and starts it through
     * startService, so on API 26+ the service must promote itself to foreground.
     */
    private static void overlayService(Context context, Class<? extends Service> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        putBundleExtra(intent, bundle);
        startService(context, intent);
    }

    /**
     * Casts the context to Activity; passing an Application or Service context throws
     * ClassCastException here, since only an Activity can receive onActivityResult.
     */
    private static void startActivityForResult(Context context, Intent intent) {
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Same cast rule as startActivityForResult, tagging the launch with requestCode1 instead.
     */
    private static void startActivityForResult1(Context context, Intent intent) {
        ((Activity) context).startActivityForResult(intent, requestCode1);
    }

    /**
     * Unchecked generic cast: the target type is inferred from the assignment, so a mismatch shows
     * up as a ClassCastException at the call site, not here.
     */
    public static <T> T getParcelableExtra(Activity activity) {
        return (T) activity.getIntent().getParcelableExtra(PARCELABLE_EXTRA_KEY);
    }

    /**
     * Variant for an Intent already in hand, such as the one passed to onNewIntent or
     * onActivityResult.
     */
    public static <T> T getParcelableExtra(Intent intent) {
        return (T) intent.getParcelableExtra(PARCELABLE_EXTRA_KEY);
    }

    /**
     * Also returns a String or boxed Integer stored through the Serializable or String paths,
     * because both are kept as plain objects in the extras.
     */
    public static <T> T getSerializableExtra(Activity activity) {
        return (T) activity.getIntent().getSerializableExtra(PARCELABLE_EXTRA_KEY);
    }

    /**
     * Pairs with the ArrayList overlay; the cast target must be an ArrayList of the stored element
     * type.
     */
    public static <T> T getParcelableArrayListExtra(Activity activity) {
        return (T) activity.getIntent().getParcelableArrayListExtra(PARCELABLE_EXTRA_KEY);
    }

    /**
     * Returns null when the screen was opened without a Bundle, so readers must check before
     * reading inner keys.
     */
    public static <T> T getBundleExtra(Activity activity) {
        return (T) activity.getIntent().getBundleExtra(PARCELABLE_EXTRA_KEY);
    }

    /**
     * Intent-based form, for reading the Bundle from an onActivityResult or onNewIntent intent.
     */
    public static <T> T getBundleExtra(Intent intent) {
        return (T) intent.getBundleExtra(PARCELABLE_EXTRA_KEY);
    }

    /**
     * The primitive is boxed so it fits the generic return; an intent with no extra yields
     * Boolean.FALSE.
     */
    public static <T> T getBooleanExtra(Activity activity) {
        return (T) Boolean.valueOf(activity.getIntent().getBooleanExtra(PARCELABLE_EXTRA_KEY, false));
    }

    /**
     * Returns -1 when no int is stored, so callers can use -1 as "not given"; for example a plain
     * startRunInfoAct with no argument yields -1 here.
     */
    public static int getIntExtra(Activity activity) {
        return activity.getIntent().getIntExtra(PARCELABLE_EXTRA_KEY, -1);
    }

    /**
     * Reads what the String overlay stored; a null was stored as null and reads back as null.
     */
    public static String getStringExtra(Activity activity) {
        return activity.getIntent().getStringExtra(PARCELABLE_EXTRA_KEY);
    }

    /**
     * Maps a push message to the intent its notification should open. The id is "prefix_payload";
     * the prefix picks the route, and for "messageTarget" the bean's url picks the screen by exact
     * match, then by "http", then by code substrings.
     */
    public static Intent getMsgIntent(Context context, PushMsgBean bean) {
        // split drops trailing empty strings, so "travelReminder_" gives one part and falls to the
        // final null, while "a_b_c" gives three parts of which only the first two are used.
        String[] parts = bean.getId().split("_");
        // With fewer than two parts no route is chosen and the method returns null.
        if (parts.length > 1) {
            Intent intent;
            // Example: id "travelReminder_42" opens TripRemindDetailActivity with "pushFlag" = "1"
            // and "42" under the shared key.
            if (TextUtils.equals("travelReminder", parts[0])) {
                intent = new Intent(context, TripRemindDetailActivity.class);
                intent.putExtra("pushFlag", "1");
                intent.putExtra(PARCELABLE_EXTRA_KEY, parts[1]);
                return intent;
            }
            // Both "tosPush" and any unknown prefix end on MainActivity; only "messageTarget" goes
            // on to inspect the url.
            if (TextUtils.equals("tosPush", parts[0])) {
                return new Intent(context, MainActivity.class);
            }
            // From here on the prefix is "messageTarget", and the url alone decides the screen.
            if (!TextUtils.equals("messageTarget", parts[0])) {
                return new Intent(context, MainActivity.class);
            }
            // Exact-match urls come first, so "ali_recharge" never reaches the "http" or substring
            // checks below.
            if ("ali_recharge".equals(bean.getUrl())) {
                return new Intent(context, BalanceRechargeAct.class);
            }
            if ("union_recharge".equals(bean.getUrl())) {
                // The union recharge and union balance urls lead to the same H5 page with
                // unionCode "balance".
                intent = new Intent(context, H5ActivitiesActivity.class);
                intent.putExtra("unionCode", "balance");
                return intent;
            }
            if ("ali_balance".equals(bean.getUrl())) {
                return new Intent(context, BalanceActivity.class);
            }
            if ("union_balance".equals(bean.getUrl())) {
                intent = new Intent(context, H5ActivitiesActivity.class);
                intent.putExtra("unionCode", "balance");
                return intent;
            }
            if ("ali_paymentchannel".equals(bean.getUrl())) {
                return new Intent(context, DebitModeActivity.class);
            }
            // Opens the message list for system notices.
            if ("system_message".equals(bean.getUrl())) {
                return new Intent(context, MessageTotalActivity.class);
            }
            if ("union_paymentchannel".equals(bean.getUrl())) {
                intent = new Intent(context, H5ActivitiesActivity.class);
                intent.putExtra("unionCode", "payChannel");
                return intent;
            }
            if ("mywallet".equals(bean.getUrl())) {
                return new Intent(context, MyWalletAct.class);
            }
            // Opens the main screen on tab 2 by way of the "tabIndex" extra.
            if ("ticket".equals(bean.getUrl())) {
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("tabIndex", 2);
                return intent;
            }
            if (bean.getUrl().contains("http")) {
                intent = new Intent(context, H5ActivitiesActivity.class);
                intent.putExtra("unionCode", bean.getUrl());
                return intent;
            }
            // These three substring codes return an intent for their own page. Any other URL opens
            // MainActivity.
            if (bean.getUrl().contains("0026")) {
                return new Intent(context, MyRightsInterestsTotalActivity.class);
            } else if (bean.getUrl().contains("0028")) {
                // "0028" opens the station chooser in "mask" mode, with SINGLE_TOP so an open
                // chooser on top is reused.
                intent = new Intent(context, ChoiceStationActivity.class);
                setFlags(intent, Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra(PARCELABLE_EXTRA_KEY, "mask");
                return intent;
            } else {
                // A url holding none of the codes opens MainActivity; one holding "0029" opens the
                // new card package list.
                if (!bean.getUrl().contains("0029")) {
                    return new Intent(context, MainActivity.class);
                }
                return new Intent(context, CardPackageNewActivity.class);
            }
        }
        // Reached only when the id has fewer than two parts after the split.
        return null;
    }

    /**
     * PendingIntents are matched on request code, component, action and data, not on extras. The
     * request code comes from the push id, so pushes with different ids keep separate
     * PendingIntents; with FLAG_UPDATE_CURRENT only a repeat of the same id overwrites the extras.
     */
    public static PendingIntent getPendingIntent(Context context, PushMsgBean bean) {
        // The id's hashCode becomes the request code; two distinct ids with equal hashCode values
        // share one PendingIntent, and the later one's extras win.
        return PendingIntent.getActivity(context, bean.getId().hashCode(), getMsgIntent(context, bean), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Debounce flag for the ruleId form of startOpenRidingAct: true from a launch until one second
     * later, so rapid repeat taps do not stack copies of the page.
     */
    private static boolean openRidingLocked;

    /**
     * 开通骑乘页
     *
     * @param context
     */
    public static void startOpenRidingAct(Context context, int ruleId) {
        // OpenRidingActivity.Instance being non-null means the page counts as open, and the call
        // does nothing.
        if (OpenRidingActivity.Instance != null) {
            //开通骑乘页已经打开
            return;
        }

        // Second guard for the gap before the page sets its instance field: a call within 1000 ms
        // of the last launch is dropped.
        if (openRidingLocked == true) {
            return;
        }
        // The lock is set before launching, so a re-entrant call during the launch sees it.
        openRidingLocked = true;
        // ruleId is boxed and sent as a Serializable with result code 1000, so the context must be
        // an Activity; the page reads it back with getIntExtra or getSerializableExtra.
        NavigateManager.overlayResult(context, OpenRidingActivity.class, ruleId);
        // new Handler() binds to the calling thread's Looper, so this method must be called on a
        // thread that has one, in practice the main thread. Example: taps at 0 ms and 300 ms open
        // one page; the lock clears at 1000 ms and a tap at 1200 ms opens again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                openRidingLocked = false;
            }
        }, 1000);

    }

    public static void startPushSettingAct(Context context) {
        overlay(context, PushSettingActivity.class);
    }


    /**
     * ACTION_DIAL only fills in the number in the dialer and needs no call permission;
     * FLAG_ACTIVITY_NEW_TASK lets any Context, not only an Activity, open it.
     */
    public static void startDialActivity(Context context, String phone) {
        // Example: phone "12345" gives the URI "tel:12345".
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(context, intent);
    }

    /**
     * Same dialer launch, but without NEW_TASK, so the context should be an Activity.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * 宁波城市页
     *
     * @param context
     */
    public static void startNingboAct(Context context) {
        overlay(context, NingBoActivity.class);
    }

    /**
     * No guard and no extra here, unlike the ruleId form, so repeat calls can open more than one
     * page.
     */
    public static void startOpenRidingAct(Context context) {
        overlay(context, OpenRidingActivity.class);
    }

    /**
     * ruleId sits under the shared key and "from" under its own key; SINGLE_TOP reuses an
     * OpenSureActivity already on top.
     */
    public static void startOpenSureAct(Context context, int ruleId, String from) {
        context.getClass().getSimpleName();
        Intent intent = new Intent(context, OpenSureActivity.class);
        setFlags(intent, Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(PARCELABLE_EXTRA_KEY, ruleId);
        intent.putExtra("from", from);
        startActivity(context, intent);
    }

    /**
     * 第三方城市开通骑乘页
     *
     * @param context
     */
    public static void startThridOpenRidingAct(Context context, Serializable serializable) {
        // The payload is a Serializable with result code 1000, so the caller must be an Activity
        // that handles the result.
        overlayResult(context, ThridOpenRidingActivity.class, serializable);
    }

    public static void startCardPackageListAct(Context context) {
        overlay(context, CardPackageActivity.class);
    }

    public static void startCardPackageNewListAct(Context context) {
        overlay(context, CardPackageNewActivity.class);
    }

    /**
     * The flag goes in a Bundle as "isHide", so CardPackageActivity reads it with getBundleExtra
     * rather than getBooleanExtra.
     */
    public static void startCardPackageListAct(Context context, boolean hide) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHide", hide);
        overlay(context, CardPackageActivity.class, bundle);
    }

    /**
     * Adds "payType" next to "isHide" in the same Bundle.
     */
    public static void startCardPackageListAct(Context context, boolean hide, String payType) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHide", hide);
        bundle.putString("payType", payType);
        overlay(context, CardPackageActivity.class, bundle);
    }

    public static void startDebitModekAct(Context context) {
        overlay(context, DebitModeActivity.class);
    }

    public static void startAboutInfoAct(Context context) {
        overlay(context, AboutInfoAct.class);
    }

    public static void startChargeBackAct(Context context) {
        overlay(context, ChargeBackAct.class);
    }

    /**
     * type is a String, so the String overlay applies: SINGLE_TOP is set and the target reads it
     * with getStringExtra; startShortcutEntranceAct passes values such as "toilet", "station",
     * "facility", "enter_passages" and "mask".
     */
    public static void startChoiceStationAct(Context context, String type) {
        overlay(context, ChoiceStationActivity.class, type);
    }

    /**
     * type goes through the String overlay, so SINGLE_TOP applies here too.
     */
    public static void startRidingRecordAct(Context context, String type) {
        overlay(context, RidingRecordActivity.class, type);
    }

    public static void startSettingPayAct(Context context) {
        overlay(context, SettingPayActivity.class);
    }

    public static void startPaySetOther(Context context) {
        overlay(context, PaySetOtherCityActivity.class);
    }

    /**
     * The Serializable goes under the shared key; the three pay-set methods near the end pass a
     * QrMarchant here.
     */
    public static void startPaySetListOther(Context context, Serializable serializable) {
        overlay(context, PaySetOpenListActivity.class, serializable);
    }

    /**
     * cityName travels as a String with SINGLE_TOP.
     */
    public static void startMyWalletOtherAct(Context context, String cityName) {
        overlay(context, MyWalletOtherCityAct.class, cityName);
    }

    /**
     * name travels through the String overlay with SINGLE_TOP.
     */
    public static void startBraroVexAct(Context context, String name) {
        overlay(context, BraroVexActivity.class, name);
    }

    public static void startBraroVexTotalAct(Context context) {
        overlay(context, BraroVexTotalActivity.class);
    }

    /**
     * 地铁上海跳转支付宝登录页
     *
     * @param context
     */
    public static void startAliPayLoginAct(Context context) {
        overlay(context, AliPayLoginActivity.class);
    }

    public static void startMyWalletDetailAct(Context context) {
        overlay(context, MyWalletDetailAct.class);
    }

    public static void startOneDayTicketsDetailAct(Context context, Serializable serializable) {
        overlay(context, OneDayTicketsDetailActivity.class, serializable);
    }

    public static void startBalanceAct(Context context) {
        overlay(context, BalanceActivity.class);
    }

    /**
     * The Serializable goes under the shared key; a null bean opens the page with no extra.
     */
    public static void startBillDetailAct(Context context, Serializable serializable) {
        overlay(context, BillDetailAct.class, serializable);
    }

    /**
     * payType is a String, so SINGLE_TOP applies; startShortcutEntranceAct passes "0".
     */
    public static void startBalanceRechargeAct(Context context, String payType) {
        NavigateManager.overlay(context, BalanceRechargeAct.class, payType);
    }

    /**
     * The Bundle is passed whole under the shared key for TrainDdetailsActivity to unpack.
     */
    public static void startTrainDetailAct(Context context, Bundle bundle) {
        overlay(context, TrainDdetailsActivity.class, bundle);
    }

    public static void startStrokeElectronicInvoiceAct(Context context) {
        overlay(context, StrokeElectronicInvoiceActivity.class);
    }

    public static void startStrokeElectronicInvoiceDayAct(Context context) {
        overlay(context, StrokeElectronicInvoiceDayActivity.class);
    }

    /**
     * Built by hand, so unlike the String overlay no SINGLE_TOP flag is set; a second call stacks
     * a new page.
     */
    public static void startTianJinBillDetailAct(Context context, String id) {
        Intent intent = new Intent(context, TianJinBillDetailActivity.class);
        intent.putExtra(PARCELABLE_EXTRA_KEY, id);
        startActivity(context, intent);
    }

    public static void startElectronicInvoiceTravelAct(Context context, Serializable serializable) {
        overlay(context, ElectronicInvoiceTravelActivity.class, serializable);
    }

    /**
     * Both OpenThirdSure methods reach the same String overlay, so the page cannot tell a url from
     * short codes by the key; only the value differs.
     */
    public static void startOpenThirdSureAct(Context context, String strUrl) {
        overlay(context, OpenThirdSureActivity.class, strUrl);
    }

    public static void startOpenThirdSureActUrl(Context context, String shortCodes) {
        overlay(context, OpenThirdSureActivity.class, shortCodes);
    }

    //跳转设置页
    public static void startSettingAct(Context context) {
        overlay(context, SettingActivity.class);
    }

    //跳转服务条款页
    public static void startServiceTipsAct(Context context) {
        overlay(context, ServiceTipsActivity.class);
    }

    public static void startUserInfoAct(Context context) {
        overlay(context, UserInfoActivity.class);
    }

    /**
     * Opens any URI with ACTION_VIEW; if no installed app handles its scheme, startActivity throws
     * ActivityNotFoundException, which the caller must be ready to handle.
     */
    public static void startSchemePage(Context context, String cardUrl) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(cardUrl)));
    }

    //跳转蓝牙系统设置页
    public static void startBluetAct(Context context) {
        // No NEW_TASK flag here, so the context should be an Activity.
        context.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
    }

    /**
     * NEW_TASK lets this open the system settings from any Context.
     */
    public static void startSystemSettingAct(Context context) {
        Intent setIntent = new Intent(Settings.ACTION_SETTINGS);
        setIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(context, setIntent);
    }

    /**
     * Like startBluetAct, no NEW_TASK is set, so an Activity context is expected.
     */
    public static void startTimeSetAct(Context context) {
        context.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
    }

    /**
     * id goes through the String overlay with SINGLE_TOP.
     */
    public static void startEnterPassageInfoAct(Context context, String id) {
        overlay(context, EnterPassageInfoAct.class, id);
    }

    public static void startElectronicInvoiceDetailAct(Context context, Serializable serializable) {
        overlay(context, ElectronicInvoiceDetailActivity.class, serializable);
    }

    /**
     * Delegates to the TrainRemindService singleton; no Intent is built, so startService is not
     * used.
     */
    public static void starTrainRemindService(Context context) {
        TrainRemindService.getInstance().startRemind(context);
    }

    /**
     * Cancels through the same singleton that startRemind used.
     */
    public static void stopTrainRemindService(Context context) {
        TrainRemindService.getInstance().cancel();
    }

    /**
     * Same singleton pattern as the train reminder.
     */
    public static void starStationRemindService(Context context) {
        StationRemindService.getInstance().startRemind(context);
    }

    public static void stopStationRemindService(Context context) {
        StationRemindService.getInstance().cancel();
    }

    /**
     * A null model stores no extra, as startShortcutEntranceAct does for "0010", so
     * RecommendRouteAct must cope with a missing request.
     */
    public static void startRecommendRouteAct(Context context, RoutePlaningReq model) {
        overlay(context, RecommendRouteAct.class, model);
    }

    /**
     * The new SearchRouteUtil is not stored, so the effect of this method rests wholly on that
     * class's constructor.
     */
    public static void startSearchRouteAct(MainActivity activity, RoutePlaningReq model) {
        new SearchRouteUtil(activity, model);
    }

    public static void startRecommendRouteDetailAct(Context context, Bundle bundle) {
        overlay(context, RecommendRouteDetailAct.class, bundle);
    }

    /**
     * action goes through the String overlay; the shortcut code "0011" passes "0000".
     */
    public static void startSearchStationAct(Context context, String action) {
        overlay(context, SearchStationActivity.class, action);
    }

    public static void startSearchVoiceAct(Context context) {
        overlay(context, SearchVoiceActivity.class);
    }

    /**
     * The model is sent under the shared key; whether it arrives as Parcelable or Serializable
     * depends on RoutePlaningReq's type.
     */
    public static void startTripActivity(Context context, RoutePlaningReq model) {
        overlay(context, TripActivity.class, model);
    }

    public static void startHistoryTripAct(Context context) {
        overlay(context, HistoryTripActivity.class);
    }

    //语音搜索候选地址
    public static void startSearchVoicePoiListAct(Context context, Bundle bundle) {
        overlay(context, SearchVoicePoiListActivity.class, bundle);
    }

    /**
     * NEW_TASK lets this open MainActivity from any Context.
     */
    public static void startMainAct(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //成就
    public static void starMyAchievenmentAct(Context context) {
        // Launched for a result, so the context must be an Activity, and the result arrives with
        // request code 1000.
        overlayResult(context, MyAchievenemtActivity.class);
    }

    /**
     * Bundle payload with result code 1000, also needing an Activity.
     */
    public static void starMyAchievenmentDetailAct(Context context, Bundle bundle) {
        overlayResult(context, MyAchievenemtDetailActivity.class, bundle);
    }

    /**
     * The Bundle travels unchanged under the shared key.
     */
    public static void startArrivalRemindAct(Context context, Bundle bundle) {
        overlay(context, ArrivalRemindingActivity.class, bundle);
    }

    public static void startInStationNavigationAct(Context context, Bundle bundle) {
        // MobUtil.stationGuide runs with the label before the page opens, so it fires even if the
        // launch then fails.
        MobUtil.stationGuide(context, "站内引导");
        overlay(context, InStationNavigationActivity.class, bundle);
    }

    /**
     * The chosen station comes back through onActivityResult with request code 1000.
     */
    public static void startSelectDownAct(Context context, Bundle bundle) {
        overlayResult(context, SelectDownStationActivity.class, bundle);
    }

    public static void startLanguageAct(Context context) {
        overlay(context, LanguageActivity.class);
    }

    public static void startMemberAct(Context context) {
        overlay(context, MemberActivity.class);
    }

    public static void startInterfaceAct(Context context) {
        overlay(context, InterfaceDisplayActivity.class);
    }

    /**
     * The Serializable goes under the shared key.
     */
    public static void startDayTicketBuyAct(Context context, Serializable serializable) {
        overlay(context, DayTicketBuyActivity.class, serializable);
    }

    public static void startDayTicketDetailAct(Context context, String code, String selectedPayType) {
        // LogStrings.createTwoStringBundle builds the Bundle from the two key/value pairs "code"
        // and "payType".
        Bundle bundle = LogStrings.createTwoStringBundle("code", code, "payType", selectedPayType);
        overlay(context, DayTicketDetailActivity.class, bundle);
    }

    /**
     * The int overload boxes ticketsPrice to Integer, readable with getIntExtra.
     */
    public static void startMyRightsInterestsNoCouponsAct(Context context, int ticketsPrice) {
        overlay(context, MyRightsInterestsNoConpusActivity.class, ticketsPrice);
    }

    public static void startBeiJingBillDanBianAct(Context context) {
        overlay(context, BeiJingDanBianActivity.class);
    }

    /**
     * The record bean is stored under the shared key; its own type decides between the Parcelable
     * and Serializable overload.
     */
    public static void startBeiJingRouteDetailAct(Context context, RPGetMatchedRecordResBean route) {
        overlay(context, RouteDetailActivity.class, route);
    }

    public static void startBeiJingToBeMatchedAct(Context context, RPGetMatchingRecordResBean route) {
        overlay(context, ToBeMatchedActivity.class, route);
    }

    public static void startGuangZhouDanBianAct(Context context) {
        overlay(context, GuangZhouDanBianActivity.class);
    }

    /**
     * A null argument opens the list with no extra.
     */
    public static void startMessageListAct(Context context, Serializable serializale) {

        overlay(context, MessageListActivity.class, serializale);
    }

    /**
     * Asks for READ_PHONE_STATE first and opens the login page once the user answers, whether or
     * not the permission is granted, since accept ignores the result.
     */
    public static void startUserLoginAct(Context context) {

        // RxPermissions needs an Activity, so this cast throws ClassCastException for any other
        // Context; every route to login shares that need.
        final RxPermissions rxPermissions = new RxPermissions((Activity) context);
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean permission) {
                        // Runs after the permission answer; if the permission is already granted,
                        // the answer is emitted at once.
                        overlay(context, UserLoginActivity.class);
                    }
                });
    }

    public static void startUserRegisterAct(Context context) {
        overlay(context, UserRegisterActivity.class);
    }

    public static void startForgetPwdAct(Context context) {
        overlay(context, ForgotPwdActivity.class);
    }

    public static void startVerificationLoginAct(Context context) {
        overlay(context, VerificationLoginActivity.class);
    }

    public static void startModifyPwdAct(Context context) {
        overlay(context, ModifyPwdActivity.class);
    }

    /**
     * phone goes through the String overlay with SINGLE_TOP; the Bundle overload below opens the
     * same page without that flag.
     */
    public static void startBindPhoneAct(Context context, String phone) {
        overlay(context, BindPhoneActivity.class, phone);
    }

    public static void startBindPhoneAct(Context context, Bundle bundle) {
        overlay(context, BindPhoneActivity.class, bundle);
    }

    //pay set
    public static void startPaySet(Context context) {
        overlay(context, PaySetActivity.class);
    }

    /**
     * The amounts bean is stored under the shared key.
     */
    public static void startPaySuccessAct(Context context, Amounts amounts) {

        overlay(context, PaySuccessAct.class, amounts);
    }

    /**
     * preceding goes through the String overlay with SINGLE_TOP.
     */
    public static void startTieUpSuccessNumAct(Context context, String preceding) {

        overlay(context, TieUpSuccessActivity.class, preceding);
    }

    public static void startTieUpNewPhoneAct(Context context) {

        overlay(context, TieUpNewPhoneActivity.class);
    }

    public static void startTieUpPhoneNumAct(Context context) {

        overlay(context, TieUpPhoneNumActivity.class);
    }

    public static void startAccountManagmentAct(Context context) {

        overlay(context, AccountManagementNewActivity.class);
    }

    public static void startUnSubscribeAct(Context context) {
        overlay(context, UnSubscribeActivity.class);
    }

    /**
     * The chosen reason goes through the String overlay with SINGLE_TOP.
     */
    public static void startUnSubscribeEnsureAct(Context context, String reason) {
        overlay(context, UnSubscribeEnsureActivity.class, reason);
    }

    public static void startUnSubscribeReasonAct(Context context) {
        overlay(context, UnSubscribeReasonActivity.class);
    }

    public static void startUnSubscribeSuccessAct(Context context) {
        overlay(context, UnSubscribeSuccessActivity.class);
    }

    //实名认证
    public static void starIdentityCardAct(Context context, int model) {
        overlay(context, IdentityCardActivity.class, model);
    }

    /**
     * id goes through the String overlay; the one-argument form below opens the page with no
     * extra.
     */
    public static void startConfimCerIdActivityAct(Context context, String id) {
        overlay(context, ConfimCerIdActivity.class, id);
    }

    public static void startConfimCerIdActivityAct(Context context) {
        overlay(context, ConfimCerIdActivity.class);
    }

    public static void startMyWalletAct(Context context) {
        overlay(context, MyWalletAct.class);
    }

    /**
     * Calls the UploadTravelService singleton directly; no service Intent is built.
     */
    public static void startUploadService(Context context) {
        UploadTravelService.getInstance().uploadTravelRecord(context);
    }

    /**
     * The station response bean is stored under the shared key.
     */
    public static void startBusTimeAct(Context context, StationSimpleRsp stationSimpleRsp) {
        overlay(context, BusTimeActivity.class, stationSimpleRsp);
    }

    public static void startMessageTotalListAct(Context context) {

        overlay(context, MessageTotalActivity.class);
    }

    /**
     * HtmlBean is stored under the shared key; startH5PageAct below uses a different screen and a
     * Bundle instead.
     */
    public static void startHtmlAct(Context context, HtmlBean model) {

        overlay(context, HtmlAct.class, model);
    }

    public static void startCollectionAct(Context context) {

        overlay(context, CollectionActivity.class);
    }

    /**
     * The collected line is stored under the shared key.
     */
    public static void startCollectionLineDetailAct(Context context, lineCollect model) {
        overlay(context, CollectionLineDetailActivity.class, model);
    }

    public static void startCommentAct(Context context) {
        overlay(context, CommenActivity.class);
    }

    public static void startEmailSubscriotn(Context context) {

        overlay(context, EmailSubscriptionActivity.class);
    }

    /**
     * The stored boolean is keyed by the simple class name "ApologyLetterActivity" and defaults to
     * false; false opens the letter page, true skips straight to the list.
     */
    public static void startApologyLetterAct(Context context) {
        if (!SharePreferenceUtils.getBoolean(ApologyLetterActivity.class.getSimpleName(), false)) {
            overlay(context, ApologyLetterActivity.class);
        } else {
            startApologyListAct(context);
        }
    }

    /**
     * Always opens the letter page, without reading the stored flag.
     */
    public static void startApologyLetterActNoJudge(Context context) {

        overlay(context, ApologyLetterActivity.class);
    }

    public static void startApologyListAct(Context context) {

        overlay(context, ApologyLetterListActivity.class);
    }

    /**
     * The letter model is stored under the shared key.
     */
    public static void startApologyDetailAct(Context context, ApologyLetter model) {

        overlay(context, ApologyLetterDetailActivity.class, model);
    }

    /**
     * id goes through the String overlay with SINGLE_TOP.
     */
    public static void startSendToEmailAct(Context context, String id) {

        overlay(context, SendToEmailActivity.class, id);
    }

    public static void startElectronicInvoiceAct(Context context) {
        overlay(context, ElectronicInvoiceActivity.class);
    }

    /**
     * Result launch with code 1000; the Bundle goes under the shared key.
     */
    public static void startElectronicInvoiceEmailAct(Context context, Bundle bundle) {
        overlayResult(context, ElectronicInvoiceEmailActivity.class, bundle);
    }

    /**
     * Same result pattern as the email page: Activity context, request code 1000.
     */
    public static void startApplyElectronicInvoiceAct(Context context, Bundle bundle) {
        overlayResult(context, ApplyElectronicInvoiceActivity.class, bundle);
    }

    /**
     * Result launch with code 1000, like the non-day apply page.
     */
    public static void startApplyElectronicInvoiceDayAct(Context context, Bundle bundle) {
        overlayResult(context, ApplyElectronicInvoiceDayActivity.class, bundle);
    }

    /**
     * The Serializable goes under the shared key.
     */
    public static void startPreViewAct(Context context, Serializable serializable) {
        overlay(context, PreViewActivity.class, serializable);
    }

    /**
     * id goes through the String overlay with SINGLE_TOP.
     */
    public static void startApplyElectronicInvoiceStatusAct(Context context, String id) {
        overlay(context, ApplyElectronicInvoiceStatusActivity.class, id);
    }

    public static void startElectronicInvoiceHistoryAct(Context context) {
        overlay(context, ElectronicInvoiceHistoryActivity.class);
    }

    public static void startChangeSkinAct(Context context) {
        overlay(context, MySkinsActivity.class);
    }

    /**
     * entrance goes through the String overlay, so SINGLE_TOP is set and no NEW_TASK; unlike the
     * one-argument startMainAct, an Activity context is needed.
     */
    public static void startMainAct(Context context, String entrance) {
        overlay(context, MainActivity.class, entrance);
    }

    /**
     * startShortcutEntranceAct passes an empty id for "0017".
     */
    public static void startSuggestionTypeAct(Context context, String id) {
        overlay(context, SuggestionTypeAct.class, id);
    }

    public static void startSuggestTypeSecondAct(Context context) {
        overlay(context, SuggestionTypeSecondAct.class);
    }

    /**
     * The kind model is stored under the shared key.
     */
    public static void startSuggestionEditorAct(Context context, SuggestionKindModel kindModel) {
        overlay(context, SuggestionEditorAct.class, kindModel);
    }

    public static void startSuggestListAct(Context context) {
        overlay(context, SuggestListAct.class);
    }

    /**
     * The chosen suggestion is stored under the shared key.
     */
    public static void startSuggestionDetailAct(Context context, SuggestionListModel suggestionListModel) {
        overlay(context, SuggestionDetailAct.class, suggestionListModel);
    }

    public static void startSuggestionImagePreviewAct(Context context, ArrayList<String> imageUrlList) {
        // The list goes in a Bundle under "imageUrlList", so the page reads the Bundle first and
        // then that key.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageUrlList", imageUrlList);
        overlay(context, SuggestionImagePreviewAct.class, bundle);
    }

    public static void startInfoListAct(Context context) {
        overlay(context, InfoListAct.class);
    }

    public static void startCashPledgePayAct(Context context) {
        overlay(context, CashPledgePayAct.class);
    }

    /**
     * type goes through the String overlay with SINGLE_TOP.
     */
    public static void startCashPledgeDetailAct(Context context, String type) {
        overlay(context, CashPledgeDetailAct.class, type);
    }

    public static void startLineListAct(Context context) {
        overlay(context, LineListActivity.class);
    }

    public static void startRunInfoListAct(Context context) {
        overlay(context, LineListRunActivity.class);
    }

    /**
     * The line model is stored under the shared key.
     */
    public static void startLineDetailAct(Context context, Line line) {
        overlay(context, LineDetailsActivity.class, line);
    }

    /**
     * stationName goes through the String overlay; the no-argument form leaves the page with no
     * extra.
     */
    public static void startRunInfoAct(Context context, String stationName) {
        overlay(context, RunInfoActivity.class, stationName);
    }

    public static void startRunInfoAct(Context context) {
        overlay(context, RunInfoActivity.class);
    }

    /**
     * The full station model goes under the shared key.
     */
    public static void startStationDetailsAct(Context context, Station station) {
        overlay(context, StationDetailsActivity.class, station);
    }
    /**
     * Builds a Station holding only stName, so the detail page gets the name and the model's
     * defaults for every other field.
     */
    public static void startStationDetailsAct(Context context, String stationName) {
        Station station = new Station();
        station.stName = stationName;
        overlay(context, StationDetailsActivity.class, station);
    }

    public static void startChargeBackChongqingAct(Context context) {
        overlay(context, ChargeBackChongQingAct.class);
    }

    /**
     * The Notice is stored under the shared key; the String overload below sends a station name
     * with SINGLE_TOP instead.
     */
    public static void startRunDetailsAct(Context context, Notice notice) {
        overlay(context, RunningDetailsActivity.class, notice);
    }

    public static void startRunDetailsAct(Context context, String stationName) {
        overlay(context, RunningDetailsActivity.class, stationName);
    }

    public static void startInDoorAct(Context context) {
        overlay(context, InDoorActivity.class);
    }

    /**
     * The station goes under the shared key for the toilet page.
     */
    public static void startToiletInfoAct(Context context, Station station) {
        overlay(context, ToiletInfoActivity.class, station);
    }

    public static void startStationLevelDiagramAct(Context context, Station station) {
        overlay(context, StationLevelDiagramAct.class, station);
    }

    public static void startStationFacilityAct(Context context, Station station) {
        overlay(context, StationFacilityActivity.class, station);
    }

    /**
     * BaseInfo and Station both reach StationFacilityActivity under the same key, so the page must
     * check which type arrived.
     */
    public static void startStationFacilityAct(Context context, BaseInfo station) {
        overlay(context, StationFacilityActivity.class, station);
    }

    /**
     * The station goes under the shared key for the mask page.
     */
    public static void startStationMaskAct(Context context, Station station) {
        overlay(context, StationMaskActivity.class, station);
    }

    public static void BlueOutImageAct(Context context) {
        overlay(context, BlueOutImageActivity.class);
    }

    /**
     * The Bundle is passed whole to the new train detail page.
     */
    public static void startTrainDetaiNewlAct(Context context, Bundle bundle) {
        overlay(context, TrainDetailNewActivity.class, bundle);
    }

    public static void startTrainDetaiAllStationNewlAct(Context context, Bundle bundle) {
        overlay(context, TrainDetailAllStationActivity.class, bundle);
    }

    public static void startTripRemindAct(Context context) {
        overlay(context, TripRemindActivity.class);

    }

    /**
     * The collected-line model is stored under the shared key.
     */
    public static void startTripRemindDetailAct(Context context, lineCollect model) {

        overlay(context, TripRemindDetailActivity.class, model);
    }

    /**
     * The Serializable goes under the shared key.
     */
    public static void startLotteriesHelpAct(Context context, Serializable serializable) {
        overlay(context, MyLotteriesDetailsHelpActivity.class, serializable);
    }

    public static void startMyRightsInterestsAct(Context context) {
        overlay(context, MyRightsInterestsActivity.class);
    }

    /**
     * position is boxed and stored; with the no-argument form getIntExtra gives -1.
     */
    public static void startMyRightsInterestsAct(Context context, int position) {
        overlay(context, MyRightsInterestsActivity.class, position);
    }

    public static void startMyRightsInterestsTotalAct(Context context) {

        overlay(context, MyRightsInterestsTotalActivity.class);
    }

    /**
     * Dispatches a home shortcut id to its screen. Ids 0006, 0009, 0012, 0019 and 0022 match but
     * do nothing, as does any id not listed; both 0001 and 0021 open the line list.
     */
    public static void startShortcutEntranceAct(Context context, String id) {
        if (TextUtils.equals("0001", id)) {//线路图
            NavigateManager.startLineListAct(context);
        } else if (TextUtils.equals("0002", id)) {
            NavigateManager.startChoiceStationAct(context, "toilet");
        } else if (TextUtils.equals("0003", id)) {
            NavigateManager.startChoiceStationAct(context, "station");
        } else if (TextUtils.equals("0004", id)) {
            NavigateManager.startBraroVexTotalAct(context);
        } else if (TextUtils.equals("0005", id)) {
            NavigateManager.startInfoListAct(context);
        } else if (TextUtils.equals("0006", id)) {
        } else if (TextUtils.equals("0007", id)) {
            NavigateManager.startChoiceStationAct(context, "enter_passages");
        } else if (TextUtils.equals("0008", id)) {
            // Ids 0008, 0013, 0014 and 0015 open MainActivity on tabs 1, 2, 3 and 4 through the
            // "tabIndex" extra, with no flags.
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("tabIndex", 1);
            context.startActivity(intent);
        } else if (TextUtils.equals("0009", id)) {

        } else if (TextUtils.equals("0010", id)) {
            // A null request stores no extra, so the route page opens empty.
            NavigateManager.startRecommendRouteAct(context, null);


        } else if (TextUtils.equals("0011", id)) {//乘车搜索
            NavigateManager.startSearchStationAct(context, "0000");
        } else if (TextUtils.equals("0012", id)) {
        } else if (TextUtils.equals("0013", id)) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("tabIndex", 2);
            context.startActivity(intent);
        } else if (TextUtils.equals("0014", id)) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("tabIndex", 3);
            context.startActivity(intent);
        } else if (TextUtils.equals("0015", id)) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("tabIndex", 4);
            context.startActivity(intent);
        } else if (TextUtils.equals("0016", id)) {
            NavigateManager.startAboutInfoAct(context);
        } else if (TextUtils.equals("0017", id)) {
            NavigateManager.startSuggestionTypeAct(context, "");
        } else if (TextUtils.equals("0018", id)) {
            NavigateManager.startChoiceStationAct(context, "facility");
        } else if (TextUtils.equals("0019", id)) {
        } else if (TextUtils.equals("0020", id)) {
            NavigateManager.startApologyLetterAct(context);
        } else if (TextUtils.equals("0021", id)) {
            NavigateManager.startLineListAct(context);
        } else if (TextUtils.equals("0022", id)) {
        } else if (TextUtils.equals("0023", id)) {
            // "0023" closes the calling screen; the cast makes this id require a BaseActivity
            // context.
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.finish();
        } else if (TextUtils.equals("0024", id)) {
            // The lost-and-found page has its own login gate in startLostFindMainAct.
            startLostFindMainAct(context);
        } else if (TextUtils.equals("0025", id)) {
            startElectronicInvoiceHistoryAct(context);
        } else if (TextUtils.equals("0026", id)) {
            startMyRightsInterestsTotalAct(context);
        } else if (TextUtils.equals("0028", id)) {
            startChoiceStationAct(context, "mask");
        } else if (TextUtils.equals("0031", id)) {
            // "0031" opens recharge with payType "0", through the String overlay with SINGLE_TOP.
            startBalanceRechargeAct(context, "0");
        } else if (TextUtils.equals("0029", id)) {
            // "0029" is gated twice: logged out opens login and stops; logged in without metro pay
            // opens the open-riding page, and otherwise the card package list opens.
            if (!AppUserInfoUitl.getInstance().isLogin()) {
                NavigateManager.startUserLoginAct(context);
                return;
            }
            if (!AppUserInfoUitl.getInstance().isOpenMetropay()) {
                // Uses the unguarded startOpenRidingAct, so the one-second lock does not apply on
                // this path.
                startOpenRidingAct(context);
            } else {
                NavigateManager.startCardPackageNewListAct(context);
            }
        } else if (TextUtils.equals("0029", id)) {

            // Same login and metro-pay gate as the "0029" branch above, so both branches lead to
            // the same screens.
            if (!AppUserInfoUitl.getInstance().isLogin()) {
                NavigateManager.startUserLoginAct(context);
                return;
            }
            if (!AppUserInfoUitl.getInstance().isOpenMetropay()) {
                startOpenRidingAct(context);
            } else {
                NavigateManager.startCardPackageNewListAct(context);
            }
        } else if (TextUtils.equals("0030", id)) {

            // "0030" shows a toast instead of the login page when logged out.
            if (!AppUserInfoUitl.getInstance().isLogin()) {
                ToastUtils.showToast("请您登录后使用该功能！");
                return;
            }
            // The url arrives later through the listener; the H5 page opens with an empty title
            // and the usual needLogin check.
            SmartKeFuService.getKeFuUrl(context, new SmartKeFuService.UrlListener() {
                @Override
                public void urlResult(String url) {
                    startH5PageAct(context, "", url);
                }
            });
        }
    }

    /**
     * Same mapping as the two-argument form, plus "0027", which passes serializable to the
     * lotteries detail page; in this form "0030" matches no branch and does nothing.
     */
    public static void startShortcutEntranceAct(Context context, String id, Serializable serializable) {
        if (TextUtils.equals("0001", id)) {
            NavigateManager.startLineListAct(context);
        } else if (TextUtils.equals("0002", id)) {
            NavigateManager.startChoiceStationAct(context, "toilet");
        } else if (TextUtils.equals("0003", id)) {
            NavigateManager.startChoiceStationAct(context, "station");
        } else if (TextUtils.equals("0004", id)) {
            NavigateManager.startBraroVexTotalAct(context);
        } else if (TextUtils.equals("0005", id)) {
            NavigateManager.startInfoListAct(context);
        } else if (TextUtils.equals("0006", id)) {
        } else if (TextUtils.equals("0007", id)) {
            NavigateManager.startChoiceStationAct(context, "enter_passages");
        } else if (TextUtils.equals("0008", id)) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("tabIndex", 1);
            context.startActivity(intent);
        } else if (TextUtils.equals("0009", id)) {
        } else if (TextUtils.equals("0010", id)) {
            NavigateManager.startRecommendRouteAct(context, null);
        } else if (TextUtils.equals("0011", id)) {
            NavigateManager.startSearchStationAct(context, "0000");
        } else if (TextUtils.equals("0012", id)) {
        } else if (TextUtils.equals("0013", id)) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("tabIndex", 2);
            context.startActivity(intent);
        } else if (TextUtils.equals("0014", id)) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("tabIndex", 3);
            context.startActivity(intent);
        } else if (TextUtils.equals("0015", id)) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("tabIndex", 4);
            context.startActivity(intent);
        } else if (TextUtils.equals("0016", id)) {
            NavigateManager.startAboutInfoAct(context);
        } else if (TextUtils.equals("0017", id)) {
            NavigateManager.startSuggestionTypeAct(context, "");
        } else if (TextUtils.equals("0018", id)) {
            NavigateManager.startChoiceStationAct(context, "facility");
        } else if (TextUtils.equals("0019", id)) {
        } else if (TextUtils.equals("0020", id)) {
            NavigateManager.startApologyLetterAct(context);
        } else if (TextUtils.equals("0021", id)) {
            NavigateManager.startLineListAct(context);
        } else if (TextUtils.equals("0022", id)) {
        } else if (TextUtils.equals("0023", id)) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.finish();
        } else if (TextUtils.equals("0024", id)) {
            startLostFindMainAct(context);
        } else if (TextUtils.equals("0025", id)) {
            startElectronicInvoiceHistoryAct(context);
        } else if (TextUtils.equals("0026", id)) {
            startMyRightsInterestsTotalAct(context);
        } else if (TextUtils.equals("0027", id)) {
            // A null serializable opens the lotteries detail page with no extra.
            startLotteriesDetailAct(context, serializable);
        } else if (TextUtils.equals("0028", id)) {
            startChoiceStationAct(context, "mask");
        } else if (TextUtils.equals("0031", id)) {
            startBalanceRechargeAct(context, "0");
        } else if (TextUtils.equals("0029", id)) {
            // Same login and metro-pay gate as in the two-argument form.
            if (!AppUserInfoUitl.getInstance().isLogin()) {
                NavigateManager.startUserLoginAct(context);
                return;
            }
            if (!AppUserInfoUitl.getInstance().isOpenMetropay()) {
                startOpenRidingAct(context);
            } else {
                NavigateManager.startCardPackageNewListAct(context);
            }
        }
    }

    /**
     * Opens a released mini program in WeChat; when WeChat is missing, a toast is shown and no
     * request is sent.
     */
    public static void startWeChatMiniProgram(Context context, String userName, String path) {
        // createWXAPI binds the WeChat API to the app id given here; the request only works if
        // that id matches the app's WeChat registration.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID"); //初始化微信api
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showToast("打开失败，请先安装微信客户端");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;
        // Asks for the released build of the mini program, not a trial or dev build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        iwxapi.sendReq(req);
    }

    public static void startWeChatAct(Context context) {
        overlay(context, WXEntryActivity.class);
    }

    public static void toBaiduMap(Context context, LatLng latLng) {
        toMap(context, "baidumap://map/direction?destination=%s,%s,&mode=walking&sy=0", String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));
    }

    public static void toAmap(Context context, LatLng latLng) {
        toMap(context, "amapuri://route/plan/?dlat=%s&dlon=%s&dev=0&t=2", String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));
    }

    /**
     * Fills the two %s slots in order with lat and lon, so templates must name latitude first.
     */
    private static void toMap(Context context, String uri, String lat, String lon) {

        // The intent carries only the data URI, with no action and no package, so the system
        // matches it by the URI's scheme alone.
        Intent intent = new Intent();

        Uri mUri = Uri.parse(String.format(uri, lat, lon));

        intent.setData(mUri);

        startActivity(context, intent);

    }

    /**
     * Opens the H5 page with a title and url, or the login page when the url asks for it. An empty
     * url does nothing, and any exception is swallowed, so a failure opens nothing.
     */
    public static void startH5PageAct(Context context, String title, String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // Uri.parse does not validate; an opaque url such as "mailto:x" makes
            // getQueryParameter throw UnsupportedOperationException, which the catch below
            // absorbs.
            Uri uri = Uri.parse(url);
            String needLogin = uri.getQueryParameter("needLogin");
            if (!TextUtils.isEmpty(needLogin) && StringUtils.equals("true", needLogin)
                    && !AppUserInfoUitl.getInstance().isLogin()) {
                startUserLoginAct(context);
                return;
            }
            // The page reads "title" and "url" from the Bundle stored under the shared key.
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", url);
            overlay(context, H5ActivitiesActivity.class, bundle);
        } catch (Exception e) {
        }
    }

    /**
     * Result form of startH5PageAct with request code 10001. It has no empty check or try block,
     * so the url must be non-null and hierarchical.
     */
    public static void startH5PageActResult(Context context, String title, String url) {
        Uri uri = Uri.parse(url);
        String needLogin = uri.getQueryParameter("needLogin");
        if (!TextUtils.isEmpty(needLogin) && StringUtils.equals("true", needLogin)
                && !AppUserInfoUitl.getInstance().isLogin()) {
            startUserLoginAct(context);
            return;
        }
        // createTwoStringBundle builds the same "title"/"url" pairs that startH5PageAct puts by
        // hand.
        Bundle bundle = LogStrings.createTwoStringBundle("title", title, "url", url);
        overlayResult1(context, H5ActivitiesActivity.class, bundle);
    }

    /**
     * This overload has no login check; it sends an int "type" in place of a title.
     */
    public static void startH5PageAct(Context context, int type, String url) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("url", url);
        overlay(context, H5ActivitiesActivity.class, bundle);
    }

    /**
     * The url is sent as a Serializable String with request code 1000, without SINGLE_TOP, so the
     * page can read it with getStringExtra or getSerializableExtra.
     */
    public static void startH5SureActResult(Context context, String url) {
        overlayResult(context, H5SureActivity.class, url);
    }

    /**
     * Same result pattern as H5SureActivity, aimed at the newer page.
     */
    public static void startH5SureNewActResult(Context context, String url) {
        overlayResult(context, H5SureNewActivity.class, url);
    }

    /**
     * Starts the bike app inside Alipay through its "alipays" scheme; with no handler installed,
     * ActivityNotFoundException is thrown to the caller.
     */
    public static void startHelloBike(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("alipays://platformapi/startapp?appId=YOUR_HELLOBIKE_APP_ID")));
    }

    /**
     * Logged-out users are sent to login and do not reach lost-and-found afterwards by this call.
     */
    public static void startLostFindMainAct(Context context) {
        if (AppUserInfoUitl.getInstance().isLogin()) {
            overlay(context, LostFindMainActivity.class);
        } else {
            startUserLoginAct(context);
        }
    }

    public static void startHomeTickAct(Context context) {
        overlay(context, HomeTicketActivity.class);
    }

    /**
     * The family notify model is stored under the shared key.
     */
    public static void startHomeTickSureAct(Context context, FamilyNotifyModel familyNotifyModel) {
        overlay(context, HomeTicketSureActivity.class, familyNotifyModel);
    }

    public static void startHomeTickSwitchAct(Context context) {
        overlay(context, HomeTicketSwitchActivity.class);
    }

    public static void startNearLineAct(Context context) {
        overlay(context, NearLineActivity.class);
    }

    public static void startIntelligentBuildingAct(Context context) {
        overlay(context, IntelligentBuildingActivity.class);
    }

    /**
     * The chosen country comes back through onActivityResult with request code 1000.
     */
    public static void startChooseCountryAct(Context context) {
        overlayResult(context, ChooseCountryActivity.class);
    }

    /**
     * Opens ElectronicInvoiceActivity with type boxed under the shared key and sets no intent
     * flags.
     */
    public static void startElectronicInvoiceHistoryClearTopAct(Context context, int type) {
        overlay(context, ElectronicInvoiceActivity.class, type);
    }

    /**
     * The Bundle and String forms reach the same page; the String form also sets SINGLE_TOP
     * through the String overlay.
     */
    public static void startInSuccessAct(Context context, Bundle bundle) {
        overlay(context, InSuccessActivity.class, bundle);
    }

    public static void startInSuccessAct(Context context, String hintMessage) {
        overlay(context, InSuccessActivity.class, hintMessage);
    }

    /**
     * Same pair as the in-success page: the Bundle form has no flags and the String form has
     * SINGLE_TOP.
     */
    public static void startOutSuccessAct(Context context, Bundle bundle) {
        overlay(context, OutSuccessActivity.class, bundle);
    }


    public static void startOutSuccessAct(Context context, String hintMessage) {
        overlay(context, OutSuccessActivity.class, hintMessage);
    }

    /**
     * The three Xiamen pages open for a result with code 1000 and no payload.
     */
    public static void startBomOutXiaMenAct(Context context) {
        overlayResult(context, BomOutXiaMenActivity.class);
    }

    public static void startBomXiaMenAct(Context context) {
        overlayResult(context, BomXiaMenActivity.class);
    }

    public static void startBomInXiaMenAct(Context context) {
        overlayResult(context, BomInXiaMenActivity.class);
    }

    /**
     * A null serializable opens the lotteries detail page with no extra; the no-argument form
     * below does the same.
     */
    public static void startLotteriesDetailAct(Context context, Serializable serializable) {
        overlay(context, MyLotteriesDetailsActivity.class, serializable);
    }

    public static void startLotteriesDetailAct(Context context) {
        overlay(context, MyLotteriesDetailsActivity.class);
    }

    /**
     * Both overloads reach the Serializable overlayResult, since there is no String result
     * overload; the String is sent as a Serializable with code 1000.
     */
    public static void startThridCityCommonRidingAct(Context context, String thirdCityBean) {
        overlayResult(context, ThirdCityCommonOpenActivity.class, thirdCityBean);
    }

    public static void startThridCityCommonRidingAct(Context context, Serializable thirdId) {
        overlayResult(context, ThirdCityCommonOpenActivity.class, thirdId);
    }

    /**
     * The bind String is sent as a Serializable with code 1000.
     */
    public static void startThridCityCommonSureRidingAct(Context context, String thirdBindBean) {
        overlayResult(context, ThirdCityCommonOpenSureActivity.class, thirdBindBean);
    }

    public static void startCicyTotalAct(Context context) {
        overlay(context, CityTotalActivity.class);
    }

    public static void starPeriodicInvoiceListAct(Context context) {
        overlay(context, PeriodicInvoiceListActivity.class);
    }

    /**
     * The bean goes under "data" and the status under "pageStatus" in one Bundle; the page reports
     * back with request code 1000.
     */
    public static void starApplicationForInvoicingDetailAct(Context context, Serializable invoiceDetailBean, int pageStatus) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", invoiceDetailBean);
        bundle.putInt("pageStatus", pageStatus);
        overlayResult(context, ApplicationForInvoicingDetailActivity.class, bundle);
    }

    /**
     * The Serializable goes under the shared key with no result code.
     */
    public static void starApplicationInvoicingDetailAct(Context context, Serializable canBackInvoice) {
        overlay(context, ApplicationInvoicingDetailActivity.class, canBackInvoice);
    }


    /**
     * The bean goes under the shared key.
     */
    public static void startReFundAct(Context context, Serializable bean) {
        overlay(context, ReFundActivity.class, bean);
    }

    public static void startReFundDetailAct(Context context) {
        overlay(context, ReFundDetailActivity.class);
    }

    /**
     * Opens the guide once: when the stored "isFirst" value is 0 the guide opens and 1 is saved,
     * so every later call finds 1 and does nothing.
     */
    public static void startGuideAct(Context context) {
        int isFirst = SharePreferenceUtils.getInt("isFirst");
        if (isFirst == 0) {
            overlay(context, GuideActivity.class);
            // Saved after the launch call, so the guide is marked as seen even if the user leaves
            // it at once.
            SharePreferenceUtils.putInt("isFirst", 1);
        }
    }

    /**
     * The boolean is not put on the intent; this builds the same NEW_TASK intent as the
     * one-argument startMainAct.
     */
    public static void startMainAct(Context context, boolean b) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startLeadAct(Context context, boolean b) {
        // The boolean goes under the shared key, readable with getBooleanExtra.
        overlay(context, LeadActivity.class, b);
    }

    /**
     * The app id handed to startTinyApp by startTinyDemo.
     */
    private static final String shanghaiMetro = "YOUR_ALIPAY_MINI_APP_ID";

    /**
     * Goes through startTinyDemo to startTinyApp with the fixed app id.
     */
    public static void startTiny() {
        startTinyDemo();
    }

    private static void startTinyDemo() {
        startTinyApp(shanghaiMetro);
    }

    /**
     * Starts an Alipay mini app through LauncherApplicationAgent, passing the launch options in a
     * Bundle.
     */
    private static void startTinyApp(String appId) {
        Bundle bundle = new Bundle();
        // The launch options are "debug" = "framework" and "needForceVerify" = true.
        bundle.putString("debug", "framework");
        // 此次启动模式带有强制校验
        bundle.putBoolean("needForceVerify", true);
        // The first argument, the source app id, is null.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, appId, bundle);
    }

    public static void startScanCodeAct(Context context) {
    }

    public static void startCardPackageListAct(Context context, String oneOrThree, String payType, boolean choiceCard) {
        // The Bundle holds "oneOrThree" and "payType", and the method adds "hasBuy" from
        // choiceCard before opening CardPackageListActivity.
        final Bundle bundle = LogStrings.createTwoStringBundle("oneOrThree", oneOrThree, "payType", payType);
        bundle.putBoolean("hasBuy", choiceCard);
        overlay(context, CardPackageListActivity.class, bundle);
    }

    public static void startRegisterAct(Context context) {
    }

    /** The sign-in screen. */
    public static void startLoginAct(Context context) {
        // Goes through startUserLoginAct, so it inherits the READ_PHONE_STATE request and the
        // Activity cast.
        startUserLoginAct(context);
    }

    /** The city's pay settings, where WeChat pay is opened. */
    public static void startWXPaySetList(Context context, QrMarchant merchant) {
        // The three pay-set methods open the same list page with the merchant as a Serializable;
        // which pay kind was chosen is not passed on.
        startPaySetListOther(context, merchant);
    }

    /** The city's pay settings, where Alipay is opened. */
    public static void startAliPaySetList(Context context, QrMarchant merchant) {
        startPaySetListOther(context, merchant);
    }

    /** The city's pay settings, where UnionPay is opened. */
    public static void startUnionPaySetList(Context context, QrMarchant merchant) {
        startPaySetListOther(context, merchant);
    }

    /** An advert's page; the image and share title are not used by the page screen. */
    public static void startWebAdvert(Context context, String title, String url, String imageUrl, String shareTitle) {
        // Only title and url reach startH5PageAct, so the needLogin check and the swallowed
        // exceptions apply here too.
        startH5PageAct(context, title, url);
    }

    /** The user's gifts, among the rights and interests. */
    public static void startMyGiftListAct(Context context) {
        // The gift and coupon entries both open the same rights-and-interests page with no
        // position, so getIntExtra there gives -1.
        startMyRightsInterestsAct(context);
    }

    /** The user's coupons, among the rights and interests. */
    public static void startMyTicketListAct(Context context) {
        startMyRightsInterestsAct(context);
    }

    /** Beijing's trips that wait for a fare supplement. */
    public static void startMyTripListAct(Context context) {
        // Opens the Beijing single-sided bill page with no extra.
        startBeiJingBillDanBianAct(context);
    }

    public static void startInformListAct(Context context) {
        // Alias for startInfoListAct.
        startInfoListAct(context);
    }

    /** Baidu Map's walking route to "longitude,latitude". */
    public static void startBaiduMapNavi(Activity activity, String lngLat) {
        // Splits "lng,lat" and swaps the order, since the URI wants latitude first; input with no
        // comma makes point[1] throw ArrayIndexOutOfBoundsException.
        String[] point = lngLat.split(",");
        startActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination="
                + point[1] + "," + point[0] + "&coord_type=gcj02&mode=walking")));
    }

    /** AMap's walking route to "longitude,latitude". */
    public static void startAmapNavi(Activity activity, String lngLat) {
        // Mode 2 feeds the route URI's t parameter.
        startAmapRoute(activity, lngLat, 2);
    }

    /** AMap's cycling route to "longitude,latitude". */
    public static void startBikeNavi(Activity activity, String lngLat) {
        // Mode 3 feeds the route URI's t parameter.
        startAmapRoute(activity, lngLat, 3);
    }

    /**
     * Same "lng,lat" split and swap as the Baidu method, so input needs at least one comma.
     */
    private static void startAmapRoute(Activity activity, String lngLat, int mode) {
        String[] point = lngLat.split(",");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?dlat=" + point[1]
                + "&dlon=" + point[0] + "&dev=0&t=" + mode));
        // Pinning the package means only AMap can take the intent; if it is not installed,
        // startActivity throws ActivityNotFoundException.
        intent.setPackage("com.autonavi.minimap");
        startActivity(activity, intent);
    }

    /** The system settings (e.g. to switch on NFC or set the clock); newTask lets any context open them. */
    public static void startSystemAct(Context context, boolean newTask) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // Pass newTask = true when the context is not an Activity, since Android demands
        // FLAG_ACTIVITY_NEW_TASK there.
        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(context, intent);
    }
}

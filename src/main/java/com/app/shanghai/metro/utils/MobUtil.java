package com.app.shanghai.metro.utils;

import android.content.Context;
import android.util.Log;

/**
 * Analytics events of the screens (clicks on banners, tabs, ads). Each event is named after its
 * method and carries a label such as the banner's title; events go to the log.
 */
public class MobUtil {
    private static final String TAG = "MobUtil";

    private static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, eventId + "|" + (context == null ? "" : context.getClass().getSimpleName()) + "|" + label);
    }

    public static void achieveDetail(Context context, String label) {
        onEvent(context, "achieveDetail", label);
    }

    public static void lineDdetailTrainToDriverView(Context context, String label) {
        onEvent(context, "lineDdetailTrainToDriverView", label);
    }

    public static void lineDetailTryToDriverView(Context context, String label) {
        onEvent(context, "lineDetailTryToDriverView", label);
    }

    public static void myAchive(Context context, String label) {
        onEvent(context, "myAchive", label);
    }

    public static void onAlipayWalletEvent(Context context, String label) {
        onEvent(context, "onAlipayWalletEvent", label);
    }

    public static void onApoDowloadEvent(Context context, String label) {
        onEvent(context, "onApoDowloadEvent", label);
    }

    public static void onExplore(Context context, String label) {
        onEvent(context, "onExplore", label);
    }

    public static void onHome(Context context, String label) {
        onEvent(context, "onHome", label);
    }

    public static void onHomeBannerEvent(Context context, int position, String title) {
        onEvent(context, "onHomeBannerEvent", position + ":" + title);
    }

    public static void onHomeBottomAdvEvent(Context context, String label) {
        onEvent(context, "onHomeBottomAdvEvent", label);
    }

    public static void onHomeBottomEvent(Context context, String label) {
        onEvent(context, "onHomeBottomEvent", label);
    }

    public static void onHomeInfoMoreEvent(Context context, String label) {
        onEvent(context, "onHomeInfoMoreEvent", label);
    }

    public static void onHomeNoticeEvent(Context context, String label) {
        onEvent(context, "onHomeNoticeEvent", label);
    }

    public static void onHomePopEvent(Context context, String label) {
        onEvent(context, "onHomePopEvent", label);
    }

    public static void onHomeTopAdvEvent(Context context, String label) {
        onEvent(context, "onHomeTopAdvEvent", label);
    }

    public static void onHomeTopEvent(Context context, String label) {
        onEvent(context, "onHomeTopEvent", label);
    }

    public static void onInSuccessAdvEvent(Context context, String label) {
        onEvent(context, "onInSuccessAdvEvent", label);
    }

    public static void onInSuccessPageEvent(Context context, String label) {
        onEvent(context, "onInSuccessPageEvent", label);
    }

    public static void onMessageEvent(Context context, String label) {
        onEvent(context, "onMessageEvent", label);
    }

    public static void onMine(Context context, String label) {
        onEvent(context, "onMine", label);
    }

    public static void onNcDialogEvent(Context context, String label) {
        onEvent(context, "onNcDialogEvent", label);
    }

    public static void onOutBack(Context context, String label) {
        onEvent(context, "onOutBack", label);
    }

    public static void onOutFinish(Context context, String label) {
        onEvent(context, "onOutFinish", label);
    }

    public static void onOutSuccessAdvEvent(Context context, String label) {
        onEvent(context, "onOutSuccessAdvEvent", label);
    }

    public static void onOutSuccessPageEvent(Context context, String label) {
        onEvent(context, "onOutSuccessPageEvent", label);
    }

    public static void onQrBannerEvent(Context context, String label) {
        onEvent(context, "onQrBannerEvent", label);
    }

    public static void onQrBottomEvent(Context context, String label) {
        onEvent(context, "onQrBottomEvent", label);
    }

    public static void onQrCityPassEvent(Context context, String label) {
        onEvent(context, "onQrCityPassEvent", label);
    }

    public static void onQrTopBannerAdvEvent(Context context, String label) {
        onEvent(context, "onQrTopBannerAdvEvent", label);
    }

    public static void onQrTopBannerEvent(Context context, String label) {
        onEvent(context, "onQrTopBannerEvent", label);
    }

    public static void onQrTopEvent(Context context, String label) {
        onEvent(context, "onQrTopEvent", label);
    }

    public static void onSixAdvert(Context context, String label) {
        onEvent(context, "onSixAdvert", label);
    }

    public static void onTick(Context context, String label) {
        onEvent(context, "onTick", label);
    }

    public static void onTicketBannerEvent(Context context, String label) {
        onEvent(context, "onTicketBannerEvent", label);
    }

    public static void onTicketBgClickEvent(Context context, String label) {
        onEvent(context, "onTicketBgClickEvent", label);
    }

    public static void onTicketNoticeEvent(Context context, String label) {
        onEvent(context, "onTicketNoticeEvent", label);
    }

    public static void onTrip(Context context, String label) {
        onEvent(context, "onTrip", label);
    }

    public static void onTripBottomEvent(Context context, String label) {
        onEvent(context, "onTripBottomEvent", label);
    }

    public static void onUnionWalletEvent(Context context, String label) {
        onEvent(context, "onUnionWalletEvent", label);
    }

    public static void onWalletEvent(Context context, String label) {
        onEvent(context, "onWalletEvent", label);
    }

    public static void onWechatWalletEvent(Context context, String label) {
        onEvent(context, "onWechatWalletEvent", label);
    }

    public static void screenShot(Context context, String label) {
        onEvent(context, "screenShot", label);
    }

    public static void screenShotShare(Context context, String label) {
        onEvent(context, "screenShotShare", label);
    }

    public static void stationGuide(Context context, String label) {
        onEvent(context, "stationGuide", label);
    }

    public static void tripToDriverView(Context context, String label) {
        onEvent(context, "tripToDriverView", label);
    }
}

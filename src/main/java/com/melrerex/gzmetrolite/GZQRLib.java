package com.melrerex.gzmetrolite;

import android.content.Context;

import com.melrerex.gzmetrolite.bean.AuthInfo;
import com.melrerex.gzmetrolite.bean.GZQRLibResult;
import com.melrerex.gzmetrolite.contract.GzApi;
import com.melrerex.gzmetrolite.http.HttpManager;
import com.melrerex.gzmetrolite.utils.CacheUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry of the Guangzhou ride-code SDK. init keeps the partner's ids, loads the workspace
 * properties (API paths, pages, station version) and signs the rider in, unless the cache already
 * holds the same rider; the listener gets 10000 with the app user id, or 2000x.
 */
public class GZQRLib {
    private static String partnerid;
    private static String appid;
    private static String appSecret;
    private static int workSpaceType;
    private static Context appContext;

    public interface OnGZQRLibListener {
        void onResult(GZQRLibResult result);
    }

    /**
     * @param mobile        the rider's mobile number (the partner token of the login)
     * @param partnerUserId the rider's id at the partner
     * @param workSpaceType 1 production workspace, 0 test
     */
    public static void init(Context context, String partnerId, String appId, String appSecret, String mobile,
                            String partnerUserId, AuthInfo authInfo, int workSpaceType, OnGZQRLibListener listener) {
        GZQRLib.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        GZQRLib.partnerid = partnerId;
        GZQRLib.appid = appId;
        GZQRLib.appSecret = appSecret;
        Map<String, Object> params = new HashMap<>();
        params.put("partnerid", partnerId);
        params.put("appid", appId);
        params.put("workspace", workSpaceType);
        HttpManager.postMap(context, GzApi.url(GzApi.WORK_SPACE), params,
                new WorkSpaceCallback(context, workSpaceType, partnerUserId, listener, partnerId, appSecret, mobile, authInfo));
    }

    /** signs the rider in at the partner; the answer stores the app user id and token */
    public static void getUserInfo(Context context, String partnerId, String partnerSecret, String partnerToken,
                                   String partnerUserId, AuthInfo authInfo, OnGZQRLibListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("partnerid", partnerId);
        params.put("appid", appid);
        params.put("partnersecret", partnerSecret);
        params.put("partnertoken", partnerToken);
        params.put("partneruserid", partnerUserId);
        if (authInfo != null) {
            params.put("authcode", authInfo.getAuthCode());
            params.put("authtype", authInfo.getAuthType());
        }
        HttpManager.postMap(context, GzApi.url(GzApi.PARTNER_LOGIN), params, new PartnerLoginCallback(context, partnerUserId, listener));
    }

    /** reloads the lines and stations; the answer is cached with its version */
    public static void getLineStationData(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("partnerid", partnerid);
        params.put("appid", appid);
        HttpManager.postMap(context, GzApi.url(GzApi.LINE_STATION), params, new StationVersionCallback(context));
    }

    public static String getPartnerid() {
        return partnerid;
    }

    public static String getAppid() {
        return appid;
    }

    public static int getWorkSpaceType() {
        return workSpaceType;
    }

    /** kept in the cache too, so a later init with another workspace clears the old data */
    public static void setWorkSpaceType(int workSpaceType) {
        GZQRLib.workSpaceType = workSpaceType;
        if (appContext != null) {
            CacheUtils.with(appContext).put("key_work_space_type", workSpaceType);
        }
    }

    public static String getAppUserId(Context context) {
        String id = CacheUtils.with(context).get("CACHE_GZ_USERID");
        return id == null ? "" : id;
    }

    public static void setAppUserId(Context context, String userId) {
        CacheUtils.with(context).put("CACHE_GZ_USERID", userId);
    }

    public static void setPartnerUserId(Context context, String partnerUserId) {
        CacheUtils.with(context).put("CACHE_PARTNER_USERID", partnerUserId);
    }

    public static String getToken(Context context) {
        return CacheUtils.with(context).get("CACHE_GZ_TOKEN");
    }

    public static void setToken(Context context, String token) {
        CacheUtils.with(context).put("CACHE_GZ_TOKEN", token);
    }
}

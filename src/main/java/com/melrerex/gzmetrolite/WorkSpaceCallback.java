/*
 * Finishes a work space switch, then either reuses a cached login or starts a new one. On "OK" it
 * may clear the cache, passes the type to GZQRLib, and applies the returned SvrProp list. Then it
 * reports the cached app user id when the cached partner user id matches, or calls
 * GZQRLib.getUserInfo. Non-OK codes report ERROR_PARTNER_INFO, and transport errors report
 * ERROR_NETWORK.
 */
package com.melrerex.gzmetrolite;

import android.content.Context;

import com.melrerex.gzmetrolite.bean.AuthInfo;
import com.melrerex.gzmetrolite.bean.GZQRLibResult;
import com.melrerex.gzmetrolite.bean.SvrProp;
import com.melrerex.gzmetrolite.http.ApiResponse;
import com.melrerex.gzmetrolite.http.HttpCallback;
import com.melrerex.gzmetrolite.module.station.LineStationCache;
import com.melrerex.gzmetrolite.utils.CacheUtils;
import com.melrerex.gzmetrolite.utils.CommonUtils;
import com.melrerex.gzmetrolite.utils.GsonUtils;

import java.util.List;

public final class WorkSpaceCallback extends HttpCallback {
    public final Context context;
    public final int workSpaceType;
    public final String partnerUserId;
    public final GZQRLib.OnGZQRLibListener listener;

    /**
     * The partner credentials and authInfo are used only for the fallback login call in onSuccess.
     */
    public final String partnerId;
    public final String partnerSecret;
    public final String partnerToken;
    public final AuthInfo authInfo;

    public WorkSpaceCallback(Context context, int workSpaceType, String partnerUserId, GZQRLib.OnGZQRLibListener listener,
                             String partnerId, String partnerSecret, String partnerToken,  AuthInfo authInfo) {
        this.context = context;
        this.workSpaceType = workSpaceType;
        this.partnerUserId = partnerUserId;
        this.listener = listener;

        this.partnerId = partnerId;
        this.partnerSecret = partnerSecret;
        this.partnerToken = partnerToken;
        this.authInfo = authInfo;
    }

    @Override
    public void onError(int errCode, String errorMsg) {
        super.onError(errCode, errorMsg);
        GZQRLibResult result = new GZQRLibResult();
        result.setCode(ResponseCode.ERROR_NETWORK);
        result.setMessage("网络错误");
        listener.onResult(result);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        super.onSuccess(response);
        String code = response.getCode();
        if ("OK".equals(code)) {
            //如果不同切换适配环境则清除缓存
            if (CacheUtils.with(context).getInt("key_work_space_type") != workSpaceType) {
                // The clear runs before the property loop and the user lookup. A type change
                // therefore also removes the cached user id and token read further down, which
                // normally leads to a new login.
                CacheUtils.with(context).clear();
            }
            GZQRLib.setWorkSpaceType(workSpaceType);
            List<SvrProp> list = GsonUtils.toList(response.getData(), SvrProp.class);
            if (list != null && list.size() > 0) {
                for (SvrProp prop : list) {
                    // The version key is matched through equalsIgnoreCaseNullSafe, and that entry
                    // is never written to the cache; it only decides whether station data is
                    // fetched again.
                    if (CommonUtils.equalsIgnoreCaseNullSafe("SDK_PROP_QRCODE.LSVER", prop.getKey())) {
                        //站点版本号跟缓存不一致
                        if (!CommonUtils.equalsIgnoreCaseNullSafe(LineStationCache.getVersion(context), prop.getValue())) {
                            //更新线路站点信息
                            GZQRLib.getLineStationData(context);
                        }
                    } else {
                        // Each property is cached under its server-given key, so a later duplicate
                        // key overwrites an earlier one.
                        CacheUtils.with(context).put(prop.getKey(), prop.getValue());
                    }
                }
            }
            //获取缓存中的用户信息
            String cacheUserId = CacheUtils.with(context).get("CACHE_PARTNER_USERID");
            // The value stored under CACHE_GZ_USERID is what gets reported as the app user id when
            // the cached login is reused.
            String cacheToken = CacheUtils.with(context).get("CACHE_GZ_USERID");
            //缓存中有GZ用户ID 并且缓存中的PARTNER_USERID与传入的参数相同才使用缓存中的用户信息，否则重新登录
            if (!CommonUtils.isEmptyText(cacheToken) && CommonUtils.equalsIgnoreCaseNullSafe(partnerUserId, cacheUserId)) {
                //返回数据
                GZQRLibResult result = new GZQRLibResult();
                result.setCode(ResponseCode.SUCCESS);
                result.setMessage("");
                result.setAppUserId(cacheToken);
                // On this path no login request is sent, and the listener receives SUCCESS with an
                // empty message.
                listener.onResult(result);
            } else {
                //执行登录操作
                GZQRLib.getUserInfo(context, partnerId, partnerSecret, partnerToken, partnerUserId, authInfo, listener);
            }
        } else {
            //返回数据
            GZQRLibResult result = new GZQRLibResult();
            // A rejected work space reply is reported as a partner info error with the server
            // message. No cache change or login happens on this path.
            result.setCode(ResponseCode.ERROR_PARTNER_INFO);
            result.setMessage(response.getMsg());
            listener.onResult(result);
        }
    }
}

/*
 * Routes SDK requests named by a GzApi constant to a network call, a screen launch or a locally
 * answered link lookup. Callers take the shared instance through with(context), then call call()
 * with JSON, a Map or a JSONObject. The Map and JSONObject overloads serialize to JSON and pass
 * through the String overload. Network operations turn the JSON into a map and have
 * joinParentAndUser add the partner and app ids and swap appUserId for userid. They then read the
 * endpoint from CacheUtils and post through HttpManager, with a callback that wraps the caller's
 * GzCallBack. The context set by with() is shared by every later call until it is replaced.
 */
package com.melrerex.gzmetrolite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.melrerex.gzmetrolite.bean.NPSCodeData;
import com.melrerex.gzmetrolite.bean.SelfUpdateCountBean;
import com.melrerex.gzmetrolite.contract.APIConfig;
import com.melrerex.gzmetrolite.contract.GzApi;
import com.melrerex.gzmetrolite.http.APIResult;
import com.melrerex.gzmetrolite.http.GzCallBack;
import com.melrerex.gzmetrolite.http.HttpManager;
import com.melrerex.gzmetrolite.module.BrowserActivity;
import com.melrerex.gzmetrolite.module.station.NewStationChooseActivity;
import com.melrerex.gzmetrolite.utils.CacheUtils;
import com.melrerex.gzmetrolite.utils.CommonUtils;
import com.melrerex.gzmetrolite.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GzPresenter {
    private Context context;
    /**
     * Double-checked locking: volatile makes a fully built instance visible to other threads once
     * the unsynchronized first check sees it as non-null.
     */
    private static volatile GzPresenter instance;

    public static GzPresenter getInstance() {
        if (instance == null) {
            synchronized (GzPresenter.class) {
                if (instance == null) {
                    instance = new GzPresenter();
                }
            }
        }
        return instance;
    }

    /**
     * Overwrites the one shared context, so it must run before call(). A later with() from another
     * screen replaces it for every caller, including checkCanFinishTrip and the trip branches that
     * cast it to Activity.
     */
    public static GzPresenter with(Context context) {
        GzPresenter presenter = getInstance();
        presenter.context = context;
        return presenter;
    }

    /**
     * 对外调用统一接口
     *
     * @param url  api地址
     * @param json 请求数据
     * @param back 回掉
     */
    public void call(String url, String json, GzCallBack back) {
        // onStart fires before any validation, so it also runs for requests that fail at once or
        // match no constant.
        if (back != null) {
            back.onStart();
        }
        // An unmatched url matches none of these branches, so nothing happens beyond onStart.
        if (GzApi.GET_PAYMENT_STATUS_LIST.equals(url)) {
            getPaymentStatusList(context, json, back);
        } else if (GzApi.GET_GZ_OPEN_STATUS.equals(url)) {
            getOpenStatus(context, json, back);
        } else if (GzApi.GET_SIGN_PARAM.equals(url)) {
            getSignParam(context, json, back);
        } else if (GzApi.GET_TRIP_LIST.equals(url)) {
            getTripList(context, json, back);
        } else if (GzApi.GET_SUP_LIST.equals(url)) {
            getSupList(context, json, back);
        } else if (GzApi.TERMINATE_CHANNEL.equals(url)) {
            terminateChannel(context, json, back);
        } else if (GzApi.LOGOUT.equals(url)) {
            logout(context, json, back);
        } else if (GzApi.GET_TICKET_STATUS.equals(url)) {
            getTicketStatus(context, json, back);
        } else if (GzApi.GET_SUPPLEMENT_RECORD_COUNT.equals(url)) {
            getSupplementRecordCount(context, json, back);
        } else if (GzApi.CHANGE_SIGN_TYPE.equals(url)) {
            changeSignType(context, json, back);
        } else if (GzApi.FINISH_TRIP.equals(url)) {
            // Finishing a trip only opens the station chooser. It first needs a cached QR code
            // whose card status is "01", and checkCanFinishTrip must report no limit.
            Map<String, Object> params = GsonUtils.toMap(json);
            Intent intent = new Intent(context, NewStationChooseActivity.class);
            String orderType = "";
            // This is the JSON that QrCodeCallBack stores after a successful QR code response.
            String qrCodeStr = CacheUtils.with(context).get("key_user_qrcode_data");
            if (CommonUtils.isEmptyText(qrCodeStr)) {
                if (back != null) {
                    back.onFail(ResponseCode.ERROR_REQUEST_DATA, "当前不是进站乘车码,请刷新乘车码.");
                }
                return;
            } else {
                NPSCodeData codeBean = GsonUtils.toBean(qrCodeStr, NPSCodeData.class);
                if (codeBean != null) {
                    orderType = codeBean.getCardStatus();
                }
                // A cached code that fails to parse leaves orderType empty, which also fails this
                // case-insensitive comparison, so it gets the same refresh message as a missing
                // code.
                if (!CommonUtils.equalsIgnoreCaseNullSafe("01", orderType)) {
                    if (back != null) {
                        back.onFail(ResponseCode.ERROR_REQUEST_DATA, "当前不是进站乘车码,请刷新乘车码.");
                    }
                    return;
                }
                intent.putExtra("orderType", orderType);
            }
            // Empty means allowed; anything else is the limit message passed to onFail.
            String finishMessage = checkCanFinishTrip();
            if (!CommonUtils.isEmptyText(finishMessage)) {
                if (back != null) back.onFail(ResponseCode.ERROR_REQUEST_DATA, finishMessage);
                return;
            }
            if (params.containsKey("colorStr")) {
                intent.putExtra("colorStr", params.get("colorStr").toString());
            }
            // The chooser gets forNpsTemp here and forSuprecord in the MAKEUP_TRIP branch; the two
            // launches differ in that extra.
            intent.putExtra("forNpsTemp", true);
            // Success is reported before the chooser starts. What the chooser returns arrives
            // through the Activity's onActivityResult with request code 100, not through back.
            if (back != null) {
                back.onSuccess(new APIResult(ResponseCode.SUCCESS));
            }
            ((Activity) context).startActivityForResult(intent, 100);
        } else if (GzApi.MAKEUP_TRIP.equals(url)) {
            // Making up a trip needs orderType, waterNo and trade_no in the JSON, each passed on
            // as toString(). A missing key shows a long Toast naming that key and returns; that
            // Toast is the only signal in this branch.
            Map<String, Object> params = GsonUtils.toMap(json);
            Intent intent = new Intent(context, NewStationChooseActivity.class);
            if (!params.containsKey("orderType")) {
                Toast.makeText(context, "缺少必要参数:orderType", Toast.LENGTH_LONG).show();
                return;
            } else {
                String orderType = params.get("orderType").toString();
                intent.putExtra("orderType", orderType);
            }
            if (!params.containsKey("waterNo")) {
                Toast.makeText(context, "缺少必要参数:waterNo", Toast.LENGTH_LONG).show();
                return;
            } else {
                String waterNo = params.get("waterNo").toString();
                intent.putExtra("waterNo", waterNo);
            }
            if (!params.containsKey("trade_no")) {
                Toast.makeText(context, "缺少必要参数:trade_no", Toast.LENGTH_LONG).show();
                return;
            } else {
                String trade_no = params.get("trade_no").toString();
                intent.putExtra("trade_no", trade_no);
            }
            if (params.containsKey("colorStr")) {
                intent.putExtra("colorStr", params.get("colorStr").toString());
            }
            intent.putExtra("forSuprecord", true);
            ((Activity) context).startActivityForResult(intent, 100);
        } else if (GzApi.GET_HYPER_LINK.equals(url)) {
            // Returns the cached address for one of three link types as JSON, e.g. url
            // "H5_HELP_URL" gives {"url": cached help URL}. Failures also arrive through onSuccess
            // with ERROR_REQUEST_DATA, so callers must check the result code.
            Map<String, Object> params = GsonUtils.toMap(json);
            if (!params.containsKey("url")) {
                if (back != null) {
                    back.onSuccess(new APIResult(ResponseCode.ERROR_REQUEST_DATA, "缺少必要参数:url", ""));
                }
                return;
            }
            String linkType = params.get("url").toString();
            HashMap<String, String> map = new HashMap<>();
            if ("H5_AGREEMENT_URL".equals(linkType)) {
                map.put("url", CacheUtils.with(context).get(APIConfig.SDK_H5_AGREEMENT_URL));
            } else if ("H5_HELP_URL".equals(linkType)) {
                map.put("url", CacheUtils.with(context).get(APIConfig.SDK_H5_HELP_URL));
            } else if ("H5_INVOICE_URL".equals(linkType)) {
                map.put("url", CacheUtils.with(context).get(APIConfig.SDK_H5_INVOICE_URL));
            } else {
                if (back != null) {
                    back.onSuccess(new APIResult(ResponseCode.ERROR_REQUEST_DATA, "错误的linkType值", ""));
                }
                return;
            }
            if (back != null) {
                back.onSuccess(new APIResult(ResponseCode.SUCCESS, "成功", GsonUtils.toString(map)));
            }
        } else if (GzApi.OPEN_HYPER_LINK.equals(url)) {
            // Accepts the same three link types as GET_HYPER_LINK, but opens the address in
            // BrowserActivity instead of returning it, and reports success before the launch.
            Map<String, Object> params = GsonUtils.toMap(json);
            if (!params.containsKey("url")) {
                if (back != null) {
                    back.onSuccess(new APIResult(ResponseCode.ERROR_REQUEST_DATA, "缺少必要参数:url", ""));
                }
                return;
            }
            String linkType = params.get("url").toString();
            String openUrl = "";
            if ("H5_AGREEMENT_URL".equals(linkType)) {
                openUrl = CacheUtils.with(context).get(APIConfig.SDK_H5_AGREEMENT_URL);
            } else if ("H5_HELP_URL".equals(linkType)) {
                openUrl = CacheUtils.with(context).get(APIConfig.SDK_H5_HELP_URL);
            } else if ("H5_INVOICE_URL".equals(linkType)) {
                openUrl = CacheUtils.with(context).get(APIConfig.SDK_H5_INVOICE_URL);
            } else {
                if (back != null) {
                    back.onSuccess(new APIResult(ResponseCode.ERROR_REQUEST_DATA, "错误的url值", ""));
                }
                return;
            }
            if (back != null) {
                back.onSuccess(new APIResult(ResponseCode.SUCCESS, "正在跳转", ""));
            }
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra("url", openUrl);
            if (params.containsKey("colorStr")) {
                intent.putExtra("colorStr", params.get("colorStr").toString());
            }
            // Started from the plain context, so unlike the trip branches this one does not cast
            // to Activity.
            context.startActivity(intent);
        }
    }

    /**
     * 对外调用统一接口
     *
     * @param url    api地址
     * @param params 请求参数
     * @param back   回调
     */
    public void call(String url, Map<String, Object> params, GzCallBack back) {
        // Serializing to JSON lets all three overloads share one dispatch path.
        call(url, GsonUtils.toString(params), back);
    }

    /**
     * 对外调用统一接口
     *
     * @param url    api地址
     * @param params 请求参数
     * @param back   回调
     */
    public void call(String url, JSONObject params, GzCallBack back) {
        call(url, GsonUtils.toString(params), back);
    }

    /**
     * 获取协议页地址，有参数时拼接查询串
     */
    private String getGzH5AgreementUrl(Context context, Map<String, Object> map) {
        if (map != null && map.keySet().size() > 0) {
            return CacheUtils.with(context).get(APIConfig.SDK_H5_AGREEMENT_URL) + "?" + CommonUtils.toQueryString(map);
        }
        return CacheUtils.with(context).get(APIConfig.SDK_H5_AGREEMENT_URL);
    }

    /**
     * 获取帮助页地址，有参数时拼接查询串
     */
    private String getGzH5HelpUrl(Context context, Map<String, Object> map) {
        if (map != null && map.keySet().size() > 0) {
            return CacheUtils.with(context).get(APIConfig.SDK_H5_HELP_URL) + "?" + CommonUtils.toQueryString(map);
        }
        return CacheUtils.with(context).get(APIConfig.SDK_H5_HELP_URL);
    }

    /**
     * 获取发票页地址，有参数时拼接查询串
     */
    private String getGzH5InvoicetUrl(Context context, Map<String, Object> map) {
        if (map != null && map.keySet().size() > 0) {
            return CacheUtils.with(context).get(APIConfig.SDK_H5_INVOICE_URL) + "?" + CommonUtils.toQueryString(map);
        }
        return CacheUtils.with(context).get(APIConfig.SDK_H5_INVOICE_URL);
    }

    /**
     * 获取乘车码支付方式列表
     *
     * @param context 上下文
     * @param data    请求数据
     * @param back    回调
     */
    private void getPaymentStatusList(Context context, String data, GzCallBack back) {
        // Sends the same request as getOpenStatus: the same sign-type endpoint with force set to
        // Y. The two differ only in the callback that handles the response.
        Map<String, Object> paramMap = GsonUtils.toMap(data);
        if (!joinParentAndUser(context, paramMap, back)) return;
        paramMap.put("force", "Y");
        String url = CacheUtils.with(context).get(APIConfig.SDK_API_GET_SIGN_TYPE);
        HttpManager.postMap(context, url, paramMap, new PayStatusCallback(this, back));
    }

    /**
     * 获取支付方式状态
     *
     * @param context 上下文
     * @param data    请求数据
     * @param back    回调
     */
    private void getOpenStatus(Context context, String data, GzCallBack back) {
        Map<String, Object> paramMap = GsonUtils.toMap(data);
        if (!joinParentAndUser(context, paramMap, back)) return;
        paramMap.put("force", "Y");
        String url = CacheUtils.with(context).get(APIConfig.SDK_API_GET_SIGN_TYPE);
        HttpManager.postMap(context, url, paramMap, new PayChannelCallback(this, back));
    }

    /**
     * 触发该支付方式的签约逻辑，返回别签约跳转的集合（一般为1个）
     *
     * @param data 请求参数
     * @param back 返回回调
     */
    private void getSignParam(Context context, String data, GzCallBack back) {
        // channel is checked after joinParentAndUser, so a missing appUserId is reported before a
        // missing channel.
        Map<String, Object> paramMap = GsonUtils.toMap(data);
        if (!joinParentAndUser(context, paramMap, back)) return;
        if (!paramMap.containsKey("channel")) {
            if (back != null) back.onSuccess(new APIResult(ResponseCode.ERROR_PARTNER_INFO, "请传入channel"));
            return;
        }
        String url = CacheUtils.with(context).get(APIConfig.SDK_API_GET_SIGN_PARAM);
        HttpManager.postMap(context, url, paramMap, new SignParamCallback(this, back));
    }


    /**
     * 行程列表
     *
     * @param data 请求参数
     * @param back 返回回调
     */
    private void getTripList(Context context, String data, GzCallBack back) {
        Map<String, Object> paramMap = GsonUtils.toMap(data);
        if (!joinParentAndUser(context, paramMap, back)) return;
        if (!paramMap.containsKey("page")) {
            if (back != null) back.onSuccess(new APIResult(ResponseCode.ERROR_PARTNER_INFO, "请传入page"));
            return;
        }
        // page must exist and parse as a Double, which the (double) cast unboxes; it is then
        // truncated, e.g. JSON page 2 becomes 2.0 and then int 2. pagesize defaults to 10, and
        // timetype and apptype are always sent as 0.
        paramMap.put("page", (int) (double) paramMap.remove("page"));
        paramMap.put("pagesize", paramMap.containsKey("pagesize") ? (int) (double) paramMap.remove("pagesize") : 10);
        paramMap.put("timetype", 0);
        paramMap.put("apptype", 0);
        String url = CacheUtils.with(context).get(APIConfig.SDK_API_GET_FEE_LIST);
        HttpManager.postMap(context, url, paramMap, new DataPassThroughCallback(this, back));
    }

    /**
     * 出站补录
     *
     * @param data 请求参数
     * @param back 返回回调
     */
    private void getSupList(Context context, String data, GzCallBack back) {
        Map<String, Object> paramMap = GsonUtils.toMap(data);
        if (!joinParentAndUser(context, paramMap, back)) return;
        String url = CacheUtils.with(context).get(APIConfig.SDK_API_GET_SUP_LIST);
        HttpManager.postMap(context, url, paramMap, new RawDataCallback(this, back));
    }

    /**
     * 补录记录数量
     *
     * @param data 请求参数
     * @param back 返回回调
     */
    private void getSupplementRecordCount(Context context, String data, GzCallBack back) {
        Map<String, Object> paramMap = GsonUtils.toMap(data);
        if (!joinParentAndUser(context, paramMap, back)) return;
        String url = CacheUtils.with(context).get(APIConfig.SDK_API_GET_SUPCOUNT);
        HttpManager.postMap(context, url, paramMap, new SupCountCallback(this, back));
    }

    /**
     * 票卡状态
     *
     * @param data 请求参数
     * @param back 返回回调
     */
    private void getTicketStatus(Context context, String data, GzCallBack back) {
        Map<String, Object> paramMap = GsonUtils.toMap(data);
        if (!joinParentAndUser(context, paramMap, back)) return;
        String url = CacheUtils.with(context).get(APIConfig.SDK_API_GET_TICKET_STAT);
        HttpManager.postMap(context, url, paramMap, new ResultPassCallback(this, back));
    }

    /**
     * 解除签约
     *
     * @param data 请求参数
     * @param back 返回回调
     */
    private void terminateChannel(Context context, String data, GzCallBack back) {
        Map<String, Object> paramMap = GsonUtils.toMap(data);
        if (!joinParentAndUser(context, paramMap, back)) return;
        if (!paramMap.containsKey("channel")) {
            if (back != null) back.onSuccess(new APIResult(ResponseCode.ERROR_PARTNER_INFO, "请传入channel"));
            return;
        }
        String url = CacheUtils.with(context).get(APIConfig.SDK_API_UNSIGN);
        // Unlike the other requests, this callback is also given the context.
        HttpManager.postMap(context, url, paramMap, new CacheClearCallback(this, context, back));
    }

    /**
     * 退出登录
     *
     * @param context 上下文
     * @param data    请求参数
     * @param back    回调
     */
    private void logout(Context context, String data, GzCallBack back) {
        // data is ignored. The request is built only from the SDK's stored partner id, app id,
        // user id and token. When any of the four is empty, nothing is sent and back is not
        // called.
        Map<String, Object> params = new HashMap<>();
        // 判空取参数
        if (!CommonUtils.isEmptyText(GZQRLib.getPartnerid()) && !CommonUtils.isEmptyText(GZQRLib.getAppid())
                && !CommonUtils.isEmptyText(GZQRLib.getAppUserId(context))
                && !CommonUtils.isEmptyText(GZQRLib.getToken(context))) {
            params.put("partnerid", GZQRLib.getPartnerid());
            params.put("appid", GZQRLib.getAppid());
            params.put("userid", GZQRLib.getAppUserId(context));
            params.put("token", GZQRLib.getToken(context));
            // Cached user info is cleared after the values are copied into params and before the
            // post, so the local session ends whatever the server answers.
            CacheUtils.with(context).clearUserInfo();
            HttpManager.postMap(context, CacheUtils.with(context).get(APIConfig.SDK_API_LOG_OUT), params, new PassThroughCallback(this, back));
        }
    }

    /**
     * 二维码支付单次支付转签约请求接口
     *
     * @param context 上下文
     * @param data    请求数据
     * @param back    回调
     */
    private void changeSignType(Context context, String data, GzCallBack back) {
        Map<String, Object> paramMap = GsonUtils.toMap(data);
        if (!joinParentAndUser(context, paramMap, back)) return;
        String url = CacheUtils.with(context).get(APIConfig.SDK_API_CHANGE_SIGN_TYPE);
        HttpManager.postMap(context, url, paramMap, new SupCountRawCallback(this, back));
    }

    /**
     * 拼装appid,partnerid,appUserId
     */
    private boolean joinParentAndUser(Context context, Map<String, Object> paramMap, GzCallBack back) {
        // Completes a request map by adding partnerid and appid, then requires appUserId to match
        // the SDK's current user and renames it to userid. When a step fails, it reports through
        // onSuccess with an error code and returns false, and by then the map may already be
        // partly filled.
        if (CommonUtils.isEmptyText(GZQRLib.getPartnerid())) {
            if (back != null)
                back.onSuccess(new APIResult(ResponseCode.ERROR_PARTNER_INFO, "获取patnerid失败，请重新初始化sdk"));
            return false;
        } else paramMap.put("partnerid", GZQRLib.getPartnerid());
        if (CommonUtils.isEmptyText(GZQRLib.getAppid())) {
            if (back != null)
                back.onSuccess(new APIResult(ResponseCode.ERROR_PARTNER_INFO, "获取appid失败，请重新初始化sdk"));
            return false;
        } else paramMap.put("appid", GZQRLib.getAppid());

        if (paramMap.containsKey("appUserId")) {
            // The match ignores case, e.g. {"appUserId":"u1"} with stored user u1 leaves
            // partnerid, appid and userid=u1 in the map, with no appUserId key.
            if (CommonUtils.equalsIgnoreCaseNullSafe(paramMap.get("appUserId").toString(), GZQRLib.getAppUserId(context))) {
                paramMap.put("userid", paramMap.remove("appUserId"));
                return true;
            } else {
                // A different user logs out the old session, which clears cached user info, with
                // no callback; ERROR_USERID is then reported.
                logout(context, "", null);
                if (back != null)
                    back.onSuccess(new APIResult(ResponseCode.ERROR_USERID, "登录用户已变更，请重新初始化SDK"));
                return false;
            }
        } else if (back != null) {
            // Without appUserId the request is refused; with a null callback it is refused
            // silently.
            back.onSuccess(new APIResult(ResponseCode.ERROR_PARTNER_INFO, "请传入appUserId"));
            return false;
        } else return false;
    }

    /**
     * 检查自助出站次数限制
     *
     * @return 提示信息, 如果没有则为 ""
     */
    private String checkCanFinishTrip() {
        // Enforces the self-service exit limits from a cached list of records, each holding a
        // month and a day. A record from another month discards the whole cache and allows the
        // trip.
        String content = "";
        List<SelfUpdateCountBean> selfUpdateCounts = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 gives January as 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String supCountStr = CacheUtils.with(context).get("key_self_help_count");
        if (!TextUtils.isEmpty(supCountStr)) {
            selfUpdateCounts = GsonUtils.toList(supCountStr, SelfUpdateCountBean.class);
            // An empty or unparsable list allows the trip.
            if (selfUpdateCounts == null || selfUpdateCounts.size() <= 0) return "";
            for (SelfUpdateCountBean bean : selfUpdateCounts) {
                // Checks run per record in list order: a month mismatch, then three or more
                // records, then a record for today. With today as month 5 day 10, [{5,3},{5,10}]
                // is refused on the second record and [{5,3},{5,4},{5,6}] on the first.
                // [{4,28},{5,10}] clears the cache and returns empty.
                if (month != bean.getMonth()) {
                    CacheUtils.with(context).remove("key_self_help_count");
                    return "";
                }
                if (selfUpdateCounts.size() >= 3) {
                    // 超出次数
                    content = "您已经超出每天使用一次/每月使用三次自助出站限制，请联系车站工作人员处理。";
                    break;
                } else if (day == bean.getDay()) {
                    // 当日信息
                    content = "您已经超出每天使用一次/每月使用三次自助出站限制， 请联系车站工作人员处理。";
                    break;
                }
            }
        }
        return content;
    }

}

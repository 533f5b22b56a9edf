/*
 * Client for a transit ride-code service on Android. It authenticates a user to get a token,
 * fetches and caches batches of QR codes, polls for gate-passage records, and calls card-binding
 * endpoints. getQRCode keeps one static instance per user. The constructor loads every URL and key
 * name from an encoded configuration string through getString, then fills in the channel. onAuth
 * must succeed first: it sets the token, the auth flag and the static SharedPreferences that the
 * record parsers read, and getAcrossList and the card calls return 8418 until it has run.
 * setOnQRCodeListener starts two self-rescheduling alarms whose receivers call onQRCodeRefresh and
 * onAcrossPush and report through the listener until cancel unregisters them.
 */
package com.pelvovo.qrcodesdk;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.pelvovo.qrcodesdk.data.AcrossInfo;
import com.pelvovo.qrcodesdk.data.AcrossType;
import com.pelvovo.qrcodesdk.data.AuthResponse;
import com.pelvovo.qrcodesdk.data.CanBindInfo;
import com.pelvovo.qrcodesdk.data.CardInfo;
import com.pelvovo.qrcodesdk.data.QRCodeContent;
import com.pelvovo.qrcodesdk.data.QRCodeError;
import com.pelvovo.qrcodesdk.data.Response;
import com.pelvovo.qrcodesdk.data.StationInfo;
import com.pelvovo.qrcodesdk.data.UnionPayBindRequest;
import com.pelvovo.qrcodesdk.data.UnionPayBindResponse;
import com.pelvovo.qrcodesdk.data.UserInfo;
import com.pelvovo.qrcodesdk.listener.OnQRCodeListener;
import com.pelvovo.qrcodesdk.util.CacheUtil;
import com.pelvovo.qrcodesdk.util.DateUtil;
import com.pelvovo.qrcodesdk.util.http.Request;
import com.pelvovo.qrcodesdk.util.simplecache.ACache;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds per-user state, while the static fields (qrCode, mCache, shared, editor, okHttpClient) are
 * shared by every instance, so creating an instance for another user overwrites the shared ones.
 */
public class QRCode {

    /**
     * Passed to Encrypt.getEnvStr in getString, so it must be set before an instance is built;
     * changing it later does not reload instances that already exist.
     */
    public static int env = 2;//环境参数

    private OnQRCodeListener onQrCodeListener;

    private Context context;
    /**
     * Stays empty until onAuth finds a cached token or receives one from the server.
     * onQRCodeRefresh and onAcrossPush treat an empty value as not logged in, and clearAuthInfo
     * resets it to empty.
     */
    private String ITPS_TOKEN = "";
    /**
     * These URL and key-name fields start as null and are all assigned by getString. The
     * constructor then runs each request path through a replace of "{channel}".
     */
    private String BASE_URL;
    private String QR_CODE_REFRESH_URL;
    private String USER_AUTH_URL;
    private String ACROSS_URL;
    private String AmacheKey;
    private String Amache_QR_TIME_DIFFERENCE;
    /**
     * getString appends the user's guid to this key, so each user's cached QR list is stored
     * separately. The time-offset key below has no such suffix.
     */
    private String Amache_QR_JSON;
    private String keyGuidUser;
    private String keyChannel;
    private String keyCode;
    private String keyData;
    private String keyToken;
    private String keyMessage;
    private String keyITPSTOKEN;
    private String CONTENT_TYPE;
    /**
     * Both intervals are in milliseconds because they are added to SystemClock.elapsedRealtime()
     * when the receivers book their next alarm: 30 s for QR refresh and 5 s for the gate-record
     * poll.
     */
    private static final int TIME_INTERVAL_QRCODE = 30 * 1000;  //两次刷新二维码的时间间隔
    private static final int TIME_INTERVAL_ACROSS = 5 * 1000;   //两次刷新闸机记录的时间间隔
    private static final String ALARM_REFRESH_ACTION_QRCODE = "android.com.ucitymetro.action.alarm.qrcode";//二维码闹钟
    private static final String ALARM_REFRESH_ACTION_ACROSS = "android.com.ucitymetro.action.alarm.across";//闸机记录闹钟
    private static final String REQUEST_QRCODE_FAIL = "获取二维码失败，";
    private static final String REQUEST_QRCODE_FAIL_FORMAT_TIME_FAIL = "格式化二维码过期时间失败,";
    private static final String REQUEST_GATE_RECORD_FAIL = "获取过闸记录失败，";
    private static final String USER_AUTH_FAIL = "用户验证失败，";

    /**
     * Server clock minus local clock, in the same units as DateUtil timestamps. It is added to the
     * local time whenever a code's expiry is checked. It is -1 until a cached or freshly computed
     * value replaces it.
     */
    private Long qrCodeDiffTime = -1L;
    /**
     * In-memory copy of the cached QR list, replaced each time onQRCodeRefresh finds a cached
     * list.
     */
    private JSONArray qrCodeList = new JSONArray();

    /**
     * True only while onAuth waits on its network calls; a second onAuth during that window
     * returns 8411 instead of starting another login.
     */
    private boolean isInAuth = false;
    /**
     * Gate checked by the public data calls and by onQRCodeRefresh. onAuth sets it at its start
     * and clears it only on its two failure returns.
     */
    private boolean isHasAuth = false;

    /**
     * Reassigned by every constructor, so all instances share the cache of the most recently
     * created one.
     */
    public static ACache mCache;
    private UserInfo userInfo;
    private BroadcastReceiver qrcodeBroadcastReceiver;
    private BroadcastReceiver acrossBroadcastReceiver;
    /**
     * Opened by onAuth and read when gate records are parsed, so those parsing paths depend on
     * onAuth having run first.
     */
    public static SharedPreferences shared;
    public static SharedPreferences.Editor editor;


    /**
     * Current per-user instance, managed through getQRCode.
     */
    public static QRCode qrCode;
    public static OkHttpClient okHttpClient = new OkHttpClient();//HTTP 客户端实例

    /**
     * The card endpoints use BASE_UCITY_URL instead of BASE_URL, and send ITPS_TOKEN under the
     * header name held in UcityUserTOKEN.
     */
    private String BASE_UCITY_URL;//获取合作城市银行卡接口
    private String CAN_BIND_URL;//检测银行卡是否可以绑定
    private String BIND_CARD_URL;//绑定银行卡接口
    private String BIND_DETAIL_URL;//获取已绑定的银行卡
    private String UcityUserTOKEN;


    /**
     * getString must run before the replace calls, because the URL fields are null until it
     * assigns them.
     */
    public QRCode(UserInfo userInfo, Context context) {
        this.userInfo = userInfo;
        this.context = context;
        getString();
        // The user's channel replaces the "{channel}" placeholder in each of these four paths
        // once, so later requests use the final URL directly.
        QR_CODE_REFRESH_URL = QR_CODE_REFRESH_URL.replace("{channel}", userInfo.getChannel());
        USER_AUTH_URL = USER_AUTH_URL.replace("{channel}", userInfo.getChannel());
        ACROSS_URL = ACROSS_URL.replace("{channel}", userInfo.getChannel());
        BIND_DETAIL_URL = BIND_DETAIL_URL.replace("{channel}", userInfo.getChannel());
        // Re-points the shared static cache at this context, which every cache read in this class
        // goes through.
        mCache = ACache.get(context);
    }

    /**
     * Returns false when the device has no NFC adapter as well as when NFC is switched off.
     */
    private boolean IsNfcEnabled() {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        if (adapter != null && adapter.isEnabled()) {
            return true;
        }
        return false;
    }


    /**
     * Reuses the existing instance when the guid matches; TextUtils.equals also treats two null
     * guids as equal. On reuse the context argument is ignored. For a different user, the old
     * instance is cancelled first so its alarm receivers stop, and then a fresh instance replaces
     * it.
     */
    public static QRCode getQRCode(UserInfo userInfo, Context context) {
        if (qrCode == null || !TextUtils.equals(qrCode.userInfo.getGuidUser(), userInfo.getGuidUser())) {//如果赋值的不是当前用户，则创建新的实例
            if (qrCode != null) {
                qrCode.cancel();
            }
            qrCode = new QRCode(userInfo, context);
        }
        return qrCode;
    }

    /**
     * Decodes the Base64 string for the current env into JSON and copies the one-letter keys into
     * fields. If a key is missing, the JSONException is printed: fields read before it keep their
     * values and the rest stay null.
     */
    private void getString() {
        String key = Encrypt.getEnvStr(env);
        // new String(byte[]) decodes with the platform default charset.
        String json = new String(Base64.decode(key, Base64.NO_WRAP));
        try {
            JSONObject res = new JSONObject(json);
            BASE_URL = res.getString("a");
            QR_CODE_REFRESH_URL = res.getString("b");
            USER_AUTH_URL = res.getString("c");
            ACROSS_URL = res.getString("d");
            AmacheKey = res.getString("e");
            Amache_QR_TIME_DIFFERENCE = res.getString("f");
            Amache_QR_JSON = res.getString("g") + userInfo.getGuidUser();
            keyGuidUser = res.getString("h");
            keyChannel = res.getString("i");
            keyCode = res.getString("j");
            keyData = res.getString("k");
            keyToken = res.getString("l");
            keyMessage = res.getString("m");
            keyITPSTOKEN = res.getString("n");
            CONTENT_TYPE = res.getString("o");
            CAN_BIND_URL = res.getString("p");
            BIND_CARD_URL = res.getString("q");
            BIND_DETAIL_URL = res.getString("r");
            BASE_UCITY_URL = res.getString("s");
            UcityUserTOKEN = res.getString("t");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取二维码
     */
    private void onQRCodeRefresh() {
        // Delivers the first unexpired cached code when there is one. It then uses the number of
        // codes left after that one to decide whether a new batch must be fetched. If a cached
        // code was already shown, the fetch only refreshes the cache.
        if (!isHasAuth) {
            onErrorReturn(8418, "尚未 auth");
            return;
        }
        // This path reports through onErrorReturn, so nothing is reported when no listener is set.
        if (TextUtils.isEmpty(ITPS_TOKEN)) {
            // 4206 is also the server failure code on which the request callback below stops
            // polling.
            onErrorReturn(4206, "Token is null");
            return;
        }
        // Records that a cached code has already gone to the listener, so the network reply below
        // must not deliver a second one.
        boolean isReturn = false;

        // Reports 8800 when NFC is on but does not return; the refresh still continues.
        if (IsNfcEnabled()) onErrorReturn(8800,"请关闭NFC,以便正常使用二维码乘车");
        JSONArray tempArray = CacheUtil.mGetJSONArray(Amache_QR_JSON);
        String tempDiffTime = CacheUtil.mGetString(Amache_QR_TIME_DIFFERENCE);

        // The cache is used only when both the list and the offset are present; otherwise control
        // goes straight to the network request.
        if (tempDiffTime != null && tempArray != null) {
            qrCodeList = tempArray;
            try {
                qrCodeDiffTime = Long.parseLong(tempDiffTime);
            } catch (NumberFormatException e) {
                // An unparsable stored offset falls back to 0 and is written back, so the next
                // read parses cleanly.
                qrCodeDiffTime = 0L;
                CacheUtil.mPut(Amache_QR_TIME_DIFFERENCE, String.valueOf(qrCodeDiffTime));
            }

            // elementNum drops by one for each entry visited, so after the break it equals the
            // number of entries after the delivered one. Example: with 10 cached codes and the
            // first valid one at index 3, elementNum ends at 10 - 4 = 6. If none is valid it ends
            // at 0.
            int elementNum = qrCodeList.length();
            for (int i = 0; i < qrCodeList.length(); i++) {
                elementNum--;
                try {
                    JSONObject itemObject = (JSONObject) qrCodeList.get(i);
                    String content = itemObject.getString("Content");
                    Long itemTime = 0L;
                    try{
                        itemTime = DateUtil.timeToTimestamp(itemObject.getString("TimeInvalid"));
                    }catch (ParseException e ){
                        // The fallback expiry is 300 units past the server-adjusted now, so the
                        // check below passes and the code is still shown.
                        itemTime = DateUtil.getCurrentTimestamp() + qrCodeDiffTime + 300;
                        onErrorReturn(8401,REQUEST_QRCODE_FAIL_FORMAT_TIME_FAIL + e.getMessage());
                    }
                    // A code counts as valid only if it expires after the server-adjusted now.
                    // Example: local now 1000 with offset 20 gives 1020, so a code expiring at
                    // 1015 is skipped even though it is later than the local clock.
                    if (itemTime > DateUtil.getCurrentTimestamp() + qrCodeDiffTime) {
                        if (onQrCodeListener != null) {
                            onQrCodeListener.onQRCodeRefresh(new QRCodeContent(content, itemTime));
                        }
                        isReturn = true;
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ParseException e) {
                    onErrorReturn(8401, REQUEST_QRCODE_FAIL_FORMAT_TIME_FAIL + e.getMessage());
                    e.printStackTrace();
                }
            }
            // Six or more codes after the delivered one means no fetch. With exactly 5 left (for
            // example 10 codes and index 4 chosen), elementNum is 5 and the method also returns.
            // With 4 or fewer, or with no valid code, a new batch is requested.
            if (elementNum >= 5) {//保证至少有 5 个二维码，否则重新去服务器获取
                return;
            }
        }
        // A final copy is needed because the anonymous callback can only capture effectively final
        // locals.
        final boolean finalIsReturn = isReturn;
        new Request(this, context)
                .url(BASE_URL + QR_CODE_REFRESH_URL)
                .addHeader(keyITPSTOKEN, ITPS_TOKEN)
                .addData("ChannelOrder", userInfo.getChannel())
                .post(new Request.onRequestFinishListener() {
                    @Override
                    public void onFailure(int code, String error) {
                        // On 4206 both alarm receivers are unregistered, so polling stops until
                        // setOnQRCodeListener is called again.
                        if(code == 4206){
                            cancel();
                        }
                        // -1 is remapped to 8401; every other server code passes through
                        // unchanged.
                        onErrorReturn(code == -1 ? 8401 : code, REQUEST_QRCODE_FAIL + error);
                    }

                    @Override
                    public void onResponse(Object obj) {
                        try {
                            JSONObject res = (JSONObject) obj;
                            try {
                                // The offset is recomputed from the batch's TimeBeginBuild against
                                // the local clock, and on a parse failure it is reset to 0 so
                                // later expiry checks use local time.
                                qrCodeDiffTime = DateUtil.timeToTimestamp(res.getString("TimeBeginBuild")) - DateUtil.getCurrentTimestamp();
                            } catch (ParseException e) {
                                onErrorReturn(0, REQUEST_QRCODE_FAIL_FORMAT_TIME_FAIL + e.getMessage());
                                qrCodeDiffTime = 0L;
                            }
                            CacheUtil.mPut(Amache_QR_TIME_DIFFERENCE, String.valueOf(qrCodeDiffTime));
                            JSONArray array = res.getJSONArray("ListQRCodeDetail");
                            // The whole cached list is replaced by the new batch rather than
                            // merged with it.
                            CacheUtil.mPut(Amache_QR_JSON, array);
                            // If a cached code was already delivered, the reply only refreshes the
                            // cache and the offset.
                            if (finalIsReturn) {
                                return;
                            }
                            // Same first-unexpired selection as the cached path, applied to the
                            // fresh batch.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject itemObject = (JSONObject) array.get(i);
                                Long itemTime = 0L;
                                try {
                                    itemTime = DateUtil.timeToTimestamp(itemObject.getString("TimeInvalid"));
                                } catch (ParseException e) {//格式化时间失败，则设置二维码过期时间为现在五分钟
                                    onErrorReturn(8401, REQUEST_QRCODE_FAIL_FORMAT_TIME_FAIL + e.getMessage());
                                    itemTime = DateUtil.getCurrentTimestamp() + qrCodeDiffTime + 300;
                                }
                                if (itemTime > DateUtil.getCurrentTimestamp() + qrCodeDiffTime) {
                                    if (onQrCodeListener != null) {
                                        onQrCodeListener.onQRCodeRefresh(new QRCodeContent(itemObject.getString("Content"), itemTime));
                                    }
                                    break;
                                }
                            }
                        } catch (JSONException | ParseException e) {
                            // JSON and date failures anywhere in the reply are both reported as
                            // 8401.
                            onErrorReturn(8401, REQUEST_QRCODE_FAIL_FORMAT_TIME_FAIL + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
    }




    /**
     * Errors are dropped when no listener is set, which is the case for calls made before
     * setOnQRCodeListener.
     */
    private void onErrorReturn(int code, String msg) {
        if (onQrCodeListener != null) {
            onQrCodeListener.onError(new QRCodeError(code, msg));
        }
    }




    /**
     * 获取过闸记录通知
     */
    private void onAcrossPush() {
        // Returns silently without a token, unlike onQRCodeRefresh, so the 5-second poll stays
        // quiet until onAuth succeeds.
        if (TextUtils.isEmpty(ITPS_TOKEN)) {
            return;
        }
        // Asks for a single record (Index 1, Count 1) and handles only the first item returned. It
        // is sent through setOnRequestFinishListener and then post().
        new Request(this, context)
                .url(BASE_URL + ACROSS_URL)
                .addHeader(keyITPSTOKEN, ITPS_TOKEN)
                .addData("Index", 1)
                .addData("Count", 1)
                .addData("ChannelOrder",userInfo.getChannel())
                .setOnRequestFinishListener(new Request.onRequestFinishListener() {
                    @Override
                    public void onFailure(int code, String error) {
                        // 4206 stops both pollers, and -1 is remapped to 8402 below.
                        if(code == 4206){
                            cancel();
                        }
                        onErrorReturn(code == -1 ? 8402 : code, error);
                    }

                    @Override
                    public void onResponse(Object obj) {
                        try {
                            JSONObject res = (JSONObject) obj;
                            JSONArray array = res.getJSONArray("Items");
                            // An empty Items array produces no callback and no error.
                            if (array.length() > 0) {
                                JSONObject lineStation = array.getJSONObject(0);
                                // Once a record has been pushed, or listed by getAcrossList, later
                                // polls return here, so each GuidAcross reaches onAcrossStation at
                                // most once.
                                if (checkRecordNotifyExists(lineStation)) {//如果已经通知过闸机记录，则不再通知
                                    return;
                                }
                                // Records older than ten minutes are dropped without being marked,
                                // so every later poll checks them again and drops them again.
                                if (!checkNearOpen(lineStation.getString("TimeAcross"))) {//如果记录是10分钟之前的过闸记录，则不进行通知
                                    return;
                                }
                                AcrossType type = AcrossType.fromInt(lineStation.getInt("Type"));
                                String stationCodeAcross = lineStation.getString("Station");
                                // The first two characters of the station code are the line code.
                                // For example, a code starting with "01" maps to "1号线" through
                                // getLineName. A code shorter than two characters makes substring
                                // throw.
                                String lineCodeAcross = stationCodeAcross.substring(0, 2);

                                // Station names come from the line list that onAuth saved in
                                // SharedPreferences. The static StationInfo.responseStaion is
                                // refreshed from it only when the saved value is non-empty.
                                if(!TextUtils.isEmpty(shared.getString("responseStaion","")))
                                {
                                    StationInfo.responseStaion = shared.getString("responseStaion","");
                                }

                                String stationNameAcross = StationInfo.getStationName(StationInfo.responseStaion, stationCodeAcross);
                                // The record is marked as notified before formatDate runs, so a
                                // ParseException there reports 8402 and the record is not pushed
                                // on a later poll either.
                                CacheUtil.mPut("GateRecord" + lineStation.getString("GuidAcross"), "1");
                                AcrossInfo acrossInfo = new AcrossInfo();
                                acrossInfo.setType(type);
                                acrossInfo.setStationCodeAcross(stationCodeAcross);
                                acrossInfo.setStationNameAcross(stationNameAcross);
                                // City name and code are fixed values; only station, line, type,
                                // time and guid come from the record.
                                acrossInfo.setCityNameAcross("宁波");
                                acrossInfo.setCityCodeAcross("ningbo");
                                acrossInfo.setLineCodeAcross(lineCodeAcross);
                                acrossInfo.setLineNameAcross(getLineName(lineCodeAcross));
                                acrossInfo.setTimeAcross(formatDate(lineStation.getString("TimeAcross")));
                                acrossInfo.setGuidAcross(lineStation.getString("GuidAcross"));
                                if (onQrCodeListener != null) {
                                    onQrCodeListener.onAcrossStation(acrossInfo);
                                }
                            }
                        } catch (JSONException e) {
                            onErrorReturn(8402, e.getMessage());
                            e.printStackTrace();
                        } catch (ParseException e) {
                            onErrorReturn(8402, e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }).post();
    }



    /**
     * 判断该过闸记录是否已通知过
     * @throws JSONException
     */
    private boolean checkRecordNotifyExists(JSONObject StationInfo) throws JSONException {
        // Any stored value counts as notified; the "1" written by the callers is never compared.
        String timeInMillis = CacheUtil.mGetString("GateRecord" + StationInfo.getString("GuidAcross"));
        return timeInMillis != null;
    }

    /**
     * 判断过闸时间(timeAcross)与当前系统时间的时差是否在10分钟之内
     * @throws ParseException
     */
    private boolean checkNearOpen(String timeAcross) throws ParseException {
        // Compares in seconds: for example, now 10000 and a crossing at 9500 give 500 < 600, which
        // is true. A crossing time later than now gives a negative difference, which also counts
        // as recent.
        Date now = new Date();
        long one = now.getTime() / 1000;
        long two = DateUtil.timeToTimestamp(timeAcross);
        return (one - two) < (10 * 60);//10分钟
    }

    /**
     * 时间格式化
     * @throws ParseException
     */
    private Date formatDate(String time) throws ParseException {
        // Parses in the device's default time zone. A new formatter per call means no instance is
        // shared between onAcrossPush and getAcrossList.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.parse(time);
    }

    /**
     * 获取地铁线路名
     */
    private String getLineName(String code) {
        // Only "01" and "02" have names; any other line code yields an empty string rather than
        // null.
        switch (code) {
            case "01":
                return "1号线";
            case "02":
                return "2号线";
            default:
                return "";
        }
    }

    /**
     * 从缓存读取 JSONObject，解析失败时清除该缓存
     */
    private static JSONObject mGetJSONObject(String key) {
        // Returns null both when the key is absent and when the stored text is not valid JSON. In
        // the second case the corrupt entry is removed, so the next read sees a plain miss.
        String JSONString = CacheUtil.mGetString(key);
        if (JSONString == null) {
            return null;
        }
        try {
            return new JSONObject(JSONString);
        } catch (JSONException e) {
            mCache.remove(key);
            return null;
        }
    }

    /**
     * 进行 auth
     */
    public AuthResponse onAuth() {
        //设置auth标识
        isHasAuth = true;
        // SharedPreferences are opened before the isInAuth check, so they are available to record
        // parsing even when this call returns early.
        shared = context.getSharedPreferences("lineStaion", Context.MODE_PRIVATE);
        editor = shared.edit();
        if (isInAuth) {
            return new AuthResponse(8411, "auth 过于频繁");
        }
        AuthResponse authResponse = new AuthResponse();
        // A cached token for this user short-circuits the login and returns the default
        // AuthResponse without any network call.
        ITPS_TOKEN = mCache.getAsString("nbitpstoken" + userInfo.getGuidUser());
        if (!TextUtils.isEmpty(ITPS_TOKEN)) {
            return authResponse;
        }
        // Clears both the field and the cache entry before the requests, so a failed login leaves
        // no token behind.
        ITPS_TOKEN = "";
        mCache.remove("nbitpstoken" + userInfo.getGuidUser());
        isInAuth = true;
        // Fetches the line/station list first, and stores the raw data in SharedPreferences only
        // on a 200 response; a failure here does not stop the login.
        Request.Response responseStaion = new Request(this, context).url(BASE_URL + "/itps/api/app/line/0/list").getSync();
        if(responseStaion.getCode() == 200){
            String StaionString = responseStaion.getData().toString();
            editor.putString("responseStaion",StaionString).apply();
        }
        Request.Response response = new Request(this, context)
                .url(BASE_URL + USER_AUTH_URL)
                .addData(keyGuidUser, userInfo.getGuidUser())
                .addData(keyChannel, userInfo.getChannel())
                .postSync();
        // The in-progress flag is cleared once both requests have returned, before their result is
        // examined, so the error returns below leave it false.
        isInAuth = false;
        int code = response.getCode();
        if (code == 200) {
            try {
                final String newToken = ((JSONObject) response.getData()).getString(keyToken);
                ITPS_TOKEN = newToken;
                // Cached for 7*24*60*60 = 604800 seconds, seven days; later onAuth calls within
                // that time reuse it.
                mCache.put("nbitpstoken" + userInfo.getGuidUser(), newToken, 7 * 24 * 60 * 60);
            } catch (JSONException e) {
                e.printStackTrace();
                isHasAuth = false;
                return new AuthResponse(8412, e.getMessage());
            }
        } else {
            isHasAuth = false;
            return new AuthResponse(code, response.getMessage());
        }
        return authResponse;
    }

    /**
     * 重新进行auth
     */
    public AuthResponse reAuth() {
        // Runs the same logic as onAuth, so a cached token is returned without a server call. Call
        // clearAuthInfo first to force a fresh login.
        return onAuth();
    }

    /**
     * 获取过闸记录
     *
     * @param num    一次获取记录的个数
     * @param offset 页数
     */
    public Response<List<AcrossInfo>> getAcrossList(int offset, int num) {
        // Pages records with Index = offset and Count = num. Note the parameter order is (offset,
        // num). Any JSON problem returns 8431, and a bad TimeAcross returns 8432, discarding the
        // whole page.
        if (!isHasAuth) {
            return new Response<>(8418, "尚未 auth");
        }
        Response<List<AcrossInfo>> response = new Response<>();
        Request.Response RequestResponse = new Request(this, context)
                .url(BASE_URL + ACROSS_URL)
                .addHeader(keyITPSTOKEN, ITPS_TOKEN)
                .addData("Index", offset)
                .addData("Count", num)
                .addData("ChannelOrder",userInfo.getChannel())
                .postSync();
        if (RequestResponse.getCode() == 200) {
            try {
                JSONArray array = ((JSONObject) RequestResponse.getData()).getJSONArray("Items");
                List<AcrossInfo> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject lineStation = array.getJSONObject(i);
                    AcrossType type = AcrossType.fromInt(lineStation.getInt("Type"));
                    String stationCodeAcross = lineStation.getString("Station");
                    String lineCodeAcross = stationCodeAcross.substring(0, 2);

                    // Same station-name source as onAcrossPush; shared is non-null here because
                    // isHasAuth is only set by onAuth, which opens it.
                    if(!TextUtils.isEmpty(shared.getString("responseStaion","")))
                    {
                        StationInfo.responseStaion = shared.getString("responseStaion","");
                    }

                    String stationNameAcross = StationInfo.getStationName(StationInfo.responseStaion, stationCodeAcross);
                    // Every listed record is marked as notified, so onAcrossPush will not later
                    // push a record the caller has already seen in a list.
                    CacheUtil.mPut("GateRecord" + lineStation.getString("GuidAcross"), "1");
                    AcrossInfo acrossInfo = new AcrossInfo();
                    acrossInfo.setType(type);
                    acrossInfo.setStationCodeAcross(stationCodeAcross);
                    acrossInfo.setStationNameAcross(stationNameAcross);
                    acrossInfo.setCityNameAcross("宁波");
                    acrossInfo.setCityCodeAcross("ningbo");
                    acrossInfo.setLineCodeAcross(lineCodeAcross);
                    acrossInfo.setLineNameAcross(getLineName(lineCodeAcross));
                    acrossInfo.setTimeAcross(formatDate(lineStation.getString("TimeAcross")));
                    acrossInfo.setGuidAcross(lineStation.getString("GuidAcross"));
                    list.add(acrossInfo);
                }
                response.setData(list);
            } catch (JSONException e) {
                e.printStackTrace();
                return new Response<>(8431, e.getMessage());
            } catch (ParseException e) {
                e.printStackTrace();
                return new Response<>(8432, e.getMessage());
            }
        } else {
            return new Response<>(RequestResponse.getCode(), RequestResponse.getMessage());
        }
        return response;
    }


    /**
     * 获取二维码轮询
     */
    public class QRCodeTimerTask extends TimerTask {
        @Override
        public void run() {
        }
    }

    /**
     * 获取过站记录轮询
     */
    public class AcrossTask extends TimerTask {
        @Override
        public void run() {
        }
    }

    /**
     * 重置二维码缓存
     */
    public void clearQRCodeCache() {
        // Removes only the QR list; the stored clock offset stays, so the next refresh goes
        // straight to the network.
        mCache.remove(Amache_QR_JSON);
    }

    /**
     * 清除二维码缓存和 auth 信息
     */
    public void clearAuthInfo() {
        // Drops the in-memory and cached token, so the next onAuth performs a real login, and also
        // clears the QR list.
        ITPS_TOKEN = "";
        mCache.remove("nbitpstoken" + userInfo.getGuidUser());
        clearQRCodeCache();
    }

    /**
     * 清除二维码信息
     */
    private void clearQRCode() {
        // Unlike clearQRCodeCache, this also removes the stored offset and resets the in-memory
        // list and offset to their initial values.
        mCache.remove(Amache_QR_JSON);
        mCache.remove(Amache_QR_TIME_DIFFERENCE);
        qrCodeDiffTime = -1L;
        qrCodeList = new JSONArray();
    }

    /**
     * 设置闹钟
     * 用于开启二维码和过站记录的轮询
     */
    private void setAlarm() {
        // Each alarm setup is guarded by its receiver being null, so repeated calls do not
        // register duplicates.
        setQRCodeAlarm();
        setAcrossAlarm();
    }

    /**
     * 设置判断二维码更新的闹钟
     */
    private void setQRCodeAlarm() {
        // The first alarm is set for the current elapsed time, so a refresh happens right away;
        // each later run is booked by the receiver itself.
        if (qrcodeBroadcastReceiver == null) {
            final AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent();
            intent.setAction(ALARM_REFRESH_ACTION_QRCODE);
            // The QR and across alarms use different request codes and actions, so their
            // PendingIntents stay distinct.
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 53234, intent, 0);
            // From API 23 on, setExactAndAllowWhileIdle lets the alarm fire during Doze; older
            // versions use setExact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                am.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), pendingIntent);
            } else {
                am.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), pendingIntent);
            }
            IntentFilter intentFilter = new IntentFilter(ALARM_REFRESH_ACTION_QRCODE);
            qrcodeBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The next alarm is booked before the refresh runs, so the 30-second chain
                        // continues whatever the refresh does. Unregistering the receiver is what
                        // ends the chain.
                        am.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + TIME_INTERVAL_QRCODE, pendingIntent);
                    } else {
                        am.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + TIME_INTERVAL_QRCODE, pendingIntent);
                    }
                    if (TextUtils.equals(intent.getAction(), ALARM_REFRESH_ACTION_QRCODE)) {
                        onQRCodeRefresh();
                    } else {
                        onAcrossPush();
                    }
                }
            };
            // Registered dynamically on the given context, so cancel must unregister it through
            // the same context.
            context.registerReceiver(qrcodeBroadcastReceiver, intentFilter);
        }
    }

    /**
     * 设置判断过闸记录更新的闹钟
     */
    private void setAcrossAlarm() {
        // Same pattern as setQRCodeAlarm, using a 5-second interval and its own action and request
        // code.
        if (acrossBroadcastReceiver == null) {
            final AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent();
            intent.setAction(ALARM_REFRESH_ACTION_ACROSS);
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 53233, intent, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                am.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), pendingIntent);
            } else {
                am.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), pendingIntent);
            }
            IntentFilter intentFilter = new IntentFilter(ALARM_REFRESH_ACTION_ACROSS);
            acrossBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        am.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + TIME_INTERVAL_ACROSS, pendingIntent);
                    } else {
                        am.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + TIME_INTERVAL_ACROSS, pendingIntent);
                    }
                    if (TextUtils.equals(intent.getAction(), ALARM_REFRESH_ACTION_ACROSS)) {
                        onAcrossPush();
                    } else {
                        onQRCodeRefresh();
                    }
                }
            };
            context.registerReceiver(acrossBroadcastReceiver, intentFilter);
        }
    }

    /**
     * 注销闹钟，停止轮询
     */
    public void cancel() {
        // Unregisters both receivers and nulls them, so no further alarm run reaches this
        // instance, and a later setOnQRCodeListener can register them again.
        if (qrcodeBroadcastReceiver != null) {
            context.unregisterReceiver(qrcodeBroadcastReceiver);
            qrcodeBroadcastReceiver = null;
        }
        if (acrossBroadcastReceiver != null) {
            context.unregisterReceiver(acrossBroadcastReceiver);
            acrossBroadcastReceiver = null;
        }
    }

    public void setOnQRCodeListener(OnQRCodeListener listener) {
        // Setting a listener is what starts polling. The alarms are scheduled first and the
        // listener is stored right after.
        setAlarm();
        this.onQrCodeListener = listener;
    }


    /*
     *************************************************银行卡相关接口*******************************************************
     */


    /**
     * 获取地铁线路站点信息
     */
    public void requestForStationList(Context context){
        // Uses the context argument rather than the instance field, and a fixed URL instead of
        // BASE_URL. Failures are ignored, and on success the whole response object is cached under
        // "itps_station_list".
        Request request = new Request(this, context);
        request.url("https://api.metro.example/itps/api/ts/station/list")
                .post(new Request.onRequestFinishListener() {
                    @Override
                    public void onFailure(int code, String error) {
                    }
                    @Override
                    public void onResponse(Object obj) {
                        JSONObject res = (JSONObject) obj;
                        CacheUtil.mPut("itps_station_list", res);
                    }
                });
    }

    /**
     * 刷新二维码
     */
    public void refreshQRCode() {
        onQRCodeRefresh();
    }


    /**
     * 获得所有持卡列表
     */
    public Response<List<CardInfo>> getCardBindDetail() {
        // Returns an empty list when Items is null. Any entry missing one of the read fields fails
        // the whole call with 8731.
        if (!isHasAuth) {
            return new Response<>(8418, "尚未 auth");
        }
        Response<List<CardInfo>> response = new Response<>();
        Request.Response RequestResponse = new Request(this, context)
                .url(BASE_URL + BIND_DETAIL_URL)
                .addHeader(keyITPSTOKEN, ITPS_TOKEN)
                .postSync();
        if (RequestResponse.getCode() == 200) {
            try {
                List<CardInfo> list = new ArrayList<>();
                JSONObject bindDetail = (JSONObject) RequestResponse.getData();
                // isNull is true both when Items is absent and when it is JSON null, and both
                // cases yield the empty list set below.
                if (!bindDetail.isNull("Items")) {
                    JSONArray items = bindDetail.getJSONArray("Items");
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject ci = items.getJSONObject(i);
                        CardInfo cardInfo = new CardInfo();
                        cardInfo.setGuidBind(ci.getString("GuidBind"));
                        cardInfo.setName(ci.getString("Name"));
                        cardInfo.setCardName(ci.getString("CardName"));
                        cardInfo.setEndCardCode(ci.getString("EndCardCode"));
                        cardInfo.setCardLength(ci.getInt("CardLength"));
                        cardInfo.setCardType(ci.getInt("CardType"));
                        cardInfo.setBankCode(ci.getString("BankCode"));
                        cardInfo.setBankName(ci.getString("BankName"));
                        cardInfo.setIsMaster(ci.getBoolean("IsMaster"));
                        list.add(cardInfo);
                    }
                }
                response.setData(list);
            } catch (JSONException e) {
                e.printStackTrace();
                return new Response<>(8731, e.getMessage());
            }
        } else {
            return new Response<>(RequestResponse.getCode(), RequestResponse.getMessage());
        }
        return response;
    }


    /**
     * Asks the card service whether cardNo can be bound. The five fields are all required in the
     * reply, and a missing one returns 8532.
     */
    public Response<CanBindInfo> checkCardBind(String cardNo) {
        if (!isHasAuth) {
            return new Response<>(8418, "尚未 auth");
        }
        Response<CanBindInfo> response = new Response<>();
        Request.Response requestResponse = new Request(this, context)
                .url(BASE_UCITY_URL + CAN_BIND_URL)
                .addHeader(UcityUserTOKEN,ITPS_TOKEN)
                .addData("CardCode",cardNo)
                .postSync();

        if (requestResponse.getCode() == 200) {
            try {
                JSONObject canBindJson = (JSONObject) requestResponse.getData();

                CanBindInfo canBindInfo = new CanBindInfo();
                canBindInfo.setBankCode(canBindJson.getString("BankCode"));
                canBindInfo.setBankName(canBindJson.getString("BankName"));
                canBindInfo.setCardType(canBindJson.getInt("CardType"));
                canBindInfo.setCanBind(canBindJson.getBoolean("CanBind"));
                canBindInfo.setExtension(canBindJson.getInt("Extension"));
                response.setData(canBindInfo);
            } catch (JSONException e) {
                e.printStackTrace();
                return new Response<>(8532,e.getMessage());
            }
        }else{
            return new Response<>(requestResponse.getCode(),requestResponse.getMessage());
        }
         return response;
    }

    /**
     * Fields are read before the auth check, so bindRequest must not be null even when the call is
     * rejected for missing auth.
     */
    public Response<UnionPayBindResponse> doCardBind(UnionPayBindRequest bindRequest){
        String customerName = bindRequest.getCustomerName();
        String mobilephone = bindRequest.getMobilephone();
        String certifiTp = bindRequest.getCertifiTp();
        String certifiId = bindRequest.getCertifiId();
        String cardCode = bindRequest.getAccountNumber();

        // Checks run in a fixed order (auth, name, phone, certificate type, certificate number,
        // card number), and the first empty field returns its code from 8660 to 8664.
        if (!isHasAuth) {
            return new Response<>(8418, "尚未 auth");
        }

        if(TextUtils.isEmpty(customerName)){
            return new Response<>(8660,"姓名为空");
        }

        if(TextUtils.isEmpty(mobilephone)){
            return new Response<>(8661,"手机号为空");
        }

        if(TextUtils.isEmpty(certifiTp)){
            return  new Response<>(8662,"证件类型为空");
        }
        if(TextUtils.isEmpty(certifiId)){
            return new Response<>(8663,"证件号为空");
        }

        if(TextUtils.isEmpty(cardCode)){
            return new Response<>(8664,"卡号为空");
        }

        Response<UnionPayBindResponse> response = new Response<>();
        // Sends all five validated fields together with a fixed ChannelPay value to the bind
        // endpoint, authenticated the same way as checkCardBind.
        Request.Response requestResponse = new Request(this, context)
                .url(BASE_UCITY_URL + BIND_CARD_URL)
                .addHeader(UcityUserTOKEN,ITPS_TOKEN)
                .addData("ChannelPay",Integer.valueOf(23))
                .addData("CustomerName",customerName)
                .addData("Mobilephone",mobilephone)
                .addData("CertifiTp",certifiTp)
                .addData("CertifiId",certifiId)
                .addData("AccountNumber",cardCode)
                .postSync();

        // A 200 reply must carry Body and UnionPayResponseId; if either is missing the call
        // returns 8632, and non-200 codes are passed through with the server message.
        if (requestResponse.getCode() == 200) {
            try {
                JSONObject doBindJson = (JSONObject) requestResponse.getData();
                UnionPayBindResponse unionPayBindResponse = new UnionPayBindResponse();
                unionPayBindResponse.setBody(doBindJson.getString("Body"));
                unionPayBindResponse.setUnionPayResponseId(doBindJson.getString("UnionPayResponseId"));
                response.setData(unionPayBindResponse);
            }catch (JSONException e){
                e.printStackTrace();
                return new Response<>(8632,e.getMessage());
            }
        }
        else{
            return new Response<>(requestResponse.getCode(),requestResponse.getMessage());
        }

        return response;
    }
}

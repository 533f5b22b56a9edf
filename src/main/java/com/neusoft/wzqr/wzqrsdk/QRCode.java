/*
 * Drives a ride QR-code session. setOnQRCodeListener builds the file cache and calls initSession,
 * which reuses a stored login token or fetches one over HTTP and then starts two timers. One timer
 * runs fetchQRCode every 15 seconds: it shows a still-valid code from the xor-encoded cache or
 * requests a new batch, and it shifts every expiry check by the server/client clock offset
 * timeDiff. The other timer polls the latest gate crossing every 5 seconds and reports each new
 * crossing. Results and failures go to the OnQRCodeListener, and a server code 4206 stops both
 * timers through cancel.
 */
package com.neusoft.wzqr.wzqrsdk;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.os.Handler;
import android.text.TextUtils;

import com.neusoft.wzqr.wzqrsdk.data.AcrossInfo;
import com.neusoft.wzqr.wzqrsdk.data.AcrossType;
import com.neusoft.wzqr.wzqrsdk.data.QRCodeContent;
import com.neusoft.wzqr.wzqrsdk.data.QRCodeError;
import com.neusoft.wzqr.wzqrsdk.data.UserInfo;
import com.neusoft.wzqr.wzqrsdk.listener.OnAcrossListListener;
import com.neusoft.wzqr.wzqrsdk.listener.OnQRCodeListener;
import com.neusoft.wzqr.wzqrsdk.util.Algorithm;
import com.neusoft.wzqr.wzqrsdk.util.DateUtil;
import com.neusoft.wzqr.wzqrsdk.util.file.FileUtil;
import com.neusoft.wzqr.wzqrsdk.util.http.HttpUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QRCode {
    /**
     * Login token sent as a header on build and crossing requests; an empty value means no
     * session, which pollAcross checks before polling.
     */
    private String ITPS_TOKEN = "";
    private Timer acrossTimer;
    private TimerTask acrossTask;
    private static String authFailPrefix = "用户验证失败，";
    private String ACROSS_LIST_METHOD;
    private Timer timer;
    private String BUILD;
    private String CHANNEL_STR;
    private Context context;
    private String CODE_STR;
    private String CONTENT_TYPE_STR;
    private String DATA_STR;
    /**
     * Offset added to local time before it is compared with server expiry times; it is set from
     * the cache or from each build response.
     */
    private Long timeDiff = -1L;
    public static OkHttpClient okHttpClient = new OkHttpClient();
    private FileUtil fileUtil;
    private String GUID_USER_STR;
    private String ITPS_TOKEN_STR;
    private String LOGIN_METHOD;
    private String MESSAGE_STR;
    private OnQRCodeListener onQRCodeListener;

    private UserInfo userInfo;
    private String URL;
    private String TOKEN_STR;
    private String UCITY_QR_JSON;
    private String UCITY_TIME_DIFF;
    private String UCITY;

    /**
     * Holds the last cached batch of code entries and is replaced whenever both cache entries read
     * back.
     */
    private JSONArray qrCodeArray = new JSONArray();
    /**
     * Both handlers bind to the Looper of the thread that constructs this object, so construction
     * must happen on a Looper thread. Timer ticks are posted through them, so fetchQRCode and
     * pollAcross run on that thread rather than on the Timer threads.
     */
    private Handler refreshHandler = new Handler();
    private Handler handler = new Handler();
    private TimerTask refreshTask;

    /**
     * Set while the login request is in flight so that reAuth does not start a second one; both
     * login callbacks clear it.
     */
    private boolean authInProgress = false;
    private static String buildErrorPrefix = "";
    private static String timeFormatErrorPrefix = "格式化二维码过期时间失败,";
    private static String parseErrorPrefix = "";

    public QRCode(UserInfo userInfo, Context context) {
        this.userInfo = userInfo;
        this.context = context;
    }

    /**
     * Decodes with Algorithm.xorDislocation the bytes that write stored after Algorithm.xor, and
     * returns null when that step yields null.
     */
    private String readCachedString(String key) {
        byte[] decoded = fileUtil.readBytes(key);
        byte[] xorBytes = Algorithm.xorDislocation(decoded);
        if (xorBytes != null) {
            return new String(xorBytes);
        }
        return null;
    }

    /**
     * When the cached text is not a valid JSON array, the entry is cleared, so the next fetch
     * falls through to a server request.
     */
    private JSONArray readCachedArray(String key) {
        String raw = readCachedString(key);
        if (raw == null) {
            return null;
        }
        try {
            return new JSONArray(raw);
        } catch (JSONException exception) {
            fileUtil.clearAuth(key);
            return null;
        }
    }

    /**
     * Creates a new SimpleDateFormat on each call because that class is not safe to share; it
     * parses in the default time zone.
     */
    private Date parseDate(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
    }

    private String typeName(String type) {
        switch (type) {
            case "01":
                return "";
            case "02":
                return "";
            default:
                return "";
        }
    }

    /**
     * Reuses an existing task and timer. cancel() nulls both because a cancelled Timer or
     * TimerTask cannot be scheduled again, so the next start builds fresh ones. The first run is
     * immediate, then every 15000 ms.
     */
    private void startRefreshTimer() {
        if (refreshTask == null) {
            refreshTask = new TimerTask() {
                public void run() {
                    refreshHandler.post(new Runnable() {
                        public void run() {
                            fetchQRCode();
                        }
                    });
                }
            };
        }
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(refreshTask, 0, 15000);
    }

    private void error(int code, String message) {
        onQRCodeListener.onError(new QRCodeError(code, message));
    }

    /**
     * Polling waits 5000 ms before the first check and then repeats every 5000 ms.
     */
    private void startAcrossTimer() {
        if (acrossTask == null) {
            acrossTask = new TimerTask() {
                public void run() {
                    handler.post(new Runnable() {
                        public void run() {
                            pollAcross();
                        }
                    });
                }
            };
        }
        if (acrossTimer == null) {
            acrossTimer = new Timer();
        }
        acrossTimer.schedule(acrossTask, 5000, 5000);
    }

    /**
     * init() must run first because it fills URL, LOGIN_METHOD, the parameter names used below and
     * the per-user cache key.
     */
    private void initSession() {
        init();
        ITPS_TOKEN = fileUtil.readString("wzitpstoken" + userInfo.getGuidUser());
        // With a stored token the login call is skipped and the timers start at once.
        if (TextUtils.isEmpty(ITPS_TOKEN)) {
            authInProgress = true;
            HttpUtil httpUtil = new HttpUtil(this, context).addUrl(URL + LOGIN_METHOD.replace("{channel}", userInfo.getChannel()));
            httpUtil.addParameter(GUID_USER_STR, userInfo.getGuidUser());
            httpUtil.addParameter(CHANNEL_STR, userInfo.getChannel());
            httpUtil.addResult(new HttpUtil.Result() {
                public void error(int code, String message) {
                    // A -1 from HttpUtil is reported as 8400 for login; any other code passes
                    // through unchanged.
                    QRCode.this.error(code == -1 ? 8400 : code, message);
                    authInProgress = false;
                }

                public void ok(Object data) {
                    authInProgress = false;
                    try {
                        JSONObject jsonObject = (JSONObject) data;
                        ITPS_TOKEN = jsonObject.getString(TOKEN_STR);
                        // The token is cached per user with the lifetime value 604800 passed to
                        // FileUtil.write, so later sessions skip login until the entry is cleared.
                        fileUtil.write("wzitpstoken" + userInfo.getGuidUser(), ITPS_TOKEN, 604800);
                        onQRCodeListener.onInitSuccess();
                        startRefreshTimer();
                        startAcrossTimer();
                    } catch (JSONException e) {
                        // A response without the token field reports 8400, and no timers are
                        // started.
                        QRCode.this.error(8400, authFailPrefix + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }).post();
        } else {
            onQRCodeListener.onInitSuccess();
            startRefreshTimer();
            startAcrossTimer();
        }
    }

    private void fetchQRCode() {
        boolean refreshed = false;
        // An enabled NFC adapter only raises 8800; the fetch still continues.
        if (isNfcEnabled()) {
            error(8800, "请关闭NFC,以便正常使用二维码乘车");
        }
        JSONArray cachedArray = readCachedArray(UCITY_QR_JSON);
        String cachedTimeDiff = readCachedString(UCITY_TIME_DIFF);
        // The cache is used only when both the time offset and the array read back.
        // clearQRCodeCache removes only the array, which forces the request below.
        if (cachedTimeDiff != null && cachedArray != null) {
            qrCodeArray = cachedArray;
            try {
                timeDiff = Long.parseLong(cachedTimeDiff);
            } catch (NumberFormatException exception) {
                // An offset that cannot be parsed is reset to 0 and written back, so the next read
                // succeeds.
                timeDiff = 0L;
                write(UCITY_TIME_DIFF, String.valueOf(timeDiff));
            }
            // remaining counts the entries after the one being examined. With 3 cached codes and
            // the first one valid, the loop breaks with remaining at 2 and no request is sent. A
            // valid last code leaves 0, so a new batch is fetched.
            int remaining = qrCodeArray.length();
            int i = 0;
            while (i < qrCodeArray.length()) {
                remaining--;
                try {
                    JSONObject item = (JSONObject) qrCodeArray.get(i);
                    String iTPs_Token = item.getString("Content");
                    Long invalidTime;
                    try {
                        invalidTime = DateUtil.getDateTime(item.getString("TimeInvalid"));
                    } catch (ParseException e) {
                        // A bad expiry string makes the code count as valid for 300 more of the
                        // adjusted clock's units instead of being skipped.
                        invalidTime = timeDiff + DateUtil.getCurrentTime() + 300L;
                        error(8401, timeFormatErrorPrefix + e.getMessage());
                    }
                    // Codes are compared against local time plus timeDiff. With timeDiff 20 and
                    // local now 1000, an expiry of 1015 is skipped and an expiry of 1030 is shown.
                    if (invalidTime > DateUtil.getCurrentTime() + timeDiff) {
                        onQRCodeListener.onQRCodeRefresh(new QRCodeContent(iTPs_Token, invalidTime));
                        refreshed = true;
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ParseException e) {
                    error(8401, timeFormatErrorPrefix + e.getMessage());
                    e.printStackTrace();
                }
                i++;
            }
            // cached codes are still left after the shown one, so no new build is requested
            if (remaining >= 1) {
                return;
            }
        }
        // Copied into a final local because the anonymous callback below can capture only
        // effectively final variables, and refreshed is reassigned above.
        boolean alreadyRefreshed = refreshed;
        new HttpUtil(this, context).addUrl(URL + BUILD).addHeader(ITPS_TOKEN_STR, ITPS_TOKEN).addParameter("ChannelOrder", userInfo.getChannel()).addResult(new HttpUtil.Result() {
            public void error(int code, String message) {
                // Code 4206 stops both timers before the error is reported; -1 becomes 8401.
                if (code == 4206) {
                    cancel();
                }
                QRCode.this.error(code == -1 ? 8401 : code, buildErrorPrefix + message);
            }

            public void ok(Object data) {
                try {
                    JSONObject response = (JSONObject) data;
                    try {
                        // The offset is server TimeBeginBuild minus local now, for example 1020 -
                        // 1000 = 20; a parse failure falls back to 0.
                        timeDiff = Long.valueOf(DateUtil.getDateTime(response.getString("TimeBeginBuild")).longValue() - DateUtil.getCurrentTime());
                    } catch (ParseException e) {
                        QRCode.this.error(0, timeFormatErrorPrefix + e.getMessage());
                        timeDiff = 0L;
                    }
                    write(UCITY_TIME_DIFF, String.valueOf(timeDiff));
                    JSONArray details = response.getJSONArray("ListQRCodeDetail");
                    // The offset and the whole batch are cached before anything is shown, so later
                    // ticks can serve codes without a request.
                    write(UCITY_QR_JSON, details);
                    // When a cached code was already shown this tick, the new batch is only
                    // stored, not displayed.
                    if (!alreadyRefreshed) {
                        int i = 0;
                        while (i < details.length()) {
                            JSONObject detail = (JSONObject) details.get(i);
                            String timeInvalid = detail.getString("TimeInvalid");
                            Long invalidTime;
                            try {
                                invalidTime = DateUtil.getDateTime(timeInvalid);
                            } catch (ParseException e) {
                                QRCode.this.error(8401, parseErrorPrefix + e.getMessage());
                                invalidTime = DateUtil.getCurrentTime() + timeDiff + 300L;
                            }
                            // The first still-valid code is shown and the callback ends; if none
                            // is valid, nothing is shown.
                            if (invalidTime > DateUtil.getCurrentTime() + timeDiff) {
                                onQRCodeListener.onQRCodeRefresh(new QRCodeContent(detail.getString("Content"), invalidTime));
                                return;
                            }
                            i++;
                        }
                    }
                } catch (ParseException | JSONException exception) {
                    Exception cause = exception;
                    QRCode.this.error(8401, parseErrorPrefix + cause.getMessage());
                    cause.printStackTrace();
                }
            }
        }).post();
    }

    /**
     * Returns false when the device has no NFC adapter.
     */
    private boolean isNfcEnabled() {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    /**
     * Fills the endpoint paths, storage keys and JSON field names from the inline config; on a
     * JSONException the remaining fields keep their previous values and the error is only printed.
     */
    private void init() {
        try {
            JSONObject config = new JSONObject("{'url':'http://203.0.113.10:10240','b':'/itps/api/sdk/qr/build','c':'/itps/api/sdk/user/tp/{channel}/login','d':'/itps/api/sdk/qr/across/list','e':'ucity','f':'ucity-qr-time-difference','g':'ucity-qr-json','h':'GuidUser','i':'Channel','j':'Code','k':'Data','l':'Token','m':'Message','n':'iTPS_TOKEN','o':'application/json'}");
            // The server is the backend named by the setting "metro.backend.url" (this machine).
            URL = System.getProperty("metro.backend.url", "http://127.0.0.1:8765") + "/wenzhou";
            BUILD = config.getString("b");
            LOGIN_METHOD = config.getString("c");
            ACROSS_LIST_METHOD = config.getString("d");
            UCITY = config.getString("e");
            UCITY_TIME_DIFF = config.getString("f");
            // The user's id is appended so each user has a separate cached batch; the time-offset
            // key has no such suffix.
            UCITY_QR_JSON = config.getString("g") + userInfo.getGuidUser();
            GUID_USER_STR = config.getString("h");
            CHANNEL_STR = config.getString("i");
            CODE_STR = config.getString("j");
            DATA_STR = config.getString("k");
            TOKEN_STR = config.getString("l");
            MESSAGE_STR = config.getString("m");
            ITPS_TOKEN_STR = config.getString("n");
            CONTENT_TYPE_STR = config.getString("o");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Compares getDateTime's value with the current epoch seconds (Date millis divided by 1000).
     * For example, now 10000 and a crossing at 9500 give 500, which is below 600 and passes.
     */
    private boolean isValid(String date) throws ParseException {
        return ((double) (new Date().getTime() / 1000)) - ((double) DateUtil.getDateTime(date).longValue()) < 600.0d;
    }

    private void pollAcross() {
        // No request is made until a login token exists.
        if (!TextUtils.isEmpty(ITPS_TOKEN)) {
            // Index 1 and Count 1 request a single entry, and only item 0 is examined.
            new HttpUtil(this, context).addUrl(URL + ACROSS_LIST_METHOD).addHeader(ITPS_TOKEN_STR, ITPS_TOKEN).addParameter("Index", 1).addParameter("Count", 1).addParameter("ChannelOrder", userInfo.getChannel()).addResult(new HttpUtil.Result() {
                public void error(int code, String message) {
                    if (code == 4206) {
                        cancel();
                    }
                    QRCode.this.error(code == -1 ? 8402 : code, message);
                }

                public void ok(Object data) {
                    try {
                        JSONArray items = ((JSONObject) data).getJSONArray("Items");
                        if (items.length() > 0) {
                            JSONObject item = items.getJSONObject(0);
                            // Crossings already marked in the cache are skipped, so each one is
                            // reported once.
                            if (hasGateRecord(item)) {
                                return;
                            }
                            // Crossings outside the 600 window are ignored without being marked,
                            // so they are checked again on the next poll.
                            if (isValid(item.getString("TimeAcross"))) {
                                AcrossType type = AcrossType.fromInt(item.getInt("Type"));
                                String stationAcross = item.getString("Station");
                                String stationNameAcross = item.getString("StationName");
                                // The marker is written before the listener runs, so the next poll
                                // skips this crossing.
                                write("GateRecord" + item.getString("GuidAcross"), "1");
                                AcrossInfo acrossInfo = new AcrossInfo();
                                acrossInfo.setType(type);
                                acrossInfo.setStationCodeAcross(stationAcross);
                                acrossInfo.setStationNameAcross(stationNameAcross);
                                acrossInfo.setTimeAcross(parseDate(item.getString("TimeAcross")));
                                acrossInfo.setGuidAcross(item.getString("GuidAcross"));
                                onQRCodeListener.onAcrossStation(acrossInfo);
                            }
                        }
                    } catch (JSONException e) {
                        QRCode.this.error(8402, e.getMessage());
                        e.printStackTrace();
                    } catch (ParseException e) {
                        QRCode.this.error(8402, e.getMessage());
                        e.printStackTrace();
                    }
                }
            }).post();
        }
    }

    /**
     * Every cached value passes through Algorithm.xor before FileUtil stores it; readCachedString
     * reads it back through Algorithm.xorDislocation.
     */
    private void write(String key, byte[] data) {
        fileUtil.write(key, Algorithm.xor(data));
    }

    private void write(String key, JSONArray array) {
        write(key, array.toString());
    }

    /**
     * Stops both timers and drops all four references so the start methods build new ones; a
     * second call does nothing because every step is null-checked.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        if (acrossTimer != null) {
            acrossTimer.cancel();
            acrossTimer = null;
        }
        if (acrossTask != null) {
            acrossTask.cancel();
            acrossTask = null;
        }
    }

    /**
     * Only the login token is removed; the timers keep running and the cached codes stay.
     */
    public void clearAuthInfo() {
        ITPS_TOKEN = "";
        fileUtil.clearAuth("wzitpstoken" + userInfo.getGuidUser());
    }

    /**
     * Removes only the code batch. The stored time offset remains, but fetchQRCode needs both
     * entries, so its next run requests a new batch.
     */
    public void clearQRCodeCache() {
        fileUtil.clearAuth(UCITY_QR_JSON);
    }

    /**
     * Sends the request even when the token is empty, and marks every returned crossing as seen,
     * so pollAcross will not report those crossings again. One bad item fails the whole page
     * through onError.
     */
    public void getAcrossList(int argIndex, int pageSize, OnAcrossListListener accessListListener) {
        new HttpUtil(this, context).addUrl(URL + ACROSS_LIST_METHOD).addHeader(ITPS_TOKEN_STR, ITPS_TOKEN).addParameter("Index", argIndex).addParameter("Count", pageSize).addParameter("ChannelOrder", userInfo.getChannel()).addResult(new HttpUtil.Result() {
            public void error(int code, String message) {
                if (code == 4206) {
                    cancel();
                }
                accessListListener.onError(new QRCodeError(code == -1 ? 8402 : code, "获取过闸失败，" + message));
            }

            public void ok(Object data) {
                try {
                    JSONArray items = ((JSONObject) data).getJSONArray("Items");
                    ArrayList<AcrossInfo> list = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        AcrossType type = AcrossType.fromInt(item.getInt("Type"));
                        String station = item.getString("Station");
                        String stationName = item.getString("StationName");
                        write("GateRecord" + item.getString("GuidAcross"), "1");
                        AcrossInfo acrossInfo = new AcrossInfo();
                        acrossInfo.setType(type);
                        acrossInfo.setStationCodeAcross(station);
                        acrossInfo.setStationNameAcross(stationName);
                        acrossInfo.setTimeAcross(parseDate(item.getString("TimeAcross")));
                        acrossInfo.setGuidAcross(item.getString("GuidAcross"));
                        list.add(acrossInfo);
                    }
                    accessListListener.onResponse(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    accessListListener.onError(new QRCodeError(8402, "获取过闸失败，" + e.getMessage()));
                } catch (ParseException e) {
                    e.printStackTrace();
                    accessListListener.onError(new QRCodeError(8402, "获取过闸失败，" + e.getMessage()));
                }
            }
        }).post();
    }

    /**
     * The new user also changes the cache key, because initSession runs init again and rebuilds
     * UCITY_QR_JSON. While a login is pending, only the user is replaced.
     */
    public void reAuth(UserInfo userInfo) {
        this.userInfo = userInfo;
        reAuth();
    }

    public void refreshQRCode() {
        fetchQRCode();
    }

    /**
     * Must be called before the other public methods: it creates fileUtil and, through
     * initSession, the URL and key fields they all use.
     */
    public void setOnQRCodeListener(OnQRCodeListener onQRCodeListener) {
        fileUtil = FileUtil.builder(context);
        this.onQRCodeListener = onQRCodeListener;
        initSession();
    }

    /**
     * Encodes with the platform default charset.
     */
    private void write(String key, String value) {
        write(key, value.getBytes());
    }

    /**
     * A marker exists when readCachedString returns non-null for GateRecord plus the crossing id.
     */
    private boolean hasGateRecord(JSONObject jsonObject) throws JSONException {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GateRecord");
        stringBuilder.append(jsonObject.getString("GuidAcross"));
        if (readCachedString(stringBuilder.toString()) != null) {
            return true;
        }
        return false;
    }

    /**
     * Ignored while a login request is pending; otherwise the cached token is dropped, the timers
     * are stopped and a fresh login runs.
     */
    public void reAuth() {
        if (!authInProgress) {
            ITPS_TOKEN = "";
            fileUtil.clearAuth("wzitpstoken" + userInfo.getGuidUser());
            cancel();
            initSession();
        }
    }
}

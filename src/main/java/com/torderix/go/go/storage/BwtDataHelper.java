/*
 * Key-value persistence for the SDK. Values go either to FileStorage or to the "UNbwt_ridecode"
 * preference file depending on mode, and initMode must set mode before any method that goes
 * through getValue, commonSave or commonClear. Each key written through commonSave is also
 * recorded in a comma-separated list under UNALL_KEYS, so clearAll can later remove the keys one
 * by one. Terminal info, location and the H5 ride codes go straight to preference files instead;
 * they skip the mode check and are not tracked in that list. Typed getters and setters wrap these
 * primitives, serializing objects to JSON and storing an absent object as an empty string that
 * reads back as null.
 */
package com.torderix.go.go.storage;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.metro.tracking.util.LogStrings;
import com.torderix.go.go.AppContext;
import com.torderix.go.go.auth.AccessKeyInfo;
import com.torderix.go.go.auth.QrCodeAuthInfo;
import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.auth.TerminalInfo;
import com.torderix.go.go.sign.CheckUtils;
import com.torderix.go.go.sign.DeviceUtils;
import com.torderix.go.go.sign.JsonUtil2;
import com.torderix.go.go.sign.json.GsonSerializer;

import java.util.Arrays;
import java.util.List;

/*
 * SDK 存储层，提供持久化存储功能
 */
public class BwtDataHelper {
    /**
     * Stays -1 until initMode runs; getValue, commonSave and commonClear throw
     * IllegalStateException while it is -1.
     */
    private static int mode = -1; // 0 使用文件存储  1 使用SharePreference

    private static void log(String content) {
    }

    /**
     * addKey never puts these keys in the tracked list, which is what keeps the list's own save
     * from recursing.
     */
    private static final List<String> reservedKeys = Arrays.asList("UNALL_KEYS", "UNPLATPUBLICKEY");

    public static void saveTerminalInfo(TerminalInfo terminalInfo) {
        // Writes straight to the "UNbwt_ridecode" preferences whatever the mode, and the key isn't
        // tracked, so clearAll leaves terminal info in place.
        putRideCode("UNterminal_info", JsonUtil2.toJson(terminalInfo));
    }

    public static String getUserId() {
        return getValue("UNUSERID");
    }

    public static void saveSdkAuth(String platAppId, AccessKeyInfo authResult) {
        String authResultStr = "";
        // A null record is stored as an empty string, and getSdkAuth turns an empty string back
        // into null, so clearing by saving null round-trips.
        if (authResult != null) {
            authResultStr = JsonUtil2.toJson(authResult);
        }
        commonSave(LogStrings.concatPairPlain("UNSDKAUTH", platAppId), authResultStr);
    }

    public static AccessKeyInfo getSdkAuth(String platAppId) {
        String authResultStr = getValue(LogStrings.concatPairPlain("UNSDKAUTH", platAppId));
        if (TextUtils.isEmpty(authResultStr)) {
            return null;
        }
        return JsonUtil2.fromJson(authResultStr, AccessKeyInfo.class);
    }

    public static void saveRequestInfo(RequestInfo requestInfo) {
        String requestInfoStr = "";
        // A serialization failure is swallowed, leaving the empty string to be saved over any
        // earlier value.
        try {
            if (requestInfo != null) {
                requestInfoStr = JsonUtil2.toJson(requestInfo);
            }
        } catch (Exception e) {
        }
        commonSave("UNREQEUSTINFO", requestInfoStr);
    }

    public static String getAllKeys() {
        return getValue("UNALL_KEYS");
    }


    public static String getAppId(String checkCodeAppId) {
        // Returns before touching storage, so an empty id gives "" even before initMode has run.
        if (TextUtils.isEmpty(checkCodeAppId)) {
            return "";
        }
        return getValue(LogStrings.concatPairPlain("UNACCESSAPPID", checkCodeAppId));
    }

    public static String[] getLocation() {
        String lng = readRideCode("UNLOCATION_LNG");
        String lat = readRideCode("UNLOCATION_LAT");
        return new String[]{lng, lat};
    }

    /**
     * Returns 0 when nothing is stored and -1 when the stored text isn't a long; e.g. "1500" gives
     * 1500 and "abc" gives -1.
     */
    public static long getPrevalidateDuration(String checkCodeAppId) {
        String countMilliseconds = getValue(LogStrings.concatPairPlain("PREVALIDATE_MILLISECOND_DURATION", checkCodeAppId));
        if (CheckUtils.isEmpty(countMilliseconds)) {
            return 0;
        }
        try {
            return Long.parseLong(countMilliseconds);
        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * Same rules as getPrevalidateDuration, under a separate key prefix built from the check code.
     */
    public static long getTripValidateDuration(String checkCode) {
        String countMilliseconds = getValue(LogStrings.concatPairPlain("TRIPVALIDATE_MILLISECOND_DURATION", checkCode));
        if (CheckUtils.isEmpty(countMilliseconds)) {
            return 0;
        }
        try {
            return Long.parseLong(countMilliseconds);
        } catch (Exception ex) {
            return -1;
        }
    }

    public static synchronized void initMode() {
        boolean noInitFile;
        // The mode comes from the return value of writing the UNINIT marker file: 0 selects file
        // storage and any other result selects preferences. Each call rewrites the marker and may
        // switch the mode, which affects where every later read and write goes.
        if (FileStorage.save(getContext(), "UNINIT", "UNINIT") == 0) {
            noInitFile = true;
        } else {
            noInitFile = false;
        }
        if (noInitFile) {
            mode = 0; // 是首次进入，认为是0
        } else {
            mode = 1;
        }

        log("##mode## " + mode);
    }

    /**
     * Builds a fresh record from device data when none is stored; otherwise it fills only the
     * empty fields of the stored one. The record is always saved back before returning.
     */
    public static TerminalInfo getTerminalInfo() {
        TerminalInfo terminalInfo = new TerminalInfo();
        String terminalInfoStr = readRideCode("UNterminal_info");
        if (TextUtils.isEmpty(terminalInfoStr)) {
            //终端编码
            terminalInfo.setTerminalNo(DeviceUtils.getDeviceId(getContext()));
            //终端类型
            terminalInfo.setTerminalType("Android");
            //移动联网MAC地址
            terminalInfo.setMac(DeviceUtils.getDeviceId(getContext()));
            //操作系统
            terminalInfo.setOs(DeviceUtils.getOs(getContext()));
            //移动联网IP
            terminalInfo.setIp(DeviceUtils.getDeviceId(getContext()));
            //应用包名
            terminalInfo.setPackageName(DeviceUtils.getPackageName());
            terminalInfo.setOsVersion(Build.VERSION.RELEASE);
            //设备型号
            terminalInfo.setDeviceModel(Build.BRAND);
            //应用版本
            terminalInfo.setAppVersion(DeviceUtils.getAppVersion(getContext()));
            //编译版本
            terminalInfo.setBuildVersion(DeviceUtils.getBuildVersion());
            //服务器时间，本地时间
            terminalInfo.setTime(DeviceUtils.getCurrentTime());
        } else {
            //先从反序列化
            terminalInfo = new GsonSerializer().fromJson(terminalInfoStr, TerminalInfo.class);
            // The stored record wins field by field; device values are used only where a field is
            // empty.
            if (TextUtils.isEmpty(terminalInfo.getTerminalNo())) {
                //终端编码
                terminalInfo.setTerminalNo(DeviceUtils.getDeviceId(getContext()));
            }
            if (TextUtils.isEmpty(terminalInfo.getTerminalType())) {
                //终端类型
                terminalInfo.setTerminalType("Android");
            }
            if (TextUtils.isEmpty(terminalInfo.getMac())) {
                //移动联网MAC地址
                terminalInfo.setMac(DeviceUtils.getDeviceId(getContext()));
            }
            if (TextUtils.isEmpty(terminalInfo.getOs())) {
                //操作系统
                terminalInfo.setOs(DeviceUtils.getOs(getContext()));
            }
            //移动联网IP
            if (TextUtils.isEmpty(terminalInfo.getIp())) {
                terminalInfo.setIp(DeviceUtils.getDeviceId(getContext()));
            }
            if (TextUtils.isEmpty(terminalInfo.getPackageName())) {
                //应用包名
                terminalInfo.setPackageName(DeviceUtils.getPackageName());
            }
            if (TextUtils.isEmpty(terminalInfo.getOsVersion())) {
                terminalInfo.setOsVersion(Build.VERSION.RELEASE);
            }
            if (TextUtils.isEmpty(terminalInfo.getDeviceModel())) {
                //设备型号
                terminalInfo.setDeviceModel(Build.BRAND);
            }
            if (TextUtils.isEmpty(terminalInfo.getAppVersion())) {
                //应用版本
                terminalInfo.setAppVersion(DeviceUtils.getAppVersion(getContext()));
            }
            if (TextUtils.isEmpty(terminalInfo.getBuildVersion())) {
                //编译版本
                terminalInfo.setBuildVersion(DeviceUtils.getBuildVersion());
            }
            if (TextUtils.isEmpty(terminalInfo.getTime())) {
                //服务器时间，本地时间
                terminalInfo.setTime(DeviceUtils.getCurrentTime());
            }
        }
        // Longitude and latitude are overwritten from the stored location on every call, even when
        // the stored record had values; they become null when no context is available.
        String[] locations = getLocation();
        //经度
        terminalInfo.setLongitude(locations[0]);
        //纬度
        terminalInfo.setLatitude(locations[1]);
        // Saving here means the first call fixes the generated fields, such as the device time,
        // for later calls.
        saveTerminalInfo(terminalInfo);
        return terminalInfo;
    }

    public static void savePrevalidateDuration(String checkCodeAppId, long duration) {
        // The duration is stored as text, so getPrevalidateDuration must parse it back.
        commonSave(LogStrings.concatPairPlain("PREVALIDATE_MILLISECOND_DURATION", checkCodeAppId),
                LogStrings.concatStringLong("", duration));
    }

    public static void saveTripValidateDuration(String checkCode, long duration) {
        commonSave(LogStrings.concatPairPlain("TRIPVALIDATE_MILLISECOND_DURATION", checkCode),
                LogStrings.concatStringLong("", duration));
    }

    public static void saveQrCodeAuth(String platAppId, QrCodeAuthInfo authResult) {
        commonSave(LogStrings.concatPairPlain("UNQRCODEAUTH", platAppId),
                authResult != null ? JsonUtil2.toJson(authResult) : "");
    }

    /**
     * 获取授权信息
     *
     * @return 返回授权信息
     */
    public static QrCodeAuthInfo getQrCodeAuth(String platAppId) {
        String authResultStr = getValue(LogStrings.concatPairPlain("UNQRCODEAUTH", platAppId));
        if (TextUtils.isEmpty(authResultStr)) {
            return null;
        }
        return JsonUtil2.fromJson(authResultStr, QrCodeAuthInfo.class);
    }

    /**
     * Only tracked keys plus UNINIT are removed; untracked preference entries such as terminal
     * info, location and H5 ride codes survive. mode itself is not reset.
     */
    public static void clearAll() {
        Context applicationContext = getContext();
        // Writes the marker through FileStorage whatever the mode, the same call initMode uses to
        // pick a mode.
        FileStorage.save(applicationContext, "UNINIT", "UNINIT");
        String allKeys = BwtDataHelper.getAllKeys();
        if (!TextUtils.isEmpty(allKeys)) {
            // Includes UNINIT in the text to be split, so the loop also clears that key through
            // the current mode's backend.
            allKeys = LogStrings.concatPairPlain(allKeys, "UNINIT");
            log(LogStrings.concatPairPlain("clearAll## ", allKeys));
            // UNALL_KEYS is never in its own list, because addKey skips reserved keys, so it needs
            // the separate clear after the loop.
            for (String key : allKeys.split(",")) {
                BwtDataHelper.commonClear(key);
            }
            // 最后清理Key本身
            BwtDataHelper.commonClear("UNALL_KEYS");
        }
    }

    private static Context getContext() {
        return AppContext.getInstance().getContext();
    }

    /**
     * An empty key returns "" without reading. Otherwise mode 0 reads the file of that name and
     * mode 1 reads the "UNbwt_ridecode" preferences, so values written under one mode aren't seen
     * under the other.
     */
    private static String getValue(String key) {
        if (-1 == mode) {
            throw new IllegalStateException("Before using BwtDataHelper, you need to initialize...");
        }
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String value;
        if (mode == 0) {
            value = FileStorage.read(getContext(), key);
        } else {
            value = readRideCode(key);
        }
        return value;
    }


    private static void commonSave(String key, String value) {
        if (-1 == mode) {
            throw new IllegalStateException("Before using BwtDataHelper, you need to initialize...");
        }
        log(String.format("commonSave      [key:%s , value:%s ] ", key, value));
        // An empty key is dropped silently and is never tracked.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // The key is recorded before its value is written, so a key can appear in the list even if
        // the write itself fails.
        addKey(key);
        if (mode == 0) {
            FileStorage.save(getContext(), key, value);
        } else { // 默认是1
            putRideCode(key, value);
        }
        log(String.format("commonSave done [key:%s , value:%s ] ", key, BwtDataHelper.getValue(key)));

        log(String.format("commonSave done [key:%s , value:%s ] ", "UNALL_KEYS", BwtDataHelper.getValue("UNALL_KEYS")));
    }


    /**
     * 清理所有SP值
     */
    private static void commonClear(String key) {
        // Removes only the backend of the current mode, so a value written under the other mode
        // stays.
        if (-1 == mode) {
            throw new IllegalStateException("Before using BwtDataHelper, you need to initialize...");
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        log(String.format("commonClear before [key:%s , value:%s ] ", key, BwtDataHelper.getValue(key)));
        if (mode == 0) {
            FileStorage.remove(getContext(), key);
        } else { // 默认是1
            PreferenceStorage.remove(getContext(), "UNbwt_ridecode", key);
        }

        log(String.format("commonClear done   [key:%s , value:%s ] ", key, BwtDataHelper.getValue(key)));

        log(String.format("commonClear done   [key:%s , value:%s ] ", "UNPLATPUBLICKEY", BwtDataHelper.getValue("UNPLATPUBLICKEY")));

    }

    /**
     * 获取二维码生成次数
     */
    public static synchronized int getQrCodeGenCount(final String productId) {
        // A null productId still forms a key, because string concatenation turns null into "null".
        String countString = BwtDataHelper.getValue("UNQRCODEGENCOUNT" + productId);
        if (TextUtils.isEmpty(countString))
            return 0;
        // A non-numeric count reads as 0 here, whereas the duration getters return -1 in that
        // case.
        try {
            return Integer.parseInt(countString);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 增加二维码生成次数
     */
    public static synchronized void incrementQrCodeGenCount(final String productId) {
        // The read, increment and save run under the class lock, and the other synchronized
        // methods here use the same lock; e.g. a stored "4" becomes "5".
        int count = getQrCodeGenCount(productId);
        count++;
        commonSave("UNQRCODEGENCOUNT" + productId, "" + count);
    }

    /**
     * 重置二维码生成次数
     */
    public static synchronized void resetQrCodeGenCount(final String productId) {
        // Stores "0" rather than removing the key, so the key stays tracked for clearAll.
        commonSave("UNQRCODEGENCOUNT" + productId, "0");
    }

    public static void saveClockTime(String tag, String clockTime) {
        // Each tag gets its own key, and the key is tracked like any other commonSave write.
        final String clockTimeTag = CheckUtils.concat("UNCLOCKTIME", tag);
        commonSave(clockTimeTag, clockTime);
    }

    public static void saveH5RideCode(String platAppId, String rideCode) {
        putH5RideCode(platAppId, rideCode);

    }

    /**
     * The H5 codes live in their own preference file, skip the mode check and are not tracked, so
     * only clearH5RideCode removes them.
     */
    private static void putH5RideCode(String platAppId, String rideCode) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        PreferenceStorage.put(context, "UNbwt_ridecode_h5", platAppId, rideCode);
    }

    public static void clearH5RideCode() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Hands the whole H5 preference file to PreferenceStorage.clear, not a single entry, so
        // every app id's H5 code goes at once.
        PreferenceStorage.clear(context, "UNbwt_ridecode_h5");
    }


    public static String getH5RideCodeValue(String platAppId) {
        return readH5RideCode(platAppId);
    }

    private static String readH5RideCode(String platAppId) {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        return PreferenceStorage.get(context, "UNbwt_ridecode_h5", platAppId);
    }

    private static void putRideCode(String platAppId, String rideCode) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        PreferenceStorage.put(context, "UNbwt_ridecode", platAppId, rideCode);
    }


    /**
     * Returns null when there is no context, so callers such as getLocation can get null entries.
     */
    private static String readRideCode(String platAppId) {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        return PreferenceStorage.get(context, "UNbwt_ridecode", platAppId);
    }


    /**
     * Skips empty keys, reserved keys and keys already in the comma-separated list. Otherwise it
     * appends the key and saves the list through commonSave.
     */
    private static void addKey(String key) {
        // Each new key costs a read and a write of the whole list, and the list grows by one entry
        // per distinct key.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (reservedKeys.contains(key)) { //对UNALL_KEYS 和 UNPLATPUBLICKEY 进行排除
            return;
        } else {
            String allkeys = BwtDataHelper.getAllKeys();
            if (allkeys == null) {
                allkeys = "";
            }
            // Splitting an empty list gives one empty entry, so a non-empty key never matches it.
            // A key containing a comma would be seen as several entries.
            if (Arrays.asList(allkeys.split(",")).contains(key)) {
                return;
            } else {
                allkeys = LogStrings.concatThreeStrings(allkeys, key, ",");
                // Goes back through commonSave, which calls addKey with UNALL_KEYS; that key is
                // reserved, so the nested call returns at once and the recursion ends.
                BwtDataHelper.commonSave("UNALL_KEYS", allkeys);
                allkeys = BwtDataHelper.getAllKeys();
                return;
            }

        }
    }

}

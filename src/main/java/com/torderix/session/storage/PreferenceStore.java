/*
 * Persists session data as string key/value entries: per-user account and config JSON, device
 * info, credentials, timestamps and counters. detectStorageMode must run first. It probes
 * SharedPrefsHelper and selects that backend (mode 0) or PrefsAccess (mode 1); until then
 * persistValue, getStringValue and removeKey throw IllegalStateException. persistValue also
 * records each key it writes in a stored key list, which clearStoredData walks to delete the
 * entries one by one. A second set of helpers (writeValueObject, writeStringValue, readRawString,
 * readRawValue) goes straight to PrefsAccess whatever the mode and registers no keys. These
 * helpers become no-ops, or return null, when SdkConfig has no application context.
 */
package com.torderix.session.storage;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.metro.tracking.util.LogStrings;

import com.torderix.sdk.core.storage.SdkConfig;
import com.torderix.sdk.core.cert.AccountInfo;
import com.torderix.sdk.core.cert.ConfigInfo;
import com.torderix.session.model.DeviceInfo;
import com.torderix.session.model.UserProfile;
import com.torderix.sdk.core.util.CallbackUtils;
import com.torderix.go.go.sign.DeviceUtils;
import com.torderix.sdk.core.util.JsonUtils;
import com.torderix.session.util.json.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

public class PreferenceStore {

    /**
     * Written only by detectStorageMode, under the class lock, and read without locking by the
     * mode-dependent helpers.
     */
    private static int storageMode = -1; // -1: 未检测, 0: SharedPrefsHelper, 1: PrefsAccess

    public static void detectStorageMode() {
        synchronized (PreferenceStore.class) {
            // The probe write's result selects the backend: 0 gives mode 0, anything else gives
            // mode 1. Calling this again re-probes and can switch the backend for all later reads
            // and writes.
            boolean b = SharedPrefsHelper.writeValue(getContext(), "", "") == 0;
            if (b) {
                storageMode = 0;
            } else {
                storageMode = 1;
            }
        }
    }

    /**
     * registerKey never adds these keys to the key list, so they are never part of the list that
     * clearStoredData walks.
     */
    private final static List<String> ignoredKeys = Arrays.asList(
            "", "");
    /**
     * Reset to 0 by clearStoredData.
     */
    public static int pendingWrites = 0;

    private static void logDebug(String message) {
    }

    /**
     * 获取账户基本信息
     *
     * @param uid
     * @return
     */
    public static AccountInfo getAccountInfo(String uid) {
        // The key is a fixed prefix joined to uid. An empty or missing entry yields null rather
        // than an empty AccountInfo.
        String accountInfo = getStringValue(LogStrings.concatPairPlain("", uid));
        if (TextUtils.isEmpty(accountInfo)) {
            return null;
        }
        return JsonUtils.fromJson(accountInfo, AccountInfo.class);
    }

    /**
     * 记录基本信息
     *
     * @param userId
     * @param accountInfo
     */
    public static void putAccountInfo(String userId, AccountInfo accountInfo) {
        // A null info still writes to the entry and overwrites any stored JSON; it does not leave
        // the entry untouched.
        if (accountInfo == null) {
            persistValue(LogStrings.concatPairPlain("", userId), "");
        } else {
            // JSON
            persistValue(LogStrings.concatPairPlain("", userId), JsonUtils.toJson(accountInfo));
        }
    }

    /**
     * 设置全局配置信息
     *
     * @param userId
     * @param configInfo
     */
    public static void putConfigInfo(String userId, ConfigInfo configInfo) {
        // Follows the same pattern as putAccountInfo: one entry per user, with ConfigInfo
        // serialized to JSON.
        if (configInfo == null) {
            persistValue(LogStrings.concatPairPlain("", userId), "");
        } else {
            // JSON
            persistValue(LogStrings.concatPairPlain("", userId), JsonUtils.toJson(configInfo));
        }
    }

    /**
     * 获取全局配置信息
     *
     * @param userId
     * @return
     */
    public static ConfigInfo getConfigInfo(String userId) {
        // Returns null for an empty entry; otherwise the JSON is parsed into a ConfigInfo.
        String configInfo = getStringValue(LogStrings.concatPairPlain("", userId));
        if (TextUtils.isEmpty(configInfo)) {
            return null;
        }
        return JsonUtils.fromJson(configInfo, ConfigInfo.class);
    }

    /**
     * Writes two entries through PrefsAccess directly, bypassing storageMode and the key list.
     * Does nothing when there is no application context.
     */
    public synchronized static void clearUserSession() {
        writeValueObject("", "");
        writeValueObject("", "");
    }


    /**
     * 获取设备信息
     *
     * @return
     */
    public static DeviceInfo loadDeviceInfo() {
        // 读取保存的设备信息，如果获取不到则从系统中读取，缺失的字段从系统中补全
        DeviceInfo deviceInfo = new DeviceInfo();
        // This is a raw PrefsAccess read. A null result (no context) or an empty one counts as no
        // cache, and then every field is read from the system.
        String data = readRawString("");
        if (TextUtils.isEmpty(data)) {
            // 无缓存，则从系统中读取设备信息
            deviceInfo.setDeviceIdentifier(DeviceUtils.getDeviceIdentifier(getContext()));
            deviceInfo.setSerial("");
            deviceInfo.setAndroidId(DeviceUtils.getDeviceIdentifier(getContext()));
            deviceInfo.setMacAddress(DeviceUtils.getMacAddress(getContext()));
            deviceInfo.setImei(DeviceUtils.getDeviceIdentifier(getContext()));
            deviceInfo.setNetworkType(DeviceUtils.getNetworkType());
            deviceInfo.setOsVersion(Build.VERSION.RELEASE);
            deviceInfo.setBrand(Build.BRAND);
            deviceInfo.setScreenSize(DeviceUtils.getScreenSize(getContext()));
            deviceInfo.setLanguage(DeviceUtils.getLanguage());
            deviceInfo.setTimeZone(DeviceUtils.getTimeZone());
        } else {
            // Cached JSON is parsed and only its empty fields are filled in, so values saved
            // earlier take precedence over fresh system readings.
            deviceInfo = new JsonParser().parse(data, DeviceInfo.class);
            if (TextUtils.isEmpty(deviceInfo.getDeviceIdentifier())) {
                deviceInfo.setDeviceIdentifier(DeviceUtils.getDeviceIdentifier(getContext()));
            }
            if (TextUtils.isEmpty(deviceInfo.getSerial())) {
                deviceInfo.setSerial("");
            }
            if (TextUtils.isEmpty(deviceInfo.getAndroidId())) {
                deviceInfo.setAndroidId(DeviceUtils.getDeviceIdentifier(getContext()));
            }
            if (TextUtils.isEmpty(deviceInfo.getMacAddress())) {
                deviceInfo.setMacAddress(DeviceUtils.getMacAddress(getContext()));
            }
            if (TextUtils.isEmpty(deviceInfo.getImei())) {
                deviceInfo.setImei(DeviceUtils.getDeviceIdentifier(getContext()));
            }
            if (TextUtils.isEmpty(deviceInfo.getNetworkType())) {
                deviceInfo.setNetworkType(DeviceUtils.getNetworkType());
            }
            if (TextUtils.isEmpty(deviceInfo.getOsVersion())) {
                deviceInfo.setOsVersion(Build.VERSION.RELEASE);
            }
            if (TextUtils.isEmpty(deviceInfo.getBrand())) {
                deviceInfo.setBrand(Build.BRAND);
            }
            if (TextUtils.isEmpty(deviceInfo.getScreenSize())) {
                deviceInfo.setScreenSize(DeviceUtils.getScreenSize(getContext()));
            }
            if (TextUtils.isEmpty(deviceInfo.getLanguage())) {
                deviceInfo.setLanguage(DeviceUtils.getLanguage());
            }
            if (TextUtils.isEmpty(deviceInfo.getTimeZone())) {
                deviceInfo.setTimeZone(DeviceUtils.getTimeZone());
            }
        }
        // 更新token信息
        String[] tokens = getUserCredentials();
        // The tokens are always replaced from the stored credentials, whether or not a cache
        // existed. The merged result is then written back, so every call performs a write.
        deviceInfo.setPrimaryToken(tokens[0]);
        deviceInfo.setSecondaryToken(tokens[1]);
        saveDeviceInfo(deviceInfo);
        return deviceInfo;
    }

    /**
     * 用户信息
     *
     * @param userProfile
     */
    public static void saveUserProfile(UserProfile userProfile) {
        // Writes through PrefsAccess directly, while getUserProfile reads through the
        // mode-dependent getStringValue.
        writeValueObject("", JsonUtils.toJson(userProfile));
    }

    public static UserProfile getUserProfile() {
        String userProfile = getStringValue("");
        if (TextUtils.isEmpty(userProfile)) {
            return null;
        }
        return JsonUtils.fromJson(userProfile, UserProfile.class);
    }

    /**
     * 持久化设备信息
     *
     * @param deviceInfo
     */
    public static void saveDeviceInfo(DeviceInfo deviceInfo) {
        // A raw PrefsAccess write that does not depend on storageMode and is not registered in the
        // key list.
        writeValueObject("", JsonUtils.toJson(deviceInfo));
    }


    public static void saveTimestamp(long currentTimeMillis) {
        persistValue("", LogStrings.concatStringLong("", currentTimeMillis));
    }

    /**
     * There are three outcomes: a blank entry gives 0, a numeric string gives its value, and
     * anything unparsable gives -1. For example, "1500" gives 1500 and "1.5" gives -1.
     */
    public static long getLongValue() {
        String validTime = getStringValue("");
        if (CallbackUtils.isBlankString(validTime)) {
            return 0;
        }
        try {
            long l = Long.parseLong(validTime);
            return l;
        } catch (Exception e) {
            return -1;
        }
    }

    public static void saveCurrentTime(String uid) {
        // Stores the current time in milliseconds as a decimal string under a per-uid key.
        persistValue(LogStrings.concatPairPlain("", uid), String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Uses the same contract as getLongValue: 0 for blank, the parsed value, or -1 if parsing
     * fails.
     */
    public static long getLastSavedTime() {
        String validTime = getStringValue("");
        if (CallbackUtils.isBlankString(validTime)) {
            return 0;
        }
        try {
            long interval = Long.parseLong(validTime);
            return interval;
        } catch (Exception e) {
            return -1;
        }
    }

    public static void saveKeyValue(String key, String value) {
        // Bypasses persistValue, so the key goes to PrefsAccess whatever the mode and is not added
        // to the key list.
        writeStringValue(key, value);
    }

    public static void saveNonEmpty(String users) {
        // Empty input is ignored, so this method never clears an existing value.
        if (!TextUtils.isEmpty(users)) {
            persistValue("", users);
        }
    }

    public static void putValue(final String key, final String value) {
        persistValue(LogStrings.concatPairPlain("", key), value);
    }

    public static void saveScopedIfSet(String serType, String uid) {
        // Writes only when both arguments are non-empty. The key is built from serType and the
        // stored value is uid.
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(serType)) {
            persistValue(LogStrings.concatPairPlain("", serType), uid);
        }
    }

    public static void appendIndexedValue(String realName, String uid) {
        // Read, increment, write: the current count comes from getIntByKeys and count + 1 is
        // stored. A missing or non-numeric entry therefore starts again from 1; for example, a
        // stored 4 leads to a value built from 5.
        persistValue(LogStrings.concatThreeStrings("", realName, uid), LogStrings.concatIntString(getIntByKeys(realName, uid) + 1, ""));
    }

    public static String getValueByKeys(String realName, String uid) {
        return getStringValue(LogStrings.joinThreeStrings("", realName, uid));
    }

    public static void putValueByKeys(String realName, String uid, String value) {
        persistValue(LogStrings.joinThreeStrings("", realName, uid), value);
    }

    /**
     * Missing, empty and non-numeric values all count as 0. For example, "4" returns 4, while
     * "four" prints a stack trace and returns 0.
     */
    public synchronized static int getIntByKeys(String realName, String uid) {
        String value = getStringValue("" + realName + uid);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public synchronized static void clearCompositeKey(String certUser, String uid) {
        // Overwrites the entry through persistValue rather than removing it, so the key stays in
        // storage and in the key list.
        persistValue("" + certUser + uid, "");
    }

    public static void saveLastKey(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            persistValue("", phone);
        }
    }

    public static void saveLongValue(long currentTimeMillis) {
        persistValue("", LogStrings.concatStringLong("", currentTimeMillis));
    }

    private static void removeKey(String key) {
        // Uses the same mode guard as persistValue, so calling this before detectStorageMode
        // throws.
        if (-1 == storageMode) {
            throw new IllegalStateException("");
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        logDebug(String.format("", key, getStringValue(key)));
        // Deletes only from the backend the current mode selects; entries held by the other
        // backend stay in place.
        if (storageMode == 0) {
            SharedPrefsHelper.removeValue(getContext(), key);
        } else {
            PrefsAccess.remove(getContext(), "", key);
        }
        logDebug(String.format("", key, getStringValue(key)));
        logDebug(String.format("", "", getStringValue("")));
    }

    // 记录写入过的key，供 clearStoredData 逐个删除
    private static void registerKey(String key) {
        // Empty keys, ignored keys and keys already listed are skipped. The presence check is a
        // substring test on the joined list, so a key contained inside a longer listed key counts
        // as present.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (ignoredKeys.contains(key)) {
            return;
        }
        String keys = getKeyList();
        if (keys == null) {
            keys = "";
        }
        if (keys.contains(key)) {
            return;
        }
        // The new key is appended to the list, and the extended list is saved back through
        // persistValue.
        keys = LogStrings.concatThreeStrings(keys, key, "");
        persistValue("", keys);
        getKeyList();
    }

    /**
     * 保存当前日期
     */
    public static void saveCurrentDate() {
        // Stores today's date, formatted with a fixed pattern, directly in PrefsAccess; isToday
        // compares against this entry.
        String currentTime = LogStrings.formatCurrentDate(new SimpleDateFormat(""));
        writeValueObject("", currentTime);
    }

    /**
     * 判断当前日期
     * @return
     */
    public static boolean isToday() {
        // Compares today's formatted date with the raw stored string. A missing entry, or null
        // when there is no context, returns false.
        String currentTime = LogStrings.formatCurrentDate(new SimpleDateFormat(""));
        String readTime = readRawString("");
        if (currentTime.equals(readTime)) {
            return true;
        }
        return false;
    }

    /**
     * 清除数据
     */
    public static void clearStoredData() {
        // getKeyList and removeKey throw unless detectStorageMode has run. The counter reset and
        // the SharedPrefsHelper write happen before the list is read, so they take place even when
        // the list turns out empty.
        pendingWrites = 0;
        SharedPrefsHelper.writeValue(getContext(), "", "");

        String keys = getKeyList();
        if (TextUtils.isEmpty(keys)) {
            return;
        }
        keys = LogStrings.concatPairPlain(keys, "");
        logDebug(LogStrings.concatPairPlain("", keys));
        // Each piece of the split list goes to removeKey, which skips empty pieces. The list entry
        // itself is removed last, after every listed key.
        String[] proj = keys.split("");
        for (String arg : proj) {
            removeKey(arg);
        }
        removeKey("");
    }

    public static String getUserId() {
        return getStringValue("");
    }

    public static String getValueForKey(String key) {
        return getStringValue(key);
    }

    public static void saveValueIfSet(String certUser) {
        if (TextUtils.isEmpty(certUser)) {
            return;
        }
        persistValue("", certUser);
    }

    public static void saveIfPresent(String st, String token) {
        if (!TextUtils.isEmpty(token)) {
            persistValue(LogStrings.concatPairPlain("", st), token);
        }
    }

    public static void putValueIfPresent(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            persistValue(LogStrings.concatPairPlain("", key), value);
        }
    }

    public static String[] getUserCredentials() {
        // Raw PrefsAccess reads. Either element can be null when there is no context, and
        // loadDeviceInfo copies them as they are.
        String primaryToken = readRawString("");
        String secondaryToken = readRawString("");
        return new String[]{primaryToken, secondaryToken};
    }

    public synchronized static void saveCredentials(String ticketId, String sToken) {
        // Both values are required. If either is empty nothing is written, so the stored pair is
        // never updated halfway.
        if (TextUtils.isEmpty(ticketId) || TextUtils.isEmpty(sToken)) {
            return;
        }
        writeValueObject("", ticketId);
        writeValueObject("", sToken);
    }

    public static String getCityId() {
        return getStringValue("");
    }

    public static void saveServiceScope(String cityId) {
        // Empty input leaves the stored scope as it is.
        if (!TextUtils.isEmpty(cityId)) {
            persistValue("", cityId);
        }
    }

    public static String getServiceScope() {
        return getStringValue("");
    }

    public static void saveSessionToken(String mobilePhoneNumber) {
        // Unlike most save methods here, this one writes even an empty or null value.
        persistValue("", mobilePhoneNumber);
    }

    public static String getKeyList() {
        return getStringValue("");
    }

    public static String getOptionalValue(String cityCode) {
        // Returns null for an empty code, whereas getServiceProjection returns an empty string in
        // the same case.
        if (TextUtils.isEmpty(cityCode)) {
            return null;
        }
        return getStringValue(LogStrings.concatPairPlain("", cityCode));
    }

    /**
     * 获取此key存入的内容
     *
     * @param key
     * @return
     */
    public static String getValueByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return getStringValue(LogStrings.concatPairPlain("", key));
    }

    public static String readValue(String cacheKey) {
        // A raw PrefsAccess read with no prefix and no mode check.
        return readRawValue(cacheKey);
    }

    public static String getServiceProjection(String cacheKey) {
        if (TextUtils.isEmpty(cacheKey)) {
            return "";
        }
        return getStringValue(LogStrings.concatPairPlain("", cacheKey));
    }

    public static String getDeviceToken() {
        return getStringValue("");
    }

    public static void storeValue(String message, String value) {
        // Uses message as the key verbatim, with no prefix.
        persistValue(message, value);
    }

    private static void persistValue(String key, String value) {
        // The mode check comes before the empty-key check, so even an empty key throws while the
        // mode is undetected.
        if (-1 == storageMode) {
            throw new IllegalStateException("");
        }
        logDebug(String.format("", key, value));
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // The key is registered before the write in either mode, so clearStoredData will know
        // about it.
        registerKey(key);
        if (storageMode == 0) {
            SharedPrefsHelper.writeValue(getContext(), key, value);
        } else {
            // Mode 1 writes through writeValueObject and therefore shares its behavior of doing
            // nothing when there is no context.
            writeValueObject(key, value);
        }
        logDebug(String.format("", key, getStringValue(key)));
        logDebug(String.format("", "", getKeyList()));
    }

    private static String getStringValue(String key) {
        if (-1 == storageMode) {
            throw new IllegalStateException("");
        }
        // An empty key returns an empty string without touching either backend.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        if (storageMode == 0) {
            return SharedPrefsHelper.readString(getContext(), key);
        } else {
            return readRawString(key);
        }
    }

    private static void writeValueObject(String key, String value) {
        // Without an application context the write is dropped silently.
        if (getContext() == null) {
            return;
        }
        PrefsAccess.putObject(getContext(), "", key, value);
    }

    private static void writeStringValue(String key, String value) {
        if (getContext() == null) {
            return;
        }
        PrefsAccess.putObject(getContext(), "", key, value);
    }

    private static String readRawString(String key) {
        // Without an application context this returns null, which callers such as loadDeviceInfo
        // treat as a missing entry.
        if (getContext() == null) {
            return null;
        }
        return PrefsAccess.getString(getContext(), "", key);
    }

    /**
     * Clears the whole PrefsAccess store. SharedPrefsHelper entries and storageMode are left as
     * they are.
     */
    public static void clearAll() {
        if (getContext() == null) {
            return;
        }
        PrefsAccess.clear(getContext(), "");
    }

    private static String readRawValue(String key) {
        if (getContext() == null) {
            return null;
        }
        return PrefsAccess.getString(getContext(), "", key);
    }

    private static Context getContext() {
        // Every storage helper depends on this. A null result turns the PrefsAccess helpers into
        // no-ops.
        return SdkConfig.getAppContext();
    }
}

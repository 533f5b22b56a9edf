/*
 * Static helpers that build strings, send them to several logging back ends, and create small
 * objects such as maps, bundles, JSON objects and framework descriptions. The class declares no
 * fields. Results depend only on the arguments and on the few singletons read at call time: user
 * info, app instance and ROM info. Many helpers append to a StringBuilder the caller passes in,
 * then log or return the builder's whole content. That content includes any text appended earlier,
 * and the caller's builder keeps the new text. Near the end, many methods are aliases that forward
 * to an earlier helper with the same arguments.
 */
package app.metro.tracking.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.dexpatch.compat.b;
import com.alipay.dexpatch.m.DexPatchLogger;
import com.alipay.mobile.antui.theme.AUAbsTheme;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.common.transport.utils.LogCatUtil;
import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.msg.BroadcastReceiverDescription;
import com.alipay.mobile.framework.pipeline.ValveDescription;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.nebula.providermanager.H5ProviderConfig;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulacore.util.error.TinyAppErrorUtils;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.rome.syncsdk.util.c;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.MetroQrUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.blankj.utilcode.util.RomUtils;
import com.torderix.a.a.o.InfoLog;
import com.torderix.go.go.sign.SignDebugLog;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.zenvono.library.util.HexStrings;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.uc.webview.export.internal.setup.au;
import com.uc.webview.export.internal.utility.Log;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import org.xmlpull.v1.XmlPullParser;

/**
 * Every member is static. Helpers that start with new StringBuilder(first) throw
 * NullPointerException for a null first part, while helpers that use append or + write null as
 * "null".
 */
public class LogStrings {

    /**
     * The whole builder, including anything appended before this call, goes to SignDebugLog.log. The caller's
     * builder is left holding that text. The returned builder is new and starts with second, so
     * later appends do not reach the logged text.
     */
    public static StringBuilder appendLogAndRestart(StringBuilder sb, String first, String second) {
        sb.append(first);
        SignDebugLog.log(sb.toString());
        // A null second still gives a usable builder, holding the text "null".
        return new StringBuilder().append(second);
    }

    /**
     * Same as appendLogAndRestart, but the text goes to com.torderix.a.a.o.DebugLog.log. The returned builder
     * is a fresh one seeded with second.
     */
    public static StringBuilder appendLogAndRestartAlt(StringBuilder sb, String first, String second) {
        sb.append(first);
        com.torderix.a.a.o.DebugLog.log(sb.toString());
        return new StringBuilder().append(second);
    }

    /**
     * With ("a", "b", "c", "d", tag) the message "abcd" goes to H5Log.d under tag. A null first
     * argument throws before anything is logged, and later null parts appear as "null".
     */
    public static void logDebugConcat(String first, String second, String third, String fourth, String tag) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        H5Log.d(tag, sb.toString());
    }

    /**
     * The tag comes last and the message parts come first, so swapping them logs the tag as text.
     */
    public static void logDebugThree(String first, String second, String third, String tag) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        H5Log.d(tag, sb.toString());
    }

    /**
     * With ("x", "y", "z", "w") the result is "xyzw". As with the other constructor-seeded
     * helpers, null first throws and null later parts become "null".
     */
    public static String concatFourParts(String first, String second, String third, String fourth) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    /**
     * Same rules as concatFourParts, with one more part.
     */
    public static String concatFiveParts(String first, String second, String third, String fourth, String fifth) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        sb.append(fifth);
        return sb.toString();
    }

    /**
     * Same null rules as concatFourParts.
     */
    public static String concatThreeParts(String first, String second, String third) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    // Substring from start up to the string's length shifted by the given offset.
    public static String sliceWithLengthOffset(String str, int length, int start) {
        // A negative length cuts characters off the end. With ("abcdef", -2, 1) the range is 1 to
        // 4, giving "bcd". A positive length that reaches past the string's end throws
        // StringIndexOutOfBoundsException, and so does a start beyond the computed end.
        return str.substring(start, str.length() + length);
    }

    /**
     * Any value already under key is replaced by the new empty list. The returned list is the
     * stored instance, so items added to it show up in the map. In an insertion-ordered map, an
     * existing key keeps its original position.
     */
    public static ArrayList newListInLinkedMap(LinkedHashMap map, Object key) {
        ArrayList list = new ArrayList();
        map.put(key, list);
        return list;
    }

    public static void formatThrowableMessage(String prefix, Throwable throwable) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(throwable);
        sb.toString();
    }

    /**
     * A relative path resolves against the process working directory, and a null path throws
     * NullPointerException.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * The pattern, time zone and locale come from the caller's formatter, and the time is taken
     * when the method is called.
     */
    public static String formatCurrentDate(SimpleDateFormat sdf) {
        return sdf.format(new Date());
    }

    /**
     * The fragment is appended through its toString, and a null fragment appears as "null".
     */
    public static String concatStringFragment(String str, Fragment fragment, String suffix) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(fragment);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * ("page ", 3, "/10") gives "page 3/10".
     */
    public static String concatStringIntString(String str, int value, String suffix) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static void concatThrowableUnused(String str, Throwable throwable) {
        String message = str + throwable;
    }

    /**
     * The UiError is built from the three values in order and handed to the listener on the
     * calling thread. A null listener throws NullPointerException.
     */
    public static void notifyUiError(int errorCode, String errorMessage, String errorDetail, IUiListener listener) {
        listener.onError(new UiError(errorCode, errorMessage, errorDetail));
    }

    /**
     * This uses the + operator, so a null str gives "null5" for value 5 instead of throwing.
     */
    public static String concatStringInt(String str, int value) {
        return str + value;
    }

    public static String concatFileSuffix(String str, File file, String suffix) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(file);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatStringLong(String str, long value) {
        return str + value;
    }

    /**
     * (3, 4, 5) gives 12 - 5 = 7. The product wraps silently on long overflow, with no exception.
     */
    public static long computeLongExpression(long a, long b, long c) {
        return a * b - c;
    }

    /**
     * The caller's builder is changed. If sb holds "t=", then (sb, 42, "ms") returns "t=42ms" and
     * sb keeps that text.
     */
    public static String appendLongString(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatStringObject(String str, Object value) {
        return str + value;
    }

    /**
     * The prefix seeds a new builder, so a null prefix throws before logging.
     */
    public static void logDebugInt(String prefix, int value, String tag) {
        H5Log.d(tag, new StringBuilder(prefix).append(value).toString());
    }

    /**
     * The pair is joined with +, so nulls appear as "null".
     */
    public static void logInfoPair(String s1, String s2) {
        InfoLog.log(s1 + s2);
    }

    public static void logNxDebugPair(String prefix, String message, String tag) {
        NXLogger.d(tag, prefix + message);
    }

    /**
     * A null str throws here, whereas concatPairPlain below returns "null" followed by the suffix.
     */
    public static String concatStringPair(String str, String suffix) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Equal strings collapse, so the set grows by between zero and four entries.
     */
    public static void addFourToSet(HashSet set, String s1, String s2, String s3, String s4) {
        set.add(s1);
        set.add(s2);
        set.add(s3);
        set.add(s4);
    }

    public static String concatPairPlain(String str, String suffix) {
        return str + suffix;
    }

    /**
     * The value stays in the caller's builder, so repeated calls build up text. If sb holds "n=",
     * calls with 1 and then 2 log "n=1" and then "n=12".
     */
    public static void logBuilderInt(StringBuilder sb, int value, String tag) {
        sb.append(value);
        H5Log.d(tag, sb.toString());
    }

    /**
     * The returned text includes whatever sb held before the call.
     */
    public static String appendIntString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The offset relative to baseline is scaled by density and then shifted by base. (10, 4, 2, 1)
     * gives (10 - 4) * 2 + 1 = 13.
     */
    public static float computeScaledOffset(float offset, float baseline, float density, float base) {
        return (offset - baseline) * density + base;
    }

    /**
     * Only the throwable's toString, its class name and message, becomes part of the text. No
     * stack trace object is passed to H5Log.e.
     */
    public static void logErrorThrowable(String prefix, Throwable throwable, String tag) {
        H5Log.e(tag, prefix + throwable);
    }

    /**
     * util is only checked for null. The user info always comes from the AppUserInfoUitl
     * singleton, whichever util is passed.
     */
    public static GetUserInfoRes getUserInfoFromUtil(BuriedPointUtil util) {
        Objects.requireNonNull(util);
        return AppUserInfoUitl.getInstance().getUserInfo();
    }

    /**
     * The boolean is appended as "true" or "false".
     */
    public static void logDebugBoolean(String prefix, boolean value, String tag) {
        H5Log.d(tag, new StringBuilder(prefix).append(value).toString());
    }

    // Substring from start up to the string's length minus the given amount.
    public static String sliceTrimEnd(String str, int length, int start) {
        // ("abcdef", 2, 1) gives substring(1, 4), "bcd", the same as sliceWithLengthOffset with
        // the length negated. A length larger than the string length minus start throws
        // StringIndexOutOfBoundsException.
        return str.substring(start, str.length() - length);
    }

    /**
     * The offset must be negative: -1 gives the last element and -size gives the first. Zero or
     * any positive offset throws IndexOutOfBoundsException.
     */
    public static Object getOffsetFromEnd(List list, int offset) {
        return list.get(offset + list.size());
    }

    /**
     * Single calls lock on the wrapper. Iterating over its views still needs an explicit
     * synchronized block on the returned map.
     */
    public static Map newSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    /**
     * viewId1 is updated first. If both ids are the same, visibility2 is the one that remains.
     */
    public static void setTwoViewVisibilities(BaseViewHolder holder, int viewId1, int visibility1, int viewId2, int visibility2) {
        holder.getView(viewId1).setVisibility(visibility1);
        holder.getView(viewId2).setVisibility(visibility2);
    }

    /**
     * append is used instead of the constructor, so a null str gives a builder holding "null"
     * rather than throwing.
     */
    public static StringBuilder newBuilderFromString(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }

    /**
     * A fresh Bundle holding one string entry.
     */
    public static Bundle createStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * elapsed must be an earlier SystemClock.elapsedRealtime() reading. A start of 1000 and a
     * current reading of 1250 append 250, the milliseconds between them, before the label goes to
     * b.a with tag.
     */
    public static void logElapsedRealtime(long elapsed, StringBuilder label, String tag) {
        label.append(SystemClock.elapsedRealtime() - elapsed);
        b.a(tag, label.toString());
    }

    /**
     * ("row ", 2, " of ", 5, ".") gives a builder holding "row 2 of 5.". It is returned unbuilt so
     * the caller can keep appending.
     */
    public static StringBuilder buildFiveParts(String s1, int n2, String s3, int n4, String s5) {
        StringBuilder sb = new StringBuilder(s1);
        sb.append(n2);
        sb.append(s3);
        sb.append(n4);
        sb.append(s5);
        return sb;
    }

    /**
     * Starts from an empty builder, so unlike buildFiveStrings a null s1 is appended as "null".
     */
    public static StringBuilder newBuilderFiveStrings(String s1, String s2, String s3, String s4, String s5) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        sb.append(s5);
        return sb;
    }

    /**
     * The logged text is the whole builder after suffix is appended, and the caller's builder
     * keeps it.
     */
    public static void logTraceInfoBuilder(StringBuilder sb, String suffix, TraceLogger logger, String tag) {
        sb.append(suffix);
        logger.info(tag, sb.toString());
    }

    /**
     * The long is joined with +, so 1500 after "took " logs "took 1500".
     */
    public static void logNxDebugLong(String message, long value, String tag) {
        NXLogger.d(tag, message + value);
    }

    /**
     * Joined with +, so any null part appears as "null".
     */
    public static String concatStringTwo(String str, String second, String third) {
        return str + second + third;
    }

    public static Bundle createIntBundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    public static void appendLongValue(long value, StringBuilder sb, String suffix) {
        sb.append(String.valueOf(value));
        sb.append(suffix);
    }

    public static String concatStringTriple(String str, String second, String third, String fourth) {
        return str + second + third + fourth;
    }

    /**
     * The four strings are stored in order as user case id, seed id, app id and behaviour
     * property, on a new Behavor that is not sent here.
     */
    public static Behavor createBehavor(String s1, String s2, String s3, String s4) {
        Behavor bhv = new Behavor();
        bhv.setUserCaseID(s1);
        bhv.setSeedID(s2);
        bhv.setAppID(s3);
        bhv.setBehaviourPro(s4);
        return bhv;
    }

    /**
     * Log here is the imported com.uc.webview Log class, not android.util.Log.
     */
    public static void logUcDebug(String prefix, String message, String tag) {
        Log.d(tag, prefix + message);
    }

    /**
     * The returned text includes anything sb held before the three parts.
     */
    public static String appendThreeAndGet(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    /**
     * The debug line is written first. The returned string comes from au.a(), which takes none of
     * the arguments.
     */
    public static String logDebugLongAndReadSetup(String prefix, long value, String tag) {
        Log.d(tag, new StringBuilder(prefix).append(value).toString());
        return au.a();
    }

    /**
     * Nothing is returned, so the caller reads the result from sb.
     */
    public static void appendThreeStrings(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
    }

    /**
     * The prefix and message are joined with +, so nulls appear as "null".
     */
    public static void logTraceConcat(String prefix, String message, TraceLogger logger, String tag) {
        logger.info(tag, prefix + message);
    }

    /**
     * The image resource is set before the second view's visibility changes. If viewId equals
     * imageViewId, the same view receives both.
     */
    public static void setHolderImageAndVisibility(BaseViewHolder holder, int imageViewId, int imageRes, int viewId, int visibility) {
        holder.setImageResource(imageViewId, imageRes);
        holder.getView(viewId).setVisibility(visibility);
    }

    /**
     * The boolean stays in the caller's builder after logging.
     */
    public static void logBuilderBoolean(StringBuilder sb, boolean value, String tag) {
        sb.append(value);
        H5Log.d(tag, sb.toString());
    }

    /**
     * The char is autoboxed to Character for the function. An index outside 0 to length - 1 throws
     * before function1 runs.
     */
    public static Object invokeCharAt(CharSequence charSequence, int index, Function1 function1) {
        return function1.invoke(charSequence.charAt(index));
    }

    /**
     * The mobile number is read from the user info singleton at call time. The result is whatever
     * setSuccessOrFail returns after setMobile.
     */
    public static BuriedPointUtil.BuriedPointInfoModel withMobileAndSuccess(BuriedPointUtil.BuriedPointInfoModel model, String value) {
        return model.setMobile(AppUserInfoUitl.getInstance().getMobile()).setSuccessOrFail(value);
    }

    /**
     * A null exception throws NullPointerException before anything is logged. The builder keeps
     * the appended text.
     */
    public static void logWarnException(Exception exception, StringBuilder sb, String tag) {
        sb.append(exception.toString());
        LogCatUtil.warn(tag, sb.toString());
    }

    /**
     * Same timing rule as logElapsedRealtime: elapsed must come from
     * SystemClock.elapsedRealtime(), and the label goes to DexPatchLogger.info.
     */
    public static void logDexPatchElapsed(long elapsed, StringBuilder label, String tag) {
        label.append(SystemClock.elapsedRealtime() - elapsed);
        DexPatchLogger.info(tag, label.toString());
    }

    /**
     * The argument order differs from the parameter order. The fallback is boxed to Integer and
     * passed last, after context and key.
     */
    public static int resolveThemeColor(int fallback, AUAbsTheme theme, Context context, String key) {
        return theme.getColor(context, key, Integer.valueOf(fallback));
    }

    /**
     * The given name is the receiver of equals, so a null name throws NullPointerException. The
     * comparison is case-sensitive.
     */
    public static boolean isRomName(String name) {
        return name.equals(RomUtils.getRomInfo().getName());
    }

    /**
     * trim removes leading and trailing characters up to and including space, so "  12 " gives
     * "12".
     */
    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static boolean logDebugIfEmpty(String prefix, String message, String tag, String text) {
        // The log line is written on every call. The result depends only on text: it is true for
        // null or "".
        H5Log.d(tag, prefix+message);
        return TextUtils.isEmpty(text);
    }

    /**
     * The logger here is the inside-log TraceLogger type, not the common logging TraceLogger used
     * by logTraceInfoBuilder.
     */
    public static void logInternalTrace(String first, String second, com.alipay.android.phone.inside.log.api.trace.TraceLogger logger, String tag) {
        logger.c(tag, first+second);
    }

    /**
     * The returned text includes whatever sb held before.
     */
    public static String appendPairAndGet(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    /**
     * Only indices start up to end - 1 are encoded. With start 2 and end 5, three bytes are
     * copied. An end past the array length pads the copy with zero bytes, and start > end throws
     * IllegalArgumentException.
     */
    public static String appendHexBytesAndSuffix(byte[] bytes, int start, int end, StringBuilder sb, String suffix) {
        sb.append(HexStrings.toHexString(Arrays.copyOfRange(bytes, start, end)));
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The throwable's toString is appended to the caller's builder before the whole text goes to
     * LogCatUtil.error.
     */
    public static void logCatErrorThrowable(Throwable throwable, StringBuilder sb, String tag) {
        sb.append(throwable.toString());
        LogCatUtil.error(tag, sb.toString());
    }

    /**
     * A StringBuffer is returned, whose methods are synchronized. A null str is appended as
     * "null".
     */
    public static StringBuffer newStringBuffer(String str) {
        return new StringBuffer().append(str);
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        // RecyclerView's own exceptionLabel() is package-private; this is the same text.
        sb.append(" ").append(recyclerView).append(", adapter:").append(recyclerView.getAdapter())
                .append(", layout:").append(recyclerView.getLayoutManager())
                .append(", context:").append(recyclerView.getContext());
        // A missing adapter, layout manager or context is written as "null" rather than throwing.
        return sb.toString();
    }

    /**
     * The stored pay type is read at each call, so the result follows later changes to the
     * singleton.
     */
    public static boolean isMetroPayType(String str) {
        return StringUtils.equals(AppUserInfoUitl.getInstance().getMetroPayType(), str);
    }

    /**
     * Same text as concatStringIntString, but the builder is returned so more can be appended.
     */
    public static StringBuilder buildStringIntString(String str, int value, String suffix) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    /**
     * Setters run in order version, fail reason (from result) and type (from key), and the chained
     * model is handed to util.sendBehavor. The version name is read from the app instance on every
     * call.
     */
    public static void sendBuriedPointWithVersion(BuriedPointUtil.BuriedPointInfoModel model, String result, String key, BuriedPointUtil util) {
        util.sendBehavor(model.setVersion(AppInfoUtils.getVersionName(MyApp.getInstance())).setFailReason(result).setType(key));
    }

    public static Long subtractLong(Long subtrahend, long minuend) {
        // The result is the second argument minus the first.
        // With (30L, 100) it returns 70. A null first argument throws NullPointerException when it
        // is unboxed.
        return minuend - subtrahend;
    }

    /**
     * Uses +, so a null str gives "nulltrue" or "nullfalse".
     */
    public static void logDebugBooleanConcat(String str, boolean value, String tag) {
        H5Log.d(tag, str+value);
    }

    /**
     * The int is joined to a String, so this is text concatenation, not addition. (3, "px") gives
     * "3px".
     */
    public static String concatIntString(int value, String suffix) {
        return value + suffix;
    }

    /**
     * An offset of 1 gives the last element and an offset of size gives the first. Zero or a
     * negative offset throws IndexOutOfBoundsException.
     */
    public static Object getFromEndMinus(List list, int offset) {
        return list.get(list.size() - offset);
    }

    /**
     * The length counts UTF-16 chars, so a character outside the basic plane counts as 2.
     */
    public static int textLength(TextViewTextChangeEvent event) {
        return event.text().toString().length();
    }

    /**
     * ("v", 2, ".0") gives "v2.0".
     */
    public static String concatStringIntSuffix(String str, int value, String suffix) {
        return str + value + suffix;
    }

    /**
     * A null first throws, while a null second appears as "null".
     */
    public static void logDebugPair(String first, String second, String tag) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        H5Log.d(tag, sb.toString());
    }

    /**
     * Only zero-length text counts as empty here. Whitespace-only text gives false.
     */
    public static boolean isTextEmpty(TextViewTextChangeEvent event) {
        return TextUtils.isEmpty(event.text().toString());
    }

    /**
     * The class name and app id are stored on a new description that is not registered here.
     */
    public static ApplicationDescription createApplicationDescription(String className, String appId) {
        ApplicationDescription desc = new ApplicationDescription();
        desc.setClassName(className);
        desc.setAppId(appId);
        return desc;
    }

    /**
     * Same text as logErrorThrowable, but sent at debug level.
     */
    public static void logDebugThrowable(String str, Throwable throwable, String tag) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(throwable);
        H5Log.d(tag, sb.toString());
    }

    public static void logDebugConcatPair(String str, String suffix, String tag) {
        H5Log.d(tag, str+suffix);
    }

    /**
     * Only the mobile number is set, read from the singleton at call time.
     */
    public static BuriedPointUtil.BuriedPointInfoModel withMobile(BuriedPointUtil.BuriedPointInfoModel model) {
        return model.setMobile(AppUserInfoUitl.getInstance().getMobile());
    }

    /**
     * Same text as buildStringIntString, but a null str is appended as "null" instead of throwing.
     */
    public static StringBuilder newBuilderThreeParts(String str, int value, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    /**
     * The encoding flags, such as Base64.NO_WRAP, are passed straight to android.util.Base64. The
     * buffer receives the whole builder, including text appended before this call, and sb keeps
     * the encoded text.
     */
    public static void appendBase64ToBuffer(String text, int flags, StringBuilder sb, StringBuffer buffer) {
        byte[] bytes = com.tencent.open.utils.k.i(text);
        sb.append(Base64.encodeToString(bytes, flags));
        buffer.append(sb.toString());
    }

    public static void logDebugBuilder(StringBuilder sb, String suffix, String tag) {
        sb.append(suffix);
        // The message is the builder's full content after suffix is appended.
        H5Log.d(tag, sb.toString());
    }

    /**
     * The text uses throwable's toString, while cause is passed separately as the third argument.
     * The two may be different objects.
     */
    public static void logErrorWithCause(Throwable throwable, StringBuilder sb, String tag, Throwable cause) {
        sb.append(throwable.toString());
        H5Log.e(tag, sb.toString(), cause);
    }

    /**
     * The two strings only extend the builder, which is not logged. The return value comes from
     * entry alone.
     */
    public static Object appendAndGetEntryValue(StringBuilder sb, String tag, String message, Map.Entry entry) {
        sb.append(tag);
        sb.append(message);
        return entry.getValue();
    }

    /**
     * A null str throws because it seeds the constructor.
     */
    public static String buildStringInt(String str, int value) {
        return new StringBuilder(str).append(value).toString();
    }

    public static StringBuilder buildThreeStrings(String s1, String s2, String s3) {
        StringBuilder sb = new StringBuilder(s1);
        sb.append(s2);
        sb.append(s3);
        return sb;
    }

    /**
     * Only the class name is set on the new receiver description.
     */
    public static BroadcastReceiverDescription createReceiverDescription(String className) {
        BroadcastReceiverDescription bcd = new BroadcastReceiverDescription();
        bcd.setClassName(className);
        return bcd;
    }

    /**
     * A new fastjson object with one entry. A null key or value is passed through as given.
     */
    public static JSONObject newJsonPair(String key, String value) {
        JSONObject json = new JSONObject();
        json.put(key, value);
        return json;
    }

    /**
     * The city code and equalsArg are appended to the caller's builder, and text is compared with
     * its whole content. With an empty sb, code "021" and equalsArg "_m", text "021_m" matches.
     * The builder keeps the appended text afterwards.
     */
    public static boolean isCityCodeEqual(CityCode cc, StringBuilder sb, String equalsArg, String text) {
        sb.append(cc.getCityCode());
        sb.append(equalsArg);
        return StringUtils.equals(text, sb.toString());
    }

    /**
     * The builder is extended with the value UMLogUtils.makeUrl returns for str.
     */
    public static String appendUrl(String str, StringBuilder sb) {
        sb.append(UMLogUtils.makeUrl(str));
        return sb.toString();
    }

    /**
     * An index equal to the length appends nothing. A larger or negative index throws
     * StringIndexOutOfBoundsException.
     */
    public static String appendSubstringFromIndex(String str, int index, StringBuilder sb) {
        sb.append(str.substring(index));
        return sb.toString();
    }

    /**
     * The char is appended as a character, not a number. (sb empty, 7, ',') gives "7,".
     */
    public static String appendIntChar(StringBuilder sb, int value, char ch) {
        sb.append(value);
        sb.append(ch);
        return sb.toString();
    }

    /**
     * The version name is read from the app instance each call, then the fail reason is set on the
     * returned model.
     */
    public static BuriedPointUtil.BuriedPointInfoModel withVersionAndFailReason(BuriedPointUtil.BuriedPointInfoModel model, String value) {
        return model.setVersion(AppInfoUtils.getVersionName(MyApp.getInstance())).setFailReason(value);
    }

    /**
     * No padding or prefix is added, and negatives use two's complement. 10 appends "a", 255
     * appends "ff" and -1 appends "ffffffff".
     */
    public static String appendHexInt(int value, StringBuilder sb) {
        sb.append(Integer.toHexString(value));
        return sb.toString();
    }

    /**
     * The returned text includes whatever sb held before.
     */
    public static String appendFourAndGet(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb.toString();
    }

    /**
     * The same copyOfRange bounds as appendHexBytesAndSuffix apply. The hex string replaces any
     * value already stored under key.
     */
    public static void putHexBytes(byte[] bytes, int start, int end, JSONObject json, String key) {
        byte[] range = Arrays.copyOfRange(bytes, start, end);
        json.put(key, MetroQrUtils.bytesToHexString(range));
    }

    /**
     * The exception's toString sits between first and second, and a null e appears as "null".
     */
    public static void logRomeError(String first, Exception e, String second, String tag) {
        c.e(tag, first + e + second);
    }

    /**
     * getName is null for non-tag events such as text, which appends "null".
     */
    public static String appendParserName(XmlPullParser parser, StringBuilder sb) {
        sb.append(parser.getName());
        return sb.toString();
    }

    public static StringBuilder buildLongString(String s1, long value, String suffix) {
        StringBuilder sb = new StringBuilder(s1);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    /**
     * Bounds follow Arrays.copyOfRange. The list keeps duplicates and insertion order.
     */
    public static void addHexBytesToList(byte[] bytes, int start, int end, ArrayList list) {
        byte[] range = Arrays.copyOfRange(bytes, start, end);
        list.add(MetroQrUtils.bytesToHexString(range));
    }

    /**
     * A new config replaces any value already under key.
     */
    public static void putProviderConfig(String name, String className, Map configs, String key) {
        H5ProviderConfig config = new H5ProviderConfig(name, className);
        configs.put(key, config);
    }

    /**
     * The color is resolved through the given context's resources, not the holder's view context.
     */
    public static void setHolderTextColor(Context context, int colorRes, BaseViewHolder holder, int id) {
        holder.setTextColor(id, context.getResources().getColor(colorRes));
    }

    /**
     * The char is appended instead of passed to the constructor, because new StringBuilder(char)
     * would treat it as an int capacity and leave the builder empty.
     */
    public static StringBuilder newBuilderFromChar(char ch) {
        StringBuilder sb = new StringBuilder();
        sb.append(ch);
        return sb;
    }

    /**
     * ("key", '=', "v") appends "key=v".
     */
    public static void appendThreeParts(StringBuilder sb, String first, char separator, String second) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
    }

    /**
     * A new filter with one action and no categories or data types.
     */
    public static IntentFilter createActionIntentFilter(String action) {
        IntentFilter ift = new IntentFilter();
        ift.addAction(action);
        return ift;
    }

    /**
     * msg comes before code in the joined text, and type is passed through unchanged.
     */
    public static void sendTinyAppError(String msg, String code, H5BridgeContext context, int type) {
        StringBuilder sb = new StringBuilder();
        sb.append(msg);
        sb.append(code);
        TinyAppErrorUtils.sendError(context, type, sb.toString());
    }

    public static StringBuilder newBuilderPair(String s1, String s2) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1);
        sb.append(s2);
        return sb;
    }

    /**
     * s1 and s2 are joined into the middle argument, between cityId and extra.
     */
    public static void sendInterconnectionQrcode(String s1, String s2, BuriedPointUtil util, String cityId, String extra) {
        util.InterconnectionQrcode(cityId, s1 + s2, extra);

    }

    /**
     * srcClass becomes the implementation class name and dstClass the interface class. lazy is
     * passed through.
     */
    public static ServiceDescription createServiceDescription(String srcClass, String dstClass, boolean lazy) {
        ServiceDescription svc = new ServiceDescription();
        svc.setClassName(srcClass);
        svc.setInterfaceClass(dstClass);
        svc.setLazy(lazy);
        return svc;
    }

    public static StringBuilder newBuilderThreeStrings(String s1, String s2, String s3) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb;
    }

    /**
     * The trimmed text is appended to the caller's builder, which is returned as a whole.
     */
    public static String appendTrimmedText(EditText editProvider, StringBuilder sb) {
        sb.append(editProvider.getText().toString().trim());
        return sb.toString();
    }

    /**
     * The flag is written as "true" or "false" before the two strings.
     */
    public static void appendBooleanAndTwo(boolean flag, StringBuilder sb, String s1, String s2) {
        sb.append(String.valueOf(flag));
        sb.append(s1);
        sb.append(s2);
    }

    public static StringBuilder buildStringPair(String s1, String s2) {
        StringBuilder sb = new StringBuilder(s1);
        sb.append(s2);
        return sb;
    }

    public static StringBuilder buildFiveStrings(String s1, String s2, String s3, String s4, String s5) {
        StringBuilder sb = new StringBuilder(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        sb.append(s5);
        return sb;
    }

    /**
     * rule1 is the verb and rule2 its subject, such as a sibling view id. For a rule that takes no
     * anchor, RelativeLayout.TRUE is the usual subject.
     */
    public static RelativeLayout.LayoutParams createRelativeLayoutParams(int width, int height, int rule1, int rule2) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        lp.addRule(rule1, rule2);
        return lp;
    }

    /**
     * ("id", '-', '1') appends "id-1".
     */
    public static String appendStringTwoChars(StringBuilder sb, String s1, char c1, char c2) {
        sb.append(s1);
        sb.append(c1);
        sb.append(c2);
        return sb.toString();
    }

    /**
     * All four values go onto a new description. weight is stored as given.
     */
    public static ValveDescription createValveDescription(String className, String pipeline, String threadName, int weight) {
        ValveDescription descr = new ValveDescription();
        descr.setClassName(className);
        descr.setPipelineName(pipeline);
        descr.setThreadName(threadName);
        descr.setWeight(weight);
        return descr;
    }

    /**
     * time must be an earlier System.currentTimeMillis() reading. Mixing in an elapsedRealtime
     * value gives a meaningless difference.
     */
    public static void logElapsedSinceMillis(long time, StringBuilder sb, String tag) {
        sb.append(System.currentTimeMillis() - time);
        H5Log.d(tag, sb.toString());
    }

    /**
     * If key1 equals key2, the string replaces the int.
     */
    public static void putIntAndTwoStrings(int id, JSONObject json, String key1, String key2, String val) {
        json.put(key1, id);
        json.put(key2, val);
    }

    /**
     * Same as newListInLinkedMap for any Map: an existing value under key is replaced by the empty
     * list.
     */
    public static ArrayList newListInMap(Map map, Object key) {
        ArrayList list = new ArrayList();
        map.put(key, list);
        return list;
    }

    public static ArrayList newListForKey(Map map, String key) {
        ArrayList list = new ArrayList();
        map.put(key, list);
        return list;
    }

    /**
     * A raw HashMap with one entry.
     */
    public static HashMap newSingleEntryMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * If key1 equals key2, the map holds only value2.
     */
    public static HashMap newTwoEntryMap(String key1, String value1, String key2, String value2) {
        HashMap map = new HashMap();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /**
     * As with newSynchronizedMap, iterating requires synchronizing on the returned list.
     */
    public static List newSynchronizedList() {
        return Collections.synchronizedList(new ArrayList());
    }

    /**
     * The URI is set on dataIntent, but the query uses queryIntent. The URI only affects the
     * results when the caller passes the same Intent for both.
     */
    public static List queryActivitiesForUri(String uri, Intent dataIntent, PackageManager packageManager, Intent queryIntent, int flags) {
        dataIntent.setData(Uri.parse(uri));
        return packageManager.queryIntentActivities(queryIntent, flags);
    }

    /**
     * The File is appended through its toString, which is its path.
     */
    public static String concatStringFile(String str, File file) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(file);
        return sb.toString();
    }

    /**
     * Iteration needs a synchronized block on the returned set.
     */
    public static Set newSynchronizedSet() {
        return Collections.synchronizedSet(new HashSet());
    }

    public static void appendFourStrings(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }

    /**
     * Same as logWarnException, but it accepts any Throwable.
     */
    public static void logWarnThrowable(Throwable throwable, StringBuilder sb, String tag) {
        sb.append(throwable.toString());
        LogCatUtil.warn(tag, sb.toString());
    }

    /**
     * commit writes synchronously and blocks the calling thread until the write ends. Its boolean
     * result is ignored here.
     */
    public static void putStringAndCommit(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    /**
     * Duplicates and order are kept, unlike addFourToSet.
     */
    public static void addFourToList(ArrayList list, String s1, String s2, String s3, String s4) {
        list.add(s1);
        list.add(s2);
        list.add(s3);
        list.add(s4);
    }

    /**
     * getColor returns defaultColor when the attribute at index is undefined. The TypedArray must
     * not have been recycled yet.
     */
    public static void addColorToList(TypedArray array, int index, int defaultColor, ArrayList list) {
        list.add(Integer.valueOf(array.getColor(index, defaultColor)));
    }

    public static String concatStringQuadruple(String str, String s1, String s2, String s3, String s4) {
        return str + s1 + s2 + s3 + s4;
    }

    /**
     * A new formatter is made on each call using the default locale. A malformed pattern throws
     * IllegalArgumentException.
     */
    public static String formatDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * If key1 equals key2, only value2 is kept.
     */
    public static JSONObject newJsonOfTwoPairs(String key1, String value1, String key2, String value2) {
        JSONObject json = new JSONObject();
        json.put(key1, value1);
        json.put(key2, value2);
        return json;
    }

    /**
     * The actions are added in order.
     */
    public static void addFourActions(H5EventFilter filter, String action1, String action2, String action3, String action4) {
        filter.addAction(action1);
        filter.addAction(action2);
        filter.addAction(action3);
        filter.addAction(action4);
    }

    /**
     * getAndIncrement appends the value from before the increment. A counter at 5 appends "5" and
     * is left at 6.
     */
    public static String appendCounter(AtomicInteger counter, StringBuilder sb) {
        sb.append(counter.getAndIncrement());
        return sb.toString();
    }

    public static void describeFragment(String str, Fragment fragment) {
        String message = str + fragment;
    }

    public static void describeException(String str, Exception exception) {
        String message = str + exception;
    }

    /**
     * If key1 equals key2, the Bundle keeps value2.
     */
    public static Bundle createTwoStringBundle(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    /**
     * Same text as buildFiveParts, but a null s1 is appended as "null".
     */
    public static StringBuilder newBuilderFiveParts(String s1, int n2, String s3, int n4, String s5) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1);
        sb.append(n2);
        sb.append(s3);
        sb.append(n4);
        sb.append(s5);
        return sb;
    }

    /**
     * The text is the city code then the suffix, added to whatever sb held.
     */
    public static String appendCityCode(CityCode cc, StringBuilder sb, String suffix) {
        sb.append(cc.getCityCode());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * getMessage may be null, which appends "null".
     */
    public static String appendExceptionMessage(Exception exception, StringBuilder sb) {
        sb.append(exception.getMessage());
        return sb.toString();
    }

    /** A new builder holding the parts in order. */
    public static StringBuilder newBuilder(String... parts) {
        // An empty parts list gives an empty builder. Null elements appear as "null", and a null
        // array throws NullPointerException.
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb;
    }

    /**
     * The same builder instance is returned for chaining.
     */
    public static StringBuilder appendAll(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb;
    }

    /**
     * appendPairAndBuild, appendPairToString and appendStr below produce the same text and change
     * sb the same way.
     */
    public static String appendAndBuild(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static StringBuilder appendFourParts(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d);
    }

    public static String appendPairAndBuild(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    /**
     * joinThreeStrings below returns the same text.
     */
    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static String joinThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Typed form of newSingleEntryMap.
     */
    public static Map<String, String> singleEntryMap(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Built on singleEntryMap. An equal key2 replaces value1.
     */
    public static Map<String, String> twoEntryMap(String key1, String value1, String key2, String value2) {
        Map<String, String> map = singleEntryMap(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /**
     * tick is unboxed, so null throws NullPointerException. A tick above count gives a negative
     * result.
     */
    public static Long mapTick(Long tick, int count) {
        // Countdown value of an interval tick: with count 30, tick 0 gives 30 and tick 30 gives 0.
        return count - tick;
    }

    /**
     * minus(5L, 20) gives 15. A null tick throws when unboxed.
     */
    public static Long minus(Long tick, int offset) {
        // Same order as subtractLong: the offset minus the tick.
        return offset - tick;
    }

    /**
     * Same chain as withMobileAndSuccess.
     */
    public static BuriedPointUtil.BuriedPointInfoModel withMobileAndStatus(BuriedPointUtil.BuriedPointInfoModel model, String status) {
        return model.setMobile(AppUserInfoUitl.getInstance().getMobile()).setSuccessOrFail(status);
    }

    /**
     * Only the type name is set, and the setter's return value is passed back.
     */
    public static BuriedPointUtil.BuriedPointInfoModel withTypeName(BuriedPointUtil.BuriedPointInfoModel model, String typeName) {
        return model.setTypeName(typeName);
    }

    /**
     * Same as withVersionAndFailReason.
     */
    public static BuriedPointUtil.BuriedPointInfoModel withVersionAndReason(BuriedPointUtil.BuriedPointInfoModel model, String reason) {
        return model.setVersion(AppInfoUtils.getVersionName(MyApp.getInstance())).setFailReason(reason);
    }

    /**
     * Forwards to appendCityCode, so sb is changed the same way.
     */
    public static String append(CityCode cc, StringBuilder sb, String suffix) {
        return appendCityCode(cc, sb, suffix);
    }

    public static String buildString(CityCode cc, StringBuilder sb, String suffix) {
        return appendCityCode(cc, sb, suffix);
    }

    /**
     * Forwards to isCityCodeEqual, which also extends sb.
     */
    public static boolean concatEquals(CityCode cc, StringBuilder sb, String equalsArg, String text) {
        return isCityCodeEqual(cc, sb, equalsArg, text);
    }

    public static String appendPairToString(StringBuilder sb, String s1, String s2) {
        return sb.append(s1).append(s2).toString();
    }

    public static String appendStr(StringBuilder sb, String s1, String s2) {
        return sb.append(s1).append(s2).toString();
    }

    /**
     * Like newBuilderFromString, a null str gives "null" here.
     */
    public static StringBuilder builder(String str) {
        return newBuilderFromString(str);
    }

    public static StringBuilder builderOf(String str) {
        return newBuilderFromString(str);
    }

    /**
     * concatTwoParts below is identical, and null parts appear as "null".
     */
    public static String concat(String s1, String s2) {
        return s1 + s2;
    }

    public static String concatTwoParts(String s1, String s2) {
        return s1 + s2;
    }

    /**
     * Forwards to concatIntString.
     */
    public static String concatInt(int value, String suffix) {
        return concatIntString(value, suffix);
    }

    /**
     * setImageVisibility and setImageVisible below forward to the same helper with unchanged
     * arguments.
     */
    public static void setImageAndVisibility(BaseViewHolder holder, int imageViewId, int imageRes, int viewId, int visibility) {
        setHolderImageAndVisibility(holder, imageViewId, imageRes, viewId, visibility);
    }

    public static void setImageVisibility(BaseViewHolder holder, int imageViewId, int imageRes, int viewId, int visibility) {
        setHolderImageAndVisibility(holder, imageViewId, imageRes, viewId, visibility);
    }

    public static void setImageVisible(BaseViewHolder holder, int imageViewId, int imageRes, int viewId, int visibility) {
        setHolderImageAndVisibility(holder, imageViewId, imageRes, viewId, visibility);
    }

    /**
     * Forwards to newSingleEntryMap.
     */
    public static HashMap newMapOfPair(String key, String value) {
        return newSingleEntryMap(key, value);
    }

    public static HashMap newMapOfTwoPairs(String key1, String value1, String key2, String value2) {
        return newTwoEntryMap(key1, value1, key2, value2);
    }

    /**
     * Replaces any existing value under key with the new list.
     */
    public static ArrayList putNewListByName(Map map, String key) {
        return newListForKey(map, key);
    }

    /**
     * Forwards to putStringAndCommit, so the write is synchronous.
     */
    public static void savePreferenceString(SharedPreferences preferences, String key, String value) {
        putStringAndCommit(preferences, key, value);
    }
}

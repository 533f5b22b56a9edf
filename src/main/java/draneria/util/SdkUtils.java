/*
 * Static helpers for the SDK. The storage helpers read and write three private SharedPreferences
 * files, "draneria_ridecode", "draneria_user" and "draneria_sdk", through the context held by
 * TJMetroSdk; while that context is null, writes do nothing and reads give 0 or null.
 * buildRequestParams turns a request map into signed parameters using the key and token from the
 * SdkConfig singleton, and caches the app id on that singleton. The remaining methods pack numbers
 * into bytes, put a logo on a bitmap, and check connectivity and installed packages.
 */
package draneria.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.torderix.draneria.TJMetroSdk;
import com.torderix.draneria.entity.QRCodeDataEntity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import app.metro.tracking.util.LogStrings;
import draneria.a.SdkConfig;
import draneria.d.Base64Codec;
import draneria.d.PayloadCodec;

public class SdkUtils {
    /**
     * Read by debugLog and errorLog.
     */
    public static boolean debug;

    public static IWXAPI wxApi;

    public static void clearRideCode(){
        Context mContext = TJMetroSdk.getInstance().getContext();
        if (mContext == null) {
            return;
        }
        // commit writes synchronously and removes every key in the ride code file, including the
        // QR authorisation data that saveQrCodeAuth stores there.
        mContext.getSharedPreferences("draneria_ridecode", Context.MODE_PRIVATE).edit().clear().commit();
    }
    public static int getRideCodeInt(String key) {
        Context context = TJMetroSdk.getInstance().getContext();
        if (context == null) return 0;
        SharedPreferences pref = context.getSharedPreferences("draneria_ridecode", Context.MODE_PRIVATE);
        return pref.getInt(key, 0);
    }

    public static String getRideCode(@NonNull String key) {
        Context ctx = TJMetroSdk.getInstance().getContext();
        if (ctx == null) return null;
        return getPrefString(ctx, "draneria_ridecode", key);
    }
    //设置用户数据
    public static void putUserString(@NonNull String key, String value) {
        Context globalContext = TJMetroSdk.getInstance().getContext();
        if (globalContext == null) {
            return;
        }
        putPref(globalContext, "draneria_user", key, value);
    }
    public static String rsaEncrypt(String input, String publicKey) {
        try {
            // The key is Base64 text of an X.509 public key encoding. The result is Base64 without
            // line breaks, and any failure comes back wrapped in IllegalStateException.
            byte[] publicBytes = Base64Codec.decode(publicKey, Base64.NO_WRAP);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey pubKey = keyFactory.generatePublic(keySpec);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            // PKCS#1 padding limits the input to the key size in bytes minus 11. Longer input
            // throws here, and the error is passed on to the caller.
            byte[] bytes = cipher.doFinal(input.getBytes("UTF-8"));
            return new String(Base64Codec.encode(bytes, Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void putRideCode(@NonNull String key, String value) {
        Context globalContext = TJMetroSdk.getInstance().getContext();
        if (globalContext == null) {
            return;
        }
        putPref(globalContext, "draneria_ridecode", key, value);
    }

    public static Map<String, String> buildRequestParams(Map<String, Object> map) {
        // The map goes to JSON and then through PayloadCodec. The encoded payload is not added to
        // the returned map; it reaches the result only in encrypted form, as the signature.
        String base64 = PayloadCodec.encode(JSON.toJSONString(map));
        SdkConfig config = SdkConfig.Holder.INSTANCE;
        // rsaEncrypt passes any failure on, so no request is built without its signature.
        String signature = rsaEncrypt(base64, config.getPublicKey());
        Map<String, String> params = new HashMap<>();

        // The app id is loaded from the "draneria_sdk" file once and kept on the config. If it is
        // still null, an empty appid is sent.
        if (TextUtils.isEmpty(config.appId)) {
            Context globalContext = TJMetroSdk.getInstance().getContext();
            config.appId = globalContext == null ? null : getPrefString(globalContext, "draneria_sdk", "APPID");
        }

        params.put("appid", config.appId != null ? config.appId : "");
        params.put("token", config.getToken());
        if (!TextUtils.isEmpty("")) {
            params.put("random", rsaEncrypt("", config.getPublicKey()));
        }

        // The sequence is 14 digits of local time followed by 10 random digits, 24 characters in
        // all.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        StringBuilder timestamp = LogStrings.newBuilder(format.format(calendar.getTime()));
        StringBuffer uuid = new StringBuffer();
        for (int i = 0; i < 10; ++i) {
            uuid.append((int) (Math.random() * 10));
        }
        params.put("sequence", timestamp.append(uuid.toString()).toString());
        params.put("version", "1.0.1.18");
        params.put("signature", signature);
        params.put("termType", "0");
        return params;
    }

    public static String getPrefString(Context context, String name, String key) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }

    //保存数据
    public static boolean putPref(Context context, String name, @NonNull String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        // Android treats a null string as removing the key. A value of any other type, such as a
        // Double, writes nothing, but commit still runs and its result is returned.
        if (value == null){
            editor.putString(key, null);
        } else if (value instanceof String){
            editor.putString(key, (String) value);
        } else if (value instanceof Integer){
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        return editor.commit();
    }

    public static void putRideCodeInt(@NonNull String key, int value) {
        Context globalContext = TJMetroSdk.getInstance().getContext();
        if (globalContext == null) {
            return;
        }
        putPref(globalContext, "draneria_ridecode", key, value);
    }

    public static void saveQrCodeAuth(QRCodeDataEntity qRCodeDataEntity, boolean z) {
        // The entity is stored as JSON under QRCODEAUTH. When z is true, the current time in
        // milliseconds is also stored as a long under QRCODEAUTHTIME.
        putRideCode("QRCODEAUTH", JSON.toJSONString(qRCodeDataEntity));
        if (z) {
            long currentTimeMillis = System.currentTimeMillis();
            Context globalContext = TJMetroSdk.getInstance().getContext();
            if (globalContext != null) {
                putPref(globalContext, "draneria_ridecode", "QRCODEAUTHTIME", currentTimeMillis);
            }
        }
    }

    public static int unsignedShiftRight(int value, int bits) {
        // For negative input it adds 2^(32-bits) to the sign-filling shift, giving the same result
        // as >>>. For example, -16 with bits 4 gives -1 + 2<<27 = 268435455, which is 0x0FFFFFFF.
        // With bits 0, the added term shifts out to 0.
        return value >= 0 ? value >> bits : (value >> bits) + (2 << ~bits);
    }

    public static Bitmap overlayBitmap(Bitmap origin, Bitmap center) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        int centerWidth = center.getWidth();
        int centerHeight = center.getHeight();
        // A zero-size origin gives null. An empty center returns the origin object itself, not a
        // new bitmap.
        if (width == 0 || height == 0) {
            return null;
        }
        if (centerWidth == 0 || centerHeight == 0) {
            return origin;
        }
        // Scaling about the origin's center shrinks the logo to one fifth of the origin width and
        // keeps it centered. With a 500x500 origin and a 200x200 logo, the scale is 0.5, the logo
        // is drawn at 150, and it lands at 200 to 300.
        float centerScale = (1.0F * width / 5.0F) / centerWidth;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(origin, 0.0F, 0.0F, null);
            canvas.scale(centerScale, centerScale, width / 2, height / 2);
            canvas.drawBitmap(center, (width - centerWidth) / 2, (height - centerHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            e.getStackTrace();
            return null;
        }
        return bitmap;
    }

    public static void writeLongBytes(ByteArrayOutputStream stream, long val, int byteCount) {
        // Writes the low byteCount bytes, most significant first, and drops any higher bytes. For
        // example, 0x1234 with byteCount 3 writes 00 12 34.
        int shiftCount = (byteCount - 1) * 8;
        while (shiftCount >= 0) {
            stream.write((byte) ((val >>> shiftCount) & 255));
            shiftCount -= 8;
        }
    }

    // Logging output is stripped; only the flag is read.
    public static void debugLog(String message) {
        boolean enabled = SdkUtils.debug;
    }

    public static boolean isNetworkAvailable(@NonNull Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        //获取当前活动网络的信息
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }

    /**
     * 检测包名是否安装
     */
    public static boolean isPackageInstalled(Context context, @NonNull String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Flags 0 is enough to learn whether the package exists; an unknown name throws
            // NameNotFoundException, which gives false.
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            if (appInfo != null) {
                return true;
            } else {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    // Writes the decimal digits of val as packed BCD, two digits per byte.
    public static void writeBcdLong(ByteArrayOutputStream stream, long val, int byteCount) {
        int digitCount = byteCount * 2;
        // Each pass takes two digits from divisor and divisor/10. For example, 1234 with byteCount
        // 2 starts at 1000: first 1*16+2 = 0x12, then 3*16+4 = 0x34. Digits above byteCount*2 are
        // dropped.
        long divisor = (long)Math.pow(10.0D, digitCount - 1);
        for(int index = 0; index < digitCount; index += 2) {
            long high = val / divisor % 10L * 16L;
            long lowDivisor = divisor / 10L;
            long packed = val / lowDivisor % 10L + high;
            divisor = lowDivisor / 10L;
            stream.write((char)(int)packed);
        }

    }
    public static byte[] hexToBytes(String str) {
        // An odd length throws, and so does any non-hex pair, through parseInt. For example,
        // "0aFF" gives {0x0A, -1}.
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException();
        } else {
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[str.length() / 2];
            int sp = 0;

            for(int bp = 0; bp < chars.length; ++bp) {
                StringBuilder sb = LogStrings.newBuilder("");
                // The ++bp consumes the second character of the pair, so each pass moves two
                // characters forward.
                sb.append(chars[bp]).append(chars[++bp]);
                int toByte = Integer.parseInt(sb.toString(), 16) & 255;
                Integer toByteInt = toByte;
                bytes[sp++] = toByteInt.byteValue();
            }

            return bytes;
        }
    }

    // Logging output is stripped; only the flag is read.
    public static void errorLog(String message) {
        boolean enabled = SdkUtils.debug;
    }
}

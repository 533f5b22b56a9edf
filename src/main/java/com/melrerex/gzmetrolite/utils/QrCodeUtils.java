/*
 * Builds a QR code string in two stages. buildQrPrefix assembles a hex block from the current
 * time, a card-number field, the offline trip state and the hex-encoded user id. generateQrCode
 * joins that block with the header and industry parts of prefix, runs the bytes through a cipher
 * chosen from QrCode.getAlgorithm, and encodes the result. The time comes from ServerTimeSync when
 * it is synced; otherwise the device clock is used and a SyncTimeTask is started.
 */
package com.melrerex.gzmetrolite.utils;

import android.content.Context;
import android.util.Base64;

import com.melrerex.gzmetrolite.GZQRLib;
import com.melrerex.gzmetrolite.bean.QrCode;
import com.melrerex.gzmetrolite.crypto.DefaultCipher;
import com.melrerex.gzmetrolite.crypto.Type01Cipher;
import com.melrerex.gzmetrolite.utils.time.ServerTimeSync;
import com.melrerex.gzmetrolite.utils.time.SyncTimeTask;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class QrCodeUtils {


    public static String generateTimestamp(Context context, int offset) {
        Date now;
        // An unsynced call uses device time for this code and starts a sync task; every unsynced
        // call starts another task.
        if (ServerTimeSync.isSynced()) {
            now = ServerTimeSync.getSyncedDate();
        } else {
            new SyncTimeTask(context).execute();
            now  = new Date();
        }

        // Adding 500 ms before integer division rounds to the nearest second: 12499 ms gives 12 s
        // and 12500 ms gives 13 s.
        long secondsTimeStamp = (now.getTime() + 500L) / 1000L;

        // offset is a number of seconds added to the rounded timestamp.
        return String.valueOf(secondsTimeStamp + offset);
    }

    private static String buildQrPrefix(Context context, String prefix,  int timeOffset) {
        String userId = GZQRLib.getAppUserId(context);
        String station = "";
        // Dashes are removed from the user id, and each byte of its default-charset encoding
        // becomes two hex digits.
        String userInfo = bytesToHex(userId.replaceAll("-", "").getBytes());
        // The length field is the byte count in lowercase hex without padding: 32 bytes gives "20"
        // and 0 gives "0".
        String userInfoLength = Integer.toString(userInfo.length() / 2, 16);

        String userInfoType = "02";

        // Type "00" means no stored offline record; otherwise the type is "02" and the record's
        // station code follows, or "0000" if that code is null.
        if (CommonUtils.isEmptyText(OfflineTripUtils.loadOfflineData(context).getUserid())) {
            userInfoType = "00";
        } else {
            String uploadStation = OfflineTripUtils.loadOfflineData(context).getStationCode();
            station = uploadStation == null?"0000":uploadStation;
        }
        // Timestamp in seconds as upper-case hex
        String result = Integer.toHexString(Integer.valueOf(generateTimestamp(context, timeOffset)))
                .toUpperCase(Locale.ENGLISH) + "00" + prefix + "0000000000000000" + userInfoType;
        // The layout so far is timestamp hex, "00", the prefix argument, sixteen zeros and the
        // type; the station appears only for type "02", followed by the length and then the user
        // bytes.
        if (!"00".equals(userInfoType)) {
            result += station;
        }
        result += userInfoLength;

        // A zero length means the user id was empty, so no user bytes follow.
        if (Integer.valueOf(userInfoLength, 16) != 0) {
            result += userInfo;
        }

        return result;
    }

    public static String generateQrCode(Context context, String prefix, String cardNumber, String decryptCache, int timeOffset) {
        // The first 12 hex characters (six bytes) form the header and the rest the industry data;
        // a prefix shorter than 12 characters makes substring throw.
        String header = prefix.substring(0, 12);
        String industry = prefix.substring(12);
        // Despite its name, this variable holds the whole block from buildQrPrefix, with
        // cardNumber filling that method's prefix slot.
        String timestamp = buildQrPrefix(context, cardNumber, timeOffset);
        String key = decryptCache;

        byte[] input = concatBytes(hexStringToBytes(header), hexStringToBytes(industry),
                hexStringToBytes(timestamp));

        QrCode qrCode = new QrCode();
        qrCode.setHeadInfo(prefix.substring(0, 12));
        qrCode.setIndustryData(prefix.substring(12));

        // qrCode is used here only for its getAlgorithm result, which decides the cipher for the
        // concatenated header, industry and block bytes.
        String decryptedInput = decryptByType(qrCode.getAlgorithm(), input, key);

        // decryptByType returns "" on failure, so the same call is tried up to two more times
        // before IllegalStateException is thrown.
        if (CommonUtils.isEmptyText(decryptedInput)) {
            decryptedInput = decryptByType(qrCode.getAlgorithm(), input, key);
        }

        if (CommonUtils.isEmptyText(decryptedInput)) {
            decryptedInput = decryptByType(qrCode.getAlgorithm(), input, key);
        }

        if (CommonUtils.isEmptyText(decryptedInput)) {
            throw new IllegalStateException("QR code encryption failed");
        }

        String tmpResult = prefix + timestamp + decryptedInput;

        // The first four hex characters become two raw bytes turned into text with the default
        // charset. The rest is Base64-encoded, with the line breaks that Base64.DEFAULT inserts
        // removed.
        byte[] headerBytes = hexStringToBytes(tmpResult.substring(0, 4));

        String qrResult = new String(headerBytes) +
                Base64.encodeToString(hexStringToBytes(tmpResult.substring(4)), Base64.DEFAULT).replaceAll("\r|\n", "");

        return qrResult;
    }

    private static String decryptByType(String type, byte[] input, String key) {
        String decryptedInput = "";

        boolean isDeprecated = false;
        try {
            // Type "01" selects Type01Cipher; any other value, including null, selects
            // DefaultCipher.
            isDeprecated = "01".equals(type);

            if (isDeprecated) {
                decryptedInput = bytesToHex(Type01Cipher.decrypt(input, key));
            } else {
                decryptedInput = bytesToHex(DefaultCipher.decrypt(input, key));
            }
        } catch (Exception e) {
            // Any exception is logged, and the initial "" is returned as the failure signal the
            // caller checks for.
            MLog.exception(e);
        }

        return decryptedInput;
    }

    /**
     * The bytesToHex method receives an array of bytes and converts it to
     * hex format.
     *
     * @param msg byte[]
     * @return Hex string
     */
    public static String bytesToHex(byte[] msg) {
        StringBuilder hexBuilder = new StringBuilder(msg.length * 2);

        for (byte aMsg : msg) {
            // Masking with 0xFF maps negative bytes into 0..255, so -1 becomes 255 and then "ff";
            // values below 16 get a leading zero so each byte is exactly two characters.
            int x = ((int) aMsg) & 0xFF;
            if (x < 16)
                hexBuilder.append("0");
            hexBuilder.append(Long.toString(x, 16));
        }

        // Upper-casing with the English locale makes 255 come out as "FF".
        return hexBuilder.toString().toUpperCase(Locale.ENGLISH);
    }

    public static byte[] hexStringToBytes(String hexString) {
        // Null or odd-length input returns null; non-hex characters throw NumberFormatException
        // from parseInt.
        if (hexString == null || hexString.length() % 2 > 0) {
            return null;
        }

        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i = i + 2) {
            bytes[i / 2] = (byte) (0xFF & Integer.parseInt(hexString.substring(i, i + 2), 16));
        }

        return bytes;
    }

    private static byte[] concatBytes(byte[] a, byte[]... restBytes) {
        int totalLength = a.length;

        for (byte [] bytes : restBytes) {
            totalLength += bytes.length;
        }

        // copyOf allocates the full length and copies a into its start; each remaining array is
        // then copied in after it, in argument order. A null array anywhere throws
        // NullPointerException.
        byte[] resultBytes = Arrays.copyOf(a, totalLength);
        int offset = a.length;
        for (byte [] bytes : restBytes) {
            System.arraycopy(bytes, 0, resultBytes, offset, bytes.length);
            offset += bytes.length;
        }
        return resultBytes;
    }
}

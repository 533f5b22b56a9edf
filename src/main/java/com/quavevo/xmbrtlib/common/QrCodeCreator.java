/*
 * Builds a binary QR payload from fields given as hex text. Builder.build calls generate, which
 * runs buildQrCodeString. That method checks every field to be exactly twice its CodeEnum byte
 * length and concatenates the fields in a fixed order. During concatenation computeMac inserts a
 * MAC over selected fields, encrypted with conKey, and computeAppMac then appends a second MAC
 * over the whole string. The hex is converted to bytes and returned as an ISO-8859-1 string, one
 * character per byte. A length mismatch or cipher failure throws XMBRTQRCodeException with
 * CREATE_ERROR, so no partial code is returned.
 */
package com.quavevo.xmbrtlib.common;

import com.quavevo.xmbrtlib.exception.XMBRTQRCodeException;
import com.quavevo.xmbrtlib.exception.XMBRTQRCodeExceptionType;
import com.quavevo.xmbrtlib.helpers.CipherUtils;
import com.quavevo.xmbrtlib.helpers.HexUtils;
import com.quavevo.xmbrtlib.helpers.Logger2;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

public class QrCodeCreator {
    private Builder builder;

    private static final String TAG = "QRCodeCreate";

    private QrCodeCreator(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The only route into buildQrCodeString; Builder.build calls it with a fresh creator each
     * time.
     */
    public static String generate(QrCodeCreator t) {
        return t.buildQrCodeString();
    }

    /**
     * strInfo is the full hex string built so far, including the Mac, Factor and Expire fields, so
     * this MAC covers every other field.
     */
    private String computeAppMac(String strInfo) {
        String appMac;
        try {
            String conProKey = builder.conKey;
            // The first 8 characters of the cipher output are kept. The check passes only if
            // eAppMac's length doubled equals 8. A result shorter than 8 characters makes
            // substring throw StringIndexOutOfBoundsException, which this catch does not convert.
            String macHex = CipherUtils.encrypt(strInfo, conProKey).substring(0, 8);
            appMac = requireValid(macHex, hexLength(CodeEnum.eAppMac.getLength()), "AppMac");
        } catch (GeneralSecurityException e) {
            Logger2.debug(TAG, e.toString());
            throw new XMBRTQRCodeException(XMBRTQRCodeExceptionType.CREATE_ERROR, "AppMac 计算错误 :" + strInfo);
        }
        return appMac;
    }

    /**
     * Returns the text unchanged so each check can sit inline in a concatenation; the message
     * carries the field label and the rejected value.
     */
    private String requireValid(String text, int size, String ErrorMessage) {
        if (!this.isValidLength(text, size)) {
            throw new XMBRTQRCodeException(XMBRTQRCodeExceptionType.CREATE_ERROR, ErrorMessage + " Exception : " + text);
        }
        return text;
    }

    /**
     * Null fails the check rather than throwing NullPointerException. Leading and trailing
     * whitespace is counted.
     */
    private boolean isValidLength(String data, int targetLen) {
        return data != null && data.length() == targetLen;
    }

    /**
     * Converts a byte count to a hex character count, e.g. 4 bytes need 8 characters.
     */
    private int hexLength(int nCharCount) {
        return nCharCount * 2;
    }

    /**
     * Reads two characters per byte from the start of strData, so strData must hold at least 2 ×
     * nArrByte characters or substring throws.
     */
    private byte[] hexToBytes(int nArrByte, String strData) {
        byte[] hexBytes = new byte[nArrByte];
        for (int i = 0; i < nArrByte; i++)
            hexBytes[i] = HexUtils.hexToByte(strData.substring(i * 2, i * 2 + 2));
        return hexBytes;
    }

    /**
     * Like every format method below, this checks only the length; the characters are first
     * interpreted as hex in hexToBytes.
     */
    private String formatBankMac() {
        return requireValid(builder.bankMac, hexLength(CodeEnum.eBankMac.getLength()), "BankMac");
    }

    private String formatBleMac() {
        return requireValid(builder.bleMac, hexLength(CodeEnum.eBleMac.getLength()), "BleMac");
    }

    private String formatCardCnt() {
        return requireValid(builder.cardCnt, hexLength(CodeEnum.eCardCnt.getLength()), "CardCnt");
    }

    private String formatCardType() {
        return requireValid(builder.cardType, hexLength(CodeEnum.eCardType.getLength()), "CardType");
    }

    private String formatCity() {
        return requireValid(builder.city, hexLength(CodeEnum.eCity.getLength()), "City");
    }

    private String formatEnterStation() {
        return requireValid(builder.enterStation, hexLength(CodeEnum.eEntSite.getLength()), "EnterStation");
    }

    private String formatEnterTime() {
        return requireValid(builder.enterTime, hexLength(CodeEnum.eEntTime.getLength()), "EnterTime");
    }

    /**
     * Expire is the last field covered by the AppMac, since computeAppMac runs on the string that
     * ends here.
     */
    private String formatExpire() {
        return requireValid(builder.expire, hexLength(CodeEnum.eExpire.getLength()), "Expire");
    }


    private String formatExportStation() {
        return requireValid(builder.exportStation, hexLength(CodeEnum.eExtSite.getLength()), "ExportStation");
    }

    private String formatExportTime() {
        return requireValid(builder.exportTime, hexLength(CodeEnum.eExtTime.getLength()), "ExportTime");
    }

    private String formatFactor() {
        return requireValid(builder.factor, hexLength(CodeEnum.eFactor.getLength()), "Factor");
    }

    private String formatIndustry() {
        return requireValid(builder.industry, hexLength(CodeEnum.eIndustry.getLength()), "Industry");
    }

    private String computeMac() {
        // Raw builder fields are used, not the checked results. This is still correct only because
        // Java evaluates the concatenation in buildQrCodeString left to right, so each field here
        // has already passed its length check and is non-null. Moving computeMac earlier would let
        // a null field enter as "null".
        String strInfo = builder.transFlag + builder.enterStation + builder.enterTime + builder.exportStation + builder.exportTime + builder.transAmount + builder.monthlyAmount + builder.monthlyCount + builder.reserved;
        String macHex;
        try {
            String conProKey = builder.conKey;
            macHex = CipherUtils.encrypt(strInfo, conProKey).substring(0, 8);
            macHex = requireValid(macHex, hexLength(CodeEnum.eMac.getLength()), "Mac");
        } catch (GeneralSecurityException | NumberFormatException e) {
            Logger2.debug(TAG, e.toString());
            throw new XMBRTQRCodeException(XMBRTQRCodeExceptionType.CREATE_ERROR, "Mac 计算错误 :" + strInfo);
        } catch (RuntimeException e) {
            Logger2.debug(TAG, e.toString());
            throw new XMBRTQRCodeException(XMBRTQRCodeExceptionType.CREATE_ERROR, "conProKey 长度错误错误");
        }
        return macHex;
    }

    private String formatMerchantId() {
        return requireValid(builder.merchantId, hexLength(CodeEnum.eMerchantID.getLength()), "MerchantId");
    }

    private String formatMerchantNo() {
        return requireValid(builder.merchantNo, hexLength(CodeEnum.eMerchantNum.getLength()), "MerchantNo");
    }

    private String formatMonthlyAmount() {
        return requireValid(builder.monthlyAmount, hexLength(CodeEnum.eThisSum.getLength()), "MonthlyTransactionAmount");
    }

    private String formatMonthlyCount() {
        return requireValid(builder.monthlyCount, hexLength(CodeEnum.eThisCount.getLength()), "MonthlyTransactions");
    }

    private String formatOsType() {
        return requireValid(builder.osType, hexLength(CodeEnum.eOSType.getLength()), "OSType");
    }

    private String formatReserved() {
        return requireValid(builder.reserved, hexLength(CodeEnum.eRfu.getLength()), "Reserved");
    }

    private String formatTransAmount() {
        return requireValid(builder.transAmount, hexLength(CodeEnum.eTransMoney.getLength()), "TransactionAmount");
    }

    private String formatTransFlag() {
        return requireValid(builder.transFlag, hexLength(CodeEnum.eTransFlag.getLength()), "TransactionFlag");
    }

    private String formatUserAuth() {
        return requireValid(builder.userAuth, hexLength(CodeEnum.eUserAuth.getLength()), "UserAuth");
    }

    private String formatUserId() {
        return requireValid(builder.userId, hexLength(CodeEnum.eUserID.getLength()), "UserId");
    }

    private String buildQrCodeString() {
        // The concatenation order defines the payload layout. The first field that fails its check
        // throws, and the remaining calls are never made.
        String qrCodeStr = formatOsType() +
                formatBleMac() +
                formatUserId() +
                formatUserAuth() +
                formatBankMac() +
                formatCity() +
                formatIndustry() +
                formatMerchantNo() +
                formatMerchantId() +
                formatCardType() +
                formatCardCnt() +
                formatTransFlag() +
                formatEnterStation() +
                formatEnterTime() +
                formatExportStation() +
                formatExportTime() +
                formatTransAmount() +
                formatMonthlyAmount() +
                formatMonthlyCount() +
                formatReserved() +
                computeMac() +
                formatFactor() +
                formatExpire();
        // Appending after the concatenation means the AppMac is computed over the finished string,
        // including the Mac.
        qrCodeStr += computeAppMac(qrCodeStr);
        Logger2.info(TAG, "qrCodeStr : " + qrCodeStr);

        String localQRCode;
        try {
            // Every part has an even checked length, so the total is even and length / 2 covers
            // every character. ISO-8859-1 maps each byte 0..255 to one character, so the result
            // encodes back to the same bytes.
            localQRCode = new String(hexToBytes(qrCodeStr.length() / 2, qrCodeStr), "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            Logger2.debug(TAG, e.toString());
            throw new XMBRTQRCodeException(XMBRTQRCodeExceptionType.CREATE_ERROR, "二维码 编码转译错误 " + qrCodeStr);
        }
        return localQRCode;
    }

    /**
     * Holds every field as hex text; nothing is checked until build runs.
     */
    public static class Builder {
        private String osType;
        private String bleMac;
        private String userId;
        private String userAuth;
        private String bankMac;
        private String city;
        private String industry;
        private String merchantNo;
        private String merchantId;
        private String cardType;
        private String cardCnt;
        private String transFlag;
        private String enterStation;
        private String enterTime;
        private String exportStation;
        private String exportTime;
        private String transAmount;
        private String monthlyAmount;
        private String monthlyCount;
        private String reserved;
        /**
         * Used only as the key for both MACs; it never appears in the output.
         */
        private String conKey;
        private String factor;
        private String expire;

        private Builder() {

        }

        public Builder setOsType(String osType) {
            this.osType = osType;
            return this;
        }

        /**
         * The static getters read a given builder's fields; the creator itself reads the fields
         * directly.
         */
        public static String getOsType(Builder builder) {
            return builder.osType;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public static String getUserId(Builder builder) {
            return builder.userId;
        }

        public Builder setConKey(String conKey) {
            this.conKey = conKey;
            return this;
        }

        public static String getConKey(Builder builder) {
            return builder.conKey;
        }

        public Builder setFactor(String factor) {
            this.factor = factor;
            return this;
        }

        public static String getFactor(Builder builder) {
            return builder.factor;
        }

        public Builder setExpire(String expire) {
            this.expire = expire;
            return this;
        }

        public static String getExpire(Builder builder) {
            return builder.expire;
        }

        public Builder setBleMac(String bleMac) {
            this.bleMac = bleMac;
            return this;
        }

        public static String getBleMac(Builder builder) {
            return builder.bleMac;
        }

        public Builder setUserAuth(String userAuth) {
            this.userAuth = userAuth;
            return this;
        }

        public static String getUserAuth(Builder builder) {
            return builder.userAuth;
        }

        public Builder setBankMac(String bankMac) {
            this.bankMac = bankMac;
            return this;
        }

        public static String getBankMac(Builder builder) {
            return builder.bankMac;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public static String getCity(Builder builder) {
            return builder.city;
        }

        public Builder setIndustry(String industry) {
            this.industry = industry;
            return this;
        }

        public static String getIndustry(Builder builder) {
            return builder.industry;
        }

        public Builder setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
            return this;
        }

        public static String getMerchantNo(Builder builder) {
            return builder.merchantNo;
        }

        public Builder setMerchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        public static String getMerchantId(Builder builder) {
            return builder.merchantId;
        }

        public Builder setCardType(String cardType) {
            this.cardType = cardType;
            return this;
        }

        public static String getCardType(Builder builder) {
            return builder.cardType;
        }

        public Builder setCardCnt(String cardCnt) {
            this.cardCnt = cardCnt;
            return this;
        }

        public static String getCardCnt(Builder builder) {
            return builder.cardCnt;
        }

        public Builder setTransFlag(String transFlag) {
            this.transFlag = transFlag;
            return this;
        }

        public static String getTransFlag(Builder builder) {
            return builder.transFlag;
        }

        public Builder setEnterStation(String enterStation) {
            this.enterStation = enterStation;
            return this;
        }

        public static String getEnterStation(Builder builder) {
            return builder.enterStation;
        }

        public Builder setEnterTime(String enterTime) {
            this.enterTime = enterTime;
            return this;
        }

        public static String getEnterTime(Builder builder) {
            return builder.enterTime;
        }

        public Builder setExportStation(String exportStation) {
            this.exportStation = exportStation;
            return this;
        }

        public static String getExportStation(Builder builder) {
            return builder.exportStation;
        }

        public Builder setExportTime(String exportTime) {
            this.exportTime = exportTime;
            return this;
        }

        public static String getExportTime(Builder builder) {
            return builder.exportTime;
        }

        public Builder setTransAmount(String transAmount) {
            this.transAmount = transAmount;
            return this;
        }

        public static String getTransAmount(Builder builder) {
            return builder.transAmount;
        }

        public Builder setMonthlyAmount(String monthlyAmount) {
            this.monthlyAmount = monthlyAmount;
            return this;
        }

        public static String getMonthlyAmount(Builder builder) {
            return builder.monthlyAmount;
        }

        public Builder setMonthlyCount(String monthlyCount) {
            this.monthlyCount = monthlyCount;
            return this;
        }

        public static String getMonthlyCount(Builder builder) {
            return builder.monthlyCount;
        }

        public Builder setReserved(String reserved) {
            this.reserved = reserved;
            return this;
        }

        public static String getReserved(Builder builder) {
            return builder.reserved;
        }

        /**
         * Each call validates and encodes again from the current field values, so one builder can
         * be reused, with changes applied to later builds.
         */
        public String build() {
            return generate(new QrCodeCreator(this));
        }
    }
}

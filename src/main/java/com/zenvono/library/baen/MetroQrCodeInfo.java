/*
 * Mutable, serializable holder for the fields of one metro QR code: a refresh interval, a one-byte
 * operator OS value, and strings for a bluetooth address, a user token, codes, MACs, stations,
 * types and times. Callers fill it through setters and read it back through getters. The only
 * value that is changed on the way in or out is the process key, which is upper-cased when stored
 * and again when read. Because it is Serializable, a whole instance can be written to a stream and
 * restored, and toString prints every field.
 */
package com.zenvono.library.baen;

import java.io.Serializable;

public class MetroQrCodeInfo implements Serializable {

    /**
     * qrInterval and operatorOS start at 0, and every String field stays null until its setter
     * runs; no setter rejects empty or malformed values.
     */
    private int qrInterval;
    private byte operatorOS;
    private String bluetoothAddress, userToken, certCode, cardMac, location, cardType;
    private String factor, processKey, processDataMac, cardChildType, activeTime;
    private String stationCode1, stationCode2, rangeMark, vaildHours, extendMac;
    
    

    /**
     * A fixed UID lets Java serialization accept any stream written by a build of this class with
     * the same UID; changing it makes those streams fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -7443790573206616778L;

    public String getActiveTime() {
        return activeTime;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public String getCardChildType() {
        return cardChildType;
    }

    public String getCardMac() {
        return cardMac;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCertCode() {
        return certCode;
    }

    public String getExtendMac() {
        return extendMac;
    }

    public String getFactor() {
        return factor;
    }

    public String getLocation() {
        return location;
    }

    /**
     * operatorOS is a byte, so only values from -128 to 127 can be stored.
     */
    public byte getOperatorOS() {
        return operatorOS;
    }

    public String getProcessDataMac() {
        return processDataMac;
    }

    /**
     * The value is upper-cased on read as well as on write. Until setProcessKey has run,
     * processKey is null, so this getter throws NullPointerException.
     */
    public String getProcessKey() {
        return processKey.toUpperCase();
    }

    public int getQrInterval() {
        return qrInterval;
    }

    public String getRangeMark() {
        return rangeMark;
    }

    public String getStationCode1() {
        return stationCode1;
    }

    public String getStationCode2() {
        return stationCode2;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getVaildHours() {
        return vaildHours;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public void setCardChildType(String cardChildType) {
        this.cardChildType = cardChildType;
    }

    public void setCardMac(String cardMac) {
        this.cardMac = cardMac;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCertCode(String certCode) {
        this.certCode = certCode;
    }

    public void setExtendMac(String extendMac) {
        this.extendMac = extendMac;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOperatorOS(byte operatorOS) {
        this.operatorOS = operatorOS;
    }

    public void setProcessDataMac(String processDataMac) {
        this.processDataMac = processDataMac;
    }

    /**
     * The argument must be non-null, because toUpperCase is called on it directly. For example,
     * "ab12cd" is stored as "AB12CD". Upper-casing uses the default locale.
     */
    public void setProcessKey(String processKey) {
        this.processKey = processKey.toUpperCase();
    }

    public void setQrInterval(int qrInterval) {
        this.qrInterval = qrInterval;
    }

    public void setRangeMark(String rangeMark) {
        this.rangeMark = rangeMark;
    }

    public void setStationCode1(String stationCode1) {
        this.stationCode1 = stationCode1;
    }

    public void setStationCode2(String stationCode2) {
        this.stationCode2 = stationCode2;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setVaildHours(String vaildHours) {
        this.vaildHours = vaildHours;
    }

    @Override
    public String toString() {
        // Prints the raw field values, with the process key as stored and unset fields as the text
        // "null".
        return "MetroQrCodeInfo{" +
               "qrInterval=" + qrInterval +
               ", operatorOS=" + operatorOS +
               ", bluetoothAddress='" + bluetoothAddress + '\'' +
               ", userToken='" + userToken + '\'' +
               ", certCode='" + certCode + '\'' +
               ", cardMac='" + cardMac + '\'' +
               ", location='" + location + '\'' +
               ", cardType='" + cardType + '\'' +
               ", factor='" + factor + '\'' +
               ", processKey='" + processKey + '\'' +
               ", processDataMac='" + processDataMac + '\'' +
               ", cardChildType='" + cardChildType + '\'' +
               ", activeTime='" + activeTime + '\'' +
               ", stationCode1='" + stationCode1 + '\'' +
               ", stationCode2='" + stationCode2 + '\'' +
               ", rangeMark='" + rangeMark + '\'' +
               ", vaildHours='" + vaildHours + '\'' +
               ", extendMac='" + extendMac + '\'' +
               '}';
    }
}

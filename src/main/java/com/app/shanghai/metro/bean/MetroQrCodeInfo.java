/*
 * Serializable holder for the values that describe one QR-code session on a device: OS byte,
 * Bluetooth address, user token, certificate code, card identifiers, key fields, code period and a
 * data-file path. Every field is private and has a plain getter and setter that store or return it
 * unchanged, with no validation or defaulting. toString prints all fourteen fields in declaration
 * order.
 */
package com.app.shanghai.metro.bean;

import java.io.Serializable;

/**
 * 二维码信息
 */
public class MetroQrCodeInfo implements Serializable {
	/**
	 * Fixed so instances serialized before a field change still deserialize, as long as the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = 5989199178087157095L;
	// 操作系统
	private byte operatorOS;
	// 蓝牙地址
	private String bluetoothAddress;
	private String userToken;
	private String certCode;
	// 卡的ID号
	private String cardMac;
	// 位置
	private String location;
	// 卡类型
	private String cardType;
	// 扩展字段
	private String extend;
	// 因子字段
	private String factor;
	// 处理的KEY
	private String processKey;
	// 码期数
	private int codePeriod;
	private String manuId;
	// 处理数据
	private String processDataMac;
	// 数据文件的路径
	private String dataFilePath;

	public String getBluetoothAddress() {
		return bluetoothAddress;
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

	/**
	 * Returns 0 when setCodePeriod was never called, since an int field defaults to 0.
	 */
	public int getCodePeriod() {
		return codePeriod;
	}

	public String getDataFilePath() {
		return dataFilePath;
	}

	public String getExtend() {
		return extend;
	}

	public String getFactor() {
		return factor;
	}

	public String getLocation() {
		return location;
	}

	public String getManuId() {
		return manuId;
	}

	/**
	 * Returns 0 when setOperatorOS was never called, since a byte field defaults to 0.
	 */
	public byte getOperatorOS() {
		return operatorOS;
	}

	public String getProcessDataMac() {
		return processDataMac;
	}

	public String getProcessKey() {
		return processKey;
	}

	public String getUserToken() {
		return userToken;
	}

	public void setBluetoothAddress(String bluetoothAddress) {
		this.bluetoothAddress = bluetoothAddress;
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

	/**
	 * Any int is accepted, including zero or negative values.
	 */
	public void setCodePeriod(int codePeriod) {
		this.codePeriod = codePeriod;
	}

	public void setDataFilePath(String dataFilePath) {
		this.dataFilePath = dataFilePath;
	}

	public void setExtend(String extend) {
		this.extend = extend;
	}

	public void setFactor(String factor) {
		this.factor = factor;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setManuId(String manuId) {
		this.manuId = manuId;
	}

	public void setOperatorOS(byte operatorOS) {
		this.operatorOS = operatorOS;
	}

	public void setProcessDataMac(String processDataMac) {
		this.processDataMac = processDataMac;
	}

	public void setProcessKey(String processKey) {
		this.processKey = processKey;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	@Override
	public String toString() {
		// Includes every field verbatim, token and key strings among them, and unset string fields
		// appear as "null".
		return "MetroQrCodeInfo [operatorOS=" + operatorOS
				+ ", bluetoothAddress=" + bluetoothAddress + ", userToken="
				+ userToken + ", certCode=" + certCode + ", cardMac=" + cardMac
				+ ", location=" + location + ", cardType=" + cardType
				+ ", extend=" + extend + ", factor=" + factor + ", processKey="
				+ processKey + ", codePeriod=" + codePeriod + ", manuId="
				+ manuId + ", processDataMac=" + processDataMac
				+ ", dataFilePath=" + dataFilePath + "]";
	}

}

/*
 * Holds the data the server hands out for building the bus QR code, one field for each item. Every
 * field but deviceOS is kept as text, in hex or decimal as each note says, and the getters and
 * setters copy values in and out unchanged. The class is Serializable, so a filled object can be
 * stored or passed whole.
 */
package com.app.shanghai.metro.bean;

import java.io.Serializable;

/**
 * 松江公交乘车码数据: what the server hands out to assemble the bus QR code.
 */
public class SJBusQrCodeInfo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps stored copies loadable while the fields stay compatible;
	 * changing it makes Java reject copies stored before.
	 */
	private static final long serialVersionUID = 1L;
	// 操作系统标识
	private byte deviceOS;
	// 手机唯一标识 6byte hex
	private String phoneUniqueId;
	// 用户账户号码 10byte hex
	private String userToken;
	// 账户认证码 4byte hex
	private String userAuthCode;
	// 发行方认证MAC 4byte hex
	private String cardAuthMac;
	// 发行商代码 hex
	private String publisherCode;
	// 码类型 2byte hex
	private String codeType;
	// 二维码刷新次数 decimal
	private String codeRefreshAccount;
	// 发行流水号 hex
	private String flowNo;
	// 账户余额 decimal
	private String accountBalance;
	// 分散因子 8byte hex
	private String factor;
	// 过程密钥 hex
	private String processKey;

	/**
	 * The only field held as a raw byte rather than text.
	 */
	public byte getDeviceOS() {
		return deviceOS;
	}

	public String getPhoneUniqueId() {
		return phoneUniqueId;
	}

	public String getUserToken() {
		return userToken;
	}

	public String getUserAuthCode() {
		return userAuthCode;
	}

	public String getCardAuthMac() {
		return cardAuthMac;
	}

	public String getPublisherCode() {
		return publisherCode;
	}

	public String getCodeType() {
		return codeType;
	}

	/**
	 * Decimal text, unlike the hex fields, so a caller must parse it as base 10.
	 */
	public String getCodeRefreshAccount() {
		return codeRefreshAccount;
	}

	public String getFlowNo() {
		return flowNo;
	}

	/**
	 * Decimal text as sent by the server; this class does no parsing or range check.
	 */
	public String getAccountBalance() {
		return accountBalance;
	}

	public String getFactor() {
		return factor;
	}

	public String getProcessKey() {
		return processKey;
	}

	/**
	 * Takes a byte value directly, not the hex text the other setters take.
	 */
	public void setDeviceOS(byte deviceOS) {
		this.deviceOS = deviceOS;
	}

	public void setPhoneUniqueId(String phoneUniqueId) {
		this.phoneUniqueId = phoneUniqueId;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public void setUserAuthCode(String userAuthCode) {
		this.userAuthCode = userAuthCode;
	}

	public void setCardAuthMac(String cardAuthMac) {
		this.cardAuthMac = cardAuthMac;
	}

	public void setPublisherCode(String publisherCode) {
		this.publisherCode = publisherCode;
	}

	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}

	public void setCodeRefreshAccount(String codeRefreshAccount) {
		this.codeRefreshAccount = codeRefreshAccount;
	}

	public void setFlowNo(String flowNo) {
		this.flowNo = flowNo;
	}

	public void setAccountBalance(String accountBalance) {
		this.accountBalance = accountBalance;
	}

	public void setFactor(String factor) {
		this.factor = factor;
	}

	public void setProcessKey(String processKey) {
		this.processKey = processKey;
	}
}

/*
 * Serializable result object for one metro ride, holding entry and exit gate IDs, station names,
 * times and a trip state as strings. Each field has a plain getter and setter with no parsing or
 * checks, so times and states keep whatever text they were set to. toString prints seven of the
 * ten fields.
 */
package com.app.shanghai.metro.bean;

import java.io.Serializable;

/**
 * 上海地铁乘车接口返回内容
 */
public class MetroRideInfo implements Serializable {

	/**
	 * Fixed so serialized instances stay readable across compatible changes to this class.
	 */
	private static final long serialVersionUID = 6321111553678580545L;
	// 入站闸机ID
	private String inGatesId;
	// 入站站点
	private String inStation;
	/**
	 * Not included in toString, so it does not show up in logged output.
	 */
	private String inStationTemp;
	// 入站时间
	private String inStationTime;
	/**
	 * Not included in toString either.
	 */
	private String mark;
	// 出站闸机ID
	private String outGatesId;
	// 出站站点
	private String outStation;
	/**
	 * Also left out of toString.
	 */
	private String outStationTemp;
	// 出站时间
	private String outStationTime;
	// 行程交易状态
	private String state;

	public String getInGatesId() {
		return inGatesId;
	}

	public String getInStation() {
		return inStation;
	}

	public String getInStationTemp() {
		return inStationTemp;
	}

	/**
	 * Returned as the raw string that was set; no date parsing happens here.
	 */
	public String getInStationTime() {
		return inStationTime;
	}

	public String getMark() {
		return mark;
	}

	public String getOutGatesId() {
		return outGatesId;
	}

	public String getOutStation() {
		return outStation;
	}

	public String getOutStationTemp() {
		return outStationTemp;
	}

	public String getOutStationTime() {
		return outStationTime;
	}

	public String getState() {
		return state;
	}

	public void setInGatesId(String inGatesId) {
		this.inGatesId = inGatesId;
	}

	public void setInStation(String inStation) {
		this.inStation = inStation;
	}

	public void setInStationTemp(String inStationTemp) {
		this.inStationTemp = inStationTemp;
	}

	public void setInStationTime(String inStationTime) {
		this.inStationTime = inStationTime;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public void setOutGatesId(String outGatesId) {
		this.outGatesId = outGatesId;
	}

	public void setOutStation(String outStation) {
		this.outStation = outStation;
	}

	public void setOutStationTemp(String outStationTemp) {
		this.outStationTemp = outStationTemp;
	}

	public void setOutStationTime(String outStationTime) {
		this.outStationTime = outStationTime;
	}

	public void setState(String state) {
		this.state = state;
	}

	@Override
	public String toString() {
		// Leaves out inStationTemp, mark and outStationTemp, so two instances that differ only in
		// those fields print the same.
		return "MetroRideInfo [inGatesId=" + inGatesId + ", inStation="
				+ inStation + ", inStationTime=" + inStationTime
				+ ", outGatesId=" + outGatesId + ", outStation=" + outStation
				+ ", outStationTime=" + outStationTime + ", state=" + state
				+ "]";
	}

}

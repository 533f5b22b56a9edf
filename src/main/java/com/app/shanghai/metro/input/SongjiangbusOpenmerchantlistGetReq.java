package com.app.shanghai.metro.input;

/**
 * Request of travel.interconnect.getMerchantList.get, travel.songjiangbus.openMerchantList. It
 * carries no parameters.
 */
public class SongjiangbusOpenmerchantlistGetReq {
}

package com.app.shanghai.metro.input;

/**
 * Request of This sends SongjiangbusOpenmerchantlistGetReq, the same request class as
 * songjiangbusOpenmerchantlistGet. Both read MerchantListResp.. It carries no parameters.
 */
public class SongjiangbusOpenmerchantlistGetReq {
}

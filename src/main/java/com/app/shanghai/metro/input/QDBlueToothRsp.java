package com.app.shanghai.metro.input;

import com.app.shanghai.metro.base.ResponseData;

/**
 * Answer to the Qingdao gate receipt: only the result code and message.
 */
public class QDBlueToothRsp extends ResponseData {
}

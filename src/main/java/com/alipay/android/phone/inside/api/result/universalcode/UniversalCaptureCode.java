/*
 * Defines the four result codes for the capture step, numbered 9001 to 9004. Each is a
 * UniversalCode_ value with a Chinese description. The constants are kept in a private list so
 * parse can turn a received value back into the shared constant.
 */
package com.alipay.android.phone.inside.api.result.universalcode;

import android.text.TextUtils;

import com.alipay.android.phone.inside.api.result.ResultCode;

import java.util.ArrayList;
import java.util.List;

public class UniversalCaptureCode extends ResultCode {

  public static final UniversalCaptureCode NEED_AUTH = new UniversalCaptureCode("UniversalCode_9001", "重新授权");

  public static final UniversalCaptureCode RPC_EXCEPTION = new UniversalCaptureCode("UniversalCode_9002", "网络异常");

  public static final UniversalCaptureCode NEED_RE_GEN = new UniversalCaptureCode("UniversalCode_9003", "请重新生成二维码");

  public static final UniversalCaptureCode PARAMS_ERROR = new UniversalCaptureCode("UniversalCode_9004", "参数异常");

  private static final List<UniversalCaptureCode> mCodeList = new ArrayList<UniversalCaptureCode>();

  static {
    mCodeList.add(NEED_AUTH);
    mCodeList.add(RPC_EXCEPTION);
    mCodeList.add(NEED_RE_GEN);
    mCodeList.add(PARAMS_ERROR);
  }

  public UniversalCaptureCode(String value, String desc) {
    super(value, desc);
  }

  /**
   * Searches only this class's four codes in list order. An unknown or null value returns null.
   */
  public static UniversalCaptureCode parse(String value) {

    for (UniversalCaptureCode resultCode : mCodeList) {
      if (TextUtils.equals(value, resultCode.getValue())) {
        return resultCode;
      }
    }

    return null;
  }

  /**
   * For example, parse(9003) forms "UniversalCode_9003" and returns NEED_RE_GEN. Any number
   * outside 9001 to 9004 gives null.
   */
  public static UniversalCaptureCode parse(int value) {
    return parse("UniversalCode_" + String.valueOf(value));
  }
}

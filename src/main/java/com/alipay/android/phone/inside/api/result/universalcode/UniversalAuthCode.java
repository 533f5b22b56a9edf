/*
 * Defines the fixed result codes for the authorization step. Each code is a value string of the
 * form UniversalCode_<number> paired with a Chinese description. The constants are registered in a
 * private list so that parse can map a received value back to the shared instance.
 */
package com.alipay.android.phone.inside.api.result.universalcode;

import android.text.TextUtils;

import com.alipay.android.phone.inside.api.result.ResultCode;

import java.util.ArrayList;
import java.util.List;

public class UniversalAuthCode extends ResultCode {

  public static final UniversalAuthCode SUCCESS = new UniversalAuthCode("UniversalCode_9000", "授权成功");

  public static final UniversalAuthCode FAILURE = new UniversalAuthCode("UniversalCode_8000", "授权失败，请重试");

  public static final UniversalAuthCode PARAMS_ERROR = new UniversalAuthCode("UniversalCode_8001", "授权失败，参数非法");

  public static final UniversalAuthCode TIMEOUT_ERROR = new UniversalAuthCode("UniversalCode_5000", "超时返回");

  public static final UniversalAuthCode ALIPAY_NOT_INSTALL = new UniversalAuthCode("UniversalCode_4000", "支付宝未安装");

  public static final UniversalAuthCode ALIPAY_SIGN_ERROR = new UniversalAuthCode("UniversalCode_4001", "支付宝签名异常");

  public static final UniversalAuthCode ALIPAY_VERSION_UNMATCH = new UniversalAuthCode("UniversalCode_4002", "支付宝版本太低");

  /**
   * Filled by the static block below in declaration order. Only the constants in this list can be
   * found by parse.
   */
  private static final List<UniversalAuthCode> mCodeList = new ArrayList<UniversalAuthCode>();

  static {
    mCodeList.add(SUCCESS);
    mCodeList.add(FAILURE);
    mCodeList.add(PARAMS_ERROR);
    mCodeList.add(TIMEOUT_ERROR);
    mCodeList.add(ALIPAY_NOT_INSTALL);
    mCodeList.add(ALIPAY_SIGN_ERROR);
    mCodeList.add(ALIPAY_VERSION_UNMATCH);
  }

  public UniversalAuthCode(String value, String desc) {
    super(value, desc);
  }

  /**
   * Linear scan using TextUtils.equals. A null value or an unlisted value returns null, so callers
   * must handle null.
   */
  public static UniversalAuthCode parse(String value) {

    for (UniversalAuthCode resultCode : mCodeList) {
      if (TextUtils.equals(value, resultCode.getValue())) {
        return resultCode;
      }
    }

    return null;
  }

  /**
   * For example, parse(4001) builds "UniversalCode_4001" and returns ALIPAY_SIGN_ERROR.
   * parse(8000) returns FAILURE here, but the same number means PAY_SUCCESS in UniversalPollCode,
   * because each class searches only its own list.
   */
  public static UniversalAuthCode parse(int value) {
    return parse("UniversalCode_" + String.valueOf(value));
  }
}

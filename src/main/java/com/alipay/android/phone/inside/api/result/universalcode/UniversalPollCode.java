/*
 * Defines the nine result codes for polling a payment result, numbered 8000 to 8008. Each is a
 * UniversalCode_ value with a Chinese description. They are registered in a private list so parse
 * can resolve a received value back to the shared constant. The same strings appear in
 * UniversalAuthCode with different meanings, so callers must parse with the class that matches the
 * step.
 */
package com.alipay.android.phone.inside.api.result.universalcode;

import android.text.TextUtils;

import com.alipay.android.phone.inside.api.result.ResultCode;

import java.util.ArrayList;
import java.util.List;

public class UniversalPollCode extends ResultCode {

  public static final UniversalPollCode PAY_SUCCESS = new UniversalPollCode("UniversalCode_8000", "支付成功");

  public static final UniversalPollCode NEED_AUTH = new UniversalPollCode("UniversalCode_8001", "重新授权");

  public static final UniversalPollCode RPC_EXCEPTION = new UniversalPollCode("UniversalCode_8002", "网络异常");

  public static final UniversalPollCode PARAMS_ERROR = new UniversalPollCode("UniversalCode_8003", "参数异常");

  /**
   * The description says a poll already happened within two seconds.
   */
  public static final UniversalPollCode TOO_FREQUENT = new UniversalPollCode("UniversalCode_8004", "两秒内已轮询过");

  public static final UniversalPollCode HAS_RESULT = new UniversalPollCode("UniversalCode_8005", "码已经获得结果，重复轮询");

  public static final UniversalPollCode DOU_SET_TIME = new UniversalPollCode("UniversalCode_8006", "本地时间有误差，请校验本地时间");

  public static final UniversalPollCode NEED_RE_GEN = new UniversalPollCode("UniversalCode_8007", "请重新生码后轮询");

  /**
   * The description says there is no result yet, so polling should continue.
   */
  public static final UniversalPollCode CONTINUE_POLL = new UniversalPollCode("UniversalCode_8008", "无结果，继续轮询");

  /**
   * Holds all nine constants, added by the static block in declaration order. parse checks them in
   * that order.
   */
  private static final List<UniversalPollCode> mCodeList = new ArrayList<UniversalPollCode>();

  static {
    mCodeList.add(PAY_SUCCESS);
    mCodeList.add(NEED_AUTH);
    mCodeList.add(RPC_EXCEPTION);
    mCodeList.add(PARAMS_ERROR);
    mCodeList.add(TOO_FREQUENT);
    mCodeList.add(HAS_RESULT);
    mCodeList.add(DOU_SET_TIME);
    mCodeList.add(NEED_RE_GEN);
    mCodeList.add(CONTINUE_POLL);
  }

  public UniversalPollCode(String value, String desc) {
    super(value, desc);
  }

  /**
   * Linear scan with TextUtils.equals. A null value or an unregistered value returns null rather
   * than throwing.
   */
  public static UniversalPollCode parse(String value) {

    for (UniversalPollCode resultCode : mCodeList) {
      if (TextUtils.equals(value, resultCode.getValue())) {
        return resultCode;
      }
    }

    return null;
  }

  /**
   * For example, parse(8004) becomes "UniversalCode_8004" and returns TOO_FREQUENT. parse(9000)
   * returns null because no poll code has that number.
   */
  public static UniversalPollCode parse(int value) {
    return parse("UniversalCode_" + String.valueOf(value));
  }
}

/*
 * Defines the five result codes for generating a code, numbered 7000 to 7004. Each pairs a
 * UniversalCode_ value with a Chinese description. The constants are registered in a private list
 * so parse can resolve a received value to the shared constant.
 */
package com.alipay.android.phone.inside.api.result.universalcode;

import android.text.TextUtils;

import com.alipay.android.phone.inside.api.result.ResultCode;

import java.util.ArrayList;
import java.util.List;

public class UniversalGenCode extends ResultCode {

  public static final UniversalGenCode SUCCESS = new UniversalGenCode("UniversalCode_7000", "生码成功");

  public static final UniversalGenCode NEED_AUTH = new UniversalGenCode("UniversalCode_7001", "重新授权");

  public static final UniversalGenCode RPC_EXCEPTION = new UniversalGenCode("UniversalCode_7002", "网络异常");

  public static final UniversalGenCode PARAMS_ERROR = new UniversalGenCode("UniversalCode_7003", "参数异常");

  public static final UniversalGenCode NEED_RE_GEN = new UniversalGenCode("UniversalCode_7004", "生码失败，请重试");

  private static final List<UniversalGenCode> mCodeList = new ArrayList<UniversalGenCode>();

  static {
    mCodeList.add(SUCCESS);
    mCodeList.add(NEED_AUTH);
    mCodeList.add(RPC_EXCEPTION);
    mCodeList.add(PARAMS_ERROR);
    mCodeList.add(NEED_RE_GEN);
  }

  public UniversalGenCode(String value, String desc) {
    super(value, desc);
  }

  /**
   * Compares the value against each registered code with TextUtils.equals. It returns the first
   * match, or null when nothing matches, including for a null value.
   */
  public static UniversalGenCode parse(String value) {

    for (UniversalGenCode resultCode : mCodeList) {
      if (TextUtils.equals(value, resultCode.getValue())) {
        return resultCode;
      }
    }

    return null;
  }

  /**
   * For example, parse(7001) builds "UniversalCode_7001" and yields NEED_AUTH.
   */
  public static UniversalGenCode parse(int value) {
    return parse("UniversalCode_" + String.valueOf(value));
  }
}

// Stands in for Alipay inside's com.alipay.android.phone.inside.offlinecode.model.ScriptGenCodeException.
package com.alipay.android.phone.inside.offlinecode.model;

public class ScriptGenCodeException extends Exception {
}

// Stands in for Alipay inside's com.alipay.android.phone.inside.offlinecode.model.ScriptGenCodeException.
// Unchecked, as the given code calls generateCode through ICodeProtocol without catching it.
package com.alipay.android.phone.inside.offlinecode.model;

public class ScriptGenCodeException extends RuntimeException {
}

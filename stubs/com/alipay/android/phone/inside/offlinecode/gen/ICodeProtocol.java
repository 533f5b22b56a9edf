// Stands in for Alipay inside's com.alipay.android.phone.inside.offlinecode.gen.ICodeProtocol: a code format,
// with the helpers the formats share.
package com.alipay.android.phone.inside.offlinecode.gen;

import com.alipay.android.phone.inside.offlinecode.model.ScriptGenCodeException;

import java.util.Locale;

public abstract class ICodeProtocol {
    public abstract String generateCode(String inst, String barcode) throws ScriptGenCodeException;

    /** Current time in seconds, as 8 upper-case hex digits. */
    protected String getHexTime() {
        return String.format(Locale.US, "%08X", System.currentTimeMillis() / 1000L);
    }

    /** The crypto library's output; a null output means the operation could not be done. */
    protected String getCryptoJNIResult(String result) {
        if (result == null) {
            throw new IllegalStateException("offline code crypto is not available");
        }
        return result;
    }
}

// Stands in for Alipay inside's com.alipay.android.phone.inside.offlinecode.gen.AlipayCodeProtocolV2: its
// signing is Alipay's own and not available here, so it reports that instead of a code.
package com.alipay.android.phone.inside.offlinecode.gen;

public class AlipayCodeProtocolV2 extends ICodeProtocol {
    @Override
    public String generateCode(String inst, String barcode) {
        throw new IllegalStateException("Alipay code v2 is not available for inst " + inst);
    }
}

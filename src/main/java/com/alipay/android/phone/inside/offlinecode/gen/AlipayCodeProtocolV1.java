/*
 * Replaces the first two characters of inst with the fixed header 0101 and hands the result to
 * AlipayCodeProtocolV2 with the same barcode.
 */
package com.alipay.android.phone.inside.offlinecode.gen;

import app.metro.tracking.util.LogStrings;

/**
 * 支付宝码 v1
 */
public class AlipayCodeProtocolV1 extends ICodeProtocol {

    @Override
    public String generateCode(String inst, String barcode) {
        // inst类型: 原前两位不使用,固定替换为0101
        inst.substring(0, 2);
        // Inst needs at least four characters; for example, AB12CDEF becomes 0101 + 12 + CDEF =
        // 010112CDEF.
        String text = LogStrings.concatTwoParts(LogStrings.concatTwoParts("0101", inst.substring(2, 4)),
                inst.substring(4, inst.length()));
        ICodeProtocol proc = new AlipayCodeProtocolV2();
        return proc.generateCode(text, barcode);
    }
}

// Stand-in for the QQ open SDK's text utility (com.tencent.open.utils.k), not served by Maven
// Central: i(String) gives the text's UTF-8 bytes (null for null).
package com.tencent.open.utils;

import java.nio.charset.StandardCharsets;

public final class k {
    private k() {
    }

    public static byte[] i(String text) {
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }
}

package draneria.d;

import java.nio.charset.StandardCharsets;

/**
 * The request payload as sent: the JSON text's UTF-8 bytes in Base64 without line breaks.
 */
public class PayloadCodec {

    public static String encode(String json) {
        return new String(Base64Codec.encode(json.getBytes(StandardCharsets.UTF_8), 2), StandardCharsets.UTF_8);
    }
}

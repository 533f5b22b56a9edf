/*
 * Signs a set of named parameters. The TreeMap keeps keys in natural String order, so insertion
 * order never changes the result; sign() joins the entries as key=value pairs with '&' and renders
 * their MD5 digest in upper-case hex through HexUtils.
 */
package com.quavevo.xmbrtlib.helpers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signatures: the parameters sorted by name, joined as "k=v&k=v", MD5 in upper-case hex.
 */
public class RequestParams {

    public static class Builder {
        private final Map<String, String> params = new TreeMap<>();

        private Builder() {
        }

        public static Builder newInstance() {
            return new Builder();
        }

        public Builder put(String key, String value) {
            // A null value is stored as an empty string, so it still appears as "key=" in the
            // signed text. Putting a key twice keeps the last value.
            params.put(key, value == null ? "" : value);
            return this;
        }

        public Builder add(String key, Object value) {
            // Non-string values go through String.valueOf, so the Integer 5 signs as "5".
            return put(key, value == null ? null : String.valueOf(value));
        }

        /** the signature of the parameters */
        public String sign() {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // Put a=1 and b=2 in either order and the signed text is "a=1&b=2". Values are
                // appended as they are, with no escaping.
                sb.append(e.getKey()).append('=').append(e.getValue());
            }
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
                return HexUtils.bytesToHex(digest);
            } catch (NoSuchAlgorithmException e) {
                // MD5 is a digest every Java platform must provide, so this branch is not
                // expected; it is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }

        /** same as sign(): what the key-factor request sends as its sign */
        public String build() {
            return sign();
        }
    }
}

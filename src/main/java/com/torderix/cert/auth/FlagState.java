/*
 * Parses a certificate flag string, trimming it and treating null as empty. isSet reports any
 * non-empty value, and isAllowed holds only for exactly "1".
 */
package com.torderix.cert.auth;

/**
 * 证书标志位："1" 允许发码，"0" 禁止，空为未设置（由计数决定）
 */
public class FlagState {
    private final String flags;

    private FlagState(String flags) {
        this.flags = flags;
    }

    public static FlagState parse(String flags) {
        return new FlagState(flags == null ? "" : flags.trim());
    }

    public boolean isSet() {
        return !flags.isEmpty();
    }

    public boolean isAllowed() {
        return "1".equals(flags);
    }
}

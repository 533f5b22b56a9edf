/*
 * Serializable holder of one txHash string, readable directly or through getTxHash.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class UserRegBean implements Serializable {
    public String txHash;

    public String getTxHash() {
        return txHash;
    }
}

// Stand-in for the city interconnection SDK (com.ucitychina.iafc), not served by Maven Central:
// a server answer with a text code ("1000" success, "706" not registered), its message and
// transaction hash.
package com.ucitychina.iafc.intercon.Model;

public class ResultInterconModel {
    public String code;
    public String message;
    public String txHash;

    public String getMessage() {
        return message;
    }

    public String getTxHash() {
        return txHash;
    }
}

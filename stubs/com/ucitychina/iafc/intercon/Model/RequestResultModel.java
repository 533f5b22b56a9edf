// Stand-in for the city interconnection SDK (com.ucitychina.iafc), not served by Maven Central:
// a request answer with a numeric code (1000 success) and its message.
package com.ucitychina.iafc.intercon.Model;

public class RequestResultModel {
    public int code;
    public String message;

    public String getMessage() {
        return message;
    }
}

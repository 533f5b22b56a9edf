/*
 * Serializable holder of a single type string, which is null by default.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class OpeningDirectionResp implements Serializable {
    public String type;
}

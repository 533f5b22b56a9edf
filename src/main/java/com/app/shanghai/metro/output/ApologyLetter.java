/*
 * Holds one serializable letter made of five public strings, with no logic of its own.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class ApologyLetter implements Serializable {
    public String effectTime;
    public String letterContext;
    public String letterInvocing;
    public String letterSeal;
    public String letterTitle;
}

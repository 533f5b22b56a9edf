/*
 * Holds a single status string.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class GuangZhouOpenBean implements Serializable {
    public String status;
}

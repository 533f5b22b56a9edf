/*
 * Serializable record pairing a verification code with its name and English name.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class VerifiedType implements Serializable {
    public String verifiedCode;
    public String verifiedName;
    public String verifiedNameEn;
}

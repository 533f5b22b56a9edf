/*
 * One country entry: its code, two names, and a first letter for each name.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class CountryRsp implements Serializable {
    public String code;
    public String country;
    public String countryEn;
    public String enFirstLetter;
    public String zhFristLetter;
}

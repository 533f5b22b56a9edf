/*
 * Pairs a flag string with an int score that defaults to 0.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class TravelScoreTag implements Serializable {
    public String flag;
    public int score;
}

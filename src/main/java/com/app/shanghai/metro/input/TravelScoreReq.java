package com.app.shanghai.metro.input;

/**
 * A ride rating from the exit screen: comment, entry and exit station, line, stars (1 to 5) and
 * the chosen tags as a JSON list.
 */
public class TravelScoreReq {

    public String comment;
    public String inStation;
    public String outStation;
    public String lineNo;
    public int score;
    public String scoreMessage;
}

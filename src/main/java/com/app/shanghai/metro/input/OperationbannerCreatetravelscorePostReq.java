/*
 * The class declares no constructor, so callers set its public fields one by one; score is an int
 * that starts at 0, and the rest start null.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 生成行程积分 (travel.operationBanner.createTravelScore.post).
 */
public class OperationbannerCreatetravelscorePostReq {

    public String comment;
    public String inStation;
    public String outStation;
    public String lineNo;
    public int score;
    public String scoreMessage;
}

package com.app.shanghai.metro.input;

import java.io.Serializable;

/**
 * A day ticket to buy: the chosen config and picture, the pay type, and the ticket's code ("01"
 * one day, "03" three days), name and price in fen (depict); it travels to the buy screen as an
 * extra.
 */
public class DayticketBuyPostReq implements Serializable {

    public String configId;
    public int index;
    public String imgUrl;
    public String metroPayType;
    public String type;
    public String name;
    public String depict;
}

package com.app.shanghai.metro.ui.ticket.thirdcity;

/**
 * The Alipay-inside transit card types of the cities whose codes Alipay issues inside the app:
 * "T0" followed by the city's merchant number.
 */
public enum AlipayInsideCardType {
    CardTypeHz("T0" + CityCode.CityCodeHz.getCityCode()),
    CardTypeNj("T0" + CityCode.CityCodeNj.getCityCode());

    private final String cardType;

    AlipayInsideCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardType() {
        return cardType;
    }
}

package com.app.shanghai.metro.ui.ticket.thirdcity;

/**
 * The pay channels a city's ride code charges, each with the code the backend names it by
 * (the pay settings and the wallet compare a merchant's pay type with these).
 */
public enum CityPayCode {
    CityPayCodeAlipay("1"),
    CityPayCodeWechat("2"),
    CityPayCodeUnion("3"),
    CityPayCodeJd("4"),
    /** The code that a failed charge names JD pay by. */
    CityPayCodeJD("4"),
    InterconnectionAliPay("11"),
    InterconnectionWeChat("12"),
    InterconnectionSuNing("13");

    private final String cityPayCode;

    CityPayCode(String cityPayCode) {
        this.cityPayCode = cityPayCode;
    }

    public String getCityPayCode() {
        return cityPayCode;
    }

    /** The channel a pay type code names; null when none does. */
    public static CityPayCode getCityPayCode(String code) {
        for (CityPayCode payCode : values()) {
            if (payCode.cityPayCode.equals(code)) {
                return payCode;
            }
        }
        return null;
    }
}

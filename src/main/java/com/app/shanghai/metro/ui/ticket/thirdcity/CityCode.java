package com.app.shanghai.metro.ui.ticket.thirdcity;

/**
 * The cities whose ride codes the app shows, each with the merchant number that the backend and
 * the pay channels know it by. The code compares these numbers with a QR merchant's id, builds
 * merchant ids from them ({@code "" + CityCode.CityCodeGz}) and hands them to the open screens.
 */
public enum CityCode {
    CityCodeSh("100002"),
    CityCodeHz("330100"),
    CityCodeNb("330200"),
    CityCodeWz("330300"),
    CityCodeNj("320100"),
    CityCodeWx("320200"),
    CityCodeXz("320300"),
    CityCodeCz("320400"),
    CityCodeSz("320500"),
    CityCodeBj("110000"),
    CityCodeTj("120000"),
    CityCodeDl("210200"),
    CityCodeHf("340100"),
    CityCodeXm("350200"),
    /** Qingdao's merchant goes by the organisation id that its ride code is asked for by. */
    CityCodeQd("qingdao_metro"),
    CityCodeGz("440100"),
    CityCodeCq("500000");

    private final String cityCode;

    CityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /** The merchant number of the city. */
    public String getCityCode() {
        return cityCode;
    }

    /** The number that the pay settings name the city by: its merchant number. */
    public String getDescCode() {
        return cityCode;
    }

    @Override
    public String toString() {
        return cityCode;
    }
}

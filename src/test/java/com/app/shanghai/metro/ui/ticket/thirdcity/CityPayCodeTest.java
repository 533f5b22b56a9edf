package com.app.shanghai.metro.ui.ticket.thirdcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import abc.common.CommonUtils;

import org.junit.Test;

/** A failed charge's pay type names its channel; the pay settings match a merchant by its city's number. */
public class CityPayCodeTest {

    @Test
    public void payTypeNamesItsChannel() {
        assertEquals(CityPayCode.CityPayCodeWechat, CityPayCode.getCityPayCode(CityPayCode.CityPayCodeWechat.getCityPayCode()));
        assertNull(CityPayCode.getCityPayCode("no such type"));
    }

    @Test
    public void merchantMatchesItsCity() {
        assertTrue(CommonUtils.isCityCodeEqual(CityCode.CityCodeNj, new StringBuilder(), "", "320100"));
        assertEquals(false, CommonUtils.isCityCodeEqual(CityCode.CityCodeNj, new StringBuilder(), "", "330100"));
    }
}

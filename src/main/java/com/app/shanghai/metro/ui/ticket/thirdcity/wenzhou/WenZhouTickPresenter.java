package com.app.shanghai.metro.ui.ticket.thirdcity.wenzhou;

import android.content.Context;

import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityPresenter;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.neusoft.wzqr.wzqrsdk.QRCode;
import com.neusoft.wzqr.wzqrsdk.data.UserInfo;

import javax.inject.Inject;

/**
 * Wenzhou's ticket screen: the shared adverts, tips and open cities of ThirdCityPresenter, and the
 * Wenzhou SDK's ride code for the signed-in rider.
 */
public class WenZhouTickPresenter extends ThirdCityPresenter {

    @Inject
    public WenZhouTickPresenter(DataService dataService) {
        super(dataService);
    }

    /** The SDK's code source for the rider (known by mobile) on the city's merchant number. */
    public QRCode getWenZhouQrCode(Context context) {
        return new QRCode(new UserInfo(AppUserInfoUitl.getInstance().getMobile(), CityCode.CityCodeWz.getCityCode()), context);
    }
}

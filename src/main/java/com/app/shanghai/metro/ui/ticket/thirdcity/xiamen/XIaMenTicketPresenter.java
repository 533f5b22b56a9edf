package com.app.shanghai.metro.ui.ticket.thirdcity.xiamen;

import android.content.Context;

import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.XmOpenAccountRsp;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityPresenter;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.quavevo.xmbrtlib.XMBRTLib;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

/**
 * Xiamen's ticket screen: the shared adverts, tips and open cities of ThirdCityPresenter; the
 * rider's Xiamen token from the backend and the ride-code library set up for the rider.
 */
public class XIaMenTicketPresenter extends ThirdCityPresenter {

    @Inject
    public XIaMenTicketPresenter(DataService dataService) {
        super(dataService);
    }

    private XiaMenTicketContract.View view() {
        return (XiaMenTicketContract.View) mView;
    }

    public void getAuthToken() {
        mDataService.interconnectxmGetapptokenPost(new BaseObserverNew<XmOpenAccountRsp>(mView) {
            @Override
            public void next(XmOpenAccountRsp rsp) {
                if (mView != null) {
                    view().showXiaMenToken(rsp.data);
                }
            }
        });
    }

    /** Sets the library up for the rider; the gate knows the phone by an address made from the rider. */
    public void xiaMenQrCodeInit(Context context) {
        String userId = AppUserInfoUitl.getInstance().getUserId();
        XMBRTLib.init(context, userId, bleMac(userId == null ? "" : userId));
        if (mView != null) {
            view().showXiaMenInitSuccess();
        }
    }

    /** 12 hex digits, the same for a rider every time. */
    static String bleMac(String userId) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(userId.getBytes(StandardCharsets.UTF_8));
            StringBuilder mac = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                mac.append(String.format("%02X", digest[i]));
            }
            return mac.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

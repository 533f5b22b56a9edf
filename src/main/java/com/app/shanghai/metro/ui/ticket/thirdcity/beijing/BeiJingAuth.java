package com.app.shanghai.metro.ui.ticket.thirdcity.beijing;

import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.BeiJIngAuthRsp;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.belnovik.subwaycode.sdk.common.RPSDK;
import com.belnovik.subwaycode.sdk.qrcode.SubwayCodeSdk;

/**
 * The Beijing ride-code SDK needs the app's authorisation (app id, secret, city, the rider's open
 * id and token) before any call: the one stored is used while the SDK still holds its rider (a
 * sign-out ends it), else the backend's is fetched and stored.
 */
public final class BeiJingAuth {

    private BeiJingAuth() {
    }

    /** Sets the SDK up with the authorisation, then runs next; a refused fetch goes to the view. */
    public static void ensure(DataService dataService, BaseView view, Runnable next) {
        BeiJIngAuthRsp stored = AppUserInfoUitl.getInstance().getBeijingAuth();
        if (stored != null && stored.openId != null && SubwayCodeSdk.getUserInfo() != null
                && stored.openId.equals(SubwayCodeSdk.getUserInfo().getOpenId())) {
            apply(stored);
            next.run();
            return;
        }
        dataService.interconnectbjGetauthorizeinfoGet(new BaseObserverNew<BeiJIngAuthRsp>(view) {
            @Override
            public void next(BeiJIngAuthRsp rsp) {
                AppUserInfoUitl.getInstance().saveBeiJingAuth(rsp);
                apply(rsp);
                next.run();
            }
        });
    }

    private static void apply(BeiJIngAuthRsp rsp) {
        RPSDK.getInstance().getService().initWithAppId(rsp.appId, rsp.appSecret, rsp.cityCode, rsp.industryCode);
        RPSDK.getInstance().getService().setUserOpenId(rsp.openId, rsp.token);
    }
}

package com.app.shanghai.metro.ui.ticket.thirdcity.hefei;

import android.os.Handler;
import android.os.Looper;

import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.HFQrCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityPresenter;

import javax.inject.Inject;

/**
 * Hefei's ticket screen: the shared adverts, tips and open cities of ThirdCityPresenter, and the
 * ride code the backend issues, fetched anew every minute while the screen shows it.
 */
public class HeFeiTickPresenter extends ThirdCityPresenter {

    /** How long a Hefei code is shown before a fresh one is fetched. */
    static final long REFRESH_MILLIS = 60_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::getHeFeiQrCode;

    @Inject
    public HeFeiTickPresenter(DataService dataService) {
        super(dataService);
    }

    public void getHeFeiQrCode() {
        stopQrCode();
        mDataService.interconnecthfQrcodePost(new BaseObserverNew<HFQrCode>(mView) {
            @Override
            public void next(HFQrCode code) {
                if (mView == null) {
                    return;
                }
                ((HeFeiTicketContract.View) mView).showHeFeiQrcode(code.qrInfo);
                handler.postDelayed(refresh, REFRESH_MILLIS);
            }
        });
    }

    public void stopQrCode() {
        handler.removeCallbacks(refresh);
    }

    @Override
    public void detachView() {
        stopQrCode();
        super.detachView();
    }
}

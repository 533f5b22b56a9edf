/*
 * Fetches the skin list and sets a default skin through DataService, passing each outcome to the
 * view's matching success or fail callback. Every callback first checks that mView is still set,
 * since the reply arrives asynchronously and may come after the view has gone.
 */
package com.app.shanghai.metro.ui.ticket.skin;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.ResponseData;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.GetWechatSkinListModel;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the user's ride-code skins and makes one the default.
 */
public class MySkinsPresenter extends MySkinsContract.Presenter {
    private final DataService mDataService;

    @Inject
    public MySkinsPresenter(DataService dataService) {
        mDataService = dataService;
    }

    @Override
    public void getMySkins() {
        mDataService.advbannerGetwechatskinlistGet(new BaseObserver<List<GetWechatSkinListModel.SkinListModelBean>>(mView) {
            @Override
            public void next(List<GetWechatSkinListModel.SkinListModelBean> skins) {
                if (mView != null) {
                    // The list is passed on as delivered, with no filtering or null check here.
                    mView.getMySkinsSuccess(skins);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // On failure the server message is shown first, then the fail callback lets the
                // screen react.
                if (mView != null) {
                    mView.showMsg(msg);
                    mView.getMySkinsFail();
                }
            }
        });
    }

    @Override
    public void changeMyDefaultSkin(String skinId) {
        mDataService.changeWechatSkinDefault(skinId, new BaseObserver<ResponseData>(mView) {
            @Override
            public void next(ResponseData rsp) {
                if (mView == null) {
                    return;
                }
                // A delivered reply counts as success only when errCode is "9999"; any other code
                // shows errMsg and runs the fail callback.
                if (StringUtils.equals(rsp.errCode, "9999")) {
                    mView.changeMyDefaultSkinSuccess();
                } else {
                    mView.showMsg(rsp.errMsg);
                    mView.changeMyDefaultSkinFail();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Request errors take the same fail path as a non-"9999" reply, but with the
                // error's message.
                if (mView != null) {
                    mView.showMsg(msg);
                    mView.changeMyDefaultSkinFail();
                }
            }
        });
    }
}

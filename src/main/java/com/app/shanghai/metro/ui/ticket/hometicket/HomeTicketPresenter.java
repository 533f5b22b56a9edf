/*
 * Drives the family-ticket home screen by loading the family ticket list, closing a family code,
 * fetching the signing notice for a code, renaming one, and reading the metro-pay wallet. Each
 * result goes back to the attached view. Network calls go through the injected DataService with
 * observers bound to mView; most show loading first and then pass success or error to view
 * callbacks. Code status queries call SHQRCode128.getCardStatus with cityName, the pay type from
 * getMetroPayType and the user's mobile, with qrNum added for a family code. A result of -1 or 0
 * counts as no trip in progress.
 */
package com.app.shanghai.metro.ui.ticket.hometicket;

import abc.helper.CommonHelpers;

import android.content.Context;
import android.text.TextUtils;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.output.FamilyAccountModel;
import com.app.shanghai.metro.output.FamilyNickNameChangeRsp;
import com.app.shanghai.metro.output.FamilyNotifyRsp;
import com.app.shanghai.metro.output.FamilyTicketCloseRsp;
import com.app.shanghai.metro.output.FamilyTicketTicketModel;
import com.app.shanghai.metro.output.MetroPayAccountInfoRes;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.StringUtils;
import com.zenvono.library.SHQRCode128;

import java.util.List;

import javax.inject.Inject;

public class HomeTicketPresenter extends HomeTicketContract.Presenter {
    /**
     * Passed as the first argument of every getCardStatus call in this class.
     */
    private final String cityName = "systemsubw";
    private DataService mDataservice;

    private static final String OPEN = HomeTickState.OPEN.getState();
    private static final String CLOSE = HomeTickState.CLOSE.getState();
    private static final String INACTIVE = HomeTickState.INACTIVE.getState();

    @Inject
    public HomeTicketPresenter(DataService dataService) {
        mDataservice = dataService;
    }

    @Override
    public void getFamilyTicketList() {
        mView.showLoading();
        mDataservice.familyticketGetticketinfoPost(new BaseObserverNew<FamilyTicketTicketModel>(mView) {
            @Override
            public void next(FamilyTicketTicketModel ticketModel) {
                // Saves whether any family code is open before the list is drawn.
                checkIsActive(ticketModel.familyTicketList);
                mView.showFamilyList(ticketModel);
            }
        });
    }

    /**
     * Builds a "|"-joined string from the qrCodeState of every entry whose qrCodeIndex is
     * non-zero. It then stores 1 as the active-family flag if that string contains the OPEN state,
     * and 0 otherwise. Because contains matches substrings, one open entry among several is
     * enough. A null list skips the loop, so the test runs on an empty string.
     */
    public void checkIsActive(List<FamilyAccountModel> list) {
        String online = "";
        if (list != null) {
            for (FamilyAccountModel bean : list) {
                if (bean.qrCodeIndex == 0) continue;
                online = CommonHelpers.appendPairAndGet(CommonHelpers.newBuilderFromString(online), bean.qrCodeState, "|");
            }
        }
        if (online.contains(HomeTickState.OPEN.getState())) {
            AppUserInfoUitl.getInstance().saveActiveFamily(1);
        } else {
            AppUserInfoUitl.getInstance().saveActiveFamily(0);
        }
    }

    @Override
    public void closeFamily(int qrCodeIndex) {
        mView.showLoading();
        mDataservice.familyticketClosePost(qrCodeIndex, new BaseObserver<FamilyTicketCloseRsp>(mView) {
            @Override
            public void next(FamilyTicketCloseRsp baseResponse) {
                // "9999" is the branch that reports success; any other code goes to toCloseFail.
                if (StringUtils.equals(baseResponse.errCode, "9999")) {
                    // If the closed code is the user's current one, the stored family index is
                    // cleared so it no longer refers to that code.
                    if (AppUserInfoUitl.getInstance().getUserInfo().currentQrCodeIndex == baseResponse.data.qrCodeIndex) {
                        AppUserInfoUitl.getInstance().clearFamilyIndex();
                    }
                    mView.toCloseSuccess();
                } else {
                    mView.toCloseFail();
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.showMsg(msg);
                mView.toCloseFail();
            }
        });
    }

    @Override
    public void getSignData(int qrIndex) {
        mView.showLoading();
        mDataservice.familyticketSignPost(qrIndex, new BaseObserver<FamilyNotifyRsp>(mView) {
            @Override
            public void next(FamilyNotifyRsp rsp) {
                if (StringUtils.equals(rsp.errCode, "9999")) {
                    if (null != rsp.data) {
                        // The requested index is stamped onto the data before it is passed on. A
                        // null data object leads to no view call at all.
                        rsp.data.qrCodeIndex = qrIndex;
                        mView.toSignPage(rsp.data);
                    }
                } else {
                    mView.showMsg(rsp.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void changeNickName(int qrCodeIndex, String nickName) {
        // No loading indicator is shown and success is ignored, so only errors reach the view.
        mDataservice.familyticketChangenicknamePost(qrCodeIndex, nickName, new BaseObserver<FamilyNickNameChangeRsp>(mView) {
            @Override
            public void next(FamilyNickNameChangeRsp rsp) {

            }

            @Override
            public void onError(String code, String msg) {
                mView.showMsg(msg);
            }
        });
    }

    /**
     * Checks the pay types in a fixed order and returns the first match: metropay gives 1,
     * wechatmetropay 2 and unionmetropay 3. When none matches, it falls back to 1.
     */
    public int getMetroPayType() {
        int type;
        if (CommonHelpers.isMetroPayType("metropay")) {
            type = 1;
        } else if (CommonHelpers.isMetroPayType("wechatmetropay")) {
            type = 2;
        } else if (CommonHelpers.isMetroPayType("unionmetropay")) {
            type = 3;
        } else {
            type = 1;
        }
        return type;
    }

    /**
     * 空状态，已出站 - 刷码
     * 状态登记成功 - 已进站
     */
    public String getCurrentQrStatus(Context context, int qrNum) {
        // For qrNum 0 the key is getMobile() alone; for any other qrNum the key is getMobile()
        // combined with qrNum by +, so the main code and each family code are queried separately.
        // A result of -1 or 0 gives the noIn text; anything else gives hasIn.
        int result;
        if (qrNum == 0) {
            result = SHQRCode128.getCardStatus(cityName, getMetroPayType(), AppUserInfoUitl.getInstance().getMobile());
        } else {
            result = SHQRCode128.getCardStatus(cityName, getMetroPayType(), AppUserInfoUitl.getInstance().getMobile() + qrNum);
        }
        if (result == -1 || result == 0) {
            return context.getString(R.string.noIn);
        }
        return context.getString(R.string.hasIn);
    }

    /**
     * 空状态，已出站   刷码
     * 状态登记成功    已进站
     */
    public String getCurrentQrStatusTwo(Context context, int qrNum) {
        // Uses the same lookup as getCurrentQrStatus but maps -1 or 0 to scanin and every other
        // result to scanout.
        int result;
        if (qrNum == 0) {
            result = SHQRCode128.getCardStatus(cityName, getMetroPayType(), AppUserInfoUitl.getInstance().getMobile());
        } else {
            result = SHQRCode128.getCardStatus(cityName, getMetroPayType(), AppUserInfoUitl.getInstance().getMobile() + qrNum);
        }
        if (result == -1 || result == 0) {
            return context.getString(R.string.scanin);
        }
        return context.getString(R.string.scanout);
    }

    /**
     * Allowed only while the main code's status is -1 or 0.
     */
    public boolean checkCanActiveFuKa() {
        return mainIsComplete();
    }

    /**
     * 合理有效出码状态，无进行中行程
     */
    public boolean checkCanCloseFuKa(int qrNum) {
        return fuKaIsComplete(qrNum);
    }

    private boolean mainIsComplete() {
        int result = SHQRCode128.getCardStatus(cityName, getMetroPayType(), AppUserInfoUitl.getInstance().getMobile());
        return result == -1 || result == 0;
    }

    private boolean fuKaIsComplete(int qrNum) {
        // Unlike getCurrentQrStatus, qrNum 0 gets no special case here; the key is always
        // getMobile() combined with qrNum.
        int result = SHQRCode128.getCardStatus(cityName, getMetroPayType(), AppUserInfoUitl.getInstance().getMobile() + qrNum);
        return result == -1 || result == 0;
    }

    /**
     * 初始化钱包信息
     */
    public void initMyWalletData(String openId) {
        mView.showLoading();
        // The request is registered with addDisposable so the presenter tracks it. Both callbacks
        // check mView for null before using it.
        addDisposable(mDataservice.metropayGetaccountinfoPost(openId, new BaseSubscriber<MetroPayAccountInfoRes>(mView.context()) {
            @Override
            public void onError(String errCode, String errMsg) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("2", errCode)) {
                        mView.onError(errMsg);
                    } else {
                        mView.onError(errMsg);
                    }
                }
            }

            @Override
            public void next(MetroPayAccountInfoRes baseResponse) {
                if (mView != null) {
                    mView.hideLoading();
                    // Wallet data is shown only for "9999" with a non-null metroPayAccountInfo.
                    // Other codes go to ResultService.handleErrorResult, and "9999" with null info
                    // only hides loading.
                    if (TextUtils.equals("9999", baseResponse.errCode)) {
                        if (baseResponse.metroPayAccountInfo != null) {
                            mView.showMyWalletData(baseResponse.metroPayAccountInfo);
                        }
                    } else {
                        ResultService.handleErrorResult(mView.context(), baseResponse.errCode);
                    }
                }

            }
        }));
    }
}

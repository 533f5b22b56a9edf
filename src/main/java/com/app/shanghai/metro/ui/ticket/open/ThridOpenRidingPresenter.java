/*
 * Drives the opening of third-city transit bus codes in the Alipay Inside SDK. It combines the
 * app's DataService requests with InsideOperationService.startAction calls and reports every
 * outcome to mView. openThirdMetro stores merchantCode and picks a path: Nb is a single server
 * call, while Hz and Nj fetch saved Alipay credentials and then run doOpen*, which generates a
 * code, receives a card on bus_gen_code_7001, and otherwise falls back to doAuth* or check*Status
 * through the exception messages "7000" and "5002". doAuth* authorises through the SDK, trades the
 * parsed auth_code for an access token and repeats the generate and receive steps, while
 * check*Status registers the first card number of a successful generate result with the server.
 * All these chains share merchantCode, access_token, userId and isCanQueryCard, and a separate
 * credit flow (isOpenCerditPay, openThirdCerdit) sets the step indicator, may call activeMetro and
 * hands a credit authorisation link to the view.
 */
package com.app.shanghai.metro.ui.ticket.open;

import app.metro.tracking.util.LogStrings;
import app.riding.HzAuthActionFunction;
import app.riding.HzAuthParamFunction;
import app.riding.NjAuthActionFunction;
import app.riding.NjAuthParamFunction;

import android.text.TextUtils;

import com.alipay.android.phone.inside.api.model.buscode.BusAuthModel;
import com.alipay.android.phone.inside.api.model.buscode.BusGenModel;
import com.alipay.android.phone.inside.api.model.buscode.BusReceiveCardModel;
import com.alipay.android.phone.inside.api.result.OperationResult;
import com.alipay.android.phone.inside.service.InsideOperationService;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.CreditResp;
import com.app.shanghai.metro.output.RidingCodeAuthBasicRsp;
import com.app.shanghai.metro.output.TravelTypeModel;
import com.app.shanghai.metro.output.TravelTypeRes;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.ui.ticket.model.HZOperationResult;
import com.app.shanghai.metro.ui.ticket.model.HZQrModel;
import com.app.shanghai.metro.ui.ticket.thirdcity.AlipayInsideCardType;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@PerActivity
public class ThridOpenRidingPresenter extends ThridOpenRidingContact.Presenter {

    private static final String TAG = "OpenRidingPresenter";

    /**
     * Injected once in the constructor and used for every server request in this class, both as
     * Observable sources and with BaseObserver callbacks.
     */
    private DataService mDataService;
    /**
     * merchantCode is set by openThirdMetro and read again by the check*Status methods, which only
     * proceed when it matches their city code. access_token and userId hold the Alipay
     * credentials, and the Hz and Nj chains both read and overwrite this same pair. auth_code
     * keeps the last code parsed in doAuth*.
     */
    private String      mAliPaySign, mAuthCode, merchantCode, auth_code, access_token, userId;
    /**
     * Holds the value last sent to mView.needActive. activeMetro presets it to true before each
     * request.
     */
    private boolean needActive;
    /**
     * Mirrors the last credit status seen by isOpenCerditPay. It starts false and is reset to
     * false on any error there.
     */
    private boolean isCerditPay = false;
    /**
     * Gates both check*Status methods. It is set false just before an SDK generate call and back
     * to true once that call returns, so a check started while such a call is pending does nothing
     * at all, not even showLoading.
     */
    private boolean isCanQueryCard = true;
    private boolean isCerdityBody = false;

    /**
     * Card-type strings read once from AlipayInsideCardType when the presenter is built. Every
     * Bus*Model of the Hz and Nj flows carries one of them, which is how the SDK calls are told
     * which city's card to use.
     */
    private final String HzCardType = AlipayInsideCardType.CardTypeHz.getCardType();
    private final String NjCardType = AlipayInsideCardType.CardTypeNj.getCardType();

    /**
     * Built through javax.inject constructor injection and only stores the DataService.
     */
    @Inject
    public ThridOpenRidingPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    /**
     * Asks the server to activate the metro-pay account and reports the result through
     * mView.needActive. isOpenCerditPay calls it whenever the credit status comes back open.
     */
    public void activeMetro() {
        // Preset to true because the onError branch does not touch the flag, so a failed request
        // reports activation as still needed.
        needActive = true;
        mDataService.activeAlipayMetropayAccount().subscribe(new BaseObserver<commonRes>(mView) {
            @Override
            public void onError(String code, String message) {
                mView.needActive(needActive);
            }

            @Override
            public void next(commonRes commonRes) {
                // Only errCode "9999" clears the flag; any other code keeps it true. For example,
                // errCode "3501" leads to needActive(true).
                if (StringUtils.equals(commonRes.errCode, "9999")) {
                    needActive = false;
                } else {
                    needActive = true;
                }
                mView.needActive(needActive);
            }
        });
    }

    /**
     * Nb path: one interconnectOpencardGet call with merchantCode, passing the observer directly.
     * Unlike Hz and Nj it needs no Alipay credentials and no card number.
     */
    private void openNingBo() {
        mView.showLoading();
        mDataService.interconnectOpencardGet(merchantCode, new BaseObserver<commonRes>(mView) {
            @Override
            public void onError(String code, String message) {
                mView.hideLoading();
                mView.showMsg(message);
            }

            @Override
            public void next(commonRes commonRes) {
                // errCode "9999" opens the success screen; any other code shows the server's
                // errMsg.
                if ("9999".equals(commonRes.errCode)) {
                    //开通成功
                    mView.showOpenThirdSuccess();
                } else {
                    //开通失败
                    mView.showMsg(commonRes.errMsg);
                }

            }
        });
    }

    /**
     * Hz entry point. If neither credential is held, it first asks the server for saved basic auth
     * parameters, and in every outcome, errors included, it continues into doOpenHangzhou. That
     * method falls back to doAuthHangZhou while either credential is still missing.
     */
    private void openHangZhou() {
        mView.showLoading();

        // The lookup is skipped when at least one credential is already held; doOpenHangzhou then
        // checks that both are present.
        if (TextUtils.isEmpty(access_token) && TextUtils.isEmpty(userId)) {
            mDataService.ridingCodeAuthBasicParamPost(null, new BaseObserver<RidingCodeAuthBasicRsp>(mView) {
                @Override
                public void onError(String code, String message) {
                    // A failed lookup is not shown to the user, and the flow carries on with
                    // whatever credentials are held.
                    doOpenHangzhou();
                }

                @Override
                public void next(RidingCodeAuthBasicRsp ridingCodeAuthBasicRsp) {
                    // Both fields are replaced together, and only when errCode is "9999" and both
                    // values are non-empty, so a partial answer never overwrites just one of them.
                    if (StringUtils.equals(ridingCodeAuthBasicRsp.errCode, "9999") && !TextUtils.isEmpty(ridingCodeAuthBasicRsp.access_token) && !TextUtils.isEmpty(ridingCodeAuthBasicRsp.alipayUserId)) {
                        access_token = ridingCodeAuthBasicRsp.access_token;
                        userId = ridingCodeAuthBasicRsp.alipayUserId;
                    }
                    doOpenHangzhou();

                }
            });
        } else {
            doOpenHangzhou();
        }

    }

    /**
     * Same steps as openHangZhou, but it looks up credentials through
     * ridingCodeNjAuthBasicParamPost and continues into doOpenNanJing.
     */
    private void openNanJing() {
        mView.showLoading();

        if (TextUtils.isEmpty(access_token) && TextUtils.isEmpty(userId)) {
            mDataService.ridingCodeNjAuthBasicParamPost(null, new BaseObserver<RidingCodeAuthBasicRsp>(mView) {
                @Override
                public void onError(String code, String message) {
                    doOpenNanJing();
                }

                @Override
                public void next(RidingCodeAuthBasicRsp ridingCodeAuthBasicRsp) {
                    if (StringUtils.equals(ridingCodeAuthBasicRsp.errCode, "9999") && !TextUtils.isEmpty(ridingCodeAuthBasicRsp.access_token) && !TextUtils.isEmpty(ridingCodeAuthBasicRsp.alipayUserId)) {
                        access_token = ridingCodeAuthBasicRsp.access_token;
                        userId = ridingCodeAuthBasicRsp.alipayUserId;
                    }
                    doOpenNanJing();

                }
            });
        } else {
            doOpenNanJing();
        }

    }

    /**
     * Stores merchantCode before dispatching, because checkNanJingStatus and checkHangZhouStatus
     * later compare it with their own city code. A code that matches none of Nb, Hz or Nj is
     * stored and nothing else happens.
     */
    @Override
    public void openThirdMetro(String merchantCode) {
        this.merchantCode = merchantCode;
        if (LogStrings.isCityCodeEqual(CityCode.CityCodeNb, new StringBuilder(), "", merchantCode)) {
            //宁波通正常开通
            openNingBo();
        } else if (LogStrings.isCityCodeEqual(CityCode.CityCodeHz, new StringBuilder(), "", merchantCode)) {
            openHangZhou();
        } else if (LogStrings.isCityCodeEqual(CityCode.CityCodeNj, new StringBuilder(), "", merchantCode)) {
            openNanJing();
        }

    }

    /**
     * With isCerdit true, an Hz or Nj cityCode runs its status check only when needcerdit is also
     * true; any other combination with isCerdit true does nothing. With isCerdit false, the credit
     * status is fetched whatever cityCode is. The check methods then test merchantCode, not this
     * cityCode argument.
     */
    public void checkCerdStatus(String cityCode, boolean isCerdit, boolean needcerdit) {
        if (isCerdit) {
            if (LogStrings.isCityCodeEqual(CityCode.CityCodeHz, new StringBuilder(), "", cityCode)) {
                //杭州
                if (needcerdit) {
                    checkHangZhouStatus();
                }
            } else if (LogStrings.isCityCodeEqual(CityCode.CityCodeNj, new StringBuilder(), "", cityCode)) {
                //南京
                if (needcerdit) {
                    checkNanJingStatus();
                }
            }
        } else {
            //没有信用
            isOpenCerditPay();
        }
    }

    //判断第一个按钮的状态
    public void checkStepOneStatus(String cityCode, boolean isCerdit, boolean needcerdit) {
        checkCerdStatus(cityCode, isCerdit, needcerdit);

    }

    /**
     * Nj status check. It asks the SDK to generate a code with the held credentials, takes the
     * first card number from a successful result and registers it with the server. It is reached
     * from checkCerdStatus and from the "5002" error path of doOpenNanJing and doAuthNanJing.
     */
    public void checkNanJingStatus() {
        if (isCanQueryCard) {
            mView.showLoading();
            // The city comes from merchantCode, so openThirdMetro must have run with an Nj code
            // first; otherwise the guard below fails and only hideLoading runs.
            String cityCode = merchantCode;

            // Both credentials are required because they go into the generate request. If either
            // is empty, the loading indicator shown above is simply hidden.
            if (LogStrings.isCityCodeEqual(CityCode.CityCodeNj, new StringBuilder(), "", cityCode) && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(access_token)) {
                Observable.create(new ObservableOnSubscribe<BusGenModel>() {
                    @Override
                    public void subscribe(ObservableEmitter<BusGenModel> e) {

                        // Built inside create, so the token and user id are read from the fields
                        // when the chain is subscribed, on the io thread chosen by subscribeOn
                        // below.
                        BusGenModel busGenModel = new BusGenModel();
                        busGenModel.setAppKey("");
                        busGenModel.setThirdPartyApp(true);
                        busGenModel.setOpenAuthLogin(true);
                        busGenModel.setAuthToken(access_token);
                        busGenModel.setAlipayUserId(userId);

                        busGenModel.setCardType(NjCardType);
                        // Only onNext is emitted and no onComplete follows, so the subscriber
                        // receives either next or error.
                        e.onNext(busGenModel);
                    }
                })
                        .map(new Function<BusGenModel, OperationResult>() {
                            @Override
                            public OperationResult apply(BusGenModel busGenModel) throws InsideOperationService.RunInMainThreadException {
                                // Cleared right before the SDK call so that a second check started
                                // in the meantime returns at once. startAction returns its result
                                // synchronously and declares RunInMainThreadException, and this
                                // step runs on the io scheduler.
                                isCanQueryCard = false;
                                return InsideOperationService.getInstance().startAction(mView.context(), busGenModel);
                            }
                        }).map(new Function<OperationResult, String>() {
                    @Override
                    public String apply(OperationResult operationResult) throws Exception {

                        isCanQueryCard = true;
                        // Anything other than code value "bus_gen_code_9000" with a non-empty
                        // result becomes an error carrying the code's memo, which onError shows as
                        // a message.
                        if (operationResult == null || !StringUtils.equals("bus_gen_code_9000", operationResult.getCodeValue()) || TextUtils.isEmpty(operationResult.getResult())) {
                            throw new Exception(operationResult.getCode().getMemo());
                        } else {
                            // The result JSON is parsed into HZQrModel and only the first card
                            // model's number is used: for cardModels [A, B], A's card number is
                            // sent. An unparsable result or an empty list falls through to the
                            // message-less exception below.
                            HZQrModel hzQrModel = JsonUtil.jsonToObject(operationResult.getResult(), HZQrModel.class);
                            if (hzQrModel != null) {
                                List<HZQrModel.CardDetailBean.CardModelsBean> cardModels = hzQrModel.getCardDetail().getCardModels();
                                if (cardModels != null && cardModels.size() > 0) {
                                    HZQrModel.CardDetailBean.CardModelsBean cardModelsBean = cardModels.get(0);
                                    return cardModelsBean.getCardNo();
                                }
                            }
                        }
                        throw new Exception();
                    }
                }).flatMap(new Function<String, Observable<commonRes>>() {
                    @Override
                    public Observable<commonRes> apply(String cardNo) {

                        // Registers the card with merchantCode. The second argument comes from
                        // LogStrings.newBuilderPair with the card number and "&", with userId
                        // appended.
                        return mDataService.interconnectOpencardGet(merchantCode, LogStrings.newBuilderPair(cardNo, "&").append(userId).toString());


                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<commonRes>(mView) {
                            @Override
                            public void onError(String code, String message) {
                                if (mView != null) {
                                    mView.hideLoading();
                                    mView.showMsg(message);
                                }
                            }

                            @Override
                            public void next(commonRes commonRes) {
                                if (mView != null) {
                                    mView.hideLoading();
                                    // errCode "9999" opens the success screen; any other code
                                    // shows errMsg. In both cases loading is hidden first.
                                    if (StringUtils.equals(commonRes.errCode, "9999")) {
                                        //开通成功
                                        mView.showOpenThirdSuccess();
                                    } else {
                                        //开通失败
                                        mView.showMsg(commonRes.errMsg);
                                    }
                                }

                            }
                        });
            } else {
                mView.hideLoading();
            }
        }

    }

    /**
     * Hz counterpart of checkNanJingStatus. It uses HzCardType and the Hz city code, and it
     * reports each generate result to BuriedPointUtil before examining it.
     */
    public void checkHangZhouStatus() {
        if (isCanQueryCard) {
            mView.showLoading();
            String cityCode = merchantCode;

            if (LogStrings.isCityCodeEqual(CityCode.CityCodeHz, new StringBuilder(), "", cityCode) && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(access_token)) {
                Observable.create(new ObservableOnSubscribe<BusGenModel>() {
                    @Override
                    public void subscribe(ObservableEmitter<BusGenModel> e) {


                        BusGenModel busGenModel = new BusGenModel();
                        busGenModel.setAppKey("");
                        busGenModel.setThirdPartyApp(true);
                        busGenModel.setOpenAuthLogin(true);
                        busGenModel.setAuthToken(access_token);
                        busGenModel.setAlipayUserId(userId);
                        busGenModel.setCardType(HzCardType);
                        e.onNext(busGenModel);
                    }
                })
                        .map(new Function<BusGenModel, OperationResult>() {
                            @Override
                            public OperationResult apply(BusGenModel busGenModel) throws InsideOperationService.RunInMainThreadException {
                                isCanQueryCard = false;
                                return InsideOperationService.getInstance().startAction(mView.context(), busGenModel);
                            }
                        }).map(new Function<OperationResult, String>() {
                    @Override
                    public String apply(OperationResult operationResult) throws Exception {
                        // Each generate result, successful or not, is tracked with the "success"
                        // label, the code value joined with the memo, and the "HangZhou" tag.
                        BuriedPointUtil.getInstance().InterconnectionQrcode("success", operationResult.getCodeValue() + operationResult.getCodeMemo(), "HangZhou");

                        isCanQueryCard = true;
                        // For example, code value "bus_gen_code_7001" fails this test and ends in
                        // onError with that code's memo.
                        if (!StringUtils.equals("bus_gen_code_9000", operationResult.getCodeValue()) || TextUtils.isEmpty(operationResult.getResult())) {
                            throw new Exception(operationResult.getCode().getMemo());
                        } else {
                            HZQrModel hzQrModel = JsonUtil.jsonToObject(operationResult.getResult(), HZQrModel.class);
                            if (hzQrModel != null) {
                                List<HZQrModel.CardDetailBean.CardModelsBean> cardModels = hzQrModel.getCardDetail().getCardModels();
                                if (cardModels != null && cardModels.size() > 0) {
                                    HZQrModel.CardDetailBean.CardModelsBean cardModelsBean = cardModels.get(0);
                                    return cardModelsBean.getCardNo();
                                }
                            }
                        }
                        throw new Exception();
                    }
                }).flatMap(new Function<String, Observable<commonRes>>() {
                    @Override
                    public Observable<commonRes> apply(String cardNo) {
                        // Same registration call as in checkNanJingStatus: merchantCode plus the
                        // card number paired with userId.
                        return mDataService.interconnectOpencardGet(merchantCode, LogStrings.newBuilderPair(cardNo, "&").append(userId).toString());
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<commonRes>(mView) {
                            @Override
                            public void onError(String code, String message) {
                                if (mView != null) {
                                    mView.hideLoading();
                                    mView.showMsg(message);
                                }
                            }

                            @Override
                            public void next(commonRes commonRes) {
                                if (mView != null) {
                                    mView.hideLoading();
                                    if (StringUtils.equals(commonRes.errCode, "9999")) {
                                        //开通成功
                                        mView.showOpenThirdSuccess();
                                    } else {
                                        //开通失败
                                        mView.showMsg(commonRes.errMsg);
                                    }
                                }
                            }
                        });
            } else {
                mView.hideLoading();
            }
        }


    }

    /**
     * Nj open sequence. When either credential is missing it goes straight to doAuthNanJing.
     * Otherwise the SDK generate result is reduced to "7001", "7000" or "", and only "7001" leads
     * to a receive-card request. The other two become exceptions whose messages, "7000" and
     * "5002", onError turns into doAuthNanJing and checkNanJingStatus.
     */
    public void doOpenNanJing() {

        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(access_token)) {
            doAuthNanJing();
        } else {
            Observable.create(new ObservableOnSubscribe<BusGenModel>() {
                @Override
                public void subscribe(ObservableEmitter<BusGenModel> e) {

                    BusGenModel busGenModel = new BusGenModel();
                    busGenModel.setAppKey("");
                    busGenModel.setThirdPartyApp(true);
                    busGenModel.setOpenAuthLogin(true);
                    busGenModel.setAuthToken(access_token);
                    busGenModel.setAlipayUserId(userId);
                    // Each time the chain is subscribed, the credentials are saved through the
                    // NanJing-specific AppUserInfoUitl setters before the SDK is called.
                    AppUserInfoUitl.getInstance().saveAlipayAccesTokenNanJing(access_token);
                    AppUserInfoUitl.getInstance().saveAlipayUserIdNanJing(userId);
                    busGenModel.setCardType(NjCardType);
                    if (mView != null) {
                        // Called from within create, which runs on the io thread set by
                        // subscribeOn below.
                        mView.isToQuery(true);
                    }
                    // Set false before the generate call and back to true in the step after it, so
                    // checkNanJingStatus stays idle while that call runs.
                    isCanQueryCard = false;
                    e.onNext(busGenModel);
                }
            })
                    .map(new Function<BusGenModel, OperationResult>() {
                        @Override
                        public OperationResult apply(BusGenModel busGenModel) throws InsideOperationService.RunInMainThreadException {
                            // First SDK call: generate with the model built above, using mView's
                            // context.
                            return InsideOperationService.getInstance().startAction(mView.context(), busGenModel);
                        }
                    })
                    .map(new Function<OperationResult, String>() {
                        @Override
                        public String apply(OperationResult operationResult) {
                            BuriedPointUtil.getInstance().InterconnectionQrcode("success", operationResult.getCodeValue() + operationResult.getCodeMemo(), "NanJing");
                            isCanQueryCard = true;
                            // Worked case: code value "bus_gen_code_7000" returns "7000", the next
                            // step throws Exception("7000"), and onError runs doAuthNanJing. Any
                            // code other than 7001 or 7000 returns "" and ends in
                            // checkNanJingStatus.
                            if (operationResult.getCode().getValue().equals("bus_gen_code_7001")) {
                                return "7001";
                            } else if (StringUtils.equals(operationResult.getCodeValue(), "bus_gen_code_7000")) {
                                return "7000";
                            } else {
                                return "";
                            }
                        }
                    })
                    .map(new Function<String, BusReceiveCardModel>() {
                        @Override
                        public BusReceiveCardModel apply(String code) throws Exception {
                            // Only "7001" continues down the chain. The two exception messages are
                            // markers that onError compares as strings, so changing one here means
                            // changing onError too.
                            if (StringUtils.equals(code, "7001")) {
                                BusReceiveCardModel receiveCardModel = new BusReceiveCardModel();
                                receiveCardModel.setAppKey("");
                                receiveCardModel.setThirdPartyApp(true);
                                receiveCardModel.setOpenAuthLogin(true);
                                receiveCardModel.setAuthToken(access_token);
                                receiveCardModel.setAlipayUserId(userId);
                                receiveCardModel.setCardType(NjCardType);
                                return receiveCardModel;
                            } else if (StringUtils.equals(code, "7000")) {
                                throw new Exception("7000");
                            } else {
                                throw new Exception("5002");
                            }

                        }
                    })
                    .map(new Function<BusReceiveCardModel, OperationResult>() {
                        @Override
                        public OperationResult apply(BusReceiveCardModel cardModel) throws InsideOperationService.RunInMainThreadException {
                            // Second SDK call, to receive the card, with the same credentials and
                            // card type as the generate request.
                            return InsideOperationService.getInstance().startAction(mView.context(), cardModel);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<OperationResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(OperationResult operationResult) {
                            // Each receive-card result is tracked with the "NanJing" tag before it
                            // is examined.
                            BuriedPointUtil.getInstance().InterconnectionQrcode("success", operationResult.getCodeValue() + operationResult.getCodeMemo(), "NanJing");
                            // 支付宝本地已经成功下载完成卡片。
                            if (mView != null) {
                                // Code value "bus_receivecard_9000" triggers no view call.
                                // "bus_receivecard_5000" opens the timeout page through
                                // authTimeOut with the memo, and any other code shows the memo as
                                // a message.
                                if (!StringUtils.equals(operationResult.getCodeValue(), "bus_receivecard_9000")) {
                                    if (operationResult.getCodeValue().equals("bus_receivecard_5000")) {
                                        if (mView != null) {
                                            //展示请求超时页面
                                            mView.authTimeOut(operationResult.getCodeMemo());
                                        }
                                    } else {
                                        mView.showMsg(operationResult.getCodeMemo());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                            if (mView != null) {
                                // Routes by message: "5002" falls back to checkNanJingStatus,
                                // "7000" restarts authorisation through doAuthNanJing, and every
                                // other error, SDK exceptions included, is shown by its message.
                                if (StringUtils.equals(e.getMessage(), "5002")) {
                                    checkNanJingStatus();
                                } else if (StringUtils.equals(e.getMessage(), "7000")) {
                                    doAuthNanJing();
                                } else {
                                    mView.showMsg(e.getMessage());
                                }
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }


    }

    /**
     * Hz counterpart of doOpenNanJing, with the same steps and markers. It uses HzCardType, the
     * "HangZhou" tracking tag, and fallbacks to doAuthHangZhou and checkHangZhouStatus.
     */
    public void doOpenHangzhou() {

        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(access_token)) {
            doAuthHangZhou();
        } else {
            Observable.create(new ObservableOnSubscribe<BusGenModel>() {
                @Override
                public void subscribe(ObservableEmitter<BusGenModel> e) {

                    BusGenModel busGenModel = new BusGenModel();
                    busGenModel.setAppKey("");
                    busGenModel.setThirdPartyApp(true);
                    busGenModel.setOpenAuthLogin(true);
                    busGenModel.setAuthToken(access_token);
                    busGenModel.setAlipayUserId(userId);
                    // Saved with saveAlipayAccesToken and saveAlipayUserId, the setters without
                    // the NanJing suffix.
                    AppUserInfoUitl.getInstance().saveAlipayAccesToken(access_token);
                    AppUserInfoUitl.getInstance().saveAlipayUserId(userId);
                    busGenModel.setCardType(HzCardType);
                    if (mView != null) {
                        mView.isToQuery(true);
                    }
                    isCanQueryCard = false;
                    e.onNext(busGenModel);
                }
            })
                    .map(new Function<BusGenModel, OperationResult>() {
                        @Override
                        public OperationResult apply(BusGenModel busGenModel) throws InsideOperationService.RunInMainThreadException {
                            // Generate call for the Hz card type; its code value decides whether a
                            // card is received below.
                            return InsideOperationService.getInstance().startAction(mView.context(), busGenModel);
                        }
                    })
                    .map(new Function<OperationResult, String>() {
                        @Override
                        public String apply(OperationResult operationResult) {
                            BuriedPointUtil.getInstance().InterconnectionQrcode("success", operationResult.getCodeValue() + operationResult.getCodeMemo(), "HangZhou");
                            isCanQueryCard = true;
                            if (operationResult.getCode().getValue().equals("bus_gen_code_7001")) {
                                return "7001";
                            } else if (StringUtils.equals(operationResult.getCodeValue(), "bus_gen_code_7000")) {
                                return "7000";
                            } else {
                                return "";
                            }
                        }
                    })
                    .map(new Function<String, BusReceiveCardModel>() {
                        @Override
                        public BusReceiveCardModel apply(String code) throws Exception {
                            if (StringUtils.equals(code, "7001")) {
                                BusReceiveCardModel receiveCardModel = new BusReceiveCardModel();
                                receiveCardModel.setAppKey("");
                                receiveCardModel.setThirdPartyApp(true);
                                receiveCardModel.setOpenAuthLogin(true);
                                receiveCardModel.setAuthToken(access_token);
                                receiveCardModel.setAlipayUserId(userId);
                                receiveCardModel.setCardType(HzCardType);
                                return receiveCardModel;
                            } else if (StringUtils.equals(code, "7000")) {
                                throw new Exception("7000");
                            } else {
                                throw new Exception("5002");
                            }

                        }
                    })
                    .map(new Function<BusReceiveCardModel, OperationResult>() {
                        @Override
                        public OperationResult apply(BusReceiveCardModel cardModel) throws InsideOperationService.RunInMainThreadException {
                            // Receive-card call, reached only after a "bus_gen_code_7001" generate
                            // result.
                            return InsideOperationService.getInstance().startAction(mView.context(), cardModel);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<OperationResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(OperationResult operationResult) {
                            BuriedPointUtil.getInstance().InterconnectionQrcode("success", operationResult.getCodeValue() + operationResult.getCodeMemo(), "HangZhou");
                            // 支付宝本地已经成功下载完成卡片。
                            if (mView != null) {
                                if (!StringUtils.equals(operationResult.getCodeValue(), "bus_receivecard_9000")) {
                                    // Same outcome handling as the Nj chain: 9000 triggers
                                    // nothing, 5000 opens the timeout page, and any other code's
                                    // memo is shown.
                                    if (operationResult.getCodeValue().equals("bus_receivecard_5000")) {
                                        if (mView != null) {
                                            //展示请求超时页面
                                            mView.authTimeOut(operationResult.getCodeMemo());
                                        }
                                    } else {
                                        mView.showMsg(operationResult.getCodeMemo());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                            if (mView != null) {
                                if (StringUtils.equals(e.getMessage(), "5002")) {
                                    // doAuthHangZhou's own errors lead only to checkHangZhouStatus
                                    // or a message and never back into doOpenHangzhou. A "7000"
                                    // result therefore causes one authorisation attempt per call.
                                    checkHangZhouStatus();
                                } else if (StringUtils.equals(e.getMessage(), "7000")) {
                                    doAuthHangZhou();
                                } else {
                                    mView.showMsg(e.getMessage());
                                }
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }

    }

    /**
     * Full Nj authorisation. It fetches auth parameters from the server, wraps them in a
     * BusAuthModel, runs it through NjAuthActionFunction and parses auth_code and user_id from the
     * SDK result. It then trades auth_code for an access token through
     * ridingCodeNjAuthBasicParamPost, generates a code and receives the card on
     * "bus_gen_code_7001". A failure in any step ends in the one onError below.
     */
    public void doAuthNanJing() {
        mDataService.ridingcodeauthNjGetauthparamGet()
                .map(new NjAuthParamFunction(this))
                .map(new Function<String, BusAuthModel>() {
                    @Override
                    public BusAuthModel apply(String s) {
                        BusAuthModel busAuthModel = new BusAuthModel();
                        busAuthModel.setAppKey("");
                        busAuthModel.setThirdPartyApp(true);
                        // If either credential is missing, the request goes out without open-auth
                        // login and with an empty token and user id; otherwise the held pair is
                        // reused.
                        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(access_token)) {
                            busAuthModel.setOpenAuthLogin(false);
                            busAuthModel.setAuthToken("");
                            busAuthModel.setAlipayUserId("");
                        } else {
                            busAuthModel.setOpenAuthLogin(true);
                            busAuthModel.setAuthToken(access_token);
                            busAuthModel.setAlipayUserId(userId);
                        }
                        busAuthModel.setAuthBizData(s);
                        // The push device id is taken from AppUserInfoUitl.getMobile().
                        busAuthModel.setPushDeviceId(AppUserInfoUitl.getInstance().getMobile());
                        return busAuthModel;
                    }
                })
                .map(new NjAuthActionFunction(this))
                .flatMap(new Function<OperationResult, Observable<RidingCodeAuthBasicRsp>>() {
                    @Override
                    public Observable<RidingCodeAuthBasicRsp> apply(OperationResult operationResult) throws Exception {
                        BuriedPointUtil.getInstance().InterconnectionQrcode("success", operationResult.getCodeValue() + operationResult.getCodeMemo(), "NanJing");
                        LogUtil.d("auth", operationResult.getCodeValue());
                        if (mView == null) {
                            throw new Exception();
                        } else {
                            // Success needs code value "bus_auth_9000" and a non-empty result
                            // inside the parsed HZOperationResult. That inner result is a string
                            // of key=value pairs joined by "&".
                            HZOperationResult hzOperationResult = JsonUtil.jsonToObject(operationResult.getResult(), HZOperationResult.class);
                            if (hzOperationResult != null && operationResult.getCode().getValue().equals("bus_auth_9000") && !TextUtils.isEmpty(hzOperationResult.getResult())) {
                                String result = hzOperationResult.getResult();
                                // For example, "auth_code=ab&user_id=12" gives auth_code "ab" and
                                // userId "12". A repeated key keeps its last value, and "a=b=c"
                                // stores only "b". A segment with no "=" throws
                                // ArrayIndexOutOfBoundsException into onError.
                                String[] results = result.split("&");
                                LogUtil.d("auth", "results");
                                Map<String, String> map = new HashMap();
                                for (String s : results) {
                                    String[] strings = s.split("=");
                                    map.put(strings[0], strings[1]);
                                }
                                LogUtil.d("auth", "map");
                                LogUtil.d("auth", map.keySet().toString());
                                auth_code = map.get("auth_code");
                                // If the result has no user_id key, userId becomes null here.
                                userId = map.get("user_id");
                                return mDataService.ridingCodeNjAuthBasicParamPost(auth_code);
                            } else if (StringUtils.equals(operationResult.getCodeValue(), "bus_auth_5000")) {
                                if (mView != null) {
                                    //展示请求超时页面
                                    mView.authTimeOut(operationResult.getCodeMemo());
                                }
                                throw new Exception();
                            } else {
                                throw new Exception(operationResult.getCodeMemo());
                            }
                        }
                    }
                })
                .map(new Function<RidingCodeAuthBasicRsp, BusGenModel>() {
                    @Override
                    public BusGenModel apply(RidingCodeAuthBasicRsp authBasicRsp) throws Exception {
                        // The token exchange must return errCode "9999" and a non-empty
                        // access_token; otherwise its errMsg becomes the error that onError shows.
                        if (!StringUtils.equals(authBasicRsp.errCode, "9999") || TextUtils.isEmpty(authBasicRsp.access_token)) {
                            throw new Exception(authBasicRsp.errMsg);
                        }
                        // Only access_token is taken from this response; userId was already set
                        // from the auth result above.
                        access_token = authBasicRsp.access_token;
                        BusGenModel busGenModel = new BusGenModel();
                        busGenModel.setAppKey("");
                        busGenModel.setThirdPartyApp(true);
                        busGenModel.setOpenAuthLogin(true);
                        busGenModel.setAuthToken(access_token);
                        busGenModel.setAlipayUserId(userId);
                        AppUserInfoUitl.getInstance().saveAlipayAccesTokenNanJing(access_token);
                        AppUserInfoUitl.getInstance().saveAlipayUserIdNanJing(userId);
                        busGenModel.setCardType(NjCardType);
                        if (mView != null) {
                            mView.isToQuery(true);
                        }
                        return busGenModel;
                    }
                })
                .map(new Function<BusGenModel, OperationResult>() {
                    @Override
                    public OperationResult apply(BusGenModel busGenModel) throws InsideOperationService.RunInMainThreadException {
                        // Generate call made right after authorisation, with the fresh token and
                        // the parsed user id.
                        return InsideOperationService.getInstance().startAction(mView.context(), busGenModel);
                    }
                })
                .map(new Function<OperationResult, String>() {
                    @Override
                    public String apply(OperationResult operationResult) {
                        BuriedPointUtil.getInstance().InterconnectionQrcode("success", operationResult.getCodeValue() + operationResult.getCodeMemo(), "NanJing");
                        // Unlike doOpenNanJing there is no 7000 branch: any code other than
                        // "bus_gen_code_7001" becomes "", then the "5002" marker, and onError runs
                        // checkNanJingStatus. This chain never changes isCanQueryCard.
                        if (operationResult.getCode().getValue().equals("bus_gen_code_7001")) {
                            return "7001";
                        } else {
                            return "";
                        }
                    }
                })
                .map(new Function<String, BusReceiveCardModel>() {
                    @Override
                    public BusReceiveCardModel apply(String code) throws Exception {
                        if (StringUtils.equals(code, "7001")) {
                            BusReceiveCardModel receiveCardModel = new BusReceiveCardModel();
                            receiveCardModel.setAppKey("");
                            receiveCardModel.setThirdPartyApp(true);
                            receiveCardModel.setOpenAuthLogin(true);
                            receiveCardModel.setAuthToken(access_token);
                            receiveCardModel.setAlipayUserId(userId);
                            receiveCardModel.setCardType(NjCardType);
                            return receiveCardModel;
                        } else {
                            throw new Exception("5002");
                        }
                    }
                })
                .map(new Function<BusReceiveCardModel, OperationResult>() {
                    @Override
                    public OperationResult apply(BusReceiveCardModel cardModel) throws InsideOperationService.RunInMainThreadException {
                        // Receive-card call with the credentials obtained by this authorisation.
                        return InsideOperationService.getInstance().startAction(mView.context(), cardModel);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OperationResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OperationResult operationResult) {
                        BuriedPointUtil.getInstance().InterconnectionQrcode("success", operationResult.getCodeValue() + operationResult.getCodeMemo(), "NanJing");
                        // 支付宝本地已经成功下载完成卡片。
                        if (mView != null) {
                            // Reads the code through getCode().getValue() and getCode().getMemo().
                            // Outcomes are handled as in doOpenNanJing: 9000 triggers nothing,
                            // 5000 opens the timeout page, and any other memo is shown.
                            if (!StringUtils.equals(operationResult.getCode().getValue(), "bus_receivecard_9000")) {
                                if (operationResult.getCode().getValue().equals("bus_receivecard_5000")) {
                                    if (mView != null) {
                                        //展示请求超时页面
                                        mView.authTimeOut(operationResult.getCodeMemo());
                                    }
                                } else {
                                    mView.showMsg(operationResult.getCode().getMemo());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView != null) {
                            // Only "5002" is routed further. Every other error, including a failed
                            // token exchange or an SDK exception, is passed to showMsg by its
                            // message.
                            if (StringUtils.equals(e.getMessage(), "5002")) {
                                checkNanJingStatus();
                            } else {
                                mView.showMsg(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Hz counterpart of doAuthNanJing. It uses ridingcodeauthGetauthparamGet, HzAuthParamFunction,
     * HzAuthActionFunction and ridingCodeAuthBasicParamPost, and saves credentials through the
     * setters without the NanJing suffix.
     */
    public void doAuthHangZhou() {
        mDataService.ridingcodeauthGetauthparamGet()
                .map(new HzAuthParamFunction(this))
                .map(new Function<String, BusAuthModel>() {
                    @Override
                    public BusAuthModel apply(String s) {
                        BusAuthModel busAuthModel = new BusAuthModel();
                        busAuthModel.setAppKey("");
                        busAuthModel.setThirdPartyApp(true);
                        // Same choice as in the Nj flow: with either credential missing, the auth
                        // request goes out without open-auth login.
                        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(access_token)) {
                            busAuthModel.setOpenAuthLogin(false);
                            busAuthModel.setAuthToken("");
                            busAuthModel.setAlipayUserId("");
                        } else {
                            busAuthModel.setOpenAuthLogin(true);
                            busAuthModel.setAuthToken(access_token);
                            busAuthModel.setAlipayUserId(userId);
                        }
                        busAuthModel.setAuthBizData(s);
                        busAuthModel.setPushDeviceId(AppUserInfoUitl.getInstance().getMobile());
                        return busAuthModel;
                    }
                })
                .map(new HzAuthActionFunction(this))
                .flatMap(new Function<OperationResult, Observable<RidingCodeAuthBasicRsp>>() {
                    @Override
                    public Observable<RidingCodeAuthBasicRsp> apply(OperationResult operationResult) throws Exception {
                        BuriedPointUtil.getInstance().InterconnectionQrcode("success", operationResult.getCodeValue() + operationResult.getCodeMemo(), "HangZhou");
                        LogUtil.d("auth", operationResult.getCodeValue());
                        if (mView == null) {
                            throw new Exception();
                        } else {
                            HZOperationResult hzOperationResult = JsonUtil.jsonToObject(operationResult.getResult(), HZOperationResult.class);
                            if (hzOperationResult != null && operationResult.getCode().getValue().equals("bus_auth_9000") && !TextUtils.isEmpty(hzOperationResult.getResult())) {
                                String result = hzOperationResult.getResult();
                                String[] results = result.split("&");
                                LogUtil.d("auth", "results");
                                Map<String, String> map = new HashMap();
                                for (String s : results) {
                                    String[] strings = s.split("=");
                                    map.put(strings[0], strings[1]);
                                }
                                LogUtil.d("auth", "map");
                                LogUtil.d("auth", map.keySet().toString());
                                auth_code = map.get("auth_code");
                                // Overwrites the userId field shared with the Nj flow, so a later
                                // Nj call sees this value.
                                userId = map.get("user_id");
                                return mDataService.ridingCodeAuthBasicParamPost(auth_code);
                            } else if (StringUtils.equals(operationResult.getCodeValue(), "bus_auth_5000")) {
                                if (mView != null) {
                                    //展示请求超时页面
                                    mView.authTimeOut(operationResult.getCodeMemo());
                                }
                                throw new Exception();
                            } else {
                                throw new Exception(operationResult.getCodeMemo());
                            }
                        }
                    }
                })
                .map(new Function<RidingCodeAuthBasicRsp, BusGenModel>() {
                    @Override
                    public BusGenModel apply(RidingCodeAuthBasicRsp authBasicRsp) throws Exception {
                        // A token response that is not "9999" or has an empty access_token stops
                        // the chain with the server's errMsg.
                        if (!StringUtils.equals(authBasicRsp.errCode, "9999") || TextUtils.isEmpty(authBasicRsp.access_token)) {
                            throw new Exception(authBasicRsp.errMsg);
                        }
                        access_token = authBasicRsp.access_token;
                        BusGenModel busGenModel = new BusGenModel();
                        busGenModel.setAppKey("");
                        busGenModel.setThirdPartyApp(true);
                        busGenModel.setOpenAuthLogin(true);
                        busGenModel.setAuthToken(access_token);
                        busGenModel.setAlipayUserId(userId);
                        AppUserInfoUitl.getInstance().saveAlipayAccesToken(access_token);
                        AppUserInfoUitl.getInstance().saveAlipayUserId(userId);
                        busGenModel.setCardType(HzCardType);
                        if (mView != null) {
                            mView.isToQuery(true);
                        }
                        return busGenModel;
                    }
                })
                .map(new Function<BusGenModel, OperationResult>() {
                    @Override
                    public OperationResult apply(BusGenModel busGenModel) throws InsideOperationService.RunInMainThreadException {
                        // Generate call for the Hz card type with the newly obtained token.
                        return InsideOperationService.getInstance().startAction(mView.context(), busGenModel);
                    }
                })
                .map(new Function<OperationResult, String>() {
                    @Override
                    public String apply(OperationResult operationResult) {
                        BuriedPointUtil.getInstance().InterconnectionQrcode("success", operationResult.getCodeValue() + operationResult.getCodeMemo(), "HangZhou");
                        // Any code other than "bus_gen_code_7001" turns into the "5002" marker in
                        // the next step, which leads to checkHangZhouStatus.
                        if (operationResult.getCode().getValue().equals("bus_gen_code_7001")) {
                            return "7001";
                        } else {
                            return "";
                        }
                    }
                })
                .map(new Function<String, BusReceiveCardModel>() {
                    @Override
                    public BusReceiveCardModel apply(String code) throws Exception {
                        if (StringUtils.equals(code, "7001")) {
                            BusReceiveCardModel receiveCardModel = new BusReceiveCardModel();
                            receiveCardModel.setAppKey("");
                            receiveCardModel.setThirdPartyApp(true);
                            receiveCardModel.setOpenAuthLogin(true);
                            receiveCardModel.setAuthToken(access_token);
                            receiveCardModel.setAlipayUserId(userId);
                            receiveCardModel.setCardType(HzCardType);
                            return receiveCardModel;
                        } else {
                            throw new Exception("5002");
                        }
                    }
                })
                .map(new Function<BusReceiveCardModel, OperationResult>() {
                    @Override
                    public OperationResult apply(BusReceiveCardModel cardModel) throws InsideOperationService.RunInMainThreadException {
                        return InsideOperationService.getInstance().startAction(mView.context(), cardModel);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OperationResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Unlike the Nj chain, this receive-card result is not reported to
                    // BuriedPointUtil.
                    @Override
                    public void onNext(OperationResult operationResult) {
                        // 支付宝本地已经成功下载完成卡片。
                        if (mView != null) {
                            if (!StringUtils.equals(operationResult.getCode().getValue(), "bus_receivecard_9000")) {
                                if (operationResult.getCode().getValue().equals("bus_receivecard_5000")) {
                                    if (mView != null) {
                                        //展示请求超时页面
                                        mView.authTimeOut(operationResult.getCodeMemo());
                                    }
                                } else {
                                    mView.showMsg(operationResult.getCode().getMemo());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView != null) {
                            if (StringUtils.equals(e.getMessage(), "5002")) {
                                // Only "5002" is routed to a status check; every other error is
                                // shown by its message.
                                checkHangZhouStatus();
                            } else {
                                mView.showMsg(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads the credit status and updates both the step indicator and account activation. errCode
     * "9999" yields creditResp.isOpen, "3709" fails with the server's errMsg, and any other code
     * fails without a message. This chain adds no subscribeOn or observeOn, so its callbacks run
     * on whatever thread interconnectCreditstatusGet delivers on.
     */
    @Override
    public void isOpenCerditPay() {
        mView.showLoading();
        mDataService.interconnectCreditstatusGet()
                .map(new Function<CreditResp, Boolean>() {
                    @Override
                    public Boolean apply(CreditResp creditResp) throws Exception {
                        if (StringUtils.equals(creditResp.errCode, "9999")) {
                            return creditResp.isOpen;
                        } else if (StringUtils.equals(creditResp.errCode, "3709")) {
                            throw new Exception(creditResp.errMsg);
                        } else {
                            throw new Exception();
                        }
                    }
                })
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // When the status is open, activeMetro starts before the step indicator is
                        // updated, and both see the same value.
                        isCerditPay = aBoolean;
                        if (isCerditPay) {
                            activeMetro();
                        }
                        if (mView != null) {
                            mView.setStepIndicatorData(isCerditPay);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure counts as not open: loading is hidden, the error message
                        // goes to showIsClosingCerdit, and the indicator is set to false. The
                        // message is null for the generic exception.
                        if (mView != null) {
                            mView.hideLoading();
                            mView.showIsClosingCerdit(e.getMessage());
                            isCerditPay = false;
                            if (mView != null) {
                                mView.setStepIndicatorData(isCerditPay);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden on completion, not in onNext, so it stays visible
                        // until the source completes.
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Opens the metro-pay account, fetches the travel type list for url, and passes the first
     * "CREDIT" entry's creditAuthLink to mView.doThirdVertry.
     */
    public void openThirdCerdit(final String url) {
        mView.showLoading();
        mDataService.openMetroPayAccount()
                .flatMap(new Function<commonRes, ObservableSource<TravelTypeRes>>() {
                    @Override
                    public ObservableSource<TravelTypeRes> apply(commonRes commonRes) throws Exception {
                        // errCode "9999" and "3501" both continue to the travel type list; any
                        // other code stops with its errMsg.
                        if (TextUtils.equals("9999", commonRes.errCode)) {
                            return mDataService.getTravelTypeList(url);
                        } else if (TextUtils.equals("3501", commonRes.errCode)) {
                            return mDataService.getTravelTypeList(url);
                        } else {
                            throw new Exception(commonRes.getErrMsg());
                        }
                    }
                })
                .map(new Function<TravelTypeRes, String>() {
                    @Override
                    public String apply(TravelTypeRes travelTypeRes) throws Exception {
                        if (StringUtils.equals(travelTypeRes.errCode, "9999")) {

                            List<TravelTypeModel> list = travelTypeRes.travelTypeList;
                            // Returns the link of the first entry whose code is "CREDIT": for
                            // entries [other, CREDIT] the second entry's link is returned. With no
                            // match the result is "", which is still passed to doThirdVertry. A
                            // null list throws on iteration and a null link makes RxJava's map
                            // signal a NullPointerException; both reach onError.
                            for (TravelTypeModel typeModel : list) {
                                if (TextUtils.equals("CREDIT", typeModel.code)) {
                                    return typeModel.creditAuthLink;
                                }
                            }
                            return "";
                        } else {
                            throw new Exception(travelTypeRes.getErrMsg());
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String aliSign) {
                        if (mView != null) {
                            mView.hideLoading();
                            // Loading is hidden here because the link arrives as a single onNext;
                            // onComplete does nothing.
                            mView.doThirdVertry(aliSign);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoading();
                            // Server errMsg values and thrown exceptions alike end up in showMsg.
                            mView.showMsg(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}

/*
 * Wraps each backend operation the screens use as an RxJava call. Most methods build the
 * operation's request from their arguments and pass a lambda to rpc, which calls the
 * MetroApiService proxy on the io scheduler and delivers on the main thread. Results reach the
 * caller as a Disposable from subscribeWith for BaseSubscriber callers, through onSubscribe for
 * plain Observers, or as a lazy Observable for callers that chain calls. Operations the proxy does
 * not declare go through answer or intercon, which send a JSON body by operation name; list
 * answers pass invoiceList, which turns a refused errCode into an RpcException.
 */
package com.app.shanghai.metro.data;

import com.app.shanghai.metro.input.MetroaccountLogoutapplyPostReq;
import com.app.shanghai.metro.output.UserAchieveInfoRsp;
import com.app.shanghai.metro.input.PostModCollection;
import com.app.shanghai.metro.input.CollectModReq;
import com.app.shanghai.metro.output.UpdateUserInfoRes;
import com.app.shanghai.metro.output.UserUpdateuserinfoPostReq;
import com.app.shanghai.metro.input.PostPushConfig;
import com.app.shanghai.metro.output.UserModifypwdPostReq;
import com.app.shanghai.metro.output.LogoutRes;
import com.app.shanghai.metro.input.PostBindPhone;
import com.app.shanghai.metro.output.QuickLoginBindRes;
import com.app.shanghai.metro.output.UserForgetpwdstep2PostReq;
import com.app.shanghai.metro.output.UserRegisterPostReq;
import com.app.shanghai.metro.output.ForgetpwdRes;
import com.app.shanghai.metro.output.RegisterRes;
import com.app.shanghai.metro.input.GetMySuggestionList;
import com.app.shanghai.metro.output.SuggestionListRes;
import com.app.shanghai.metro.output.UserLoginPostReq;
import com.app.shanghai.metro.input.PostQuickLogin;
import com.app.shanghai.metro.input.QuickLoginReq;
import com.app.shanghai.metro.output.QuickLoginRes;
import com.app.shanghai.metro.output.LoginRes;
import android.content.Context;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.base.ResponseData;
import com.app.shanghai.metro.enums.QueryType;
import com.app.shanghai.metro.input.BluetoothGetstationelementbystationidGetReq;
import com.app.shanghai.metro.input.AppInvoiceApply;
import com.app.shanghai.metro.input.CloudBomInfoReq;
import com.app.shanghai.metro.output.InfoTypeListRes;
import com.app.shanghai.metro.input.MetropayCheckunionusermsgGetReq;
import com.app.shanghai.metro.output.CheckUnionUserMsgModel;
import com.app.shanghai.metro.input.MessageSyncreadbatchnoGetReq;
import com.app.shanghai.metro.input.MessageGetbyuserGetReq;
import com.app.shanghai.metro.output.getMessagePageRes;
import com.app.shanghai.metro.output.MessageGroupRes;
import com.app.shanghai.metro.output.TravelRecordModel;
import com.app.shanghai.metro.input.PostTravelRecordReq;
import com.app.shanghai.metro.input.InvoiceApplyinvoicePostReq;
import com.app.shanghai.metro.input.CloudbomCloudbomupdatePostReq;
import com.app.shanghai.metro.input.DayticketActivePostReq;
import com.app.shanghai.metro.input.DayticketBuyPostReq;
import com.app.shanghai.metro.input.DayticketGetactiveticketPostReq;
import com.app.shanghai.metro.input.DayticketGetdetailPostReq;
import com.app.shanghai.metro.input.DayticketGetlistPostReq;
import com.app.shanghai.metro.input.DayticketGetticketinfoPostReq;
import com.app.shanghai.metro.input.DayticketGettickettypePostReq;
import com.app.shanghai.metro.input.DayticketRecordlistPostReq;
import com.app.shanghai.metro.input.FamilyticketChangenicknamePostReq;
import com.app.shanghai.metro.input.FamilyticketClosePostReq;
import com.app.shanghai.metro.input.FamilyticketGetticketinfoPostReq;
import com.app.shanghai.metro.input.FamilyticketQrcodePostReq;
import com.app.shanghai.metro.input.FamilyticketSignPostReq;
import com.app.shanghai.metro.input.GetAppBanner;
import com.app.shanghai.metro.input.GetAppIcon;
import com.app.shanghai.metro.input.GetAppInfo;
import com.app.shanghai.metro.input.GetDiscountApplyItem;
import com.app.shanghai.metro.input.GetDiscountGetReq;
import com.app.shanghai.metro.input.GetLineDetails;
import com.app.shanghai.metro.input.GetNearbyStation;
import com.app.shanghai.metro.input.GetTripRemindList;
import com.app.shanghai.metro.input.GetUnionMetroPayAccessUrl;
import com.app.shanghai.metro.input.GettrainbylineGetReq;
import com.app.shanghai.metro.input.InterconnectGetpaylistPostReq;
import com.app.shanghai.metro.input.InterconnectGetpaysignstatePostReq;
import com.app.shanghai.metro.input.InterconnectGetthirduseridPostReq;
import com.app.shanghai.metro.input.InterconnectOpencardGetReq;
import com.app.shanghai.metro.input.InterconnectSignpaychannelPostReq;
import com.app.shanghai.metro.input.InterconnectUnbindpayPostReq;
import com.app.shanghai.metro.input.InterconnectcqPayterminationGetReq;
import com.app.shanghai.metro.input.InterconnectcqSetpayorderGetReq;
import com.app.shanghai.metro.input.InterconnectgzSyncuserpaymentPostReq;
import com.app.shanghai.metro.input.InterconnectqdBluetoothmessagePostReq;
import com.app.shanghai.metro.input.InterconnectqdQrcodePostReq;
import com.app.shanghai.metro.input.InterconnectszBillinquirePostReq;
import com.app.shanghai.metro.input.InterconnectszGetauthsignPostReq;
import com.app.shanghai.metro.input.InterconnecttjGetauthorizeinfoGetReq;
import com.app.shanghai.metro.input.InterconnecttjSyncuserpaymentGetReq;
import com.app.shanghai.metro.input.InvoiceAlipayauthGetReq;
import com.app.shanghai.metro.input.InvoiceInvoicesendemailGetReq;
import com.app.shanghai.metro.input.InvoiceQueryinvoicetitledetailGetReq;
import com.app.shanghai.metro.input.InvoiceQueryinvoicetitlelistGetReq;
import com.app.shanghai.metro.input.MessageGetunreadmessagecountGetReq;
import com.app.shanghai.metro.input.MetroaccountCertificateverifyPostReq;
import com.app.shanghai.metro.input.MetroaccountChangebindPostReq;
import com.app.shanghai.metro.input.MetropayBindmetropayaccountGetReq;
import com.app.shanghai.metro.input.MetropayGetaccountinfoPostReq;
import com.app.shanghai.metro.input.MetropaySetupaccountPostReq;
import com.app.shanghai.metro.input.NoticeGetnoticesGetReq;
import com.app.shanghai.metro.input.OpendirectionGetopendirectionPostReq;
import com.app.shanghai.metro.input.ParseUserAuthCode;
import com.app.shanghai.metro.input.PayconfigGettraveltypelistGetReq;
import com.app.shanghai.metro.input.PostCollectStation;
import com.app.shanghai.metro.input.PostDelCollection;
import com.app.shanghai.metro.input.PostSendVerificationCode;
import com.app.shanghai.metro.input.QDBlueToothRsp;
import com.app.shanghai.metro.input.ReceivethingsApplyprocessinfoPostReq;
import com.app.shanghai.metro.input.RidingcodeauthGetbasicparamPostReq;
import com.app.shanghai.metro.input.RuntimeGettraindetailGetReq;
import com.app.shanghai.metro.input.RuntimeStationruntimeGetReq;
import com.app.shanghai.metro.input.SongjiangbusOpenmerchantlistGetReq;
import com.app.shanghai.metro.input.StationGetinformationdetailGetReq;
import com.app.shanghai.metro.input.StationGetonlystationdetailGetReq;
import com.app.shanghai.metro.input.StationGetstaioncongestionGetReq;
import com.app.shanghai.metro.input.StationGetstaioncongestionnewGetReq;
import com.app.shanghai.metro.input.StationGetstationlimitGetReq;
import com.app.shanghai.metro.input.StationGetstationplaninfoGetReq;
import com.app.shanghai.metro.input.StationGetstationurlGetReq;
import com.app.shanghai.metro.input.StationGettinfoGetReq;
import com.app.shanghai.metro.input.StationUrlRsp;
import com.app.shanghai.metro.input.SuningRepaymentGetReq;
import com.app.shanghai.metro.input.SystemconfigBatchgetPostReq;
import com.app.shanghai.metro.input.SystemconfigGetGetReq;
import com.app.shanghai.metro.input.SystemconfigGettravelconfigmenuGetReq;
import com.app.shanghai.metro.input.SystemconfigGeturlGetReq;
import com.app.shanghai.metro.input.UserSaveusermerchantGetReq;
import com.app.shanghai.metro.input.WeatherCurrentweatherGetReq;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.output.UserRegBean;
import com.app.shanghai.metro.output.PayBean;
import com.app.shanghai.metro.output.OrgBean;
import com.app.shanghai.metro.output.AlipayAuthResp;
import com.app.shanghai.metro.output.AlipayQuickLoginSignRes;
import com.app.shanghai.metro.output.BannerAdRes;
import com.app.shanghai.metro.output.BeiJIngAuthRsp;
import com.app.shanghai.metro.output.BindCardStatusRsp;
import com.app.shanghai.metro.output.BlueToothElementRsp;
import com.app.shanghai.metro.output.CQ_GetPayChannelList;
import com.app.shanghai.metro.output.ChannelPayRsp;
import com.app.shanghai.metro.output.CloudBomInfoRes;
import com.app.shanghai.metro.output.CommonDataRsp;
import com.app.shanghai.metro.output.CreditResp;
import com.app.shanghai.metro.output.DataRsp;
import com.app.shanghai.metro.output.DayTicketActiveModel;
import com.app.shanghai.metro.output.DayTicketActiveRsp;
import com.app.shanghai.metro.output.DayTicketBuyRsp;
import com.app.shanghai.metro.output.DayTicketClearRsp;
import com.app.shanghai.metro.output.DayTicketDetailRsp;
import com.app.shanghai.metro.output.DayTicketListRsp;
import com.app.shanghai.metro.output.DayTicketRecordListRsp;
import com.app.shanghai.metro.output.DayTicketRefundRsp;
import com.app.shanghai.metro.output.DiscountRes;
import com.app.shanghai.metro.output.FamilyNickNameChangeRsp;
import com.app.shanghai.metro.output.FamilyNotifyRsp;
import com.app.shanghai.metro.output.FamilyQrCodeRsp;
import com.app.shanghai.metro.output.FamilyTicketCloseRsp;
import com.app.shanghai.metro.output.FamilyTicketTicketModel;
import com.app.shanghai.metro.output.GetNoticesRes;
import com.app.shanghai.metro.output.GetTJAuthorizeInfo;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.IconRes;
import com.app.shanghai.metro.output.InfoRes;
import com.app.shanghai.metro.output.InvoiceTitleDetailResp;
import com.app.shanghai.metro.output.InvoiceTitleResp;
import com.app.shanghai.metro.output.IsHideQrcodeMenuRes;
import com.app.shanghai.metro.output.KnowledgeEntrance;
import com.app.shanghai.metro.output.MerchantListResp;
import com.app.shanghai.metro.output.MetroPayAccountInfoRes;
import com.app.shanghai.metro.output.MetropayTypeRes;
import com.app.shanghai.metro.output.MobileVerifRes;
import com.app.shanghai.metro.output.NearbyStationRes;
import com.app.shanghai.metro.output.OpeningDirectionApiResp;
import com.app.shanghai.metro.output.PayResultRsp;
import com.app.shanghai.metro.output.PaySignRsp;
import com.app.shanghai.metro.output.PopupResp;
import com.app.shanghai.metro.output.QDQrCodeRsp;
import com.app.shanghai.metro.output.QrCodeConsultRsp;
import com.app.shanghai.metro.output.QrMerchantState;
import com.app.shanghai.metro.output.RidingCodeAuthBasicRsp;
import com.app.shanghai.metro.output.RidingCodeAuthRsp;
import com.app.shanghai.metro.output.RouteGetlinenoticelistGetReq;
import com.app.shanghai.metro.output.SpecialInfoRsp;
import com.app.shanghai.metro.output.StationAdverResp;
import com.app.shanghai.metro.output.StationCollectionRsp;
import com.app.shanghai.metro.output.StationCongestionRsp;
import com.app.shanghai.metro.output.StationLimitRsp;
import com.app.shanghai.metro.output.StationPlanInfoResp;
import com.app.shanghai.metro.output.StationPlanRunTimeResponse;
import com.app.shanghai.metro.output.StationRunTimeModelRsp;
import com.app.shanghai.metro.output.StationSimpleResponse;
import com.app.shanghai.metro.output.StationTrainFreeRsp;
import com.app.shanghai.metro.output.SystemConfigBatchRsp;
import com.app.shanghai.metro.output.SystemConfigRepaymentRsp;
import com.app.shanghai.metro.output.SystemRsp;
import com.app.shanghai.metro.output.SzAuthSignRsp;
import com.app.shanghai.metro.output.SzBillRsp;
import com.app.shanghai.metro.output.TInfoModel;
import com.app.shanghai.metro.output.TJOpenModel;
import com.app.shanghai.metro.output.TrainDetailGetRes;
import com.app.shanghai.metro.output.TrainRunTimeModeRsp;
import com.app.shanghai.metro.output.TravelConfigResp;
import com.app.shanghai.metro.output.TravelTypeRes;
import com.app.shanghai.metro.output.UQrCodeRes;
import com.app.shanghai.metro.output.UnionMetropayAccessUrlRes;
import com.app.shanghai.metro.output.UnionRegisterRsp;
import com.app.shanghai.metro.output.UnreadMessageCountRes;
import com.app.shanghai.metro.output.UserGetqrcodeorrefreshGetReq;
import com.app.shanghai.metro.output.WeatherInfoResp;
import com.app.shanghai.metro.output.WechatSignResp;
import com.app.shanghai.metro.output.XmSignApplyRsp;
import com.app.shanghai.metro.output.applyInfoResp;
import com.app.shanghai.metro.output.collectStationRes;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.output.couponunReadCount;
import com.app.shanghai.metro.output.getCollectionListRes;
import com.app.shanghai.metro.output.getLineDetailRes;
import com.app.shanghai.metro.output.getLinesRes;
import com.app.shanghai.metro.output.getPushConfigRes;
import com.app.shanghai.metro.output.getRemindListRes;
import com.app.shanghai.metro.output.getTicketTypeRsp;
import com.app.shanghai.metro.output.getUrlRes;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ucitychina.iafc.intercon.Model.RequestResultModel;
import com.ucitychina.iafc.intercon.Model.ResultInterconModel;
import com.ucitychina.iafc.intercon.QRCode;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * The app's access to the backend: one method for each call the screens make. Each runs its
 * {@link MetroApiService} operation (through the RPC client) on the io scheduler and delivers the
 * answer on the main thread, to the observer it is handed, or as an Observable for callers that
 * combine calls.
 */
public class DataService {

    /**
     * Read only by versionName for the package lookup; the context arguments of the intercon
     * methods are separate values.
     */
    private final Context mContext;
    /**
     * One proxy, obtained in the constructor and used by every method that calls a MetroApiService
     * operation.
     */
    private final MetroApiService mApi;

    @Inject
    public DataService(Context context) {
        this.mContext = context;
        // The proxy forwards each interface method as the RPC operation declared on it, so the
        // request objects built below are what goes over the wire.
        this.mApi = RpcService.getRpcProxy(MetroApiService.class);
    }

    /** One backend call: run on io, delivered on the main thread. */
    private static <T> Observable<T> rpc(Callable<T> call) {
        // fromCallable is lazy: nothing is sent until subscription, and each subscription sends
        // the request again, so an Observable handed back to a caller sends one request for each
        // subscribe. An exception from the proxy, such as RpcException, reaches onError; a null
        // answer reaches onError as a NullPointerException, because RxJava 2 rejects null items.
        return Observable.fromCallable(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<StationCollectionRsp> StationCollectionRsp(String stationName) {
        // Returned as an Observable so the caller can combine it with other calls; the station
        // name travels in the same request type used for station detail lookups.
        return rpc(() -> mApi.collectionGetcollectionidbystnameGet(new StationGetonlystationdetailGetReq(stationName)));
    }

    public Observable<commonRes> activeAlipayMetropayAccount() {
        // The operation takes no request object; the call runs only once the returned Observable
        // is subscribed.
        return rpc(() -> mApi.metropayActivealipaymetropayaccountPost());
    }

    /**
     * subscribeWith hands back the subscriber itself, which is the Disposable; disposing it stops
     * next and onError from arriving. A refusal still arrives through next, where the subscriber
     * reads errCode.
     */
    public Disposable bindmetropayaccountGet(String metroPayType, BaseSubscriber<commonRes> subscriber) {
        return rpc(() -> mApi.bindmetropayaccountGet(new MetropayBindmetropayaccountGetReq(metroPayType))).subscribeWith(subscriber);
    }

    public void bluetoothGetstationelementbystationidGet(String stationId, Observer<? super BlueToothElementRsp> observer) {
        // Plain Observer form: nothing is returned, so the only way to cancel is the Disposable
        // passed to the observer's onSubscribe.
        rpc(() -> mApi.bluetoothGetstationelementbystationidGet(new BluetoothGetstationelementbystationidGetReq(stationId))).subscribe(observer);
    }

    public Disposable cloudbomCloudbomupdatePost(CloudBomInfoReq req, BaseSubscriber<CloudBomInfoRes> subscriber) {
        // Only stationCode, qrcodeStr, updateTime and updateType are copied from req into the
        // operation's request.
        return rpc(() -> mApi.cloudbomCloudbomupdatePost(new CloudbomCloudbomupdatePostReq(req.stationCode, req.qrcodeStr, req.updateTime, req.updateType))).subscribeWith(subscriber);
    }

    public Disposable collectionStation(String collectType, String collectFlag, String collectName, String stationId, String location, BaseSubscriber<collectStationRes> subscriber) {
        // The five strings go to PostCollectStation's constructor in this order; collectPlace
        // builds the same request for a place with no station.
        return rpc(() -> mApi.collectionCollectstationPost(new PostCollectStation(collectType, collectFlag, collectName, stationId, location))).subscribeWith(subscriber);
    }

    public void couponGetunreadcouponcountGet(Observer<? super couponunReadCount> observer) {
        rpc(() -> mApi.couponGetunreadcouponcountGet()).subscribe(observer);
    }

    public void dayticketActivePost(String recordId, String code, Observer<? super DayTicketActiveRsp> observer) {
        // Activation sends the record id with the code; the clear and refund calls reuse the same
        // request type with the record id alone.
        rpc(() -> mApi.dayticketActivePost(new DayticketActivePostReq(recordId, code))).subscribe(observer);
    }

    public void dayticketBuyPost(DayticketBuyPostReq req, Observer<? super DayTicketBuyRsp> observer) {
        // req is passed to the proxy as built by the caller, with no change here.
        rpc(() -> mApi.dayticketBuyPost(req)).subscribe(observer);
    }

    public void dayticketClearPost(String recordId, Observer<? super DayTicketClearRsp> observer) {
        // Same request type as activation, built from the record id only.
        rpc(() -> mApi.dayticketClearPost(new DayticketActivePostReq(recordId))).subscribe(observer);
    }

    public void dayticketGetactiveticketPost(Observer<? super DayTicketActiveModel> observer) {
        rpc(() -> mApi.dayticketGetactiveticketPost(new DayticketGetactiveticketPostReq())).subscribe(observer);
    }

    public void dayticketGetdetailPost(Observer<? super KnowledgeEntrance> observer) {
        rpc(() -> mApi.knowledgeGetknowledgeentranceGet()).subscribe(observer);
    }

    public void dayticketGetdetailPost(String code, String recordId, Observer<? super DayTicketDetailRsp> observer) {
        rpc(() -> mApi.dayticketGetdetailPost(new DayticketGetdetailPostReq(code, recordId))).subscribe(observer);
    }

    public void dayticketGetlistNewPost(Observer<? super DayTicketListRsp> observer) {
        rpc(() -> mApi.dayticketGetlistPost(new DayticketGetlistPostReq())).subscribe(observer);
    }

    public void dayticketGetticketinfoPost(boolean isUnionPay, Observer<? super SpecialInfoRsp> observer) {
        // isUnionPay is the request's only field.
        rpc(() -> mApi.dayticketGetticketinfoPost(new DayticketGetticketinfoPostReq(isUnionPay))).subscribe(observer);
    }

    public void dayticketGettickettypePost(Observer<? super getTicketTypeRsp> observer) {
        rpc(() -> mApi.dayticketGettickettypePost(new DayticketGettickettypePostReq())).subscribe(observer);
    }

    public void dayticketRecordlistPost(String code, int pageNo, boolean effective, Observer<? super DayTicketRecordListRsp> observer) {
        // code, page number and the effective flag go out unchanged; the server decides paging
        // from pageNo.
        rpc(() -> mApi.dayticketRecordlistPost(new DayticketRecordlistPostReq(code, pageNo, effective))).subscribe(observer);
    }

    public void dayticketRefreshqrcodePost(String barcode, Observer<? super FamilyQrCodeRsp> observer) {
        // Reuses the family ticket QR request, built here from the barcode alone with no card
        // index.
        rpc(() -> mApi.dayticketRefreshqrcodePost(new FamilyticketQrcodePostReq(barcode))).subscribe(observer);
    }

    public void dayticketRefundPost(String recordId, Observer<? super DayTicketRefundRsp> observer) {
        // Same one-field request as dayticketClearPost, sent to the refund operation.
        rpc(() -> mApi.dayticketRefundPost(new DayticketActivePostReq(recordId))).subscribe(observer);
    }

    public Disposable deleteCollection(String collectName, String collectId, String collectType, BaseSubscriber<collectStationRes> subscriber) {
        // Removes the collection named by collectId; name and type travel with it in
        // PostDelCollection.
        return rpc(() -> mApi.collectionDelcollectionPost(new PostDelCollection(collectName, collectId, collectType))).subscribeWith(subscriber);
    }

    public void familyticketChangenicknamePost(int index, String nickname, Observer<? super FamilyNickNameChangeRsp> observer) {
        // index picks one of the user's family cards and is sent unchanged, as in the close and QR
        // calls below.
        rpc(() -> mApi.familyticketChangenicknamePost(new FamilyticketChangenicknamePostReq(index, nickname))).subscribe(observer);
    }

    public void familyticketClosePost(int index, Observer<? super FamilyTicketCloseRsp> observer) {
        rpc(() -> mApi.familyticketClosePost(new FamilyticketClosePostReq(index))).subscribe(observer);
    }

    public void familyticketGetticketinfoPost(Observer<? super FamilyTicketTicketModel> observer) {
        rpc(() -> mApi.familyticketGetticketinfoPost(new FamilyticketGetticketinfoPostReq())).subscribe(observer);
    }

    public void familyticketQrcodePost(int index, String barcode, Observer<? super FamilyQrCodeRsp> observer) {
        rpc(() -> mApi.familyticketQrcodePost(new FamilyticketQrcodePostReq(index, barcode))).subscribe(observer);
    }

    public void familyticketSignPost(int signType, Observer<? super FamilyNotifyRsp> observer) {
        // signType is sent unchanged; its values are set by the server.
        rpc(() -> mApi.familyticketSignPost(new FamilyticketSignPostReq(signType))).subscribe(observer);
    }

    public Disposable getAlipayQuickLoginSign(BaseSubscriber<AlipayQuickLoginSignRes> subscriber) {
        return rpc(() -> mApi.verificationAlipayquickloginsignPost()).subscribeWith(subscriber);
    }

    public Disposable getAllLinesInfo(BaseSubscriber<getLinesRes> subscriber) {
        // The station line list, handed to the BaseSubscriber on the main thread.
        return rpc(() -> mApi.stationGetlinesGet()).subscribeWith(subscriber);
    }

    public Observable<TrainDetailGetRes> getAllTrainDetail(String trainGroupId) {
        // Same operation and request as lineGetstationbydirectionGet, returned as an Observable
        // instead of going to an Observer.
        return rpc(() -> mApi.runtimeGettraindetailGet(new RuntimeGettraindetailGetReq(trainGroupId)));
    }

    public void getAppBanner(String position, String bannerType, String stationNo, Observer<? super BannerAdRes> observer) {
        // bannerGetAppbannerGet is overloaded on the proxy; this request type answers with
        // BannerAdRes.
        rpc(() -> mApi.bannerGetAppbannerGet(new GetAppBanner(position, bannerType, stationNo))).subscribe(observer);
    }

    public void getAppBannerStation(String position, String bannerType, String tag, Observer<? super StationAdverResp> observer) {
        // The overload taking StationGettinfoGetReq answers with StationAdverResp, built from
        // position, banner type and tag.
        rpc(() -> mApi.bannerGetAppbannerGet(new StationGettinfoGetReq(position, bannerType, tag))).subscribe(observer);
    }

    public void getCollectionList(Observer<? super getCollectionListRes> observer) {
        rpc(() -> mApi.collectionGetcollectionlistGet()).subscribe(observer);
    }

    public void getConnectCity(Observer<? super MerchantListResp> observer) {
        // Answers with the same MerchantListResp type as interconnectGetmerchantlistGet, from a
        // different operation.
        rpc(() -> mApi.getConnectCity()).subscribe(observer);
    }

    public Disposable getDiscountInfo(String itemId, String shopId, BaseSubscriber<commonRes> subscriber) {
        // The two-id overload asks for one item of a shop and answers with commonRes.
        return rpc(() -> mApi.getDiscountApplyItem(new GetDiscountApplyItem(itemId, shopId))).subscribeWith(subscriber);
    }

    public Disposable getDiscountInfo(String shopCategory, String longitude, String latitude, String distance, BaseSubscriber<DiscountRes> subscriber) {
        // The four-argument overload builds its request through discountRequest; all coordinates
        // and the distance are sent as text.
        return rpc(() -> mApi.getDiscountInfo(discountRequest(shopCategory, longitude, latitude, distance))).subscribeWith(subscriber);
    }

    public Disposable getLineDetails(String lineNo, BaseSubscriber<getLineDetailRes> subscriber) {
        return rpc(() -> mApi.stationGetlinedetailGet(new GetLineDetails(lineNo))).subscribeWith(subscriber);
    }

    public void getLossThings(String queryKey, String queryValue, String queryType, Observer<? super applyInfoResp> observer) {
        rpc(() -> mApi.receivethingsApplyprocessinfoPost(new ReceivethingsApplyprocessinfoPostReq(queryKey, queryValue, queryType))).subscribe(observer);
    }

    public void getMetroInfo(String infoType, String pageNo, String pageSize, Observer<? super InfoRes> observer) {
        rpc(() -> mApi.infoGetAppinfoGet(new GetAppInfo(infoType, pageNo, pageSize))).subscribe(observer);
    }

    public void infoGetInfotypelistGet(Observer<? super InfoTypeListRes> observer) {
        rpc(() -> mApi.infoGetInfotypelistGet()).subscribe(observer);
    }

    public Disposable getMobileVerificationCode(String countryCode, String verifType, String mobile, BaseSubscriber<MobileVerifRes> subscriber) {
        // countryCode, verifType and mobile go into PostSendVerificationCode in that order.
        return rpc(() -> mApi.verificationMobileverifcodePost(new PostSendVerificationCode(countryCode, verifType, mobile))).subscribeWith(subscriber);
    }

    public void getNearStationInfo(String location, QueryType queryType, Observer<? super NearbyStationRes> observer) {
        // queryType.name() sends the enum constant's name, so renaming a QueryType constant
        // changes what the server receives.
        rpc(() -> mApi.stationNearbystationGet(new GetNearbyStation(location, queryType.name()))).subscribe(observer);
    }

    public void getNoticeInfo(String lineNo, String stationNo, String noticeType, Observer<? super GetNoticesRes> observer) {
        // lineNo, stationNo and noticeType are sent as given; the server decides which may be
        // empty.
        rpc(() -> mApi.noticeGetnoticesGet(new NoticeGetnoticesGetReq(lineNo, stationNo, noticeType))).subscribe(observer);
    }

    public void getPopTips(Observer<? super PopupResp> observer) {
        rpc(() -> mApi.interconnectGetconnectpopuptemplateGet()).subscribe(observer);
    }

    public Disposable getPushConfig(BaseSubscriber<getPushConfigRes> subscriber) {
        return rpc(() -> mApi.pushGetpushconfigGet()).subscribeWith(subscriber);
    }

    public void getRemindTripList(String collectType, Observer<? super getRemindListRes> observer) {
        rpc(() -> mApi.collectionGetremindlistGet(new GetTripRemindList(collectType))).subscribe(observer);
    }

    public void getShortcutEntrance(String position, Observer<? super IconRes> observer) {
        rpc(() -> mApi.iconGetAppiconGet(new GetAppIcon(position))).subscribe(observer);
    }

    public void getTjAuth(String authCode, Observer<? super GetTJAuthorizeInfo> observer) {
        // authCode is the request's only field.
        rpc(() -> mApi.interconnecttjGetauthorizeinfoGet(new InterconnecttjGetauthorizeinfoGetReq(authCode))).subscribe(observer);
    }

    public Observable<TravelTypeRes> getTravelTypeList(String url) {
        // url is the request's only field; the answer comes back as an Observable for the caller
        // to chain.
        return rpc(() -> mApi.getTravelTypeList(new PayconfigGettraveltypelistGetReq(url)));
    }

    public Disposable getUnionMetroPayAccessUrl(GetUnionMetroPayAccessUrl req, BaseSubscriber<UnionMetropayAccessUrlRes> subscriber) {
        // This and getUnionMetroPayAccessUrlNew take the same request and differ only in the
        // operation called.
        return rpc(() -> mApi.getUnionMetroPayAccessUrl(req)).subscribeWith(subscriber);
    }

    public Disposable getUnionMetroPayAccessUrlNew(GetUnionMetroPayAccessUrl req, BaseSubscriber<UnionMetropayAccessUrlRes> subscriber) {
        return rpc(() -> mApi.getUnionMetroPayAccessUrlNew(req)).subscribeWith(subscriber);
    }

    public Disposable getUserInfo(BaseSubscriber<GetUserInfoRes> subscriber) {
        return rpc(() -> mApi.userGetuserinfoGet()).subscribeWith(subscriber);
    }

    public Disposable getrandominformationGet(BaseSubscriber<TInfoModel> subscriber) {
        return rpc(() -> mApi.getrandominformationGet()).subscribeWith(subscriber);
    }

    public void gettrainbylineGet(String ids, Observer<? super TrainRunTimeModeRsp> observer) {
        rpc(() -> mApi.gettrainbylineGet(new GettrainbylineGetReq(ids))).subscribe(observer);
    }

    public Observable<CreditResp> interconnectCreditstatusGet() {
        return rpc(() -> mApi.interconnectCreditstatusGet());
    }

    public void interconnectGetmerchantlistGet(Observer<? super MerchantListResp> observer) {
        rpc(() -> mApi.interconnectGetmerchantlistGet(new SongjiangbusOpenmerchantlistGetReq())).subscribe(observer);
    }

    public void interconnectGetthirduseridPost(String merchantCode, Observer<? super CommonDataRsp> observer) {
        rpc(() -> mApi.interconnectGetthirduseridPost(new InterconnectGetthirduseridPostReq(merchantCode))).subscribe(observer);
    }

    public void interconnectGetunionmetropayaccessurlPost(Observer<? super UnionRegisterRsp> observer) {
        rpc(() -> mApi.interconnectGetunionmetropayaccessurlPost()).subscribe(observer);
    }

    public void interconnectOpencardGet(String merchantId, Observer<? super commonRes> observer) {
        // Sends the request with a null extInfo; interconnectOpencardNewGet below sends the same
        // request.
        rpc(() -> mApi.interconnectOpencardGet(new InterconnectOpencardGetReq(merchantId, null))).subscribe(observer);
    }

    public Observable<commonRes> interconnectOpencardGet(String merchantId, String extInfo) {
        // The two-argument form carries extInfo and returns an Observable instead of taking an
        // Observer.
        return rpc(() -> mApi.interconnectOpencardGet(new InterconnectOpencardGetReq(merchantId, extInfo)));
    }

    public void interconnectOpencardNewGet(String merchantId, Observer<? super commonRes> observer) {
        rpc(() -> mApi.interconnectOpencardGet(new InterconnectOpencardGetReq(merchantId, null))).subscribe(observer);
    }

    public void interconnectbjGetauthorizeinfoGet(Observer<? super BeiJIngAuthRsp> observer) {
        rpc(() -> mApi.interconnectbjGetauthorizeinfoGet()).subscribe(observer);
    }

    public void interconnectcqGetpaychannellistGet(Observer<? super CQ_GetPayChannelList> observer) {
        rpc(() -> mApi.interconnectcqGetpaychannellistGet()).subscribe(observer);
    }

    public void interconnectcqPayterminationGet(String channelPay, String channelType, Observer<? super ResponseData> observer) {
        // The answer is a bare ResponseData: errCode "9999" means success, any other code comes
        // with errMsg for the observer to show.
        rpc(() -> mApi.interconnectcqPayterminationGet(new InterconnectcqPayterminationGetReq(channelPay, channelType))).subscribe(observer);
    }

    public void interconnectcqSetpayorderGet(String contact, Observer<? super ResponseData> observer) {
        rpc(() -> mApi.interconnectcqSetpayorderGet(new InterconnectcqSetpayorderGetReq(contact))).subscribe(observer);
    }

    public void interconnectcqSyncuserpaymentPost(String metroPayType, Observer<? super ResponseData> observer) {
        // Reuses the request type of interconnectgzSyncuserpaymentPost, carrying only the pay
        // type.
        rpc(() -> mApi.interconnectcqSyncuserpaymentPost(new InterconnectgzSyncuserpaymentPostReq(metroPayType))).subscribe(observer);
    }

    public void interconnectgzSyncuserpaymentPost(String metroPayType, Observer<? super ResponseData> observer) {
        rpc(() -> mApi.interconnectgzSyncuserpaymentPost(new InterconnectgzSyncuserpaymentPostReq(metroPayType))).subscribe(observer);
    }

    public void interconnectqdBluetoothmessagePost(String mac, String itpResult, Observer<? super QDBlueToothRsp> observer) {
        rpc(() -> mApi.interconnectqdBluetoothmessagePost(new InterconnectqdBluetoothmessagePostReq(mac, itpResult))).subscribe(observer);
    }

    public void interconnectqdQrcodePost(boolean again, Observer<? super QDQrCodeRsp> observer) {
        rpc(() -> mApi.interconnectqdQrcodePost(new InterconnectqdQrcodePostReq(again))).subscribe(observer);
    }

    public void interconnectszBillinquirePost(String flowId, String merchantId, Observer<? super SzBillRsp> observer) {
        // BillRequest adds flowId to the inquiry request and sets its merchantId.
        rpc(() -> mApi.interconnectszBillinquirePost(new BillRequest(flowId, merchantId))).subscribe(observer);
    }

    public void interconnectszGetauthsignPost(String appId, String bwtUserId, String movementType, String action, Observer<? super SzAuthSignRsp> observer) {
        // The four values are copied onto a fresh request by authSign.
        rpc(() -> mApi.interconnectszGetauthsignPost(authSign(appId, bwtUserId, movementType, action))).subscribe(observer);
    }

    public void interconnectszGetbindstatusPost(String accountCode, Observer<? super BindCardStatusRsp> observer) {
        // The three calls below all carry the account code in MetropayGetaccountinfoPostReq, each
        // to its own operation.
        rpc(() -> mApi.interconnectszGetbindstatusPost(new MetropayGetaccountinfoPostReq(accountCode))).subscribe(observer);
    }

    public void interconnectszInformPost(String accountCode, Observer<? super commonRes> observer) {
        rpc(() -> mApi.interconnectszInformPost(new MetropayGetaccountinfoPostReq(accountCode))).subscribe(observer);
    }

    public void interconnectszQrcodeconsultPost(String accountCode, Observer<? super QrCodeConsultRsp> observer) {
        rpc(() -> mApi.interconnectszQrcodeconsultPost(new MetropayGetaccountinfoPostReq(accountCode))).subscribe(observer);
    }

    public void interconnecttjOpentjGet(Observer<? super TJOpenModel> observer) {
        rpc(() -> mApi.interconnecttjOpentjGet()).subscribe(observer);
    }

    public void interconnecttjSyncuserpaymentGet(String payChannel, String openId, Observer<? super ResponseData> observer) {
        // payChannel and openId go out in that order; the answer is a bare ResponseData.
        rpc(() -> mApi.interconnecttjSyncuserpaymentGet(new InterconnecttjSyncuserpaymentGetReq(payChannel, openId))).subscribe(observer);
    }

    public void interconnectwzBindcardPost(String payChannel, String merchantId, String returnUrl, String signData, Observer<? super PaySignRsp> observer) {
        // Sent to the shared sign-pay-channel operation; signPayChannel adds signData to the
        // merchant, channel and return url.
        rpc(() -> mApi.interconnectSignpaychannelPost(signPayChannel(payChannel, merchantId, returnUrl, signData))).subscribe(observer);
    }

    public Observable<ChannelPayRsp> interconnectwzGetpaylistPost(String merchantId) {
        // Observable form of the pay list; the Observer overload below sends the same request.
        return rpc(() -> mApi.interconnectGetpaylistPost(new InterconnectGetpaylistPostReq(merchantId)));
    }

    public void interconnectwzGetpaylistPost(String merchantId, Observer<? super ChannelPayRsp> observer) {
        rpc(() -> mApi.interconnectGetpaylistPost(new InterconnectGetpaylistPostReq(merchantId))).subscribe(observer);
    }

    public void interconnectxmGetjdsignapplyPost(Observer<? super XmSignApplyRsp> observer) {
        rpc(() -> mApi.interconnectxmGetjdsignapplyPost()).subscribe(observer);
    }

    public void interconnectxmSignqueryPost(String merchantId, String payChannel, Observer<? super PayResultRsp> observer) {
        // Goes to the shared pay-sign-state operation with merchantId and payChannel.
        rpc(() -> mApi.interconnectGetpaysignstatePost(new InterconnectGetpaysignstatePostReq(merchantId, payChannel))).subscribe(observer);
    }

    public void invoiceAlipayauthGet(String authCode, Observer<? super AlipayAuthResp> observer) {
        rpc(() -> mApi.invoiceAlipayauthGet(new InvoiceAlipayauthGetReq(authCode))).subscribe(observer);
    }

    public void invoiceCancelauthorizeGet(Observer<? super commonRes> observer) {
        rpc(() -> mApi.invoiceCancelauthorizeGet()).subscribe(observer);
    }

    public void invoiceQueryinvoicetitledetailGet(String name, Observer<? super InvoiceTitleDetailResp> observer) {
        rpc(() -> mApi.invoiceQueryinvoicetitledetailGet(new InvoiceQueryinvoicetitledetailGetReq(name))).subscribe(observer);
    }

    public void invoiceQueryinvoicetitlelistGet(String name, Observer<? super InvoiceTitleResp> observer) {
        rpc(() -> mApi.invoiceQueryinvoicetitlelistGet(new InvoiceQueryinvoicetitlelistGetReq(name))).subscribe(observer);
    }

    public void jingdongRepay(Observer<? super getUrlRes> observer) {
        // Asks systemconfigGeturlGet for the fixed url name "jingdongRepay", the same request
        // systemconfigGeturlGet("jingdongRepay", ...) would send, but delivered to a plain
        // Observer.
        rpc(() -> mApi.systemconfigGeturlGet(new SystemconfigGeturlGetReq("jingdongRepay"))).subscribe(observer);
    }

    public void lineGetstationbydirectionGet(String trainGroupId, Observer<? super TrainDetailGetRes> observer) {
        // Same operation and request as getAllTrainDetail, delivered to an Observer.
        rpc(() -> mApi.runtimeGettraindetailGet(new RuntimeGettraindetailGetReq(trainGroupId))).subscribe(observer);
    }

    public Disposable messageGetunreadmessagecountGet(String messageType, BaseSubscriber<UnreadMessageCountRes> subscriber) {
        // messageType selects which unread count is asked for; the count arrives in the
        // BaseSubscriber's next.
        return rpc(() -> mApi.messageGetunreadmessagecountGet(new MessageGetunreadmessagecountGetReq(messageType))).subscribeWith(subscriber);
    }

    public void messageGetmessagegroupGet(Observer<? super MessageGroupRes> observer) {
        rpc(() -> mApi.messageGetmessagegroupGet()).subscribe(observer);
    }

    public void messageGetbyuserGet(String messageType, int pageNo, int pageSize, Observer<? super getMessagePageRes> observer) {
        // pageNo and pageSize are sent as given, so the caller keeps track of which page comes
        // next.
        rpc(() -> mApi.messageGetbyuserGet(new MessageGetbyuserGetReq(messageType, pageNo, pageSize))).subscribe(observer);
    }

    public void messageSyncreadbatchnoGet(String batchNo, Observer<? super commonRes> observer) {
        rpc(() -> mApi.messageSyncreadbatchnoGet(new MessageSyncreadbatchnoGetReq(batchNo))).subscribe(observer);
    }

    public void metropayCheckunionusermsgGet(Observer<? super CheckUnionUserMsgModel> observer) {
        rpc(() -> mApi.metropayCheckunionusermsgGet(new MetropayCheckunionusermsgGetReq())).subscribe(observer);
    }

    public void metroTravelConnectInterconnectGetmerchantstatebyidGet(String merchantId, Observer<? super QrMerchantState> observer) {
        // The merchant id travels in InterconnectUnbindpayPostReq.
        rpc(() -> mApi.metroTravelConnectInterconnectGetmerchantstatebyidGet(new InterconnectUnbindpayPostReq(merchantId))).subscribe(observer);
    }

    public Disposable metropayGetaccountinfoPost(String accountCode, BaseSubscriber<MetroPayAccountInfoRes> subscriber) {
        return rpc(() -> mApi.metropayGetaccountinfoPost(new MetropayGetaccountinfoPostReq(accountCode))).subscribeWith(subscriber);
    }

    public Observable<commonRes> openMetroPayAccount() {
        // The setup request is built empty; the operation runs when the Observable is subscribed.
        return rpc(() -> mApi.metropaySetupaccountPost(new MetropaySetupaccountPostReq()));
    }

    public Disposable payconfigGet(BaseSubscriber<MetropayTypeRes> subscriber) {
        return rpc(() -> mApi.payconfigGetmetropaytypelistbyuserGet()).subscribeWith(subscriber);
    }

    public void ridingCodeAuthBasicParamPost(String authCode, Observer<? super RidingCodeAuthBasicRsp> observer) {
        // The Observer and Observable forms of this call, and of the Nj call below, send the same
        // request.
        rpc(() -> mApi.ridingCodeAuthBasicParamPost(new RidingcodeauthGetbasicparamPostReq(authCode))).subscribe(observer);
    }

    public Observable<RidingCodeAuthBasicRsp> ridingCodeAuthBasicParamPost(String authCode) {
        return rpc(() -> mApi.ridingCodeAuthBasicParamPost(new RidingcodeauthGetbasicparamPostReq(authCode)));
    }

    public void ridingCodeNjAuthBasicParamPost(String authCode, Observer<? super RidingCodeAuthBasicRsp> observer) {
        rpc(() -> mApi.ridingCodeNjAuthBasicParamPost(new RidingcodeauthGetbasicparamPostReq(authCode))).subscribe(observer);
    }

    public Observable<RidingCodeAuthBasicRsp> ridingCodeNjAuthBasicParamPost(String authCode) {
        return rpc(() -> mApi.ridingCodeNjAuthBasicParamPost(new RidingcodeauthGetbasicparamPostReq(authCode)));
    }

    public Observable<RidingCodeAuthRsp> ridingcodeauthGetauthparamGet() {
        // Unlike rpc there is no observeOn: the answer arrives on an io thread, so a subscriber
        // must switch to the main thread itself before touching views.
        return Observable.fromCallable(() -> mApi.ridingcodeauthGetauthparamGet()).subscribeOn(Schedulers.io());
    }

    public Observable<RidingCodeAuthRsp> ridingcodeauthNjGetauthparamGet() {
        // As ridingcodeauthGetauthparamGet, the answer is delivered on the io thread.
        return Observable.fromCallable(() -> mApi.ridingcodeauthNjGetauthparamGet()).subscribeOn(Schedulers.io());
    }

    public Disposable routeGetlinenoticelistGet(RouteGetlinenoticelistGetReq req, BaseSubscriber<GetNoticesRes> subscriber) {
        return rpc(() -> mApi.routeGetlinenoticelistGet(req)).subscribeWith(subscriber);
    }

    public Observable<StationRunTimeModelRsp> runtimeStationruntimeGet(String stationName) {
        // Observable form; the overload below sends the same request to an Observer.
        return rpc(() -> mApi.runtimeStationruntimeGet(new RuntimeStationruntimeGetReq(stationName)));
    }

    public void runtimeStationruntimeGet(String stationName, Observer<? super StationRunTimeModelRsp> observer) {
        rpc(() -> mApi.runtimeStationruntimeGet(new RuntimeStationruntimeGetReq(stationName))).subscribe(observer);
    }

    public Observable<StationRunTimeModelRsp> runtimeStationruntimebyuidGet(String stationName) {
        // The by-uid operation takes the same request type as runtimeStationruntimeGet.
        return rpc(() -> mApi.runtimeStationruntimebyuidGet(new RuntimeStationruntimeGetReq(stationName)));
    }

    public void runtimeStationruntimebyuidGet(String stationName, Observer<? super StationRunTimeModelRsp> observer) {
        rpc(() -> mApi.runtimeStationruntimebyuidGet(new RuntimeStationruntimeGetReq(stationName))).subscribe(observer);
    }

    public Disposable stationGetinformationdetailGet(String infoTitleId, BaseSubscriber<TInfoModel> subscriber) {
        // infoTitleId is the request's only field.
        return rpc(() -> mApi.stationGetinformationdetailGet(new StationGetinformationdetailGetReq(infoTitleId))).subscribeWith(subscriber);
    }

    public Observable<StationCongestionRsp> stationGetstaioncongestionGet(String stationId) {
        // The new congestion operation below takes a request of its own type and answers with
        // StationTrainFreeRsp.
        return rpc(() -> mApi.stationGetstaioncongestionGet(new StationGetstaioncongestionGetReq(stationId)));
    }

    public Observable<StationTrainFreeRsp> stationGetstaioncongestionnewGet(String stationId) {
        return rpc(() -> mApi.stationGetstaioncongestionnewGet(new StationGetstaioncongestionnewGetReq(stationId)));
    }

    public Observable<StationLimitRsp> stationGetstationlimitGet(String stationName) {
        return rpc(() -> mApi.stationGetstationlimitGet(new StationGetstationlimitGetReq(stationName)));
    }

    public void stationGetstationplaninfoGet(String stationCode, Observer<? super StationPlanInfoResp> observer) {
        rpc(() -> mApi.stationGetstationplaninfoGet(new StationGetstationplaninfoGetReq(stationCode))).subscribe(observer);
    }

    public Observable<StationPlanRunTimeResponse> stationGetstationplantimeGet(String stationName) {
        // Station name requests here reuse StationGetonlystationdetailGetReq, as
        // StationCollectionRsp does.
        return rpc(() -> mApi.stationGetstationplantimeGet(new StationGetonlystationdetailGetReq(stationName)));
    }

    public Observable<StationSimpleResponse> stationGetstationsimpleGet(String stationName) {
        return rpc(() -> mApi.stationGetstationsimpleGet(new StationGetonlystationdetailGetReq(stationName)));
    }

    public void stationGetstationsimpleGet(String stationName, Observer<? super StationSimpleResponse> observer) {
        rpc(() -> mApi.stationGetstationsimpleGet(new StationGetonlystationdetailGetReq(stationName))).subscribe(observer);
    }

    public void stationGetstationurlGet(String stationNo, Observer<? super StationUrlRsp> observer) {
        rpc(() -> mApi.stationGetstationurlGet(new StationGetstationurlGetReq(stationNo))).subscribe(observer);
    }

    public void suningRepaymentGet(String appName, Observer<? super DataRsp> observer) {
        rpc(() -> mApi.suningRepaymentGet(new SuningRepaymentGetReq(appName))).subscribe(observer);
    }

    public Disposable systemconfigArriveTimeGet(BaseSubscriber<SystemRsp> subscriber) {
        // Fixed key "arriveTimeSwitch"; systemconfigGet sends any other key the same way.
        return rpc(() -> mApi.systemconfigGetGet(new SystemconfigGetGetReq("arriveTimeSwitch"))).subscribeWith(subscriber);
    }

    public void systemconfigBatchgetPost(Observer<? super SystemConfigBatchRsp> observer) {
        // The batch request is built with no arguments; systemconfigRefundPost below builds one
        // with a single key.
        rpc(() -> mApi.systemconfigBatchgetPost(new SystemconfigBatchgetPostReq())).subscribe(observer);
    }

    public Disposable systemconfigGetishideqrcodemenuGetcodemenuGet(BaseSubscriber<IsHideQrcodeMenuRes> subscriber) {
        return rpc(() -> mApi.systemconfigGetishideqrcodemenuGet()).subscribeWith(subscriber);
    }

    public void systemconfigGettravelconfigmenuGet(Observer<? super TravelConfigResp> observer) {
        rpc(() -> mApi.systemconfigGettravelconfigmenuGet(new SystemconfigGettravelconfigmenuGetReq())).subscribe(observer);
    }

    public Disposable systemconfigGeturlGet(String urlName, BaseSubscriber<getUrlRes> subscriber) {
        return rpc(() -> mApi.systemconfigGeturlGet(new SystemconfigGeturlGetReq(urlName))).subscribeWith(subscriber);
    }

    public void systemconfigRefundPost(Observer<? super SystemConfigRepaymentRsp> observer) {
        // A batch of one key, "repayment", sent through the proxy's systemconfigBatchget rather
        // than systemconfigBatchgetPost, and answered as SystemConfigRepaymentRsp.
        rpc(() -> mApi.systemconfigBatchget(new SystemconfigBatchgetPostReq(Collections.singletonList("repayment")))).subscribe(observer);
    }

    public void systemconfigkefuGeturlGet(Observer<? super getUrlRes> observer) {
        // Observer form; the BaseSubscriber overload below sends the same call.
        rpc(() -> mApi.systemconfigkefuGeturlGet()).subscribe(observer);
    }

    public Disposable systemconfigkefuGeturlGet(BaseSubscriber<getUrlRes> subscriber) {
        return rpc(() -> mApi.systemconfigkefuGeturlGet()).subscribeWith(subscriber);
    }

    public Disposable userGetQrCodeOrRefresh(String startStationCode, String endStationCode, String travelType, String barcode, BaseSubscriber<UQrCodeRes> subscriber) {
        // QrCodeRequest carries both station codes, the travel type and the barcode.
        return rpc(() -> mApi.userGetQrCodeOrRefreshGet(new QrCodeRequest(startStationCode, endStationCode, travelType, barcode))).subscribeWith(subscriber);
    }

    public Disposable userParseAuthCode(String authCode, String appId, String authSource, BaseSubscriber<commonRes> subscriber) {
        // authCode, appId and authSource go into ParseUserAuthCode in that order.
        return rpc(() -> mApi.userParseauthcodePost(new ParseUserAuthCode(authCode, appId, authSource))).subscribeWith(subscriber);
    }

    public void userSaveusermerchantGet(String name, Observer<? super ResponseData> observer) {
        rpc(() -> mApi.userSaveusermerchantGet(new UserSaveusermerchantGetReq(name))).subscribe(observer);
    }

    public void userSaveusersecretGet(Observer<? super commonRes> observer) {
        rpc(() -> mApi.userSaveusersecretGet()).subscribe(observer);
    }

    public void weatherCurrentweatherGet(String cityCode, Observer<? super WeatherInfoResp> observer) {
        rpc(() -> mApi.weatherCurrentweatherGet(new WeatherCurrentweatherGetReq(cityCode))).subscribe(observer);
    }

    public void wechatRepayment(Observer<? super WechatSignResp> observer) {
        rpc(() -> mApi.payconfigSignrepayforwechatGet()).subscribe(observer);
    }

    public void invoiceInvoicesendemailGet(String applyId, String email, Observer<? super commonRes> observer) {
        rpc(() -> mApi.invoiceInvoicesendemailGet(new InvoiceInvoicesendemailGetReq(applyId, email))).subscribe(observer);
    }

    public void metroaccountCertificateverifyPost(String certNo, Observer<? super commonRes> observer) {
        rpc(() -> mApi.metroaccountCertificateverifyPost(new MetroaccountCertificateverifyPostReq(certNo))).subscribe(observer);
    }

    public void metroaccountChangebindPost(String countryCode, String verifCode, String mobile, Observer<? super commonRes> observer) {
        rpc(() -> mApi.metroaccountChangebindPost(new MetroaccountChangebindPostReq(countryCode, verifCode, mobile))).subscribe(observer);
    }

    public void opendirectionGetopendirectionPost(String stationNo, String direction, Observer<? super OpeningDirectionApiResp> observer) {
        rpc(() -> mApi.opendirectionGetopendirectionPost(new OpendirectionGetopendirectionPostReq(stationNo, direction))).subscribe(observer);
    }

    public void invoiceApplyinvoicePost(AppInvoiceApply apply, Observer<? super commonRes> observer) {
        // Both invoice applications convert the screen's object through invoiceRequest and differ
        // only in the operation called.
        rpc(() -> mApi.invoiceApplyinvoicePost(invoiceRequest(apply))).subscribe(observer);
    }

    public void invoiceApplyinvoiceDayPost(AppInvoiceApply apply, Observer<? super commonRes> observer) {
        rpc(() -> mApi.invoiceApplyinvoiceDayPost(invoiceRequest(apply))).subscribe(observer);
    }

    /** The screen's invoice application as the operation's request (the same fields). */
    private static InvoiceApplyinvoicePostReq invoiceRequest(AppInvoiceApply apply) {
        // A new Gson is made for each conversion; it keeps no state between calls.
        Gson gson = new Gson();
        // The round trip through JSON copies each field by its JSON name: fields that
        // InvoiceApplyinvoicePostReq lacks are dropped, and its fields with no match keep their
        // defaults.
        return gson.fromJson(gson.toJson(apply), InvoiceApplyinvoicePostReq.class);
    }

    /** The rides kept on the phone, sent in one batch. */
    public void metropayTravelrecorduploadPost(List<TravelRecordModel> records, Observer<? super commonRes> observer) {
        // All records go in one request; an empty list is sent as it is.
        rpc(() -> mApi.metropayTravelrecorduploadPost(new PostTravelRecordReq(records))).subscribe(observer);
    }

    /** Chongqing's ride-code SDK asks the backend to sign its auth request. */
    public void interconnectcqGetauthsignPost(String authRequest, String appId, String platPublicKey, String apiKey,
                                              Observer<? super SzAuthSignRsp> observer) {
        // The four SDK values are copied onto CqAuthSignRequest and sent to the cq sign operation.
        rpc(() -> mApi.interconnectcqGetauthsignPost(new CqAuthSignRequest(authRequest, appId, platPublicKey, apiKey))).subscribe(observer);
    }

    // ---- the client version check (mPaaS upgrade service, answered by the backend) ----

    /** The upgrade operation of the client framework. */
    interface UpgradeApi {
        /**
         * OperationType names the operation the proxy sends; the request is a flat string map.
         */
        @OperationType("alipay.client.upgradeVersion")
        ClientUpgradeRes upgradeVersion(Map<String, String> request);
    }

    /**
     * The proxy is obtained on each call; the request is {"clientVersion": versionName()}, and the
     * answer reaches the DisposableSubscriber on the main thread.
     */
    public Disposable checkAppVersion(DisposableSubscriber<ClientUpgradeRes> subscriber) {
        UpgradeApi upgrade = RpcService.getRpcProxy(UpgradeApi.class);
        // Flowable rather than Observable because the subscriber is a DisposableSubscriber; the
        // version name is read on the io thread when the callable runs.
        return Flowable.fromCallable(() -> upgrade.upgradeVersion(Collections.singletonMap("clientVersion", versionName())))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(subscriber);
    }

    private String versionName() {
        try {
            // versionName of this app's own package, looked up with no flags.
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any failure of the lookup sends "" as the client version instead of failing the
            // check.
            return "";
        }
    }

    // ---- Alipay's app: payment and quick login run in its SDK, off the main thread ----

    public Disposable alipayPayOrder(PayTask payTask, String orderInfo, DisposableSubscriber<Map> subscriber) {
        // payV2 does not return until Alipay's pay flow ends, so it runs on io; the raw map goes
        // to the subscriber, which can wrap it in PayResult, where resultStatus "9000" means paid.
        return Flowable.fromCallable(() -> (Map) payTask.payV2(orderInfo, true))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(subscriber);
    }

    public <M extends Map> Disposable alipayQuickLogin(AuthTask authTask, String authInfo, DisposableSubscriber<M> subscriber) {
        // Same pattern for authV2; the map can be wrapped in AuthResult. M lets the caller name
        // its map type, and the SDK's map is cast to it.
        return Flowable.fromCallable(() -> (M) authTask.authV2(authInfo, true))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(subscriber);
    }

    // ---- the city interconnection service (its server is stood in for by the backend) ----

    /** One call of the interconnection service: operation "intercon.NAME" with the named fields. */
    private static <T> Observable<T> intercon(String name, Type type, String... fieldsAndValues) {
        // A LinkedHashMap keeps the pairs in the given order, so the JSON fields come out in that
        // order; a repeated name keeps its last value.
        Map<String, String> request = new LinkedHashMap<>();
        // Reads names and values in pairs: ("orgId", "a", "userId", "b") gives
        // {"orgId":"a","userId":"b"}; an odd last argument has no value and is dropped.
        for (int i = 0; i + 1 < fieldsAndValues.length; i += 2) {
            request.put(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        String json = new Gson().toJson(request);
        // The operation name is "intercon." followed by name, for example "intercon.isBind"; the
        // answer is decoded into type, so type must match what the caller's observer expects.
        return rpc(() -> (T) RpcService.call("intercon." + name, json, type));
    }

    /** The interconnected cities the user has opened. */
    public void getOtherCityOpenList(Context context, Observer<? super List<QrMarchant>> observer) {
        // No fields, so the body is "{}"; the TypeToken keeps List<QrMarchant> so Gson builds
        // QrMarchant elements rather than plain maps.
        DataService.<List<QrMarchant>>intercon("getOpenList", new TypeToken<List<QrMarchant>>() { }.getType())
                .subscribe(observer);
    }

    public void interconnectionGetRegInfoIsBind(Context context, String orgId, Observer<? super Boolean> observer) {
        // Boolean.class is enough as the type because the answer is a single value.
        DataService.<Boolean>intercon("isBind", Boolean.class, "orgId", orgId).subscribe(observer);
    }

    public void interconnectionGetAnnouncement(Context context, String orgId, Observer<? super String> observer) {
        DataService.<String>intercon("getAnnouncement", String.class, "orgId", orgId).subscribe(observer);
    }

    public void interconnectionGetPayList(Context context, String orgId, String userId, Observer<? super List<PayBean>> observer) {
        // A list answer again needs a TypeToken so the element type survives erasure.
        DataService.<List<PayBean>>intercon("getPayList", new TypeToken<List<PayBean>>() { }.getType(),
                "orgId", orgId, "userId", userId).subscribe(observer);
    }

    public void interconnectionGetRegInfo(Context context, String orgId, Observer<? super OrgBean> observer) {
        DataService.<OrgBean>intercon("getRegInfo", OrgBean.class, "orgId", orgId).subscribe(observer);
    }

    /** The registration again, while a screen polls for it. */
    public void interconnectionGetRegInfoTick(Context context, String orgId, Observer<? super OrgBean> observer) {
        // Sends one getRegInfo request per call; a screen that polls must call this again on each
        // tick.
        interconnectionGetRegInfo(context, orgId, observer);
    }

    public void interconnectionQueryRegInfo(Context context, String txHash, String orgId, Observer<? super OrgBean> observer) {
        // The body carries txHash and orgId, in that order.
        DataService.<OrgBean>intercon("queryRegInfo", OrgBean.class, "txHash", txHash, "orgId", orgId).subscribe(observer);
    }

    public void interconnectionStartUserReg(Context context, String orgId, Observer<? super UserRegBean> observer) {
        DataService.<UserRegBean>intercon("startUserReg", UserRegBean.class, "orgId", orgId).subscribe(observer);
    }

    public void interconnectionPayContact(Context context, String orgId, String userId, String payChannel, String payInfoId,
                                          String payType, String scheme, String cardType, Observer<? super ResultInterconModel> observer) {
        // Seven fields in the order given, each a string, so the arguments must stay in the order
        // of the parameter list.
        DataService.<ResultInterconModel>intercon("payContact", ResultInterconModel.class, "orgId", orgId, "userId", userId,
                "payChannel", payChannel, "payInfoId", payInfoId, "payType", payType, "scheme", scheme, "cardType", cardType)
                .subscribe(observer);
    }

    public void interconnectionQueryPayContactSuccess(Context context, String payChannel, String payType, String payInfoId,
                                                      String orgId, String userId, Observer<? super RequestResultModel> observer) {
        DataService.<RequestResultModel>intercon("queryPayContact", RequestResultModel.class, "payChannel", payChannel,
                "payType", payType, "payInfoId", payInfoId, "orgId", orgId, "userId", userId).subscribe(observer);
    }

    /** The city's ride code, made by the interconnection SDK. */
    public void interconnectionGetQRCode(Context context, String orgId, String scheme, QRCode.GetQrCodeListener listener) {
        // No RxJava here: the QRCode object is made and started on the caller's thread, and its
        // result goes to listener.
        new QRCode(context, orgId, scheme, listener).getQRCode();
    }

    /** Starts the SDK's code maker and hands it to observer, which keeps it. */
    public void interconnectionGetQRCode(Context context, String orgId, String scheme, QRCode.GetQrCodeListener listener,
                                         Observer<? super QRCode> observer) {
        // No subscribeOn or observeOn: the QRCode is made and started on the subscribing thread,
        // during subscribe, and then handed to observer, followed by onComplete.
        Observable.fromCallable(() -> {
            QRCode code = new QRCode(context, orgId, scheme, listener);
            code.getQRCode();
            return code;
        }).subscribe(observer);
    }


    private static GetDiscountGetReq discountRequest(String shopCategory, String longitude, String latitude, String distance) {
        // GetDiscountGetReq is filled through its public fields, so the request is built empty and
        // then set.
        GetDiscountGetReq req = new GetDiscountGetReq();
        req.shopCategory = shopCategory;
        req.longitude = longitude;
        req.latitude = latitude;
        req.distance = distance;
        return req;
    }

    private static InterconnectszGetauthsignPostReq authSign(String appId, String bwtUserId, String movementType, String action) {
        // Same pattern: the four public fields are set on a fresh request.
        InterconnectszGetauthsignPostReq req = new InterconnectszGetauthsignPostReq();
        req.appId = appId;
        req.bwtUserId = bwtUserId;
        req.movementType = movementType;
        req.action = action;
        return req;
    }

    /** Signing a pay channel; signData, when there is one, goes with the request. */
    private static InterconnectSignpaychannelPostReq signPayChannel(String payChannel, String merchantId, String returnUrl, String signData) {
        // Returns the subclass so that signData travels with the fields the parent constructor
        // sets.
        return new SignPayChannelRequest(merchantId, payChannel, returnUrl, signData);
    }

    /**
     * Adds the signData field to the sign-pay-channel request; the parent's constructor takes
     * merchant, channel and return url.
     */
    static class SignPayChannelRequest extends InterconnectSignpaychannelPostReq {
        String signData;

        SignPayChannelRequest(String merchantId, String payChannel, String returnUrl, String signData) {
            super(merchantId, payChannel, returnUrl);
            this.signData = signData;
        }
    }

    /** The ride code request: the trip's stations, the travel type and the bar code. */
    static class QrCodeRequest extends UserGetqrcodeorrefreshGetReq {
        String startStationCode;
        String endStationCode;
        String travelType;
        String barcode;

        QrCodeRequest(String startStationCode, String endStationCode, String travelType, String barcode) {
            this.startStationCode = startStationCode;
            this.endStationCode = endStationCode;
            this.travelType = travelType;
            this.barcode = barcode;
        }
    }

    /** Chongqing's auth request to sign, with the SDK's keys. */
    static class CqAuthSignRequest extends InterconnectszGetauthsignPostReq {
        String authRequest;
        String platPublicKey;
        String apiKey;

        CqAuthSignRequest(String authRequest, String appId, String platPublicKey, String apiKey) {
            this.authRequest = authRequest;
            // appId is set on the field inherited from InterconnectszGetauthsignPostReq.
            this.appId = appId;
            this.platPublicKey = platPublicKey;
            this.apiKey = apiKey;
        }
    }

    /** A Suzhou bill: the flow it belongs to and the merchant. */
    static class BillRequest extends InterconnectszBillinquirePostReq {
        String flowId;

        BillRequest(String flowId, String merchantId) {
            this.flowId = flowId;
            // merchantId is the inherited field of InterconnectszBillinquirePostReq.
            this.merchantId = merchantId;
        }
    }

    // Services part: apology letters, lost and found, suggestions, refunds and coupons.

    public void metroapologyGetapologyletterGet(Observer<? super com.app.shanghai.metro.output.ApologyLetterRsp> observer) {
        rpc(() -> mApi.metroapologyGetapologyletterGet()).subscribe(observer);
    }

    public void metroapologyQueryemailsubscriptionGet(Observer<? super com.app.shanghai.metro.output.MetroLetterBindRes> observer) {
        rpc(() -> mApi.metroapologyQueryemailsubscriptionGet()).subscribe(observer);
    }

    public void metroapologyEmailsubscriptionGet(String email, String isSubscription, String lineList, Observer<? super commonRes> observer) {
        // email, isSubscription and lineList are sent as text; lineList is passed through as
        // given.
        rpc(() -> mApi.metroapologyEmailsubscriptionGet(new com.app.shanghai.metro.input.MetroapologyEmailsubscriptionPostReq(email, isSubscription, lineList))).subscribe(observer);
    }

    public void receivethingsGetallapplyPost(String pageNo, String pageSize, Observer<? super com.app.shanghai.metro.output.categoryResp> observer) {
        // pageNo and pageSize are strings here, passed through unchanged.
        rpc(() -> mApi.receivethingsGetallapplyPost(new com.app.shanghai.metro.input.ReceivethingsGetallapplyPostReq(pageNo, pageSize))).subscribe(observer);
    }

    public void receivethingsGetallcategoryGet(Observer<? super com.app.shanghai.metro.output.RecevingListCategory> observer) {
        rpc(() -> mApi.receivethingsGetallcategoryGet()).subscribe(observer);
    }

    public void receivethingsGetallsubcategoryGet(String categoryId, Observer<? super com.app.shanghai.metro.output.RecevingListSubCategory> observer) {
        // The subcategories of categoryId, which comes from receivethingsGetallcategoryGet.
        rpc(() -> mApi.receivethingsGetallsubcategoryGet(new com.app.shanghai.metro.input.ReceivethingsGetallsubcategoryGetReq(categoryId))).subscribe(observer);
    }

    public void receivethingsGetidentityGet(Observer<? super com.app.shanghai.metro.output.UserInfoResp> observer) {
        rpc(() -> mApi.receivethingsGetidentityGet()).subscribe(observer);
    }

    /** A loss report: the form's fields (ApplyInfoReq) go out as the applyCreate request. */
    public void receivethingsApplycreatePost(com.app.shanghai.metro.output.ApplyInfoReq info, Observer<? super com.app.shanghai.metro.output.applyCreateResp> observer) {
        // The request is built empty and filled from the form field by field; the field names
        // differ between the two types.
        com.app.shanghai.metro.input.ReceivethingsApplycreatePostReq req = new com.app.shanghai.metro.input.ReceivethingsApplycreatePostReq();
        req.userName = info.name;
        req.mobile = info.telephone;
        req.lineNo = info.lossLineId;
        // The form's lossStationId is sent as stationName.
        req.stationName = info.lossStationId;
        req.lostDate = info.lossTime;
        // The time range is sent as one string: begin "08:00" and end "10:00" give "08:00-10:00".
        req.lostTime = info.lost_begintime + "-" + info.lost_endtime;
        req.categoryId = info.class1;
        req.categorySubId = info.class2;
        req.categoryDetail = info.goodsDetails;
        // source and type share one remark, joined by "/": "a" and "b" give "a/b".
        req.remark = info.source + "/" + info.type;
        rpc(() -> mApi.receivethingsApplycreatePost(req)).subscribe(observer);
    }

    public void suggestionGetkindlistGet(String parentKindId, Observer<? super com.app.shanghai.metro.output.SuggestionKindListRes> observer) {
        rpc(() -> mApi.suggestionGetkindlistGet(new com.app.shanghai.metro.input.GetSuggestionKinds(parentKindId))).subscribe(observer);
    }

    public void suggestionGetmysuggestionlistGet(int pageNo, int pageSize, Observer<? super com.app.shanghai.metro.output.SuggestionListRes> observer) {
        // Observer form; the BaseSubscriber overload later in this class sends the same request.
        rpc(() -> mApi.suggestionGetmysuggestionlistGet(new com.app.shanghai.metro.input.GetMySuggestionList(pageNo, pageSize))).subscribe(observer);
    }

    public void suggestionGetsuggestiondetailGet(String suggestionId, Observer<? super com.app.shanghai.metro.output.SuggestionRes> observer) {
        rpc(() -> mApi.suggestionGetsuggestiondetailGet(new com.app.shanghai.metro.input.GetSuggestionDetails(suggestionId))).subscribe(observer);
    }

    public void suggestionAddsuggestionPost(String kindId, String content, String contact, String imageUrls, Observer<? super com.app.shanghai.metro.output.SuggestionSaveRes> observer) {
        // kindId, content, contact and imageUrls go into PostAddSuggestion in that order;
        // imageUrls is one string.
        rpc(() -> mApi.suggestionAddsuggestionPost(new com.app.shanghai.metro.input.PostAddSuggestion(kindId, content, contact, imageUrls))).subscribe(observer);
    }

    public void metropayRefundqueryGet(String refundType, Observer<? super com.app.shanghai.metro.input.RefundQueryRes> observer) {
        rpc(() -> mApi.metropayRefundqueryGet(new com.app.shanghai.metro.output.MetropayRefundqueryGetReq(refundType))).subscribe(observer);
    }

    public void metropayRefundbalancePost(Observer<? super commonRes> observer) {
        rpc(() -> mApi.metropayRefundbalancePost()).subscribe(observer);
    }

    public void couponGetcounponlistGet(String couponStatus, int pageNo, int pageSize, Observer<? super com.app.shanghai.metro.output.QueryUserCouponRsp> observer) {
        // couponStatus with pageNo and pageSize, sent unchanged.
        rpc(() -> mApi.couponGetcounponlistGet(new com.app.shanghai.metro.input.CouponReq(couponStatus, pageNo, pageSize))).subscribe(observer);
    }

    // ---- ticket: in-station and out-station results, open riding ----

    public void stationGettinfoGet(String position, String bannerType, String tag, Observer<? super com.app.shanghai.metro.output.StationAdverResp> observer) {
        // Same request type as getAppBannerStation, sent to the stationGettinfoGet operation.
        rpc(() -> mApi.stationGettinfoGet(new com.app.shanghai.metro.input.StationGettinfoGetReq(position, bannerType, tag))).subscribe(observer);
    }

    /** The tags a trip evaluation offers, each for a score. */
    public void travelScoreTagList(Observer<? super List<com.app.shanghai.metro.output.TravelScoreTag>> observer) {
        // The body is "{}"; invoiceList hands the observer the list under "data", or fails it with
        // RpcException when errCode is not "9999".
        DataService.<ListAnswer<com.app.shanghai.metro.output.TravelScoreTag>>answer("com.bangdao.metro.travel.operationBanner.getTravelScoreTag.get", "{}",
                new TypeToken<ListAnswer<com.app.shanghai.metro.output.TravelScoreTag>>() { }.getType())
                .map(DataService::invoiceList).subscribe(observer);
    }

    /** The market cards of a position (the out-station page). */
    public void appMarketList(String position, Observer<? super List<com.app.shanghai.metro.output.TMarketModel>> observer) {
        // The request object is turned into the JSON body with Gson before the call.
        DataService.<ListAnswer<com.app.shanghai.metro.output.TMarketModel>>answer("com.bangdao.metro.travel.operationBanner.getAppMarketList.get",
                new Gson().toJson(new com.app.shanghai.metro.input.OperationbannerGetappmarketlistGetReq(position)),
                new TypeToken<ListAnswer<com.app.shanghai.metro.output.TMarketModel>>() { }.getType())
                .map(DataService::invoiceList).subscribe(observer);
    }

    public void operationbannerCreatetravelscorePost(com.app.shanghai.metro.input.TravelScoreReq score, Observer<? super commonRes> observer) {
        // Six fields are copied from the screen's TravelScoreReq onto the operation's request.
        com.app.shanghai.metro.input.OperationbannerCreatetravelscorePostReq req = new com.app.shanghai.metro.input.OperationbannerCreatetravelscorePostReq();
        req.comment = score.comment;
        req.inStation = score.inStation;
        req.outStation = score.outStation;
        req.lineNo = score.lineNo;
        req.score = score.score;
        req.scoreMessage = score.scoreMessage;
        rpc(() -> mApi.operationbannerCreatetravelscorePost(req)).subscribe(observer);
    }

    /** One operation whose answer's type the API interface doesn't declare. */
    private static <T> Observable<T> answer(String operation, String json, Type type) {
        // Sends any operation by name with a raw JSON body and decodes the answer into type; the
        // proxy interface is not involved, so nothing checks that type matches the server's
        // answer.
        return rpc(() -> (T) RpcService.call(operation, json, type));
    }

    /** An answer that carries a list under "data". */
    static class ListAnswer<T> extends com.app.shanghai.metro.base.ResponseData {
        /**
         * Filled by Gson from the answer's "data" field.
         */
        List<T> data;

        List<T> list() {
            // A missing or null "data" gives an empty list, so observers never receive null.
            return data == null ? new java.util.ArrayList<>() : data;
        }
    }

    public Observable<com.app.shanghai.metro.output.AmountsListRes> payconfigAmountslistGet(String configType) {
        // configType is the request's only field; the Observable lets the caller chain the amount
        // list with the trade calls below.
        return rpc(() -> mApi.payconfigAmountslistGet(new com.app.shanghai.metro.input.GetConfigAmounts(configType)));
    }

    public Observable<com.app.shanghai.metro.output.MetroTradeCreateRes> metropayMetrotradecreatePost(com.app.shanghai.metro.input.CreateMetroPayTrade trade) {
        // The trade object is sent as the caller built it.
        return rpc(() -> mApi.metropayMetrotradecreatePost(trade));
    }

    public void metropayMetrotraderesultuploadPost(com.app.shanghai.metro.input.SubmitMetroPayTradeReq req, Observer<? super commonRes> observer) {
        rpc(() -> mApi.metropayMetrotraderesultuploadPost(req)).subscribe(observer);
    }

    public Observable<commonRes> queryAlipayCreditSignResult() {
        return rpc(() -> mApi.getMetroPayQueryAlipayCreditsignResult());
    }

    /** The pay channels a third-party merchant's riding can be opened with. */
    public Observable<MetropayTypeRes> thirdMetroPayTypeList(String merchantId) {
        // The body is {"merchantId": merchantId}, decoded straight into MetropayTypeRes without
        // invoiceList, so a refusal arrives in onNext with its errCode.
        return answer("com.bangdao.metro.travel.payconfig.getMetropayTypeList.get",
                new Gson().toJson(Collections.singletonMap("merchantId", merchantId)), MetropayTypeRes.class);
    }


    public void familyticketOpenPost(int index, String nickname, String metroPayType, Observer<? super com.app.shanghai.metro.output.FamilyOpenRsp> observer) {
        // index, nickname and metroPayType go into FamilyticketOpenPostReq in that order.
        rpc(() -> mApi.familyticketOpenPost(new com.app.shanghai.metro.input.FamilyticketOpenPostReq(index, nickname, metroPayType))).subscribe(observer);
    }

    // The trip part's calls (stations, lines, routes, reminders).

    public void stationGetstationbaseGet(String stationId, Observer<? super com.app.shanghai.metro.output.StationBaseRes> observer) {
        rpc(() -> mApi.stationGetstationbaseGet(new com.app.shanghai.metro.input.GetStationBase(stationId))).subscribe(observer);
    }

    public void noticeGetnoticebylinenoGet(String lineNo, Observer<? super GetNoticesRes> observer) {
        rpc(() -> mApi.noticeGetnoticebylinenoGet(new com.app.shanghai.metro.input.NoticeGetnoticebylinenoGetReq(lineNo))).subscribe(observer);
    }

    public void safemetroGetpositionPost(String location, Observer<? super com.app.shanghai.metro.output.PositionRes> observer) {
        // location is sent as the caller formats it.
        rpc(() -> mApi.safemetroGetpositionPost(new com.app.shanghai.metro.input.SafemetroGetpositionPostReq(location))).subscribe(observer);
    }

    // ---- the mine part: sign-in, account, wallet ----

    public Disposable userLogin(String countryCode, String mobile, String password, BaseSubscriber<LoginRes> subscriber) {
        // Password sign-in; the LoginRequest's verifCode stays null.
        return rpc(() -> mApi.userLoginPost(new LoginRequest(countryCode, mobile, password))).subscribeWith(subscriber);
    }

    public Disposable userQuickLogin(QuickLoginReq req, BaseSubscriber<QuickLoginRes> subscriber) {
        // Copies loginSource, authCode and weiboUid from the caller's QuickLoginReq.
        return rpc(() -> mApi.userQuickloginPost(new PostQuickLogin(req.loginSource, req.authCode, req.weiboUid))).subscribeWith(subscriber);
    }

    /** A password sign-in: the country code, the mobile number and the password. */
    static class LoginRequest extends UserLoginPostReq {
        String countryCode;
        String mobile;
        String password;
        String verifCode;

        LoginRequest(String countryCode, String mobile, String password) {
            this.countryCode = countryCode;
            this.mobile = mobile;
            this.password = password;
        }

        /**
         * Returns this so the code can be chained onto the constructor, as userCodeLogin does.
         */
        LoginRequest withCode(String verifCode) {
            this.verifCode = verifCode;
            return this;
        }
    }

    public Disposable systemconfigGet(String key, BaseSubscriber<SystemRsp> subscriber) {
        // Reads one system setting by key, delivered to a BaseSubscriber.
        return rpc(() -> mApi.systemconfigGetGet(new SystemconfigGetGetReq(key))).subscribeWith(subscriber);
    }

    public Disposable suggestionGetmysuggestionlistGet(int pageNo, int pageSize, BaseSubscriber<SuggestionListRes> subscriber) {
        return rpc(() -> mApi.suggestionGetmysuggestionlistGet(new GetMySuggestionList(pageNo, pageSize))).subscribeWith(subscriber);
    }

    public Disposable userCodeLogin(String countryCode, String mobile, String verifCode, BaseSubscriber<LoginRes> subscriber) {
        // Code sign-in sends a null password and the verification code through withCode.
        return rpc(() -> mApi.userLoginPost(new LoginRequest(countryCode, mobile, null).withCode(verifCode))).subscribeWith(subscriber);
    }

    public Disposable userRegister(String countryCode, String mobile, String verifCode, String password, String channel, BaseSubscriber<RegisterRes> subscriber) {
        // Parameter order is countryCode, mobile, verifCode, password, channel; all are strings,
        // so a swapped argument still compiles.
        return rpc(() -> mApi.userRegisterPost(new RegisterRequest(countryCode, mobile, verifCode, password, channel))).subscribeWith(subscriber);
    }

    public Disposable userForgetPwd(String countryCode, String mobile, String password, String verifCode, BaseSubscriber<ForgetpwdRes> subscriber) {
        // Here password comes before verifCode, the reverse of userRegister; ForgetPwdRequest's
        // constructor keeps the same order.
        return rpc(() -> mApi.userForgetpwdstep2Post(new ForgetPwdRequest(countryCode, mobile, password, verifCode))).subscribeWith(subscriber);
    }

    /** A new account: the phone, the code sent to it, the password and the install channel. */
    static class RegisterRequest extends UserRegisterPostReq {
        String countryCode;
        String mobile;
        String verifCode;
        String password;
        String channel;

        RegisterRequest(String countryCode, String mobile, String verifCode, String password, String channel) {
            this.countryCode = countryCode;
            this.mobile = mobile;
            this.verifCode = verifCode;
            this.password = password;
            this.channel = channel;
        }
    }

    /** A new password for the phone, proven by the code sent to it. */
    static class ForgetPwdRequest extends UserForgetpwdstep2PostReq {
        String countryCode;
        String mobile;
        String password;
        String verifCode;

        ForgetPwdRequest(String countryCode, String mobile, String password, String verifCode) {
            this.countryCode = countryCode;
            this.mobile = mobile;
            this.password = password;
            this.verifCode = verifCode;
        }
    }

    public Observable<QuickLoginBindRes> userQuickLoginBindCheck(PostBindPhone req) {
        // Both bind calls take the caller's PostBindPhone unchanged and return an Observable so
        // the check can be chained before the new binding.
        return rpc(() -> mApi.userQuickloginbindcheckPost(req));
    }

    public Observable<QuickLoginBindRes> userQuickLoginBindNew(PostBindPhone req) {
        return rpc(() -> mApi.userQuickloginbindnewPost(req));
    }

    public Disposable userLogout(BaseSubscriber<LogoutRes> subscriber) {
        // No request body; the answer comes in LogoutRes through the BaseSubscriber.
        return rpc(() -> mApi.userLogoutPost()).subscribeWith(subscriber);
    }

    public Disposable userModifyPwd(String oldPassword, String newPassword, BaseSubscriber<commonRes> subscriber) {
        // ModifyPwdRequest carries the old and the new password.
        return rpc(() -> mApi.userModifypwdPost(new ModifyPwdRequest(oldPassword, newPassword))).subscribeWith(subscriber);
    }

    public Disposable updatePushConfig(String allowed, String noDisturb, String startTime, String endTime, BaseSubscriber<commonRes> subscriber) {
        // All four settings are sent as strings; the start and end times are passed through
        // unchanged.
        return rpc(() -> mApi.pushPushconfigPost(new PostPushConfig(allowed, noDisturb, startTime, endTime))).subscribeWith(subscriber);
    }

    /** A password change: the old password and the new one. */
    static class ModifyPwdRequest extends UserModifypwdPostReq {
        String oldPassword;
        String newPassword;

        ModifyPwdRequest(String oldPassword, String newPassword) {
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
        }
    }

    public Disposable updateUserInfo(String nickname, String gender, String avatar, BaseSubscriber<UpdateUserInfoRes> subscriber) {
        // UserInfoRequest carries nickname, gender and avatar as given.
        return rpc(() -> mApi.userUpdateuserinfoPost(new UserInfoRequest(nickname, gender, avatar))).subscribeWith(subscriber);
    }

    /** Profile changes: nickname, gender and, when a new one was chosen, the head picture. */
    static class UserInfoRequest extends UserUpdateuserinfoPostReq {
        String nickname;
        String gender;
        String avatar;

        UserInfoRequest(String nickname, String gender, String avatar) {
            this.nickname = nickname;
            this.gender = gender;
            this.avatar = avatar;
        }
    }

    /** A place (home, company...) collected with its description and location. */
    public Disposable collectPlace(String collectType, String collectFlag, String collectName, String collectDesc, String location, BaseSubscriber<collectStationRes> subscriber) {
        // The constructor's station id and location are given "" here; location is then set from
        // the argument, and collectDesc can only be set after construction.
        PostCollectStation req = new PostCollectStation(collectType, collectFlag, collectName, "", "");
        req.collectDesc = collectDesc;
        req.location = location;
        return rpc(() -> mApi.collectionCollectstationPost(req)).subscribeWith(subscriber);
    }

    public Disposable modifyCollection(CollectModReq req, BaseSubscriber<collectStationRes> subscriber) {
        // Six fields of CollectModReq go to PostModCollection; collectionModcollectionPost below
        // sends the same request to a plain Observer.
        return rpc(() -> mApi.collectionModcollectionPost(new PostModCollection(req.collectId, req.collectType, req.collectName,
                req.collectDesc, req.location, req.reminderTime))).subscribeWith(subscriber);
    }

    public Disposable getUserAchieveInfo(BaseSubscriber<UserAchieveInfoRsp> subscriber) {
        return rpc(() -> mApi.achieveGetuserachieveinfoGet()).subscribeWith(subscriber);
    }

    public Disposable logoutApply(String reason, BaseSubscriber<commonRes> subscriber) {
        // reason is the request's only field.
        return rpc(() -> mApi.metroaccountLogoutapplyPost(new MetroaccountLogoutapplyPostReq(reason))).subscribeWith(subscriber);
    }

    /** The user's ride-code skins (the list under "data"). */
    public void advbannerGetwechatskinlistGet(Observer<? super List<com.app.shanghai.metro.output.GetWechatSkinListModel.SkinListModelBean>> observer) {
        // Body "{}"; the skin list under "data" goes through invoiceList like the other list
        // answers.
        DataService.<ListAnswer<com.app.shanghai.metro.output.GetWechatSkinListModel.SkinListModelBean>>answer("com.bangdao.metro.travel.advBanner.getWechatSkinList", "{}",
                new TypeToken<ListAnswer<com.app.shanghai.metro.output.GetWechatSkinListModel.SkinListModelBean>>() { }.getType())
                .map(DataService::invoiceList).subscribe(observer);
    }

    public void changeWechatSkinDefault(String skinId, Observer<? super com.app.shanghai.metro.base.ResponseData> observer) {
        // skinId is the request's only field; the answer is a bare ResponseData.
        rpc(() -> mApi.changeWechatSkinDefault(new com.app.shanghai.metro.input.ChangeWeChatSkinGetReq(skinId))).subscribe(observer);
    }

    public void stationGetstationsGet(Observer<? super com.app.shanghai.metro.output.GetStationsRes> observer) {
        rpc(() -> mApi.stationGetstationsGet()).subscribe(observer);
    }

    public void collectionLinecollectdetailGet(String lineCollectId, Observer<? super com.app.shanghai.metro.output.lineCollectDetailRes> observer) {
        rpc(() -> mApi.collectionLinecollectdetailGet(new com.app.shanghai.metro.input.CollectionLinecollectdetailGetReq(lineCollectId))).subscribe(observer);
    }

    public void collectionModcollectionPost(com.app.shanghai.metro.input.CollectModReq req, Observer<? super collectStationRes> observer) {
        rpc(() -> mApi.collectionModcollectionPost(new com.app.shanghai.metro.input.PostModCollection(req.collectId, req.collectType,
                req.collectName, req.collectDesc, req.location, req.reminderTime))).subscribe(observer);
    }

    /** Whether the user has passed the real-name verification. */
    public void userCheckverifiedGet(Observer<? super com.app.shanghai.metro.output.CheckVerifiedRsp> observer) {
        // The request is built empty.
        rpc(() -> mApi.userCheckverifiedGet(new com.app.shanghai.metro.input.UserCheckverifiedGetReq())).subscribe(observer);
    }

    /** The document types of the real-name verification. */
    public void verifiedGetverifiedtypeGet(Observer<? super com.app.shanghai.metro.output.VerifiedTypeRsp> observer) {
        rpc(() -> mApi.verifiedGetverifiedtypeGet()).subscribe(observer);
    }

    /** Real-name verification with a name, a document number and the document's type code. */
    public void verifiedUserverifiedGet(String certName, String certNo, String certType, Observer<? super commonRes> observer) {
        // certName, certNo and certType go into the request in that order.
        rpc(() -> mApi.verifiedUserverifiedGet(new com.app.shanghai.metro.input.VerifiedUserverifiedGetReq(certName, certNo, certType))).subscribe(observer);
    }

    public void interconnectbjSyncuserpaymentPost(String payChannel, Observer<? super ResponseData> observer) {
        rpc(() -> mApi.interconnectbjSyncuserpaymentPost(new com.app.shanghai.metro.input.DayticketinvoiceGetinvoicelistPostReq(payChannel))).subscribe(observer);
    }

    public void interconnecthfQrcodePost(Observer<? super com.app.shanghai.metro.output.HFQrCode> observer) {
        rpc(() -> mApi.interconnecthfQrcodePost()).subscribe(observer);
    }

    public void interconnectxmGetapptokenPost(Observer<? super com.app.shanghai.metro.output.XmOpenAccountRsp> observer) {
        rpc(() -> mApi.interconnectxmGetapptokenPost()).subscribe(observer);
    }

    // ---- wallet: payment ways, the pledge refund, closing Alipay's credit, the arrears check ----

    public Observable<com.app.shanghai.metro.output.PaymentListRes> getPaymentWayList() {
        // Observable forms so the wallet screen can chain these calls.
        return rpc(() -> mApi.getPaymentWayList());
    }

    public Observable<commonRes> metropayRefunddepositPost() {
        return rpc(() -> mApi.metropayRefunddepositPost());
    }

    public Observable<commonRes> metropayAlipaycreditunsignPost() {
        return rpc(() -> mApi.metropayAlipaycreditunsignPost());
    }

    public Observable<com.app.shanghai.metro.base.ResponseData> payconfigCheckarrearsGet(String metroPayType) {
        // metroPayType is the request's only field; the answer is a bare ResponseData to check for
        // "9999".
        return rpc(() -> mApi.payconfigCheckarrearsGet(new com.app.shanghai.metro.input.PayconfigCheckarrearsGetReq(metroPayType)));
    }

    /** A page of the wallet bills after the row flowId ("" for the first page), of a flow type (all when null). */
    public void getUserAssetsFlow(String flowId, int pageSize, String flowType, Observer<? super com.app.shanghai.metro.output.UserAssetsFlowRes> observer) {
        // Paging is by flowId, set after construction; the constructor's second argument is fixed
        // at 0.
        com.app.shanghai.metro.input.GetUserAssetsFlowReq req = new com.app.shanghai.metro.input.GetUserAssetsFlowReq(flowType, 0, pageSize);
        req.flowId = flowId;
        rpc(() -> mApi.getUserAssetsFlowPost(req)).subscribe(observer);
    }

    /** A page of the family card's bills after the row flowId ("" for the first page). */
    public void familyticketOrderlistPost(String flowId, int pageSize, Observer<? super com.app.shanghai.metro.output.FamilyOrderListRsp> observer) {
        // Same pattern as getUserAssetsFlow: the second argument is 0 and flowId is set
        // afterwards.
        com.app.shanghai.metro.input.FamilyticketOrderlistPostReq req = new com.app.shanghai.metro.input.FamilyticketOrderlistPostReq(0, pageSize);
        req.flowId = flowId;
        rpc(() -> mApi.familyticketOrderlistPost(req)).subscribe(observer);
    }

    public void metropayGetuserassetsflowdetailPost(String flowId, Observer<? super com.app.shanghai.metro.output.UserFlowDetailResq> observer) {
        // flowId names the one bill whose detail is asked for.
        rpc(() -> mApi.metropayGetuserassetsflowdetailPost(new com.app.shanghai.metro.input.MetropayGetuserassetsflowdetailPostReq(flowId))).subscribe(observer);
    }

    /** Hefei bills after the order orderNo ("" for the first page). */
    public void interconnecthfQueryorderdetailPost(String orderNo, Observer<? super com.app.shanghai.metro.output.HFOrderRsp> observer) {
        // orderNo is the request's only field.
        rpc(() -> mApi.interconnecthfQueryorderdetailPost(new com.app.shanghai.metro.input.InterconnecthfQueryorderdetailPostReq(orderNo))).subscribe(observer);
    }

    public void interconnectnjQuerybillinquirePost(int pageNo, int pageSize, Observer<? super com.app.shanghai.metro.output.NJBillResp> observer) {
        // The nj, qd, wz and hz bill calls page by pageNo and pageSize instead of a flow id.
        rpc(() -> mApi.interconnectnjQuerybillinquirePost(new com.app.shanghai.metro.input.InterconnectnjQuerybillinquirePostReq(pageNo, pageSize))).subscribe(observer);
    }

    public void interconnectqdQueryorderlistPost(int pageNo, int pageSize, Observer<? super com.app.shanghai.metro.output.QDOrderListRsp> observer) {
        rpc(() -> mApi.interconnectqdQueryorderlistPost(new com.app.shanghai.metro.input.InterconnectqdQueryorderlistPostReq(pageNo, pageSize))).subscribe(observer);
    }

    public void interconnectwzBillinquirePost(String merchantId, int pageNo, int pageSize, Observer<? super com.app.shanghai.metro.output.WZBillInquireRsp> observer) {
        rpc(() -> mApi.interconnectwzBillinquirePost(new com.app.shanghai.metro.input.InterconnectwzBillinquirePostReq(merchantId, pageNo, pageSize))).subscribe(observer);
    }

    public void interconnectHzBillInquirePost(int pageNo, int pageSize, Observer<? super com.app.shanghai.metro.output.BillListRsp> observer) {
        rpc(() -> mApi.interconnectHzBillInquirePost(new com.app.shanghai.metro.input.InterconnecthzBillinquirePostReq(pageNo, pageSize))).subscribe(observer);
    }

    /** A page of a city's trips (entry and exit records), the list under "data". */
    public void interconnectQueryacrosslistPost(String cityCode, int pageSize, int pageNo, Observer<? super List<com.app.shanghai.metro.output.AccrossBean>> observer) {
        // A map of Object so pageSize and pageNo become JSON numbers, as in
        // {"cityCode":"x","pageSize":10,"pageNo":1}; HashMap gives no fixed field order.
        java.util.Map<String, Object> req = new java.util.HashMap<>();
        req.put("cityCode", cityCode);
        req.put("pageSize", pageSize);
        req.put("pageNo", pageNo);
        // The trip list goes through invoiceList, so a refused errCode fails the observer with
        // RpcException.
        DataService.<ListAnswer<com.app.shanghai.metro.output.AccrossBean>>answer("com.bangdao.metro.travel.interconnect.queryAcrossList", new Gson().toJson(req),
                new TypeToken<ListAnswer<com.app.shanghai.metro.output.AccrossBean>>() { }.getType())
                .map(DataService::invoiceList).subscribe(observer);
    }

    // ---- the invoice part: electronic invoices and day-ticket invoices ----

    public void dayticketGetconfigdetailPost(String code, Observer<? super com.app.shanghai.metro.output.DayTicketConfigDetailRsp> observer) {
        // code is the request's only field.
        rpc(() -> mApi.dayticketGetconfigdetailPost(new com.app.shanghai.metro.input.DayticketGetconfigdetailPostReq(code))).subscribe(observer);
    }

    /** The activated day tickets that may still be invoiced. */
    public void dayticketinvoiceGetactivedayticketlistPost(Observer<? super List<com.app.shanghai.metro.output.DayTicketActivesModel>> observer) {
        // Body "{}"; the list under "data" reaches the observer, an empty list when there is none.
        DataService.<ListAnswer<com.app.shanghai.metro.output.DayTicketActivesModel>>answer("com.bangdao.metro.travel.dayTicketInvoice.getActiveDayTicketList", "{}",
                new TypeToken<ListAnswer<com.app.shanghai.metro.output.DayTicketActivesModel>>() { }.getType())
                .map(DataService::invoiceList).subscribe(observer);
    }

    /** The day-ticket invoice applications made. */
    public void dayticketinvoiceGetinvoicelistPost(Observer<? super List<com.app.shanghai.metro.output.DayTicketInvoiceFlows>> observer) {
        DataService.<ListAnswer<com.app.shanghai.metro.output.DayTicketInvoiceFlows>>answer("com.bangdao.metro.travel.dayTicketInvoice.getInvoiceList", "{}",
                new TypeToken<ListAnswer<com.app.shanghai.metro.output.DayTicketInvoiceFlows>>() { }.getType())
                .map(DataService::invoiceList).subscribe(observer);
    }

    /** recordIds: the chosen day tickets, comma separated. */
    public void dayticketinvoiceApplyforinvoicePost(String recordIds, Observer<? super ResponseData> observer) {
        // The request's second argument is sent as null.
        rpc(() -> mApi.dayticketinvoiceApplyforinvoicePost(new com.app.shanghai.metro.input.DayticketinvoiceApplyforinvoicePostReq(recordIds, null))).subscribe(observer);
    }

    public void dayticketinvoiceCheckforinvoicePost(String invoiceId, Observer<? super ResponseData> observer) {
        // invoiceId is the request's only field.
        rpc(() -> mApi.dayticketinvoiceCheckforinvoicePost(new com.app.shanghai.metro.input.DayticketinvoiceCheckforinvoicePostReq(invoiceId))).subscribe(observer);
    }

    /** A page of the trip orders to invoice: the pageSize orders after the one of flowId ("" for the first page). */
    public void invoiceQueryorderlistGet(String flowId, int pageSize, Observer<? super List<com.app.shanghai.metro.output.AppOrderModel>> observer) {
        // Shares invoiceOrders with dayticinvoiceQueryorderlistGet; only the operation name
        // differs.
        invoiceOrders("com.bangdao.metro.travel.invoice.queryOrderList", flowId, pageSize, observer);
    }

    /** A page of the day-ticket orders to invoice, as invoiceQueryorderlistGet. */
    public void dayticinvoiceQueryorderlistGet(String flowId, int pageSize, Observer<? super List<com.app.shanghai.metro.output.AppOrderModel>> observer) {
        invoiceOrders("com.bangdao.metro.travel.dayTicInvoice.queryOrderList", flowId, pageSize, observer);
    }

    private void invoiceOrders(String operation, String flowId, int pageSize, Observer<? super List<com.app.shanghai.metro.output.AppOrderModel>> observer) {
        // flowId stays text and pageSize becomes a JSON number: {"flowId":"","pageSize":20} for a
        // first page of 20.
        Map<String, Object> req = new java.util.HashMap<>();
        req.put("flowId", flowId);
        req.put("pageSize", pageSize);
        // The body goes through answer and the list through invoiceList, so both order lists fail
        // the observer the same way on a refused errCode.
        DataService.<ListAnswer<com.app.shanghai.metro.output.AppOrderModel>>answer(operation, new Gson().toJson(req),
                new TypeToken<ListAnswer<com.app.shanghai.metro.output.AppOrderModel>>() { }.getType())
                .map(DataService::invoiceList).subscribe(observer);
    }

    /** A page of the user's electronic invoice applications, newest first. */
    public void invoiceQueryinvoiceapplylistGet(int pageNo, int pageSize, Observer<? super List<com.app.shanghai.metro.output.InvoiceApplyModel>> observer) {
        // The request object is serialized with Gson to form the body.
        DataService.<ListAnswer<com.app.shanghai.metro.output.InvoiceApplyModel>>answer("com.bangdao.metro.travel.invoice.queryInvoiceApplyList",
                new Gson().toJson(new com.app.shanghai.metro.input.InvoiceQueryinvoiceapplylistGetReq(pageNo, pageSize)),
                new TypeToken<ListAnswer<com.app.shanghai.metro.output.InvoiceApplyModel>>() { }.getType())
                .map(DataService::invoiceList).subscribe(observer);
    }

    /** The invoices issued for one application. */
    public void invoiceQueryinvoicebyapplyidGet(String applyId, Observer<? super List<com.app.shanghai.metro.output.TInvoiceInfoModel>> observer) {
        // applyId is serialized in its own request object.
        DataService.<ListAnswer<com.app.shanghai.metro.output.TInvoiceInfoModel>>answer("com.bangdao.metro.travel.invoice.queryInvoiceByApplyId",
                new Gson().toJson(new com.app.shanghai.metro.input.InvoiceQueryinvoicebyapplyidGetReq(applyId)),
                new TypeToken<ListAnswer<com.app.shanghai.metro.output.TInvoiceInfoModel>>() { }.getType())
                .map(DataService::invoiceList).subscribe(observer);
    }

    /** The trips one invoice covers. */
    public void invoiceQuerytravelflowlistbyinvoiceidGet(String invoiceId, Observer<? super List<com.app.shanghai.metro.output.AppOrderModel>> observer) {
        // Shares invoiceFlows with queryTicListByInvoiceId; only the operation name differs.
        invoiceFlows("com.bangdao.metro.travel.invoice.queryTravelFlowListByInvoiceId", invoiceId, observer);
    }

    /** The day tickets one invoice covers. */
    public void queryTicListByInvoiceId(String invoiceId, Observer<? super List<com.app.shanghai.metro.output.AppOrderModel>> observer) {
        invoiceFlows("com.bangdao.metro.travel.dayTicInvoice.queryTicListByInvoiceId", invoiceId, observer);
    }

    private void invoiceFlows(String operation, String invoiceId, Observer<? super List<com.app.shanghai.metro.output.AppOrderModel>> observer) {
        // The invoice id travels in InvoiceQuerytravelflowlistbyinvoiceidGetReq for both
        // operations.
        DataService.<ListAnswer<com.app.shanghai.metro.output.AppOrderModel>>answer(operation,
                new Gson().toJson(new com.app.shanghai.metro.input.InvoiceQuerytravelflowlistbyinvoiceidGetReq(invoiceId)),
                new TypeToken<ListAnswer<com.app.shanghai.metro.output.AppOrderModel>>() { }.getType())
                .map(DataService::invoiceList).subscribe(observer);
    }

    /** The list of an answer; a refused answer fails with the server's code and message. */
    private static <T> List<T> invoiceList(ListAnswer<T> answer) {
        // A null errCode counts as success, as does "9999"; every other code is a refusal.
        if (answer.errCode != null && !"9999".equals(answer.errCode)) {
            int code;
            try {
                // Codes are numeric text: "1001" becomes 1001; text that is not a number, such as
                // "E1", falls back to -2, the same as ErrorInfo.UNKNOWN.
                code = Integer.parseInt(answer.errCode);
            } catch (NumberFormatException e) {
                code = -2;
            }
            // Thrown inside map, the exception ends the stream and reaches the observer's onError;
            // a BaseSubscriber turns it back into a (code, message) pair through ErrorInfo.of.
            throw new com.alipay.mobile.common.rpc.RpcException(code, answer.errMsg);
        }
        // Never null: ListAnswer.list gives an empty list when "data" is missing.
        return answer.list();
    }

    public Disposable collectionCollectlinePost(com.app.shanghai.metro.input.PostCollectionLine req, BaseSubscriber<com.app.shanghai.metro.output.collectLineRes> subscriber) {
        // The caller's PostCollectionLine is sent unchanged.
        return rpc(() -> mApi.collectionCollectlinePost(req)).subscribeWith(subscriber);
    }

    public Disposable routeGetlineruninfoGet(String lineNo, String stationName, String endStationName, BaseSubscriber<com.app.shanghai.metro.output.GetLineRunInfoRes> subscriber) {
        // lineNo, stationName and endStationName go into the request in that order.
        return rpc(() -> mApi.routeGetlineruninfoGet(new com.app.shanghai.metro.output.RouteGetlineruninfoGetReq(lineNo, stationName, endStationName))).subscribeWith(subscriber);
    }

    public Disposable planingdetailTransitnoGet(String transitNo, BaseSubscriber<com.app.shanghai.metro.output.planingDetailRes> subscriber) {
        // transitNo is the request's only field.
        return rpc(() -> mApi.planingdetailTransitnoGet(new com.app.shanghai.metro.input.GetPlaningDetails(transitNo))).subscribeWith(subscriber);
    }

    public Disposable getTravelRecordList(String recordId, int pageSize, String clickItem, BaseSubscriber<com.app.shanghai.metro.output.TravelRecordListRes> subscriber) {
        // recordId, pageSize and clickItem are sent in that order.
        return rpc(() -> mApi.getTravelRecordList(new com.app.shanghai.metro.input.GetTravelRecordListGetReq(recordId, pageSize, clickItem))).subscribeWith(subscriber);
    }

    public Observable<TrainRunTimeModeRsp> gettrainbylineGet(String ids) {
        // Observable form of gettrainbylineGet; the Observer overload earlier in this class sends
        // the same request.
        return rpc(() -> mApi.gettrainbylineGet(new GettrainbylineGetReq(ids)));
    }
}

/*
 * Declares the client side of a remote API. Each abstract method stands for one gateway operation,
 * named by the string in its @OperationType annotation from the Alipay mPaaS RPC framework, and is
 * called through a proxy that the framework builds from this interface. A method's single
 * parameter, when it has one, is the request payload, and its return type is the class the reply
 * is read into. Some methods also carry @SignCheck, which marks that call for the framework's
 * signature check. The interface holds no state and imposes no call order, and several operation
 * strings and request classes are bound to more than one method.
 */
package com.app.shanghai.metro.data;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.app.shanghai.metro.base.ResponseData;
import com.app.shanghai.metro.input.BannerGetIconbannerGetReq;
import com.app.shanghai.metro.input.BluetoothGetstationelementbystationidGetReq;
import com.app.shanghai.metro.input.CertifyGetcertifyresultGetReq;
import com.app.shanghai.metro.input.ChangeWeChatSkinGetReq;
import com.app.shanghai.metro.input.CloudbomCloudbomupdatePostReq;
import com.app.shanghai.metro.input.CollectionLinecollectdetailGetReq;
import com.app.shanghai.metro.input.CouponReq;
import com.app.shanghai.metro.input.CreateMetroPayTrade;
import com.app.shanghai.metro.input.DayticketActivePostReq;
import com.app.shanghai.metro.input.DayticketBuyPostReq;
import com.app.shanghai.metro.input.DayticketGetactiveticketPostReq;
import com.app.shanghai.metro.input.DayticketGetconfigdetailPostReq;
import com.app.shanghai.metro.input.DayticketGetdetailPostReq;
import com.app.shanghai.metro.input.DayticketGetlistPostReq;
import com.app.shanghai.metro.input.DayticketGetticketinfoPostReq;
import com.app.shanghai.metro.input.DayticketGettickettypePostReq;
import com.app.shanghai.metro.input.DayticketRecordlistPostReq;
import com.app.shanghai.metro.input.DayticketinvoiceApplyforinvoicePostReq;
import com.app.shanghai.metro.input.DayticketinvoiceCheckforinvoicePostReq;
import com.app.shanghai.metro.input.DayticketinvoiceGetinvoicelistPostReq;
import com.app.shanghai.metro.input.FamilyticketChangenicknamePostReq;
import com.app.shanghai.metro.input.FamilyticketClosePostReq;
import com.app.shanghai.metro.input.FamilyticketGetlistPostReq;
import com.app.shanghai.metro.input.FamilyticketGetstatusPostReq;
import com.app.shanghai.metro.input.FamilyticketGetticketinfoPostReq;
import com.app.shanghai.metro.input.FamilyticketOpenPostReq;
import com.app.shanghai.metro.input.FamilyticketOrderdetailPostReq;
import com.app.shanghai.metro.input.FamilyticketOrderlistPostReq;
import com.app.shanghai.metro.input.FamilyticketQrcodePostReq;
import com.app.shanghai.metro.input.FamilyticketSignPostReq;
import com.app.shanghai.metro.input.GetAppBanner;
import com.app.shanghai.metro.input.GetAppIcon;
import com.app.shanghai.metro.input.GetAppInfo;
import com.app.shanghai.metro.input.GetConfigAmounts;
import com.app.shanghai.metro.input.GetDiscountApplyItem;
import com.app.shanghai.metro.input.GetDiscountGetReq;
import com.app.shanghai.metro.input.GetLineDetails;
import com.app.shanghai.metro.input.GetMySuggestionList;
import com.app.shanghai.metro.input.GetNearbyStation;
import com.app.shanghai.metro.input.GetPlaningDetails;
import com.app.shanghai.metro.input.GetRoutePlaningDetail;
import com.app.shanghai.metro.input.GetStationBase;
import com.app.shanghai.metro.input.GetStationDetails;
import com.app.shanghai.metro.input.GetSuggestionDetails;
import com.app.shanghai.metro.input.GetSuggestionKinds;
import com.app.shanghai.metro.input.GetTravelRecordListGetReq;
import com.app.shanghai.metro.input.GetTravelRecordListNewGetReq;
import com.app.shanghai.metro.input.GetTripRemindList;
import com.app.shanghai.metro.input.GetUnionMetroPayAccessUrl;
import com.app.shanghai.metro.input.GetUserAssetsFlowReq;
import com.app.shanghai.metro.input.GetZhiMaCertifyUrl;
import com.app.shanghai.metro.input.GettrainbylineGetReq;
import com.app.shanghai.metro.input.InterconnectGetpaylistPostReq;
import com.app.shanghai.metro.input.InterconnectGetpaysignstatePostReq;
import com.app.shanghai.metro.input.InterconnectGetthirduseridPostReq;
import com.app.shanghai.metro.input.InterconnectOpencardGetReq;
import com.app.shanghai.metro.input.InterconnectPaymentlistGetReq;
import com.app.shanghai.metro.input.InterconnectSignpaychannelPostReq;
import com.app.shanghai.metro.input.InterconnectUnbindpayPostReq;
import com.app.shanghai.metro.input.InterconnectcqPayterminationGetReq;
import com.app.shanghai.metro.input.InterconnectcqSetpayorderGetReq;
import com.app.shanghai.metro.input.InterconnectgzSyncuserpaymentPostReq;
import com.app.shanghai.metro.input.InterconnecthfQueryorderdetailPostReq;
import com.app.shanghai.metro.input.InterconnecthzBillinquirePostReq;
import com.app.shanghai.metro.input.InterconnectnjQuerybillinquirePostReq;
import com.app.shanghai.metro.input.InterconnectqdBluetoothmessagePostReq;
import com.app.shanghai.metro.input.InterconnectqdQrcodePostReq;
import com.app.shanghai.metro.input.InterconnectqdQueryorderlistPostReq;
import com.app.shanghai.metro.input.InterconnectszBillinquirePostReq;
import com.app.shanghai.metro.input.InterconnectszGetauthsignPostReq;
import com.app.shanghai.metro.input.InterconnecttjGetauthorizeinfoGetReq;
import com.app.shanghai.metro.input.InterconnecttjSyncuserpaymentGetReq;
import com.app.shanghai.metro.input.InterconnectwzBillinquirePostReq;
import com.app.shanghai.metro.input.InvoiceAlipayauthGetReq;
import com.app.shanghai.metro.input.InvoiceApplyinvoicePostReq;
import com.app.shanghai.metro.input.InvoiceInvoicesendemailGetReq;
import com.app.shanghai.metro.input.InvoiceQueryinvoiceapplylistGetReq;
import com.app.shanghai.metro.input.InvoiceQueryinvoicebyapplyidGetReq;
import com.app.shanghai.metro.input.InvoiceQueryinvoicetitledetailGetReq;
import com.app.shanghai.metro.input.InvoiceQueryinvoicetitlelistGetReq;
import com.app.shanghai.metro.input.InvoiceQueryorderlistGetReq;
import com.app.shanghai.metro.input.InvoiceQuerytravelflowlistbyinvoiceidGetReq;
import com.app.shanghai.metro.input.InvoiceSelectticketresultPostReq;
import com.app.shanghai.metro.input.LineGetstationbydirectionGetReq;
import com.app.shanghai.metro.input.MessageGetbyuserGetReq;
import com.app.shanghai.metro.input.MessageGetunreadmessagecountGetReq;
import com.app.shanghai.metro.input.MessageSyncreadbatchnoGetReq;
import com.app.shanghai.metro.input.MetroaccountCertificateverifyPostReq;
import com.app.shanghai.metro.input.MetroaccountChangebindPostReq;
import com.app.shanghai.metro.input.MetroaccountLogoutapplyPostReq;
import com.app.shanghai.metro.input.MetroapologyEmailsubscriptionPostReq;
import com.app.shanghai.metro.input.MetropayBindmetropayaccountGetReq;
import com.app.shanghai.metro.input.MetropayCheckunionusermsgGetReq;
import com.app.shanghai.metro.input.MetropayGetaccountinfoPostReq;
import com.app.shanghai.metro.input.MetropayGetspecialtravelflowlistGetReq;
import com.app.shanghai.metro.input.MetropayGetspecialtravelflowlistNewGetReq;
import com.app.shanghai.metro.input.MetropayGetuserassetsflowdetailPostReq;
import com.app.shanghai.metro.input.MetropaySetupaccountPostReq;
import com.app.shanghai.metro.input.MetropaySjGetReq;
import com.app.shanghai.metro.input.MetropayTravelflowbatchuploadPostReq;
import com.app.shanghai.metro.input.NoticeGetnoticebylinenoGetReq;
import com.app.shanghai.metro.input.NoticeGetnoticesGetReq;
import com.app.shanghai.metro.input.OpendirectionGetopendirectionPostReq;
import com.app.shanghai.metro.input.OperationbannerCreatetravelscorePostReq;
import com.app.shanghai.metro.input.OperationbannerGetappmarketlistGetReq;
import com.app.shanghai.metro.input.ParseUserAuthCode;
import com.app.shanghai.metro.input.PayconfigCheckarrearsGetReq;
import com.app.shanghai.metro.input.PayconfigGetcertbodytypelistGetReq;
import com.app.shanghai.metro.input.PayconfigGettraveltypelistGetReq;
import com.app.shanghai.metro.input.PostAddSuggestion;
import com.app.shanghai.metro.input.PostBindPhone;
import com.app.shanghai.metro.input.PostCollectStation;
import com.app.shanghai.metro.input.PostCollectionLine;
import com.app.shanghai.metro.input.PostDelCollection;
import com.app.shanghai.metro.input.PostModCollection;
import com.app.shanghai.metro.input.PostPushConfig;
import com.app.shanghai.metro.input.PostQuickLogin;
import com.app.shanghai.metro.input.PostRoutePlaning;
import com.app.shanghai.metro.input.PostSendVerificationCode;
import com.app.shanghai.metro.input.PostTravelRecordReq;
import com.app.shanghai.metro.input.PromotionExchangepromotionGetReq;
import com.app.shanghai.metro.input.QDBlueToothRsp;
import com.app.shanghai.metro.input.ReceivethingsApplycreatePostReq;
import com.app.shanghai.metro.input.ReceivethingsApplyprocessinfoPostReq;
import com.app.shanghai.metro.input.ReceivethingsGetallapplyPostReq;
import com.app.shanghai.metro.input.ReceivethingsGetallsubcategoryGetReq;
import com.app.shanghai.metro.input.RefundQueryRes;
import com.app.shanghai.metro.input.RidingcodeauthGetbasicparamPostReq;
import com.app.shanghai.metro.input.RuntimeGettraindetailGetReq;
import com.app.shanghai.metro.input.RuntimeStationruntimeGetReq;
import com.app.shanghai.metro.input.SafemetroGetpositionPostReq;
import com.app.shanghai.metro.input.SjOpenQueryReq;
import com.app.shanghai.metro.input.SongjiangbusBustravelrecordlistGetReq;
import com.app.shanghai.metro.input.SongjiangbusOpenmerchantlistGetReq;
import com.app.shanghai.metro.input.StationGetfacilityGetReq;
import com.app.shanghai.metro.input.StationGetinformationdetailGetReq;
import com.app.shanghai.metro.input.StationGetonlystationdetailGetReq;
import com.app.shanghai.metro.input.StationGetstaioncongestionGetReq;
import com.app.shanghai.metro.input.StationGetstaioncongestionnewGetReq;
import com.app.shanghai.metro.input.StationGetstationlimitGetReq;
import com.app.shanghai.metro.input.StationGetstationplaninfoGetReq;
import com.app.shanghai.metro.input.StationGetstationruntimeGetReq;
import com.app.shanghai.metro.input.StationGetstationurlGetReq;
import com.app.shanghai.metro.input.StationGettinfoGetReq;
import com.app.shanghai.metro.input.StationUrlRsp;
import com.app.shanghai.metro.input.SubmitMetroPayTradeReq;
import com.app.shanghai.metro.input.SuningRepaymentGetReq;
import com.app.shanghai.metro.input.SystemconfigBatchgetPostReq;
import com.app.shanghai.metro.input.SystemconfigGetGetReq;
import com.app.shanghai.metro.input.SystemconfigGettravelconfigmenuGetReq;
import com.app.shanghai.metro.input.SystemconfigGeturlGetReq;
import com.app.shanghai.metro.input.UserCheckverifiedGetReq;
import com.app.shanghai.metro.input.UserGetidentifyinfoPostReq;
import com.app.shanghai.metro.input.UserSaveusermerchantGetReq;
import com.app.shanghai.metro.input.VerifiedUserverifiedGetReq;
import com.app.shanghai.metro.input.WeatherCurrentweatherGetReq;
import com.app.shanghai.metro.input.WhitelistApplyPostReq;
import com.app.shanghai.metro.input.WhitelistQuerybyuserGetReq;
import com.app.shanghai.metro.output.AccessCodeRsp;
import com.app.shanghai.metro.output.AlipayAuthResp;
import com.app.shanghai.metro.output.AlipayQuickLoginSignRes;
import com.app.shanghai.metro.output.AmountsListRes;
import com.app.shanghai.metro.output.ApologyLetterRsp;
import com.app.shanghai.metro.output.AppMarketListResp;
import com.app.shanghai.metro.output.AppOrderModelResp;
import com.app.shanghai.metro.output.BannerAdRes;
import com.app.shanghai.metro.output.BeiJIngAuthRsp;
import com.app.shanghai.metro.output.BillListRsp;
import com.app.shanghai.metro.output.BindCardStatusRsp;
import com.app.shanghai.metro.output.BlueToothElementRsp;
import com.app.shanghai.metro.output.BusTravelRecordResp;
import com.app.shanghai.metro.output.BusUnionInfoResp;
import com.app.shanghai.metro.output.CQ_GetPayChannelList;
import com.app.shanghai.metro.output.CertBodyTypeRes;
import com.app.shanghai.metro.output.CertifyResultRes;
import com.app.shanghai.metro.output.ChannelPayRsp;
import com.app.shanghai.metro.output.CheckUnionUserMsgModel;
import com.app.shanghai.metro.output.CheckVerifiedRsp;
import com.app.shanghai.metro.output.CloudBomInfoRes;
import com.app.shanghai.metro.output.CommonDataRsp;
import com.app.shanghai.metro.output.CountryRspList;
import com.app.shanghai.metro.output.CreditResp;
import com.app.shanghai.metro.output.DataRsp;
import com.app.shanghai.metro.output.DayTicketActiveModel;
import com.app.shanghai.metro.output.DayTicketActiveRsp;
import com.app.shanghai.metro.output.DayTicketActivesListModel;
import com.app.shanghai.metro.output.DayTicketBuyRsp;
import com.app.shanghai.metro.output.DayTicketClearRsp;
import com.app.shanghai.metro.output.DayTicketConfigDetailRsp;
import com.app.shanghai.metro.output.DayTicketDetailRsp;
import com.app.shanghai.metro.output.DayTicketInvoiceFlowsList;
import com.app.shanghai.metro.output.DayTicketListRsp;
import com.app.shanghai.metro.output.DayTicketRecordListRsp;
import com.app.shanghai.metro.output.DayTicketRefundRsp;
import com.app.shanghai.metro.output.DiscountRes;
import com.app.shanghai.metro.output.FamilyNickNameChangeRsp;
import com.app.shanghai.metro.output.FamilyNotifyRsp;
import com.app.shanghai.metro.output.FamilyOpenListRsp;
import com.app.shanghai.metro.output.FamilyOpenRsp;
import com.app.shanghai.metro.output.FamilyOrderDetailRsp;
import com.app.shanghai.metro.output.FamilyOrderListRsp;
import com.app.shanghai.metro.output.FamilyQrCodeRsp;
import com.app.shanghai.metro.output.FamilyTicketCloseRsp;
import com.app.shanghai.metro.output.FamilyTicketStatusRsp;
import com.app.shanghai.metro.output.FamilyTicketTicketModel;
import com.app.shanghai.metro.output.ForgetPwdRiskConfirmRes;
import com.app.shanghai.metro.output.ForgetpwdRes;
import com.app.shanghai.metro.output.GetCertifyUrlRes;
import com.app.shanghai.metro.output.GetLineRunInfoRes;
import com.app.shanghai.metro.output.GetNoticesRes;
import com.app.shanghai.metro.output.GetStationsRes;
import com.app.shanghai.metro.output.GetTJAuthorizeInfo;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.GetWechatSkinListModel;
import com.app.shanghai.metro.output.HFOrderRsp;
import com.app.shanghai.metro.output.HFQrCode;
import com.app.shanghai.metro.output.IconRes;
import com.app.shanghai.metro.output.InfoRes;
import com.app.shanghai.metro.output.InfoTypeListRes;
import com.app.shanghai.metro.output.InvoiceTitleDetailResp;
import com.app.shanghai.metro.output.InvoiceTitleResp;
import com.app.shanghai.metro.output.IsHideQrcodeMenuRes;
import com.app.shanghai.metro.output.KnowledgeEntrance;
import com.app.shanghai.metro.output.LineLoadRsp;
import com.app.shanghai.metro.output.LoginRes;
import com.app.shanghai.metro.output.LoginRiskConfirmRes;
import com.app.shanghai.metro.output.LogoutRes;
import com.app.shanghai.metro.output.MerchantListResp;
import com.app.shanghai.metro.output.MessageGroupRes;
import com.app.shanghai.metro.output.MetroLetterBindRes;
import com.app.shanghai.metro.output.MetroPayAccountInfoRes;
import com.app.shanghai.metro.output.MetroTradeCreateRes;
import com.app.shanghai.metro.output.MetropayGetunionmetropayaccessurlGetReq;
import com.app.shanghai.metro.output.MetropayRefundqueryGetReq;
import com.app.shanghai.metro.output.MetropaySavetraveltypeorderPostReq;
import com.app.shanghai.metro.output.MetropayTravelrecordbatchdeletePostReq;
import com.app.shanghai.metro.output.MetropayTypeRes;
import com.app.shanghai.metro.output.MobileVerifRes;
import com.app.shanghai.metro.output.NJBillResp;
import com.app.shanghai.metro.output.NearbyStationRes;
import com.app.shanghai.metro.output.OpeningDirectionApiResp;
import com.app.shanghai.metro.output.PayResultRsp;
import com.app.shanghai.metro.output.PaySignRsp;
import com.app.shanghai.metro.output.PaymentListRes;
import com.app.shanghai.metro.output.PopupResp;
import com.app.shanghai.metro.output.PositionRes;
import com.app.shanghai.metro.output.QDOrderListRsp;
import com.app.shanghai.metro.output.QDQrCodeRsp;
import com.app.shanghai.metro.output.QrCodeConsultRsp;
import com.app.shanghai.metro.output.QrMerchantState;
import com.app.shanghai.metro.output.QueryInvoiceApplyListResp;
import com.app.shanghai.metro.output.QueryUserCouponRsp;
import com.app.shanghai.metro.output.QuickLoginBindRes;
import com.app.shanghai.metro.output.QuickLoginRes;
import com.app.shanghai.metro.output.RecevingListCategory;
import com.app.shanghai.metro.output.RecevingListSubCategory;
import com.app.shanghai.metro.output.RegisterRes;
import com.app.shanghai.metro.output.RidingCodeAuthBasicRsp;
import com.app.shanghai.metro.output.RidingCodeAuthRsp;
import com.app.shanghai.metro.output.RouteGetlinenoticelistGetReq;
import com.app.shanghai.metro.output.RouteGetlineruninfoGetReq;
import com.app.shanghai.metro.output.RoutePlaningRes;
import com.app.shanghai.metro.output.SelectTicketResultResp;
import com.app.shanghai.metro.output.BraroVexRes;
import com.app.shanghai.metro.output.ShowMenuRsp;
import com.app.shanghai.metro.output.SpecialInfoRsp;
import com.app.shanghai.metro.output.StationAdverResp;
import com.app.shanghai.metro.output.StationBaseRes;
import com.app.shanghai.metro.output.StationBaseRsp;
import com.app.shanghai.metro.output.StationCollectionRsp;
import com.app.shanghai.metro.output.StationCongestionRsp;
import com.app.shanghai.metro.output.StationDetailRes;
import com.app.shanghai.metro.output.StationLimitRsp;
import com.app.shanghai.metro.output.StationPlanInfoResp;
import com.app.shanghai.metro.output.StationPlanRunTimeResponse;
import com.app.shanghai.metro.output.StationRunTimeModelRsp;
import com.app.shanghai.metro.output.StationRuntimeRes;
import com.app.shanghai.metro.output.StationSimpleResponse;
import com.app.shanghai.metro.output.StationTrainFreeRsp;
import com.app.shanghai.metro.output.SuggestionKindListRes;
import com.app.shanghai.metro.output.SuggestionListRes;
import com.app.shanghai.metro.output.SuggestionRes;
import com.app.shanghai.metro.output.SuggestionSaveRes;
import com.app.shanghai.metro.output.SystemConfigBatchRsp;
import com.app.shanghai.metro.output.SystemConfigRepaymentRsp;
import com.app.shanghai.metro.output.SystemRsp;
import com.app.shanghai.metro.output.SzAuthSignRsp;
import com.app.shanghai.metro.output.SzBillRsp;
import com.app.shanghai.metro.output.TInfoModel;
import com.app.shanghai.metro.output.TInvoiceInfoResp;
import com.app.shanghai.metro.output.TJOpenModel;
import com.app.shanghai.metro.output.TlineFirstLastStationRsp;
import com.app.shanghai.metro.output.TrainDetailGetRes;
import com.app.shanghai.metro.output.TrainRunTimeModeRsp;
import com.app.shanghai.metro.output.TraveTagResp;
import com.app.shanghai.metro.output.TravelConfigResp;
import com.app.shanghai.metro.output.TravelFlowListRes;
import com.app.shanghai.metro.output.TravelRecordListRes;
import com.app.shanghai.metro.output.TravelTypeRes;
import com.app.shanghai.metro.output.UQrCodeRes;
import com.app.shanghai.metro.output.UnionMetropayAccessUrlRes;
import com.app.shanghai.metro.output.UnionRegisterRsp;
import com.app.shanghai.metro.output.UnreadMessageCountRes;
import com.app.shanghai.metro.output.UnreadSortCountRsp;
import com.app.shanghai.metro.output.UpdateUserInfoRes;
import com.app.shanghai.metro.output.UserAchieveInfoRsp;
import com.app.shanghai.metro.output.UserAssetsFlowRes;
import com.app.shanghai.metro.output.UserFlowDetailResq;
import com.app.shanghai.metro.output.UserForgetpwdstep1PostReq;
import com.app.shanghai.metro.output.UserForgetpwdstep2PostReq;
import com.app.shanghai.metro.output.UserGetqrcodeorrefreshGetReq;
import com.app.shanghai.metro.output.UserInfoResp;
import com.app.shanghai.metro.output.UserLoginPostReq;
import com.app.shanghai.metro.output.UserModifypwdPostReq;
import com.app.shanghai.metro.output.UserRegisterPostReq;
import com.app.shanghai.metro.output.UserUpdateuserinfoPostReq;
import com.app.shanghai.metro.output.VerifiedTypeRsp;
import com.app.shanghai.metro.output.WZBillInquireRsp;
import com.app.shanghai.metro.output.WeatherInfoResp;
import com.app.shanghai.metro.output.WechatSignResp;
import com.app.shanghai.metro.output.WeiboAuthorizationInfoRes;
import com.app.shanghai.metro.output.WhitelistRes;
import com.app.shanghai.metro.output.XmOpenAccountRsp;
import com.app.shanghai.metro.output.XmSignApplyRsp;
import com.app.shanghai.metro.output.appOssTokenRes;
import com.app.shanghai.metro.output.applyCreateResp;
import com.app.shanghai.metro.output.applyInfoResp;
import com.app.shanghai.metro.output.categoryResp;
import com.app.shanghai.metro.output.collectLineRes;
import com.app.shanghai.metro.output.collectStationRes;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.output.couponunReadCount;
import com.app.shanghai.metro.output.getCollectionListRes;
import com.app.shanghai.metro.output.getLineDetailRes;
import com.app.shanghai.metro.output.getLinesRes;
import com.app.shanghai.metro.output.getMessagePageRes;
import com.app.shanghai.metro.output.getPushConfigRes;
import com.app.shanghai.metro.output.getRemindListRes;
import com.app.shanghai.metro.output.getThirdIdRsp;
import com.app.shanghai.metro.output.getTicketTypeRsp;
import com.app.shanghai.metro.output.getUrlRes;
import com.app.shanghai.metro.output.lineCollectDetailRes;
import com.app.shanghai.metro.output.planingDetailRes;

/**
 * Methods are grouped loosely by operation prefix, such as user, station, metropay, interconnect,
 * dayTicket and familyTicket. Java picks among same-named overloads by the static type of the
 * argument alone, so two methods here may share a name and differ only in request and response
 * classes. Where one operation string sits on two methods, both reach the same remote operation.
 * Each copy of the string is a separate literal, so editing one leaves the other unchanged.
 */
public interface MetroApiService {
    /**
     * 接口描述 云BOM更新接口
     */
    @OperationType("com.bangdao.metro.travel.cloudbom.cloudBomUpdate.post")
    CloudBomInfoRes cloudbomCloudbomupdatePost(CloudbomCloudbomupdatePostReq input);

    /**
     * 接口描述 获取应用信息
     */
    @OperationType("com.bangdao.metro.travel.info.appInfo.get")
    InfoRes infoGetAppinfoGet(GetAppInfo input);

    /**
     * 接口描述 查询用户优惠券
     */
    @OperationType("com.bangdao.metro.travel.promotion.queryUserCoupon.get")
    QueryUserCouponRsp promotionQueryusercouponGet(CouponReq input);

    /**
     * 接口描述 兑换优惠券
     */
    @OperationType("com.bangdao.metro.travel.promotion.exchangePromotion.get")
    ResponseData promotionExchangepromotionGet(PromotionExchangepromotionGetReq input);

    /**
     * 接口描述 获取优惠券列表
     */
    @OperationType("com.bangdao.metro.travel.coupon.getCounponList")
    @SignCheck
    QueryUserCouponRsp couponGetcounponlistGet(CouponReq input);

    /**
     * 接口描述 获取未读优惠券数量
     */
    @OperationType("com.bangdao.metro.travel.coupon.getUnReadCouponCount")
    @SignCheck
    couponunReadCount couponGetunreadcouponcountGet();

    /**
     * 接口描述 未读优惠券数量更新
     */
    @OperationType("com.bangdao.metro.travel.coupon.updateUnReadCount")
    @SignCheck
    ResponseData couponUpdateunreadcountPost();

    /**
     * 接口描述 更新换肤状态
     */
    @OperationType("com.bangdao.metro.travel.advBanner.changeWechatSkinDefault")
    @SignCheck
    ResponseData changeWechatSkinDefault(ChangeWeChatSkinGetReq input);

    /**
     * 接口描述 获取微信皮肤列表
     */
    @OperationType("com.bangdao.metro.travel.advBanner.getWechatSkinList")
    @SignCheck
    GetWechatSkinListModel advbannerGetwechatskinlistGet();

    /**
     * 接口描述 获取账户成就信息
     */
    @OperationType("com.bangdao.metro.travel.achieve.getUserAchieveInfo")
    @SignCheck
    UserAchieveInfoRsp achieveGetuserachieveinfoGet();

    /**
     * 接口描述 查询积分消息
     */
    @OperationType("com.bangdao.metro.travel.operationBanner.queryScoreMessage.get")
    TraveTagResp operationbannerQueryscoremessageGet();

    /**
     * 接口描述 生成行程积分
     */
    @OperationType("com.bangdao.metro.travel.operationBanner.createTravelScore.post")
    commonRes operationbannerCreatetravelscorePost(OperationbannerCreatetravelscorePostReq req);

    /**
     * 接口描述 获取应用市场列表
     */
    @OperationType("com.bangdao.metro.travel.operationBanner.getAppMarketList.get")
    AppMarketListResp operationbannerGetappmarketlistGet(OperationbannerGetappmarketlistGetReq input);

    /**
     * 用户注册
     * 接口地址：com.bangdao.metro.travel.user.register.post
     *
     * @param userRegisterPostReq
     * @return RegisterRes
     */
    @OperationType("com.bangdao.metro.travel.user.register.post")
    RegisterRes userRegisterPost(UserRegisterPostReq userRegisterPostReq);

    /**
     * 用户忘记密码
     * 接口地址：com.bangdao.metro.travel.user.forgetPwdStep1.post
     *
     * @param userForgetpwdstep1PostReq
     * @return ForgetpwdRes
     */
    @OperationType("com.bangdao.metro.travel.user.forgetPwdStep1.post")
    ForgetpwdRes userForgetpwdstep1Post(UserForgetpwdstep1PostReq userForgetpwdstep1PostReq);

    /**
     * 用户忘记密码
     * 接口地址：com.bangdao.metro.travel.user.forgetPwdStep2.post
     *
     * @param userForgetpwdstep2PostReq
     * @return ForgetpwdRes
     */
    @OperationType("com.bangdao.metro.travel.user.forgetPwdStep2.post")
    ForgetpwdRes userForgetpwdstep2Post(UserForgetpwdstep2PostReq userForgetpwdstep2PostReq);

    /**
     * 用户忘记密码风险确认
     * 接口地址：com.bangdao.metro.travel.user.forgetPwdRiskConfirm.post
     *
     * @return ForgetPwdRiskConfirmRes
     */
    @OperationType("com.bangdao.metro.travel.user.forgetPwdRiskConfirm.post")
    ForgetPwdRiskConfirmRes userForgetpwdriskconfirmPost();


    /**
     * 用户登录
     * 接口地址：com.bangdao.metro.travel.user.login.post
     *
     * @param userLoginPostReq
     * @return LoginRes
     */
    @OperationType("com.bangdao.metro.travel.user.login.post")
    LoginRes userLoginPost(UserLoginPostReq userLoginPostReq);

    /**
     * 登录风险确认
     * 接口地址：com.bangdao.metro.travel.user.loginRiskConfirm.post
     *
     * @return LoginRiskConfirmRes
     */
    @OperationType("com.bangdao.metro.travel.user.loginRiskConfirm.post")
    LoginRiskConfirmRes userLoginriskconfirmPost();


    /**
     * 用户修改密码
     * 接口地址：com.bangdao.metro.travel.user.modifyPassword.post
     *
     * @param userModifypwdPostReq
     */
    @OperationType("com.bangdao.metro.travel.user.modifyPassword.post")
    commonRes userModifypwdPost(UserModifypwdPostReq userModifypwdPostReq);

    /**
     * 用户退出登录
     * 接口地址：com.bangdao.metro.travel.user.logout.post
     *
     * @return LogoutRes
     */
    @OperationType("com.bangdao.metro.travel.user.logout.post")
    LogoutRes userLogoutPost();

    /**
     * 解析预定义授权码
     * 接口地址：com.bangdao.metro.travel.user.parseAuthCode.post
     *
     * @param parseUserAuthCode
     */
    @OperationType("com.bangdao.metro.travel.user.parseAuthCode.post")
    commonRes userParseauthcodePost(ParseUserAuthCode parseUserAuthCode);

    /**
     * Takes a request object and reads the reply as UQrCodeRes. userQrcoderefershGet above reads
     * the same reply class from a different operation and takes no argument, so the two calls are
     * not interchangeable even though their replies are.
     */
    @OperationType("com.bangdao.metro.travel.user.getQrCodeOrRefresh.get")
    UQrCodeRes userGetQrCodeOrRefreshGet(UserGetqrcodeorrefreshGetReq input);

    /**
     * Takes no argument and reads the reply as GetUserInfoRes. The update call that follows
     * replies with its own class, UpdateUserInfoRes, so a caller that needs the refreshed profile
     * after an update must read it from that reply or call this method again.
     */
    @OperationType("com.bangdao.metro.travel.user.getUserInfo.get")
    GetUserInfoRes userGetuserinfoGet();

    /**
     * Sends a UserUpdateuserinfoPostReq and reads UpdateUserInfoRes, rather than the shared
     * commonRes that many other write operations in this interface return.
     */
    @OperationType("com.bangdao.metro.travel.user.updateUserInfo.post")
    UpdateUserInfoRes userUpdateuserinfoPost(UserUpdateuserinfoPostReq input);

    /**
     * 获取身份认证信息
     */
    @OperationType("com.bangdao.metro.travel.user.getIdentifyInfo.post")
    CertifyResultRes userGetidentifyinfoPost(UserGetidentifyinfoPostReq input);

    /**
     * 获取用户是否已经实名信息
     */
    @OperationType("com.bangdao.metro.travel.user.getRealName.get")
    @SignCheck
    ResponseData userGetrealnameGet();

    /**
     * 二维码刷新与查询结果接口
     */
    @OperationType("com.bangdao.metro.travel.user.qrCodeRefersh.get")
    UQrCodeRes userQrcoderefershGet();

    /**
     * 更新用户的商家信息
     */
    @OperationType("com.bangdao.metro.travel.user.saveUserMerchant")
    @SignCheck
    ResponseData userSaveusermerchantGet(UserSaveusermerchantGetReq input);

    /**
     * 获取用户授权信息
     */
    @OperationType("com.bangdao.metro.travel.user.getWeiboAuthorizationInfo.get")
    @SignCheck
    WeiboAuthorizationInfoRes getWeiboAuthorizationInfo();

    /**
     * 保存用户密钥
     */
    @OperationType("com.bangdao.metro.travel.user.saveUserSecret.get")
    @SignCheck
    commonRes userSaveusersecretGet();

    /**
     * 接口描述 获取快速登陆信息
     */
    @OperationType("com.bangdao.metro.travel.verification.alipayQuickLoginSign.post")
    AlipayQuickLoginSignRes verificationAlipayquickloginsignPost();

    /**
     * 接口描述 发送验证码
     */
    @OperationType("com.bangdao.metro.travel.verification.mobileVerifCode.post")
    MobileVerifRes verificationMobileverifcodePost(PostSendVerificationCode req);

    /**
     * 接口描述 快速登录
     */
    @OperationType("com.bangdao.metro.travel.user.quickLogin.post")
    QuickLoginRes userQuickloginPost(PostQuickLogin req);

    /**
     * 接口描述 快速登录绑定
     */
    @OperationType("com.bangdao.metro.travel.user.quickLoginBind.post")
    QuickLoginBindRes userQuickloginbindPost(PostBindPhone req);

    /**
     * 接口描述 快速登录绑定（新）
     */
    @OperationType("com.bangdao.metro.travel.user.quickLoginBindNew.post")
    @SignCheck
    QuickLoginBindRes userQuickloginbindnewPost(PostBindPhone req);

    /**
     * 接口描述 快速登录绑定检查
     */
    @OperationType("com.bangdao.metro.travel.user.quickLoginBindCheck.post")
    @SignCheck
    QuickLoginBindRes userQuickloginbindcheckPost(PostBindPhone req);

    /**
     * 接口描述 用户实名认证
     */
    @OperationType("com.bangdao.metro.travel.verified.userVerified.get")
    commonRes verifiedUserverifiedGet(VerifiedUserverifiedGetReq input);

    /**
     * 接口描述 获取实名认证类型
     */
    @OperationType("com.bangdao.metro.travel.verified.getVerifiedType.get")
    VerifiedTypeRsp verifiedGetverifiedtypeGet();

    /**
     * 接口描述 检查用户实名认证状态
     */
    @OperationType("com.bangdao.metro.travel.user.checkVerified.get")
    CheckVerifiedRsp userCheckverifiedGet(UserCheckverifiedGetReq input);

    /**
     * 接口描述 获取图标banner
     */
    @OperationType("com.bangdao.metro.travel.banner.iconBanner.get")
    BannerAdRes bannerGetIconbannerGet(BannerGetIconbannerGetReq input);

    /**
     * 接口描述 获取应用banner
     */
    @OperationType("com.bangdao.metro.travel.banner.appbanner.get")
    BannerAdRes bannerGetAppbannerGet(GetAppBanner input);

    /**
     * Overloads bannerGetAppbannerGet and binds the same appbanner.get operation as the
     * GetAppBanner version above, but reads the reply as StationAdverResp, the type
     * stationGettinfoGet also returns. Passing a StationGettinfoGetReq selects this method and
     * passing a GetAppBanner selects the BannerAdRes one. A bare null matches both overloads and
     * does not compile without a cast.
     */
    @OperationType("com.bangdao.metro.travel.banner.appbanner.get")
    StationAdverResp bannerGetAppbannerGet(StationGettinfoGetReq input);

    /**
     * 接口描述 获取线路信息
     */
    @OperationType("com.bangdao.metro.travel.line.getLineLoader.get")
    @SignCheck
    LineLoadRsp lineGetlineloaderGet();

    /**
     * 接口描述 根据线路 地铁名称+方向 获取首发站和末班站的运行时间
     */
    @OperationType("com.bangdao.metro.travel.line.getStationByDirectionNew.get")
    TlineFirstLastStationRsp lineGetstationbydirectionGet(LineGetstationbydirectionGetReq input);

    /**
     * 接口描述 获取全量站点信息
     */
    @OperationType("com.bangdao.metro.travel.station.getStations.get")
    GetStationsRes stationGetstationsGet();

    /**
     * 接口描述 获取站点简要信息
     */
    @OperationType("com.bangdao.metro.travel.station.getStationSimple")
    StationSimpleResponse stationGetstationsimpleGet(StationGetonlystationdetailGetReq input);

    /**
     * 接口描述 获取乘车码菜单显示配置
     */
    @OperationType("com.bangdao.metro.travel.accessCard.showMenu")
    @SignCheck
    ShowMenuRsp accesscardShowmenuGet();

    /**
     * 接口描述 获取二维码码值
     */
    @OperationType("com.bangdao.metro.travel.accessCard.qrCodeNew")
    @SignCheck
    AccessCodeRsp accesscardQrcodeGet();

    /**
     * 接口描述 按分类获取未读消息数量
     */
    @OperationType("com.bangdao.metro.travel.message.getUnreadMessageCountBySort")
    UnreadSortCountRsp messageGetunreadmessagecountbysortGet();

    /**
     * 接口描述 获取折扣信息
     */
    @OperationType("com.bangdao.metro.travel.discount.get.discount")
    DiscountRes getDiscountInfo(GetDiscountGetReq input);

    /**
     * 接口描述 退款查询
     */
    @OperationType("com.bangdao.metro.travel.metropay.refundQuery.post")
    RefundQueryRes metropayRefundqueryGet(MetropayRefundqueryGetReq input);

    /**
     * 接口描述 获取优惠申请项
     */
    @OperationType("com.bangdao.metro.travel.discount.apply.item.get")
    commonRes getDiscountApplyItem(GetDiscountApplyItem input);

    /**
     * 接口描述 获取乘车支付方式列表
     */
    @OperationType("com.bangdao.metro.travel.payconfig.getMetropayTypeList.get")
    MetropayTypeRes getMetroPayTypeList();

    /**
     * Calls getUserTravelType.get. This method and the two after it take the same
     * PayconfigGettraveltypelistGetReq and return TravelTypeRes, so only the method chosen decides
     * which of three operations runs. The compiler cannot catch a swap between them.
     */
    @OperationType("com.bangdao.metro.travel.payconfig.getUserTravelType.get")
    TravelTypeRes getPayconfigGettraveltypelistbyuserNew(PayconfigGettraveltypelistGetReq input);

    /**
     * Binds getTravelTypeListByUser.get. It has the same request and reply classes as its two
     * neighbours, so the method name is the only thing that separates this call from them.
     */
    @OperationType("com.bangdao.metro.travel.payconfig.getTravelTypeListByUser.get")
    TravelTypeRes getPayconfigGettraveltypelistbyuser(PayconfigGettraveltypelistGetReq input);

    /**
     * Binds getTravelTypeList.get, whose name, unlike the two operations before it, carries no
     * user qualifier. The request and reply classes are the same as theirs.
     */
    @OperationType("com.bangdao.metro.travel.payconfig.getTravelTypeList.get")
    TravelTypeRes getTravelTypeList(PayconfigGettraveltypelistGetReq input);

    @OperationType("com.bangdao.metro.travel.payconfig.getCertBodyTypeList.get")
    CertBodyTypeRes getPayconfigGetcertBodyTypelist(PayconfigGetcertbodytypelistGetReq input);

    /**
     * Takes no argument and reads its reply as MerchantListResp. interconnectGetmerchantlistGet
     * and songjiangbusOpenmerchantlistGet return the same class, so code that handles one of these
     * merchant lists can handle replies from all three.
     */
    @OperationType("com.bangdao.metro.travel.connect.getConnectCity")
    MerchantListResp getConnectCity();

    /**
     * Binds getUnionMetropayAccessUrl.get with a MetropayGetunionmetropayaccessurlGetReq.
     * getUnionMetroPayAccessUrl below binds the same operation with a GetUnionMetroPayAccessUrl
     * request, and both read UnionMetropayAccessUrlRes. Which fields are sent depends on which
     * request class the caller fills in.
     */
    @OperationType("com.bangdao.metro.travel.metropay.getUnionMetropayAccessUrl.get")
    UnionMetropayAccessUrlRes getMetropayGetunionmetropayaccessurlGet(MetropayGetunionmetropayaccessurlGetReq input);

    /**
     * Binds getTravelRecordList.post and reads TravelRecordListRes. The same
     * GetTravelRecordListGetReq also feeds metropayGettravelflowlistGet, a different operation
     * whose reply is TravelFlowListRes, so one filled-in request object can be passed to either
     * call.
     */
    @OperationType("com.bangdao.metro.travel.metropay.getTravelRecordList.post")
    TravelRecordListRes getTravelRecordList(GetTravelRecordListGetReq input);

    /**
     * This is the second binding of getUnionMetropayAccessUrl.get, after
     * getMetropayGetunionmetropayaccessurlGet above. It differs from that method only in its
     * request class.
     */
    @OperationType("com.bangdao.metro.travel.metropay.getUnionMetropayAccessUrl.get")
    UnionMetropayAccessUrlRes getUnionMetroPayAccessUrl(GetUnionMetroPayAccessUrl input);

    /**
     * Uses the same request and reply classes as getUnionMetroPayAccessUrl but calls a different
     * operation, getUnionAccessUrl.get, so swapping the two calls still compiles.
     */
    @OperationType("com.bangdao.metro.travel.metropay.getUnionAccessUrl.get")
    UnionMetropayAccessUrlRes getUnionMetroPayAccessUrlNew(GetUnionMetroPayAccessUrl input);

    /**
     * 接口描述 获取查询支付宝授信签约结果
     */
    @OperationType("com.bangdao.metro.travel.metropay.queryAlipayCreditSignResult.get")
    commonRes getMetroPayQueryAlipayCreditsignResult();

    /**
     * 接口描述 批量上传行程记录
     */
    @OperationType("com.bangdao.metro.travel.metropay.travelRecordBatchUpload.post")
    commonRes metropayTravelrecorduploadPost(PostTravelRecordReq input);

    /**
     * Sends a MetropayGetaccountinfoPostReq. The same request class is reused by
     * interconnectszGetbindstatusPost, interconnectszInformPost and
     * interconnectszQrcodeconsultPost for their SZ operations, so a change to its fields reaches
     * all four calls.
     */
    @OperationType("com.bangdao.metro.travel.metropay.getAccountInfo.post")
    MetroPayAccountInfoRes metropayGetaccountinfoPost(MetropayGetaccountinfoPostReq input);

    /**
     * Takes no argument and replies with commonRes. getMetroPayQueryAlipayCreditsignResult above,
     * which reads the related credit-sign result, is also parameterless.
     */
    @OperationType("com.bangdao.metro.travel.metropay.alipayCreditUnsign.post")
    commonRes metropayAlipaycreditunsignPost();

    /**
     * 接口描述 批量获取系统配置项
     */
    @OperationType("com.bangdao.metro.travel.systemConfig.batchGet")
    @SignCheck
    SystemConfigRepaymentRsp systemconfigBatchget(SystemconfigBatchgetPostReq input);

    /**
     * 接口描述 获取是否隐藏二维码菜单的配置
     */
    @OperationType("com.bangdao.metro.travel.systemConfig.getIsHideQrcodeMenu.get")
    IsHideQrcodeMenuRes systemconfigGetishideqrcodemenuGet();

    /**
     * 接口描述 获取行程流水列表
     */
    @OperationType("com.bangdao.metro.travel.metropay.getTravelFlowList.get")
    TravelFlowListRes metropayGettravelflowlistGet(GetTravelRecordListGetReq input);

    /**
     * 接口描述 获取金额配置列表
     */
    @OperationType("com.bangdao.metro.travel.payConfig.amountsList.get")
    AmountsListRes payconfigAmountslistGet(GetConfigAmounts input);

    /**
     * 接口描述 获取车站URL
     */
    @OperationType("com.bangdao.metro.travel.station.getStationUrl.get")
    @SignCheck
    StationUrlRsp stationGetstationurlGet(StationGetstationurlGetReq input);

    /**
     * 接口描述 获取开门方向
     */
    @OperationType("com.bangdao.metro.travel.opendirection.getOpenDirection.post")
    @SignCheck
    OpeningDirectionApiResp opendirectionGetopendirectionPost(OpendirectionGetopendirectionPostReq input);

    /**
     * 接口描述 获取车站广告信息
     */
    @OperationType("com.bangdao.metro.travel.station.getTInfo")
    StationAdverResp stationGettinfoGet(StationGettinfoGetReq input);

    /**
     * 接口描述 获取支付方式列表
     */
    @OperationType("com.bangdao.metro.travel.payConfig.paymentList.get")
    @SignCheck
    PaymentListRes getPaymentWayList();

    /**
     * 接口描述 获取当前天气
     */
    @OperationType("com.bangdao.metro.travel.weather.currentWeather.get")
    WeatherInfoResp weatherCurrentweatherGet(WeatherCurrentweatherGetReq input);

    /**
     * 接口描述 获取随机资讯
     */
    @OperationType("com.bangdao.metro.travel.station.getRandomInforMation.get")
    TInfoModel getrandominformationGet();

    /**
     * 接口描述 获取信息详情
     */
    @OperationType("com.bangdao.metro.travel.station.getInforMationDetail.get")
    TInfoModel stationGetinformationdetailGet(StationGetinformationdetailGetReq input);

    /**
     * 接口描述 获取应用图标
     */
    @OperationType("com.bangdao.metro.travel.icon.appIcon.get")
    IconRes iconGetAppiconGet(GetAppIcon input);

    /**
     * 接口描述 获取系统配置选项
     */
    @OperationType("com.bangdao.metro.travel.systemConfig.get")
    SystemRsp systemconfigGetGet(SystemconfigGetGetReq input);

    /**
     * 接口描述 获取用户消息
     */
    @OperationType("com.bangdao.metro.travel.message.getByUser.get")
    getMessagePageRes messageGetbyuserGet(MessageGetbyuserGetReq input);

    /**
     * 接口描述 获取未读数量
     */
    @OperationType("com.bangdao.metro.travel.message.getUnreadMessageCount.get")
    UnreadMessageCountRes messageGetunreadmessagecountGet(MessageGetunreadmessagecountGetReq input);

    /**
     * 接口描述 同步所有已读状态的消息
     */
    @OperationType("com.bangdao.metro.travel.message.syncReadBatchNO.get")
    commonRes messageSyncreadbatchnoGet(MessageSyncreadbatchnoGetReq input);

    /**
     * 接口描述 获取地铁消息分组
     */
    @OperationType("com.bangdao.metro.travel.message.getMessageGroup.get")
    MessageGroupRes messageGetmessagegroupGet();

    /**
     * 接口描述 获取OSS凭证
     */
    @OperationType("com.bangdao.metro.travel.oss.appOssToken.get")
    appOssTokenRes ossApposstokenGet();

    /**
     * 接口描述 获取线路信息
     */
    @OperationType("com.bangdao.metro.travel.station.getLines.get")
    getLinesRes stationGetlinesGet();

    /**
     * 接口描述 获取地铁线路详情信息
     */
    @OperationType("com.bangdao.metro.travel.station.getLineDetail.get")
    getLineDetailRes stationGetlinedetailGet(GetLineDetails input);

    /**
     * 接口描述 获取站点基础信息
     */
    @OperationType("com.bangdao.metro.travel.station.getStationBase.get")
    StationBaseRes stationGetstationbaseGet(GetStationBase input);

    /**
     * 接口描述 获取站点详情信息
     */
    @OperationType("com.bangdao.metro.travel.station.getStationDetail.get")
    StationDetailRes stationGetstationdetailGet(GetStationDetails input);

    /**
     * 接口描述 获取站点运行时间信息
     */
    @OperationType("com.bangdao.metro.travel.station.getStationRuntime.get")
    StationRuntimeRes stationGetstationruntimeGet(StationGetstationruntimeGetReq input);

    /**
     * 接口描述 获取建议分类列表
     */
    @OperationType("com.bangdao.metro.travel.suggestion.getKindList.get")
    SuggestionKindListRes suggestionGetkindlistGet(GetSuggestionKinds input);

    /**
     * 接口描述 保存用户建议
     */
    @OperationType("com.bangdao.metro.travel.suggestion.addSuggestion.post")
    SuggestionSaveRes suggestionAddsuggestionPost(PostAddSuggestion input);

    /**
     * 接口描述 获取用户建议列表
     */
    @OperationType("com.bangdao.metro.travel.suggestion.getMySuggestionList.get")
    SuggestionListRes suggestionGetmysuggestionlistGet(GetMySuggestionList input);

    /**
     * 接口描述 获取位置信息
     */
    @OperationType("com.bangdao.metro.travel.safeMetro.getPosition")
    PositionRes safemetroGetpositionPost(SafemetroGetpositionPostReq input);

    /**
     * 接口描述 查询线路运行信息
     */
    @OperationType("com.bangdao.metro.travel.route.getLineRunInfo.get")
    GetLineRunInfoRes routeGetlineruninfoGet(RouteGetlineruninfoGetReq input);

    /**
     * 接口描述 查询线路公告
     */
    @OperationType("com.bangdao.metro.travel.route.getLineNoticeList.get")
    GetNoticesRes routeGetlinenoticelistGet(RouteGetlinenoticelistGetReq input);

    /**
     * 接口描述 查询公告
     */
    @OperationType("com.bangdao.metro.travel.notice.getNotices.get")
    GetNoticesRes noticeGetnoticesGet(NoticeGetnoticesGetReq input);

    /**
     * 接口描述 根据线路查询公告
     */
    @OperationType("com.bangdao.metro.travel.notice.getNoticeByLineNo.get")
    GetNoticesRes noticeGetnoticebylinenoGet(NoticeGetnoticebylinenoGetReq input);

    /**
     * 建议详情获取
     */
    @OperationType("com.bangdao.metro.travel.suggestion.getSuggestionDetail.get")
    SuggestionRes suggestionGetsuggestiondetailGet(GetSuggestionDetails input);

    /**
     * 获取邮件订阅状态
     */
    @OperationType("com.bangdao.metro.travel.metroApology.queryEmailSubscription")
    MetroLetterBindRes metroapologyQueryemailsubscriptionGet();

    /**
     * Works with metroapologyQueryemailsubscriptionGet just above. That call reads the
     * subscription state as MetroLetterBindRes, while this one writes it with a
     * MetroapologyEmailsubscriptionPostReq and gets only a commonRes back. To show the new state,
     * call the query again.
     */
    @OperationType("com.bangdao.metro.travel.metroApology.emailSubscription")
    commonRes metroapologyEmailsubscriptionGet(MetroapologyEmailsubscriptionPostReq input);

    @OperationType("com.bangdao.metro.travel.metroApology.getApologyLetter.get")
    ApologyLetterRsp metroapologyGetapologyletterGet();

    /**
     * 微信还款签约
     */
    @OperationType("com.bangdao.metro.travel.payConfig.signRepayForWechat")
    WechatSignResp payconfigSignrepayforwechatGet();

    /**
     * 苏宁还款
     */
    @OperationType("com.bangdao.metro.travel.suNing.repayment")
    DataRsp suningRepaymentGet(SuningRepaymentGetReq input);

    /**
     * 查询白名单
     */
    @OperationType("com.bangdao.metro.travel.metropay.whitelist.queryByUser.get")
    WhitelistRes getWhitelistQuerybyuser(WhitelistQuerybyuserGetReq input);

    /**
     * 白名单切换
     */
    @OperationType("com.bangdao.metro.travel.metropay.whitelist.apply.post")
    WhitelistRes whitelistApplyPost(WhitelistApplyPostReq input);

    /**
     * 获取授权页面URL
     */
    @OperationType("com.bangdao.metro.travel.interconnect.getUnionMetropayAccessUrl")
    @SignCheck
    UnionRegisterRsp interconnectGetunionmetropayaccessurlPost();

    /**
     * 开通账户
     */
    @OperationType("com.bangdao.metro.travel.metropay.setUpAccount.post")
    commonRes metropaySetupaccountPost(MetropaySetupaccountPostReq input);

    /**
     * 激活支付宝联名账户
     */
    @OperationType("com.bangdao.metro.travel.metropay.activeAlipayMetropayAccount.post")
    commonRes metropayActivealipaymetropayaccountPost();

    /**
     * 获取路线规划详情
     */
    @OperationType("com.bangdao.metro.travel.route.planingDetail.get")
    planingDetailRes planingdetailTransitnoGet(GetPlaningDetails input);

    /**
     * 接口描述 获取运行时间
     */
    @OperationType("com.bangdao.metro.travel.runTime.stationRunTime.get")
    StationRunTimeModelRsp runtimeStationruntimeGet(RuntimeStationruntimeGetReq input);

    /**
     * 接口描述 获取运行时间
     */
    @OperationType("com.bangdao.metro.travel.runTime.stationRunTimeByUid.get")
    StationRunTimeModelRsp runtimeStationruntimebyuidGet(RuntimeStationruntimeGetReq input);

    /**
     * 接口描述 获取列车详情
     */
    @OperationType("com.bangdao.metro.travel.runTime.getTrainDetail.get")
    TrainDetailGetRes runtimeGettraindetailGet(RuntimeGettraindetailGetReq input);

    /**
     * 接口描述 根据线路获取列车信息
     */
    @OperationType("com.bangdao.metro.travel.runTime.getTrainByLine.get")
    TrainRunTimeModeRsp gettrainbylineGet(GettrainbylineGetReq input);

    /**
     * 获取出行配置菜单
     */
    @OperationType("com.bangdao.metro.travel.system.getTravelConfigMenu")
    @SignCheck
    TravelConfigResp systemconfigGettravelconfigmenuGet(SystemconfigGettravelconfigmenuGetReq req);

    /**
     * 查询蓝牙乘车所需参数接口
     */
    @OperationType("com.bangdao.metro.travel.blueTooth.getStationElementByStationId")
    @SignCheck
    BlueToothElementRsp bluetoothGetstationelementbystationidGet(BluetoothGetstationelementbystationidGetReq input);

    /**
     * 根据ID查询商户状态
     */
    @OperationType("com.bangdao.metro.interconnect.getMerchantStateById")
    @SignCheck
    QrMerchantState metroTravelConnectInterconnectGetmerchantstatebyidGet(InterconnectUnbindpayPostReq input);


    /**
     * 查询认证结果
     */
    @OperationType("com.bangdao.metro.travel.certify.getCertifyResult.get")
    CertifyResultRes getCertifyStatusResult(CertifyGetcertifyresultGetReq input);
    /**
     * Parameterless counterpart of getCertifyStatusResult that calls getUnionCertifyResult.get
     * instead. Both methods, like userGetidentifyinfoPost, read CertifyResultRes, so one handler
     * can process the replies of all three.
     */
    @OperationType("com.bangdao.metro.travel.certify.getUnionCertifyResult.get")
    CertifyResultRes getCertifyGetUnionCertifyResult();

    /**
     * 接口描述 获取授权信息
     */
    @OperationType("com.bangdao.metro.travel.interconnectTJ.getAuthorizeInfo")
    @SignCheck
    GetTJAuthorizeInfo interconnecttjGetauthorizeinfoGet(InterconnecttjGetauthorizeinfoGetReq input);

    /**
     * 接口描述 开通
     */
    @OperationType("com.bangdao.metro.travel.interconnectTJ.openTJ")
    @SignCheck
    TJOpenModel interconnecttjOpentjGet();

    /**
     * 查询绑定状态
     */
    @OperationType("com.bangdao.metro.travel.interconnectSZ.getBindStatus")
    @SignCheck
    BindCardStatusRsp interconnectszGetbindstatusPost(MetropayGetaccountinfoPostReq input);

    /**
     * 通知
     */
    @OperationType("com.bangdao.metro.travel.interConnectSZ.inform")
    @SignCheck
    commonRes interconnectszInformPost(MetropayGetaccountinfoPostReq input);

    /**
     * 查询支付签约状态
     */
    @OperationType("com.bangdao.metro.travel.interConnect.getPaySignState")
    @SignCheck
    PayResultRsp interconnectGetpaysignstatePost(InterconnectGetpaysignstatePostReq input);

    @OperationType("com.bangdao.metro.travel.interconnectQD.qrCode")
    @SignCheck
    QDQrCodeRsp interconnectqdQrcodePost(InterconnectqdQrcodePostReq input);

    @OperationType("com.bangdao.metro.travel.interconnectQD.queryOrderList")
    @SignCheck
    QDOrderListRsp interconnectqdQueryorderlistPost(InterconnectqdQueryorderlistPostReq input);

    @OperationType("com.bangdao.metro.travel.interconnectQD.bluetoothMessage")
    QDBlueToothRsp interconnectqdBluetoothmessagePost(InterconnectqdBluetoothmessagePostReq input);

    /**
     * Sends an InterconnectUnbindpayPostReq and replies with plain ResponseData.
     * metroTravelConnectInterconnectGetmerchantstatebyidGet takes the same request class for a
     * different operation, so a change to that class affects both calls.
     */
    @OperationType("com.bangdao.metro.travel.interConnect.unBindPay")
    @SignCheck
    ResponseData interconnectUnbindpayPost(InterconnectUnbindpayPostReq input);


    @OperationType("com.bangdao.metro.travel.interconnectCQ.getPayChannelList")
    @SignCheck
    CQ_GetPayChannelList interconnectcqGetpaychannellistGet();

    /**
     * CQ payTermination. This call and setPayOrder below each take their own request class and
     * reply with plain ResponseData rather than a dedicated response type.
     */
    @OperationType("com.bangdao.metro.travel.interconnectCQ.payTermination")
    @SignCheck
    ResponseData interconnectcqPayterminationGet(InterconnectcqPayterminationGetReq input);

    @OperationType("com.bangdao.metro.travel.interconnectCQ.setPayOrder")
    @SignCheck
    ResponseData interconnectcqSetpayorderGet(InterconnectcqSetpayorderGetReq input);

    /**
     * 根据渠道ID，获取第三方用户ID
     */
    @OperationType("com.bangdao.metro.travel.interconnect.getThirdUserId")
    @SignCheck
    CommonDataRsp interconnectGetthirduseridPost(InterconnectGetthirduseridPostReq input);

    /**
     *  接口描述 校验联名用户信息
     */
    @OperationType("com.bangdao.metro.travel.metropay.checkUnionUserMsg")
    @SignCheck
    CheckUnionUserMsgModel metropayCheckunionusermsgGet(MetropayCheckunionusermsgGetReq input);
    /**
     *  开卡
     */
    @OperationType("com.bangdao.metro.travel.interconnect.openCard.post")
    commonRes interconnectOpencardGet(InterconnectOpencardGetReq input);

    /**
     * 获取支付渠道列表
     */
    @OperationType("com.bangdao.metro.travel.interConnect.getPayList")
    @SignCheck
    ChannelPayRsp interconnectGetpaylistPost(InterconnectGetpaylistPostReq input);

    /**
     * 接口描述 发票支付宝授权
     */
    @OperationType("com.bangdao.metro.travel.connect.invoice.alipayAuth")
    @SignCheck
    AlipayAuthResp invoiceAlipayauthGet(InvoiceAlipayauthGetReq input);

    /**
     * 接口描述 查询关联的发票抬头List
     */
    @OperationType("com.bangdao.metro.travel.invoice.queryInvoiceTitleList")
    @SignCheck
    InvoiceTitleResp invoiceQueryinvoicetitlelistGet(InvoiceQueryinvoicetitlelistGetReq input);

    /**
     * 接口描述 查询发票抬头详情
     */
    @OperationType("com.bangdao.metro.travel.invoice.queryInvoiceTitleDetail")
    @SignCheck
    InvoiceTitleDetailResp invoiceQueryinvoicetitledetailGet(InvoiceQueryinvoicetitledetailGetReq input);

    /**
     * 接口描述 获取用户可开票订单列表
     */
    @OperationType("com.bangdao.metro.travel.invoice.queryOrderList")
    @SignCheck
    AppOrderModelResp invoiceQueryorderlistGet(InvoiceQueryorderlistGetReq input);

    /**
     * 查询车站拥挤度信息
     */
    @OperationType("com.bangdao.metro.travel.station.getStaionCongestion.get")
    @SignCheck
    StationCongestionRsp stationGetstaioncongestionGet(StationGetstaioncongestionGetReq input);

    /**
     * 查询车站拥挤度信息（新）
     */
    @OperationType("com.bangdao.metro.travel.station.getStaionCongestionNew.get")
    @SignCheck
    StationTrainFreeRsp stationGetstaioncongestionnewGet(StationGetstaioncongestionnewGetReq input);

    @OperationType("com.bangdao.metro.travel.metropay.bindMetropayAccount.get")
    commonRes bindmetropayaccountGet(MetropayBindmetropayaccountGetReq input);

    /**
     * Sends a GetZhiMaCertifyUrl request to getCertifyUrl.get and reads GetCertifyUrlRes. The
     * certify-result queries above read CertifyResultRes instead.
     */
    @OperationType("com.bangdao.metro.travel.certify.getCertifyUrl.get")
    GetCertifyUrlRes certifyGetcertifyurlGet(GetZhiMaCertifyUrl input);

    /**
     * Binds collectLine.post. collectionCollectlinePostNew, right after it, takes the same
     * PostCollectionLine and reply class but targets collectLine2.post, so the method chosen alone
     * picks the operation.
     */
    @OperationType("com.bangdao.metro.travel.collection.collectLine.post")
    collectLineRes collectionCollectlinePost(PostCollectionLine input);

    /**
     * This is the collectLine2.post variant of the call above. Its request and reply classes are
     * the same, so changing between the two variants needs only a change of method name.
     */
    @OperationType("com.bangdao.metro.travel.collection.collectLine2.post")
    collectLineRes collectionCollectlinePostNew(PostCollectionLine input);

    /**
     * Collects a station with PostCollectStation. This call, the delete below and
     * collectionModcollectionPost all read their reply as collectStationRes, so one handler can
     * process all three.
     */
    @OperationType("com.bangdao.metro.travel.collection.collectStation.post")
    collectStationRes collectionCollectstationPost(PostCollectStation input);

    /**
     * Removes a collection with PostDelCollection. The reply shares the collectStationRes class
     * with the collect and modify calls.
     */
    @OperationType("com.bangdao.metro.travel.collection.delCollection.post")
    collectStationRes collectionDelcollectionPost(PostDelCollection input);

    /**
     * Calls getCollectionIdByStName with a StationGetonlystationdetailGetReq.
     * stationGetstationsimpleGet, stationGetonlystationdetailGet and stationGetstationplantimeGet
     * take the same request class, so a change to its fields affects all four calls.
     */
    @OperationType("com.bangdao.metro.travel.collection.getCollectionIdByStName")
    StationCollectionRsp collectionGetcollectionidbystnameGet(StationGetonlystationdetailGetReq input);

    /**
     * Takes no argument and reads getCollectionListRes. Nothing in the call narrows the list.
     */
    @OperationType("com.bangdao.metro.travel.collection.getCollectionList.get")
    getCollectionListRes collectionGetcollectionlistGet();

    /**
     * Sends a GetTripRemindList request to collection.getRemindList.get and reads
     * getRemindListRes.
     */
    @OperationType("com.bangdao.metro.travel.collection.getRemindList.get")
    getRemindListRes collectionGetremindlistGet(GetTripRemindList input);

    /**
     * Sends a CollectionLinecollectdetailGetReq and reads lineCollectDetailRes.
     */
    @OperationType("com.bangdao.metro.travel.collection.lineCollectDetail.get")
    lineCollectDetailRes collectionLinecollectdetailGet(CollectionLinecollectdetailGetReq input);

    /**
     * Modifies a collection with PostModCollection. Its reply class, collectStationRes, is shared
     * with the collect and delete calls.
     */
    @OperationType("com.bangdao.metro.travel.collection.modCollection.post")
    collectStationRes collectionModcollectionPost(PostModCollection input);

    /**
     * Takes no argument and reads the country code list as CountryRspList.
     */
    @OperationType("com.bangdao.metro.travel.country.getCountryCode.get")
    CountryRspList countryGetcountrycodeGet();

    /**
     * Has the same request class and reply as invoiceQueryorderlistGet but calls a dayTicInvoice
     * operation instead of an invoice one. The compiler cannot tell the two apart, so the method
     * name alone selects the operation.
     */
    @OperationType("com.bangdao.metro.travel.dayTicInvoice.queryOrderList")
    @SignCheck
    AppOrderModelResp dayticinvoiceQueryorderlistGet(InvoiceQueryorderlistGetReq input);

    /**
     * Sends a DayticketActivePostReq. dayticketClearPost and dayticketRefundPost reuse that
     * request class but read their own replies, DayTicketClearRsp and DayTicketRefundRsp.
     */
    @OperationType("com.bangdao.metro.travel.dayTicket.active")
    @SignCheck
    DayTicketActiveRsp dayticketActivePost(DayticketActivePostReq input);

    @OperationType("com.bangdao.metro.travel.dayTicket.buy")
    @SignCheck
    DayTicketBuyRsp dayticketBuyPost(DayticketBuyPostReq input);

    /**
     * Calls dayTicket.clear with the same DayticketActivePostReq that activation takes. Its reply
     * is DayTicketClearRsp.
     */
    @OperationType("com.bangdao.metro.travel.dayTicket.clear")
    @SignCheck
    DayTicketClearRsp dayticketClearPost(DayticketActivePostReq input);

    /**
     * Reads the active ticket from a DayticketGetactiveticketPostReq. The reply is read into
     * DayTicketActiveModel.
     */
    @OperationType("com.bangdao.metro.travel.dayTicket.getActiveTicket")
    @SignCheck
    DayTicketActiveModel dayticketGetactiveticketPost(DayticketGetactiveticketPostReq input);

    @OperationType("com.bangdao.metro.travel.dayTicket.getConfigDetail")
    @SignCheck
    DayTicketConfigDetailRsp dayticketGetconfigdetailPost(DayticketGetconfigdetailPostReq input);

    /**
     * Calls dayTicket.detail with a DayticketGetdetailPostReq and reads DayTicketDetailRsp.
     */
    @OperationType("com.bangdao.metro.travel.dayTicket.detail")
    @SignCheck
    DayTicketDetailRsp dayticketGetdetailPost(DayticketGetdetailPostReq input);

    /**
     * Calls dayTicket.getList with a DayticketGetlistPostReq and reads DayTicketListRsp.
     */
    @OperationType("com.bangdao.metro.travel.dayTicket.getList")
    @SignCheck
    DayTicketListRsp dayticketGetlistPost(DayticketGetlistPostReq input);

    /**
     * Binds specialTicket.getTicketInfo rather than a dayTicket operation. It sends a
     * DayticketGetticketinfoPostReq and reads SpecialInfoRsp.
     */
    @OperationType("com.bangdao.metro.travel.specialTicket.getTicketInfo")
    @SignCheck
    SpecialInfoRsp dayticketGetticketinfoPost(DayticketGetticketinfoPostReq input);

    @OperationType("com.bangdao.metro.travel.dayTicket.getTicketType")
    @SignCheck
    getTicketTypeRsp dayticketGettickettypePost(DayticketGettickettypePostReq input);

    /**
     * Calls dayTicket.recordList with a DayticketRecordlistPostReq and reads
     * DayTicketRecordListRsp.
     */
    @OperationType("com.bangdao.metro.travel.dayTicket.recordList")
    @SignCheck
    DayTicketRecordListRsp dayticketRecordlistPost(DayticketRecordlistPostReq input);

    @OperationType("com.bangdao.metro.travel.dayTicket.refreshQrCode")
    FamilyQrCodeRsp dayticketRefreshqrcodePost(FamilyticketQrcodePostReq input);

    /**
     * Calls dayTicket.refund with the DayticketActivePostReq shared with activation and clear. Its
     * reply is DayTicketRefundRsp.
     */
    @OperationType("com.bangdao.metro.travel.dayTicket.refund")
    @SignCheck
    DayTicketRefundRsp dayticketRefundPost(DayticketActivePostReq input);

    /**
     * Sends a DayticketinvoiceApplyforinvoicePostReq and replies with plain ResponseData.
     * checkForInvoice below has the same reply class.
     */
    @OperationType("com.bangdao.metro.travel.dayTicketInvoice.applyForInvoice")
    @SignCheck
    ResponseData dayticketinvoiceApplyforinvoicePost(DayticketinvoiceApplyforinvoicePostReq input);

    @OperationType("com.bangdao.metro.travel.dayTicketInvoice.checkForInvoice")
    @SignCheck
    ResponseData dayticketinvoiceCheckforinvoicePost(DayticketinvoiceCheckforinvoicePostReq input);

    /**
     * This call and getInvoiceList below share DayticketinvoiceGetinvoicelistPostReq, which
     * interconnectbjSyncuserpaymentPost also reuses. A change to that class reaches all three
     * calls.
     */
    @OperationType("com.bangdao.metro.travel.dayTicketInvoice.getActiveDayTicketList")
    @SignCheck
    DayTicketActivesListModel dayticketinvoiceGetactivedayticketlistPost(DayticketinvoiceGetinvoicelistPostReq input);

    /**
     * Takes the same request class as the active-list call above but reads
     * DayTicketInvoiceFlowsList.
     */
    @OperationType("com.bangdao.metro.travel.dayTicketInvoice.getInvoiceList")
    @SignCheck
    DayTicketInvoiceFlowsList dayticketinvoiceGetinvoicelistPost(DayticketinvoiceGetinvoicelistPostReq input);

    @OperationType("com.bangdao.metro.travel.familyTicket.changeNickname")
    @SignCheck
    FamilyNickNameChangeRsp familyticketChangenicknamePost(FamilyticketChangenicknamePostReq input);

    /**
     * Calls familyTicket.close with a FamilyticketClosePostReq and reads FamilyTicketCloseRsp.
     */
    @OperationType("com.bangdao.metro.travel.familyTicket.close")
    @SignCheck
    FamilyTicketCloseRsp familyticketClosePost(FamilyticketClosePostReq input);

    /**
     * Calls familyTicket.getList with a FamilyticketGetlistPostReq and reads FamilyOpenListRsp.
     */
    @OperationType("com.bangdao.metro.travel.familyTicket.getList")
    @SignCheck
    FamilyOpenListRsp familyticketGetlistPost(FamilyticketGetlistPostReq input);

    /**
     * Sends a FamilyticketGetstatusPostReq and reads FamilyTicketStatusRsp.
     */
    @OperationType("com.bangdao.metro.travel.familyTicket.getStatus")
    @SignCheck
    FamilyTicketStatusRsp familyticketGetstatusPost(FamilyticketGetstatusPostReq input);

    /**
     * Sends a FamilyticketGetticketinfoPostReq. The reply is read into FamilyTicketTicketModel.
     */
    @OperationType("com.bangdao.metro.travel.familyTicket.getTicketInfo")
    @SignCheck
    FamilyTicketTicketModel familyticketGetticketinfoPost(FamilyticketGetticketinfoPostReq input);

    /**
     * Calls familyTicket.open with a FamilyticketOpenPostReq and reads FamilyOpenRsp.
     */
    @OperationType("com.bangdao.metro.travel.familyTicket.open")
    @SignCheck
    FamilyOpenRsp familyticketOpenPost(FamilyticketOpenPostReq input);

    /**
     * Sends a FamilyticketOrderdetailPostReq and reads FamilyOrderDetailRsp.
     */
    @OperationType("com.bangdao.metro.travel.familyTicket.orderDetail")
    @SignCheck
    FamilyOrderDetailRsp familyticketOrderdetailPost(FamilyticketOrderdetailPostReq input);

    /**
     * Sends a FamilyticketOrderlistPostReq and reads FamilyOrderListRsp.
     */
    @OperationType("com.bangdao.metro.travel.familyTicket.orderList")
    @SignCheck
    FamilyOrderListRsp familyticketOrderlistPost(FamilyticketOrderlistPostReq input);

    @OperationType("com.bangdao.metro.travel.familyTicket.qrCode")
    @SignCheck
    FamilyQrCodeRsp familyticketQrcodePost(FamilyticketQrcodePostReq input);

    /**
     * Calls familyTicket.sign with a FamilyticketSignPostReq and reads FamilyNotifyRsp.
     */
    @OperationType("com.bangdao.metro.travel.familyTicket.sign")
    @SignCheck
    FamilyNotifyRsp familyticketSignPost(FamilyticketSignPostReq input);

    /**
     * Sends a GetUserAssetsFlowReq and reads UserAssetsFlowRes.
     * metropayGetuserassetsflowdetailPost further down reads a single entry's detail as
     * UserFlowDetailResq.
     */
    @OperationType("com.bangdao.metro.travel.metropay.getUserAssetsFlow.post")
    UserAssetsFlowRes getUserAssetsFlowPost(GetUserAssetsFlowReq input);

    @OperationType("com.bangdao.metro.travel.info.infoTypeList.get")
    InfoTypeListRes infoGetInfotypelistGet();

    /**
     * Takes no argument and reads CreditResp from interconnect.creditStatus.
     */
    @OperationType("com.bangdao.metro.travel.interconnect.creditStatus")
    CreditResp interconnectCreditstatusGet();

    /**
     * Takes no argument and reads PopupResp from interconnect.getConnectPopupTemplate.
     */
    @OperationType("com.bangdao.metro.travel.interconnect.getConnectPopupTemplate")
    PopupResp interconnectGetconnectpopuptemplateGet();

    /**
     * Sends a SongjiangbusOpenmerchantlistGetReq, the same request class as
     * songjiangbusOpenmerchantlistGet, but to an interconnect operation. Both read
     * MerchantListResp.
     */
    @OperationType("com.bangdao.metro.travel.interconnect.getMerchantList.get")
    MerchantListResp interconnectGetmerchantlistGet(SongjiangbusOpenmerchantlistGetReq input);

    /**
     * Calls the interconnectHz billInquire.post operation and reads BillListRsp. The SZ, WZ and NJ
     * bill calls below each read their own reply class.
     */
    @OperationType("com.bangdao.metro.travel.interconnectHz.billInquire.post")
    BillListRsp interconnectHzBillInquirePost(InterconnecthzBillinquirePostReq input);

    /**
     * Sends an InterconnectPaymentlistGetReq and reads MetropayTypeRes. getMetroPayTypeList and
     * payconfigGetmetropaytypelistbyuserGet return the same class.
     */
    @OperationType("com.bangdao.metro.travel.interconnect.paymentList")
    MetropayTypeRes interconnectPaymentlistGet(InterconnectPaymentlistGetReq input);

    /**
     * Calls qrCodeConsult.get with the InterconnectOpencardGetReq it shares with
     * interconnectOpencardGet. It replies with commonRes, while the SZ qrCodeConsult call reads
     * QrCodeConsultRsp.
     */
    @OperationType("com.bangdao.metro.travel.interconnect.qrCodeConsult.get")
    commonRes interconnectQrcodeconsultGet(InterconnectOpencardGetReq input);

    @OperationType("com.bangdao.metro.travel.interconnect.signPayChannel")
    @SignCheck
    PaySignRsp interconnectSignpaychannelPost(InterconnectSignpaychannelPostReq input);

    @OperationType("com.bangdao.metro.travel.interconnectBJ.getAuthorizeInfo")
    @SignCheck
    BeiJIngAuthRsp interconnectbjGetauthorizeinfoGet();

    /**
     * BJ syncUserPayment sends the DayticketinvoiceGetinvoicelistPostReq also used by the
     * day-ticket invoice lists. It replies with ResponseData.
     */
    @OperationType("com.bangdao.metro.travel.interconnectBJ.syncUserPayment")
    @SignCheck
    ResponseData interconnectbjSyncuserpaymentPost(DayticketinvoiceGetinvoicelistPostReq input);

    /**
     * CQ getAuthSign uses InterconnectszGetauthsignPostReq and SzAuthSignRsp, the same classes as
     * interconnectszGetauthsignPost. Only the operation string separates the two calls.
     */
    @OperationType("com.bangdao.metro.travel.interconnectCQ.getAuthSign")
    @SignCheck
    SzAuthSignRsp interconnectcqGetauthsignPost(InterconnectszGetauthsignPostReq input);

    /**
     * CQ syncUserPayment sends the InterconnectgzSyncuserpaymentPostReq shared with the GZ call
     * below. Both reply with ResponseData.
     */
    @OperationType("com.bangdao.metro.travel.interconnectCQ.syncUserPayment")
    @SignCheck
    ResponseData interconnectcqSyncuserpaymentPost(InterconnectgzSyncuserpaymentPostReq input);

    /**
     * GZ syncUserPayment uses the same request class as the CQ sync above. It is selected by this
     * method's operation string alone.
     */
    @OperationType("com.bangdao.metro.travel.interconnectGZ.syncUserPayment")
    @SignCheck
    ResponseData interconnectgzSyncuserpaymentPost(InterconnectgzSyncuserpaymentPostReq input);

    @OperationType("com.bangdao.metro.travel.interConnectHF.qrCode")
    @SignCheck
    HFQrCode interconnecthfQrcodePost();

    @OperationType("com.bangdao.metro.travel.interConnectHF.queryOrderDetail")
    @SignCheck
    HFOrderRsp interconnecthfQueryorderdetailPost(InterconnecthfQueryorderdetailPostReq input);

    @OperationType("com.bangdao.metro.travel.interconnectHz.getThirdId.post")
    getThirdIdRsp interconnecthzGetthirdidPost();

    /**
     * Binds connect.nj.queryBillInquire, under a connect prefix rather than interconnect. It reads
     * NJBillResp.
     */
    @OperationType("com.bangdao.metro.travel.connect.nj.queryBillInquire")
    @SignCheck
    NJBillResp interconnectnjQuerybillinquirePost(InterconnectnjQuerybillinquirePostReq input);

    /**
     * SZ billInquire sends an InterconnectszBillinquirePostReq and reads SzBillRsp.
     */
    @OperationType("com.bangdao.metro.travel.interConnectSZ.billInquire")
    @SignCheck
    SzBillRsp interconnectszBillinquirePost(InterconnectszBillinquirePostReq input);

    /**
     * SZ getAuthSign has the same request and reply classes as the CQ getAuthSign call above.
     */
    @OperationType("com.bangdao.metro.travel.interconnectSZ.getAuthSign")
    @SignCheck
    SzAuthSignRsp interconnectszGetauthsignPost(InterconnectszGetauthsignPostReq input);

    /**
     * SZ qrCodeConsult sends a MetropayGetaccountinfoPostReq and reads QrCodeConsultRsp.
     */
    @OperationType("com.bangdao.metro.travel.interConnectSZ.qrCodeConsult")
    @SignCheck
    QrCodeConsultRsp interconnectszQrcodeconsultPost(MetropayGetaccountinfoPostReq input);

    @OperationType("com.bangdao.metro.travel.interconnectTJ.syncUserPayment")
    @SignCheck
    ResponseData interconnecttjSyncuserpaymentGet(InterconnecttjSyncuserpaymentGetReq input);

    /**
     * WZ billInquire sends an InterconnectwzBillinquirePostReq and reads WZBillInquireRsp.
     */
    @OperationType("com.bangdao.metro.travel.interConnectWZ.billInquire")
    @SignCheck
    WZBillInquireRsp interconnectwzBillinquirePost(InterconnectwzBillinquirePostReq input);

    @OperationType("com.bangdao.metro.travel.interConnectXm.getAppToken")
    @SignCheck
    XmOpenAccountRsp interconnectxmGetapptokenPost();

    /**
     * getJdSignApply takes no argument and reads XmSignApplyRsp.
     */
    @OperationType("com.bangdao.metro.travel.interConnectXm.getJdSignApply")
    @SignCheck
    XmSignApplyRsp interconnectxmGetjdsignapplyPost();

    /**
     * openAccount takes no argument and replies with plain ResponseData.
     */
    @OperationType("com.bangdao.metro.travel.interConnectXm.openAccount")
    @SignCheck
    ResponseData interconnectxmOpenaccountPost();

    /**
     * Takes the same InvoiceApplyinvoicePostReq as invoiceApplyinvoicePost below but calls
     * dayTicInvoice.applyInvoice. Both reply with commonRes, so only the method name separates
     * them.
     */
    @OperationType("com.bangdao.metro.travel.dayTicInvoice.applyInvoice")
    @SignCheck
    commonRes invoiceApplyinvoiceDayPost(InvoiceApplyinvoicePostReq input);

    /**
     * Calls invoice.applyInvoice, the invoice counterpart of the call above. Its request and reply
     * classes are the same.
     */
    @OperationType("com.bangdao.metro.travel.invoice.applyInvoice")
    @SignCheck
    commonRes invoiceApplyinvoicePost(InvoiceApplyinvoicePostReq input);

    /**
     * Takes no argument and reads RidingCodeAuthRsp, the class that the HZ and NJ authParam calls
     * further down also return.
     */
    @OperationType("com.bangdao.metro.travel.invoice.authParam")
    @SignCheck
    RidingCodeAuthRsp invoiceAuthparamGet();

    @OperationType("com.bangdao.metro.travel.invoice.cancelAuthorize")
    @SignCheck
    commonRes invoiceCancelauthorizeGet();

    /**
     * Sends an InvoiceInvoicesendemailGetReq and replies with commonRes.
     */
    @OperationType("com.bangdao.metro.travel.invoice.invoiceSendEmail")
    @SignCheck
    commonRes invoiceInvoicesendemailGet(InvoiceInvoicesendemailGetReq input);

    /**
     * Sends an InvoiceQueryinvoiceapplylistGetReq and reads QueryInvoiceApplyListResp.
     */
    @OperationType("com.bangdao.metro.travel.invoice.queryInvoiceApplyList")
    @SignCheck
    QueryInvoiceApplyListResp invoiceQueryinvoiceapplylistGet(InvoiceQueryinvoiceapplylistGetReq input);

    /**
     * Binds invoice.queryInvoiceByApplyId. The InvoiceQueryinvoicebyapplyidGetReq overload of
     * queryTicListByInvoiceId binds the same operation with the same classes.
     */
    @OperationType("com.bangdao.metro.travel.invoice.queryInvoiceByApplyId")
    @SignCheck
    TInvoiceInfoResp invoiceQueryinvoicebyapplyidGet(InvoiceQueryinvoicebyapplyidGetReq input);

    /**
     * Has the same request and reply classes as the first queryTicListByInvoiceId overload but
     * calls an invoice operation rather than a dayTicInvoice one.
     */
    @OperationType("com.bangdao.metro.travel.invoice.queryTravelFlowListByInvoiceId")
    @SignCheck
    AppOrderModelResp invoiceQuerytravelflowlistbyinvoiceidGet(InvoiceQuerytravelflowlistbyinvoiceidGetReq input);

    @OperationType("com.bangdao.metro.travel.invoice.selectTicketResult")
    @SignCheck
    SelectTicketResultResp invoiceSelectticketresultPost(InvoiceSelectticketresultPostReq input);

    @OperationType("com.bangdao.metro.travel.knowledge.getKnowledgeEntrance")
    @SignCheck
    KnowledgeEntrance knowledgeGetknowledgeentranceGet();

    @OperationType("com.bangdao.metro.travel.metroAccount.certificateVerify.post")
    commonRes metroaccountCertificateverifyPost(MetroaccountCertificateverifyPostReq input);

    /**
     * Sends a MetroaccountChangebindPostReq and replies with commonRes.
     */
    @OperationType("com.bangdao.metro.travel.metroAccount.changeBind.post")
    commonRes metroaccountChangebindPost(MetroaccountChangebindPostReq input);

    /**
     * Sends a MetroaccountLogoutapplyPostReq and replies with commonRes.
     */
    @OperationType("com.bangdao.metro.travel.metroAccount.logoutApply.post")
    commonRes metroaccountLogoutapplyPost(MetroaccountLogoutapplyPostReq input);

    @OperationType("com.bangdao.metro.travel.metropay.getSpecialTravelFlowList.get")
    @SignCheck
    TravelFlowListRes metropayGetspecialtravelflowlistGet(MetropayGetspecialtravelflowlistGetReq input);

    /**
     * Calls getSpecialTravelFlowListNew.get with its own request class. It reads the same
     * TravelFlowListRes.
     */
    @OperationType("com.bangdao.metro.travel.metropay.getSpecialTravelFlowListNew.get")
    @SignCheck
    TravelFlowListRes metropayGetspecialtravelflowlistNewGet(MetropayGetspecialtravelflowlistNewGetReq input);

    @OperationType("com.bangdao.metro.travel.metropay.getTravelFlowListNew.get")
    TravelFlowListRes metropayGettravelflowlistNewGet(GetTravelRecordListNewGetReq input);

    /**
     * Sends a MetropaySjGetReq and reads the UnionMetropayAccessUrlRes class that the other
     * access-URL calls also return.
     */
    @OperationType("com.bangdao.metro.travel.metropay.getUnionSongjiangMetropayAccessUrl.get")
    UnionMetropayAccessUrlRes metropayGetunionsongjiangmetropayaccessurlGet(MetropaySjGetReq input);

    /**
     * Sends a MetropayGetuserassetsflowdetailPostReq and reads UserFlowDetailResq.
     */
    @OperationType("com.bangdao.metro.travel.metropay.getUserAssetsFlowDetail.post")
    UserFlowDetailResq metropayGetuserassetsflowdetailPost(MetropayGetuserassetsflowdetailPostReq input);

    /**
     * Sends a CreateMetroPayTrade request and reads MetroTradeCreateRes.
     */
    @OperationType("com.bangdao.metro.travel.metropay.metroTradeCreate.post")
    MetroTradeCreateRes metropayMetrotradecreatePost(CreateMetroPayTrade input);

    /**
     * Sends a SubmitMetroPayTradeReq to metroTradeResultUpload.post and replies with commonRes.
     */
    @OperationType("com.bangdao.metro.travel.metropay.metroTradeResultUpload.post")
    commonRes metropayMetrotraderesultuploadPost(SubmitMetroPayTradeReq input);

    /**
     * Takes no argument and replies with commonRes. The refund-deposit call after it has the same
     * shape.
     */
    @OperationType("com.bangdao.metro.travel.metropay.refundBalance.post")
    commonRes metropayRefundbalancePost();

    /**
     * Takes no argument and replies with commonRes.
     */
    @OperationType("com.bangdao.metro.travel.metropay.refundDeposit.post")
    commonRes metropayRefunddepositPost();

    /**
     * Sends a MetropaySavetraveltypeorderPostReq and replies with commonRes.
     */
    @OperationType("com.bangdao.metro.travel.metropay.saveTravelTypeOrder.post")
    commonRes metropaySavetraveltypeorderPost(MetropaySavetraveltypeorderPostReq input);

    /**
     * Binds travelFlowBatchUpload.post, which is separate from the travelRecordBatchUpload.post
     * operation used by metropayTravelrecorduploadPost.
     */
    @OperationType("com.bangdao.metro.travel.metropay.travelFlowBatchUpload.post")
    commonRes metropayTravelflowbatchuploadPost(MetropayTravelflowbatchuploadPostReq input);

    /**
     * Sends a MetropayTravelrecordbatchdeletePostReq and replies with commonRes.
     */
    @OperationType("com.bangdao.metro.travel.metropay.travelRecordBatchDelete.post")
    commonRes metropayTravelrecordbatchdeletePost(MetropayTravelrecordbatchdeletePostReq input);

    @OperationType("com.bangdao.metro.travel.payconfig.checkArrears.get")
    @SignCheck
    ResponseData payconfigCheckarrearsGet(PayconfigCheckarrearsGetReq input);

    /**
     * Binds metropay.getMetropayTypeListByUser.get with no argument and reads MetropayTypeRes.
     */
    @OperationType("com.bangdao.metro.travel.metropay.getMetropayTypeListByUser.get")
    MetropayTypeRes payconfigGetmetropaytypelistbyuserGet();

    /**
     * Takes no argument and replies with commonRes from push.bind.get.
     */
    @OperationType("com.bangdao.metro.travel.push.bind.get")
    commonRes pushBindGet();

    /**
     * Takes no argument and reads the push settings as getPushConfigRes. pushPushconfigPost below
     * writes them.
     */
    @OperationType("com.bangdao.metro.travel.push.getPushConfig.get")
    getPushConfigRes pushGetpushconfigGet();

    /**
     * Writes push settings with a PostPushConfig and replies with only commonRes. To show the
     * stored settings, call pushGetpushconfigGet again.
     */
    @OperationType("com.bangdao.metro.travel.push.pushConfig.post")
    commonRes pushPushconfigPost(PostPushConfig input);

    /**
     * Sends a SjOpenQueryReq and reads BusUnionInfoResp.
     */
    @OperationType("com.bangdao.metro.travel.songjiangbus.merchantIsOpen")
    BusUnionInfoResp querySongjiangBusOpenStatus(SjOpenQueryReq input);

    /**
     * First queryTicListByInvoiceId overload. It calls dayTicInvoice.queryTicListByInvoiceId with
     * an InvoiceQuerytravelflowlistbyinvoiceidGetReq and reads AppOrderModelResp.
     */
    @OperationType("com.bangdao.metro.travel.dayTicInvoice.queryTicListByInvoiceId")
    @SignCheck
    AppOrderModelResp queryTicListByInvoiceId(InvoiceQuerytravelflowlistbyinvoiceidGetReq input);

    /**
     * This second overload of queryTicListByInvoiceId asks for an application's invoice info, by
     * the operation of invoiceQueryinvoicebyapplyidGet, whose request and response classes it shares.
     * The argument's static type decides whether the reply is read as TInvoiceInfoResp or
     * AppOrderModelResp, and a null argument needs a cast to choose.
     */
    @OperationType("com.bangdao.metro.travel.invoice.queryInvoiceByApplyId")
    @SignCheck
    TInvoiceInfoResp queryTicListByInvoiceId(InvoiceQueryinvoicebyapplyidGetReq input);

    @OperationType("com.bangdao.metro.travel.receivethings.applyCreate")
    applyCreateResp receivethingsApplycreatePost(ReceivethingsApplycreatePostReq input);

    /**
     * Sends a ReceivethingsApplyprocessinfoPostReq and reads applyInfoResp.
     */
    @OperationType("com.bangdao.metro.travel.receivethings.applyProcessInfo")
    applyInfoResp receivethingsApplyprocessinfoPost(ReceivethingsApplyprocessinfoPostReq input);

    /**
     * Sends a ReceivethingsGetallapplyPostReq and reads categoryResp.
     */
    @OperationType("com.bangdao.metro.travel.receivethings.getAllApply")
    categoryResp receivethingsGetallapplyPost(ReceivethingsGetallapplyPostReq input);

    /**
     * Takes no argument and reads RecevingListCategory.
     */
    @OperationType("com.bangdao.metro.travel.receivethings.getAllCategory")
    RecevingListCategory receivethingsGetallcategoryGet();

    /**
     * Sends a ReceivethingsGetallsubcategoryGetReq and reads RecevingListSubCategory.
     */
    @OperationType("com.bangdao.metro.travel.receivethings.getSubCategory")
    RecevingListSubCategory receivethingsGetallsubcategoryGet(ReceivethingsGetallsubcategoryGetReq input);

    /**
     * Takes no argument and reads UserInfoResp from getIdentityByMoblie.
     */
    @OperationType("com.bangdao.metro.travel.receivethings.getIdentityByMoblie")
    UserInfoResp receivethingsGetidentityGet();

    /**
     * Calls the HZ basicParam.post operation. The NJ call below takes the same
     * RidingcodeauthGetbasicparamPostReq and reads the same RidingCodeAuthBasicRsp.
     */
    @OperationType("com.bangdao.metro.travel.interconnectHz.basicParam.post")
    RidingCodeAuthBasicRsp ridingCodeAuthBasicParamPost(RidingcodeauthGetbasicparamPostReq input);

    /**
     * NJ counterpart of the HZ basicParam call. It differs from that call only in its operation
     * string.
     */
    @OperationType("com.bangdao.metro.travel.interconnectNJ.basicParam.post")
    RidingCodeAuthBasicRsp ridingCodeNjAuthBasicParamPost(RidingcodeauthGetbasicparamPostReq input);

    /**
     * Calls the HZ authParam.get operation with no argument and reads RidingCodeAuthRsp.
     */
    @OperationType("com.bangdao.metro.travel.interconnectHz.authParam.get")
    RidingCodeAuthRsp ridingcodeauthGetauthparamGet();

    /**
     * NJ counterpart of the HZ authParam call. It has the same parameterless shape and the same
     * reply class.
     */
    @OperationType("com.bangdao.metro.travel.interconnectNJ.authParam.get")
    RidingCodeAuthRsp ridingcodeauthNjGetauthparamGet();

    /**
     * Shares route.planingDetail.get with planingdetailTransitnoGet but takes
     * GetRoutePlaningDetail instead of GetPlaningDetails. Both read planingDetailRes.
     */
    @OperationType("com.bangdao.metro.travel.route.planingDetail.get")
    planingDetailRes routePlaningdetailTransitnoGet(GetRoutePlaningDetail input);

    /**
     * Sends a PostRoutePlaning and reads RoutePlaningRes.
     */
    @OperationType("com.bangdao.metro.travel.route.routePlaning.post")
    RoutePlaningRes routeRouteplaningPost(PostRoutePlaning input);

    /**
     * Takes no argument and reads BraroVexRes.
     */
    @OperationType("com.bangdao.metro.travel.brarovex.getList.get")
    BraroVexRes brarovexGetlistGet();

    /**
     * Sends a SongjiangbusBustravelrecordlistGetReq and reads BusTravelRecordResp.
     */
    @OperationType("com.bangdao.metro.travel.songjiangbus.busTravelRecordList")
    BusTravelRecordResp songjiangbusBustravelrecordlistGet(SongjiangbusBustravelrecordlistGetReq input);

    /**
     * Takes no argument and replies with commonRes.
     */
    @OperationType("com.bangdao.metro.travel.songjiangbus.openAlipaySjbus")
    commonRes songjiangbusOpenalipaysjbusGet();

    /**
     * Has the same request class and reply as interconnectGetmerchantlistGet but calls
     * songjiangbus.openMerchantList.
     */
    @OperationType("com.bangdao.metro.travel.songjiangbus.openMerchantList")
    MerchantListResp songjiangbusOpenmerchantlistGet(SongjiangbusOpenmerchantlistGetReq input);

    /**
     * Sends a StationGetfacilityGetReq but reads StationBaseRes, the same reply class as
     * stationGetstationbaseGet.
     */
    @OperationType("com.bangdao.metro.travel.station.getFacility")
    StationBaseRes stationGetfacilityGet(StationGetfacilityGetReq input);

    /**
     * Reads StationBaseRsp, a different class from the StationBaseRes that the facility and
     * station-base calls return.
     */
    @OperationType("com.bangdao.metro.travel.station.getOnlyStationDetail.get")
    StationBaseRsp stationGetonlystationdetailGet(StationGetonlystationdetailGetReq input);

    /**
     * Sends a StationGetstationlimitGetReq and reads StationLimitRsp.
     */
    @OperationType("com.bangdao.metro.travel.station.getStationLimit.get")
    StationLimitRsp stationGetstationlimitGet(StationGetstationlimitGetReq input);

    @OperationType("com.bangdao.metro.travel.station.getStationPlanInfo")
    @SignCheck
    StationPlanInfoResp stationGetstationplaninfoGet(StationGetstationplaninfoGetReq input);

    /**
     * Sends the shared StationGetonlystationdetailGetReq to getStationPlanTime and reads
     * StationPlanRunTimeResponse.
     */
    @OperationType("com.bangdao.metro.travel.station.getStationPlanTime")
    StationPlanRunTimeResponse stationGetstationplantimeGet(StationGetonlystationdetailGetReq input);

    /**
     * Sends a GetNearbyStation request and reads NearbyStationRes.
     */
    @OperationType("com.bangdao.metro.travel.station.nearbyStation.get")
    NearbyStationRes stationNearbystationGet(GetNearbyStation input);

    /**
     * Shares systemConfig.batchGet and SystemconfigBatchgetPostReq with systemconfigBatchget, but
     * reads the reply as SystemConfigBatchRsp rather than SystemConfigRepaymentRsp. Pick the
     * method whose reply class declares the fields you need.
     */
    @OperationType("com.bangdao.metro.travel.systemConfig.batchGet")
    @SignCheck
    SystemConfigBatchRsp systemconfigBatchgetPost(SystemconfigBatchgetPostReq input);

    /**
     * Sends a SystemconfigGeturlGetReq and reads getUrlRes.
     */
    @OperationType("com.bangdao.metro.travel.systemConfig.getUrl.get")
    getUrlRes systemconfigGeturlGet(SystemconfigGeturlGetReq input);

    /**
     * Takes no argument and reads the same getUrlRes class as the call above, but from
     * cloudCustomerCare.getUrl.
     */
    @OperationType("com.bangdao.metro.travel.cloudCustomerCare.getUrl")
    getUrlRes systemconfigkefuGeturlGet();

}

/*
 * Drives the Suzhou ride QR code screen: it sets up a third-party ride SDK, asks the app backend
 * whether the user may get a code, then asks the SDK for the code image. preGetQrCode is the entry
 * point. A consult reply of "9999" with enable true passes thirdId on to the image request; "5102"
 * starts the bank-pay account link flow; any other code shows the reply's message. initSuZhouSdk
 * configures the SDK singleton and answers its auth requests with a signature fetched from the
 * backend. attachView picks the card id and service scope per workspace, and detachView drops the
 * view so late callbacks skip the UI.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.suzhou;

import app.metro.tracking.util.LogStrings;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNoLoading;
import com.app.shanghai.metro.base.BaseObserverNoView;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.QrCodeConsultRsp;
import com.app.shanghai.metro.output.SzAuthSignRsp;
import com.app.shanghai.metro.output.UnionRegisterRsp;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityPresenter;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.StringUtils;
import com.torderix.yisdk.BwtSYXSdk;
import com.torderix.yisdk.yientity.IQrCodeResult;
import com.torderix.yisdk.yisdkinterface.OnGetQrCodeImageCallBack;
import com.torderix.yisdk.yisdkinterface.OnYXAppAuthCallBack;
import com.torderix.yisdk.yisdkinterface.OnYXAuthApplyCallBack;

import javax.inject.Inject;

public class SuZhouTicketPresenter extends ThirdCityPresenter {
  /**
   * The typed view, kept alongside the base class's mView; it is null before attachView and after
   * detachView, and most callbacks check it before use.
   */
  private SuZhouTicketContract.View view;

  /**
   * These start with the default-workspace values; attachView may replace them with the Test
   * variants.
   */
  private String CardId = AppConfig.szCardId;
  private String ServiceScop = AppConfig.ServiceScope;
  /**
   * Holds exactly the Suzhou city code string and is sent to the consult endpoint.
   */
  private String merchantId;

  /**
   * The StringBuilder only copies the city code, so merchantId equals CityCodeSz.getCityCode().
   */
  @Inject
  public SuZhouTicketPresenter(DataService dataService) {
    super(dataService);
    String transCity = CityCode.CityCodeSz.getCityCode();
    StringBuilder sbBet = new StringBuilder();
    sbBet.append(transCity);
    merchantId = sbBet.toString();
  }

  /**
   * 获取二维码信息
   */
  private void getQRCodeImageWithUserId(final String userId) {
    // Each call starts a new thread for the SDK request. The catch covers only what is thrown
    // while the call runs on this thread; failures the SDK reports go to onFail instead.
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          BwtSYXSdk.getInstance()
              .getQRCodeImageWithUserId(userId, CardId, ServiceScop, "", "",
                  new OnGetQrCodeImageCallBack() {
                    @Override
                    public void onFail(String retCode, String retMsg) {
                      // Logs the SDK's code and message as a failed Suzhou QR attempt before
                      // showing retMsg.
                      LogStrings.sendInterconnectionQrcode(retCode, retMsg,
                          BuriedPointUtil.getInstance(), "fail", "SuZhou");
                      if (SuZhouTicketPresenter.this.view != null) {
                        SuZhouTicketPresenter.this.view.showMsg(retMsg);
                        SuZhouTicketPresenter.this.view.hideLoading();
                      }
                    }

                    @Override
                    public void onSuccess(IQrCodeResult iQrCodeResult) {
                      BuriedPointUtil.getInstance()
                          .InterconnectionQrcode("success", "getQRCode", "SuZhou");
                      //二维码图片
                      Bitmap bitmap = iQrCodeResult.getBitmap();
                      //获得二维码的有效时间
                      int time = iQrCodeResult.getExpiresIn();
                      // The bitmap and its validity time from getExpiresIn are passed unchanged to
                      // showQrCode; loading is hidden only here or in onFail.
                      if (SuZhouTicketPresenter.this.view != null) {
                        SuZhouTicketPresenter.this.view.showQrCode(bitmap, time);
                        SuZhouTicketPresenter.this.view.hideLoading();
                      }
                    }
                  });
        } catch (Exception e) {
          if (view != null) {
            view.onError(e.getMessage());
            view.hideLoading();
          }
        }
      }
    }).start();
  }

  /**
   * view is nulled first, so SDK or network callbacks arriving after detach skip the UI; the SDK
   * cache is cleared before the base class detaches.
   */
  @Override public void detachView() {
    view = null;
    BwtSYXSdk.getInstance().clearCache();
    super.detachView();
  }

  /**
   * Picks the default config values with SDK debug off, or the Test values with debug on,
   * according to the workspace. It then sets the domain, registers the auth callback and
   * initialises the SDK. Any exception is caught with no action, so the method never throws.
   */
  public void initSuZhouSdk(final Context context) {
    try {
      String tmpDomain = AppConfig.Domain;
      String tmpAppid = AppConfig.Appid;
      String ApiKey = AppConfig.ApiKey;
      String PlatPublicKey = AppConfig.PlatPublicKey;
      if (AppInfoUtils.isDefaultWorkSpace(context)) {
        tmpDomain = AppConfig.Domain;
        tmpAppid = AppConfig.Appid;
        ApiKey = AppConfig.ApiKey;
        PlatPublicKey = AppConfig.PlatPublicKey;
        BwtSYXSdk.getInstance().setDebug(false);
      } else {
        tmpDomain = AppConfig.DomainTest;
        tmpAppid = AppConfig.AppidTest;
        ApiKey = AppConfig.ApiKeyTest;
        PlatPublicKey = AppConfig.PlatPublicKeyTest;
        BwtSYXSdk.getInstance().setDebug(true);
      }

      //设置请求服务器的域名
      BwtSYXSdk.getInstance().setDomain(tmpDomain);

      //注册授权回调
      BwtSYXSdk.getInstance().registerYXOnAppAuthCallBack(new OnYXAppAuthCallBack() {
        // When the SDK asks for authorization, fetches a signature from the backend using appId,
        // bwtUserId, movementType and action, and hands authStr, signature and signType back
        // through listener. On a backend error the listener is not called; only the message is
        // shown.
        @Override
        public void onAppAuth(String bwtUserId, String action, String movementType, String appId,
            final OnYXAuthApplyCallBack listener) {
          //接入方的app需要根据获得了bwtUserId和appId，请求相关的获取签名信息的接口
          LogUtil.d("BwtSYXSdk", bwtUserId
              + "_"
              + action
              + "_"
              + movementType
              + "_"
              + appId);

          if (context != null) {
            // A fresh DataService is built from the captured context for each auth request, rather
            // than using the presenter's mDataService.
            DataService dataService = new DataService(context);
            dataService.interconnectszGetauthsignPost(appId, bwtUserId, movementType, action,
                new BaseObserverNoView<SzAuthSignRsp>() {
                  @Override
                  public void onError(String code, String msg) {
                    if (SuZhouTicketPresenter.this.view != null) {
                      SuZhouTicketPresenter.this.view.showMsg(msg);
                      SuZhouTicketPresenter.this.view.hideLoading();
                    }
                  }

                  @Override
                  public void next(SzAuthSignRsp resultMessage) {
                    //将签名相关信息通过回调传给SDK
                    LogUtil.d("authStr", resultMessage.authStr);
                    LogUtil.d("signature", resultMessage.signature);
                    LogUtil.d("signType", resultMessage.signType);

                    listener.needAuthCallBack(resultMessage.authStr, resultMessage.signature,
                        resultMessage.signType);
                  }
                });
          }
        }
      });
      // With a null context the domain and auth callback are still set, but initRideSdk is
      // skipped.
      if (context != null) {
        BwtSYXSdk.getInstance().initRideSdk(context, tmpAppid, ApiKey, PlatPublicKey);
      }
    } catch (Exception e1) {
    }
  }

  /**
   * 获取银联开通链接
   */
  public void openBankPayAccount() {
    // Requests a bank-pay registration url. On "9999" the url goes to view.showUnionUrl; any other
    // code shows errMsg. Loading is hidden on both success and error.
    mView.showLoading();
    mDataService.interconnectGetunionmetropayaccessurlPost(
        new BaseObserver<UnionRegisterRsp>(view) {
          @Override public void onError(String code, String msg) {
            if (SuZhouTicketPresenter.this.mView != null) {
              SuZhouTicketPresenter.this.mView.hideLoading();
              SuZhouTicketPresenter.this.mView.onError(msg);
            }
          }

          @Override public void next(UnionRegisterRsp tokenRsp) {
            if (SuZhouTicketPresenter.this.mView != null) {
              SuZhouTicketPresenter.this.mView.hideLoading();
              if (TextUtils.equals("9999", tokenRsp.errCode)) {
                SuZhouTicketPresenter.this.view.showUnionUrl(tokenRsp.url);
              } else {
                SuZhouTicketPresenter.this.mView.showMsg(tokenRsp.errMsg);
              }
            }
          }
        });
  }

  /**
   * 和服务器沟通获取thirdId
   */
  public void preGetQrCode() {
    // Asks the backend for the user's thirdId under merchantId; loading stays visible until the
    // SDK callback or one of the branches below hides it.
    if (mView != null) {
      mView.showLoading();
    }
    mDataService.interconnectszQrcodeconsultPost(merchantId,
        new BaseObserverNoLoading<QrCodeConsultRsp>(view) {
          @Override public void onError(String code, String msg) {
            if (SuZhouTicketPresenter.this.view != null) {
              SuZhouTicketPresenter.this.view.showMsg(msg);
              SuZhouTicketPresenter.this.view.hideLoading();
            }
          }

          @Override public void next(QrCodeConsultRsp result) {
            if (StringUtils.equals(result.errCode, "9999")) {
              //是否打开苏州通功能
              if (result.enable != null && result.enable) {
                getQRCodeImageWithUserId(result.thirdId);
              } else {
                SuZhouTicketPresenter.this.mView.hideLoading();
              }
            } else if (StringUtils.equals(result.errCode, "5102")) {
              openBankPayAccount();
              SuZhouTicketPresenter.this.view.showMsg(result.errMsg);
            } else {
              SuZhouTicketPresenter.this.mView.showMsg(result.errMsg);
              SuZhouTicketPresenter.this.mView.hideLoading();
            }
          }
        });
  }

  /**
   * v must be a SuZhouTicketContract.View, or the cast throws ClassCastException. The workspace
   * check uses that view's context to choose the card id and service scope for later code
   * requests.
   */
  @Override public void attachView(ThirdCityContract.View v) {
    super.attachView(v);
    view = (SuZhouTicketContract.View) v;
    if (AppInfoUtils.isDefaultWorkSpace(view.context())) {
      CardId = AppConfig.szCardId;
      ServiceScop = AppConfig.ServiceScope;
    } else {
      CardId = AppConfig.szCardIdTest;
      ServiceScop = AppConfig.ServiceScopeTest;
    }
  }
}

/*
 * Drives a metro QR ticket screen by joining a server check with a third-party ride SDK.
 * preGetQrCode asks the server whether the QR code is enabled. When it is, it asks the SDK for the
 * QR bitmap on a new thread, passing the returned thirdId. When the server answers "5102", it
 * fetches a bank payment account URL instead. initChangZhouSdk picks the production or test
 * configuration, registers a callback that has the server sign the SDK's auth request, and starts
 * the SDK. attachView selects the card id and scope, and detachView drops the view and clears the
 * SDK cache.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.changzhou;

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

public class ChangZhouTicketPresenter extends ThirdCityPresenter {

  /**
   * Same object as the base class's mView but typed to the Changzhou contract; SDK and network
   * callbacks may arrive after detachView nulls it, so they check it first.
   */
  private ChangZhouTicketContract.View view;

  /**
   * These start with test values and keep them until attachView chooses values by workspace.
   */
  private String CardId = AppConfig.czCardIdTest;
  private String ServiceScop = AppConfig.ServiceScopeTest;
  /**
   * Set once in the constructor and sent with every consult request.
   */
  private String merchantId;

  @Inject
  public ChangZhouTicketPresenter(DataService dataService) {
    super(dataService);

    // Appending "" turns CityCodeCz into its string form, whatever its declared type.
    StringBuilder merchantIdBuilder = new StringBuilder();
    merchantIdBuilder.append(CityCode.CityCodeCz).append("");
    merchantId = merchantIdBuilder.toString();
  }

  /**
   * userId is the thirdId from the consult response; the two empty strings are passed to the SDK
   * as given, and the callbacks hide loading on both success and failure.
   */
  private void getQRCodeImageWithUserId(final String userId) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          BwtSYXSdk.getInstance().getQRCodeImageWithUserId(userId, CardId, ServiceScop, "", "", new OnGetQrCodeImageCallBack() {
            @Override public void onFail(String code, String msg) {
              // The SDK error code and message are logged to tracking before the message is shown.
              LogStrings.sendInterconnectionQrcode(code, msg, BuriedPointUtil.getInstance(), "fail", "ChangZhou");
              if (view != null) {
                view.showMsg(msg);
                view.hideLoading();
              }
            }

            @Override public void onSuccess(IQrCodeResult iQrCodeResult) {
              BuriedPointUtil.getInstance().InterconnectionQrcode("success", "getQRCode", "ChangZhou");
              final Bitmap qrCodeBitmap = iQrCodeResult.getBitmap();
              // The expiry in seconds goes to showQrCode along with the bitmap.
              final int second = iQrCodeResult.getExpiresIn();
              if (view != null) {
                view.showQrCode(qrCodeBitmap, second);
                view.hideLoading();
              }
            }
          });
        } catch (Exception e) {
          // This runs on the request thread: onError posts the message to the UI thread.
          if (view != null) {
            view.onError(e.getMessage());
            view.hideLoading();
          }
        }
      }
    }).start();
  }

  /**
   * The view is nulled first so that results still pending skip their UI updates.
   */
  @Override public void detachView() {
    this.view = null;
    BwtSYXSdk.getInstance().clearCache();
    super.detachView();
  }

  /**
   * Any exception during setup is caught and ignored, so a failure leaves the SDK partly
   * configured with no message; debug mode is on only for the test workspace.
   */
  public void initChangZhouSdk(final Context activity) {
    try {
      String domain;
      String appId;
      String apiKey;
      String platPublicKey;

      if (AppInfoUtils.isDefaultWorkSpace(activity)) {
        domain = AppConfig.Domain;
        appId = AppConfig.Appid;
        apiKey = AppConfig.ApiKey;
        platPublicKey = AppConfig.PlatPublicKey;
        BwtSYXSdk.getInstance().setDebug(false);
      } else {
        domain = AppConfig.DomainTest;
        appId = AppConfig.AppidTest;
        apiKey = AppConfig.ApiKeyTest;
        platPublicKey = AppConfig.PlatPublicKeyTest;
        BwtSYXSdk.getInstance().setDebug(true);
      }
      BwtSYXSdk.getInstance().setDomain(domain);
      BwtSYXSdk.getInstance().registerYXOnAppAuthCallBack(new OnYXAppAuthCallBack() {
        @Override
        public void onAppAuth(final String mchId, final String termId, final String nonceStr, final String sign, final OnYXAuthApplyCallBack listener) {
          // Logs the four auth inputs joined by "_".
          LogUtil.d("BwtSYXSdk", new StringBuilder().append(mchId).append("_").append(termId).append("_").append(nonceStr).append("_").append(sign).toString());
          if (activity != null) {
            DataService dataService = new DataService(activity);
            // The SDK's auth parameters are signed by the server. The result goes back to the SDK
            // through listener; on error, listener is not called: the message is shown and loading
            // hidden.
            dataService.interconnectszGetauthsignPost(sign, mchId, nonceStr, termId, new BaseObserverNoView<SzAuthSignRsp>() {
              @Override public void next(SzAuthSignRsp szAuthSignRsp) {
                LogUtil.d("authStr", szAuthSignRsp.authStr);
                LogUtil.d("signature", szAuthSignRsp.signature);
                LogUtil.d("signType", szAuthSignRsp.signType);
                listener.needAuthCallBack(szAuthSignRsp.authStr, szAuthSignRsp.signature, szAuthSignRsp.signType);
              }

              @Override public void onError(String code, String msg) {
                if (view != null) {
                  view.showMsg(msg);
                  view.hideLoading();
                }
              }
            });
          }
        }
      });
      // With a null context the auth callback is still registered, but the ride SDK is not
      // initialised.
      if (activity!= null){
        BwtSYXSdk.getInstance().initRideSdk(activity, appId,apiKey,platPublicKey);
      }
    } catch (Exception e) {

    }

  }

  /**
   * mView must be attached, because showLoading is called on it without a check; errCode "9999"
   * counts as success and shows the URL, and any other code shows errMsg, with loading hidden in
   * both cases.
   */
  public void openBankPayAccount() {
    mView.showLoading();
    mDataService.interconnectGetunionmetropayaccessurlPost(new BaseObserver<UnionRegisterRsp>(view) {
      @Override public void onError(String errCode, String errMsg) {
        if (mView != null) {
          mView.hideLoading();
          mView.onError(errMsg);
        }
      }

      @Override public void next(UnionRegisterRsp unionRegisterRsp) {
        if (mView != null) {
          mView.hideLoading();
          if (TextUtils.equals("9999", unionRegisterRsp.errCode)) {
            view.showUnionUrl(unionRegisterRsp.url);
          } else {
            mView.showMsg(unionRegisterRsp.errMsg);
          }
        }
      }
    });
  }

  /**
   * Cases: "9999" with enable true fetches the QR image, and loading stays until the SDK callback;
   * "9999" with enable false or null only hides loading; "5102" starts openBankPayAccount, which
   * manages loading itself; any other code shows the message and calls showQrCode(null, 0).
   */
  public void preGetQrCode() {
    if (mView != null) {
      mView.showLoading();
    }
    mDataService.interconnectszQrcodeconsultPost(merchantId, new BaseObserverNoLoading<QrCodeConsultRsp>(view) {
      @Override public void onError(String errCode, String errMsg) {
        if (view != null) {
          view.showMsg(errMsg);
          view.hideLoading();
        }
      }

      @Override public void next(QrCodeConsultRsp qrCodeConsultRsp) {
        if (StringUtils.equals(qrCodeConsultRsp.errCode, "9999")) {
          // enable is a Boolean, so a null value is treated as disabled.
          if (qrCodeConsultRsp.enable != null && qrCodeConsultRsp.enable) {
            getQRCodeImageWithUserId(qrCodeConsultRsp.thirdId);
          } else {
            mView.hideLoading();
          }
        } else if (StringUtils.equals(qrCodeConsultRsp.errCode, "5102")) {
          openBankPayAccount();
          view.showMsg(qrCodeConsultRsp.errMsg);
        } else {
          view.showMsg(qrCodeConsultRsp.errMsg);
          mView.hideLoading();
          view.showQrCode(null, 0);
        }
      }
    });
  }

  /**
   * The view passed in must implement ChangZhouTicketContract.View, or the cast throws
   * ClassCastException; its context decides between production and test card values.
   */
  @Override public void attachView(ThirdCityContract.View view) {
    super.attachView(view);
    this.view = (ChangZhouTicketContract.View) view;

    if (AppInfoUtils.isDefaultWorkSpace(view.context())) {
      CardId = AppConfig.czCardId;
      ServiceScop = AppConfig.ServiceScope;
    } else {
      CardId = AppConfig.czCardIdTest;
      ServiceScop = AppConfig.ServiceScopeTest;
    }
  }
}

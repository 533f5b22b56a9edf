/*
 * Runs the self-service ticket update screen: it shows a warning dialog and a web page of rules,
 * then offers two buttons that each ask for confirmation before acting. Confirming on vIn reads
 * the last stored entry record and the current QR bytes; a gate time less than 900 seconds old
 * sends an update request through the presenter, and the other cases open OutActivity. The
 * presenter answers through cloudbomCloudbomupdatePostSucess, which refreshes the QR data, may
 * store a travel record, and closes the screen. Whether each button is enabled comes from
 * TimeCountBomUtil flags at start and from CloudBomSucess events after that.
 */
package com.app.shanghai.metro.ui.bom;

import android.Manifest;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.input.CloudBomInfoReq;
import com.app.shanghai.metro.input.TravelFlowUploadModel;
import com.app.shanghai.metro.output.CloudBomInfoRes;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.ui.bom.inStation.InActivity;
import com.app.shanghai.metro.ui.bom.outStation.OutActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.MD5Util;
import com.app.shanghai.metro.utils.MetroQrUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountBomUtil;
import com.app.shanghai.metro.widget.MessageDialog;
import com.zenvono.library.SHQRCode128;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BomActivity extends BaseActivity<BomContract.Presenter> implements BomContract.View {
    private final static String TAG = "BomActivity";

    /**
     * Filled by initInjector through the data service component. setPresenter attaches this
     * activity to it as the view.
     */
    @Inject
    public BomPresenter mPresenter;

    /**
     * Passed as the directory argument to SHQRCode128.cloudBomRefresh. These fields are public,
     * static and not final, so other classes can read or change them.
     */
    public static String sdCardMetroDir = "systemsubw";
    public static String sdCardMetroQrFile = "metro_qr.metro";
    public static String sdCardMetroStatusFile = "status.metro";

    /**
     * Page of rules loaded into webBom at the end of initData.
     */
    private String mUrl = "https://portal.example/site/60113039d48f250006362874/592/publish/active-rule/index.html";
    private View mErrorView;

    @BindView(R.id.webBom)
    public WebView webBom;
    @BindView(R.id.vIn)
    public TextView vIn;
    @BindView(R.id.vOut)
    public TextView vOut;

    /**
     * Casts each byte straight to a char, with no charset decoding. A negative byte is
     * sign-extended, so -1 becomes U+FFFF rather than a Latin-1 character.
     */
    private String bytesToString(byte[] b) {
        StringBuffer buffer = new StringBuffer("");
        int i = 0;
        //把字节转换为字符添加到buffer里面
        for (i = 0; i < b.length; i++) {
            buffer.append((char) b[i]);
        }
        return buffer.toString();
    }

    /**
     * Success callback for the update request sent by mPresenter.cloudbomCloudbomupdatePost in the
     * vIn dialog. Any exception in the branch below gives the same failure message and event as
     * empty QR data.
     */
    @Override
    public void cloudbomCloudbomupdatePostSucess(CloudBomInfoRes result) {
        String mobile = AppUserInfoUitl.getInstance().getMobile();
        // With no mobile number nothing is shown to the user; the method only logs and returns.
        if (TextUtils.isEmpty(mobile)) {
            LogUtil.e(TAG, "手机号异常，为空，云BOM补票进站失败");
            return;
        }
        String md5mobile = MD5Util.encrypt(mobile);
        try {
            // The literal text "null" counts as missing, the same as null or an empty string.
            if (result.qrcodeData == null ||
                    result.qrcodeData.equals("") ||
                    result.qrcodeData.equals("null")) {
                showMsg(getString(R.string.Failuretosubmitpleasegototheservicecenter));
                LogUtil.e(TAG, "进站补票失败,数据为空");
                BuriedPointUtil.getInstance().CloudBomeOutStation("fail", BuriedPointUtil.ErrorCode.Error30019.getErrorCode());
            } else {
                LogUtil.e(TAG, "BomActivity进站补票数据:" + result.qrcodeData);
                // Defaults to 1, so a pay type that is null or unknown is handled like "metropay".
                // "wechatmetropay" maps to 2 and "unionmetropay" maps to 3.
                int qrType = 1;
                if (StringUtils.equals(AppUserInfoUitl.getInstance().getMetroPayType(), "metropay")) {
                    qrType = 1;
                } else if (StringUtils.equals(AppUserInfoUitl.getInstance().getMetroPayType(), "wechatmetropay")) {
                    qrType = 2;
                } else if (StringUtils.equals(AppUserInfoUitl.getInstance().getMetroPayType(), "unionmetropay")) {
                    qrType = 3;
                }
                // The fifth argument is the qrType chosen above, and the card key comes from
                // getCurrentCardMobile.
                HashMap baseQrCode = SHQRCode128.cloudBomRefresh(this, result.qrcodeData, 2,
                        getCurrentCardMobile(), qrType, BomActivity.sdCardMetroDir);
                RxPermissions rxPermissions = new RxPermissions(this);
                // Without storage write permission, no travel record is saved and no upload
                // service is started. The success message, the inTime call and finish still run.
                if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    mPresenter.saveTravelRecord(this, baseQrCode, 2); // 进站记录
                    NavigateManager.startUploadService(this);
                }
                BuriedPointUtil.getInstance().CloudBomeOutStation("success", result.qrcodeData);
                showMsg(getString(R.string.submitSuccess));
                // 设置当前进站时间
                TimeCountBomUtil.inTime();
                finish();
            }
        } catch (Exception e) {
            showMsg(getString(R.string.Failuretosubmitpleasegototheservicecenter));
            BuriedPointUtil.getInstance().CloudBomeOutStation("fail", BuriedPointUtil.ErrorCode.Error30019.getErrorCode());
            LogUtil.e(TAG, "BomActivity进站补票异常" + e.getMessage());
        }
    }

    /**
     * Builds the key for the card in use. For "metropay" with a QR index other than 0, the index
     * is appended: mobile "abc" with index 2 gives "abc2". Index 0 and every other pay type return
     * the plain mobile number.
     */
    public String getCurrentCardMobile() {
        if (StringUtils.equals(AppUserInfoUitl.getInstance().getMetroPayType(), "metropay")) {
            int index = AppUserInfoUitl.getInstance().getCurrentQrCodeIndex();
            if (index == 0) {
                return AppUserInfoUitl.getInstance().getMobile();
            } else {
                return AppUserInfoUitl.getInstance().getMobile() + index;
            }
        } else {
            return AppUserInfoUitl.getInstance().getMobile();
        }
    }

    @Override
    public void initData()

    {
        // The dialog has no listener and is shown before the page starts loading.
        new MessageDialog(this, getString(R.string.attention), "", false, null)
                .showDialog()
                .setSureValue(getString(R.string.i_know))
                .setMsgValue(getString(R.string.Ifyournormallypleasedonotusetheselfhelpticketupdatefunctionatwill))
                .setTipsValue(new StringBuilder("<font color='#FF0000'>")
                        .append(getString(R.string.AfterusingtheselfhelptickeupdatefunctionhesystemisprocessedaccordingtotheinformationyousubmittedItmaybeacost))
                        .append("</font>").toString());
        webBom.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling on any certificate error stops loading, so a page that fails SSL
                // checks is never shown.
                handler.cancel();
            }
        });
        webBom.getSettings().setJavaScriptEnabled(true);
        webBom.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webBom.loadUrl(mUrl);
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_bom;
    }

    @Override
    public void initView() {
        // Each button starts disabled until its TimeCountBomUtil flag is complete.
        // onCloudBomSucess enables it again later.
        if(!TimeCountBomUtil.inComplete) {
            vIn.setEnabled(false);
        }
        if(!TimeCountBomUtil.outComplete) {
            vOut.setEnabled(false);
            vOut.setTextColor(0xFFFFFFFF);
        }
        vIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MessageDialog(BomActivity.this, getString(R.string.attention), "", true, new MessageDialog.OnSelectListener() {
                    @Override
                    public void OnSureClick() {
                        // Latest stored entry record. When there is none, the else branch opens
                        // OutActivity.
                        TravelFlowUploadModel travelFlowUploadModel = RidingRecordDao.getLastIn(BomActivity.this);
                        if (travelFlowUploadModel != null) {
                            try {
                            // Bytes 33 to 36 of the current QR code, four bytes that become eight
                            // hex characters. If all four are zero, OutActivity opens with no
                            // request sent.
                            String qrTime = MetroQrUtils.bytesToHexString(Arrays.copyOfRange(SHQRCode128.getQrCodeByte(), 33, 37));
                            if (qrTime.equals("00000000")) {
                                BomActivity.this.invoke(BomActivity.this,OutActivity.class);
                                return;
                            }
                            // Parses the same eight hex characters with QR_DEFAULT_RADIX and
                            // subtracts 28800 seconds before converting to milliseconds. A value
                            // too large for an int throws here, and the catch below tells the
                            // user the submission failed.
                            int time = Integer.parseInt(MetroQrUtils.bytesToHexString(Arrays.copyOfRange(SHQRCode128.getQrCodeByte(), 33, 37)), MetroQrCodeOperator.QR_DEFAULT_RADIX) - 28800;
                            Date now = new Date();
                            LogUtil.e("当前时间:" + now.getTime());
                            LogUtil.e("当前闸机的进站时间:" + Long.valueOf(time) * 1000);
                            // time is widened to long before the multiply by 1000, so seconds near
                            // the int limit do not overflow when turned into milliseconds.
                            long diffTime = now.getTime() - Long.valueOf(time) * 1000;
                            // Integer division truncates the difference to whole seconds. Example:
                            // now 1,000,000 s and gate time 999,500 s give 500, which is below
                            // 900, so a request is built. A gate time later than now gives a
                            // negative value, and that also passes this check.
                            if (diffTime / 1000 < 900) {
                                // The request is built only when QR bytes exist. Otherwise nothing
                                // happens and no message is shown.
                                if(SHQRCode128.getQrCodeByte()!=null&&SHQRCode128.getQrCodeByte().length!=0) {
                                    CloudBomInfoReq cloudBomInfoReq = new CloudBomInfoReq();
                                    // The station code is the first four characters of the gate
                                    // number: "12345678" gives "1234", and "123" is used whole.
                                    if (travelFlowUploadModel.getGateNumber().length() > 4) {
                                        cloudBomInfoReq.stationCode = travelFlowUploadModel.getGateNumber().substring(0, 4);
                                    } else {
                                        cloudBomInfoReq.stationCode = travelFlowUploadModel.getGateNumber();
                                    }
                                    cloudBomInfoReq.qrcodeStr = SHQRCode128.getQrCodeStr();
                                    cloudBomInfoReq.updateTime = DateUtils.getCurrentDate("yyyyMMddHHmmss");
                                    // updateType "1" marks this request. The answer arrives in
                                    // cloudbomCloudbomupdatePostSucess.
                                    cloudBomInfoReq.updateType = "1";
                                    mPresenter.cloudbomCloudbomupdatePost(cloudBomInfoReq);
                                }
                            } else {

                                BomActivity.this.invoke(BomActivity.this,OutActivity.class);

                            }
                            }catch (Exception e){
                                e.printStackTrace();
                                showMsg(getString(R.string.Failuretosubmitpleasegototheservicecenter));
                            }
                        }else{
                            BomActivity.this.invoke(BomActivity.this,OutActivity.class);
                        }
                    }

                }, R.layout.dialog_check_reversed).showDialog()
                        .setSureValue(getString(R.string.Confirmationoperation))
                        .setCancelValue(getString(R.string.think))
                        .setCancelColor().setSureColor()
                        .setMsgValue(new StringBuilder("<font color='#FF0000'>")
                                .append(getString(R.string.AfterusingtheselfhelptickeupdatefunctionhesystemisprocessedaccordingtotheinformationyousubmittedItmaybeacost))
                                .append("</font>").toString());
            }});
        vOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MessageDialog(BomActivity.this, getString(R.string.attention), "", true, new MessageDialog.OnSelectListener() {
                    @Override
                    public void OnSureClick() {
                        // Confirming on vOut always opens InActivity, with no record or QR check.
                        BomActivity.this.invoke(BomActivity.this,InActivity.class);
                    }
                }, R.layout.dialog_check_reversed).showDialog()
                        .setSureValue(getString(R.string.Confirmationoperation))
                        .setCancelValue(getString(R.string.think))
                        .setCancelColor().setSureColor()
                        .setMsgValue(new StringBuilder("<font color='#FF0000'>")
                                .append(getString(R.string.AfterusingtheselfhelptickeupdatefunctionhesystemisprocessedaccordingtotheinformationyousubmittedItmaybeacost))
                                .append("</font>").toString());
            }
        });
        mErrorView = LayoutInflater.from(this).inflate(R.layout.layout_error, null);
        mErrorView.findViewById(R.id.tvRefresh).setOnClickListener(view -> {
        });
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("cloudBomInstructions");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("cloudBomInstructions");
        MobclickAgent.onResume(this);
    }

    /**
     * Runs on the main thread because it changes views. Type 1 updates vIn and any other type
     * updates vOut. Status 1 enables the button and restores its label; any other status disables
     * it and shows the remaining seconds, such as "(30s)".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloudBomSucess(final EventManager.CloudBomSucess s) {
        if(s.type==1) {
            if(s.status==1) {
                vIn.setEnabled(true);
                vIn.setText(getString(R.string.Unabletogetintothestation));
            }else {
                vIn.setEnabled(false);
                vIn.setText(getString(R.string.Unabletogetintothestation)+"("+s.second+"s)");
            }
        }else {
            if(s.status==1) {
                vOut.setEnabled(true);
                vOut.setText(getString(R.string.Unabletogetoutofthestation));
                // The colour change pairs with the white text set in initView and in the disabled
                // branch, so the enabled state has its own colour.
                vOut.setTextColor(getResources().getColor(R.color.font_theme));
            }else {
                vOut.setEnabled(false);
                vOut.setText(getString(R.string.Unabletogetoutofthestation)+"("+s.second+"s)");
                vOut.setTextColor(getResources().getColor(R.color.bg_white));
            }
        }
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.Selfhelpticketingupdate));
    }

    @Override
    public void showMessageDialog(String message) {
        MessageDialog dialog = new MessageDialog(this, getString(R.string.attention), message, false, null);
        dialog.show();
    }

    /**
     * Listens only for "h5PageFinished" and hides the loading indicator when it arrives.
     * interceptEvent returns false for every event.
     */
    public class NativeLoadingPlugin extends H5SimplePlugin {
        @Override
        public void onPrepare(H5EventFilter filter) {
            filter.addAction("h5PageFinished");
        }

        @Override
        public boolean interceptEvent(H5Event event, H5BridgeContext context) {
            if ("h5PageFinished".equals(event.getAction())) {
                hideLoading();
            }
            return false;
        }
    }

    @Override
    public BomContract.Presenter setPresenter() {
        // Attaches the view before the presenter is returned, so presenter callbacks such as
        // onError reach this activity.
        mPresenter.attachView(this);
        return mPresenter;
    }
}

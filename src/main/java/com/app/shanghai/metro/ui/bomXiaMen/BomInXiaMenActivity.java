/*
 * Screen for a self-service replacement ticket through the BRTReplacementTicket library. initView
 * builds the library client. Its status callback records the QR state in currentQr, and its site
 * callback turns the library's line and site beans into app beans and builds SelectXiaMenDialog
 * from them. Tapping tvInStation opens that dialog once it exists, and a choice lands in
 * onSelectListener, which stores the site. tvCommit sends the stored site to the library, and the
 * result comes back through onReplacementFailed or onReplacementSuccess; the success path saves a
 * riding record and closes the screen.
 */
package com.app.shanghai.metro.ui.bomXiaMen;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.output.TravelRecordModel;
import com.app.shanghai.metro.ui.bomXiaMen.model.SiteInfoXiaMenBean;
import com.app.shanghai.metro.ui.bomXiaMen.model.StationInfoXiaMenBean;
import com.app.shanghai.metro.ui.bomXiaMen.widget.SelectXiaMenDialog;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.quavevo.xmbrtlib.BRTReplacementTicket;
import com.quavevo.xmbrtlib.bean.SiteInfoBean;
import com.quavevo.xmbrtlib.bean.StationInfoBean;
import com.quavevo.xmbrtlib.bean.TransactionBean;
import com.quavevo.xmbrtlib.listener.OnCurrentStatusListener;
import com.quavevo.xmbrtlib.listener.OnReplacementTicketListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

//补出站的时候使用
public class BomInXiaMenActivity extends BaseActivity implements SelectXiaMenDialog.OnStationChoiceListener, OnReplacementTicketListener {
    private BRTReplacementTicket replacementTicket;
    /**
     * QR state reported by the library. It starts at 0 and is set only to 1 or 2, and a value of 1
     * blocks the commit button.
     */
    private int currentQr;
    @BindView(R.id.tvInStation)
    public TextView tvInStation;
    /**
     * Null until the site callback's stream ends, so tapping tvInStation before then does nothing.
     */
    private SelectXiaMenDialog mDialog;
    private List<StationInfoXiaMenBean> stationInfoXiaMenBeans;
    /**
     * Site picked in the dialog; it is null until onSelectListener runs, and commit refuses to go
     * on while it is null.
     */
    private SiteInfoBean siteInfoBean;

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.Unabletogetoutofthestation));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_in;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initView() {
        stationInfoXiaMenBeans = new ArrayList<>();
        replacementTicket = BRTReplacementTicket.with()
                .setOnCurrentCodeStatusListener(new OnCurrentStatusListener() {
                    @Override
                    public void onCurrentCodeStatus(int currentCodeStatus) {
                        // Status values other than 1 and 2 leave currentQr unchanged.
                        switch (currentCodeStatus) {
                            case 1:
                                currentQr = 1;
                                break;
                            case 2:
                                currentQr = 2;
                                break;
                        }
                    }

                    @Override
                    public void onEffectiveSiteInfo(List<StationInfoBean> stationInfoList) {
                        // A null list returns before any dialog is created, which leaves
                        // tvInStation with nothing to open.
                        if (stationInfoList == null) {
                            return;
                        }
                        Observable.fromIterable(stationInfoList)
                                .map(new Function<StationInfoBean, StationInfoXiaMenBean>() {
                                    @Override
                                    public StationInfoXiaMenBean apply(StationInfoBean stationInfoBean) {
                                        // Each library station becomes one StationInfoXiaMenBean
                                        // holding its line id, its line name and its sites reduced
                                        // to id and name pairs.
                                        List<SiteInfoBean> siteInfo = stationInfoBean.getSiteInfo();
                                        List<SiteInfoXiaMenBean> siteInfoBeans = new ArrayList<>();
                                        for (SiteInfoBean siteInfoBean : siteInfo) {
                                            siteInfoBeans.add(new SiteInfoXiaMenBean(siteInfoBean.getSiteId(), siteInfoBean.getSiteName()));
                                        }
                                        return new StationInfoXiaMenBean(stationInfoBean.getLineId(), stationInfoBean.getLineName(), siteInfoBeans);
                                    }
                                }).compose(BomInXiaMenActivity.this.applySchedulersObserval())
                                .subscribe(new Observer<StationInfoXiaMenBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(StationInfoXiaMenBean stationInfoXiaMenBean) {
                                        // Beans are appended in the order the library lists them,
                                        // and this same list object is later passed to the dialog
                                        // constructor.
                                        stationInfoXiaMenBeans.add(stationInfoXiaMenBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        mDialog = new SelectXiaMenDialog(BomInXiaMenActivity.this, stationInfoXiaMenBeans);
                                        mDialog.setmOnStationChoiceListener(BomInXiaMenActivity.this);
                                    }

                                    @Override
                                    public void onComplete() {
                                        // The dialog is built only after every station has been
                                        // collected. After an error it is built from the stations collected so far.
                                        mDialog = new SelectXiaMenDialog(BomInXiaMenActivity.this, stationInfoXiaMenBeans);
                                        mDialog.setmOnStationChoiceListener(BomInXiaMenActivity.this);
                                    }
                                });

                    }
                }).build();

    }

    @Override
    public void initData() {

    }

    @Override
    public void onReplacementFailed(int errorCode, String remarksKey) {
        // The failure text shows the error code in parentheses followed by the remarks, or nothing
        // after the code when the remarks are null.
        showMsg("补票失败(" + errorCode + ") " + (remarksKey != null ? remarksKey : ""));
    }

    @Override
    public void onReplacementSuccess(String siteNameKey, String siteIdKey, String ticketNumberKey,
                                     int typeIdKey, int currentTime, TransactionBean transactionBean) {
        //更新数据库
        TravelRecordModel model = new TravelRecordModel();
        model.setMobile(AppUserInfoUitl.getInstance().getMobile());
        // The serial number is the library's currentTime as text.
        model.setSerialNo(currentTime + "");
        // typeIdKey 1 fills the entry side and 2 fills the exit side; any other value leaves both
        // sides empty, but the record still goes through the save step below.
        if (typeIdKey == 1) {
            // The shown name gets the label and the ticket number appended, so site "A" with
            // ticket "T1" becomes "A(手机自助补票) T1", while the Temp field keeps the bare "A".
            model.setInStationName(siteNameKey + "(手机自助补票) " + ticketNumberKey);
            model.setInStationNameTemp(siteNameKey);
            model.setInNumber(ticketNumberKey);
            model.setInTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            model.setMark("01000000");
        } else if (typeIdKey == 2) {
            model.setOutStationName(siteNameKey + "(手机自助补票) " + ticketNumberKey);
            model.setOutStationNameTemp(siteNameKey);
            model.setOutNumber(ticketNumberKey);
            model.setOutTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            model.setMark("10000000");
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // The permission is only checked here, not requested. Without it the record is not saved
        // and no upload starts, but the success message still shows and the screen still closes.
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            RidingRecordDao.saveRidingRecordXiaMen(this, model);
            NavigateManager.startUploadService(this);
        }
        showMsg("补票成功");
        finish();
    }

    @OnClick({R.id.tvCommit, R.id.tvInStation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvInStation:
                if (mDialog != null) {
                    mDialog.show();
                }
                break;
            case R.id.tvCommit:
                // A QR state of 1 stops the replacement with a message telling the user to exit
                // normally.
                if (currentQr == 1) {
                    showMsg("当前二维码正常请正常出站");
                    return;
                }
                if (siteInfoBean != null) {
                    // The activity itself is passed as the result listener, so the outcome arrives
                    // in onReplacementFailed or onReplacementSuccess.
                    replacementTicket.replacementTicket(siteInfoBean, this);
                } else {
                    showMsg("请选择站点");
                }
                break;
        }
    }

    @Override
    public void onSelectListener(SiteInfoBean siteInfoBean) {
        // Stores the chosen site for the commit step and shows its name in tvInStation.
        this.siteInfoBean = siteInfoBean;
        tvInStation.setText(siteInfoBean.getSiteName());
    }
}

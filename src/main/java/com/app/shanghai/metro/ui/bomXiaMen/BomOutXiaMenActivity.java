/*
 * Lets the user pick a site and request a replacement ticket through BRTReplacementTicket, then
 * stores the result as a local riding record. initView builds the library object. Its status
 * callback keeps the latest code status in currentQr. Its site callback converts the library's
 * line and site beans into the app's own beans and then creates the selection dialog. Choosing a
 * site in that dialog fills siteInfoBean and the label. The commit button checks currentQr and
 * siteInfoBean, then calls replacementTicket with this activity as the listener, which gets
 * onReplacementSuccess or onReplacementFailed.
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

public class BomOutXiaMenActivity extends BaseActivity implements SelectXiaMenDialog.OnStationChoiceListener,
        OnReplacementTicketListener{

    @BindView(R.id.tvOutStation)
    public TextView tvOutStation;

    /**
     * Set only by onSelectListener and null until a site is chosen, which stops the commit button
     * at the site check.
     */
    private SiteInfoBean siteInfoBean;
    private BRTReplacementTicket replacementTicket;
    private List<StationInfoXiaMenBean> stationInfoXiaMenBeans;
    /**
     * Created only when the site conversion stream completes or errors; until then, taps on
     * tvOutStation do nothing.
     */
    private SelectXiaMenDialog mDialog;

    /**
     * Starts at 0 before any callback, and values other than 1 and 2 never reach it.
     */
    private int currentQr; //最近一次回调的码状态（1 或 2）

    @Override
    public void initInjector() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_out;
    }

    @Override
    public void initView() {
        stationInfoXiaMenBeans = new ArrayList<>();
        replacementTicket = BRTReplacementTicket.with()
                .setOnCurrentCodeStatusListener(new OnCurrentStatusListener() {
                    @Override
                    public void onCurrentCodeStatus(int currentStatus) {
                        // Only statuses 1 and 2 are stored; any other status keeps the previous
                        // value of currentQr.
                        switch (currentStatus) {
                            case 1:
                                currentQr = 1;
                                break;
                            case 2:
                                currentQr = 2;
                                break;
                        }
                    }

                    @Override
                    public void onEffectiveSiteInfo(List<StationInfoBean> stationInfoBeans) {
                        // A null list skips the conversion, so mDialog stays null and the site
                        // picker never opens.
                        if (stationInfoBeans != null) {
                            //将厦门的站点信息解析出来，并转化成自己格式的
                            Observable.fromIterable(stationInfoBeans)
                                    .map(new Function<StationInfoBean, StationInfoXiaMenBean>() {
                                        @Override
                                        public StationInfoXiaMenBean apply(StationInfoBean stationInfoBean) throws Exception {
                                            // Each library station becomes one
                                            // StationInfoXiaMenBean holding its line id, its line
                                            // name and each site's id and name in order, so a
                                            // station with three sites gives a list of three. A
                                            // null site list throws inside map, which ends the
                                            // stream through onError.
                                            List<SiteInfoBean> siteInfoBeans = stationInfoBean.getSiteInfo();
                                            ArrayList<SiteInfoXiaMenBean> siteInfoXiaMenBeans = new ArrayList<>();
                                            for(SiteInfoBean siteBean : siteInfoBeans) {
                                                SiteInfoXiaMenBean siteInfoXiaMenBean = new SiteInfoXiaMenBean(siteBean.getSiteId(), siteBean.getSiteName());
                                                siteInfoXiaMenBeans.add(siteInfoXiaMenBean);
                                            }
                                            return new StationInfoXiaMenBean(stationInfoBean.getLineId(), stationInfoBean.getLineName(), siteInfoXiaMenBeans);
                                        }
                                    })
                                    .compose(applySchedulersObserval())
                                    .subscribe(new Observer<StationInfoXiaMenBean>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(StationInfoXiaMenBean stationInfoXiaMenBean) {
                                            // Appends to the list created in initView, so a second
                                            // site callback adds its lines after the first set.
                                            stationInfoXiaMenBeans.add(stationInfoXiaMenBean);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Builds the dialog the same way onComplete does, so a
                                            // failed conversion still leaves a picker to open.
                                            mDialog = new SelectXiaMenDialog(BomOutXiaMenActivity.this, stationInfoXiaMenBeans);
                                            mDialog.setmOnStationChoiceListener(BomOutXiaMenActivity.this);
                                        }

                                        @Override
                                        public void onComplete() {
                                            // The dialog is created once every line has been
                                            // converted; after an error, from the lines converted so far.
                                            mDialog = new SelectXiaMenDialog(BomOutXiaMenActivity.this, stationInfoXiaMenBeans);
                                            mDialog.setmOnStationChoiceListener(BomOutXiaMenActivity.this);
                                        }
                                    });
                        }
                    }
                })
                .build();
    }

    /**
     * typeIdKey selects which side of the record is filled: 1 fills the entry fields, 2 fills the
     * exit fields. Any other value leaves both sides empty. currentTime is stored as the serial
     * number text.
     */
    @Override
    public void onReplacementSuccess(String siteNameKey, String siteIdKey, String ticketNumberKey, int typeIdKey, int currentTime, TransactionBean transactionBean) {
        // Only the mobile number and the serial number are set whatever typeIdKey is; for example,
        // currentTime 1234 becomes the text "1234".
        TravelRecordModel model = new TravelRecordModel();
        model.setMobile(AppUserInfoUitl.getInstance().getMobile());
        model.setSerialNo(currentTime+"");
        if(typeIdKey==1){//入站验码
            // The shown name joins the site name, a fixed tag and the ticket number, while the
            // Temp field keeps the bare site name.
            model.setInStationName(siteNameKey + "(手机自助补票) " + ticketNumberKey);
            model.setInStationNameTemp(siteNameKey);
            model.setInNumber(ticketNumberKey);
            // Uses the current device time, formatted as year-month-day with 24-hour hours,
            // minutes and seconds.
            model.setInTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            model.setMark("01000000");
        }else if(typeIdKey==2){//出站验码
            model.setOutStationName(siteNameKey + "(手机自助补票) " + ticketNumberKey);
            model.setOutStationNameTemp(siteNameKey);
            model.setOutNumber(ticketNumberKey);
            model.setOutTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            model.setMark("10000000");
        }
        // isGranted only reads the current state and requests nothing, so without the permission
        // no record is saved or uploaded. The success message and finish still run.
        RxPermissions rxPermissions = new RxPermissions(this);
        boolean granted = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (granted){
            //有写入存储卡权限
            RidingRecordDao.saveRidingRecordXiaMen(this, model);
            // The upload service is started only on the branch where the record was just saved.
            NavigateManager.startUploadService(this);
        }
        showMsg("补票成功");
        finish();
    }

    @Override
    public void onReplacementFailed(int type, String info) {
        // The type argument is not used; only the library's text is shown, and the screen stays
        // open for another attempt.
        showMsg(info);
    }

    @OnClick({R.id.tvOutStation, R.id.tvCommit})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tvOutStation:
                // mDialog is null until the site callback has finished or failed, so early taps
                // are ignored.
                if(mDialog!=null){
                    mDialog.show();
                }
                break;
            case R.id.tvCommit:
                //判断当前二维码的状态
                if(currentQr==2){
                    showMsg("当前二维码正常请正常出站");
                    return;
                }
                if(siteInfoBean==null){
                    showMsg("请选择站点");
                    return;
                }
                // Passes this activity as the OnReplacementTicketListener that receives the
                // success or failure callback.
                replacementTicket.replacementTicket(siteInfoBean, this);
                break;
        }
    }

    @Override
    public void onSelectListener(SiteInfoBean siteInfoBean) {
        // Replaces any earlier choice; the label always shows the most recently chosen site.
        this.siteInfoBean = siteInfoBean;
        tvOutStation.setText(siteInfoBean.getSiteName());
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.Unabletogetoutofthestation));
    }

    @Override
    public BasePresenter setPresenter() {
        // There is no presenter for this screen, so the base class receives null.
        return null;
    }

    @Override
    public void initData() {

    }
}

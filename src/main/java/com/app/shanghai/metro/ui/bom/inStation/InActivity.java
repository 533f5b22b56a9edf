package com.app.shanghai.metro.ui.bom.inStation;

import android.text.TextUtils;
import android.widget.TextView;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.input.CloudBomInfoReq;
import com.app.shanghai.metro.output.CloudBomInfoRes;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.ui.bom.BomActivity;
import com.app.shanghai.metro.ui.bom.bean.MLine;
import com.app.shanghai.metro.ui.bom.widget.LossSelectDialog;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountBomUtil;
import com.app.shanghai.metro.widget.MessageDialog;
import com.zenvono.library.SHQRCode128;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Cloud BOM entry fix: the gate let the user in without recording it, so the exit gate refuses.
 * The user picks the station entered at, the fix goes to the server, and the code it sends back
 * is loaded with the entry recorded now.
 */
public class InActivity extends BaseActivity<InContract.Presenter> implements InContract.View {
    /** SHQRCode128.cloudBomRefresh's flag for a fixed entry (1 is a fixed exit). */
    static final int ENTRY_FIX = 2;
    /** InPresenter.saveTravelRecord's flag for an entry record. */
    static final int ENTRY_RECORD = 1;

    @Inject
    public InPresenter mPresenter;

    public TextView tvStation;
    public LossSelectDialog stationDialog;
    public String stationCode;

    @Override
    public int getContentLayout() {
        return R.layout.activity_bom_station;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public InContract.Presenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.Unabletogetoutofthestation));
    }

    @Override
    public void initView() {
        tvStation = findViewById(R.id.tvBomStation);
        tvStation.setOnClickListener(v -> {
            if (stationDialog != null) {
                stationDialog.show();
            }
        });
        findViewById(R.id.tvBomSubmit).setOnClickListener(v -> submit());
    }

    @Override
    public void initData() {
        mPresenter.getLineAndStation();
    }

    /** The update type the server gets: "1" an entry fix, "2" an exit fix. */
    protected String updateType() {
        return "1";
    }

    protected int refreshFlag() {
        return ENTRY_FIX;
    }

    protected int recordFlag() {
        return ENTRY_RECORD;
    }

    void submit() {
        if (TextUtils.isEmpty(stationCode)) {
            showMsg(getString(R.string.bom_pick_station));
            return;
        }
        CloudBomInfoReq req = new CloudBomInfoReq();
        req.stationCode = stationCode;
        req.qrcodeStr = SHQRCode128.getQrCodeStr();
        req.updateTime = DateUtils.getCurrentDate("yyyyMMddHHmmss");
        req.updateType = updateType();
        mPresenter.cloudbomCloudbomupdatePost(req);
    }

    @Override
    public void initDialog(List<MLine> lines) {
        stationDialog = new LossSelectDialog(this, lines, (line, station) -> {
            tvStation.setText(station.stName);
            stationCode = station.stNo;
        }) {
            @Override
            public void getStationsWithLineNo(String lineNo) {
                mPresenter.getStationsWithLineNo(lineNo);
            }
        };
    }

    @Override
    public void initDialog(String lineNo, ArrayList<Station> stations) {
        stationDialog.initData(lineNo, stations);
        stationDialog.setTitle(getString(R.string.loss_station_select));
        stationDialog.setTitleVisibility(android.view.View.VISIBLE);
    }

    /** The fixed code is loaded and the ride recorded; a code that can't be loaded is a failed fix. */
    @Override
    public void cloudbomCloudbomupdatePostSucess(CloudBomInfoRes res) {
        HashMap card = TextUtils.isEmpty(res.qrcodeData) || "null".equals(res.qrcodeData) ? null
                : SHQRCode128.cloudBomRefresh(this, res.qrcodeData, refreshFlag(), mPresenter.getCurrentCardMobile(),
                payType(), BomActivity.sdCardMetroDir);
        if (card == null) {
            showMsg(getString(R.string.Failuretosubmitpleasegototheservicecenter));
            return;
        }
        mPresenter.saveTravelRecord(this, card, recordFlag());
        showMsg(getString(R.string.submitSuccess));
        TimeCountBomUtil.inTime();
        finish();
    }

    /** metropay 1, wechatmetropay 2, unionmetropay 3 (as BomActivity counts them). */
    static int payType() {
        String type = AppUserInfoUitl.getInstance().getMetroPayType();
        if (StringUtils.equals(type, "wechatmetropay")) {
            return 2;
        }
        return StringUtils.equals(type, "unionmetropay") ? 3 : 1;
    }

    @Override
    public void showMessageDialog(String message) {
        new MessageDialog(this, getString(R.string.attention), message, false, null).show();
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }
}

/*
 * Test screen that builds one entry or exit riding record from a typed station code and name,
 * stores it through RidingRecordDao and then starts the upload service. initView maps the radio
 * choice to an eight-character mark string kept in recordType. clickListener checks both text
 * fields and that choice, and only then does recordCommitTest fill a TravelRecordModel for the
 * chosen direction. The screen uses no presenter and no injection.
 */
package com.app.shanghai.metro.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.output.TravelRecordModel;
import com.app.shanghai.metro.utils.AppUserInfoUitl;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordTestActivity extends BaseActivity{
    @BindView(R.id.recordTypeRadioGroup)
    public RadioGroup recordTypeRadioGroup;
    @BindView(R.id.stationCodeEd)
    public EditText stationCodeEd;
    @BindView(R.id.stationNameEd)
    public EditText stationNameEd;
    @BindView(R.id.recordCommitBtn)
    public Button recordCommitBtn;
    /**
     * Null until a radio button is checked. It then holds "01000000" for entry or "10000000" for
     * exit, and the same string is written as the record's mark.
     */
    private String recordType;
    /**
     * Formats the in or out time as year-month-day with 24-hour time and seconds.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public int getContentLayout() {
        return R.layout.activity_record_test;
    }

    @Override
    public void setActionBar() {
        setActivityTitle("进出站记录测试");
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initView() {
        // Checking any id other than the two radio buttons leaves recordType unchanged.
        recordTypeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.inRecordButton){
                recordType = "01000000";
            }else if(checkedId == R.id.outRecordButton){
                recordType = "10000000";
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.recordCommitBtn})
    public void clickListener(View view){
        switch (view.getId()){
            case R.id.recordCommitBtn:
                // The checks run in order: code, name, then direction. The first one that fails
                // shows a toast and returns without saving anything.
                if(TextUtils.isEmpty(stationCodeEd.getText().toString())){
                    showFailToast("请输入站点code");
                    return;
                }
                if(TextUtils.isEmpty(stationNameEd.getText().toString())){
                    showFailToast("请输入站点名");
                    return;
                }
                // TextUtils.isEmpty also covers the null value recordType has before any choice,
                // so recordCommitTest never calls equals on null.
                if(TextUtils.isEmpty(recordType)){
                    showFailToast("请选择进出站类型");
                    return;
                }
                recordCommitTest();
                break;
        }
    }

    private void recordCommitTest(){
        String stationName = stationNameEd.getText().toString();
        String stationCode = stationCodeEd.getText().toString();
        TravelRecordModel travel = new TravelRecordModel();
        travel.setMobile(AppUserInfoUitl.getInstance().getMobile());
        // The serial number is the current epoch milliseconds written as a decimal string.
        travel.setSerialNo(new Date().getTime() + "");
        // Only one direction's fields are filled in; the other side keeps whatever defaults the
        // model has.
        if(recordType.equals("01000000")){
            travel.setInStationName(stationName);
            // Appends "1234" to the typed code, so code "0101" becomes "01011234". The Temp field
            // joins name and code with a space.
            travel.setInNumber(stationCode+"1234");
            travel.setInStationNameTemp(stationName + " "+stationCode);
            travel.setInTime(simpleDateFormat.format(new Date()));
        }else if(recordType.equals("10000000")){
            travel.setOutStationName(stationName);
            travel.setOutNumber(stationCode+"1234");
            travel.setOutStationNameTemp(stationName + " "+stationCode);
            travel.setOutTime(simpleDateFormat.format(new Date()));
        }
        travel.setMark(recordType);
        travel.setCardType("D2");
        // The card index and account token come from the currently selected QR code in the user
        // info singleton.
        travel.setIsFuKa(AppUserInfoUitl.getInstance().getCurrentQrCodeIndex());
        travel.setAccountToken(AppUserInfoUitl.getInstance().getCurrentQrCodeAccountToken());

        // The record is saved before the upload service starts, so it is already stored when the
        // service runs.
        RidingRecordDao.saveRidingRecord(this,travel);
        NavigateManager.startUploadService(this);

    }
}

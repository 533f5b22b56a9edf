/*
 * Lets a tester view, edit and rewrite the 33 fields of a QR code payload held by
 * MetroQrCodeOperator128. onCreate fills the edit texts from spilitQrCode() by index 0 to 32, and
 * getData() passes them back through LogStrings in the same order. check() enforces a fixed length
 * for each field before the btn_1 and btn_2 paths use the data. The click handler either reloads
 * the operator's code from the edited fields and saves an encrypted copy, or computes an app auth
 * code or a data MAC for display only. The reload and save paths also set the static flags
 * isNeedRefreshAppAuthCode and isNeedUpdateQrPeriodTime on PeripheralActivity128.
 */
package com.app.shanghai.metro.ui.bluetooth;

import app.metro.tracking.util.LogStrings;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.SDCardHelper;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.github.yoojia.fireeye.FireEye;
import com.github.yoojia.fireeye.Form;
import com.github.yoojia.fireeye.ValuePattern;

import java.util.List;

/**
 * 用透传二维码的编辑
 */
public class testQrCode128Activity extends Activity {
    @BindView(R.id.btn_1)
    public Button btn1;
    @BindView(R.id.btn_2)
    public Button btn2;
    @BindView(R.id.edt_zhanghu_os)
    public EditText edtZhanghuOs;
    @BindView(R.id.edt_zhanghu_mac)
    public EditText edtZhanghuMac;
    @BindView(R.id.edt_zhanghu_token)
    public EditText edtZhanghuToken;
    @BindView(R.id.edt_zhanghu_renzhengma)
    public EditText edtZhanghuRenzhengma;
    @BindView(R.id.edt_zhanghu_faka_mac)
    public EditText edtZhanghuFakaMac;
    @BindView(R.id.edt_yingyong_chezhan)
    public EditText edtYingyongChezhan;
    @BindView(R.id.edt_yingyong_ka_leixing)
    public EditText edtYingyongKaLeixing;
    @BindView(R.id.edt_yingyong_biaozhi)
    public EditText edtYingyongBiaozhi;
    @BindView(R.id.edt_yingyong_in_code)
    public EditText edtYingyongInCode;
    @BindView(R.id.edt_yingyong_in_time)
    public EditText edtYingyongInTime;
    @BindView(R.id.edt_yingyong_out_code)
    public EditText edtYingyongOutCode;
    @BindView(R.id.edt_yingyong_out_time)
    public EditText edtYingyongOutTime;
    @BindView(R.id.edt_yingyong_money)
    public EditText edtYingyongMoney;
    @BindView(R.id.edt_yingyong_all_money)
    public EditText edtYingyongAllMoney;
    @BindView(R.id.edt_yingyong_all_count)
    public EditText edtYingyongAllCount;
    @BindView(R.id.edt_yingyong_guocheng_mac)
    public EditText edtYingyongGuochengMac;
    @BindView(R.id.edt_yingyong_rq_code_count)
    public EditText edtYingyongRqCodeCount;
    @BindView(R.id.edt_yingyong_cifuflag)
    public EditText edtYingyongCifuflag;
    @BindView(R.id.edt_yingyong_cifu_no)
    public EditText edtYingyongCifuNo;
    @BindView(R.id.edt_yingyong_cifu_deal_time)
    public EditText edtYingyongCifuDealTime;
    @BindView(R.id.edt_yingyong_yuliu)
    public EditText edtYingyongYuliu;
    @BindView(R.id.edt_yingyong_day_uses_count)
    public EditText edtYingyongDayUsesCount;
    @BindView(R.id.edt_subType)
    public EditText edtSubType;
    @BindView(R.id.edt_enableTime)
    public EditText edtEnableTime;
    @BindView(R.id.edt_lines)
    public EditText edtLines;
    @BindView(R.id.edt_stations)
    public EditText edtStations;
    @BindView(R.id.edt_scopeFlag)
    public EditText edtScopeFlag;
    @BindView(R.id.edt_validTime)
    public EditText edtValidTime;
    @BindView(R.id.edt_defaultValue)
    public EditText edtDefaultValue;
    @BindView(R.id.edt_extendMac)
    public EditText edtExtendMac;
    @BindView(R.id.edt_anquan_youxiao)
    public EditText edtAnquanYouxiao;
    @BindView(R.id.edt_anquan_fensan)
    public EditText edtAnquanFensan;
    @BindView(R.id.edt_anquan_renzheng)
    public EditText edtAnquanRenzheng;
    /**
     * Written only by the btn_2 path, which shows the app auth code computed from the current
     * fields.
     */
    @BindView(R.id.txt_log)
    public TextView txtLog;
    /**
     * Prefilled from shared preferences in onCreate and saved back each time btn_data_mac_test
     * runs with non-empty input.
     */
    @BindView(R.id.edt_data_mac_key)
    public EditText edt_data_mac_key;
    /**
     * Holds the last data MAC computed by btn_data_mac_test, plus a trailing newline;
     * btn_data_mac_into_code reads this view as its only source for the extend MAC.
     */
    @BindView(R.id.txt_data_mac_log)
    public TextView txt_data_mac_log;


    /**
     * Returns true only when every one of the 33 fields has exactly its set length, because each
     * rule pairs MaxLength and MinLength with the same value. The lengths add up to 256
     * characters: for example, 2 + 12 + 20 for the first three fields gives 34, and the
     * 48-character default value field is the longest. Only btn_1 and btn_2 call this before using
     * getData().
     */
    private boolean check() {

        // Form looks the fields up inside the view with id form, so each id validated below must
        // sit inside that container in test_activity128.
        View view = findViewById(R.id.form);
        Form form = new Form(view);
        // A fresh FireEye on each call means the rules are added once per validation instead of
        // piling up across clicks.
        FireEye fireEye = new FireEye(this);


        fireEye.add(form.byId(R.id.edt_zhanghu_os)
                , ValuePattern.MaxLength.setValue(2)
                , ValuePattern.MinLength.setValue(2)
        );

        fireEye.add(form.byId(R.id.edt_zhanghu_mac)
                , ValuePattern.MaxLength.setValue(12)
                , ValuePattern.MinLength.setValue(12)
        );


        fireEye.add(form.byId(R.id.edt_zhanghu_token)
                , ValuePattern.MaxLength.setValue(20)
                , ValuePattern.MinLength.setValue(20)
        );


        fireEye.add(form.byId(R.id.edt_zhanghu_renzhengma)
                , ValuePattern.MaxLength.setValue(8)
                , ValuePattern.MinLength.setValue(8)
        );

        fireEye.add(form.byId(R.id.edt_zhanghu_faka_mac)
                , ValuePattern.MaxLength.setValue(8)
                , ValuePattern.MinLength.setValue(8)
        );

        fireEye.add(form.byId(R.id.edt_yingyong_chezhan)
                , ValuePattern.MaxLength.setValue(4)
                , ValuePattern.MinLength.setValue(4)
        );

        fireEye.add(form.byId(R.id.edt_yingyong_ka_leixing)
                , ValuePattern.MaxLength.setValue(2)
                , ValuePattern.MinLength.setValue(2)
        );

        fireEye.add(form.byId(R.id.edt_yingyong_biaozhi)
                , ValuePattern.MaxLength.setValue(2)
                , ValuePattern.MinLength.setValue(2)
        );


        fireEye.add(form.byId(R.id.edt_yingyong_in_code)
                , ValuePattern.MaxLength.setValue(8)
                , ValuePattern.MinLength.setValue(8)
        );

        fireEye.add(form.byId(R.id.edt_yingyong_in_time)
                , ValuePattern.MaxLength.setValue(8)
                , ValuePattern.MinLength.setValue(8)
        );

        fireEye.add(form.byId(R.id.edt_yingyong_out_code)
                , ValuePattern.MaxLength.setValue(8)
                , ValuePattern.MinLength.setValue(8)
        );

        fireEye.add(form.byId(R.id.edt_yingyong_out_time)
                , ValuePattern.MaxLength.setValue(8)
                , ValuePattern.MinLength.setValue(8)
        );

        fireEye.add(form.byId(R.id.edt_yingyong_money)
                , ValuePattern.MaxLength.setValue(4)
                , ValuePattern.MinLength.setValue(4)
        );

        fireEye.add(form.byId(R.id.edt_yingyong_all_money)
                , ValuePattern.MaxLength.setValue(8)
                , ValuePattern.MinLength.setValue(8)
        );

        fireEye.add(form.byId(R.id.edt_yingyong_all_count)
                , ValuePattern.MaxLength.setValue(4)
                , ValuePattern.MinLength.setValue(4)
        );

        fireEye.add(form.byId(R.id.edt_yingyong_guocheng_mac)
                , ValuePattern.MaxLength.setValue(8)
                , ValuePattern.MinLength.setValue(8)
        );

        fireEye.add(form.byId(R.id.edt_yingyong_rq_code_count)
                , ValuePattern.MaxLength.setValue(4)
                , ValuePattern.MinLength.setValue(4)
        );
        fireEye.add(form.byId(R.id.edt_yingyong_cifuflag)
                , ValuePattern.MaxLength.setValue(2)
                , ValuePattern.MinLength.setValue(2)
        );

        fireEye.add(form.byId(R.id.edt_yingyong_cifu_no)
                , ValuePattern.MaxLength.setValue(4)
                , ValuePattern.MinLength.setValue(4)
        );

        fireEye.add(form.byId(R.id.edt_yingyong_cifu_deal_time)
                , ValuePattern.MaxLength.setValue(8)
                , ValuePattern.MinLength.setValue(8)
        );

        fireEye.add(form.byId(R.id.edt_yingyong_yuliu)
                , ValuePattern.MaxLength.setValue(2)
                , ValuePattern.MinLength.setValue(2)
        );

        fireEye.add(form.byId(R.id.edt_yingyong_day_uses_count)
                , ValuePattern.MaxLength.setValue(2)
                , ValuePattern.MinLength.setValue(2)
        );

        fireEye.add(form.byId(R.id.edt_subType)
                , ValuePattern.MaxLength.setValue(2)
                , ValuePattern.MinLength.setValue(2)
        );

        fireEye.add(form.byId(R.id.edt_enableTime)
                , ValuePattern.MaxLength.setValue(8)
                , ValuePattern.MinLength.setValue(8)
        );

        fireEye.add(form.byId(R.id.edt_lines)
                , ValuePattern.MaxLength.setValue(8)
                , ValuePattern.MinLength.setValue(8)
        );

        fireEye.add(form.byId(R.id.edt_stations)
                , ValuePattern.MaxLength.setValue(8)
                , ValuePattern.MinLength.setValue(8)
        );

        fireEye.add(form.byId(R.id.edt_scopeFlag)
                , ValuePattern.MaxLength.setValue(2)
                , ValuePattern.MinLength.setValue(2)
        );

        fireEye.add(form.byId(R.id.edt_validTime)
                , ValuePattern.MaxLength.setValue(4)
                , ValuePattern.MinLength.setValue(4)
        );
        fireEye.add(form.byId(R.id.edt_defaultValue)
                , ValuePattern.MaxLength.setValue(48)
                , ValuePattern.MinLength.setValue(48)
        );
        fireEye.add(form.byId(R.id.edt_extendMac)
                , ValuePattern.MaxLength.setValue(8)
                , ValuePattern.MinLength.setValue(8)
        );

        fireEye.add(form.byId(R.id.edt_anquan_youxiao)
                , ValuePattern.MaxLength.setValue(8)
                , ValuePattern.MinLength.setValue(8)
        );
        fireEye.add(form.byId(R.id.edt_anquan_fensan)
                , ValuePattern.MaxLength.setValue(16)
                , ValuePattern.MinLength.setValue(16)
        );

        fireEye.add(form.byId(R.id.edt_anquan_renzheng)
                , ValuePattern.MaxLength.setValue(8)
                , ValuePattern.MinLength.setValue(8)
        );


        // Any failed rule makes passed false, and the caller then does nothing further for that
        // click.
        if (fireEye.test().passed) {
            return true;
        }
        return false;
    }

    /**
     * Builds the payload from the 33 edit texts in the index order used by onCreate, so field n
     * here is element n of spilitQrCode(). Each step hands the builder and one view to
     * LogStrings.appendTrimmedText, then rebuilds a builder from the returned string. The last
     * field's result is returned as is. Text is read at call time, so a call made after a setText
     * on any field gives a different result from one made before it.
     */
    private String getData() {
        // Starts from an empty builder so the first field, index 0, heads the result.
        StringBuilder sbLog = LogStrings.newBuilderFromString("");
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtZhanghuOs, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtZhanghuMac, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtZhanghuToken, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtZhanghuRenzhengma, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtZhanghuFakaMac, sbLog));

        //应用区

        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtYingyongChezhan, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtYingyongKaLeixing, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtYingyongBiaozhi, sbLog));

        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtYingyongInCode, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtYingyongInTime, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtYingyongOutCode, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtYingyongOutTime, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtYingyongMoney, sbLog));

        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtYingyongAllMoney, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtYingyongAllCount, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtYingyongGuochengMac, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtYingyongRqCodeCount, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtYingyongCifuflag, sbLog));

        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtYingyongCifuNo, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtYingyongCifuDealTime, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtYingyongYuliu, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtYingyongDayUsesCount, sbLog));

        //信息区
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtSubType, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtEnableTime, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtLines, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtStations, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtScopeFlag, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtValidTime, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtDefaultValue, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtExtendMac, sbLog));

        //安全区
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtAnquanYouxiao, sbLog));
        sbLog = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edtAnquanFensan, sbLog));


        // The auth code field, index 32, comes last. btn_1 and btn_data_mac_into_code overwrite it
        // after a reload, so a later getData() call carries the new value.
        return LogStrings.appendTrimmedText(edtAnquanRenzheng, sbLog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, since binding looks the views up in
        // the inflated layout; until bind runs, every bound field is null.
        setContentView(R.layout.test_activity128);
        ButterKnife.bind(this);
        // The list needs at least 33 elements. List.get throws IndexOutOfBoundsException for any
        // index past its end, so a shorter split stops onCreate partway through filling the
        // fields.
        List<String> listQrCode = MetroQrCodeOperator128.spilitQrCode();
        edtZhanghuOs.setText(listQrCode.get(0));
        edtZhanghuMac.setText(listQrCode.get(1));
        edtZhanghuToken.setText(listQrCode.get(2));
        edtZhanghuRenzhengma.setText(listQrCode.get(3));
        edtZhanghuFakaMac.setText(listQrCode.get(4));
        edtYingyongChezhan.setText(listQrCode.get(5));
        edtYingyongKaLeixing.setText(listQrCode.get(6));
        edtYingyongBiaozhi.setText(listQrCode.get(7));
        edtYingyongInCode.setText(listQrCode.get(8));
        edtYingyongInTime.setText(listQrCode.get(9));
        edtYingyongOutCode.setText(listQrCode.get(10));
        edtYingyongOutTime.setText(listQrCode.get(11));
        edtYingyongMoney.setText(listQrCode.get(12));
        edtYingyongAllMoney.setText(listQrCode.get(13));
        edtYingyongAllCount.setText(listQrCode.get(14));
        edtYingyongGuochengMac.setText(listQrCode.get(15));
        edtYingyongRqCodeCount.setText(listQrCode.get(16));
        edtYingyongCifuflag.setText(listQrCode.get(17));
        edtYingyongCifuNo.setText(listQrCode.get(18));
        edtYingyongCifuDealTime.setText(listQrCode.get(19));
        edtYingyongYuliu.setText(listQrCode.get(20));
        edtYingyongDayUsesCount.setText(listQrCode.get(21));
        edtSubType.setText(listQrCode.get(22));
        edtEnableTime.setText(listQrCode.get(23));
        edtLines.setText(listQrCode.get(24));
        edtStations.setText(listQrCode.get(25));
        edtScopeFlag.setText(listQrCode.get(26));
        edtValidTime.setText(listQrCode.get(27));
        edtDefaultValue.setText(listQrCode.get(28));
        edtExtendMac.setText(listQrCode.get(29));
        edtAnquanYouxiao.setText(listQrCode.get(30));
        edtAnquanFensan.setText(listQrCode.get(31));
        edtAnquanRenzheng.setText(listQrCode.get(32));

        // The preference key is the user's mobile plus the suffix 128dataMacKey, the same key that
        // btn_data_mac_test writes, so the last key entered for this mobile appears again.
        edt_data_mac_key.setText(SharedPrefUtils.getSpInstance().getProp(this, AppUserInfoUitl.getInstance().getMobile() + "128dataMacKey"));
    }

    /**
     * Handles five buttons, of which only btn_1 and btn_2 are also bound as fields.
     */
    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_data_mac_test, R.id.btn_data_mac_into_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_1:
                if (check()) {
                    // Re-reads the operator's current split so that index 32 is the auth code as
                    // stored, not as edited on screen.
                    List<String> listQrCode = MetroQrCodeOperator128.spilitQrCode();
                    // 比较app的认证码
                    if (!listQrCode.get(32).equals(edtAnquanRenzheng.getText().toString().trim())) {
                        // If the typed auth code differs from the stored one, the flag stays false
                        // and no reload happens, so the typed code goes into the file unchanged.
                        PeripheralActivity128.isNeedRefreshAppAuthCode = false;
                    } else {
                        // If the field still equals the stored code, the flag is set and the
                        // operator reloads from the edited fields. The field then shows index 32
                        // from the reloaded split, which can differ from what it held before.
                        PeripheralActivity128.isNeedRefreshAppAuthCode = true;
                        //如果需要更新鉴权二维码则改变一次二维码内容
                        MetroQrCodeOperator128.reloadQrCode(getData(), false);
                        //设置完显示
                        edtAnquanRenzheng.setText(MetroQrCodeOperator128.spilitQrCode().get(32));
                    }
                    //写入本地文件用于app使用
                    try {
                        // getData() is called again after any reload, so the file holds the
                        // updated auth code. The payload goes to AESUtils.encrypt with
                        // PeripheralActivity128.userMobile as the first argument. It is saved in
                        // sdCardMetroDirTest under a name joining userMobileMD5, the user's
                        // metropayType and sdCardMetroQrFile.
                        String write = SDCardHelper.saveFileToSDCardCustomDir(AESUtils.encrypt(PeripheralActivity128.userMobile, getData()).getBytes()
                                , PeripheralActivity128.sdCardMetroDirTest
                                , PeripheralActivity128.userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + PeripheralActivity128.sdCardMetroQrFile);
                        // An empty return string counts as success; any other string is shown to
                        // the user as the failure reason.
                        if (!write.equals("")) {
                            Toast.makeText(this, "写入本地二维码数据失败:" + write, Toast.LENGTH_SHORT).show();
                        } else {
                            // The period-time flag is cleared only after a successful write; a
                            // failure or an exception leaves it as it was.
                            PeripheralActivity128.isNeedUpdateQrPeriodTime = false;
                            Toast.makeText(this, "写入本地二维码数据成功", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any exception from the encryption, the user-info lookup or the save
                        // lands here with a generic message. The auth-code flag and any reload
                        // done above stay in effect.
                        Toast.makeText(this, "写入本地二维码数据异常", Toast.LENGTH_SHORT).show();
                    }


                }

                break;
            case R.id.btn_2:
                if (check()) {
                    // Computes the code from the current fields and only displays it; no field,
                    // flag or file changes on this path.
                    StringBuilder newLog = LogStrings.newBuilderFromString("应用区认证码:");
                    newLog.append(MetroQrCodeOperator128.calcAppAuthCode(getData())).append("\n");
                    txtLog.setText(newLog.toString());
                }


                break;
            case R.id.btn_3:
                // Closes the activity; field edits not passed through a reload and write are
                // discarded, while the data MAC key stays saved in preferences.
                finish();
                break;
            case R.id.btn_data_mac_test:
                // Trimmed and upper-cased before both the save and the MAC call, so both see the
                // same key. This path runs no length check on the fields before getData().
                String dataMac = edt_data_mac_key.getText().toString().trim().toUpperCase();
                if (TextUtils.isEmpty(dataMac)) {
                    Toast.makeText(this, "请输入秘钥", Toast.LENGTH_SHORT).show();
                } else {
                    // Saved before the calculation, under the mobile-based key that onCreate reads
                    // back.
                    SharedPrefUtils.getSpInstance().putProp(this, AppUserInfoUitl.getInstance().getMobile() + "128dataMacKey", dataMac);
                    // The trailing newline added here is removed again by the trim in
                    // btn_data_mac_into_code.
                    txt_data_mac_log.setText(MetroQrCodeOperator128.calcDataMac(dataMac, getData()) + "\n");
                }

                break;
            case R.id.btn_data_mac_into_code:
                // Needs text in the MAC log view. The MAC is not recomputed here, so field edits
                // made after btn_data_mac_test last ran are not reflected in the value used.
                if (TextUtils.isEmpty(txt_data_mac_log.getText().toString())) {
                    Toast.makeText(this, "请先计算扩展 Mac", Toast.LENGTH_SHORT).show();
                } else {
                    // The trim drops the trailing newline stored with the MAC, so the field gets
                    // only the MAC characters.
                    edtExtendMac.setText(txt_data_mac_log.getText().toString().trim().toUpperCase());
                    //如果需要更新鉴权二维码则改变一次二维码内容

                    PeripheralActivity128.isNeedRefreshAppAuthCode = true;
                    // Unlike btn_1, this path sets the flag and reloads without calling check()
                    // and without comparing auth codes, so the fields go to the operator at
                    // whatever lengths they hold.
                    MetroQrCodeOperator128.reloadQrCode(getData(), false);
                    //设置完显示
                    edtExtendMac.setText(MetroQrCodeOperator128.spilitQrCode().get(29));
                    edtAnquanRenzheng.setText(MetroQrCodeOperator128.spilitQrCode().get(32));

                    //写入本地文件用于app使用
                    try {
                        // The file gets the extend MAC and the auth code shown after the reload.
                        String write = SDCardHelper.saveFileToSDCardCustomDir(AESUtils.encrypt(PeripheralActivity128.userMobile, getData()).getBytes()
                                , PeripheralActivity128.sdCardMetroDirTest
                                , PeripheralActivity128.userMobileMD5 + AppUserInfoUitl.getInstance().getUserInfo().metropayType + PeripheralActivity128.sdCardMetroQrFile);
                        // This uses the same convention as btn_1: an empty string means the file
                        // was saved, and anything else is an error text.
                        if (!write.equals("")) {
                            Toast.makeText(this, "写入本地二维码数据失败:" + write, Toast.LENGTH_SHORT).show();
                        } else {
                            PeripheralActivity128.isNeedUpdateQrPeriodTime = false;
                            Toast.makeText(this, "写入本地二维码数据成功", Toast.LENGTH_SHORT).show();
                            // The auth code field is set again from the reloaded data after a
                            // successful write.
                            edtAnquanRenzheng.setText(MetroQrCodeOperator128.spilitQrCode().get(32));
                        }
                    } catch (Exception e) {
                        // By the time an exception reaches here, the reload above has already run,
                        // so the operator's code and the flag keep their new values while the file
                        // may not hold them.
                        Toast.makeText(this, "写入本地二维码数据异常", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            default:
                break;
        }
    }
}

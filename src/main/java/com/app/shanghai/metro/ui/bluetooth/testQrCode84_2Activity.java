/*
 * Loads a stored hex record into sixteen hex fields and recomputes a MAC over them. onCreate reads
 * the saved string from shared preferences and drops its first six hex characters. It slices the
 * remaining 57 bytes into fields 1–16 at fixed offsets and fills field 17 from
 * MetroQrCodeOperator.getProcessPrivateKey(). Tapping btn_1 checks that every field has the exact
 * hex length of its byte slice. It then passes fields 1–15 joined in order, with field 17 as the
 * second argument, to calcProccessDataMac and shows the result in txtLog.
 */
package com.app.shanghai.metro.ui.bluetooth;

import app.metro.tracking.util.LogStrings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.github.yoojia.fireeye.FireEye;
import com.github.yoojia.fireeye.Form;

import java.util.Arrays;

import static com.github.yoojia.fireeye.ValuePattern.MaxLength;
import static com.github.yoojia.fireeye.ValuePattern.MinLength;

public class testQrCode84_2Activity extends Activity {
    /**
     * Fields edt1 to edt16 each show one byte slice of the record as hex, two characters per byte,
     * and edt17 shows the string used as the MAC key.
     */
    @BindView(R.id.edt_1)
    public EditText edt1;
    @BindView(R.id.edt_2)
    public EditText edt2;
    @BindView(R.id.edt_3)
    public EditText edt3;
    @BindView(R.id.edt_4)
    public EditText edt4;
    @BindView(R.id.edt_5)
    public EditText edt5;
    @BindView(R.id.edt_6)
    public EditText edt6;
    @BindView(R.id.edt_7)
    public EditText edt7;
    @BindView(R.id.edt_8)
    public EditText edt8;
    @BindView(R.id.edt_9)
    public EditText edt9;
    @BindView(R.id.edt_10)
    public EditText edt10;
    @BindView(R.id.edt_11)
    public EditText edt11;
    @BindView(R.id.edt_12)
    public EditText edt12;
    @BindView(R.id.edt_13)
    public EditText edt13;
    @BindView(R.id.edt_14)
    public EditText edt14;
    @BindView(R.id.edt_15)
    public EditText edt15;
    @BindView(R.id.edt_16)
    public EditText edt16;
    @BindView(R.id.edt_17)
    public EditText edt17;
    /**
     * Receives the MAC computed in onViewClicked.
     */
    @BindView(R.id.txt_log)
    public TextView txtLog;


    @BindView(R.id.btn_1)
    public Button btn1;


    private String bytesToString(byte[] bytes) { //byte[]-->string
        StringBuffer sb = new StringBuffer("");
        for (byte b : bytes) {
            sb.append((char) b);
        }
        return sb.toString();
    }

    // Concatenates the trimmed contents of fields 1 to 15
    private String getData() {
        // Fields are appended in record order, edt1 first, so the joined string matches the byte
        // layout that onCreate split apart. Each step rebuilds the builder from the string that
        // appendTrimmedText returns.
        StringBuilder bd = LogStrings.newBuilderFromString("");
        bd = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edt1, bd));
        bd = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edt2, bd));
        bd = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edt3, bd));
        bd = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edt4, bd));
        bd = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edt5, bd));
        bd = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edt6, bd));
        bd = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edt7, bd));
        bd = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edt8, bd));
        bd = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edt9, bd));
        bd = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edt10, bd));
        bd = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edt11, bd));
        bd = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edt12, bd));
        bd = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edt13, bd));
        bd = LogStrings.newBuilderFromString(LogStrings.appendTrimmedText(edt14, bd));
        return LogStrings.appendTrimmedText(edt15, bd);

    }


    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.test2_activity);
        // Binding must happen before any edtN field is used, or those fields are still null.
        ButterKnife.bind(this);
        try {


            String strAssetsFile = SharedPrefUtils.getSpInstance().getProp(this, "test_qr_code_data");
            // Returning here leaves every field empty, so a later button tap fails the length
            // checks and no MAC is computed.
            if (strAssetsFile == null || strAssetsFile.length() == 0) {
                Toast.makeText(this, "没有上一次的回写数据，请先进站或出站后再操作", Toast.LENGTH_SHORT).show();
                return;

            }
            // The first six hex characters, three bytes, are skipped, and decoding starts at the
            // field data.
            byte[] bs = Util.hexStringToBytes(strAssetsFile.substring(6));

            // The offsets are contiguous and cover bytes 0–56, 57 bytes in all. For example, edt2
            // takes bytes 1–4, which gives 8 hex characters. Arrays.copyOfRange pads with zero
            // bytes when an end offset passes the array length, and throws when a start offset
            // does.
            byte[] bCardType = Arrays.copyOfRange(bs, 0, 1);
            edt1.setText(Util.bytesToHexString(bCardType));
            edt2.setText(Util.bytesToHexString(Arrays.copyOfRange(bs, 1, 5)));
            edt3.setText(Util.bytesToHexString(Arrays.copyOfRange(bs, 5, 9)));
            edt4.setText(Util.bytesToHexString(Arrays.copyOfRange(bs, 9, 13)));
            edt5.setText(Util.bytesToHexString(Arrays.copyOfRange(bs, 13, 14)));
            edt6.setText(Util.bytesToHexString(Arrays.copyOfRange(bs, 14, 18)));
            edt7.setText(Util.bytesToHexString(Arrays.copyOfRange(bs, 18, 22)));
            edt8.setText(Util.bytesToHexString(Arrays.copyOfRange(bs, 22, 26)));
            edt9.setText(Util.bytesToHexString(Arrays.copyOfRange(bs, 26, 30)));
            edt10.setText(Util.bytesToHexString(Arrays.copyOfRange(bs, 30, 32)));
            edt11.setText(Util.bytesToHexString(Arrays.copyOfRange(bs, 32, 36)));
            edt12.setText(Util.bytesToHexString(Arrays.copyOfRange(bs, 36, 38)));

            edt13.setText(Util.bytesToHexString(Arrays.copyOfRange(bs, 38, 42)));
            edt14.setText(Util.bytesToHexString(Arrays.copyOfRange(bs, 42, 44)));

            // edt15 is the widest slice: 9 bytes, shown as 18 hex characters.
            edt15.setText(Util.bytesToHexString(Arrays.copyOfRange(bs, 44, 53)));
            edt16.setText(Util.bytesToHexString(Arrays.copyOfRange(bs, 53, 57)));

            // The key comes from MetroQrCodeOperator, not from the stored record.
            edt17.setText(MetroQrCodeOperator.getProcessPrivateKey());


        } catch (Exception ex) {
            // Reached on any exception from the block above, such as a failure while decoding the
            // hex or slicing it. Fields filled before the failure keep their values.
            Toast.makeText(this, "文件读写错误", Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick(R.id.btn_1)
    public void onViewClicked() {
        View myFormView = findViewById(R.id.form);
        Form form = new Form(myFormView);
        final FireEye eye = new FireEye(this);
        // Each minimum and maximum pair forces an exact length equal to twice the byte width used
        // in onCreate. For example, edt10 holds 2 bytes, so it needs exactly 4 characters. edt17
        // must be exactly 32 characters.
        eye.add(form.byId(R.id.edt_1), MaxLength.setValue(2L), MinLength.setValue(2L));
        eye.add(form.byId(R.id.edt_2), MaxLength.setValue(8L), MinLength.setValue(8L));
        eye.add(form.byId(R.id.edt_3), MaxLength.setValue(8L), MinLength.setValue(8L));
        eye.add(form.byId(R.id.edt_4), MaxLength.setValue(8L), MinLength.setValue(8L));
        eye.add(form.byId(R.id.edt_5), MaxLength.setValue(2L), MinLength.setValue(2L));
        eye.add(form.byId(R.id.edt_6), MaxLength.setValue(8L), MinLength.setValue(8L));
        eye.add(form.byId(R.id.edt_7), MaxLength.setValue(8L), MinLength.setValue(8L));
        eye.add(form.byId(R.id.edt_8), MaxLength.setValue(8L), MinLength.setValue(8L));
        eye.add(form.byId(R.id.edt_9), MaxLength.setValue(8L), MinLength.setValue(8L));
        eye.add(form.byId(R.id.edt_10), MaxLength.setValue(4L), MinLength.setValue(4L));
        eye.add(form.byId(R.id.edt_11), MaxLength.setValue(8L), MinLength.setValue(8L));
        eye.add(form.byId(R.id.edt_12), MaxLength.setValue(4L), MinLength.setValue(4L));
        eye.add(form.byId(R.id.edt_13), MaxLength.setValue(8L), MinLength.setValue(8L));
        eye.add(form.byId(R.id.edt_14), MaxLength.setValue(4L), MinLength.setValue(4L));
        eye.add(form.byId(R.id.edt_15), MaxLength.setValue(18L), MinLength.setValue(18L));
        eye.add(form.byId(R.id.edt_16), MaxLength.setValue(8L), MinLength.setValue(8L));
        eye.add(form.byId(R.id.edt_17), MaxLength.setValue(32L), MinLength.setValue(32L));

        // If any field has the wrong length, the method stops here and txtLog is not changed.
        if (!eye.test().passed) {
            return;
        }


        // getData joins fields 1–15 only, so edt16 does not take part in the MAC input. The
        // trimmed edt17 text is passed as the second argument.
        String hex = MetroQrCodeOperator.calcProccessDataMac(getData(), edt17.getText().toString().trim());
        txtLog.setText(hex);


    }
}

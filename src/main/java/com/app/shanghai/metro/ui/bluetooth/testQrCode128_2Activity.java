/*
 * Reads the last write-back frame saved under "test_qr_code_data128" as hex, skips its 6-hex-char
 * (3-byte) header, slices the bytes at the offsets in CUTS into fields 1-16 shown as hex, and puts
 * the process key in field 17. Pressing btn_1 runs calcMac, which requires each field to hold
 * exactly as many hex chars as its slice is wide (32 for the key). Only when all fields pass does
 * it concatenate fields 1-15 and show their process data MAC, computed with field 17 as the key.
 */
package com.app.shanghai.metro.ui.bluetooth;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.github.yoojia.fireeye.FireEye;
import com.github.yoojia.fireeye.Form;

import java.util.Arrays;

import static com.github.yoojia.fireeye.ValuePattern.MaxLength;
import static com.github.yoojia.fireeye.ValuePattern.MinLength;

/**
 * The 128-byte code's counterpart of testQrCode84_2Activity: splits the last write-back frame of
 * PeripheralActivity128 ("test_qr_code_data128") into hex fields and computes the process data
 * MAC of fields 1-15 with the key in field 17.
 */
public class testQrCode128_2Activity extends Activity {
    /**
     * Index i holds field i+1; CUTS holds 17 offsets, so it gives 16 slices, and the 17th id is
     * the key field.
     */
    private static final int[] IDS = {R.id.edt_1, R.id.edt_2, R.id.edt_3, R.id.edt_4, R.id.edt_5, R.id.edt_6,
            R.id.edt_7, R.id.edt_8, R.id.edt_9, R.id.edt_10, R.id.edt_11, R.id.edt_12, R.id.edt_13, R.id.edt_14,
            R.id.edt_15, R.id.edt_16, R.id.edt_17};
    /** Byte offsets of fields 1-16 in the frame after its 3-byte header. */
    private static final int[] CUTS = {0, 1, 5, 9, 13, 14, 18, 22, 26, 30, 32, 36, 38, 42, 44, 53, 57};
    /**
     * 32 hex chars, which is 16 bytes of key.
     */
    private static final int KEY_LENGTH = 32;

    private EditText field(int i) {
        return (EditText) findViewById(IDS[i]);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.test2_activity);
        // The listener is set before the frame check, so the button still works on an empty form;
        // validation then fails instead of computing.
        findViewById(R.id.btn_1).setOnClickListener(v -> calcMac());
        String frame = SharedPrefUtils.getSpInstance().getProp(this, "test_qr_code_data128");
        if (frame == null || frame.length() == 0) {
            Toast.makeText(this, "没有上一次的回写数据，请先进站或出站后再操作", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // A frame shorter than 6 chars throws and reaches the toast below; Arrays.copyOfRange
            // pads with zeros when a slice runs past the end, and it throws once a slice starts
            // past the end.
            byte[] bs = Util.hexStringToBytes(frame.substring(6));
            for (int i = 0; i < CUTS.length - 1; i++) {
                field(i).setText(Util.bytesToHexString(Arrays.copyOfRange(bs, CUTS[i], CUTS[i + 1])));
            }
            field(16).setText(MetroQrCodeOperator128.getProcessPrivateKey());
        } catch (Exception ex) {
            Toast.makeText(this, "文件读写错误", Toast.LENGTH_SHORT).show();
        }
    }

    private void calcMac() {
        Form form = new Form(findViewById(R.id.form));
        FireEye eye = new FireEye(this);
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < IDS.length; i++) {
            // Field width in hex chars: field 1 gives 2*(1-0)=2, field 16 gives 2*(57-53)=8, and
            // field 17 gives KEY_LENGTH=32; min equals max, so the length must match exactly.
            long length = i < CUTS.length - 1 ? 2L * (CUTS[i + 1] - CUTS[i]) : KEY_LENGTH;
            eye.add(form.byId(IDS[i]), MaxLength.setValue(length), MinLength.setValue(length));
            // Only fields 1-15 (bytes 0-52, 106 hex chars) form the MAC input; field 16 is
            // length-checked but left out.
            if (i < 15) {
                data.append(field(i).getText().toString().trim());
            }
        }
        // All checks added above run here; if any fails, nothing is computed and txt_log keeps its
        // old text.
        if (!eye.test().passed) {
            return;
        }
        ((TextView) findViewById(R.id.txt_log)).setText(MetroQrCodeOperator128.calcProccessDataMac(data.toString(),
                field(16).getText().toString().trim()));
    }
}

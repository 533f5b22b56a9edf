package com.app.shanghai.metro.ui.bluetooth;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * The current ride code of PeripheralActivity in its 84-byte form, one field a line (the 21
 * fields of MetroQrCodeOperator.spilitQrCode, the last being the app auth code).
 */
public class testQrCode84Activity extends Activity {
    private static final String[] NAMES = {"OS", "蓝牙MAC", "TOKEN", "认证码", "发卡方MAC", "车站", "卡类型", "标志",
            "进站编码", "进站时间", "出站编码", "出站时间", "金额", "累计金额", "累计次数", "过程MAC", "刷新次数", "预留",
            "有效期", "分散因子", "应用认证码"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        StringBuilder sb = new StringBuilder();
        List<String> fields = MetroQrCodeOperator.spilitQrCode();
        for (int i = 0; i < fields.size(); i++) {
            sb.append(NAMES[i]).append(": ").append(fields.get(i)).append('\n');
        }
        text.setText(sb.toString());
        text.setTextIsSelectable(true);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}

/*
 * Collects a reason and submits it in one of two modes chosen by intent flags. With forSuprecord,
 * submit sends a makeup-trip request to the URL cached under SDK_API_MAKEUP_TRIP and
 * MakeupTripCallback handles the reply. With forNpsTemp, it sends a finish-trip request to the URL
 * cached under SDK_API_FINISH_TRIP, or stores it offline when the network is reported down. The
 * radio group writes the chosen reason into a field read by both submissions, and listener and
 * callback classes reach private state through the static accessors.
 */
package com.melrerex.gzmetrolite.module.station;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melrerex.gzmetrolite.GZQRLib;
import com.melrerex.gzmetrolite.R;
import com.melrerex.gzmetrolite.contract.APIConfig;
import com.melrerex.gzmetrolite.http.HttpManager;
import com.melrerex.gzmetrolite.utils.CacheUtils;
import com.melrerex.gzmetrolite.utils.ColorLuminanceUtils;
import com.melrerex.gzmetrolite.utils.ColorParser;
import com.melrerex.gzmetrolite.utils.CommonUtils;
import com.melrerex.gzmetrolite.utils.LoadingDialogUtils;
import com.melrerex.gzmetrolite.utils.OfflineTripUtils;

import java.util.HashMap;
import java.util.Map;

public class ReasonActivity extends AppCompatActivity {

    private ImageView backButton;
    private RelativeLayout topLayout;
    private TextView titleView;
    private TextView stationTextView;
    private RelativeLayout selectStationLayout;
    private TextView submitButton;
    private RadioGroup reasonGroup;
    private TextView messageView;
    private TextView messageView2;
    private RadioButton reason1Button;
    private RadioButton reason2Button;
    private RadioButton reason3Button;
    private RadioButton reason4Button;

    /**
     * Starts empty but is replaced by the extra, which may be null; the checks use
     * "01".equals(orderType), so a null value is handled.
     */
    private String orderType = "";
    private boolean forSuprecord;
    private boolean forNpsTemp;

    private String stationId;
    private String enStationId;
    private String stationName;
    private String ticketTransSeq;
    private String waterNo;

    /**
     * Written by ReasonCheckedListener through setReason and sent as the reason parameter by both
     * submit methods; a submit before any choice sends this initial value.
     */
    private String reason = "";
    private Dialog loadingDialog;
    /**
     * Holds this activity; the callbacks use it through getActivity as the Context for toasts and
     * offline storage.
     */
    private Activity activity = this;
    private String colorStr;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reason);

        backButton = findViewById(R.id.iv_back);
        topLayout = findViewById(R.id.rl_top);
        titleView = findViewById(R.id.tv_title);
        stationTextView = findViewById(R.id.temp_tv_station);
        selectStationLayout = findViewById(R.id.temp_qrcode_select_station);
        submitButton = findViewById(R.id.temp_btn);
        reasonGroup = findViewById(R.id.temp_qrc_reason);
        messageView = findViewById(R.id.tv_message);
        messageView2 = findViewById(R.id.tv_msg_2);
        reason1Button = findViewById(R.id.reason_1);
        reason2Button = findViewById(R.id.reason_2);
        reason3Button = findViewById(R.id.reason_3);
        reason4Button = findViewById(R.id.reason_4);

        // Each drawable is given 50x50 px bounds before it is attached, because
        // setCompoundDrawables draws with the bounds already set on the drawable.
        Drawable right = getResources().getDrawable(R.drawable.radiobutton_bg);
        right.setBounds(0, 0, 50, 50);
        reason1Button.setCompoundDrawables(right, null, null, null);
        Drawable right2 = getResources().getDrawable(R.drawable.radiobutton_bg);
        right2.setBounds(0, 0, 50, 50);
        reason2Button.setCompoundDrawables(right2, null, null, null);
        Drawable right3 = getResources().getDrawable(R.drawable.radiobutton_bg);
        right3.setBounds(0, 0, 50, 50);
        reason3Button.setCompoundDrawables(right3, null, null, null);
        Drawable right4 = getResources().getDrawable(R.drawable.radiobutton_bg);
        right4.setBounds(0, 0, 50, 50);
        reason4Button.setCompoundDrawables(right4, null, null, null);

        // Extras are read before updateTexts, which depends on forSuprecord, forNpsTemp, orderType
        // and stationName.
        Intent intent = getIntent();
        if (intent != null) {
            forSuprecord = intent.getBooleanExtra("forSuprecord", false);
            forNpsTemp = intent.getBooleanExtra("forNpsTemp", false);
            orderType = intent.getStringExtra("orderType");
            stationId = intent.getStringExtra("stationId");
            waterNo = intent.getStringExtra("waterNo");
            enStationId = intent.getStringExtra("enStationId");
            ticketTransSeq = intent.getStringExtra("ticketTransSeq");
            stationName = intent.getStringExtra("stationCN");
        }
        // ReasonDelayedInitTask runs 20 ms later on the Handler of the thread running onCreate.
        new Handler().postDelayed(new ReasonDelayedInitTask(this), 20);

        updateTexts();
        setupListeners();
    }

    private void setupListeners() {
        reasonGroup.setOnCheckedChangeListener(new ReasonCheckedListener(this));

        backButton.setOnClickListener(new ReasonBackClickListener(this));

        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * When both flags are set the forNpsTemp branch runs second and its texts replace the earlier
     * ones; with neither flag, only the station name is set.
     */
    private void updateTexts() {
        if (forSuprecord) {
            messageView.setVisibility(View.GONE);
            messageView2.setText("");
            if ("01".equals(orderType)) {
                titleView.setText("补登行程进站数据");
            } else if ("02".equals(orderType)) {
                titleView.setText("补登行程出站数据");
            }
        }
        if (forNpsTemp) {
            messageView.setVisibility(View.VISIBLE);
            messageView2.setText("选择自助补票原因");
            titleView.setText("");
            messageView.setText("当前乘车码显示为进站码，自助补充本次进站信息后即可出站");
        }
        stationTextView.setText(stationName);
    }

    /**
     * Sends orderType as dealType, ticketTransSeq as trade_no, enStationId as stationCode, waterNo
     * and the current time; the dialog saved in loadingDialog is dismissed by MakeupTripCallback.
     */
    private void submitMakeupTrip() {
        loadingDialog = LoadingDialogUtils.showLoading(this, "", false);

        String apiBase = CacheUtils.with(this).get(APIConfig.SDK_API_MAKEUP_TRIP);

        Map<String, Object> map = new HashMap<>();
        map.put("appid", GZQRLib.getAppid());
        map.put("partnerid", GZQRLib.getPartnerid());
        map.put("userid", GZQRLib.getAppUserId(this));
        map.put("dealType", orderType);
        map.put("trade_no", ticketTransSeq);
        map.put("stationCode", enStationId);
        map.put("waterNo", waterNo);
        map.put("dealTime", CommonUtils.currentDateTime());
        map.put("reason", reason);
        HttpManager.postMap(this, apiBase, map, new MakeupTripCallback(this));
    }

    /**
     * Builds the identity fields with dealType fixed to "01", the current time, the reason and
     * enStationId, without trade_no or waterNo. When the network is reported down, the map is
     * saved offline, the self-help count is recorded and the activity finishes with 1001 without
     * sending a request.
     */
    private void submitReason() {
        loadingDialog = LoadingDialogUtils.showLoading(activity, "", false);

        String apiBase = CacheUtils.with(activity).get(APIConfig.SDK_API_FINISH_TRIP);

        Map<String, Object> map = new HashMap<>();
        map.put("appid", GZQRLib.getAppid());
        map.put("partnerid", GZQRLib.getPartnerid());
        map.put("userid", GZQRLib.getAppUserId(this));
        map.put("dealType", "01");
        map.put("dealTime", CommonUtils.currentDateTime());
        map.put("reason", reason);
        map.put("stationCode", enStationId);
        // Only an explicit FALSE counts as offline; a null result is treated as connected and the
        // request is sent.
        Boolean net = CommonUtils.isNetworkConnected(activity, 0);
        if (net != null && !net) {
            OfflineTripUtils.saveOfflineDataFromMap(activity, map);
            OfflineTripUtils.recordSelfHelpCount(activity);
            setResult(1001);
            finish();
            return;
        }
        // The map is passed to the callback so the same data can be saved offline if the request
        // fails.
        HttpManager.postMap(this, apiBase, map, new ReasonSubmitCallback(this, map));
    }

    /**
     * Same theming steps as the station screen, but the contrast check uses isDarkBackground;
     * reached through triggerColorTheme.
     */
    private void applyColorTheme() {
        colorStr = getIntent().getStringExtra("colorStr");

        if (CommonUtils.isEmptyText(colorStr)) {
            colorStr = "";
        }

        int color = ColorParser.parseColor(colorStr);

        topLayout.setBackgroundColor(color);
        if (ColorLuminanceUtils.isDarkBackground(activity, color)) {
            backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_white));
            titleView.setTextColor(getResources().getColor(R.color.white));
        } else {
            backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_black));
            titleView.setTextColor(getResources().getColor(R.color.text_deep));
        }
    }

    /**
     * Static accessors for the listeners and callbacks in this package; setReason returns the
     * value it stores.
     */
    public static boolean isForSuprecord(ReasonActivity reasonActivity) {
        return reasonActivity.forSuprecord;
    }

    public static boolean isForNpsTemp(ReasonActivity reasonActivity) {
        return reasonActivity.forNpsTemp;
    }

    public static String setReason(ReasonActivity reasonActivity, String reason) {
        reasonActivity.reason = reason;
        return reason;
    }

    public static void triggerSubmitMakeupTrip(ReasonActivity reasonActivity) {
        reasonActivity.submitMakeupTrip();
    }

    public static void triggerSubmitReason(ReasonActivity reasonActivity) {
        reasonActivity.submitReason();
    }

    public static void triggerColorTheme(ReasonActivity reasonActivity) {
        reasonActivity.applyColorTheme();
    }

    public static Activity getActivity(ReasonActivity reasonActivity) {
        return reasonActivity.activity;
    }

    public static Dialog getLoadingDialog(ReasonActivity reasonActivity) {
        return reasonActivity.loadingDialog;
    }
}

/*
 * Shows a list of lines and a list of the first line's stations, filtered by ticket code. onCreate
 * reads intent extras, then binds lines from the cached JSON when it parses, otherwise shows a
 * loading dialog and posts a request whose LineStationFetchCallback caches the result and
 * recreates the activity. Listener and callback classes reach private fields and methods through
 * the static accessors at the end. Result codes 1001 and 1002 from a started activity are passed
 * to this activity's caller.
 */
package com.melrerex.gzmetrolite.module.station;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melrerex.gzmetrolite.R;
import com.melrerex.gzmetrolite.http.HttpManager;
import com.melrerex.gzmetrolite.module.station.bean.LineStationBean;
import com.melrerex.gzmetrolite.module.station.bean.StationBean;
import com.melrerex.gzmetrolite.utils.ColorLuminanceUtils;
import com.melrerex.gzmetrolite.utils.ColorParser;
import com.melrerex.gzmetrolite.utils.CommonUtils;
import com.melrerex.gzmetrolite.utils.GsonUtils;
import com.melrerex.gzmetrolite.utils.LoadingDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class NewStationChooseActivity extends AppCompatActivity {

    private String orderType;
    private String waterNo;
    private String colorStr;
    private boolean forSuprecord;
    private boolean forNpsTemp;
    private String ticketCode;
    private String tradeNo;


    private ListView lineListView;
    private ListView stationListView;
    private ImageView backButton;
    private TextView titleView;
    private RelativeLayout topLayout;

    /**
     * Lines kept by the ticket-code filter and the stations of the first kept line; both lists are
     * passed to the adapters and returned by the accessors.
     */
    private List<LineStationBean> lineStations = new ArrayList<>();
    private List<StationBean> stations = new ArrayList<>();


    private LineListAdapter lineAdapter;
    private StationListAdapter stationAdapter;

    /**
     * Set only in loadLineStations and stays null when data came from the cache, which is why
     * callbacks check for null before dismissing.
     */
    private Dialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_station);

        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.iv_back);
        topLayout = findViewById(R.id.rl_top);
        // readIntentExtras sets the title text, so titleView must be found before this call.
        readIntentExtras();

        backButton.setOnClickListener(new StationBackClickListener(this));
        String value = LineStationCache.getLineStationJson(NewStationChooseActivity.this);
        // A non-empty cache that parses to a list skips the network request; an empty cache or a
        // null parse result falls through to loadLineStations.
        if (!TextUtils.isEmpty(value)) {
            List<LineStationBean> lines = GsonUtils.toList(value, LineStationBean.class);
            if (lines != null) {
                bindLines(lines);
                return;
            }
        }
        loadLineStations();
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            orderType = intent.getStringExtra("orderType");
            tradeNo = intent.getStringExtra("trade_no");
            waterNo = intent.getStringExtra("waterNo");
            forSuprecord = intent.getBooleanExtra("forSuprecord", false);
            forNpsTemp = intent.getBooleanExtra("forNpsTemp", false);
            ticketCode = intent.getStringExtra("ticketCode");
            // A missing extra falls back to "01", which bindLines then matches against each line's
            // linetype.
            if (ticketCode == null) ticketCode = "01";

            // With orderType other than "01" and forNpsTemp set, a toast is shown and finish() is
            // called; finish() does not return early, so the rest of this method and onCreate
            // still run.
            if (!"01".equals(orderType)) {
                if (forNpsTemp) {
                    Toast.makeText(this, "", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
            // DelayedStartTask runs 100 ms later on the Handler of the thread running onCreate; it
            // is scheduled only when an intent exists.
            new Handler().postDelayed(new DelayedStartTask(this), 100);
        }
        // "01" and "02" choose the title; any other orderType, including null, leaves the layout's
        // title unchanged.
        if ("01".equals(orderType)) {
            titleView.setText("");

        } else if ("02".equals(orderType)) {
            titleView.setText("选择出站站点");

        }
    }

    /**
     * Rebuilds lineStations from the lines whose linetype equals ticketCode, ignoring case and
     * null-safely, then shows the first kept line's stations. When nothing matches, the line
     * adapter gets an empty list and the station adapter and both item listeners are not
     * installed. stations is added to without being cleared, which relies on this running once per
     * activity instance; the fetch callback calls it and then recreate().
     */
    private void bindLines(List<LineStationBean> lines) {
        lineListView = findViewById(R.id.lv_line);
        stationListView = findViewById(R.id.lv_station);

        lineStations.clear();
        for (int i = 0; i < lines.size(); i++) {
            if (!CommonUtils.equalsIgnoreCaseNullSafe(lines.get(i).getLinetype(), ticketCode)) continue;
            lineStations.add(lines.get(i));


        }
        lineAdapter = new LineListAdapter(lineStations, this);
        lineListView.setAdapter(lineAdapter);
        lineAdapter.notifyDataSetChanged();
        // Stops before get(0) when no line matched the ticket code.
        if (lineStations == null || lineStations.size() == 0) return;
        stations.addAll(lineStations.get(0).getChild());

        stationAdapter = new StationListAdapter(stations, lineStations.get(0), this);
        stationListView.setAdapter(stationAdapter);
        stationAdapter.notifyDataSetChanged();

        lineListView.setOnItemClickListener(new LineItemClickListener(this));
        stationListView.setOnItemClickListener(new StationItemClickListener(this));
    }

    private void loadLineStations() {
        // The dialog is kept in loadingDialog so LineStationFetchCallback can dismiss it on
        // success or error.
        loadingDialog = LoadingDialogUtils.showLoading(this, "", false);
        // Posts an empty body; the callback, not this method, stores the response and binds the
        // lines.
        HttpManager.postJson(this,
                "https://api.example/base/linestations_cr", "",
                new LineStationFetchCallback(this));
    }

    /**
     * Reads colorStr from the intent, replacing a value isEmptyText rejects, parses it and colours
     * the top bar. A dark colour gets the white back icon and white title, otherwise the black
     * icon and deep text colour. It is reached through triggerColorTheme.
     */
    private void applyColorTheme() {
        colorStr = getIntent().getStringExtra("colorStr");

        if (CommonUtils.isEmptyText(colorStr)) {
            colorStr = "";
        }

        int color = ColorParser.parseColor(colorStr);

        topLayout.setBackgroundColor(color);
        if (ColorLuminanceUtils.isDarkColor(this, color)) {
            backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_white));
            titleView.setTextColor(getResources().getColor(R.color.white));
        } else {
            backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_black));
            titleView.setTextColor(getResources().getColor(R.color.text_deep));
        }
    }

    private void showCannotExitToast() {
        Toast.makeText(this, "您选择的站点无法自助出站，请联系车站工作人员。", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancel, leaves this screen open and forwards nothing.
        if (resultCode == 1001 || resultCode == 1002) {
            setResult(resultCode, data);
            finish();
        }
    }

    /**
     * Static accessors give the listener and callback classes in this package access to private
     * state; getStations and getLineStations return the lists this activity holds.
     */
    public static void triggerColorTheme(NewStationChooseActivity activity) {
        activity.applyColorTheme();
    }

    /**
     * Takes a raw List, so its elements must be LineStationBean or bindLines fails when it reads
     * them.
     */
    public static void setLineStations(NewStationChooseActivity activity, List list) {
        activity.bindLines(list);
    }

    public static LineListAdapter getLineAdapter(NewStationChooseActivity activity) {
        return activity.lineAdapter;
    }

    public static String getOrderType(NewStationChooseActivity activity) {
        return activity.orderType;
    }

    public static String getTradeNo(NewStationChooseActivity activity) {
        return activity.tradeNo;
    }

    public static boolean isForNpsTemp(NewStationChooseActivity activity) {
        return activity.forNpsTemp;
    }

    public static Dialog getLoadingDialog(NewStationChooseActivity activity) {
        return activity.loadingDialog;
    }

    public static List getStations(NewStationChooseActivity activity) {
        return activity.stations;
    }

    public static List getLineStations(NewStationChooseActivity activity) {
        return activity.lineStations;
    }

    public static StationListAdapter getStationAdapter(NewStationChooseActivity activity) {
        return activity.stationAdapter;
    }

    public static ListView getStationListView(NewStationChooseActivity activity) {
        return activity.stationListView;
    }

    public static boolean isForSuprecord(NewStationChooseActivity activity) {
        return activity.forSuprecord;
    }

    public static void triggerCannotExitToast(NewStationChooseActivity activity) {
        activity.showCannotExitToast();
    }

    public static String getColorStr(NewStationChooseActivity activity) {
        return activity.colorStr;
    }

    public static String getWaterNo(NewStationChooseActivity activity) {
        return activity.waterNo;
    }
}

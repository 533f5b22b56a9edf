/*
 * Shows one metro line as a horizontally scrolling strip of stations with trains placed on them,
 * together with the selected station's arrival times, carriage data, first and last train times
 * and line notices, and can also find the user's train from Bluetooth beacons. On every start the
 * presenter is asked for the station list. showLineStationList orders that list for the current
 * direction and then either requests data for stName or asks for a location. The presenter's
 * answers come back through the show* callbacks, which cache stationList, stName/stNo, upOrDown,
 * trainRunTimeModel and stationBaseRsp. dealData, doArrive, doBrightData and doDirection then
 * recompute the view from those shared fields. In the beacon path, tvTry starts a scan whose
 * callback posts accumulated beacons to the presenter, while a parallel timer reports failure if
 * showPosition never opens a train.
 */
package com.app.shanghai.metro.ui.arrivalreminding;

import app.metro.tracking.util.LogStrings;
import abc.listener.NoticeClickListener;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.bluetoothlib.device.BluetoothLeDevice;
import com.app.shanghai.library.bluetoothlib.device.beacon.BeaconType;
import com.app.shanghai.library.bluetoothlib.device.beacon.BeaconUtils;
import com.app.shanghai.library.bluetoothlib.device.beacon.ibeacon.IBeaconDevice;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.widget.ScrollTextView;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.input.DeviceDesc;
import com.app.shanghai.metro.output.DetailModel;
import com.app.shanghai.metro.output.DirectionData;
import com.app.shanghai.metro.output.FirstLastTimeModel;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.PositionRsp;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationFirstLastModel;
import com.app.shanghai.metro.output.StationModel;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.StationSimpleRsp;
import com.app.shanghai.metro.output.StationTrainFreeRspModel;
import com.app.shanghai.metro.output.TrainDetail;
import com.app.shanghai.metro.output.TrainRunTimeDetail;
import com.app.shanghai.metro.ui.arrivalreminding.dialog.RunInfoDialog;
import com.app.shanghai.metro.ui.arrivalreminding.traindetails.CarriageViewNew;
import com.app.shanghai.metro.ui.arrivalreminding.view.ArrivalTimeView;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;
import com.app.shanghai.metro.utils.TimeIntervalUtil;
import com.app.shanghai.metro.utils.blueutil.BluetoothLeDeviceStore;
import com.app.shanghai.metro.utils.blueutil.BluetoothLeScanner;
import com.app.shanghai.metro.utils.blueutil.BluetoothUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Screen for one line's live train positions. It acts as the presenter's view, and every data
 * update funnels into a few recompute methods that read and write the fields below.
 */
public class ArrivalRemindingActivity extends BaseActivity implements ArrivalRemindContract.View {

    @BindView(R.id.recyLine)
    public RecyclerView recyLine;
    @BindView(R.id.tvNotice)
    public ScrollTextView tvNotice;
    @BindView(R.id.arrivalView)
    public ArrivalTimeView arrivalView;
    @BindView(R.id.layTop)
    public LinearLayout layTop;
    @BindView(R.id.fmDown)
    public FrameLayout fmDown;
    @BindView(R.id.layFirstTime)
    public LinearLayout layFirstTime;
    @BindView(R.id.tvStartName)
    public TextView tvStartName;
    @BindView(R.id.tvEndName)
    public TextView tvEndName;
    @BindView(R.id.tvCurrentStation)
    public TextView tvCurrentStation;
    @BindView(R.id.carriageView)
    public CarriageViewNew carriageViewNew;
    @BindView(R.id.ivArrow)
    public ImageView ivArrow;
    @BindView(R.id.tvLineNotice)
    public TextView tvLineNotice;
    @BindView(R.id.layTips)
    public LinearLayout layTips;
    @BindView(R.id.layBlueTips)
    public LinearLayout layBlueTips;

    @Inject
    public ArrivalRemindPresenter presenter;
    /**
     * Created with an empty list in initView and refilled through setNewData; it always shares the
     * same Station objects as stationList, so flags written there show up after notifying it.
     */
    private ArrivalMultipleItemAdapter mAdapter;
    /**
     * Line code from the launching bundle; several branches compare it with fixed codes such as
     * "04", "05", "10" and "11" to apply per-line layout and train rules.
     */
    private String lineNo;
    /**
     * Number of the selected station; it is sent to arrivalView and updated together with stName
     * wherever the selection changes.
     */
    private String stNo;
    /**
     * Name of the selected station, the key most presenter requests use; an empty value makes
     * doDefaultSix pick a default station.
     */
    private String stName;
    /**
     * Last first/last-train response, kept so doDirection can rebuild the time rows when only the
     * direction changes.
     */
    private StationSimpleRsp stationBaseRsp;
    //1下行 2上行
    private int upOrDown = 2;

    /**
     * Incremented on every direction switch of line "04" and passed to presenter.doLine4Change, so
     * the presenter can tell how many switches have happened.
     */
    private int count = 0;

    //当前站点位置
    private int locationPosition;
    /**
     * Stations in display order: reversed when upOrDown is 2 and reversed again, in place, on each
     * direction switch for lines other than "04". For "04", two placeholder stations are added at
     * the front and the end.
     */
    private ArrayList<Station> stationList;
    /**
     * Latest train positions, kept so a direction switch can re-place trains through doArrive
     * without waiting for a new response.
     */
    private TrainRunTimeDetail trainRunTimeModel;

    /**
     * Comma-joined stNo values in the order the presenter delivered them, built before any
     * reversal, and passed to arrivalView.
     */
    private String stationId = "";

    private BluetoothUtils mBluetoothUtils;
    private BluetoothLeScanner mScanner;
    private BluetoothLeDeviceStore mDeviceStore;
    /**
     * Only iBeacons whose upper-cased UUID equals this value are turned into position requests;
     * all other beacons in the store are ignored.
     */
    private static final String BLUEUDID1 = "FDA50693-A4E2-4FB1-AFCF-C6EB07647825";
    /**
     * Built once in initData and shown by showBlueDialog when the scan window ends without a train
     * being found.
     */
    private MessageDialog messageDialog;
    /**
     * Created on the first matching notice and kept afterwards, so it keeps the text it was
     * created with even if later notices differ.
     */
    private RunInfoDialog runInfoDialog;

    /**
     * Set by showPosition after the first successful position so repeated scan results open the
     * train screen only once, and read by the timeout to decide whether to show the failure
     * dialog. Reset only by the tvTry button.
     */
    public boolean have = false;

    /**
     * Up to three trains (sometimes four, see doBrightData) chosen by doBrightData; a fresh list
     * is made in doArrive before each selection.
     */
    private List<TrainDetail> nearListCarriageId;

    /**
     * Every matching beacon seen during the current scan, appended by the scan callback and
     * cleared only when tvTry starts a new scan.
     */
    public List<DeviceDesc> requestData = new ArrayList<>();

    /**
     * Comma-separated "UUID|major|minor" keys of beacons already in requestData, used to add each
     * beacon only once per scan.
     */
    public String deviceCode = "";

    @Override
    public void initInjector() {
        // Injection must run before setPresenter, which calls attachView on the injected
        // presenter.
        getDataServiceComponent().inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_arrival_reminding_new;
    }

    /**
     * Reads the launch arguments, builds the station strip and wires its child clicks; data
     * arrives later through onStart and the presenter callbacks.
     */
    @Override
    public void initView() {
        Bundle bundleExtra = (Bundle) NavigateManager.getBundleExtra(this);
        lineNo = bundleExtra.getString("lineNo");
        stName = bundleExtra.getString("stName");
        // getInt returns 0 when the key is missing, which the next check turns into the default
        // direction 2.
        upOrDown = bundleExtra.getInt("upOrDown");
        stNo = bundleExtra.getString("stNo");
        if (upOrDown == 0) {
            upOrDown = 2;
        }
        setActivityTitle(ResourceUtils.getLineName(lineNo));
        mAdapter = new ArrivalMultipleItemAdapter(new ArrayList<Station>(), upOrDown, lineNo);
        LinearLayoutManager linearLinearLayoutManager = new LinearLayoutManager(this);
        // Stations are laid out left to right, so scrolling in this screen is horizontal and
        // dealData places the current station near the left edge.
        linearLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置点击站点和列车
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Any tap dismisses the first-use tip overlay.
            layTips.setVisibility(View.GONE);
            switch (view.getId()) {
                case R.id.ivCircleUp:
                case R.id.tvUp:
                case R.id.ivCircle:
                case R.id.tvStname:
                case R.id.tvUpStname:
                case R.id.tvRightStname:
                case R.id.tvDownTenStname:
                    stName = ((Station) adapter.getData().get(position)).stName;
                    stNo = ((Station) adapter.getData().get(position)).stNo;
                    // Passing false re-marks the current station without scrolling, so the strip
                    // stays where the user tapped.
                    dealData(false);
                    presenter.getArriveTime(stName);
                    presenter.getStationLinesInfo(stName);
                    break;
                case R.id.ivDownTrainLeft:
                case R.id.ivDownTrainRight:

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("trainDetail", (Serializable) view.getTag());
                    bundle.putString("lineNo", lineNo);
                    bundle.putInt("upOrDown", upOrDown);
                    NavigateManager.startTrainDetaiNewlAct(this, bundle);
                    MobUtil.lineDdetailTrainToDriverView(this, "线路详情点小车进入司机视角入口");

                    break;
                case R.id.ivCircleDown:
                case R.id.tvDownStname:
                case R.id.tvUpTenStname:
                    // These views belong to the paired lower row, so the name comes from
                    // downStation while stNo is read from the outer item.
                    stName = ((Station) adapter.getData().get(position)).downStation.stName;
                    stNo = ((Station) adapter.getData().get(position)).stNo;
                    dealData(false);
                    presenter.getArriveTime(stName);
                    presenter.getStationLinesInfo(stName);
                    break;
                case R.id.ivUpTrainLeft:
                case R.id.ivUpTrainRight:
                case R.id.ivTrainLeft:
                case R.id.ivTrainRight:
                case R.id.ivTrainTop:

                    bundle = new Bundle();
                    bundle.putSerializable("trainDetail", (TrainDetail) view.getTag());
                    bundle.putString("lineNo", lineNo);
                    bundle.putInt("upOrDown", upOrDown);
                    NavigateManager.startTrainDetaiNewlAct(this, bundle);
                    MobUtil.lineDdetailTrainToDriverView(this, "线路详情点小车进入司机视角入口");
                    break;
                default:
                    break;
            }
        });
        recyLine.setLayoutManager(linearLinearLayoutManager);
        recyLine.setAdapter(mAdapter);

        // Runs 50 ms later so the layout has been measured and arrivalView.getTop() holds a real
        // position for aligning the tip overlay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The tip is shown only while the stored value under the class-name key is 0;
                // writing 1 afterwards keeps it from appearing again. showNoticeInfo checks the
                // same key, so whichever of the two runs first shows the tip.
                if (SharePreferenceUtils.getInt(ArrivalRemindingActivity.class.toString()) == 0) {
                    layTips.setVisibility(View.VISIBLE);
                    int topXian = arrivalView.getTop();
                    LinearLayout.LayoutParams downLayoutParams = (LinearLayout.LayoutParams) fmDown.getLayoutParams();
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layTop.getLayoutParams();
                    layoutParams.topMargin = topXian;
                    layTop.setLayoutParams(layoutParams);

                    if (lineNo.equals("04")) {
                        downLayoutParams.topMargin = DimenUtils.dp2px(ArrivalRemindingActivity.this, 45);
                    } else {
                        downLayoutParams.topMargin = DimenUtils.dp2px(ArrivalRemindingActivity.this, 75);

                    }
                    fmDown.setLayoutParams(downLayoutParams);
                    SharePreferenceUtils.putInt(ArrivalRemindingActivity.class.toString(), 1);
                }
            }
        }, 50);
    }

    /**
     * Sets up Bluetooth helpers, the failure dialog and the notice requests, and links
     * ArrivalTimeView paging to the carriage view and to the station strip.
     */
    @Override
    public void initData() {
        arrivalView.setCarriageViewNew(carriageViewNew);
        mDeviceStore = new BluetoothLeDeviceStore();
        mBluetoothUtils = new BluetoothUtils(this);
        // The scanner reports every advertisement to mLeScanCallback, which turns matching beacons
        // into position requests.
        mScanner = new BluetoothLeScanner(mLeScanCallback, mBluetoothUtils);
        messageDialog = new MessageDialog(this, getString(R.string.notice), getString(R.string.notinTrain), false, null);

        presenter.getNoticeInfo();
        presenter.getlineNotice();
        // When the user pages through arrival entries, the carriage view is only visible on page 0
        // and the strip scrolls to the station holding the paged train.
        arrivalView.setOnPageChangeListener(new ArrivalTimeView.onPageChangeListener() {
            @Override
            public void onPageChangeListener(String trainGroupId, int position) {
                try {
                    if (position == 0) {
                        //第一页显示车厢图
                        if (carriageViewNew.hasData()) {
                            carriageViewNew.setVisibility(View.VISIBLE);
                        } else {
                            carriageViewNew.setVisibility(View.GONE);
                        }

                    } else {
                        if (carriageViewNew.hasData()) {
                            // INVISIBLE keeps the carriage view's space on later pages, so the
                            // layout does not jump when paging back to page 0; GONE is used only
                            // when there is no carriage data.
                            carriageViewNew.setVisibility(View.INVISIBLE);
                        } else {
                            carriageViewNew.setVisibility(View.GONE);
                        }
                    }
                    if (!TextUtils.isEmpty(trainGroupId)) {
                        // Both the station's own train and its downStation train are checked; the
                        // first station holding the train wins.
                        for (int i = 0; i < stationList.size(); i++) {
                            if (stationList.get(i).trainDetail != null) {
                                if (StringUtils.equals(trainGroupId, stationList.get(i).trainDetail.trainGroupId)) {
                                    // Scrolls to one item before the train, so with the train at
                                    // index 4 the strip moves to index 3 and the station before
                                    // the train stays visible; index 0 gives -1, which
                                    // smoothMoveToPosition clamps to 0.
                                    smoothMoveToPosition(i - 1);
                                    return;
                                }
                            }
                            if (stationList.get(i).downStation != null && stationList.get(i).downStation.trainDetail != null) {

                                if (StringUtils.equals(trainGroupId, stationList.get(i).downStation.trainDetail.trainGroupId)) {
                                    smoothMoveToPosition(i - 1);
                                    return;
                                }
                            }
                        }
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Each advertisement is stored and then the whole store is walked again, so beacons seen in
     * earlier callbacks are reconsidered every time.
     */
    private final BluetoothAdapter.LeScanCallback mLeScanCallback =
            new BluetoothAdapter.LeScanCallback() {

                @Override
                public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
                    BluetoothLeDevice deviceLe = new BluetoothLeDevice(device, rssi,
                            scanRecord, System.currentTimeMillis());
                    mDeviceStore.addDevice(deviceLe);
                    for (BluetoothLeDevice mDevice : mDeviceStore.getDeviceList()) {
                        BeaconType beaconType = BeaconUtils.getBeaconType(mDevice);
                        if (beaconType == BeaconType.IBEACON) {
                            IBeaconDevice iBeaconClassic = new IBeaconDevice(mDevice);
                            //设备的uuid后加major，minor
                            if (iBeaconClassic.getUUID().toUpperCase().equals(BLUEUDID1)) {
                                // Both sides are wrapped in commas so only whole keys match. With
                                // deviceCode "U|1|22", the wrapped text ",U|1|22," does not
                                // contain ",U|1|2,", so beacon U|1|2 is still added.
                                if (TextUtils.isEmpty(deviceCode) || !("," + deviceCode + ",").contains("," + iBeaconClassic.getUUID().toUpperCase() + "|" + iBeaconClassic.getMajor() + "|" + iBeaconClassic.getMinor() + ",")) {
                                    DeviceDesc deviceDesc = new DeviceDesc("2", "", iBeaconClassic.getUUID().toUpperCase() + "|" + iBeaconClassic.getMajor() + "|" + iBeaconClassic.getMinor(), LogStrings.concatInt(rssi, ""));
                                    // deviceCode is extended with the new key and a comma as
                                    // separator through LogStrings.appendPairAndGet; the duplicate
                                    // check above depends on that comma layout.
                                    deviceCode = LogStrings.appendPairAndGet(new StringBuilder().append(deviceCode), deviceDesc.deviceCode, ",");
                                    requestData.add(deviceDesc);
                                }
                            }
                        }
                    }
                    // Sorting relies on DeviceDesc being Comparable. The full accumulated list is
                    // sent on every callback that has any entry, so the presenter may receive many
                    // requests in one scan.
                    if (requestData.size() > 0) {
                        Collections.sort(requestData);
                        presenter.getCurrentPosition(requestData);
                    }
                }
            };

    @Override
    public BasePresenter setPresenter() {
        // Binds this activity as the presenter's view before the base class uses the presenter.
        presenter.attachView(this);
        return presenter;
    }

    /**
     * Handles the direction switch, the tip overlay and the "try" button that starts a beacon
     * scan.
     */
    @OnClick({R.id.layChangeDirection, R.id.layTips, R.id.tvTry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layChangeDirection:
                //切换上行下行
                if (upOrDown == 1) {
                    upOrDown = 2;
                } else {
                    upOrDown = 1;
                }
                if (stationList != null) {
                    // Line "04" reorders through the presenter with the switch count, while other
                    // lines simply reverse the same list object the adapter holds.
                    if (lineNo.equals("04")) {
                        presenter.doLine4Change(stationList, count);
                        count++;
                    } else {
                        Collections.reverse(stationList);
                    }
                }

                // Order matters: dealData re-marks and scrolls to the current station in the new
                // order, doArrive re-places trains from cached data for the new direction,
                // doDefaultSix picks a station only if none is selected, doDirection rebuilds the
                // time rows, and the arrival request refreshes the times.
                dealData(true);
                doArrive();
                doDefaultSix();
                doDirection();
                presenter.getArriveTime(stName);
                break;
            case R.id.layTips:
                layTips.setVisibility(View.GONE);
                break;
            case R.id.tvTry:
                // Bluetooth must be fully on. Otherwise the system enable prompt is shown and
                // onActivityResult continues with the scan after the user agrees.
                if (isOpenBle()) {
                    // Clearing the dedupe keys, the collected beacons and the found flag makes the
                    // new scan start from nothing and allows showPosition to navigate again.
                    deviceCode = "";
                    requestData.clear();
                    have = false;
                    startScanPrepare();
                    // Starts the timeout that stops the scan and reports failure if no train was
                    // found in time.
                    showBlueDialog();
                } else {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_CODE_BLUETOOTH_ON);
                }
                MobUtil.lineDetailTryToDriverView(this, "线路详情点试一试进入司机视角入口");
                break;
            default:
                break;
        }
    }

    @Override
    public void setActionBar() {
        // Adds a right-hand action bar button that opens the line's operation details.
        setActivityRight(getString(R.string.operationInfo), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.startRunDetailsAct(ArrivalRemindingActivity.this, lineNo);
            }
        });
    }

    /**
     * 计算
     */
    public void dealData(boolean isScroll) {
        try {
            if (stationList != null && stationList.size() > 0) {
                if (!TextUtils.isEmpty(stName)) {
                    // Line "04" shows only one of two fixed direction labels chosen by upOrDown
                    // and hides the end label and arrow; other lines show the first station's name
                    // as the start label.
                    if (lineNo.equals("04")) {
                        if (upOrDown == 1) {
                            tvStartName.setText("外圈");
                        } else {
                            tvStartName.setText("内圈");
                        }
                        tvEndName.setVisibility(View.GONE);
                        ivArrow.setVisibility(View.GONE);
                    } else if (lineNo.equals("11")) {
                        tvStartName.setText(stationList.get(0).stName);
                        // When the first station name contains the listed name, the label is
                        // replaced by a combined label covering both branch terminals; line "10"
                        // does the same for its two listed names.
                        if (tvStartName.getText().toString().trim().contains("花桥")) {
                            tvStartName.setText("嘉定北/花桥");
                        }
                    } else if (lineNo.equals("10")) {
                        tvStartName.setText(stationList.get(0).stName);
                        if (tvStartName.getText().toString().trim().contains("航中路")) {
                            tvStartName.setText("虹桥火车站/\n航中路");
                        }
                        if (tvStartName.getText().toString().trim().contains("新江湾城")) {
                            tvStartName.setText("新江湾城/" + "\n" + "基隆路");
                        }
                    } else {
                        tvStartName.setText(stationList.get(0).stName);
                    }
                    //将当前站点清除
                    for (int i = 0; i < stationList.size(); i++) {
                        stationList.get(i).isLocation = false;
                        if (stationList.get(i).downStation != null) {
                            stationList.get(i).downStation.isLocation = false;
                        }
                        // Reset inside the clearing pass, so if no station matches below the index
                        // stays -1.
                        locationPosition = -1;
                    }
                    // A later match overrides an earlier one, and a match on a paired downStation
                    // also records the outer item's index m.
                    for (int m = 0; m < stationList.size(); m++) {
                        Station station = stationList.get(m);
                        if (!TextUtils.isEmpty(station.stName)) {
                            if (StringUtils.equals(stName, station.stName)) {
                                station.isLocation = true;
                                locationPosition = m;
                            }
                        }
                        if (station.downStation != null && !TextUtils.isEmpty(station.stName)) {
                            if (StringUtils.equals(stName, station.downStation.stName)) {
                                station.downStation.isLocation = true;
                                locationPosition = m;
                            }
                        }
                    }
                }
            }
            // The adapter is notified even when the list is empty, passing the direction so it can
            // pick the matching row layout.
            mAdapter.noditifyDateChanged(upOrDown);
            if (isScroll) {
                ((LinearLayoutManager) recyLine.getLayoutManager()).scrollToPositionWithOffset(locationPosition - 2, 0);
            }

        } catch (Exception e) {

        }

    }

    /**
     * 计算当前车身
     */
    public void doArrive() {
        try {
            if (trainRunTimeModel != null && stationList != null) {
                // A fresh list each run, because doBrightData only appends and relies on starting
                // empty.
                nearListCarriageId = new ArrayList<>();
                List<TrainDetail> arriveTrainDetails;
                // Direction 1 takes downTrainData and direction 2 upTrainData, matching the
                // field's 1/2 convention.
                if (upOrDown == 1) {
                    arriveTrainDetails = trainRunTimeModel.downTrainData;
                } else {
                    arriveTrainDetails = trainRunTimeModel.upTrainData;
                }
                //清理现有的车身位置
                for (Station station : stationList) {
                    // Clears old markers first, so a station that lost its train since the last
                    // update shows none. trainDetail itself is not cleared here; the position 0
                    // marker is what the later code checks.
                    station.showArrivePosition = 0;
                    if (station.downStation != null) {
                        station.downStation.showArrivePosition = 0;
                    }
                }
                for (int i = 0; i < arriveTrainDetails.size(); i++) {
                    TrainDetail trainDetail = arriveTrainDetails.get(i);
                    //起点站与终点站相同时列车停在起点站
                    if (trainDetail.beginStationId.equals(trainDetail.endStationId)) {
                        for (Station station : stationList) {

                            if (station.stNo.equals(trainDetail.beginStationId)) {
                                station.showArrivePosition = 1;
                                if (station.trainDetail != null && station.trainDetail.detailModel != null) {
                                    // Keeps the detailModel of the train previously stored on this
                                    // station, so per-train detail survives a refresh of the
                                    // positions.
                                    trainDetail.detailModel = station.trainDetail.detailModel;
                                }
                                station.trainDetail = trainDetail;
                            }
                            if (station.downStation != null && station.downStation.stNo.equals(trainDetail.beginStationId)) {
                                station.downStation.showArrivePosition = 1;
                                station.downStation.trainDetail = trainDetail;
                            }
                        }
                    } else {
                        //列车数据进入起点站
                        for (Station station : stationList) {
                            if (station.stNo.equals(trainDetail.beginStationId)) {
                                //中间站展示列车
                                station.showArrivePosition = 2;
                                //龙溪路:10号线,下行
                                if (StringUtils.equals("10", lineNo) && StringUtils.equals("龙溪路", station.stName) && upOrDown == 1) {
                                    if (StringUtils.equals(trainDetail.endStationName, "龙柏新村")) {
                                        station.upOrDown = 1;
                                    } else if (StringUtils.equals(trainDetail.endStationName, "上海动物园")) {
                                        station.upOrDown = 2;
                                    }
                                }
                                //嘉定新城 11号线 下行
                                if (StringUtils.equals("11", lineNo) && StringUtils.equals("嘉定新城", station.stName) && upOrDown == 1) {
                                    if (StringUtils.equals(trainDetail.endStationName, "白银路")) {
                                        station.upOrDown = 1;
                                    } else if (StringUtils.equals(trainDetail.endStationName, "上海赛车场")) {
                                        station.upOrDown = 2;
                                    }
                                }
                                //05号线 东川路 上行
                                if (StringUtils.equals("05", lineNo) && StringUtils.equals("东川路", station.stName) && upOrDown == 2) {
                                    if (StringUtils.equals(trainDetail.endStationName, "金平路")) {
                                        station.upOrDown = 1;
                                    } else if (StringUtils.equals(trainDetail.endStationName, "江川路")) {
                                        station.upOrDown = 2;
                                    }
                                }

                                if (station.trainDetail != null && station.trainDetail.detailModel != null) {
                                    trainDetail.detailModel = station.trainDetail.detailModel;
                                }
                                station.trainDetail = trainDetail;
                            }
                            if (station.downStation != null && station.downStation.stNo.equals(trainDetail.beginStationId)) {
                                station.downStation.showArrivePosition = 2;
                                station.downStation.trainDetail = trainDetail;
                            }
                        }
                    }
                }
                //最多展示3个列车
                doBrightData();
                mAdapter.noditifyDateChanged(upOrDown);
                arrivalView.setValue(nearListCarriageId, stationId, mAdapter);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 只有三个列车会展示
     */
    public void doBrightData() {
        try {
            String trainIds = "";
            boolean showPosition = false;
            if (lineNo.equals("04")) {
                showPosition = false;
                // showPosition turns true only after the current station is reached, so stations
                // with higher indices contribute nothing.
                for (int i = stationList.size() - 1; i > -1; i--) {
                    if (showPosition) {
                        // The limit is checked once per index, so on lines that also take
                        // downStation trains one index can add two trains and reach four.
                        if (nearListCarriageId.size() < 3) { //最多3个
                            if (stationList.get(i).trainDetail != null && stationList.get(i).showArrivePosition != 0) {
                                nearListCarriageId.add(stationList.get(i).trainDetail);
                                trainIds += stationList.get(i).trainDetail.trainGroupId + ",";
                            }
                        } else {
                            break;
                        }
                    }
                    if (StringUtils.equals(stationList.get(i).stName, stName)) {
                        if (stationList.get(i).trainDetail != null && stationList.get(i).showArrivePosition == 1) {
                            nearListCarriageId.add(stationList.get(i).trainDetail);
                            trainIds += stationList.get(i).trainDetail.trainGroupId + ",";
                        }
                        showPosition = true;
                    }
                }
                // Line "04" then tops up the selection from paired downStation trains, scanning
                // from index 0 until three trains are held.
                for (int j = 0; j < stationList.size(); j++) {
                    if (nearListCarriageId.size() < 3) {
                        if (stationList.get(j).downStation != null && stationList.get(j).downStation.trainDetail != null && stationList.get(j).downStation.showArrivePosition != 0) {
                            nearListCarriageId.add(stationList.get(j).downStation.trainDetail);
                            trainIds += stationList.get(j).downStation.trainDetail.trainGroupId + ",";
                        }
                    } else {
                        break;
                    }
                }

            } else if (lineNo.equals("05")) {
                showPosition = false;
                //分割线
                boolean fenge = false;
                boolean fenge2 = false;
                for (int i = stationList.size() - 1; i > -1; i--) {
                    if (showPosition) {
                        if (nearListCarriageId.size() < 3) {
                            if (stationList.get(i).trainDetail != null && stationList.get(i).showArrivePosition != 0) {
                                String name = stationList.get(i).stName;
                                if (fenge) {
                                    if (StringUtils.equals("江川路", name) || StringUtils.equals("西渡", name) || StringUtils.equals("萧塘", name) ||
                                            StringUtils.equals("奉浦大道", name) || StringUtils.equals("环城东路", name) || StringUtils.equals("望园路", name) ||
                                            StringUtils.equals("金海湖", name) || StringUtils.equals("奉贤新城", name)) {
                                        // This continue also skips the downStation check for the
                                        // same index.
                                        continue;
                                    } else {
                                        nearListCarriageId.add(stationList.get(i).trainDetail);
                                        trainIds += stationList.get(i).trainDetail.trainGroupId + ",";
                                    }
                                } else {
                                    nearListCarriageId.add(stationList.get(i).trainDetail);
                                    trainIds += stationList.get(i).trainDetail.trainGroupId + ",";
                                }

                            }
                            if (stationList.get(i).downStation != null && stationList.get(i).downStation.trainDetail != null && stationList.get(i).downStation.showArrivePosition != 0) {
                                String name = stationList.get(i).downStation.stName;
                                if (fenge2) {
                                    if (StringUtils.equals(name, "金平路") || StringUtils.equals(name, "华宁路") || StringUtils.equals(name, "文井路") ||
                                            StringUtils.equals(name, "闵行开发区")) {
                                        continue;
                                    } else {
                                        nearListCarriageId.add(stationList.get(i).downStation.trainDetail);
                                        trainIds += stationList.get(i).downStation.trainDetail.trainGroupId + ",";
                                    }
                                } else {
                                    nearListCarriageId.add(stationList.get(i).downStation.trainDetail);
                                    trainIds += stationList.get(i).downStation.trainDetail.trainGroupId + ",";
                                }
                            }
                        } else {
                            break;
                        }
                    }
                    if (StringUtils.equals(stationList.get(i).stName, stName)) {


                        if (StringUtils.equals("江川路", stName) || StringUtils.equals("西渡", stName) || StringUtils.equals("萧塘", stName) ||
                                StringUtils.equals("奉浦大道", stName) || StringUtils.equals("环城东路", stName) || StringUtils.equals("望园路", stName) ||
                                StringUtils.equals("金海湖", stName) || StringUtils.equals("奉贤新城", stName)) {
                            fenge2 = true;
                        }
                        if (StringUtils.equals(stName, "金平路") || StringUtils.equals(stName, "华宁路") || StringUtils.equals(stName, "文井路") ||
                                StringUtils.equals(stName, "闵行开发区")) {
                            fenge = true;
                        }
                        if (stationList.get(i).trainDetail != null && stationList.get(i).showArrivePosition == 1) {
                            nearListCarriageId.add(stationList.get(i).trainDetail);
                            trainIds += stationList.get(i).trainDetail.trainGroupId + ",";
                        }
                        showPosition = true;
                    }
                }
            } else if (lineNo.equals("10")) {
                showPosition = false;
                boolean fenge = false;
                for (int i = stationList.size() - 1; i > -1; i--) {
                    if (showPosition) {
                        if (nearListCarriageId.size() < 3) {
                            if (stationList.get(i).trainDetail != null && stationList.get(i).showArrivePosition != 0) {
                                nearListCarriageId.add(stationList.get(i).trainDetail);
                                trainIds += stationList.get(i).trainDetail.trainGroupId + ",";
                            }
                            if (stationList.get(i).downStation != null && stationList.get(i).downStation.trainDetail != null && stationList.get(i).downStation.showArrivePosition != 0) {
                                // An item whose downStation is the item itself is skipped so its
                                // train is not added twice.
                                if (stationList.get(i) == stationList.get(i).downStation) { //校验
                                    continue;
                                }
                                String name = stationList.get(i).downStation.stName;
                                if (fenge) {
                                    if (StringUtils.equals(name, "龙柏新村") || StringUtils.equals(name, "紫藤路") || StringUtils.equals(name, "航中路")) {
                                        continue;
                                    } else {
                                        nearListCarriageId.add(stationList.get(i).downStation.trainDetail);
                                        trainIds += stationList.get(i).downStation.trainDetail.trainGroupId + ",";
                                    }
                                } else {
                                    nearListCarriageId.add(stationList.get(i).downStation.trainDetail);
                                    trainIds += stationList.get(i).downStation.trainDetail.trainGroupId + ",";
                                }
                            }
                        } else {
                            break;
                        }

                    }
                    if (StringUtils.equals(stationList.get(i).stName, stName)) {

                        // Selecting one of the listed stations sets fenge, which later excludes
                        // downStation trains at the three listed stations.
                        if (StringUtils.equals("上海动物园", stName) || StringUtils.equals("虹桥1号航站楼", stName) ||
                                StringUtils.equals("虹桥2号航站楼", stName) || StringUtils.equals("虹桥火车站", stName)) {
                            fenge = true;
                        }

                        if (stationList.get(i).trainDetail != null && stationList.get(i).showArrivePosition == 1) {
                            nearListCarriageId.add(stationList.get(i).trainDetail);
                            trainIds += stationList.get(i).trainDetail.trainGroupId + ",";
                        }
                        showPosition = true;
                    }
                }
            } else if (lineNo.equals("11")) {
                showPosition = false;
                boolean fenge = false;
                for (int i = stationList.size() - 1; i > -1; i--) {
                    if (showPosition) {
                        if (nearListCarriageId.size() < 3) {
                            if (stationList.get(i).trainDetail != null && stationList.get(i).showArrivePosition != 0) {
                                nearListCarriageId.add(stationList.get(i).trainDetail);
                                trainIds += stationList.get(i).trainDetail.trainGroupId + ",";
                            }
                            if (stationList.get(i).downStation != null && stationList.get(i).downStation.trainDetail != null && stationList.get(i).downStation.showArrivePosition != 0) {
                                if (stationList.get(i) == stationList.get(i).downStation) { //校验
                                    continue;
                                }
                                if (fenge) {
                                    String name = stationList.get(i).downStation.stName;
                                    if (StringUtils.equals(name, "白银路") || StringUtils.equals(name, "嘉定西") || StringUtils.equals(name, "嘉定北")) {
                                        continue;
                                    } else {
                                        nearListCarriageId.add(stationList.get(i).downStation.trainDetail);
                                        trainIds += stationList.get(i).downStation.trainDetail.trainGroupId + ",";
                                    }
                                } else {
                                    nearListCarriageId.add(stationList.get(i).downStation.trainDetail);
                                    trainIds += stationList.get(i).downStation.trainDetail.trainGroupId + ",";
                                }
                            }
                        } else {
                            break;
                        }
                    }
                    if (StringUtils.equals(stationList.get(i).stName, stName)) {
                        //分段站点
                        if (StringUtils.equals("上海赛车场", stName) || StringUtils.equals("昌吉东路", stName) || StringUtils.equals("上海汽车城", stName)
                                || StringUtils.equals("安亭", stName) || StringUtils.equals("兆丰路", stName) || StringUtils.equals("光明路", stName)
                                || StringUtils.equals("花桥", stName)) {
                            fenge = true;
                        }
                        if (stationList.get(i).trainDetail != null && stationList.get(i).showArrivePosition == 1) {
                            nearListCarriageId.add(stationList.get(i).trainDetail);
                            trainIds += stationList.get(i).trainDetail.trainGroupId + ",";
                        }
                        showPosition = true;
                    }
                }
            } else {
                // Lines without special rules only consider each station's own train, never the
                // paired downStation.
                showPosition = false;
                for (int i = stationList.size() - 1; i > -1; i--) {
                    if (showPosition) {
                        if (nearListCarriageId.size() < 3) {
                            if (stationList.get(i).trainDetail != null && stationList.get(i).showArrivePosition != 0) {
                                nearListCarriageId.add(stationList.get(i).trainDetail);
                                trainIds += stationList.get(i).trainDetail.trainGroupId + ",";
                            }
                        } else {
                            break;
                        }
                    }
                    if (StringUtils.equals(stationList.get(i).stName, stName)) {
                        if (stationList.get(i).trainDetail != null && stationList.get(i).showArrivePosition == 1) {
                            nearListCarriageId.add(stationList.get(i).trainDetail);
                            trainIds += stationList.get(i).trainDetail.trainGroupId + ",";
                        }
                        showPosition = true;
                    }
                }
            }
            // Only the chosen trains keep their detailModel. The test matches whole comma-separated
            // ids in trainIds.
            for (Station station : stationList) {
                //只保留当前有的列车位置
                if (station.trainDetail != null) {
                    if (station.trainDetail.detailModel != null) {
                        // With trainIds "T12," the text ",T12," does not contain ",T1,", so a
                        // train T1 loses its detailModel even though T12 was chosen.
                        if (!("," + trainIds).contains("," + station.trainDetail.detailModel.trainGroupId + ",")) {
                            station.trainDetail.detailModel = null;
                        }
                    }
                }
                if (station.downStation != null && station.downStation.trainDetail != null) {

                    if (station.downStation.trainDetail.detailModel != null) {
                        if (!("," + trainIds).contains("," + station.downStation.trainDetail.detailModel.trainGroupId + ",")) {
                            station.downStation.trainDetail.detailModel = null;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * 默认
     */
    public void doDefaultSix() {
        try {
            if (stationList != null) {
                if (stationList.size() > 0) {
                    if (TextUtils.isEmpty(stName)) {
                        if (stationList.size() > 5) {
                            stNo = stationList.get(5).stNo;
                            stName = stationList.get(5).stName;

                        } else {
                            stNo = stationList.get(0).stNo;
                            stName = stationList.get(0).stName;
                        }
                        if (lineNo.equals("10") && stationList.size() > 8) {
                            stName = stationList.get(8).stName;
                            stNo = stationList.get(8).stNo;
                        }
                        if (lineNo.equals("04") && stationList.size() > 6) {
                            stName = stationList.get(6).stName;
                            stNo = stationList.get(6).stNo;
                        }

                        tvCurrentStation.setText(stName);
                        presenter.getStationLinesInfo(stName);
                        presenter.getArriveTime(stName);
                        dealData(true);
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * 全天 方向
     */
    public void doDirection() {
        try {
            if (stationBaseRsp != null) {
                // Old rows are removed first so repeated calls, for example on each direction
                // switch, never stack rows.
                layFirstTime.removeAllViews();
                for (StationModel modul : stationBaseRsp.stationModelList) {
                    if (StringUtils.equals(lineNo, modul.lineNo)) {
                        List<StationFirstLastModel> models = modul.stationFirstLastDetailModelList;
                        for (int i = 0; i < models.size(); i++) {
                            StationFirstLastModel fistLastModel = models.get(i);
                            // For the listed station, the first first/last entry is skipped when
                            // there is more than one, so only the later entries produce rows.
                            if (StringUtils.equals("嘉定新城", stName)) {
                                if (i == 0 && models.size() > 1) {
                                    continue;
                                }
                            }
                            List<FirstLastTimeModel> firstLastTimeModels = null;
                            // upOrDown 2 uses entries labelled "上行" and 1 those labelled "下行",
                            // matching the field's convention; entries with other labels add no
                            // rows.
                            if (upOrDown == 2) {
                                if (StringUtils.equals(fistLastModel.upDown, "上行")) {
                                    firstLastTimeModels = fistLastModel.firstLastTimeModelList;
                                }
                            } else {
                                if (StringUtils.equals(fistLastModel.upDown, "下行")) {
                                    firstLastTimeModels = fistLastModel.firstLastTimeModelList;
                                }
                            }
                            //方向名称
                            String directions = "";
                            if (firstLastTimeModels != null) {
                                for (FirstLastTimeModel firstLastTime : firstLastTimeModels) {
                                    View view = LayoutInflater.from(this).inflate(R.layout.view_first_last_time, null);
                                    TextView startTime = view.findViewById(R.id.tvStartTime);
                                    TextView endTime = view.findViewById(R.id.tvEndTime);
                                    TextView tvTimeStname = view.findViewById(R.id.tvTimeStname);
                                    directions += firstLastTime.direction + "/";
                                    // Only directions longer than one character get a label, made
                                    // from the first character and an ellipsis; a one-character
                                    // direction leaves the label as inflated.
                                    if (firstLastTime.direction.length() > 1) {
                                        tvTimeStname.setText("(往" + firstLastTime.direction.substring(0, 1) + "...");
                                    }
                                    startTime.setText(DateUtils.changeTimeHHmm(firstLastTime.startTime));
                                    endTime.setText(DateUtils.changeTimeHHmm(firstLastTime.endTime));
                                    layFirstTime.addView(view);
                                }
                            }
                            // Drops the trailing slash: "A/B/" becomes "A/B". The end label is
                            // written per entry, so the last entry with directions decides the
                            // final text.
                            if (directions.length() > 1) {
                                directions = directions.substring(0, directions.length() - 1);
                                // Known terminal pairs are replaced by a two-line label in a fixed
                                // order.
                                if (directions.contains("新江湾城") && directions.contains("基隆路")) {
                                    directions = "新江湾城/" + "\n" + "基隆路";
                                }
                                if (directions.contains("航中路/虹桥火车站")) {
                                    directions = "航中路/" + "\n" + "虹桥火车站";
                                }
                                tvEndName.setText(directions);
                            }


                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows the notices whose lineId matches this line, opens a dialog with the notice text once,
     * and may show the first-use tip aligned slightly higher than in initView.
     */
    @Override
    public void showNoticeInfo(ArrayList<Notice> noticeList) {
        try {
            //通知
            if (noticeList != null && noticeList.size() != 0) {
                for (Notice notice : noticeList) {
                    //线路详情的通知只显示所选中的线
                    if (lineNo.equals(notice.lineId)) {
                        tvNotice.setVisibility(View.VISIBLE);
                        // Trailing spaces separate the end of the text from its repeat in the
                        // scrolling text view.
                        tvNotice.setText(notice.remark + "        ");
                        tvNotice.setOnClickListener(new NoticeClickListener(this));
                        //弹框提示具体内容
                        if (runInfoDialog == null) {
                            runInfoDialog = new RunInfoDialog(this, tvNotice.getText().toString().trim());
                        }
                        // The same dialog instance is reused, and it is shown again only if it is
                        // not already on screen.
                        if (!runInfoDialog.isShowing()) {
                            runInfoDialog.show();
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (SharePreferenceUtils.getInt(ArrivalRemindingActivity.class.toString()) == 0) {
                                    layTips.setVisibility(View.VISIBLE);
                                    int topXian = arrivalView.getTop();
                                    LinearLayout.LayoutParams downLayoutParams = (LinearLayout.LayoutParams) fmDown.getLayoutParams();
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layTop.getLayoutParams();
                                    // Here the tip sits 20 dp above arrivalView and gets 25 dp of
                                    // top padding, unlike the initView version.
                                    layoutParams.topMargin = topXian - DimenUtils.dp2px(ArrivalRemindingActivity.this, 20);
                                    layTop.setLayoutParams(layoutParams);

                                    if (lineNo.equals("04")) {
                                        downLayoutParams.topMargin = DimenUtils.dp2px(ArrivalRemindingActivity.this, 45);
                                    } else {
                                        downLayoutParams.topMargin = DimenUtils.dp2px(ArrivalRemindingActivity.this, 75);
                                    }
                                    fmDown.setLayoutParams(downLayoutParams);
                                    layTips.setPadding(0, DimenUtils.dp2px(ArrivalRemindingActivity.this, 25), 0, 0);
                                    SharePreferenceUtils.putInt(ArrivalRemindingActivity.class.toString(), 1);
                                }
                            }
                        }, 50);
                    }
                }
            } else {
                // With no notices at all the notice bar is hidden; with notices for other lines
                // only, it keeps its previous visibility.
                tvNotice.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void showStationLinesInfo(StationSimpleRsp stationBaseRsp) {
        this.stationBaseRsp = stationBaseRsp;
        doDirection();
    }

    @Override
    public void showArriveTrainList(TrainRunTimeDetail trainRunTimeModel) {
        this.trainRunTimeModel = trainRunTimeModel;
        doArrive();
    }

    @Override
    public void showPosition(PositionRsp positionRsp) {
        // Only the group id is filled in, and the carriage id travels separately in the bundle for
        // the train detail screen.
        TrainDetail trainDetail = new TrainDetail();
        trainDetail.trainGroupId = positionRsp.trainGroupId;
        if (!TextUtils.isEmpty(trainDetail.trainGroupId)) {
            hideLoading();
            // -1 with false stops the running scan, the same call used on timeout and on destroy.
            mScanner.scanLeDevice(-1, false);
            Bundle bundle = new Bundle();
            bundle.putSerializable("trainDetail", trainDetail);
            bundle.putString("trainCarriageId", positionRsp.trainCarriageId);
            // Later results from the same scan still arrive because the callback keeps sending the
            // list; the flag keeps them from opening more screens.
            if (!have) {
                NavigateManager.startTrainDetaiNewlAct(ArrivalRemindingActivity.this, bundle);
            }
            have = true;
        }

    }


    /**
     * Passes the arrival times to arrivalView and fills the carriage view with the current
     * direction's data for this line.
     */
    @Override
    public void showArriveTime(List<StationRunTimeModelList> stationRunTimeModelLists, List<StationTrainFreeRspModel> stationTrainFreeRspModels) {

        arrivalView.setValue(stationRunTimeModelLists, lineNo, upOrDown, stNo, stationId, stationTrainFreeRspModels);
        tvCurrentStation.setText(stName);
        //设置车厢数据信息
        if (stationTrainFreeRspModels != null) {
            List<DirectionData> directionDatas = null;
            String congestion = "";
            //选择匹配路线
            for (StationTrainFreeRspModel stationTrainFreeRspModel : stationTrainFreeRspModels) {
                // If several entries share lineNo, the last one decides the direction data and
                // congestion.
                if (StringUtils.equals(lineNo, stationTrainFreeRspModel.lineNo)) {
                    //判断上下行
                    if (upOrDown == 1) {
                        directionDatas = stationTrainFreeRspModel.downDirectionData;
                    } else {
                        directionDatas = stationTrainFreeRspModel.upDirectionData;
                    }
                    congestion = stationTrainFreeRspModel.lineCongestion;
                }
            }
            //设置文字颜色
            carriageViewNew.setColor(R.color.font_gray_33);
            // The carriage view is given the screen width minus 30 dp to lay out its carriages.
            carriageViewNew.setValue(directionDatas, ScreenUtils.getScreenWidth(getContext()) - DimenUtils.dp2px(getContext(), 30), upOrDown, stName, lineNo, congestion);
            if (carriageViewNew.hasData()) {
                carriageViewNew.setVisibility(View.VISIBLE);
            } else {
                carriageViewNew.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Resolves a located station name against the line. The first station whose name is contained
     * in the given text wins, so "Foo Road Station" resolves to "Foo Road"; with no match the
     * default station from doDefaultSix is used.
     */
    @Override
    public void showStationName(String stationName) {
        boolean hasStation = false;
        if (stationList != null) {
            for (Station station : stationList) {
                // Matching is by containment and in list order, so a shorter name that is part of
                // a longer one can match first.
                if (!TextUtils.isEmpty(station.stName) && stationName.contains(station.stName)) {
                    stationName = station.stName;
                    stNo = station.stNo;
                    hasStation = true;
                    break;
                }
            }
        }
        if (!hasStation) {
            stationName = "";
        }
        stName = stationName;
        if (!TextUtils.isEmpty(stName)) {
            presenter.getStationLinesInfo(stName);
            presenter.getArriveTime(stName);
            // Scrolls because the selection came from outside the strip.
            dealData(true);
        } else {
            doDefaultSix();
        }
    }

    @Override
    public void showLineNotice(String notice) {
        tvLineNotice.setText(notice);
    }

    /**
     * Stores a new station list, orders it for the current direction and triggers loading for the
     * selected station, or a location lookup when none is selected.
     */
    @Override
    public void showLineStationList(ArrayList<Station> stationList) {
        if (stationList != null && stationList.size() > 0) {
            stationId = "";
            for (Station station : stationList) {
                // Built before reversing, so stationId always follows the order the presenter
                // delivered.
                stationId = LogStrings.appendPairAndGet(new StringBuilder().append(stationId), station.stNo, ",");
            }
            // The presenter's order serves direction 1; direction 2 shows the list reversed.
            if (upOrDown == 2) {
                Collections.reverse(stationList);
            }
            this.stationList = stationList;
            if (lineNo.equals("04")) {
                // Line "04" gets extra items built with 5 and 6 at both ends; the adapter is given
                // these as ordinary list items.
                Station station = new Station(5);
                stationList.add(0, station);
                Station station6 = new Station(6);
                stationList.add(stationList.size(), station6);
            }

            mAdapter.setNewData(stationList);
            // The 800 ms delay lets the adapter lay out the new items before dealData marks and
            // scrolls to the current station; the check skips this when the activity is gone.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed() && !isFinishing()) {
                        dealData(true);
                    }
                }
            }, 800);

            if (!TextUtils.isEmpty(stName)) {
                presenter.getStationLinesInfo(stName);
                presenter.getArriveTime(stName);
            } else {
                presenter.getLocationPosition();
            }
        }


    }

    /**
     * 动起来，展示
     *
     * @param position
     */
    public void smoothMoveToPosition(int position) {
        //优化只滑动需要的部分         //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        if (position < 0) {
            // Negative positions, such as the i - 1 from the page listener at index 0, become 0.
            position = 0;
        }
        try {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyLine.getLayoutManager();
            int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
            int lastItem = linearLayoutManager.findLastVisibleItemPosition();
            //然后区分情况
            if (position <= firstItem) {//当要置顶的项在当前显示的第一个项的前面时
                recyLine.smoothScrollToPosition(position);
            } else if (position <= lastItem) {//当要置顶的项已经在屏幕上显示时
                // getChildAt counts only visible children, so the index is offset by firstItem.
                // With firstItem 3 and position 5, child 2 is used, and its left edge in pixels is
                // the distance to scroll.
                int top = recyLine.getChildAt(position - firstItem).getLeft();
                recyLine.smoothScrollBy(top, 0);
            } else {//当要置顶的项在当前显示的最后一项的后面时
                recyLine.smoothScrollToPosition(position);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Starts a 10-second scan only when Bluetooth is on and supports LE. The loading indicator is
     * shown in every case and hidden either by showPosition or by the showBlueDialog timeout.
     */
    private void startScan() {
        boolean isBleOpen = mBluetoothUtils.isBluetoothOn();
        boolean isBleSupported = mBluetoothUtils.isBluetoothLeSupported();
        // Clearing the store drops beacons from earlier scans, which the callback would otherwise
        // keep reprocessing.
        mDeviceStore.clear();
        mBluetoothUtils.askUserToEnableBluetoothIfNeeded();
        if (isBleOpen && isBleSupported) {
            mScanner.scanLeDevice(10 * 1000, true);
        }
        showLoading();
    }

    /**
     * True only in the fully on state; a missing manager or adapter, or an adapter still turning
     * on, counts as off.
     */
    private boolean isOpenBle() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            LogUtil.e("BluetoothManager is null");
            return false;
        }
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            LogUtil.e("BluetoothAdapter is null");
            return false;
        }
        return bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON;
    }

    /**
     * From Android 6 the scan needs the coarse location runtime permission. If it is refused no
     * scan starts, but the timeout started by tvTry still runs and reports failure.
     */
    private void startScanPrepare() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(this);

            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(granted -> {
                        if (granted) {
                            startScan();
                        }
                    });
        } else {
            startScan();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan is restarted here; the state reset and the timeout dialog from the tvTry
        // branch are not repeated.
        if (requestCode == REQUEST_CODE_BLUETOOTH_ON && resultCode == Activity.RESULT_OK) {
            // 用户同意打开蓝牙
            startScanPrepare();
        }
    }

    /**
     * Request code that ties the Bluetooth enable prompt to the check in onActivityResult.
     */
    private static final int REQUEST_CODE_BLUETOOTH_ON = 1313; // 蓝牙请求码


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timer utilities are cancelled so a pending callback cannot touch this activity's
        // views after destruction.
        TimeCountUtil.cancel();
        TimeIntervalUtil.cancel();
        mScanner.scanLeDevice(-1, false);
        clearResourceOnDestroy();
    }


    public void showBlueDialog() {
        // Cancels a previous countdown so repeated tvTry presses do not leave two timers running.
        TimeIntervalUtil.cancel();
        TimeIntervalUtil.timeCount(10, new TimeIntervalUtil.CompleteListener() {
            @Override
            public void onComplete() {
                // When the countdown ends the scan is stopped and loading hidden; the dialog
                // appears only if no train was found and it is not already showing.
                mScanner.scanLeDevice(-1, false);
                hideLoading();

                if (!have && (!messageDialog.isShowing())) {
                    messageDialog.show();
                    messageDialog.setSureValue(getString(R.string.i_know));
                }
            }

        });

    }

    @Override
    public void onError(String errorMsg) {
        showMsg(errorMsg);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.getLineStationList(lineNo);
    }
}

/*
 * Lists the stations of one metro line in travel order and lets the user pick the station to get
 * off at, returning it to the caller. initView reads the line number, direction, boarding station
 * and two boolean flags from the launch bundle and builds the adapter. initData asks the presenter
 * for the line's stations, and they arrive in showLineStationList. Each row bind decides whether
 * that row can be chosen: rows before the boarding station are disabled, and on lines "10", "11"
 * and "05" fixed groups of station names are re-decided by isUpLight and isDownLight.
 */
package com.app.shanghai.metro.ui.arrivalreminding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.floatview.FloatingViewManager;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

public class SelectDownStationActivity extends BaseActivity implements SelectDownStationContract.View {

    @BindView(R.id.recyStation)
    public RecyclerView recyStation;
    @BindView(R.id.tvLineName) public TextView tvLineName;
    @BindView(R.id.tvStart) public TextView tvStart;
    @BindView(R.id.tvEnd) public TextView tvEnd;
    @Inject
    public SelectDownStationPresenter presenter;
    private BaseQuickAdapter<Station, BaseViewHolder> mAdapter;

    /**
     * Filled from the launch bundle in initView; stName is matched by exact name against the
     * station list.
     */
    private String lineNo;
    private int upOrDown;
    private String stName;
    private boolean isUpLight;
    private boolean isDownLight;
    /**
     * Both flags are set on each bind from the row's place in the list relative to the boarding
     * station, so rows from the boarding station onward are enabled.
     */
    private boolean isEnable;
    /**
     * Also set to true on the row whose name equals stName. Only rows with this flag set have
     * their enablement re-decided by the station-name groups in convert.
     */
    private boolean isDoubelEnable;

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_down_station;
    }

    @Override
    public void setActionBar() {

    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initData() {
        // When the bundle had no line number, no request is made and the list stays empty.
        if (!TextUtils.isEmpty(lineNo)) {
            presenter.getLineStationList(lineNo);
        }
    }

    @Override
    public BasePresenter setPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void initView() {
        FloatingViewManager.getInstance().remove();
        Bundle bundleExtra = (Bundle) NavigateManager.getBundleExtra(this);
        lineNo = bundleExtra.getString("lineNo");
        if (!TextUtils.isEmpty(lineNo)) {
            tvLineName.setText(ResourceUtils.getLineName(lineNo));
        }
        // Bundle.getInt returns 0 when the key is absent, and any value other than 1 reverses the
        // station order in showLineStationList.
        upOrDown = bundleExtra.getInt("upOrDown");
        stName = bundleExtra.getString("stName");
        isUpLight = bundleExtra.getBoolean("isUpLight");
        // Missing flags read as false, which disables both station groups on the three special
        // lines.
        isDownLight = bundleExtra.getBoolean("isDownLight");
        mAdapter = new BaseQuickAdapter<Station, BaseViewHolder>(R.layout.item_select_down_station, new ArrayList<Station>()) {
            @Override
            public void convert(BaseViewHolder helper, Station item) {
                // isAtOrAfterBoarding scans the adapter's list from the top for every bound row,
                // so binding the whole list costs time quadratic in its length.
                isEnable = isAtOrAfterBoarding(item);
                isDoubelEnable = isEnable;
                if (isEnable) {
                    helper.getView(R.id.tvStation).setEnabled(true);
                    item.setEnable(true);
                } else {
                    helper.getView(R.id.tvStation).setEnabled(false);
                    item.setEnable(false);
                }
                // Each of these three lines has two named groups. Rows in the first group are
                // selectable only if isUpLight is true, and rows in the second only if isDownLight
                // is true; this overrides the position check. Example: on line "11" with
                // isDownLight false, a second-group row after the boarding station is greyed even
                // though isEnable was true. A row before the boarding station keeps isDoubelEnable
                // false and stays disabled.
                if (StringUtils.equals("10", lineNo)) {
                    if (StringUtils.equals(item.stName, stName)) {
                        isDoubelEnable = true;
                    }
                    if (isDoubelEnable && (StringUtils.equals("龙柏新村", item.stName) || StringUtils.equals("紫藤路", item.stName) || StringUtils.equals("航中路", item.stName))) {
                        if (isUpLight) {
                            helper.getView(R.id.tvStation).setEnabled(true);
                            item.setEnable(true);
                        } else {
                            helper.getView(R.id.tvStation).setEnabled(false);
                            item.setEnable(false);
                        }
                    }
                    if (isDoubelEnable && (StringUtils.equals("上海动物园", item.stName) || StringUtils.equals("虹桥1号航站楼", item.stName) || StringUtils.equals("虹桥2号航站楼", item.stName) || StringUtils.equals("虹桥火车站", item.stName))) {
                        if (isDownLight) {
                            helper.getView(R.id.tvStation).setEnabled(true);
                            item.setEnable(true);
                        } else {
                            helper.getView(R.id.tvStation).setEnabled(false);
                            item.setEnable(false);
                        }
                    }
                } else if (StringUtils.equals("11", lineNo)) {
                    if (StringUtils.equals(item.stName, stName)) {
                        isDoubelEnable = true;
                    }
                    if (isDoubelEnable && (StringUtils.equals("白银路", item.stName) || StringUtils.equals("嘉定西", item.stName) || StringUtils.equals("嘉定北", item.stName))) {
                        if (isUpLight) {
                            helper.getView(R.id.tvStation).setEnabled(true);
                            item.setEnable(true);
                        } else {
                            helper.getView(R.id.tvStation).setEnabled(false);
                            item.setEnable(false);
                        }
                    }
                    if (isDoubelEnable && (StringUtils.equals("上海赛车场", item.stName) || StringUtils.equals("昌吉东路", item.stName) || StringUtils.equals("上海汽车城", item.stName) || StringUtils.equals("安亭", item.stName) || StringUtils.equals("兆丰路", item.stName) || StringUtils.equals("光明路", item.stName) || StringUtils.equals("花桥", item.stName))) {
                        if (isDownLight) {
                            helper.getView(R.id.tvStation).setEnabled(true);
                            item.setEnable(true);
                        } else {
                            helper.getView(R.id.tvStation).setEnabled(false);
                            item.setEnable(false);
                        }
                    }
                } else if (StringUtils.equals("05", lineNo)) {
                    if (StringUtils.equals(item.stName, stName)) {
                        isDoubelEnable = true;
                    }
                    if (isDoubelEnable && (StringUtils.equals("金平路", item.stName) || StringUtils.equals("华宁路", item.stName) || StringUtils.equals("文井路", item.stName) || StringUtils.equals("闵行开发区", item.stName))) {
                        if (isUpLight) {
                            helper.getView(R.id.tvStation).setEnabled(true);
                            item.setEnable(true);
                        } else {
                            helper.getView(R.id.tvStation).setEnabled(false);
                            item.setEnable(false);
                        }
                    }
                    if (isDoubelEnable && (StringUtils.equals("江川路", item.stName) || StringUtils.equals("西渡", item.stName) || StringUtils.equals("萧塘", item.stName) || StringUtils.equals("奉浦大道", item.stName) || StringUtils.equals("环城东路", item.stName) || StringUtils.equals("望园路", item.stName) || StringUtils.equals("金海湖", item.stName) || StringUtils.equals("奉贤新城", item.stName))) {
                        if (isDownLight) {
                            helper.getView(R.id.tvStation).setEnabled(true);
                            item.setEnable(true);
                        } else {
                            helper.getView(R.id.tvStation).setEnabled(false);
                            item.setEnable(false);
                        }
                    }
                }


                // After all overrides, item.isEnable() alone sets both the text colour and the
                // enabled state. The font_gray_cc colour set here is what the click listener
                // tests.
                item.isSet = 1;
                if (item.isEnable()) {
                    helper.setTextColor(R.id.tvStation, SelectDownStationActivity.this.getResources().getColor(R.color.font_gray_3));
                    helper.getView(R.id.tvStation).setEnabled(true);
                } else {
                    helper.setTextColor(R.id.tvStation, SelectDownStationActivity.this.getResources().getColor(R.color.font_gray_cc));
                    helper.getView(R.id.tvStation).setEnabled(false);
                }

                helper.setText(R.id.tvStation, item.stName);
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TextView tvStation = view.findViewById(R.id.tvStation);
                // Selectability is read back from the text colour set in convert, so a row drawn
                // in font_gray_cc ignores the tap. The two colour choices must stay in step with
                // this test.
                if (tvStation.getCurrentTextColor() == getResources().getColor(R.color.font_gray_cc)) {
                    return;
                }
                // The caller receives the chosen Station under the key "station" with RESULT_OK.
                Station station = (Station) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("station", station);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyStation.setLayoutManager(new LinearLayoutManager(this));
        recyStation.setAdapter(mAdapter);
        recyStation.addItemDecoration(new HorizontalDivider(this));
    }

    /**
     * Walks the list in display order. It returns true as soon as it meets the boarding station's
     * name, and false as soon as it meets item itself. So the boarding row and every later row get
     * true, earlier rows get false, and every row gets false if stName is not in the list. Example
     * with list A, B, C and stName B: A reaches itself first, so false; B matches the name, so
     * true; C passes B first, so true.
     */
    private boolean isAtOrAfterBoarding(Station item) {
        for (Station s : mAdapter.getData()) {
            if (s.stName.equals(stName)) {
                return true;
            }
            if (s == item) {
                return false;
            }
        }
        return false;
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void showLineStationList(ArrayList<Station> stations) {
        // The reversal is in place, so the list the presenter passed changes too, and rows bind in
        // the reversed order.
        if (upOrDown != 1) {
            Collections.reverse(stations);
        }
        // The list goes to the adapter before the header labels are set, so rows bind even when
        // the labels are skipped.
        mAdapter.setNewData(stations);

        if (stations != null && stations.size() > 0) {
            String startName = stations.get(0).stName;
            String endName = stations.get(stations.size() - 1).stName;
            // A terminus name containing either station of a pair is shown as the combined pair
            // label. The header reads the same whichever of the two stations ends the list.
            if (startName.contains("虹桥火车站") || startName.contains("航中路")) {
                startName = "虹桥火车站/航中路";
            }
            if (endName.contains("虹桥火车站") || endName.contains("航中路")) {
                endName = "虹桥火车站/航中路";
            }
            if (startName.contains("嘉定北") || startName.contains("花桥")) {
                startName = "嘉定北/花桥";
            }
            if (endName.contains("嘉定北") || endName.contains("花桥")) {
                endName = "嘉定北/花桥";
            }
            if (startName.contains("闵行开发区") || startName.contains("奉贤新城")) {
                startName = "奉贤新城/闵行开发区";
            }
            if (endName.contains("闵行开发区") || endName.contains("奉贤新城")) {
                endName = "奉贤新城/闵行开发区";
            }

            tvStart.setText(startName);
            tvEnd.setText(endName);
            // Scrolls toward the row eight below each row matching the boarding station. Example:
            // a match at index 3 requests position 11, which brings the stations after the
            // boarding station into view.
            for (int i = 0; i < stations.size(); i++) {
                if (stations.get(i).stName.equals(stName)) {
                    recyStation.smoothScrollToPosition(i + 8);
                }
            }
        }
    }

    /**
     * Closes without calling setResult, so the caller gets the default cancelled result and no
     * station.
     */
    @OnClick({R.id.layDismiss})
    public void onClick(View view) {
        finish();
    }
}

/*
 * Lists the user's trip records in a pull-to-refresh RecyclerView, with header rows and record
 * rows in one flat list, and loads them page by page. Pulling down calls refresh, which asks the
 * presenter for the first page with an empty cursor. Load-more calls loadMore, which passes the
 * last loaded row's record id; both requests also send the accumulated ClickItem string. Results
 * come back through showTravelRecordList, which replaces or appends rows depending on isRefresh.
 * The delete callbacks remove rows and then prune headers left empty with checkHead, and the
 * remaining helpers format each record row by whether it is an entry or exit record.
 */
package com.app.shanghai.metro.ui.ridingrecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.PinnedHeaderEntity;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.BusTravelRecord;
import com.app.shanghai.metro.output.TravelRecordModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvovo.qrcodesdk.data.AcrossInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 乘坐记录
 */

public class RidingRecordFragment extends BaseFragment implements RidingRecordContract.View, BaseRefreshListener {

    @Inject
    public RidingRecordPresenter presenter;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;

    /**
     * travelRecords is the list given to the adapter's constructor; showTravelRecordList and
     * showDeleteAllSuccess edit it directly and then notify the adapter.
     */
    private BaseHeaderAdapter<PinnedHeaderEntity<TravelRecordModel>> mAdapter;
    private List<PinnedHeaderEntity<TravelRecordModel>> travelRecords;
    /**
     * Comma-terminated serial numbers of records tapped more than twice, for example "A1,B2,"; it
     * is passed with every page request.
     */
    private String ClickItem = "";

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragmeng_riding_record;
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        mPullToRefresh.setRefreshListener(this);
        mPullToRefresh.setCanLoadMore(true);
        // Must run here so travelRecords and mAdapter exist before the first result reaches
        // showTravelRecordList.
        initAdpater();
    }

    @Override
    public BasePresenter setPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        // Starts a refresh through the pull-to-refresh layout when lazy loading fires.
        mPullToRefresh.autoRefresh();
    }

    /**
     * true means the next result replaces the list (refresh) and false means it is appended
     * (load-more); refresh and loadMore set it before each request.
     */
    private boolean isRefresh = true;

    @Override
    public void showTravelRecordList(List<PinnedHeaderEntity<TravelRecordModel>> model) {

        if (isRefresh) {
            travelRecords.clear();
        }
        travelRecords.addAll(model);
        mAdapter.notifyDataSetChanged();
        // The toast appears only when the merged list is empty, for example when a refresh returns
        // no rows.
        if (mAdapter.getData().size() == 0) {
            showToast(getString(R.string.notravelRecordNotice));
        }
        // Both finish calls run whichever request this result answers, so the layout's spinner
        // stops in either case.
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
        // A page of 20 or more entries keeps load-more on. A page of 15 turns it off, because a
        // short page is taken as the last one.
        mPullToRefresh.setCanLoadMore(model.size() < 20 ? false : true);
    }

    @Override
    public void showSjTravelRecordList(List<BusTravelRecord> model, int type) {

    }

    @Override
    public void showNingBoRecordList(List<AcrossInfo> model) {

    }

    @Override
    public void loadMore() {
        isRefresh = false;
        int size = mAdapter.getData().size();
        // With nothing loaded there is no cursor to page from, so the load-more spinner is stopped
        // and no request is sent.
        if (size == 0) {
            mPullToRefresh.finishLoadMore();
            return;
        }
        // The last row's record id is the cursor that tells the presenter where the next page
        // starts.
        String recordId = mAdapter.getData().get(size - 1).getData().getRecordId();
        presenter.getTravelRecordTotal(recordId, mActivity,false,ClickItem);
    }

    @Override
    public void refresh() {
        isRefresh = true;
        // An empty record id asks for the first page; true marks the request as a refresh.
        presenter.getTravelRecordTotal("", mActivity,true,ClickItem);
    }

    @Override
    public void showDeleteSuccess(int pos, String successMsg) {
        // pos is the adapter position of the deleted record. Removing it can leave a header with
        // no records below it, which checkHead then drops.
        mAdapter.remove(pos);
        checkHead();
        showToast(successMsg);
        NavigateManager.startUploadService(mActivity);
    }

    @Override
    public void showDeleteAllSuccess(String successMsg) {
        // Clearing this list also empties the adapter, because the adapter holds the same list.
        travelRecords.clear();
        mAdapter.notifyDataSetChanged();
        showToast(successMsg);
        NavigateManager.startUploadService(mActivity);
    }

    public void initAdpater() {
        travelRecords = new ArrayList<>();
        mAdapter = new BaseHeaderAdapter<PinnedHeaderEntity<TravelRecordModel>>(travelRecords) {
            @Override
            public void addItemTypes() {
                // Type 1 rows use the header layout and type 2 rows the record layout; convert
                // fills in only type 2 rows.
                addItemType(1, R.layout.item_riding_record_head);
                addItemType(2, R.layout.item_riding_record_content);
            }

            @Override
            public void convert(BaseViewHolder holder, PinnedHeaderEntity<TravelRecordModel> pinnedHeaderEntity) {
                if (holder.getItemViewType() == 2) { //单条
                    holder.setText(R.id.tvBusiDay, getInOutTime(pinnedHeaderEntity.getData()))
                            .setImageResource(R.id.ivType, checkInOrOut(pinnedHeaderEntity.getData()) ? R.drawable.in : R.drawable.out);
                    // Lets the child click listener set below receive taps on the row's content
                    // area.
                    holder.addOnClickListener(R.id.layContent);
                    // Once a row has been tapped three times, count exceeds 2 and the station
                    // number follows the name after two spaces, for example "StationA  0123".
                    if (pinnedHeaderEntity.getData().count > 2) {
                        holder.setText(R.id.tvOrderTitle, getInOutStationName(pinnedHeaderEntity.getData()) + "  " + getInOutStationId(pinnedHeaderEntity.getData()));
                    } else {
                        holder.setText(R.id.tvOrderTitle, getInOutStationName(pinnedHeaderEntity.getData()));
                    }
                    // A non-zero isFuKa first fills tvFuka from a format string; a token with a
                    // "-" then overwrites tvFuka with its second part.
                    if (pinnedHeaderEntity.getData().isFuKa != 0) {
                        holder.setVisible(R.id.tvFuka, true).setText(R.id.tvFuka, String.format(getString(R.string.peervotefuma), pinnedHeaderEntity.getData().isFuKa + ""));
                        if (!TextUtils.isEmpty(pinnedHeaderEntity.getData().accountToken)) {
                            // accountToken is split on "-", so "ab-cd" puts "ab" in tvDayTime and
                            // "cd" in tvFuka; a token without "-" leaves tvDayTime blank.
                            String vote[] = pinnedHeaderEntity.getData().accountToken.split("-");
                            if (vote.length > 1) {
                                holder.setText(R.id.tvDayTime, vote[0]).setText(R.id.tvFuka, vote[1]);
                            } else {
                                holder.setText(R.id.tvDayTime, " ");
                            }
                        } else {
                            holder.setText(R.id.tvDayTime, " ");
                        }
                    } else {
                        if (!TextUtils.isEmpty(pinnedHeaderEntity.getData().accountToken)) {
                            holder.setVisible(R.id.tvFuka, true);
                            String vote[] = pinnedHeaderEntity.getData().accountToken.split("-");
                            if (vote.length > 1) {
                                holder.setText(R.id.tvDayTime, vote[0]).setText(R.id.tvFuka, vote[1]);
                            } else {
                                holder.setText(R.id.tvDayTime, " ").setText(R.id.tvFuka, " ");
                            }
                        } else {
                            // With isFuKa at zero and no token, tvFuka stays visible but blank.
                            holder.setVisible(R.id.tvFuka, true).setText(R.id.tvDayTime, " ").setText(R.id.tvFuka, " ");
                        }

                    }
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks come only from layContent, which is registered only on type 2 rows, so
                // the item here is a record row.
                PinnedHeaderEntity<TravelRecordModel> pinnedHeaderEntity = (PinnedHeaderEntity<TravelRecordModel>) adapter.getItem(position);
                // count is stored on the record model itself, so convert reads the new value when
                // notifyDataSetChanged rebinds the rows.
                pinnedHeaderEntity.getData().count++;
                if (pinnedHeaderEntity.getData().count > 2) {
                    // From the third tap on, the record's serial number is added to ClickItem,
                    // which the next refresh or load-more sends to the presenter.
                    ClickItem = ClickItem + pinnedHeaderEntity.getData().getSerialNo() + ",";
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * 清除没有数据的日期
     */
    public void checkHead() {
        // An entry with a non-empty header name is a header. A header followed by another header,
        // or by nothing at the end of the list, has no records under it and is removed.
        List<PinnedHeaderEntity<TravelRecordModel>> lists = mAdapter.getData();
        // Walking backwards means mAdapter.remove(i) shifts only rows already checked. For
        // example, [H1,R1,H2,H3] first drops the trailing H3, then H2 becomes last and is dropped,
        // leaving [H1,R1].
        for (int i = lists.size() - 1; i >= 0; i--) {
            PinnedHeaderEntity<TravelRecordModel> entry = lists.get(i);
            // Record rows have no header name and are skipped.
            if (entry == null || TextUtils.isEmpty(entry.getPinnedHeaderName())) {
                continue;
            }
            if ((i + 1) < lists.size()) {
                PinnedHeaderEntity<TravelRecordModel> nextEntry = lists.get(i + 1);
                if (nextEntry != null && !TextUtils.isEmpty(nextEntry.getPinnedHeaderName()))
                    mAdapter.remove(i);
            } else {
                mAdapter.remove(i);
            }
        }
    }


    /**
     * 是否为进站记录
     */
    public boolean checkInOrOut(TravelRecordModel recordModel) {
        // An inOrOut value of 1 marks an entry record; every other value is treated as an exit.
        if (recordModel.inOrOut == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 得到进出站的编号
     */
    public String getInOutStationId(TravelRecordModel recordModel) {
        String stationId = "";
        // An exception from either getter leaves the empty string as the result.
        try {
            if (checkInOrOut(recordModel)) {
                stationId = recordModel.getInNumber();
            } else {
                stationId = recordModel.getOutNumber();
            }
        } catch (Exception e) {
        }
        return stationId;
    }

    /**
     * 订单描述
     */
    public String getInOutStationName(TravelRecordModel recordModel) {
        String stationName = "";
        try {
            // Ordinary names are cut at the first space, so "StationA 0123" becomes "StationA".
            if (checkInOrOut(recordModel)) {
                // For names containing either marker phrase, the name is cut at the first space
                // only if it contains the station number; otherwise the whole name is kept.
                if (recordModel.getInStationName().contains("手机自助补票")) {
                    if (recordModel.getInStationName().contains(recordModel.getInNumber())) {
                        stationName = recordModel.getInStationName().split(" ")[0];
                    } else {
                        stationName = recordModel.getInStationName();
                    }
                } else if (recordModel.getInStationName().contains("服务台补票")) {
                    if (recordModel.getInStationName().contains(recordModel.getInNumber())) {
                        stationName = recordModel.getInStationName().split(" ")[0];
                    } else {
                        stationName = recordModel.getInStationName();
                    }
                } else
                    stationName = recordModel.getInStationName().split(" ")[0];
            } else {
                if (recordModel.getOutStationName().contains("手机自助补票")) {
                    if (recordModel.getOutStationName().contains(recordModel.getOutNumber())) {
                        stationName = recordModel.getOutStationName().split(" ")[0];
                    } else {
                        stationName = recordModel.getOutStationName();
                    }
                } else if (recordModel.getOutStationName().contains("服务台补票")) {
                    if (recordModel.getOutStationName().contains(recordModel.getOutNumber())) {
                        stationName = recordModel.getOutStationName().split(" ")[0];
                    } else {
                        stationName = recordModel.getOutStationName();
                    }
                } else
                    stationName = recordModel.getOutStationName().split(" ")[0];
            }
        } catch (Exception e) {
            // A null name or number makes contains or split throw, and the uncut name is returned
            // instead.
            if (checkInOrOut(recordModel)) {
                stationName = recordModel.getInStationName();
            } else {
                stationName = recordModel.getOutStationName();
            }
        }
        return stationName;
    }

    /**
     * 进出站的时间
     */
    public String getInOutTime(TravelRecordModel recordModel) {
        String busiTime = "";
        if (checkInOrOut(recordModel)) {
            // The same pattern is given as both source and target format, so the result keeps the
            // yyyy-MM-dd HH:mm:ss layout.
            busiTime = DateUtils.stringDateToStringData(
                    "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", recordModel.getInTime());
        } else {
            busiTime = DateUtils.stringDateToStringData(
                    "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", recordModel.getOutTime());
        }
        return busiTime;
    }
}

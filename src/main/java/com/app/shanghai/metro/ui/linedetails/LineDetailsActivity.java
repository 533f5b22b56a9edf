/*
 * Shows the stations of one metro line, received as a serializable Line extra, under a header with
 * the line's icon and name in the line's color. initView reads the line and builds the station
 * adapter with that header, and initData depends on the mLine it sets. initData sets the title and
 * asks the presenter for the stations. The presenter answers through showLineStationList, which
 * fills the adapter, and showLineNoticeList, which fills or hides the scrolling notice banner.
 */
package com.app.shanghai.metro.ui.linedetails;

import abc.listener.LineStationClickListener;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.widget.ScrollTextView;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.LineStationBean;
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.utils.ResourceUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class LineDetailsActivity extends BaseActivity implements LineDetailsContract.View {

    @BindView(R.id.scrollNoticeView)
    public ScrollTextView mScrollNoticeView;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    private LineRingAdapter mStationListAdapter;   //线路站点列表

    @Inject
    public LineDetailsPresenter mPresenter;
    private ArrayList<LineStationBean> mStationsList;
    private Line mLine;
    /**
     * Resolved color int for the line, used for the header name and passed to the adapter.
     */
    private int mLineColor;

    @Override
    public int getContentLayout() {
        return R.layout.activity_line_details;
    }

    @Override
    public void setActionBar() {
    }

    @Override
    public void initView() {
        // With no Line extra, no adapter is built and initData loads nothing.
        mLine = (Line) NavigateManager.getSerializableExtra(this);
        View lineHeadeView = getLayoutInflater().inflate(R.layout.include_icon_text_view, null);
        ImageView mImgIcon = lineHeadeView.findViewById(R.id.imgIcon);
        TextView mTvName = lineHeadeView.findViewById(R.id.tvName);

        if (mLine != null) {
            mLineColor = getResources().getColor(ResourceUtils.getLineColor(mLine.lineNo));
            mImgIcon.setImageResource(ResourceUtils.getLineImage(mLine.lineNo));
            mTvName.setText(ResourceUtils.getLineName(mLine.lineNo));
            mTvName.setTextColor(mLineColor);
            // mStationsList is still null here; the stations arrive later through setNewData.
            mStationListAdapter = new LineRingAdapter(mStationsList, mLine.lineNo, mLineColor);
            mStationListAdapter.setOnItemClickListener(new LineStationClickListener(this));
            mStationListAdapter.addHeaderView(lineHeadeView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mStationListAdapter);
        }
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initData() {
        if (mLine != null) {
            setActivityTitle(ResourceUtils.getLineName(mLine.lineNo));
            mPresenter.getLineStationList(mLine.lineNo);
        }
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @OnClick({R.id.scrollNoticeView})
    public void onViewClicked(View view) {
        // A notice click matches its case but takes no action.
        switch (view.getId()) {
            case R.id.scrollNoticeView:
                break;
        }
    }

    @Override
    public void showLineStationList(ArrayList<LineStationBean> mainStations) {
        mStationsList = mainStations;
        mStationListAdapter.setNewData(mainStations);
    }

    @Override
    public void showLineNoticeList(ArrayList<Notice> noticeList) {
        // No notices hides the banner and skips building the text.
        if (noticeList == null || noticeList.size() == 0) {
            mScrollNoticeView.setVisibility(View.GONE);
            return;
        }
        // Each remark is followed by four spaces and a newline, so the banner text holds one
        // remark per line.
        StringBuffer sb = new StringBuffer();
        for (Notice notice : noticeList) {
            sb.append(notice.remark);
            sb.append("    \n");
        }
        // If every remark is blank, for example one empty remark giving "    \n", the trimmed text
        // is empty and the banner's visibility is left unchanged.
        if (!TextUtils.isEmpty(sb.toString().trim())) {
            mScrollNoticeView.setVisibility(View.VISIBLE);
            mScrollNoticeView.setText(sb.toString());
        }
    }

    @Override
    public void onError(String errorCode) {
        showToast(errorCode);
    }
}

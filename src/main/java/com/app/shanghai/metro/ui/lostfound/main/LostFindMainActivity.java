/*
 * Shows the lost-and-found home screen: a pull-to-refresh list of name/count rows under a header
 * view, plus click handling for a phone call, a loss application and a query. Pull-down calls
 * refresh, which resets pageIndex to 1, and pull-up calls loadMore, which increments it. Both ask
 * the presenter for page pageIndex of pageSize items, passing the numbers as strings. The
 * presenter answers through showApply, which replaces the rows on page 1 and appends them
 * otherwise, or through onError, which steps pageIndex back. The apply and query actions need a
 * logged-in user and otherwise open the login screen.
 */
package com.app.shanghai.metro.ui.lostfound.main;

import abc.listener.ActionBarRightListener;
import abc.listener.OnItemClickHelper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.LostFindMainItem;
import com.app.shanghai.metro.output.commonKeyValue;
import com.app.shanghai.metro.ui.lostfound.loss.LossActivity;
import com.app.shanghai.metro.ui.lostfound.queryorder.lossquery.LossQueryActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/*
    失物招领主页
 */
public class LostFindMainActivity extends BaseActivity implements LostFindMainContact.View, BaseRefreshListener {


    public static final int DEFAULT_VALUE=0;
    @Inject
    public LostFindMainPresenter presenter;
    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Holds the rows built in showApply; the header view added in initView sits above them.
     */
    private BaseQuickAdapter<LostFindMainItem, BaseViewHolder> adapter;

    /**
     * This 1-based page number is shared by refresh, loadMore, showApply and onError, and
     * showApply reads it to choose between replacing and appending rows.
     */
    private int pageIndex = 1;
    private int pageSize=10;

    @Override
    public int getContentLayout() {
        return R.layout.activity_lost_find_main;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Each row shows the item's name and count. The adapter starts with an empty list that
        // showApply fills.
        adapter = new BaseQuickAdapter<LostFindMainItem, BaseViewHolder>(R.layout.activity_lost_find_main_item, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, LostFindMainItem item) {
                helper.setText(R.id.lost_find_main_list_item_name, item.name)
                        .setText(R.id.lost_find_main_list_item_count, item.count);
            }
        };
        View headView = View.inflate(this, R.layout.activity_lost_find_head, null);
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);
        mPullToRefresh.autoRefresh();
        mPullToRefresh.setRefreshListener(this);
        mPullToRefresh.setCanLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(OnItemClickHelper.itemClickListener);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.lostAndFind));
        setActivityRight(getString(R.string.use_help), new ActionBarRightListener(this));
    }

    /**
     * The increment made by loadMore is undone so that a later pull-up asks for the same page
     * again. For example, a failed load from page 3 to 4 returns pageIndex to 3. On page 1 there
     * is nothing to undo. Both finish calls stop whichever indicator is running.
     */
    @Override
    public void onError(String error) {
        showMsg(error);
        if (pageIndex > 1)
            pageIndex--;
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    @Override
    public BasePresenter setPresenter() {
        presenter.attachView(this);
        return presenter;
    }


    public void LostMainOnClick(View view) {
        switch (view.getId()) {
            case R.id.tvLostFindMainTel:
                // Confirming the dialog opens the dialer through ACTION_DIAL with the number
                // already filled in, so the user still has to place the call.
                MessageDialog mDialog = new MessageDialog(LostFindMainActivity.this, getString(R.string.notice), "", true, new MessageDialog.OnSelectListener() {
                    @Override
                    public void OnSureClick() {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + "000-00000000");
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
                // The message is left empty in the constructor. It is filled in after showDialog,
                // together with the button labels.
                mDialog.showDialog();
                mDialog.setCancelValue(getResources().getString(R.string.cancel));
                mDialog.setSureValue(getResources().getString(R.string.call));
                mDialog.setMsgValueNoHtml(getResources().getString(R.string.whether_call) + "000-00000000");

                break;
            case R.id.linearLayout_applyFor:
                // Only a logged-in user sees the notice dialog, and agreeing to it opens
                // LossActivity.
                if(AppUserInfoUitl.getInstance().isLogin()) {
                    MessageDialog  mMessageDialog = new MessageDialog(LostFindMainActivity.this, getResources().getString(R.string.userInstructions), "",true, new MessageDialog.OnSelectListener() {

                        @Override
                        public void OnSureClick() {
                            Intent intent = new Intent(LostFindMainActivity.this, LossActivity.class);
                            startActivity(intent);
                        }
                    });
                    mMessageDialog.showDialog();
                    mMessageDialog.setMsgLeft();
                    mMessageDialog.setCancelValue(getResources().getString(R.string.refuse));
                    mMessageDialog.setSureValue(getResources().getString(R.string.agree));
                    mMessageDialog.setSureColorThirdOpen();
                    mMessageDialog.setMsgValueNoHtml(getResources().getString(R.string.userNotice));
                }else {
                    NavigateManager.startUserLoginAct(this);
                }
                break;
            case R.id.linearLayout_query:
                if(AppUserInfoUitl.getInstance().isLogin()) {
                    Intent intent = new Intent(LostFindMainActivity.this, LossQueryActivity.class);
                    startActivity(intent);
                }else {
                    NavigateManager.startUserLoginAct(this);}
                break;
        }
    }

    @Override
    public void showList(List<LostFindMainItem> ses) {

    }


    @Override
    public void showApply(List<commonKeyValue> apply) {
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
        if (apply!=null){
            List<LostFindMainItem> lostFindMainItemList=new ArrayList<>();
            for(int i=0;i<apply.size();i++){
                LostFindMainItem item=new LostFindMainItem();
                item.id=(i+1)+"";
                item.name=apply.get(i).name;
                item.count=apply.get(i).value;
                lostFindMainItemList.add(item);
            }
            // Page 1 replaces the current rows, and any later page appends to them.
            if(pageIndex==1)
                adapter.setNewData(lostFindMainItemList);
            else
                adapter.addData(lostFindMainItemList);


        }
    }

    @Override
    public void endfinishRefresh() {
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    /**
     * Resets to page 1 and passes true as the last argument, where loadMore passes false.
     */
    @Override
    public void refresh() {
        //刷新
        pageIndex = 1;
        presenter.getAllApply(pageIndex + "",pageSize+"",true);
    }

    @Override
    public void loadMore() {
        //加载更多
        pageIndex++;
        presenter.getAllApply(pageIndex+"",pageSize+"",false);
    }





}

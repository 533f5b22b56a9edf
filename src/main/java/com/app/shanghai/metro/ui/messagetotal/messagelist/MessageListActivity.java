/*
 * Talks to DataService directly, with no presenter. load fetches one page for the group's
 * messageType and either replaces or extends mMessages, the same list the adapter was built on.
 * The scroll listener asks for the next page only while mPage is below mTotalPage and no request
 * is out. open marks a message read on screen, tells the backend, and opens its URL or its
 * content.
 */
package com.app.shanghai.metro.ui.messagetotal.messagelist;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNoView;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.bean.HtmlBean;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.MessageGroup;
import com.app.shanghai.metro.output.MessageModel;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.output.getMessagePageRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * The messages of one kind (the MessageGroup it is started with), newest first, a page at a time.
 * Opening a message marks it read and shows its page, or its text.
 */
public class MessageListActivity extends BaseActivity implements BaseView {

    /**
     * Messages asked for per page.
     */
    static final int PAGE_SIZE = 20;

    @BindView(R.id.rvMessage)
    public RecyclerView rvMessage;
    @BindView(R.id.tvMessageEmpty)
    public TextView tvMessageEmpty;
    @Inject
    public DataService mDataService;

    private MessageGroup mGroup;
    private BaseQuickAdapter<MessageModel, BaseViewHolder> mAdapter;
    /**
     * The adapter was built over this list, so load changes it in place and calls
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old one.
     */
    private final ArrayList<MessageModel> mMessages = new ArrayList<>();
    /**
     * Last page loaded successfully; with mTotalPage also 1, the scroll listener stays idle until
     * the first response sets the real page count.
     */
    private int mPage = 1;
    private int mTotalPage = 1;
    /**
     * True while a request is out, so scrolling at the bottom cannot start a second request for
     * the same page.
     */
    private boolean mLoading;

    @Override
    public int getContentLayout() {
        return R.layout.home_activity_message_list;
    }

    @Override
    public void initView() {
        // The group may be missing; the title then falls back to home_message_title and load sends
        // an empty type.
        mGroup = NavigateManager.getSerializableExtra(this);
        setActivityTitle(mGroup == null || mGroup.groupName == null ? getString(R.string.home_message_title) : mGroup.groupName);
        mAdapter = new BaseQuickAdapter<MessageModel, BaseViewHolder>(R.layout.home_item_message, mMessages) {
            @Override
            public void convert(BaseViewHolder holder, MessageModel message) {
                holder.setText(R.id.tvMessageTitle, message.title)
                        .setText(R.id.tvMessageContent, Html.fromHtml(message.content == null ? "" : message.content))
                        .setText(R.id.tvMessageTime, message.createTime == null ? "" : message.createTime)
                        .setVisible(R.id.tvMessageUnread, !message.read);
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> open((MessageModel) adapter.getItem(position)));
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(mAdapter);
        rvMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll that has reached the bottom asks for more: with mPage 2
                // and mTotalPage 3 it loads page 3, and at 3 of 3 nothing further is asked.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && mPage < mTotalPage && !mLoading) {
                    load(mPage + 1);
                }
            }
        });
    }

    @Override
    public void initData() {
        load(1);
    }

    private void load(int page) {
        String type = mGroup == null ? "" : mGroup.messageType;
        mLoading = true;
        mDataService.messageGetbyuserGet(type, page, PAGE_SIZE, new BaseObserver<getMessagePageRes>(this) {
            @Override
            public void next(getMessagePageRes res) {
                // Cleared before the finishing check, so the flag never stays set after a
                // response.
                mLoading = false;
                if (isFinishing()) {
                    return;
                }
                if (!TextUtils.equals("9999", res.errCode)) {
                    showMsg(res.errMsg);
                    return;
                }
                // Page 1 replaces the list and later pages append: a first page of 20 and a second
                // of 7 leave 27 messages.
                if (page == 1) {
                    mMessages.clear();
                }
                if (res.messageList != null) {
                    mMessages.addAll(res.messageList);
                }
                // mPage moves only on success, so after a failed page the next bottom scroll asks
                // for the same page again.
                mPage = page;
                mTotalPage = res.totalPage;
                mAdapter.notifyDataSetChanged();
                tvMessageEmpty.setVisibility(mMessages.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String code, String msg) {
                mLoading = false;
                showMsg(msg);
            }
        });
    }

    private void open(MessageModel message) {
        if (message == null) {
            return;
        }
        // Only unread messages with a batchNo are marked. The flag is set locally first, and the
        // sync's response and errors are not acted on.
        if (!message.read && !TextUtils.isEmpty(message.batchNo)) {
            message.read = true;
            mAdapter.notifyDataSetChanged();
            mDataService.messageSyncreadbatchnoGet(message.batchNo, new BaseObserverNoView<commonRes>() {
                @Override
                public void next(commonRes res) {
                }

                @Override
                public void onError(String code, String msg) {
                }
            });
        }
        // A URL wins over content; with neither, nothing opens, though the read mark above still
        // applies.
        if (!TextUtils.isEmpty(message.url)) {
            NavigateManager.startH5PageAct(this, message.title, message.url);
        } else if (!TextUtils.isEmpty(message.content)) {
            NavigateManager.startHtmlAct(this, new HtmlBean(message.title, message.content));
        }
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void setActionBar() {
    }
}

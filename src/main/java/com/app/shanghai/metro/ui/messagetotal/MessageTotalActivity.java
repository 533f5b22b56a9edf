/*
 * Talks to DataService itself rather than through a presenter, which is why setPresenter returns
 * null. Each onResume requests the groups again, and the response replaces the adapter's whole
 * list. Clicking a row hands that group to the message list screen. The Butter Knife views and
 * mDataService, filled by initInjector, must both be set before onResume issues a request.
 */
package com.app.shanghai.metro.ui.messagetotal;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.MessageGroup;
import com.app.shanghai.metro.output.MessageGroupRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * The message centre: the kinds of message of the signed-in user, each with its unread count and
 * latest message; a kind opens its list. The counts are read again each time the screen shows.
 */
public class MessageTotalActivity extends BaseActivity implements BaseView {

    @BindView(R.id.rvMessageGroup)
    public RecyclerView rvMessageGroup;
    @BindView(R.id.tvMessageEmpty)
    public TextView tvMessageEmpty;
    /**
     * Injected in initInjector through the data service component.
     */
    @Inject
    public DataService mDataService;

    private BaseQuickAdapter<MessageGroup, BaseViewHolder> mAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.home_activity_message_total;
    }

    @Override
    public void initView() {
        setActivityTitle(getString(R.string.home_message_title));
        mAdapter = new BaseQuickAdapter<MessageGroup, BaseViewHolder>(R.layout.home_item_message_group, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder holder, MessageGroup group) {
                // An empty last message falls back to home_message_none and a null time to "". The
                // unread badge caps at "99+": 5 shows "5", 150 shows "99+", and 0 hides the badge.
                holder.setText(R.id.tvGroupName, group.groupName)
                        .setText(R.id.tvGroupLast, TextUtils.isEmpty(group.lastMessage) ? getString(R.string.home_message_none) : group.lastMessage)
                        .setText(R.id.tvGroupTime, group.lastTime == null ? "" : group.lastTime)
                        .setText(R.id.tvGroupUnread, group.unreadCount > 99 ? "99+" : String.valueOf(group.unreadCount))
                        .setVisible(R.id.tvGroupUnread, group.unreadCount > 0);
            }
        };
        // The clicked MessageGroup is passed on to the message list screen.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                NavigateManager.startMessageListAct(this, (MessageGroup) adapter.getItem(position)));
        rvMessageGroup.setLayoutManager(new LinearLayoutManager(this));
        rvMessageGroup.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in the empty initData repeats the request each time the screen
        // comes to the front, such as on returning from a list where messages were read.
        loadGroups();
    }

    private void loadGroups() {
        mDataService.messageGetmessagegroupGet(new BaseObserver<MessageGroupRes>(this) {
            @Override
            public void next(MessageGroupRes res) {
                // A response arriving after the activity began finishing changes nothing.
                if (isFinishing()) {
                    return;
                }
                // Any errCode other than "9999" shows errMsg and leaves the current list as it is.
                if (!TextUtils.equals("9999", res.errCode)) {
                    showMsg(res.errMsg);
                    return;
                }
                // A null group list is treated as empty, so the empty text shows instead of
                // isEmpty failing on null.
                ArrayList<MessageGroup> groups = res.messageGroupList == null ? new ArrayList<>() : res.messageGroupList;
                mAdapter.setNewData(groups);
                tvMessageEmpty.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String code, String msg) {
                showMsg(msg);
            }
        });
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

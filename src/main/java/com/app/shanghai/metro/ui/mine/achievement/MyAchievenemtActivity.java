/*
 * Screen listing the user's achievements. onResume asks the injected presenter to fetch them, and
 * showAchiEvenment receives the count and list, fills a three-column grid and updates the header
 * texts. Lists longer than six first show only the first six entries, and tvAll toggles between
 * that short list and the full one. isSix remembers the choice, so a refresh on resume keeps it.
 * Entries flagged canGet are gathered into an AchievenementDialog shown at most once per activity
 * instance. Tapping an entry with a click URL opens it as a web page with the user's details
 * appended, or opens the login screen when no user is stored.
 */
package com.app.shanghai.metro.ui.mine.achievement;

import app.metro.tracking.util.LogStrings;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.library.utils.StatusBarUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.UserAchieveInfoModel;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.MobUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyAchievenemtActivity extends BaseActivity implements MyAchievenemtContract.View {

    @BindView(R.id.tvRightTitle)
    public TextView tvRightTitle;
    @BindView(R.id.ivHead)
    public ImageView ivHead;
    @BindView(R.id.tvNickName)
    public TextView tvNickName;
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.tvCurrentProgress)
    public TextView tvCurrentProgress;
    @BindView(R.id.tvAll)
    public TextView tvAll;
    @BindView(R.id.recyBasic)
    public RecyclerView recyBasic;
    /**
     * Holds the last count from showAchiEvenment, which is passed on to the detail screen.
     */
    private int achieveCount;
    @Inject
    public MyAchievenemtPresenter mPresenter;
    private BaseQuickAdapter<UserAchieveInfoModel, BaseViewHolder> mAdpater;
    private AchievenementDialog achievenementDialog;
    /**
     * Stays true until the user expands the list, and is read on each refresh to choose which list
     * to display.
     */
    private boolean isSix = true;
    /**
     * Holds at most the first six entries of the latest result. The list and its siblings are
     * refilled, not replaced, on every refresh.
     */
    private List<UserAchieveInfoModel> sixAchieves = new ArrayList<>();
    private List<UserAchieveInfoModel> allAchieves = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.activity_myachievenment;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initData() {
        // Header fields are filled only when a stored user exists. Otherwise they keep their
        // layout defaults.
        if (AppUserInfoUitl.getInstance().getUserInfo() != null) {
            // A fixed image-processing query string is appended to the avatar URL, and
            // ic_normal_head is passed as the default image.
            ImageLoaderUtils.displayCircle(this, ivHead, AppUserInfoUitl.getInstance().getUserInfo().avatar + "?x-oss-process=image/resize,m_lfit,h_100,w_100", R.drawable.ic_normal_head);
            // A nickname that is empty or ends with "null", such as "null", shows the placeholder
            // string instead.
            if (TextUtils.isEmpty(AppUserInfoUitl.getInstance().getUserInfo().nickname) || AppUserInfoUitl.getInstance().getUserInfo().nickname.endsWith("null")) {
                tvNickName.setText(getString(R.string.nick_name_empty));
            } else {
                tvNickName.setText(AppUserInfoUitl.getInstance().getUserInfo().nickname);
            }
        }
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.transparent);
        StatusBarUtils.StatusBarLightModeWhite(this);
        mAdpater = new BaseQuickAdapter<UserAchieveInfoModel, BaseViewHolder>(R.layout.item_achievenment) {

            @Override
            public void convert(BaseViewHolder baseViewHolder, UserAchieveInfoModel model) {
                ImageView ivIcon = baseViewHolder.getView(R.id.ivIcon);
                ImageLoaderUtils.display(mContext, ivIcon, model.logoUrl);
                // tvTime is first set to the birth date as yyyy.MM.dd, or empty when birth is 0.
                // The branches below may replace that text and its colour.
                baseViewHolder.setText(R.id.tvTag, model.tag)
                        .setText(R.id.tvName, model.name)
                        .setText(R.id.tvTime, (model.birth != 0 ? DateUtils.date2String(model.birth, "yyyy.MM.dd") : ""))
                        .setVisible(R.id.tvReceive, model.canGet);
                // A claimable entry shows tvReceive and hides the time. Otherwise the time label
                // shows either the not-unlocked text in gray_d5 or the date in gray_af.
                if (model.canGet) {
                    baseViewHolder.setVisible(R.id.tvTime, false);
                } else {
                    baseViewHolder.setVisible(R.id.tvTime, true);
                    if (model.birth == 0) {
                        baseViewHolder.setText(R.id.tvTime, getString(R.string.notunlocked));
                        LogStrings.setHolderTextColor(mContext, R.color.gray_d5, baseViewHolder, R.id.tvTime);
                    } else {
                        baseViewHolder.setText(R.id.tvTime, (model.birth != 0 ? DateUtils.date2String(model.birth, "yyyy.MM.dd") : ""));
                        LogStrings.setHolderTextColor(mContext, R.color.gray_af, baseViewHolder, R.id.tvTime);
                    }
                }
                // An empty tag stays INVISIBLE so the cell keeps its layout. The margin rule by
                // tag length matches AchievenementDialog: 4, 3 and 2 characters give 30, 26 and 20
                // dp.
                baseViewHolder.getView(R.id.tvTag).setVisibility(TextUtils.isEmpty(model.tag) ? View.INVISIBLE : View.VISIBLE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) baseViewHolder.getView(R.id.tvTag).getLayoutParams();
                if (!TextUtils.isEmpty(model.tag)) {
                    if (model.tag.length() == 4) {
                        layoutParams.leftMargin = DimenUtils.dp2px(mContext, 30);
                    } else if (model.tag.length() == 3) {
                        layoutParams.leftMargin = DimenUtils.dp2px(mContext, 26);
                    } else if (model.tag.length() == 2) {
                        layoutParams.leftMargin = DimenUtils.dp2px(mContext, 20);
                    }
                }
                baseViewHolder.getView(R.id.tvTag).setLayoutParams(layoutParams);
            }
        };
        // Three columns are used. With the six-item short list, that gives two full rows.
        recyBasic.setLayoutManager(new GridLayoutManager(this, 3));
        recyBasic.setAdapter(mAdpater);
        mAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserAchieveInfoModel model = (UserAchieveInfoModel) adapter.getItem(position);
                // upgradeLevel is sent as the level. Only when both upgradeLevel and level are 0
                // does it become 1; for example, upgradeLevel 0 and level 2 still sends 0.
                int level = model.upgradeLevel;
                if (level == 0 && model.level == 0) {
                    level = 1;
                }
                // Entries without a click URL do nothing when tapped.
                if (!TextUtils.isEmpty(model.clickUrl)) {
                    String url = model.clickUrl;
                    // The separator is "&" when the URL already has a query, for example
                    // "page?x=1" becomes "page?x=1&level=…". Otherwise it is "?".
                    String spliter = "?";
                    if (url.contains("?")) {
                        spliter = "&";
                    }
                    if(AppUserInfoUitl.getInstance().getUserInfo()!=null) {
                        // The nickname is URL encoded; other values are appended as they are. The
                        // avatar is left out when it is empty or contains "null".
                        url += spliter + "level=" + level + "&upgradeLevel="+model.upgradeLevel+"&achieveId="+model.achieveId+"&nickName=" + Uri.encode(AppUserInfoUitl.getInstance().getUserInfo().nickname) + ((TextUtils.isEmpty(AppUserInfoUitl.getInstance().getUserInfo().avatar) || AppUserInfoUitl.getInstance().getUserInfo().avatar.contains("null")) ? "" : ("&avatar=" + AppUserInfoUitl.getInstance().getUserInfo().avatar + "?x-oss-process=image/resize,m_lfit,h_100,w_100"));
                        NavigateManager.startH5PageAct(MyAchievenemtActivity.this, "", url);
                        //上报埋点
                        MobUtil.achieveDetail(MyAchievenemtActivity.this, "成就详情_ "+model.name);
                    }else {
                        // With no stored user, the tap leads to login instead of the page.
                        NavigateManager.startUserLoginAct(MyAchievenemtActivity.this);
                    }
                }
            }
        });
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.achievement));
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public BasePresenter setPresenter() {
        // The presenter is attached to this view before it is returned, so its callbacks can reach
        // showAchiEvenment and onError.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showAchiEvenment(int count, List<UserAchieveInfoModel> achieves) {
        // A null list leaves the previous short and full lists unchanged.
        if (achieves != null) {
            allAchieves.clear();
            sixAchieves.clear();
            for (UserAchieveInfoModel achieve : achieves) {
                // Keeps the first six entries in their original order and skips the rest.
                if (sixAchieves.size() < 6) {
                    sixAchieves.add(achieve);
                }
            }
            allAchieves.addAll(achieves);
        }
        // The expand link appears only when there are more than six entries. In that case the
        // adapter gets the short or full list according to isSix.
        if (allAchieves.size() > 6) {
            if (isSix) {
                mAdpater.setNewData(sixAchieves);
            } else {
                mAdpater.setNewData(allAchieves);
            }
            tvAll.setVisibility(View.VISIBLE);
        } else {
            // With six or fewer entries, the received list itself is shown and the link is hidden.
            mAdpater.setNewData(achieves);
            tvAll.setVisibility(View.GONE);
        }
        this.achieveCount = count;
        tvCount.setText(String.format(getString(R.string.hasAchievenment), count));
        // The progress text is count over total, for example 3 achieved out of 10 gives "3/10".
        tvCurrentProgress.setText(String.format(getString(R.string.currentProgress), count + "/" + achieves.size()));
        List<UserAchieveInfoModel> hasAchievenmentList = new ArrayList<>();
        for (UserAchieveInfoModel model : achieves) {
            if (model.canGet) {
                hasAchievenmentList.add(model);
            }
        }
        // The right title is only ever made visible here, never hidden again.
        if (count > 0) {
            tvRightTitle.setVisibility(View.VISIBLE);
        }
        // The achievenementDialog field is never reset, so later refreshes from onResume don't
        // show the dialog again.
        if (achievenementDialog == null && hasAchievenmentList.size() > 0) {
            achievenementDialog = new AchievenementDialog(this, hasAchievenmentList);
            achievenementDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the grid after the user returns from a detail page or
        // login.
        mPresenter.getAchievenemt();
    }

    @OnClick({R.id.tvRule, R.id.tvAll, R.id.tvRightTitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRule:
                NavigateManager.startH5PageAct(MyAchievenemtActivity.this, "", "https://activity-rules.example/achievement/rule/index.html");
                break;
            case R.id.tvAll:
                // When collapsed, the adapter holds sixAchieves. That list has exactly six items
                // because tvAll is visible only when there are more than six, so a size of 6 means
                // expand.
                if (mAdpater.getData().size() == 6) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_gray_arrow_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvAll.setCompoundDrawables(null, null, drawable, null);
                    // Expanding swaps in the full list, flips the arrow to point up and sets isSix
                    // to false so a later refresh stays expanded.
                    mAdpater.setNewData(allAchieves);
                    isSix = false;
                    tvAll.setText(getString(R.string.Launchingoutallbasicachievements1));
                } else {
                    isSix = true;
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_gray_arrow_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvAll.setCompoundDrawables(null, null, drawable, null);
                    mAdpater.setNewData(sixAchieves);
                    tvAll.setText(getString(R.string.Launchingoutallbasicachievements));
                }
                break;
            case R.id.tvRightTitle:
                Bundle bundle = new Bundle();
                bundle.putInt("count", achieveCount);
                // allAchieves is an ArrayList, so the Serializable cast succeeds. The detail
                // screen receives the full list together with the count.
                bundle.putSerializable("achieves", (Serializable) allAchieves);
                NavigateManager.starMyAchievenmentDetailAct(this, bundle);
                break;
        }
    }

}

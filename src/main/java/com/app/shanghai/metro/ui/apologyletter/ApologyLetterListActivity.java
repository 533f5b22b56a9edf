/*
 * Lists apology letters from an injected presenter in a RecyclerView, with a banner carousel of
 * ads above the list. initInjector fills the presenter field and setPresenter attaches this
 * activity as its view. initData then asks for the list, and asks for banners 200 ms later. The
 * presenter answers through showApologyList, showIvAdvert or onError. Tapping a row opens the
 * detail screen, and the more-subscriptions link opens a dialog whose first entry leads to email
 * subscription or to login. Banner auto-paging starts in onResume and stops in onPause.
 */
package com.app.shanghai.metro.ui.apologyletter;

import app.banner.BannerItemClickListener;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.widget.NetworkImageViewHolder;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.ApologyLetter;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.widget.SelectDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ApologyLetterListActivity extends BaseActivity implements ApologyLetterListContact.View{
    @BindView(R.id.recyApoloyLetter)
    public RecyclerView recyApoloyLetter;
    @BindView(R.id.slideImage)
    public ConvenientBanner slideImageView;
    @BindArray(R.array.sub_type)
    public String[] subArray;

    @Inject
    public ApologyLetterPresenter presenter;
    /**
     * The adapter starts with an empty list, and setNewData later replaces it with the presenter's
     * results.
     */
    private BaseQuickAdapter<ApologyLetter, BaseViewHolder> adapter;
    @Override
    public void initView() {
        adapter = new BaseQuickAdapter<ApologyLetter, BaseViewHolder>(R.layout.item_apology_letter, new ArrayList<ApologyLetter>()) {
            @Override
            public void convert(BaseViewHolder helper, ApologyLetter item) {
                // effectTime is a numeric string parsed with Long.valueOf, so a non-numeric value
                // throws NumberFormatException while the row binds. It is shown as month and day,
                // for example "03月05日".
                helper.setText(R.id.tvLine, item.letterTitle)
                        .setText(R.id.tvTime, DateUtils.date2String(Long.valueOf(item.effectTime),"MM月dd日"));
            }
        };
        recyApoloyLetter.setAdapter(adapter);
        recyApoloyLetter.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data, so the position matches what
                // is on screen even after setNewData.
                ApologyLetter  item = (ApologyLetter) adapter.getData().get(position);

                NavigateManager.startApologyDetailAct(ApologyLetterListActivity.this,item);
            }
        });
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.letter_of_apology));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_apology_list;
    }

    @Override
    public void initData() {
        // The list is requested first. The banner request is posted to this thread's looper and
        // runs 200 ms later.
        presenter.getApologyList();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getBanner();
            }
        },200);

    }

    @Override
    public void initInjector() {
        // This must run before setPresenter, which calls attachView on the injected field and
        // would otherwise dereference null.
        getDataServiceComponent().inject(ApologyLetterListActivity.this);
    }

    @Override
    public BasePresenter setPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @OnClick({R.id.layAlarm,R.id.tvMoreSub})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.layAlarm:
                NavigateManager.startApologyLetterActNoJudge(ApologyLetterListActivity.this);
                break;
            case R.id.tvMoreSub:
                // The dialog's entries come from the sub_type string array. Only position 0 is
                // handled here; tapping any other entry does nothing in this listener.
                new SelectDialog(ApologyLetterListActivity.this,
                        R.style.transparentFrameWindowStyle, new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {//去订阅
                            // Subscribing needs a signed-in user, so a guest is sent to the login
                            // screen instead.
                            if (AppUserInfoUitl.getInstance().isLogin()) {
                                NavigateManager.startEmailSubscriotn(ApologyLetterListActivity.this);
                            } else {
                                NavigateManager.startUserLoginAct(ApologyLetterListActivity.this);
                            }
                            return;
                        }
                    }
                }, Arrays.asList(subArray)).show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the pairing that setPresenter began with attachView.
        presenter.detachView();
    }

    @Override
    public void onError(String errorMsg) {
        showMsg(errorMsg);
    }

    @Override
    public void showApologyList(List<ApologyLetter> list) {
        adapter.setNewData(list);
    }

    @Override
    public void showIvAdvert(List<BannerAd> banners) {
        // With an empty list, the banner keeps whatever visibility and height the layout gave it.
        if(banners.size()>0){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) slideImageView.getLayoutParams();
            // The height is the screen width divided by 4.01, cast to int. For example, a width of
            // 1080 px gives 1080 / 4.01 = 269.3, truncated to 269 px.
            layoutParams.height = (int) (ScreenUtils.getScreenWidth(this)/4.01);
            slideImageView.setLayoutParams(layoutParams);
            slideImageView.setVisibility(View.VISIBLE);
            final ArrayList<String> networkImages = new ArrayList<String>();
            // URLs are copied in the same order as banners, so a page index matches the position
            // in the list given to BannerItemClickListener.
            for (BannerAd banner : banners) {
                networkImages.add(banner.imageUrl);
            }
            slideImageView.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {
                @Override
                public NetworkImageViewHolder createHolder() {
                    return new NetworkImageViewHolder();
                }
            }, networkImages)
                    .setPageIndicator(new int[]{R.drawable.banner_normal, R.drawable.banner_position})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(new BannerItemClickListener(ApologyLetterListActivity.this, banners))
                    .setCanLoop(networkImages.size() > 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages turn every 3000 ms while the activity is in the foreground.
        slideImageView.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        slideImageView.stopTurning();
    }
}

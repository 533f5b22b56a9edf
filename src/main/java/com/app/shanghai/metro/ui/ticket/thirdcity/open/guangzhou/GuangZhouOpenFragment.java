/*
 * Lists the payment channels the user can open for the Guangzhou QR service and walks them through
 * signing one. initData asks the presenter for the list, which comes back through showPayList into
 * the card adapter. Tapping a card stores it in guangZhouPayBean and requests an agreement URL,
 * which showUrl opens in another screen. A SureType event then signs the stored channel and sets
 * isQuery. From then on, every fragmentShow asks the presenter to check the open status, and this
 * can end in openSuccess replacing the list with the success layout.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.guangzhou;

import abc.helper.CallHelper;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.GuangZhouPayBean;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuangZhouOpenFragment extends BaseFragment
        implements GuangZhouOpenContract.View {

    @Inject
    public GuangZhouOpenPresenter mPresenter;
    /**
     * Created in initView, so showPayList must not arrive before initView has run.
     */
    private BaseQuickAdapter<GuangZhouPayBean, BaseViewHolder> adapter;
    /**
     * Last tapped card; onSureSuccess reads its channel because the event carries none.
     */
    private GuangZhouPayBean guangZhouPayBean;
    /**
     * False until onSureSuccess runs and never reset afterwards, so every later show of the
     * fragment repeats the status check.
     */
    private boolean isQuery;

    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;
    @BindView(R.id.tvCityTips)
    public TextView tvCityTips;
    @BindView(R.id.successLayout)
    public LinearLayout successLayout;

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open;
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is returned, so presenter callbacks made
        // during initData already reach this fragment.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initData() {
        // When the presenter has no app user id yet, it initialises the SDK first and reloads the
        // list itself once the SDK succeeds.
        mPresenter.getPayList();
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public void showPayList(List<GuangZhouPayBean> result) {
        adapter.setNewData(result);
    }

    @Override
    public void showUrl(String url) {
        NavigateManager.startOpenThirdSureActUrl(mActivity, url);
    }

    @Override
    public void openSuccess() {
        mActivity.setActivityTitle(getString(R.string.open_success));
        recyOpenList.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView(View view) {
        tvCityTips.setText(getString(R.string.scan_gz_code_title));
        adapter = new BaseQuickAdapter<GuangZhouPayBean, BaseViewHolder>(R.layout.item_debit_mode_third_view) {
            @Override
            public void convert(BaseViewHolder helper, GuangZhouPayBean item) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                // Card width is the screen width less a 30dp margin, and height keeps a 3.89:1
                // ratio. For example, 1080px at 3x density gives 1080 − 90 = 990 wide and
                // (int)(990 / 3.89) = 254 tall.
                int mScreenWidth = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30.0F);
                params.width = mScreenWidth;
                params.height = (int) (mScreenWidth / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(params);
                // Channels other than "1" and "2" keep whatever background the item layout already
                // defines.
                if (StringUtils.equals(item.channel, "1")) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                } else if (StringUtils.equals(item.channel, "2")) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);

                }
                helper.setText(R.id.tvOpen, getString(R.string.Goopen)).setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme));
                CallHelper.setImageAndVisibility(helper, R.id.ivDebitRight, R.drawable.arrow_right_blue, R.id.ivDebitRight, View.VISIBLE);
            }
        };
        recyOpenList.setAdapter(adapter);
        recyOpenList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyOpenList.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg)));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the adapter passed to the callback, which is the same instance as the
                // field, so position indexes the list set by showPayList.
                GuangZhouPayBean bean = (GuangZhouPayBean) adapter.getData().get(position);
                guangZhouPayBean = bean;
                // Channel "2" shows a notice before leaving the app, and only its sure button
                // requests the URL. Every other channel requests it straight away.
                if (StringUtils.equals(bean.channel, "2")) {
                    new MessageDialog(mActivity, getString(R.string.notice), "您即将跳转到微信进行签约，如签约后无法自动返回大都会App，请手动重新打开", false, new MessageDialog.OnSelectListener() {
                        @Override
                        public void OnSureClick() {
                            mPresenter.getAggreementUrl();
                        }
                    }).showDialog();
                } else {
                    mPresenter.getAggreementUrl();

                }
            }
        });
    }

    @Override
    public void showErrorDialog(String msg) {
       // The null listener makes the dialog purely informative, and its button text is replaced
       // after showDialog returns.
       new MessageDialog(mActivity, getString(R.string.notice), msg, false, null).showDialog().setSureValue(getString(R.string.i_know));
    }


    @Override
    public void fragmentShow(boolean visiable) {
        super.fragmentShow(visiable);
        // The status check is skipped until a sign event has been handled, so showing the fragment
        // before any signing causes no network call.
        if (isQuery) {
            mPresenter.checkOpenStatus();
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the presenter call and any later
     * view updates start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureSuccess(EventManager.SureType sureType) {
        // Relies on guangZhouPayBean having been set by the item click that started the agreement
        // flow, because the event carries no channel of its own; before any tap it does nothing.
        if (guangZhouPayBean == null) {
            return;
        }
        mPresenter.signChannel(guangZhouPayBean.channel);
        // The flag is set after the sign request is issued, so the status check runs on the next
        // fragmentShow and not here.
        isQuery = true;
    }

}

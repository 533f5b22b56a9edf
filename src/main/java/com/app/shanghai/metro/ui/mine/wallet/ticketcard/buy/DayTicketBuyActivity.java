/*
 * Confirm-and-pay screen for a one-day or three-day ticket, driven by the DayticketBuyPostReq read
 * from the launching intent. tvBuy calls getOrderStr, which requests an order string. For WeChat
 * or UnionPay pay types that string is opened as a web page, and otherwise it is paid through
 * Alipay in alipayPayOrder. An Alipay status of "9000" either shows the success layout or, when
 * PayTypeFragment is alive, jumps to OpenRidingActivity. From the success state, tvToList can lead
 * to a confirm dialog, then getTicketRecordList, then active on the first suspending record. The
 * visibility of laySuccess marks the success state, and the title and back handlers check it to
 * choose localFinish over a plain finish.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.buy;

import abc.rx.CheckedChangeConsumer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BaseObserverNoView;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.PayResult;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.input.DayticketBuyPostReq;
import com.app.shanghai.metro.output.DayTicketActiveRsp;
import com.app.shanghai.metro.output.DayTicketBuyRsp;
import com.app.shanghai.metro.output.DayTicketRecordListRsp;
import com.app.shanghai.metro.output.DayTicketRecordModel;
import com.app.shanghai.metro.ui.mine.wallet.ticketcard.CardPackageNewActivity;
import com.app.shanghai.metro.ui.mine.wallet.ticketcard.TickCardStatus;
import com.app.shanghai.metro.ui.mine.wallet.ticketcard.buydetail.DayTicketDetailActivity;
import com.app.shanghai.metro.ui.ticket.open.OpenRidingActivity;
import com.app.shanghai.metro.ui.ticket.open.PayTypeFragment;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.BigDecimalUtils;
import com.app.shanghai.metro.utils.ServiceErrorHandel;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DayTicketBuyActivity extends BaseActivity {

    @BindView(R.id.ivTick)
    public ImageView ivTick;

    @BindView(R.id.tvName)
    public TextView tvName;

    @BindView(R.id.tvAmount)
    public TextView tvAmount;

    @BindView(R.id.tvBuy)
    public TextView tvBuy;

    @BindView(R.id.cbRegister)
    public CheckBox cbRegister;

    @BindView(R.id.layBuy)
    public LinearLayout layBuy;

    @BindView(R.id.laySuccess)
    public LinearLayout laySuccess;

    @BindView(R.id.successLayout)
    public LinearLayout successLayout;

    /**
     * Read from the intent in initInjector. initView and every purchase or activation path
     * dereference it, so the activity needs this extra to be present.
     */
    private DayticketBuyPostReq dayticketBuyPostReq;

    private DataService mDataService;

    private View.OnClickListener listener;

    @Override
    public void initData() {

        // Built directly with this activity and not injected. The purchase, payment and activation
        // requests all go through it.
        mDataService = new DataService(this);

    }

    @Override
    public void initInjector() {

        dayticketBuyPostReq = (DayticketBuyPostReq)NavigateManager.getSerializableExtra(this);

    }

    @Override
    public void initView() {

        // Only type "01" shows the one-day image. Any other type, null included, shows the
        // three-day image.
        if (StringUtils.equals("01", dayticketBuyPostReq.type)) {

            ivTick.setImageResource(R.drawable.ic_day_tick);

        } else {

            ivTick.setImageResource(R.drawable.ic_tick_three);

        }

        tvName.setText(dayticketBuyPostReq.name);

        // depict is an amount in hundredths, parsed as a double and shown with two decimals. For
        // example, "1800" becomes 18.00. A value that is not numeric throws NumberFormatException
        // here.
        tvAmount.setText(String.format("%.2f", BigDecimalUtils.divide(Double.valueOf(dayticketBuyPostReq.depict).doubleValue(), 100.0)));

        RxCompoundButton.checkedChanges(cbRegister).subscribe(new CheckedChangeConsumer(DayTicketBuyActivity.this));

    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_day_ticket_buy;
    }

    @Override
    public BasePresenter setPresenter() {

        return null;

    }

    @Override
    public void setActionBar() {

        // Kept in a field because alipayPayOrder sets the title again after payment with this same
        // listener, so the title back button keeps this behavior.
        listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Once laySuccess is visible a purchase has succeeded, so leaving goes through
                // localFinish and reopens the related screens instead of only closing this one.
                if (laySuccess.getVisibility() == View.VISIBLE) {

                    localFinish();

                } else {

                    finish();

                }


            }
        };

        setActivityTitle(getString(R.string.sureBuy), listener);

    }

    @OnClick({R.id.tvBuy, R.id.tvToList, R.id.tvToRiding, R.id.tvTips})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tvBuy:

                getOrderStr();

                break;
            case R.id.tvTips:

                NavigateManager.startH5PageAct(DayTicketBuyActivity.this, "", "https://rules.example/day-ticket/index.html");

                break;
            case R.id.tvToList:

                // Only the "metropay" type with PayTypeFragment alive jumps straight to
                // OpenRidingActivity with dayOpen=1 in a new task. Every other case asks whether
                // to activate the bought ticket now.
                if (StringUtils.equals("metropay", dayticketBuyPostReq.metroPayType)) {

                    if (PayTypeFragment.Instance != null) {

                        Intent intent = new Intent(DayTicketBuyActivity.this, OpenRidingActivity.class);

                        intent.putExtra("dayOpen", 1);

                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    } else {

                        getTicketRecordList(dayticketBuyPostReq.type, 1, true);

                    }

                } else {

                    getTicketRecordList(dayticketBuyPostReq.type, 1, true);

                }

                break;

            case R.id.tvToRiding:

                localFinish();

                break;
        }

    }

    public void localFinish() {

        // The card package list is reopened for the matching code only when CardPackageNewActivity
        // is alive. Type "01" maps to "SPE_TICKET_01" and any other type to "SPE_TICKET_03". Then
        // an open DayTicketDetailActivity is closed, and so is this screen.
        if (CardPackageNewActivity.Intance != null) {

            NavigateManager.startCardPackageListAct(DayTicketBuyActivity.this, StringUtils.equals("01", dayticketBuyPostReq.type) ? "SPE_TICKET_01" : "SPE_TICKET_03", AppUserInfoUitl.getInstance().getMetroPayType(), false);

        }

        if (DayTicketDetailActivity.Instance != null) {

            DayTicketDetailActivity.Instance.finish();

        }

        finish();

    }

    @Override
    public void onBackPressed() {
        // Runs after the default back handling. The success-state branches match the title
        // listener, with the extra OpenRidingActivity jump when PayTypeFragment is alive.
        super.onBackPressed();

        if (PayTypeFragment.Instance != null && laySuccess.getVisibility() == View.VISIBLE) {

            Intent intent = new Intent(DayTicketBuyActivity.this, OpenRidingActivity.class);

            intent.putExtra("dayOpen", 1);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else if (laySuccess.getVisibility() == View.VISIBLE) {

            localFinish();

        } else {

            finish();

        }
    }

    /******
     * 激活
     */
    public void active(DayTicketRecordModel recordModel, String code, int pageNo, boolean effective) {

        // Stops before any request if the last riding record is still open. The loading started in
        // getTicketRecordList has to be hidden here, because no callback will hide it.
        if (!checkCompletTravel()) {

            hideLoading();

            return;

        }

        mDataService.dayticketActivePost(recordModel.recordId, code, new BaseObserverNoView<DayTicketActiveRsp>() {
            @Override
            public void onError(String code, String msg) {

                hideLoading();

                // After hiding the loading, UI work is skipped if the activity has gone or is
                // finishing, so no dialog is attached to a dead window.
                if (mActivity == null || mActivity.isFinishing()) {

                    return;

                }

                // Error code "3515" gets its own notice dialog with activeDayTickTips. Every other
                // error shows the server message.
                if (StringUtils.equals("3515", code)) {

                    new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.activeDayTickTips), false, null).showDialog().setSureValue(getString(R.string.i_know));

                } else {

                    showMsg(msg);

                }

            }

            @Override
            public void next(DayTicketActiveRsp rsp) {

                // cardType "01" stores accountToken under key 98 and "03" under key 99. Any other
                // card type stores no QR code.
                if (StringUtils.equals(recordModel.cardType, "01")) {

                    AppUserInfoUitl.getInstance().saveDayTickQrCode(98, recordModel.accountToken);

                } else if (StringUtils.equals(recordModel.cardType, "03")) {

                    AppUserInfoUitl.getInstance().saveDayTickQrCode(99, recordModel.accountToken);

                }

                // A record with no accountToken of its own takes the token returned by the
                // activation response.
                if (TextUtils.isEmpty(recordModel.accountToken)) {

                    AppUserInfoUitl.getInstance().saveDayTickAccountToekn(rsp.accountToken);

                }

                // Updates the record in place with the code and the ACTIVED status before handing
                // it to the detail screen, so that screen shows it as activated without fetching
                // it again.
                recordModel.code = code;

                recordModel.ticketState = TickCardStatus.ACTIVED.getStatus();

                NavigateManager.startOneDayTicketsDetailAct(mActivity, recordModel);

                hideLoading();

                finish();

            }
        });

    }

    public boolean checkCompletTravel() {

        // An open last riding record blocks activation. The dialog explains why, and false tells
        // active to stop.
        if (RidingRecordDao.checkLastNormalIsIn(mActivity)) {

            new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.activeDayTickTips1), false, null).showDialog().setSureValue(getString(R.string.i_know));

            return false;

        }

        return true;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dayBuyResult(EventManager.DayOpenReult reult) {

        // layBuy is hidden for every event, null included. "01" leaves through localFinish, "02"
        // shows the success layout, and any other result leaves both layouts hidden.
        layBuy.setVisibility(View.GONE);

        if (reult != null && StringUtils.equals(reult.result, "01")) {

            localFinish();

        } else if (reult != null && StringUtils.equals(reult.result, "02")) {

            laySuccess.setVisibility(View.VISIBLE);

        }

    }

    /****
     * 获取支付串
     */
    public void getOrderStr() {

        // Only a response with errCode "9999" and a non-empty orderStr goes on to payment. Any
        // other response, and onError, end with nothing shown.
        mDataService.dayticketBuyPost(dayticketBuyPostReq, new BaseObserverNoView<DayTicketBuyRsp>() {

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void next(DayTicketBuyRsp rsp) {

                if (StringUtils.equals(rsp.errCode, "9999") && !TextUtils.isEmpty(rsp.orderStr)) {

                    // For WeChat and UnionPay the order string is opened as a web page address.
                    // Every other pay type, metropay included, is paid through Alipay.
                    if (StringUtils.equals(dayticketBuyPostReq.metroPayType, "wechatmetropay") ||
                            StringUtils.equals(dayticketBuyPostReq.metroPayType, "unionmetropay")) {

                        NavigateManager.startH5PageAct(DayTicketBuyActivity.this, "", rsp.orderStr);

                    } else {

                        final PayTask alipaly = new PayTask(DayTicketBuyActivity.this);

                        alipayPayOrder(alipaly, rsp.orderStr);

                    }

                }

            }

        });

    }

    public void alipayPayOrder(PayTask alipaly, String orderInfo) {

        // The loading started here is hidden in onNext, or in onError while the activity still
        // exists.
        showLoading();

        mDataService.alipayPayOrder(alipaly, orderInfo, new DisposableSubscriber<Map>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

                if (!isDestory()) {

                    hideLoading();
                    showMsg(ServiceErrorHandel.dealError(e));

                }

            }

            @Override
            public void onNext(Map map) {

                hideLoading();

                // The loading is hidden first, then the result is ignored if the activity was
                // destroyed while payment was running.
                if (isDestory()) {

                    return;

                }

                PayResult payResult = new PayResult(map);

                String resultStatus = payResult.getResultStatus();

                // Only status "9000" takes the success path. Every other status shows pay_failed.
                if (TextUtils.equals(resultStatus, "9000")) {

                    // With PayTypeFragment alive, the user is sent to OpenRidingActivity and the
                    // success layout is not shown.
                    if (PayTypeFragment.Instance != null) {

                        Intent intent = new Intent(DayTicketBuyActivity.this, OpenRidingActivity.class);

                        intent.putExtra("dayOpen", 1);

                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    } else {

                        layBuy.setVisibility(View.GONE);

                        laySuccess.setVisibility(View.VISIBLE);

                        // The title changes to paySuccess but keeps the same listener. Because
                        // laySuccess is now visible, that listener will call localFinish.
                        setActivityTitle(getString(R.string.paySuccess), listener);

                    }

                } else {

                    showMsg(getString(R.string.pay_failed));

                }

            }

        });

    }

    /******
     * 确认后获取待激活日票记录并激活
     */
    public void getTicketRecordList(String code, int pageNo, boolean effective) {

        // Only the confirm button starts the request. Cancel closes the dialog and nothing else
        // happens.
        new MessageDialog(mActivity, getString(R.string.notice), "您是否立即激活已购买的电子一日/三日票，自激活之时开始计算使用有效期。", true, new MessageDialog.OnSelectListener() {

            @Override
            public void OnSureClick() {

                showLoading();

                mDataService.dayticketRecordlistPost(code, pageNo, effective, new BaseObserverNoView<DayTicketRecordListRsp>() {

                    @Override
                    public void next(DayTicketRecordListRsp listRsp) {

                        // Only the first suspending record is activated. A null or empty list
                        // hides the loading and shows a message.
                        List<DayTicketRecordModel> suspending = listRsp.suspending;

                        if (suspending != null && suspending.size() > 0) {

                            // The ticket type passed in as code is also used as the activation
                            // code.
                            active(listRsp.suspending.get(0), code, 1, true);

                        } else {

                            hideLoading();

                            showMsg("暂无可激活日票");

                        }

                    }

                    @Override
                    public void onError(String code, String msg) {

                        hideLoading();

                        showMsg(msg);

                    }

                });

            }

        }).showDialog().setCancelValue("再看看").setSureValue("立即激活");

    }

}

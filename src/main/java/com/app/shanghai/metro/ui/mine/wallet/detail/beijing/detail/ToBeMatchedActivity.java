/*
 * Shows the progress screen for a trip record that is still waiting to be matched. initView reads
 * the record from the launching intent and creates the DataService, and initData then uses both,
 * so it must run after initView. initData picks a branch from the record's ticket type and travel
 * status, fills the tvTips and tvInTips headers, and appends numbered step views to layContent,
 * with tvFinish holding the number of the last step. A ticket type "26" record with an exit
 * addition hash instead calls getDetail, which loads credentials from the backend, sets up the
 * shared RPSDK service, queries the upgrade details, and builds the steps in the success callback.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.beijing.detail;

import app.metro.tracking.util.LogStrings;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BaseObserverNoView;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.BeiJIngAuthRsp;
import com.app.shanghai.metro.utils.StringUtils;
import com.belnovik.subwaycode.sdk.common.RPSDK;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.QueryVerificationTripRecordDetailsCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPGetMatchingRecordResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPVerificationTripRecordDetailsResBean;

/**
 * 待匹配记录
 */
public class ToBeMatchedActivity extends BaseActivity {
    /**
     * The header shows "扫码" followed by the entry or exit word chosen in initData.
     */
    @BindView(R.id.tvTips)
    public TextView tvTips;
    @BindView(R.id.tvInTips)
    public TextView tvInTips;
    @BindView(R.id.tvFinish)
    public TextView tvFinish;
    @BindView(R.id.layContent)
    public LinearLayout layContent;
    /**
     * Set in initView from the intent; when it is null, initData leaves every view as the layout
     * defines it.
     */
    private RPGetMatchingRecordResBean rpGetMatchingRecordResBean;
    /**
     * Created in initView and used only by getDetail to fetch the SDK credentials.
     */
    private DataService dataService;

    @Override
    public void initData() {
        if (rpGetMatchingRecordResBean != null) {
            // Ticket type "11" with travel status "00" or "01" gives one waiting step numbered 2,
            // so the finish step is 3.
            if (StringUtils.equals(rpGetMatchingRecordResBean.getTicketType(), "11") && (StringUtils.equals(rpGetMatchingRecordResBean.getTravelStatus(), "00") || StringUtils.equals(rpGetMatchingRecordResBean.getTravelStatus(), "01"))) {
                String status;
                String time = "";
                String station = "";
                // Status "00" uses the start station and entry millis, and "01" uses the end
                // station and exit millis; both times are formatted as "MM月dd日 HH:mm".
                if (StringUtils.equals(rpGetMatchingRecordResBean.getTravelStatus(), "00")) {
                    station = rpGetMatchingRecordResBean.getStartStation();
                    status = "进站";
                    time = DateUtils.date2String(Long.valueOf(rpGetMatchingRecordResBean.getEntryMillis()), "MM月dd日 HH:mm");
                } else if (StringUtils.equals(rpGetMatchingRecordResBean.getTravelStatus(), "01")) {
                    station = rpGetMatchingRecordResBean.getEndStation();
                    status = "出站";
                    time = DateUtils.date2String(Long.valueOf(rpGetMatchingRecordResBean.getExitMillis()), "MM月dd日 HH:mm");
                } else {
                    status = "";
                }
                // The five pieces are "已于", time, "在", station and status, in that order.
                String content = LogStrings.concatFiveParts("已于", time, "在", station, status);
                tvInTips.setText(content);
                tvTips.setText("扫码" + status);

                // Step 2 waits for the record matching status, with a 2-day window before the app
                // message.
                View chuliView = getChuliView("2", status, "2");
                tvFinish.setText("3");
                layContent.addView(chuliView);
            } else if (StringUtils.equals(rpGetMatchingRecordResBean.getTicketType(), "11") && StringUtils.equals(rpGetMatchingRecordResBean.getTravelStatus(), "02")) {
                // The time and station still come from the entry fields and appear only inside the
                // upgrade step text.
                String time = DateUtils.date2String(Long.valueOf(rpGetMatchingRecordResBean.getEntryMillis()), "MM月dd日 HH:mm");
                String station = rpGetMatchingRecordResBean.getStartStation();
                String status = "进站";
                tvInTips.setText("此次行程暂无进站记录\n" + "正在等待可匹配的进站记录上传");
                tvTips.setText("扫码" + status);
                View shengCangView = getshengCangView("2", "已于" + time + " 在" + station + " 进行商务车厢核准升舱" + "\n" + "您此次行程进站后进行了商务车厢核准升舱，因此此次行程将作为以商务车厢行程票价计费。");
                layContent.addView(shengCangView);
                View chuliView = getChuliView("3", "进站", "7");
                layContent.addView(chuliView);
                tvFinish.setText("4");
            } else if (StringUtils.equals(rpGetMatchingRecordResBean.getTicketType(), "26")) {//商务车厢状态
                if (!TextUtils.isEmpty(rpGetMatchingRecordResBean.getExitAdditionHashValue())) {//升舱
                    // Nothing is added to the screen here; the views are filled only if the SDK
                    // query succeeds.
                    getDetail(rpGetMatchingRecordResBean.getExitAdditionHashValue());
                } else {
                    // Without a hash, the layout matches the first branch: waiting step 2 with a
                    // 2-day window and finish step 3.
                    tvTips.setText("商务车厢进站");
                    String station = rpGetMatchingRecordResBean.getStartStation();
                    String content = LogStrings.concatFiveParts("已于", DateUtils.date2String(Long.valueOf(rpGetMatchingRecordResBean.getEntryMillis()), "MM月dd日 HH:mm"), "在", station, "商务车厢通道进站");
                    tvInTips.setText(content);
                    View chuliView = getChuliView("2", "进站", "2");
                    tvFinish.setText("3");
                    layContent.addView(chuliView);
                }
            }
        }
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initView() {
        // The cast expects the extra to be an RPGetMatchingRecordResBean.
        rpGetMatchingRecordResBean = (RPGetMatchingRecordResBean) NavigateManager.getSerializableExtra(this);
        dataService = new DataService(this);
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter is used; the activity drives its own data calls.
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle("行程进度");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_to_be_matched;
    }

    /**
     * Inflates a waiting-for-match step with no parent so the caller can add it to layContent. num
     * is the step badge, chupiao names the missing record type, and timer is the day count placed
     * in the message.
     */
    public View getChuliView(String num, String chupiao, String timer) {
        View rootView = LayoutInflater.from(this).inflate(R.layout.view_to_be_matched_chulizhong, null);
        TextView tvNum = rootView.findViewById(R.id.tvNum);
        tvNum.setText(num);
        TextView tvContent = rootView.findViewById(R.id.tvContent);
        String content = LogStrings.concatFiveParts("正在等待可匹配的", chupiao, "记录上传，配对完成后，系统将会于当日完成计费并扣费，若配对失败，将于", timer, "日内为您发送app系统消息，请您及时在app完成补票");
        tvContent.setText(content);
        return rootView;
    }

    /**
     * Inflates an upgrade step whose whole text is supplied by the caller.
     */
    public View getshengCangView(String num, String content) {
        View rootView = LayoutInflater.from(this).inflate(R.layout.view_to_be_matched_shengcang, null);
        TextView tvNum = rootView.findViewById(R.id.tvNum);
        tvNum.setText(num);
        TextView tvContent = rootView.findViewById(R.id.tvContent);
        tvContent.setText(content);
        return rootView;
    }

    /**
     * 获取商务车厢详情
     */
    public void getDetail(String hash) {
        // Every path ends by calling hideLoading: onError, onFailure and onSuccess.
        showLoading();
        dataService.interconnectbjGetauthorizeinfoGet(new BaseObserverNoView<BeiJIngAuthRsp>() {
            @Override
            public void onError(String code, String msg) {
                hideLoading();
            }

            @Override
            public void next(BeiJIngAuthRsp rsp) {
                // The SDK service gets the app credentials and then the user identity before the
                // query, because the query follows these calls.
                RPSDK.getInstance().getService().initWithAppId(rsp.appId, rsp.appSecret, rsp.cityCode, rsp.industryCode);
                RPSDK.getInstance().getService().setUserOpenId(rsp.openId, rsp.token);
                RPSDK.getInstance().getService().queryVerificationTripRecordDetails(hash, new QueryVerificationTripRecordDetailsCallBack() {
                    @Override
                     public void onFailure(int code, String msg) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(RPVerificationTripRecordDetailsResBean rpVerificationTripRecordDetailsResBean) {
                        hideLoading();
                        // The header uses the matching record's entry time and start station,
                        // while the upgrade step below uses the entry time and station name from
                        // the verification details.
                        String inTips = LogStrings.newBuilderFiveStrings("已于", DateUtils.date2String(Long.valueOf(rpGetMatchingRecordResBean.getEntryMillis()), "MM月dd日 HH:mm"), "在", rpGetMatchingRecordResBean.getStartStation(), "扫码").append("进站").toString();
                        tvInTips.setText(inTips);
                        tvTips.setText("扫码进站");

                        String content = LogStrings.concatFiveParts("已于", DateUtils.date2String(Long.valueOf(rpVerificationTripRecordDetailsResBean.getEntryMillis()), "MM月dd日 HH:mm"), " 在", rpVerificationTripRecordDetailsResBean.getEntryStationName(), " 进行商务车厢核准升舱" + "\n" + "您此次行程进站后进行了商务车厢核准升舱，因此此次行程将作为以商务车厢行程票价计费。");
                        View shengcangView = getshengCangView("2", content);
                        layContent.addView(shengcangView);

                        // Step 3 waits for the entry record with a 2-day window, so the finish
                        // step becomes 4.
                        View chuliView = getChuliView("3", "进站", "2");
                        tvFinish.setText("4");
                        layContent.addView(chuliView);
                    }
                });
            }
        });
    }

}

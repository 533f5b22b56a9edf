/*
 * Shows the details of one ride record and, when payment has failed, lets the user pay again. The
 * summary record arrives through the launching Intent in initView. initData then asks the RPSDK
 * service for the full trip details, keyed by that record's exit hash, and only the success
 * callback stores them and runs setValue. setValue picks a status label from the payment and
 * refund codes, then passes a layout type to orderComplete or orderStatusUi, which rebuild the
 * linears container row by row from label arrays and ask getValue for each label's text. Both
 * record beans are shared fields read by these methods, so setValue must not run before the detail
 * bean is set.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.beijing.route;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.utils.BigDecimalUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.belnovik.subwaycode.sdk.common.RPSDK;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.QueryTripRecordDetailsCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.UnionPayCloudQuickPassRepaymentCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPGetMatchedRecordResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPTripRecordDetailsResBean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;

public class RouteDetailActivity extends BaseActivity {
    public TextView tvOrderStatus;
    public TextView tvPayPrice;
    public TextView tvRideTime;
    public TextView tvTicketType;
    public TextView tvStartSt;
    public TextView tvEndSt;
    public TextView tvStartTime;
    public TextView tvEndTime;
    public LinearLayout linears;
    public Button tvPay;
    /**
     * Summary record passed in by the caller; assigned in initView and read by setValue, getValue
     * and both row builders.
     */
    public RPGetMatchedRecordResBean rpGetMatchedRecordResBean;
    /**
     * Full trip details, null until the getDetail success callback assigns it; the travel status
     * "31" branch and getValue's "出站时间" and "出站站点" cases dereference it without a null check.
     */
    public RPTripRecordDetailsResBean rpTripRecordDetailsResBean;
    /**
     * Pattern "0.00" always prints two decimals, so 12.5 becomes "12.50"; used only for the
     * retry-payment button text.
     */
    public DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Explanation panel, hidden in initView and made visible only when a label array in
     * orderComplete contains a tips key.
     */
    public LinearLayout llTips;
    public TextView tv_tips_title;
    public TextView tv_tips_content;

    @Override
    public void initInjector() {
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_route_detail;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle("行程详情");
    }

    @Override
    public void initView() {
        // The record must be present in the Intent, because initData reads its exit hash right
        // away.
        rpGetMatchedRecordResBean= (RPGetMatchedRecordResBean) NavigateManager.getSerializableExtra(this);
        linears = findViewById(R.id.linears);
        tvOrderStatus = findViewById(R.id.tv_order_status);
        tvPayPrice = findViewById(R.id.tv_pay_price);
        tvRideTime = findViewById(R.id.tv_ride_time);
        tvTicketType = findViewById(R.id.tv_ticket_type);
        tvStartSt = findViewById(R.id.tv_start_st);
        tvEndSt = findViewById(R.id.tv_end_st);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvPay = findViewById(R.id.tv_pay);
        llTips = findViewById(R.id.ll_tips);
        tv_tips_title = findViewById(R.id.tv_tips_title);
        tv_tips_content = findViewById(R.id.tv_tips_content);
        // Starts hidden so that only layouts whose label array carries a tips key show the
        // explanation panel.
        llTips.setVisibility(View.GONE);


    }


    @Override
    public void initData() {
        // Starts the asynchronous detail query; the rows stay empty until its success callback
        // calls setValue, and on failure nothing is filled in.
        getDetail(rpGetMatchedRecordResBean.getExitHashValue());
    }

    @BindView(R.id.lay82)
    public LinearLayout lay82 ;//商务车厢补扣的布局
    @BindView(R.id.tv_start_st_82)
    public TextView tv_start_st_82 ;//商务车厢补扣的站点
    @BindView(R.id.tv_start_time_82)
    public TextView tv_start_time_82 ;//商务车厢补扣的时间
    @BindView(R.id.layContent)
    public LinearLayout layContent ;//正常的布局

    /**
     * Fills the header fields and chooses the detail layout. The branches are tested in order, so
     * a record that counts as completed never reaches the refund checks. Example: status "2" with
     * refundStatus 1 fails the first test, is not in the paying set, and matches the refunding
     * test, so it shows 退款中 with orderStatusUi(1). A combination that matches no branch leaves the
     * status label and the rows untouched.
     */
    public void setValue() {
        final  String status = rpGetMatchedRecordResBean.getPaymentStatus() ;
        Integer refundStatus = rpGetMatchedRecordResBean.getRefundStatus() ;//退款状态
        // Entry time is epoch milliseconds held as a string; an empty value shows "--", otherwise
        // only the date part is shown.
        tvRideTime.setText(TextUtils.isEmpty(rpGetMatchedRecordResBean.getEntryMillis()) ? "--" : DateUtils.date2String(Long.valueOf(rpGetMatchedRecordResBean.getEntryMillis()).longValue(),"yyyy-MM-dd"));
        // Switching on a String throws NullPointerException when the ticket type is null; codes
        // other than the two listed keep the view's layout visibility.
        switch (rpGetMatchedRecordResBean.getTicketType()) {
            case "11":
                tvTicketType.setVisibility(View.GONE);
                break;
            case "26":
                tvTicketType.setVisibility(View.VISIBLE);
                break;
        }
        tvStartSt.setText(TextUtils.isEmpty(rpGetMatchedRecordResBean.getStartStation()) ? "--" : rpGetMatchedRecordResBean.getStartStation());
        tvEndSt.setText(TextUtils.isEmpty(rpGetMatchedRecordResBean.getEndStation()) ? "--" : rpGetMatchedRecordResBean.getEndStation());
        tvStartTime.setText(TextUtils.isEmpty(rpGetMatchedRecordResBean.getEntryMillis()) ? "--" : DateUtils.date2String(Long.valueOf(rpGetMatchedRecordResBean.getEntryMillis()).longValue(),"HH:mm"));
        tvEndTime.setText(TextUtils.isEmpty(rpGetMatchedRecordResBean.getExitMillis()) ? "--" : DateUtils.date2String(Long.valueOf(rpGetMatchedRecordResBean.getExitMillis()).longValue(),"HH:mm"));
        // The actual price is in fen; dividing by 100 gives yuan, so 350 stands for 3.5 yuan.
        tvPayPrice.setText(new StringBuilder().append("实付：¥").append(BigDecimalUtils.divide(rpGetMatchedRecordResBean.getActualPrice(),"100")).toString());
        // refundStatus is an Integer, so refundStatus+"" turns null into "null", which never
        // equals "0". The second half therefore handles a missing refund status, and in that case
        // only payment status "2" counts as completed, not "6".
        if((StringUtils.equals(refundStatus+"","0") && (StringUtils.equals(status,"2")||StringUtils.equals(status,"6")))||(refundStatus == null && StringUtils.equals(status,"2"))){//已完成
            tvOrderStatus.setText("已完成");
            // A completed record with no travel status keeps its header but gets no detail rows.
            if (rpGetMatchedRecordResBean.getTravelStatus() != null) {
            switch (rpGetMatchedRecordResBean.getTravelStatus()) {
                case "00":
                    switch (rpGetMatchedRecordResBean.getTicketType()) {
                        case "11":
                            orderComplete(1);
                            break;
                        case "26":
                            orderComplete(2);
                            break;
                    }
                    break;
                case "31":
                    // The (补) suffix marks the station filled in for this travel status; the same
                    // station also appears in the 计费站点 row that orderComplete builds.
                    tvEndSt.setText(TextUtils.isEmpty(rpGetMatchedRecordResBean.getEndStation()) ? "--" : rpGetMatchedRecordResBean.getEndStation()+"(补)");
                    // Layout 3 is used when the detail has neither an exit ticket number nor an
                    // amount; if either is present, layout 5 adds the exit ticket rows.
                    if (TextUtils.isEmpty(rpTripRecordDetailsResBean.getExitTicketNumber())&&TextUtils.isEmpty(rpTripRecordDetailsResBean.getExitTicketAmount())){
                        orderComplete(3);
                    }else {
                        orderComplete(5);
                    }

                    break;
                case "32":
                    tvStartSt.setText(TextUtils.isEmpty(rpGetMatchedRecordResBean.getStartStation()) ? "--" : rpGetMatchedRecordResBean.getStartStation()+"(补)");
                    orderComplete(3);
                    break;
                case "41":
                case "91":
                    // For these codes the missing side shows "--(补)" and its time is blanked, and
                    // layout 4 adds the highest-fare tips panel.
                    tvEndSt.setText("--(补)");
                    tvEndTime.setText("--");
                    orderComplete(4);
                    break;
                case "42":
                case "92":
                    tvStartSt.setText("--(补)");
                    tvStartTime.setText("--");
                    orderComplete(4);
                    break;
                case "82":
                    // Swaps the normal content block for the lay82 block, then builds layout 6
                    // with the link to the original trip.
                    layContent.setVisibility(View.GONE);
                    lay82.setVisibility(View.VISIBLE);
                    tv_start_st_82.setText(rpGetMatchedRecordResBean.getStartStation() +"  商务车厢补扣");
                    tv_start_time_82.setText(TextUtils.isEmpty(rpGetMatchedRecordResBean.getEntryMillis()) ? "--" : DateUtils.date2String(Long.valueOf(rpGetMatchedRecordResBean.getEntryMillis()).longValue(),"HH:mm"));
                    orderComplete(6);
                    tvOrderStatus.setText("已完成");
                    break;
            }
            }
        } else if (StringUtils.equals(status,"0")||StringUtils.equals(status,"1")||StringUtils.equals(status,"-1")||StringUtils.equals(status,"5")||StringUtils.equals(status,"4")) {//支付中
            tvOrderStatus.setText("支付中");
            orderStatusUi(0);
        } else if ((StringUtils.equals(refundStatus+"","1")||StringUtils.equals(refundStatus+"","4"))&&(StringUtils.equals(status,"2")||StringUtils.equals(status,"6"))) { //退款中
            tvOrderStatus.setText("退款中");
            orderStatusUi(1);
        } else if (StringUtils.equals(refundStatus+"","2")&&(StringUtils.equals(status,"2")||StringUtils.equals(status,"6"))) { //退款成功
            tvOrderStatus.setText("退款完成");
            orderStatusUi(2);
        }else if (StringUtils.equals(status,"3")) { //支付失败
            tvOrderStatus.setText("支付失败");
            // Failed payment is the only state that colours the status red and shows the retry
            // button.
            tvOrderStatus.setTextColor(getResources().getColor(R.color.red_F25F48));
            tvPay.setVisibility(View.VISIBLE);
            // TransAmount is parsed as an int in fen; "1250" gives 12.5f, which df formats as "去支付
            // ￥12.50". A non-numeric or null value makes parseInt throw.
            tvPay.setText(new StringBuilder().append("去支付 ￥").append(df.format(Integer.parseInt(rpGetMatchedRecordResBean.getTransAmount())/100.0f)).toString());

            tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Loading is shown before branching, and every branch hides it, either at once
                    // or in the SDK callback.
                    showLoading();
                    final String travelStatus = rpGetMatchedRecordResBean.getPayChannelType();
                    if(StringUtils.equals(travelStatus,"61")){ //银联
                        // Repays through the SDK, keyed by the exit hash; on success a message is
                        // shown and the activity finishes.
                        RPSDK.getInstance().getService().unionPayCloudQuickPassRepayment(rpGetMatchedRecordResBean.getExitHashValue(), new UnionPayCloudQuickPassRepaymentCallBack() {
                            @Override
                            public void onSuccess() {
                                showMsg("支付成功");
                                finish();
                                hideLoading();
                            }

                            @Override
                            public void onFailure(int failType, String desc) {
                                // Error type 2015 gets a fixed repayment-failed message; any other
                                // failure shows the SDK's description text.
                                if (failType == 2015) {
                                    showMsg("还款失败");
                                } else {
                                    showMsg( desc);
                                }
                                hideLoading();
                            }
                        });
                    }else if(StringUtils.equals(travelStatus,"41")){ //微信
                        // Opens a release-type WeChat mini program page; loading is hidden right
                        // after the request is sent, without waiting for any result.
                        IWXAPI wxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID";
                        req.path = "pages/invest_list/invest_list?mch_code=YOUR_MCH_CODE";
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        wxApi.sendReq(req);
                        hideLoading();
                    }else if(StringUtils.equals(travelStatus,"31")){ //支付宝
                        // Hands an alipays: URI to whichever activity handles ACTION_VIEW for it;
                        // loading is hidden at once.
                        Intent alipayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&partnerId=YOUR_ALIPAY_PARTNER_ID"));
                        mActivity.startActivity(alipayIntent);
                        hideLoading();
                    }else {
                        hideLoading();
                    }
                }
            });
            // Builds the rows after the listener is attached; layout 3 shows the amount due under
            // 待支付.
            orderStatusUi(3);
        }
    }

    /**
     * Maps a display label to its value text, and labels that share a case read the same field.
     * Money fields are in fen and divided by 100, and times are epoch milliseconds. An unmatched
     * label gives "", and when a value is missing most keys give "" while several amount keys fall
     * back to "0.00".
     */
    private String getValue(String key) {
        switch (key) {
            case "实际支付":
            case "补扣金额":
                if (rpGetMatchedRecordResBean!=null && rpGetMatchedRecordResBean.getActualPrice()!=null) {//实付金额
                    return  BigDecimalUtils.divide(rpGetMatchedRecordResBean.getActualPrice(),"100") ;  //实际支付金额（微信、支付宝等）
                }else {
                    return "0.00";
                }
            case "退款时间":
                if (rpGetMatchedRecordResBean!=null && rpGetMatchedRecordResBean.getRefundAt()!=null) {//退款时间
                    return  DateUtils.date2String(Long.valueOf(rpGetMatchedRecordResBean.getRefundAt()),"yyyy-MM-dd HH:mm") ;
                }else{
                    return "";
                }
            case "退款金额":
                if (rpGetMatchedRecordResBean!=null && rpGetMatchedRecordResBean.getRefundTotalAmount()!=null) {//退款金额
                    return  BigDecimalUtils.divide(rpGetMatchedRecordResBean.getRefundTotalAmount()+"","100")  ;
                }else{
                    return "0.00";
                }
            // The amount due comes from the detail bean's ticket price, not from the summary
            // record.
            case "待支付":
            case "预计金额":
                if (rpTripRecordDetailsResBean!=null && rpTripRecordDetailsResBean.getTicketPrice()!=null) {
                    return  BigDecimalUtils.divide(rpTripRecordDetailsResBean.getTicketPrice(),"100") ;  //票价（单位：分）
                }
                return "0.00";
            // Channel codes map to display names; an empty code gives "--", and an unknown code is
            // shown as is, so "99" displays as "99".
            case "支付方式":
                String travelStatus = "--";
                if(!TextUtils.isEmpty(rpGetMatchedRecordResBean.getPayChannelType())){
                    travelStatus = rpGetMatchedRecordResBean.getPayChannelType();
                }
                switch (travelStatus) {
                    case "61":
                        return "云闪付";
                    case "41":
                        return "微信";
                    case "31":
                        return "支付宝";
                    default:
                        return travelStatus;
                }
            case "出站时间":
                // There is no null check on the detail bean here; this label is built only by
                // orderComplete, which runs after the details arrive.
                String exitMillis = rpTripRecordDetailsResBean.getExitMillis();
                if (!TextUtils.isEmpty(exitMillis)) {
                    return DateUtils.date2String(Long.valueOf(exitMillis),"HH:mm");
                }
                return "--";
            case "交易时间":
            case "补扣时间":
                if (rpTripRecordDetailsResBean!=null && rpTripRecordDetailsResBean.getPaymentAt()!=null) {
                    return  DateUtils.date2String(Long.valueOf(rpTripRecordDetailsResBean.getPaymentAt()),"yyyy-MM-dd HH:mm")  ;
                }
                return "";
            case "出站站点":
                return rpTripRecordDetailsResBean.getEndStation();
            case "行程票价":
                if (rpGetMatchedRecordResBean!=null && rpGetMatchedRecordResBean.getTransAmount()!=null) {//正常应交的金额
                    return BigDecimalUtils.divide(rpGetMatchedRecordResBean.getTransAmount(),"100") ;
                }else {
                    return "0.00";
                }
            case "超时费用":
                if (rpTripRecordDetailsResBean!=null && rpGetMatchedRecordResBean.getExcessFare()!=null) {//超时费用
                    return  BigDecimalUtils.divide(rpGetMatchedRecordResBean.getExcessFare(),"100") ;
                }
                return "";
            // Only the first discount record's amount is used; an empty or missing list gives "".
            case "累计优惠":
                if (rpTripRecordDetailsResBean!=null && rpTripRecordDetailsResBean.getDiscountDetailsRecordList()!=null && rpTripRecordDetailsResBean.getDiscountDetailsRecordList().size()>0 &&
                        rpTripRecordDetailsResBean.getDiscountDetailsRecordList().get(0).getDiscountAmount()!=null) {//优惠金额
                    return  BigDecimalUtils.divide(rpTripRecordDetailsResBean.getDiscountDetailsRecordList().get(0).getDiscountAmount(),"100") ;
                }
                return "";
            case "出站票号":
                if (rpTripRecordDetailsResBean!=null && rpTripRecordDetailsResBean.getExitTicketNumber()!=null) {
                    return rpTripRecordDetailsResBean.getExitTicketNumber() ;
                }
                return "";
            case "出站票发售金额":
                if (rpTripRecordDetailsResBean!=null && rpTripRecordDetailsResBean.getExitTicketAmount()!=null) {
                    return BigDecimalUtils.divide(rpTripRecordDetailsResBean.getExitTicketAmount(),"100") ;
                }
                return "";


        }
        return "";
    }

    /**
     * Rebuilds the rows for a completed record. type picks a label array: 1 and 2 are identical,
     * and any other value falls back to type 1. "hr" becomes a divider, the two tips keys fill the
     * llTips panel instead of adding a row, the click key adds a link row, and every other label
     * becomes a name/value row. Example: type 4 yields up to six rows, one divider and the
     * highest-fare tips.
     */
    private void orderComplete(int type) {
        String[] TYPE_1 = {"行程票价", "超时费用", "实际支付", "hr", "支付方式", "交易时间"};
        String[] TYPE_2 = {"行程票价", "超时费用", "实际支付", "hr", "支付方式", "交易时间"};
        String[] TYPE_3 = {"计费方式","计费站点", "行程票价", "超时费用", "实际支付", "hr", "支付方式", "交易时间"};
        String[] TYPE_4 = {"计费方式", "行程票价", "超时费用", "实际支付", "hr", "支付方式", "交易时间", "tips最高票价补扣"};
        String[] TYPE_5 = {"计费方式","计费站点", "行程票价", "超时费用", "出站票发售金额", "实际支付", "出站站点", "出站时间",
                "出站票号", "hr", "支付方式", "交易时间"};
        String[] TYPE_6 = {"计费方式","计费站点","补扣时间","补扣金额","click查看原行程","hr","支付方式", "交易时间", "tips商务舱补扣"};
        String[] infoArray = TYPE_1;
        switch (type) {
            case 2:
                infoArray = TYPE_2;
                break;
            case 3:
                infoArray = TYPE_3;
                break;
            case 4:
                infoArray = TYPE_4;
                break;
            case 5:
                infoArray = TYPE_5;
                break;
            case 6:
                infoArray = TYPE_6;
                break;
        }
        // Clearing first keeps repeated calls from stacking rows.
        linears.removeAllViews();
        for (String key:
                infoArray) {
            if (key.equals("hr")){
                View normalInfoView = LayoutInflater.from(mActivity).inflate(R.layout.view_line, null);
                linears.addView(normalInfoView);
            }else if (key.equals("click查看出站票信息")){
                View normalInfoView = LayoutInflater.from(mActivity).inflate(R.layout.view_route_right_text, null);
                TextView tvValue = normalInfoView.findViewById(R.id.tv_right);
                tvValue.setText("查看出站票信息 >");
                tvValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mActivity,LookTicketInfoActivity.class);
                        intent.putExtra("Record", rpTripRecordDetailsResBean);
                        startActivity(intent);
                    }
                });
                linears.addView(normalInfoView);
            }else if (key.equals("click查看原行程")){
                View normalInfoView = LayoutInflater.from(mActivity).inflate(R.layout.view_route_right_text, null);
                TextView tvValue = normalInfoView.findViewById(R.id.tv_right);
                tvValue.setText("查看原行程 >");
                tvValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                      //查询原行程

                        RPSDK.getInstance().getService().queryTripRecordDetails(rpTripRecordDetailsResBean.getExitAdditionHashValue(), new QueryTripRecordDetailsCallBack() {
                            @Override
                            public void onSuccess(RPTripRecordDetailsResBean rpGetMatchedRecordResBean) {
                                Intent intent = new Intent(mActivity,OriginalRouteActivity.class);
                                // The callback parameter shadows the field name, so
                                // RouteDetailActivity.this is needed to pass the summary record;
                                // the queried details go under "RecordDetail".
                                intent.putExtra("Record", RouteDetailActivity.this.rpGetMatchedRecordResBean);
                                intent.putExtra("RecordDetail", rpGetMatchedRecordResBean);
                                startActivity(intent);
                            }

                            @Override
                            public void onFailure(int errCode, String errDesc) {

                            }
                        });
                    }
                });
                if (!StringUtils.isEmpty(rpTripRecordDetailsResBean.getExitAdditionHashValue())) {
                    linears.addView(normalInfoView);
                }
            }else if (key.equals("tips最高票价补扣")) {
                llTips.setVisibility(View.VISIBLE);
                tv_tips_title.setText("为何扣除最高票价?");
                tv_tips_content.setText("请您再发生不完整行程时，按提示及时补填补票信息，若未在48小时内完成补票，系统将按照最高票价扣款。");
            }else if (key.equals("tips商务舱补扣")) {
                llTips.setVisibility(View.VISIBLE);
                tv_tips_title.setText("为什么会商务舱补扣款?");
                tv_tips_content.setText("当您乘坐商务舱时,部分乘车记录可能因为网络原因无法及时同步上传.其中上传成功记录匹配成功后会计算费用并扣款.延时的乘车记录到达后,会再次计算费用,并对票价差额进行不扣款.");
            } else {//普通信息
                View normalInfoView = LayoutInflater.from(mActivity).inflate(R.layout.view_item_route_info, null);
                TextView tvKey = normalInfoView.findViewById(R.id.tv_name);
                TextView tvValue = normalInfoView.findViewById(R.id.tv_value);
                tvKey.setText(key);
                // Only types 3 to 6 set a value here; the arrays for the other types have no 计费方式
                // label.
                if (key.equals("计费方式")) {
                    switch (type) {
                        case 3:
                            tvValue.setText("补票");
                            break;
                        case 4:
                            tvValue.setText("补票(最高票价)");
                            break;
                        case 5:
                            tvValue.setText("补填出站票");
                            break;
                        case 6:
                            tvValue.setText("商务车厢补扣");
                            break;
                    }
                } else  if (key.equals("计费站点")) {

                    /**
                     * 订单轨迹
                     */
                    final String recordStatus = rpGetMatchedRecordResBean.getTravelStatus() ;

                    // Travel status "31" shows the end station as the billing station, while "32"
                    // and "82" show the start station.
                    if (TextUtils.equals(recordStatus,"31")) {
                        tvValue.setText(rpGetMatchedRecordResBean.getEndStation());
                    }else if (TextUtils.equals(recordStatus,"32")) {
                        tvValue.setText(rpGetMatchedRecordResBean.getStartStation());
                    }else if (TextUtils.equals(recordStatus,"82")){
                        tvValue.setText(rpGetMatchedRecordResBean.getStartStation());

                    }
                } else if (StringUtils.equals(key,"超时费用")){
                    tvValue.setText(getValue(key));
                    // An empty overtime fee skips the row through continue, so the inflated view
                    // is dropped before addView.
                    if (StringUtils.isEmpty(getValue(key))){
                        continue;
                    }
                }else {
                    tvValue.setText(getValue(key));
                }
                linears.addView(normalInfoView);
            }
        }

    }


    /**
     * Builds the same rows for the non-completed states: 0 paying, 1 refunding, 2 refunded and 3
     * payment failed, as called from setValue. Any other value uses the empty array and only
     * clears the list. These arrays have no tips or click keys, so every label other than "hr"
     * becomes a row filled by getValue.
     */
    private void orderStatusUi(int type) {
        String[] typeNull = {};
        String[] type0 = {"行程票价", "预计金额", "hr","支付方式"};
        String[] type1 = {"行程票价","实际支付", "hr","支付方式", "交易时间"};
        String[] type2 = {"行程票价","实际支付", "退款金额", "hr","支付方式", "交易时间","退款时间"};
        String[] type3 = {"行程票价", "待支付",  "hr", "支付方式", "交易时间",};
        String[] infoArray = typeNull;
        switch (type) {
            case 0:
                infoArray = type0;
                break;
            case 1:
                infoArray = type1;
                break;
            case 2:
                infoArray = type2;
                break;
            case 3:
                infoArray = type3;
                break;
        }
        linears.removeAllViews();

        for (String key:infoArray) {
            if (key.equals("hr")){
                View normalInfoView = LayoutInflater.from(mActivity).inflate(R.layout.view_line, null);
                linears.addView(normalInfoView);
            } else {//普通信息
                View normalInfoView = LayoutInflater.from(mActivity).inflate(R.layout.view_item_route_info, null);
                TextView tvKey = normalInfoView.findViewById(R.id.tv_name);
                TextView tvValue = normalInfoView.findViewById(R.id.tv_value);
                tvKey.setText(key);
                tvValue.setText(getValue(key));
                linears.addView(normalInfoView);
            }
        }
    }
    //查询行程详情
    public void getDetail(String exitHashValue) {
        // The detail bean is stored before setValue runs because setValue and getValue read it; on
        // failure the field stays null and the screen is not filled.
        RPSDK.getInstance().getService().queryTripRecordDetails(exitHashValue, new QueryTripRecordDetailsCallBack() {
            @Override
            public void onSuccess(RPTripRecordDetailsResBean rpTripRecordDetailsResBean) {
                RouteDetailActivity.this.rpTripRecordDetailsResBean = rpTripRecordDetailsResBean;
                setValue();
            }

            @Override
            public void onFailure(int errCode, String errDesc) {

            }
        });
    }
}

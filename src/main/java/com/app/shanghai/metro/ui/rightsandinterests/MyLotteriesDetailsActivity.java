/*
 * Shows a single coupon passed in the launching intent. The screen displays its image, title,
 * validity range, amount or discount, and a barcode and a QR code, both made from couponCode.
 * initView stores the coupon and publishes the activity through the static Instance, and initData
 * fills the views from it. onResume hides the floating lotteries view through FloatingViewManager,
 * and onDestroy makes it visible again and clears Instance. Taps open the usage-rules page or the
 * station search, which is seeded with the coupon's businessName.
 */
package com.app.shanghai.metro.ui.rightsandinterests;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.floatview.FloatingViewManager;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.UserCoupon;
import com.app.shanghai.metro.ui.search.SearchStationActivity;
import com.app.shanghai.metro.utils.AmountUtils;
import com.app.shanghai.metro.utils.EncodingUtils;
import com.bumptech.glide.Glide;

import javax.inject.Inject;

public class MyLotteriesDetailsActivity extends BaseActivity implements MyLotteriesDetailsContract.View {

    @BindView(R.id.iv_img)
    public ImageView iv_img;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_unit)
    public TextView tv_unit;
    @BindView(R.id.tv_price)
    public TextView tv_price;
    @BindView(R.id.tvDiscount)
    public TextView tvDiscount;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.img_bar_code)
    public ImageView img_bar_code;
    @BindView(R.id.img_qr_code)
    public ImageView img_qr_code;
    @BindView(R.id.btn_go_use)
    public Button btn_go_use;
    @BindView(R.id.rl_rule)
    public RelativeLayout rl_rule;

    /**
     * Extra key under which businessName is passed to SearchStationActivity.
     */
    public static final String LOTTERIES_STATION="lotteries_station_name";

    private UserCoupon userCoupon;
    @Override
    public int getContentLayout() {
        return R.layout.activity_my_lotteries_details;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.activity_lotteries));
    }

    /**
     * Stays null until initInjector's inject call fills it, so setPresenter depends on injection
     * having run first.
     */
    @Inject
    public MyLotteriesDetailsPresenter presenter;
    @Override
    public BasePresenter setPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    /**
     * 初始化数据。
     */
    @Override
    public void initView() {
        // Static reference to the live screen. onDestroy resets it to null, so it is non-null only
        // between these two calls.
        Instance=this;
        // May be null if no coupon extra was passed. In that case initData leaves every view
        // unfilled, and the click handler would then dereference null.
        userCoupon=(UserCoupon) NavigateManager.getSerializableExtra(this);
    }

    @Override
    public void initData() {
        if(userCoupon !=null){
            Glide.with(this).load(userCoupon.imgUrl)
                    .error(R.mipmap.default_lotteries)
                    .placeholder(R.mipmap.default_lotteries)
                    .fallback(R.mipmap.default_lotteries)
                    .into(iv_img);
            tv_title.setText(userCoupon.prizeName);
            String  date = getString(R.string.effectTime1)+ DateUtils.date2String(userCoupon.activeTime, "yyyy-MM-dd") + "至" + DateUtils.date2String(userCoupon.expiryTime, "yyyy-MM-dd");
            tv_date.setText(date);
            // prizeType must be non-null. Unlike the list rows, this screen shows no rule line,
            // only the price and the unit or discount label.
            if(userCoupon.prizeType.equals("DECREASE_COUPON")){
                tv_price.setText(AmountUtils.changeF2Y(userCoupon.prizeAmount));
                tv_unit.setVisibility(View.VISIBLE);
                tvDiscount.setVisibility(View.GONE);
            }else{
                tv_price.setText(""+Float.valueOf(userCoupon.discountPercent*10));
                tv_unit.setVisibility(View.GONE);
                tvDiscount.setVisibility(View.VISIBLE);
            }
            // Both images encode the same couponCode string.
            createBarCode(userCoupon.couponCode);
            createQrCode(userCoupon.couponCode);

            // The rule row, and its click target, only appear when useIntroduce has text, because
            // that text is loaded as the page URL.
            if(!TextUtils.isEmpty(userCoupon.useIntroduce)){
                rl_rule.setVisibility(View.VISIBLE);
            }else{
                rl_rule.setVisibility(View.GONE);
            }
        }

    }

    public static MyLotteriesDetailsActivity Instance;
    @Override
    public void onDestroy() {
        // Undoes the setLotteriesGone call made in onResume.
        FloatingViewManager.getInstance().setLotteriesVisible();
        Instance=null;
        super.onDestroy();
    }

    private void createBarCode(String code) {
        // The layout's width and height are used as the pixel size of the bitmap, so the layout
        // must give explicit sizes rather than match_parent (-1) or wrap_content (-2).
        ViewGroup.LayoutParams layoutParams = img_bar_code.getLayoutParams();
        Bitmap bitmap = EncodingUtils.createBarcode(code, layoutParams.width, layoutParams.height, false);
        img_bar_code.setImageBitmap(bitmap);
    }

    private void createQrCode(String code) {
        ViewGroup.LayoutParams layoutParams = img_qr_code.getLayoutParams();
        // Unlike the barcode, the QR code comes back as bytes and is decoded and shown by Glide.
        byte[] bytes = EncodingUtils.createQRCode(code, layoutParams.width, layoutParams.height, null);
        Glide.with(this)
                .load(bytes)
                .into(img_qr_code);
    }

    @Override
    public void onResume() {
        super.onResume();
        doFloating();
        FloatingViewManager.getInstance().attach(this);
        FloatingViewManager.getInstance().setLotteriesGone();
        FloatingViewManager.getInstance().removelotteries();
    }

    /**
     * 初始化依赖注入部件。
     */
    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    /**
     * Assumes userCoupon is non-null when either view is tapped.
     */
    @OnClick({R.id.rl_rule,R.id.btn_go_use})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.rl_rule:
                NavigateManager.startH5PageAct(this,getString(R.string.useTips),userCoupon.useIntroduce);
                break;
            case R.id.btn_go_use:
                Intent intent = new Intent(this, SearchStationActivity.class);
                // With SINGLE_TOP, if SearchStationActivity is already at the top of the task,
                // that instance receives this intent instead of a new one being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra(LOTTERIES_STATION,userCoupon.businessName);
                startActivity(intent);
                break;
        }
    }

}

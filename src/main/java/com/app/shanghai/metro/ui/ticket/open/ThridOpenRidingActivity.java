/*
 * Guides the user through enabling a third-party riding service for one merchant, shown as a
 * three-step indicator with a single action button. initView reads the merchant id from the launch
 * extra and picks the title and tips by city code. Each onResume asks the presenter to re-check
 * step one; the presenter answers through the View callbacks, which store flags and redraw the
 * steps. The stored flags are mCurrStep-free booleans such as isCerditPay, isOpenTrhidSuccess and
 * isToQuery, which later clicks and resumes read. Confirmations come back as SureType events,
 * filtered by this activity's simple class name, and trigger the presenter's open calls.
 */
package com.app.shanghai.metro.ui.ticket.open;

import app.metro.tracking.util.LogStrings;
import app.riding.AlipayDownloadListener;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.shanghai.library.floatview.FloatingViewManager;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.HasComponent;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.widget.MessageDialog;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 三方开通乘车界面
 */
public class ThridOpenRidingActivity extends BaseActivity implements ThridOpenRidingContact.View, HasComponent<DataServiceComponent> {

    /**
     * setPresenter dereferences this field, so initInjector must have run before setPresenter is
     * called, or attachView throws a NullPointerException.
     */
    @Inject
    public ThridOpenRidingPresenter mPresenter;

    private DataServiceComponent mComponent;

    private int mCurrStep;
    private StepIndicatorAdapter mStepAdapter;
    private static final String[] codes = new String[]{"union", "alipay_new"};
    @BindView(R.id.ivStep1)
    public ImageView ivStep1;
    @BindView(R.id.tvOpenTips)
    public TextView tvOpenTips;
    @BindView(R.id.tvOpenTips0)
    public TextView tvOpenTips0;
    @BindView(R.id.tvOpenTips2)
    public TextView tvOpenTips2;
    @BindView(R.id.viewStep1)
    public View viewStep1;
    @BindView(R.id.viewStep1_2)
    public View viewStep1_2;
    @BindView(R.id.ivStep2)
    public ImageView ivStep2;
    @BindView(R.id.viewStep2)
    public View viewStep2;
    @BindView(R.id.ivStep3)
    public ImageView ivStep3;
    @BindView(R.id.tvOpenRiding)
    public Button tvOpenRiding;
    /**
     * Set only by showOpenThirdSuccess; once true, the redraw colours every step and the button
     * just finishes with RESULT_OK.
     */
    private boolean isOpenTrhidSuccess;
    private QrMarchant qrMarchant;
    private String mechId;
    private boolean isCerditPay;
    private boolean isToQuery;
    private String authTimeOut;
    private ThirdPayTypeFragment payTypeFragment;
    private CertificatesTypeDiaolog certificatesTypeDiaolog;
    /**
     * Set only when the user confirms a type 1 event, so showIsClosingCerdit stays silent for
     * presenter checks the user did not start.
     */
    private boolean isClickCerdit;
    private boolean isCerditBody;

    private boolean needActive;

    @Override
    public int getContentLayout() {
        return R.layout.activity_thrid_open_riding;
    }

    @Override
    public void initInjector() {
        mComponent = getDataServiceComponent();
        mComponent.inject(this);
    }

    @Override
    public void initView() {

        // The extra may be a QrMarchant, whose merchantId is used, or a plain String id; any other
        // type leaves mechId null, no city branch below is expected to match, and the layout's
        // default texts stay.
        Serializable serializableExtra = NavigateManager.getSerializableExtra(this);
        if (serializableExtra instanceof QrMarchant) {
            this.qrMarchant = (QrMarchant) serializableExtra;
            mechId = qrMarchant.merchantId;
        } else if (serializableExtra instanceof String) {
            mechId = (String) serializableExtra;
        }
        // The first matching city code wins; each branch sets the title and both tip texts from
        // that city's string resources.
        if (LogStrings.concatEquals(CityCode.CityCodeNb, new StringBuilder(), "", mechId)) {
            setActivityTitle(getString(R.string.opennb));
            tvOpenTips.setText(getString(R.string.opennbqr));
            tvOpenTips2.setText(getString(R.string.finishnbOpen));
        } else if (LogStrings.concatEquals(CityCode.CityCodeHz, new StringBuilder(), "", mechId)) {
            setActivityTitle(getString(R.string.openhz));
            tvOpenTips.setText(getString(R.string.openhzqr));
            tvOpenTips2.setText(getString(R.string.finishhzOpen));
        } else if (LogStrings.concatEquals(CityCode.CityCodeNj, new StringBuilder(), "", mechId)) {
            setActivityTitle(getString(R.string.opennj));
            tvOpenTips.setText(getString(R.string.opennjqr));
            tvOpenTips2.setText(getString(R.string.finishnjOpen));
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void setActionBar() {
        // Back also reports RESULT_OK, the same code as the success exit, so the caller cannot
        // tell the two apart by result.
        setActivityLeft(getString(R.string.back), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void setStepIndicatorData(boolean isCerditPay) {
        // Kept so onResume can pass it back to checkStepOneStatus and showOpenThirdSuccess can
        // redraw with the same value.
        this.isCerditPay = isCerditPay;
        addThirdOpen(isCerditPay);
    }


    @Override
    public void setStepIndicatorDataXiaMen(boolean isCerditBody) {
        this.isCerditBody = isCerditBody;
        // Step one turns done only when isCerditBody is true; steps two and three wait for
        // isOpenTrhidSuccess. When neither flag holds, the button's click does nothing.
        if (isCerditBody) {
            ivStep1.setImageResource(R.drawable.icon_third_open);
            viewStep1.setBackgroundResource(R.color.third_open);
        }
        if (isOpenTrhidSuccess) {
            viewStep1_2.setBackgroundResource(R.color.third_open);
            ivStep2.setImageResource(R.drawable.icon_third_open);
            viewStep2.setBackgroundResource(R.color.third_open);
            ivStep3.setImageResource(R.drawable.icon_third_open);
            tvOpenRiding.setText(R.string.receive_experience);
        }
        // Each call replaces the previous listener, and the flags are read at click time, not when
        // the listener is bound.
        tvOpenRiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpenTrhidSuccess) {
                    setResult(RESULT_OK);
                    finish();
                } else if (isCerditBody) {
                    NavigateManager.startOpenThirdSureAct(ThridOpenRidingActivity.this, mechId);
                }
            }
        });

    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public DataServiceComponent getComponent() {
        return mComponent;
    }

    //用户主动开通
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureSuccess(EventManager.SureType event) {
        // Only events whose from equals this class's simple name are handled, which is the name
        // passed to startOpenSureAct below. Type 1 marks the click and opens credit with a return
        // URI, type 4 opens metro for mechId, and other types are ignored.
        if (context().getClass().getSimpleName().equals(event.from)) {
            if (event.type == 1) {
                isClickCerdit = true;
                mPresenter.openThirdCerdit("metro://metro.shanghai.app.com.thridopenride");
            } else if (event.type == 4) {
                mPresenter.openThirdMetro(mechId);
            }
        }
    }

    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        List list = LogStrings.queryActivitiesForUri("alipays://", action, manager, action, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;

        } else {
            return false;
        }
    }

    @Override
    public void doThirdVertry(String sing) {
        // Without a handler, startActivity would throw ActivityNotFoundException, so a dialog with
        // a download listener is shown instead.
        if (hasApplication()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The presenter's sign string is appended as the sign_params query value.
            Uri uri = Uri.parse("alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + sing);
            intent.setData(uri);
            startActivity(intent);
        } else {
            MessageDialog messageDialog = new MessageDialog(this, getString(R.string.notice), getString(R.string.load_alipay_app), true, new AlipayDownloadListener(this));
            messageDialog.show();

        }
    }

    /**
     * 设置三方开通状态
     */
    public void addThirdOpen(boolean isCerditPay) {
        // For example, with isCerditPay true and no success yet, only step one is coloured. A
        // click then calls openThirdMetro directly for CityCodeNj and opens the confirm screen for
        // other cities. With isCerditPay false, the click opens the generic confirm screen with
        // type 1 and this class's name.
        if (isCerditPay) {
            ivStep1.setImageResource(R.drawable.icon_third_open);
            viewStep1.setBackgroundResource(R.color.third_open);

        }
        if (isOpenTrhidSuccess) {
            viewStep1_2.setBackgroundResource(R.color.third_open);
            ivStep2.setImageResource(R.drawable.icon_third_open);
            viewStep2.setBackgroundResource(R.color.third_open);
            ivStep3.setImageResource(R.drawable.icon_third_open);
            tvOpenRiding.setText(R.string.receive_experience);
        }
        tvOpenRiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpenTrhidSuccess) {
                    setResult(RESULT_OK);
                    finish();
                } else if (isCerditPay) {
                    if (LogStrings.concatEquals(CityCode.CityCodeNj, new StringBuilder(), "", mechId)) {

                        mPresenter.openThirdMetro(mechId);
                    } else {
                        NavigateManager.startOpenThirdSureAct(ThridOpenRidingActivity.this, mechId);
                    }

                } else {
                    NavigateManager.startOpenSureAct(ThridOpenRidingActivity.this, 1, context().getClass().getSimpleName());
                }
            }
        });
    }

    @Override
    public void showOpenThirdSuccess() {
        // The flag must be set before the redraw, so that addThirdOpen colours all steps and
        // rebinds the button to finish.
        isOpenTrhidSuccess = true;
        addThirdOpen(isCerditPay);
    }

    @Override
    public void showIsClosingCerdit(String msg) {
        // Suppressed unless the user started the credit open through onSureSuccess.
        if (isClickCerdit) {
            showMsg(msg);
        }
    }

    public void RechargeSuccess() {
        mCurrStep = 3;
        mStepAdapter.setCurrPosition(mCurrStep);
    }

    @Override
    public void isToQuery(boolean isToQuery) {
        this.isToQuery = isToQuery;
    }

    @Override
    public void authTimeOut(String authTimeOut) {
        this.authTimeOut = authTimeOut;
    }

    @Override
    public void needActive(boolean needActive) {
        this.needActive = needActive;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the external app or a confirm screen,
        // and passes the cached isCerditPay and isToQuery. The presenter then calls back with
        // fresh flags.
        mPresenter.checkStepOneStatus(mechId, isCerditPay, isToQuery);

        // Cleared after display, so each timeout message appears once, not on every later resume.
        if (!TextUtils.isEmpty(authTimeOut)) {
            showMsg(authTimeOut);
            authTimeOut = "";
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Removes the floating view each time the activity becomes visible.
        FloatingViewManager.getInstance().remove();
    }

    @Override
    public void onError(String msg) {
        // Presenter errors are shown to the user as a plain message.
        showMsg(msg);
    }

}

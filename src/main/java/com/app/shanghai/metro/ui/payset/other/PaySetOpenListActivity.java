package com.app.shanghai.metro.ui.payset.other;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.payset.other.alipaysign.AliPaySignPayListOpenFragment;
import com.app.shanghai.metro.ui.payset.other.beijing.BeiJingPayListOpenListFragment;
import com.app.shanghai.metro.ui.payset.other.changzhou.ChangZhouPayListOpenFragment;
import com.app.shanghai.metro.ui.payset.other.guangzhou.GuangZhouPayListOpenListFragment;
import com.app.shanghai.metro.ui.payset.other.hangzhou.HangZhouPayListOpenFragment;
import com.app.shanghai.metro.ui.payset.other.hefei.HeFeiPayListOpenFragment;
import com.app.shanghai.metro.ui.payset.other.lanzhou.LanZhouPayListOpenFragment;
import com.app.shanghai.metro.ui.payset.other.nanjing.NanJingPayListOpenFragment;
import com.app.shanghai.metro.ui.payset.other.ningbo.NingBoPayListOpenFragment;
import com.app.shanghai.metro.ui.payset.other.qingdao.QingDaoPayListOpenFragment;
import com.app.shanghai.metro.ui.payset.other.suzhou.SuZhouPayListOpenFragment;
import com.app.shanghai.metro.ui.payset.other.tianjin.TianJinPayListOpenListFragment;
import com.app.shanghai.metro.ui.payset.other.wenzhou.WenZhouPayListOpenFragment;
import com.app.shanghai.metro.ui.payset.other.wuxi.WuXiPayListOpenFragment;
import com.app.shanghai.metro.ui.payset.other.xiamen.XiaMenPayListOpenFragment;
import com.app.shanghai.metro.ui.payset.other.xuzhou.XuZhouPayListOpenFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;

/**
 * The pay channels of one other city (the QrMarchant the starter hands over): hosts that city's
 * pay list fragment. When the fragment reports a channel opened, the screen returns RESULT_OK.
 */
public class PaySetOpenListActivity extends BaseActivity {

    /** The merchant number of a city that CityCode doesn't name. */
    static final String LANZHOU = "620100";

    public QrMarchant qrMarchant;

    @Override
    public int getContentLayout() {
        return R.layout.activity_third_city_common_open;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        qrMarchant = NavigateManager.getSerializableExtra(this);
        if (qrMarchant != null && CityCode.CityCodeCq.getCityCode().equals(qrMarchant.merchantId)) {
            // Chongqing's pay channels are set as its charge-back order.
            NavigateManager.startChargeBackChongqingAct(this);
            finish();
            return;
        }
        if (qrMarchant != null && CityCode.CityCodeDl.getCityCode().equals(qrMarchant.merchantId)) {
            // Dalian, like Wuxi, rides on the UnionPay metro account: its open screen shows it.
            NavigateManager.startThridCityCommonRidingAct(this, qrMarchant);
            finish();
            return;
        }
        Fragment fragment = qrMarchant == null ? null : payListFragment(qrMarchant);
        if (fragment == null) {
            showMsg(getString(R.string.cities_open_unknown));
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.containerLayout, fragment).commitAllowingStateLoss();
    }

    /**
     * The pay list fragment of the merchant's city: a city with a pay list of its own shows it, interconnected or
     * not, as its opening does (ThirdCityCommonOpenActivity); null when no city has its merchant number.
     */
    static Fragment payListFragment(QrMarchant qrMarchant) {
        String merchantId = qrMarchant.merchantId;
        Fragment own = merchantId == null ? null : cityPayListFragment(qrMarchant, merchantId);
        if (own == null && qrMarchant.isInterconnection) {
            return AliPaySignPayListOpenFragment.newInstance(qrMarchant);
        }
        return own;
    }

    private static Fragment cityPayListFragment(QrMarchant qrMarchant, String merchantId) {
        if (merchantId.equals(CityCode.CityCodeBj.getCityCode())) return new BeiJingPayListOpenListFragment();
        if (merchantId.equals(CityCode.CityCodeCz.getCityCode())) return new ChangZhouPayListOpenFragment();
        if (merchantId.equals(CityCode.CityCodeGz.getCityCode())) return new GuangZhouPayListOpenListFragment();
        if (merchantId.equals(CityCode.CityCodeHz.getCityCode())) return new HangZhouPayListOpenFragment();
        if (merchantId.equals(CityCode.CityCodeHf.getCityCode())) return new HeFeiPayListOpenFragment();
        if (merchantId.equals(CityCode.CityCodeNj.getCityCode())) return new NanJingPayListOpenFragment();
        if (merchantId.equals(CityCode.CityCodeNb.getCityCode())) return new NingBoPayListOpenFragment();
        if (merchantId.equals(CityCode.CityCodeQd.getCityCode())) return new QingDaoPayListOpenFragment();
        if (merchantId.equals(CityCode.CityCodeSz.getCityCode())) return new SuZhouPayListOpenFragment();
        if (merchantId.equals(CityCode.CityCodeTj.getCityCode())) return new TianJinPayListOpenListFragment();
        if (merchantId.equals(CityCode.CityCodeWz.getCityCode())) return new WenZhouPayListOpenFragment();
        if (merchantId.equals(CityCode.CityCodeWx.getCityCode())) return new WuXiPayListOpenFragment();
        if (merchantId.equals(CityCode.CityCodeXm.getCityCode())) return new XiaMenPayListOpenFragment();
        if (merchantId.equals(LANZHOU)) return LanZhouPayListOpenFragment.newInstance(qrMarchant);
        if (merchantId.equals(CityCode.CityCodeXz.getCityCode())) return XuZhouPayListOpenFragment.newInstance(qrMarchant);
        return null;
    }

    /** The fragment started the confirm screen (and the pay apps) through this activity: it gets their result. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.containerLayout);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** A channel of the city opened: the starter learns it and the screen closes. */
    public void showOpenSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void initInjector() {
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(qrMarchant != null && qrMarchant.merchantName != null ? qrMarchant.merchantName : getString(R.string.open_riding));
    }
}

/*
 * Hosts one city's open fragment in containerLayout. initData reads the starter's extra, resolves
 * it to a QrMarchant and a merchant number, and openFragment picks the fragment. When no fragment
 * matches, the screen shows a message and closes. Results of activities started from here are
 * passed on to that fragment, and its call to showOpenSuccess ends the screen with RESULT_OK.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.beijing.BeiJingOpenFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.changzhou.ChangZhouOpenFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.chongqing.ChongQingOpenFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.cityinside.AliPayInsideOpenFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.citysign.AliPaySignOpenFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.dalian.DaLianOpenFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.guangzhou.GuangZhouOpenFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.hangzhou.HangZhouOpenFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.hefei.HeFeiOpenFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.lanzhou.LanZhouOpenFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.ningbo.NingBoOpenFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.qingdao.QingDaoOpenFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.suzhou.SuZhouOpenFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.tianjing.TianJingOpenFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.wenzhou.WenZhouOpenFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.wuxi.WuXiOpenFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.xiamen.XiaMenOpenFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.open.xuzhou.XuZhouOpenFragment;

import java.io.Serializable;

/**
 * Opens riding in another city: hosts that city's open fragment, chosen by the merchant the
 * starter hands over (a QrMarchant or its merchant number). When the fragment reports the city
 * opened, the screen returns RESULT_OK to its starter.
 */
public class ThirdCityCommonOpenActivity extends BaseActivity {

    /** The merchant number of a city that CityCode doesn't name. */
    static final String LANZHOU = "620100";

    /**
     * Set in initData; stays null when the starter passed no extra.
     */
    public QrMarchant qrMarchant;
    /**
     * The merchant number that picks the city; null without an extra, in which case no city
     * fragment can match.
     */
    public String merchantId;

    @Override
    public int getContentLayout() {
        return R.layout.activity_third_city_common_open;
    }

    /**
     * Left empty because all content comes from the fragment added in initData.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The extra may be a QrMarchant or any value whose toString is a merchant number; for
        // example, CityCode.CityCodeXm gives "350200".
        Serializable extra = NavigateManager.getSerializableExtra(this);
        if (extra instanceof QrMarchant) {
            qrMarchant = (QrMarchant) extra;
            merchantId = qrMarchant.merchantId;
        } else if (extra != null) {
            // A bare merchant number gets a QrMarchant built around it, so fragments that take one
            // still receive it; its other fields keep their defaults.
            merchantId = extra.toString();
            qrMarchant = new QrMarchant();
            qrMarchant.merchantId = merchantId;
        }
        Fragment fragment = openFragment(qrMarchant, merchantId);
        // Null means no city number matched and neither the Alipay-inside nor the interconnection
        // flag was set, so the screen cannot go on.
        if (fragment == null) {
            showMsg(getString(R.string.cities_open_unknown));
            finish();
            return;
        }
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of losing that transaction on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.containerLayout, fragment).commitAllowingStateLoss();
    }

    /**
     * The open fragment of the merchant's city: a city with an opening of its own opens there,
     * interconnected or not; null when no city has that merchant number.
     */
    static Fragment openFragment(QrMarchant qrMarchant, String merchantId) {
        // A city's own fragment wins over the generic flows. A null merchantId skips matching,
        // because cityOpenFragment calls equals on it.
        Fragment own = merchantId == null ? null : cityOpenFragment(qrMarchant, merchantId);
        // Example: an Alipay-inside merchant with an unlisted number gets
        // AliPayInsideOpenFragment, while the same merchant with "330100" gets
        // HangZhouOpenFragment.
        if (own == null && qrMarchant != null && qrMarchant.isAlipayInsde) {
            return AliPayInsideOpenFragment.newInstance(qrMarchant);
        }
        // Alipay-inside is checked first, so a merchant with both flags and no city fragment of
        // its own gets the inside flow.
        if (own == null && qrMarchant != null && qrMarchant.isInterconnection) {
            return AliPaySignOpenFragment.newInstance(qrMarchant);
        }
        return own;
    }

    /**
     * Uses exact string comparison against merchant numbers. Lanzhou is matched through LANZHOU
     * because CityCode has no entry for it. Shanghai's "100002" and Nanjing's "320100" match
     * nothing here and depend on the flags in openFragment. Only the Hangzhou, Ningbo, Lanzhou and
     * Xuzhou fragments receive the QrMarchant.
     */
    private static Fragment cityOpenFragment(QrMarchant qrMarchant, String merchantId) {
        if (merchantId.equals(CityCode.CityCodeBj.getCityCode())) return new BeiJingOpenFragment();
        if (merchantId.equals(CityCode.CityCodeCz.getCityCode())) return new ChangZhouOpenFragment();
        if (merchantId.equals(CityCode.CityCodeCq.getCityCode())) return new ChongQingOpenFragment();
        if (merchantId.equals(CityCode.CityCodeDl.getCityCode())) return new DaLianOpenFragment();
        if (merchantId.equals(CityCode.CityCodeGz.getCityCode())) return new GuangZhouOpenFragment();
        if (merchantId.equals(CityCode.CityCodeHz.getCityCode())) return HangZhouOpenFragment.newInstance(qrMarchant);
        if (merchantId.equals(CityCode.CityCodeHf.getCityCode())) return new HeFeiOpenFragment();
        if (merchantId.equals(CityCode.CityCodeNb.getCityCode())) return NingBoOpenFragment.newInstance(qrMarchant);
        if (merchantId.equals(CityCode.CityCodeQd.getCityCode())) return new QingDaoOpenFragment();
        if (merchantId.equals(CityCode.CityCodeSz.getCityCode())) return new SuZhouOpenFragment();
        if (merchantId.equals(CityCode.CityCodeTj.getCityCode())) return new TianJingOpenFragment();
        if (merchantId.equals(CityCode.CityCodeWz.getCityCode())) return new WenZhouOpenFragment();
        if (merchantId.equals(CityCode.CityCodeWx.getCityCode())) return new WuXiOpenFragment();
        if (merchantId.equals(CityCode.CityCodeXm.getCityCode())) return new XiaMenOpenFragment();
        if (merchantId.equals(LANZHOU)) return LanZhouOpenFragment.newInstance(qrMarchant);
        if (merchantId.equals(CityCode.CityCodeXz.getCityCode())) return XuZhouOpenFragment.newInstance(qrMarchant);
        return null;
    }

    /** The fragment started the confirm screen (and the pay apps) through this activity: it gets their result. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment currently in containerLayout receives the result, after super has
        // handled it.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.containerLayout);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The city's fragment opened riding: the starter learns it and the screen closes. */
    public void showOpenSuccess() {
        // RESULT_OK has to be set before finish for the starter to receive it.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void initInjector() {
    }

    /**
     * Returns null because this activity makes no requests of its own.
     */
    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.open_riding));
    }
}

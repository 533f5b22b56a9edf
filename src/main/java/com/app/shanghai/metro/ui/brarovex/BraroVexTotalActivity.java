/*
 * Lets the user pick one of three bike services from fixed buttons. Two of them open a fixed web
 * address in the bike screen through NavigateManager.startBraroVexAct; the third launches an
 * outside app through startHelloBike and shows a toast when the system finds nothing to open it
 * with. The screen has no presenter, injection or action bar of its own, and its title is set in
 * initView.
 */
package com.app.shanghai.metro.ui.brarovex;

import android.content.ActivityNotFoundException;
import android.view.View;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;

import butterknife.OnClick;

/**
 * The shared-bike entrance: each bike service opens its page in the bike screen
 * (BraroVexActivity), or its own app.
 */
public class BraroVexTotalActivity extends BaseActivity {

    /** The bike pages that the H5 screen also sends to the bike screen. */
    static final String OFO_URL = "https://common.ofo.so/newdist/";
    static final String MOBIKE_URL = "https://h5.mobike.com/#/mobike-map?platform=122";

    @Override
    public int getContentLayout() {
        return R.layout.home_activity_bike_total;
    }

    @Override
    public void initView() {
        setActivityTitle(getString(R.string.home_bike_title));
    }

    @Override
    public void initData() {
    }

    /**
     * Butter Knife wires all three ids to this one method, which tells them apart by view id.
     */
    @OnClick({R.id.tvBikeOfo, R.id.tvBikeMobike, R.id.tvBikeHello})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvBikeOfo) {
            NavigateManager.startBraroVexAct(this, OFO_URL);
        } else if (id == R.id.tvBikeMobike) {
            NavigateManager.startBraroVexAct(this, MOBIKE_URL);
        } else if (id == R.id.tvBikeHello) {
            // ActivityNotFoundException means no installed activity can take the launch, so the
            // user gets a message instead of a crash.
            try {
                NavigateManager.startHelloBike(this);
            } catch (ActivityNotFoundException e) {
                showToast(getString(R.string.home_bike_no_app));
            }
        }
    }

    @Override
    public void initInjector() {
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    public void setActionBar() {
    }
}

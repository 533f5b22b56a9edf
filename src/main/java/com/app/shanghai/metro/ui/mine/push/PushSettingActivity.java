/*
 * Lets the user turn push notifications and a no-disturb time window on or off, and edit that
 * window. initData first shows the values last stored in shared preferences, then asks the
 * presenter for the current config. showPushConfig applies a fetched config, stores it under the
 * same four keys, and only then attaches the toggle listeners. Each user change goes through
 * updatePushSetting, which reads the widgets back into four strings for the presenter;
 * updatePushConfigSuccess stores those four keys again. A login event triggers a fresh fetch.
 */
package com.app.shanghai.metro.ui.mine.push;

import app.metro.tracking.util.LogStrings;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.getPushConfigRes;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.widget.TimePickerDialog;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushSettingActivity extends BaseActivity implements PushSettingContract.View {

    @BindView(R.id.tgIsPush)
    public ToggleButton mTgIsPush;
    @BindView(R.id.tgDisturb)
    public ToggleButton mTgDisturb;
    @BindView(R.id.tvStartTime)
    public TextView mTvStartTime;
    @BindView(R.id.tvEndTime)
    public TextView mTvEndTime;

    @Inject
    public PushSettingPresenter mPresenter;
    @BindView(R.id.timeLayout)
    public LinearLayout mTimeLayout;

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.push_setting));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_push_setting;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        HashMap<String, String> map = SharedPrefUtils.getSpInstance().getProp(this);
        String pushAllowed = map.get("push_allowed");
        String pushNoDisturb = map.get("push_noDisturb");
        String pushStartTime = map.get("push_startTime");
        String pushEndTime = map.get("push_endTime");

        // A missing or null cached value counts as allowed: only the exact string "0" leaves the
        // push switch off, while no-disturb is on only for an exact "1".
        mTgIsPush.setChecked( ! TextUtils.equals("0",pushAllowed));
        mTgDisturb.setChecked(TextUtils.equals("1", pushNoDisturb));
        // Times are shown only when no-disturb was stored as on; otherwise the time row and its
        // labels are left untouched.
        if(TextUtils.equals("1",pushNoDisturb)){
            mTimeLayout.setVisibility(View.VISIBLE);
            mTvStartTime.setText(pushStartTime);
            mTvEndTime.setText(pushEndTime);
        }

        mPresenter.getPushConfig();
    }

    /**
     * The push listener sets this flag. Turning push off calls setChecked(false) on no-disturb,
     * which fires the no-disturb listener; the flag makes that listener skip its own update, so
     * only one is sent. The no-disturb listener clears the flag at the end of every run.
     */
    private boolean mChangePush;
    @Override
    public void showPushConfig(getPushConfigRes res) {
        // Detaching the listeners from an earlier load keeps the setChecked calls below from
        // sending updates when a config is applied again, for example after onLoginSuccess
        // refetches.
        mTgIsPush.setOnCheckedChangeListener(null);
        mTgDisturb.setOnCheckedChangeListener(null);
        // An empty or null allowed value leaves the switch as initData set it from the cache.
        if(!TextUtils.isEmpty(res.allowed)){
            mTgIsPush.setChecked(TextUtils.equals("1", res.allowed));
        }
        // Any noDisturb other than "1", null included, turns the window off and hides the time
        // row.
        if(TextUtils.equals("1", res.noDisturb)){
            mTgDisturb.setChecked(true);
            mTimeLayout.setVisibility(View.VISIBLE);
        }else {
            mTgDisturb.setChecked(false);
            mTimeLayout.setVisibility(View.GONE);
        }

        mTvStartTime.setText(res.startTime);
        mTvEndTime.setText(res.endTime);

        //推送关闭时禁用免打扰
        if( ! mTgIsPush.isChecked()){
            mTgDisturb.setEnabled(false);
        }

        //记录配置
        HashMap<String,String> map = new HashMap<>();
        // Raw response values are stored, so an empty allowed is read by initData next time as
        // allowed, because only "0" means off.
        map.put("push_allowed",res.allowed);
        map.put("push_noDisturb",res.noDisturb);
        map.put("push_startTime",res.startTime);
        map.put("push_endTime",res.endTime);
        SharedPrefUtils.getSpInstance().putProp(this,map);


        // Listeners are attached only after the state above is applied, so on every load those
        // setChecked calls send no update.
        mTgIsPush.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mChangePush = true;
            if(isChecked){
                mTgDisturb.setEnabled(true);
            }else {
                // Unchecking no-disturb here fires its listener at once while mChangePush is true.
                // That listener sends nothing, so the single update goes out below with push "0",
                // no-disturb "0" and empty times.
                mTgDisturb.setChecked(false);
                mTgDisturb.setEnabled(false);
                mTvStartTime.setText("");
                mTvEndTime.setText("");
            }
            updatePushSetting();
        });

        mTgDisturb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                mTimeLayout.setVisibility(View.VISIBLE);
                //默认显示
                mTvStartTime.setText("22:00");
                mTvEndTime.setText("07:00");
                updatePushSetting();
            }else {
                mTimeLayout.setVisibility(View.GONE);
                mTvStartTime.setText("");
                mTvEndTime.setText("");
                // When the user unchecks no-disturb directly, the flag is false and the change is
                // sent from here.
                if ( ! mChangePush){
                    updatePushSetting();
                }
            }
            mChangePush = false;
        });
    }

    @Override
    public void updatePushConfigSuccess(String pushAllowed, String pushNoDisturb, String pushStartTime, String pushEndTime) {

        // Stores the values the presenter reports under the keys initData reads, so the next
        // opening of the screen starts from them.
        HashMap<String,String> map = LogStrings.newMapOfTwoPairs("push_allowed", pushAllowed, "push_noDisturb", pushNoDisturb);
        map.put("push_startTime",pushStartTime);
        map.put("push_endTime",pushEndTime);
        SharedPrefUtils.getSpInstance().putProp(this,map);
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess event) {
        // Only an event carrying a login, not a logout, refetches the config.
        if (event.mIsLogin) {
            mPresenter.getPushConfig();
        }
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @OnClick({R.id.tvStartTime, R.id.tvEndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvStartTime:
                // The picker starts from the label's current text. An empty result is ignored; any
                // other result replaces the label and is sent.
                new TimePickerDialog(this, mTvStartTime.getText().toString()+"", hms -> {
                    if (!android.text.TextUtils.isEmpty(hms)) {
                        mTvStartTime.setText(hms);
                        updatePushSetting();
                    }
                }).show();
                break;
            case R.id.tvEndTime:
                new TimePickerDialog(this, mTvEndTime.getText().toString()+"", hms -> {
                    if (!android.text.TextUtils.isEmpty(hms)) {
                        mTvEndTime.setText(hms);
                        updatePushSetting();
                    }
                }).show();
                break;
        }
    }

    /**
     * Example: push on and no-disturb off gives ("1", "0", "", ""). The times are whatever the
     * labels show, so the label text is the only place this screen keeps the window.
     */
    private void updatePushSetting(){
        String pushAllowed = mTgIsPush.isChecked() ? "1" : "0";
        String pushNoDisturb = ! mTgDisturb.isChecked() ? "0" : "1";
        String startTime = mTvStartTime.getText().toString();
        String endTime = mTvEndTime.getText().toString();
        mPresenter.updatePushConfig(pushAllowed,pushNoDisturb,startTime,endTime);
    }
}

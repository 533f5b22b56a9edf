/*
 * Collects a name and phone number for a claim query and opens LossQueryListActivity with them as
 * the "name" and "phone" extras. initData asks the presenter for the user's phone and name.
 * getUserPhoneNameRes keeps the raw values and shows each in its field after passing it through
 * Encrypt. intentList later uses the raw value wherever a field still holds that shown text, and
 * the field text otherwise.
 */
package com.app.shanghai.metro.ui.lostfound.queryorder.lossquery;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.ui.lostfound.queryorder.showlist.LossQueryListActivity;
import com.app.shanghai.metro.utils.LogUtil;

import javax.inject.Inject;

/*
    申领列表查询
 */
public class LossQueryActivity extends BaseActivity implements LossQueryContract.View {

    @Inject
    public LossQueryPresenter mPresenter;

    @BindView(R.id.etLossQueryName)
    public EditText etLossQueryName;
    @BindView(R.id.etLossQueryPhone)
    public EditText etLossQueryPhone;
    public Context mContext;

    /**
     * These raw values come from the presenter; intentList falls back on them when the fields are
     * unchanged.
     */
    private String mPhone;
    private String mName;

    @Override
    public int getContentLayout() {
        return R.layout.activity_lost_find_lost_query;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initData() {
        mPresenter.getUserPhoneName();
    }

    @Override
    public void initView() {
        mContext = this;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.query_loss_title));
    }

    @Override
    public void getUserPhoneNameRes(String  phone, String name) {
        mName=name;
        mPhone=phone;
        LogUtil.e("getUserPhoneNameRes",phone+" "+name);
        etLossQueryName.setText(Encrypt.nameEncrypt(name));
        etLossQueryPhone.setText(Encrypt.mobileEncrypt(phone));
        // With a non-empty phone, the phone field cannot take focus, so its shown text stays in
        // place. With a null or empty phone the field stays editable.
        if(phone!=null&&!"".equals(phone)){
            etLossQueryPhone.setCursorVisible(false);
            etLossQueryPhone.setFocusable(false);
            etLossQueryPhone.setFocusableInTouchMode(false);

        }
    }




    @Override
    public void onError(String error) {
        showMsg(error);
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @OnClick(R.id.tvQuery)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvQuery:
                intentList();
                break;
        }
    }
    public void intentList(){
        String name="";
        String phone="";
        // If the name field still equals Encrypt.nameEncrypt(mName), the stored mName is sent; any
        // edit to the field sends the field text instead.
        if(Encrypt.nameEncrypt(mName).equals(etLossQueryName.getText().toString())){
            name=mName;
        }else{
            name=etLossQueryName.getText().toString();
        }
        // Any asterisk in the phone field selects the stored mPhone in place of the field text.
        if(etLossQueryPhone.getText().toString().contains("*")){
            phone=mPhone;
        }else {
            phone = etLossQueryPhone.getText().toString();
        }
        // An empty name or phone shows a prompt and stops before navigation; the name is checked
        // first.
        if("".equals(name)) {
            showMsg(getString(R.string.loss_input_name));
            return;
        }
        if("".equals(phone)) {
            showMsg(getString(R.string.loss_input_mobile));
            return;
        }
        Intent intent = new Intent(LossQueryActivity.this, LossQueryListActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("phone",phone);
        startActivity(intent);
        // Finishes so that back navigation from the list skips this screen.
        finish();
    }
}

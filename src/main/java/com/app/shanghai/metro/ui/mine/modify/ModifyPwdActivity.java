/*
 * Screen for changing the login password, with fields for the old password, the new one and a
 * repeat of the new one, each paired with a clear icon. As the user types, each field's watcher
 * strips characters that StringUtils.filterInputPwd rejects. An Rx stream over the three lengths
 * enables the submit button only while all three are long enough. Submitting closes the keyboard,
 * checks that the two new entries match and that the new one passes StringUtils.checkPwd, then
 * hands both passwords to the injected presenter. The presenter answers through onModifySuccess or
 * onError.
 */
package com.app.shanghai.metro.ui.mine.modify;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.app.shanghai.metro.utils.EditTextWatcher;
import com.app.shanghai.metro.utils.StringUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class ModifyPwdActivity extends BaseActivity implements ModifyPwdContract.View {
    public static final int DEFAULT_VALUE        = 0;
    @BindView(R.id.et_oldPwd)
    public EditText     mEtOldPwd;
    @BindView(R.id.et_newPwd)
    public EditText     mEtNewPwd;
    @BindView(R.id.et_checkPwd)
    public EditText     mEtCheckPwd;
    @BindView(R.id.img_clearOldPwd)
    public ImageView    mImgClearOldPwd;
    @BindView(R.id.img_clearNewPwd)
    public ImageView    mImgClearNewPwd;
    @BindView(R.id.img_clearCheckPwd)
    public ImageView    mImgClearCheckPwd;
    @BindView(R.id.tvSubmit)
    public Button       mTvSubmit;
    /**
     * Filled by getDataServiceComponent().inject(this) in initInjector; setPresenter relies on it
     * being set already.
     */
    @Inject
    public ModifyPwdPresenter mPresenter;

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mEtOldPwd.addTextChangedListener(new EditTextWatcher(mImgClearOldPwd) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's full current text, so pasted text is filtered as a whole, not
                // only the typed span.
                String str = mEtOldPwd.getText().toString();
                String filterStr = StringUtils.filterInputPwd(str);
                if (!str.equals(filterStr)) {//如果输入了不允许的字符。
                    // setText fires this listener again; the equality check above ends that second
                    // pass once the filter leaves the text unchanged.
                    mEtOldPwd.setText(filterStr);
                    // setText moves the cursor to the start, so it is put back at the end to let
                    // typing continue where it was.
                    mEtOldPwd.setSelection(filterStr.length());
                }
            }
        });
        mEtNewPwd.addTextChangedListener(new EditTextWatcher(mImgClearNewPwd) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = mEtNewPwd.getText().toString();
                String filterStr = StringUtils.filterInputPwd(str);
                if (!str.equals(filterStr)) {//如果输入了不允许的字符。
                    mEtNewPwd.setText(filterStr);
                    mEtNewPwd.setSelection(filterStr.length());
                }
            }
        });
        mEtCheckPwd.addTextChangedListener(new EditTextWatcher(mImgClearCheckPwd) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = mEtCheckPwd.getText().toString();
                String filterStr = StringUtils.filterInputPwd(str);
                if (!str.equals(filterStr)) {//如果输入了不允许的字符。
                    mEtCheckPwd.setText(filterStr);
                    mEtCheckPwd.setSelection(filterStr.length());
                }
            }
        });
        // submit button follows whether all three inputs pass their checks
        Observable<Boolean> oldPwd = RxTextView.textChangeEvents(mEtOldPwd)
                .map(event -> event.text().length() > 5);
        // The old password needs more than 5 characters (at least 6), and each new entry needs
        // more than 7 (at least 8), which matches the length check done again on submit.
        Observable<Boolean> newPwd = RxTextView.textChangeEvents(mEtNewPwd)
                .map(event -> event.text().length() > 7);
        Observable<Boolean> checkPwd = RxTextView.textChangeEvents(mEtCheckPwd)
                .map(event -> event.text().length() > 7);
        // combineLatest waits until every source has emitted. RxTextView emits each field's
        // current text on subscribe, so the button starts disabled while the fields are empty. For
        // example, old "123456" plus two 8-character entries gives true, while a 7-character new
        // entry gives false.
        Observable.combineLatest(oldPwd, newPwd, checkPwd,
                (Boolean oldOk, Boolean newOk, Boolean checkOk) -> oldOk && newOk && checkOk)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(enabled -> mTvSubmit.setEnabled(enabled));
    }

    @OnClick({R.id.tvSubmit, R.id.img_clearOldPwd, R.id.img_clearNewPwd, R.id.img_clearCheckPwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_clearOldPwd:
                mEtOldPwd.setText("");
                break;
            case R.id.img_clearNewPwd:
                mEtNewPwd.setText("");
                break;
            case R.id.img_clearCheckPwd:
                mEtCheckPwd.setText("");
                break;
            case R.id.tvSubmit:
                //关闭软件盘
                ViewUtils.closeKeyBroad(this);
                submitModifyPassWord();
                break;
        }
    }

    private void submitModifyPassWord() {
        // Mismatched entries stop here with a toast, so the presenter is never called.
        if (!TextUtils.equals(mEtNewPwd.getText().toString(), mEtCheckPwd.getText().toString())) {
            showToast(getString(R.string.check_pwd_error));
            return;
        }
        String password = mEtNewPwd.getText().toString();
        // The length test repeats the button's gate. For example, "abc1234" (7 characters) is
        // rejected here even if checkPwd would accept it.
        if (!StringUtils.checkPwd(password) || !(password.length() >= 8)) {
            showToast(getString(R.string.passwordTips));
            return;
        }
        mPresenter.modifyPassWord(mEtOldPwd.getText().toString(), mEtNewPwd.getText().toString());

    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.modify_login_pwd));
        // The right-hand action opens the forget-password screen for users who don't know the old
        // password.
        setActivityRight(getString(R.string.frgetpassword1), R.color.bg_theme, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.startForgetPwdAct(ModifyPwdActivity.this);
            }
        });
        // 英文标题过长，更改布局居中控件的属性
        if (StringUtils.equals("en", AppLanguageUtils.getCurrentLanguage())) {
            // The cast assumes the inherited title view sits in a FrameLayout; any other parent
            // would throw a ClassCastException.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mTvCenterTitle.getLayoutParams();
            // A 38dp left margin and at most 6 ems, cut with a trailing ellipsis, keep the long
            // English title from running into the right-hand action.
            lp.leftMargin = DimenUtils.dp2px(this, 38.0F);
            mTvCenterTitle.setLayoutParams(lp);
            mTvCenterTitle.setMaxEms(6);
            mTvCenterTitle.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is returned, so its callbacks can reach this
        // activity.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onModifySuccess() {
        // The success string is a format pattern that takes the screen title as its argument.
        showToast(String.format(getString(R.string.success), getString(R.string.modify_login_pwd)));
        finish();
    }

    @Override
    public void onError(String message) {
        showToast(message);
    }
}

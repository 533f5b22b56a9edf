/*
 * Lets the user turn email subscription on or off, pick metro lines and enter an address. On
 * start, initData asks the presenter for the line list and current subscription, and
 * ShowAllLinesInfo then builds the line dialog and restores the toggle, button label, email and
 * selection. The tvSub tag holds "on" or "off" and is the shared state that the toggle, the
 * subscribe button, line selection and keyboard-close handlers read before calling
 * commitEmailInfo. commitEmailInfo validates the address and forwards email, flag and selected
 * lines to the presenter.
 */
package com.app.shanghai.metro.ui.apologyletter.emailsub;

import app.metro.tracking.util.LogStrings;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.MetroLetterBindInfo;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.app.shanghai.metro.utils.SoftKeyBoardListener;
import com.app.shanghai.metro.utils.StringUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EmailSubscriptionActivity extends BaseActivity implements EmailSubscriptionContact.View{

    @BindView(R.id.etEmial)
    public EditText etEmial;
    @BindView(R.id.imgClear)
    public ImageView imgClear;
    @BindView(R.id.tvSelectLine)
    public TextView tvSelectLine;
    @BindView(R.id.tgIsPush)
    public ToggleButton tgIsPush;
    @BindView(R.id.tvSub)
    public TextView tvSub;

    /**
     * Created only in ShowAllLinesInfo, so until the presenter delivers non-null data, tapping the
     * line selector does nothing.
     */
    private LineDialog lineDialog;
    /**
     * JSON string of line codes, passed unchanged to the presenter and parsed by setLineInfo when
     * not all lines are chosen; null until a subscription record or a dialog selection sets it.
     */
    private String selectLine;
    @Inject
    public EmailSubscriptionPresenter mPresenter;
    @Override
    public int getContentLayout() {
        return R.layout.activity_email_subscription;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        tgIsPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToggleButton toggleButton = (ToggleButton) v;
                // The label and tag follow the toggle only when the commit succeeds; on a rejected
                // address commitEmailInfo unchecks the toggle and the tag keeps its old value.
                if(commitEmailInfo(toggleButton.isChecked())){
                    tvSub.setText(getString(toggleButton.isChecked()?R.string.closeEmailSubscriptions:R.string.openEmailSubscriptions));
                    tvSub.setTag(toggleButton.isChecked()?"on":"off");
                }

            }
        });
        // Shows the clear icon only while the field holds at least one character; the returned
        // subscription is not kept.
        RxTextView.textChanges(etEmial).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if(charSequence.toString().length()>0){
                    imgClear.setVisibility(View.VISIBLE);
                }else{
                    imgClear.setVisibility(View.GONE);
                }
            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Re-submit the address when the keyboard closes while subscribed
                if(!StringUtils.equals("on",(String)tvSub.getTag())){
                    return;
                }
                commitEmailInfo(true);
            }
        });


    }



    @OnClick({R.id.tvSelectLine,R.id.tvSub,R.id.imgClear})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.imgClear:
                etEmial.setText("");
                break;
            case R.id.tvSelectLine:
                if(lineDialog!=null){
                    lineDialog.show();
                    // The listener is replaced on every tap of the selector; a new selection is
                    // sent to the presenter at once only while the tag reads "on".
                    lineDialog.setOnLineSelectListener(new LineDialog.onLineSelectListener() {
                        @Override
                        public void onLineSelectListener(boolean isAll, String lineCodes) {
                            selectLine = lineCodes;
                            setLineInfo(isAll,lineCodes);
                            if(StringUtils.equals("on",(String)tvSub.getTag())){
                                commitEmailInfo(true);
                            }
                        }
                    });
                }
                break;
            case R.id.tvSub:
                // Unsubscribing skips address validation, so this branch always switches to off;
                // subscribing switches to on only if the address passes.
                if(StringUtils.equals("on",(String)tvSub.getTag())){
                    commitEmailInfo( false);
                    tvSub.setText(getString(R.string.openEmailSubscriptions));
                    tvSub.setTag("off");
                }else{
                    if(commitEmailInfo(true)){
                        tvSub.setText(getString(R.string.closeEmailSubscriptions));
                        tvSub.setTag("on");
                    }
                }
                break;
        }
    }

    /**
     * When subscribing with an address that StringUtils.isEmail rejects, shows a message, unchecks
     * the toggle and returns false without calling the presenter. Unsubscribing sends whatever
     * text the field holds.
     */
    public boolean commitEmailInfo(boolean isSub){
        if(isSub&&!StringUtils.isEmail(etEmial.getText().toString().trim())){
            showMsg("请输入正确的邮箱");
            tgIsPush.setChecked(false);
            return false;
        }
        mPresenter.commitSubInfo(LogStrings.getTrimmedText
                (etEmial),isSub,selectLine);
        return true;

    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.EmailSubscriptions));
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initData() {
        mPresenter.getLineListAndSubInfo();
    }

    @Override
    public void ShowAllLinesInfo(MetroLetterBindInfo letterBindInfo) {
        if(letterBindInfo!=null){
            lineDialog = new LineDialog(this,letterBindInfo.getLineList());
            // Toggle, label and tag are set together so later handlers that read the tag match
            // what is shown; a missing subscription record counts as off.
            if(letterBindInfo.getSubInfo()!=null&&"on".equals(letterBindInfo.getSubInfo().isSubscription)){
                tgIsPush.setChecked(true);
                tvSub.setText(getString(R.string.closeEmailSubscriptions));
                tvSub.setTag("on");
            }else{
                tgIsPush.setChecked(false);
                tvSub.setText(getString(R.string.openEmailSubscriptions));
                tvSub.setTag("off");
            }
            if(letterBindInfo.getSubInfo()!=null){
                etEmial.setText(letterBindInfo.getSubInfo().email);
                // An empty or "[]" line list means every line is selected
                if(TextUtils.isEmpty(letterBindInfo.getSubInfo().lineList)||
                        TextUtils.equals(JsonUtil.objetcToJson(new ArrayList<>()),letterBindInfo.getSubInfo().lineList)){
                    selectLine = letterBindInfo.getLineAllInfo();
                }else {
                    selectLine = letterBindInfo.getSubInfo().lineList;
                }
                // The all-lines flag comes from letterBindInfo itself, not from which branch above
                // chose selectLine.
                setLineInfo(letterBindInfo.isAll(),selectLine);

            }
        }

    }

    @Override
    public void onError(String msg) {

    }

    /**
     * When isAll is false, lineCodes must parse as a JSON list of strings. A list of two codes
     * yields both line names, each followed by a space, so the text ends with a trailing space.
     */
    public void setLineInfo(boolean isAll ,String lineCodes){
        if(isAll){
            tvSelectLine.setText(getString(R.string.all_lines));
        }else{
            List<String> lineList = JsonUtil.jsonToList(lineCodes,String.class);
            String lineNames = "";
            for (String code:lineList){
                lineNames = LogStrings.newBuilderFromString(lineNames).append(ResourceUtils.getLineName(code)).append(" ").toString();
            }
            tvSelectLine.setText(lineNames);
        }

    }
}

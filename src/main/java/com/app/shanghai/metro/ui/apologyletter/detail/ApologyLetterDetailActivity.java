/*
 * Displays one apology letter passed in through the launching intent: its text with a first-line
 * indent, a seal image loaded by Glide, and a signature line. The save and email buttons both
 * render the rlApology layout to an image, named from the letter's date and title. Save reports
 * success or failure depending on whether a non-empty path came back. Email forwards the path to
 * the send-to-email screen.
 */
package com.app.shanghai.metro.ui.apologyletter.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.ApologyLetter;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.ViewSavePicutreUtil;
import com.bumptech.glide.Glide;

public class ApologyLetterDetailActivity extends BaseActivity{
    @BindView(R.id.rlApology)
    public RelativeLayout rlApology;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.ivRed)
    public ImageView ivRed;
    @BindView(R.id.tvLetterInvocing)
    public TextView tvLetterInvocing;

    private ApologyLetter apologyLetter;
    private String path;
    @Override
    public void initView() {
        // initData reads apologyLetter's fields without a null check, so the intent must carry the
        // letter.
        apologyLetter = (ApologyLetter) NavigateManager.getSerializableExtra(ApologyLetterDetailActivity.this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.letter_of_apology));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_apology_detail;
    }

    @Override
    public void initData() {
        // Two ideographic spaces (U+3000) indent the first line, as is usual for Chinese
        // paragraphs.
        tvContent.setText( new StringBuilder("　　").append(apologyLetter.letterContext).toString());
        Glide.with(this).load(apologyLetter.letterSeal).into(ivRed);
        tvLetterInvocing.setText(apologyLetter.letterInvocing);
    }


    @Override
    public void initInjector() {

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
    @OnClick({R.id.btnSave, R.id.btnEmail})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btnEmail:
                path = ViewSavePicutreUtil.viewSaveToImage(this,rlApology,
                        DateUtils.date2String(Long.valueOf(apologyLetter.effectTime),"MM月dd日")+apologyLetter.letterTitle);
                NavigateManager.startSendToEmailAct(ApologyLetterDetailActivity.this,path);
                break;
            case R.id.btnSave:
                path = ViewSavePicutreUtil.viewSaveToImage(this,rlApology,
                        DateUtils.date2String(Long.valueOf(apologyLetter.effectTime),"MM月dd日")+apologyLetter.letterTitle);
                // A null or empty path means no image was produced, so the failure message is
                // shown.
                if(!TextUtils.isEmpty(path)){
                    showMsg(getString(R.string.Savethesuccesspleasegotothealbumtocheck));
                }else{
                    showMsg(getString(R.string.Savefailure));
                }
                // Any exception from the analytics event is caught here, so it cannot interrupt
                // the save flow after the message.
                try {
                    MobUtil.onApoDowloadEvent(ApologyLetterDetailActivity.this, apologyLetter.letterTitle);
                }catch (Exception e){}
                break;
        }
    }

}

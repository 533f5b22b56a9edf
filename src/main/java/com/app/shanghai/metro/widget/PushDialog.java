package com.app.shanghai.metro.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.bean.PushMsgBean;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;

public class PushDialog extends Dialog {

    public interface ScreenDialogListener {
        void onClick();
    }

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.tvContent)
    public TextView tvContent;

    @BindView(R.id.tvDetail)
    public TextView tvDetail;

    private PushMsgBean pushMsg;

    private Context context;

    /**
     * The context is kept for startActivity and for the Activity checks in the countdown, so it is
     * expected to be an Activity.
     */
    public PushDialog(@NonNull Context context, PushMsgBean pushMsg) {
        super(context, R.style.payDialogStyle);
        this.pushMsg = pushMsg;
        this.context = context;
    }

    private void initViews() {
        tvTitle.setText(pushMsg.getTitle());
        // The detail button stays without a link too: a travelReminder push opens its reminder by
        // id (NavigateManager.getMsgIntent).
        tvContent.setText(pushMsg.getContent());
        // Schedules the auto-close through TimeCountUtil with a count of 6; the callback re-checks
        // the Activity and whether the dialog is still showing, because the user may have closed
        // either one first.
        TimeCountUtil.timeCount(6, new TimeCountUtil.CompleteListener() {
            @Override
            public void onComplete() {
                try {
                    // Dismissing on a finishing or destroyed Activity is skipped; any exception
                    // here, including a failed cast, is swallowed so the callback cannot crash.
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        if (PushDialog.this != null && PushDialog.this.isShowing()) {
                            PushDialog.this.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @OnClick({R.id.tvDismiss, R.id.tvDetail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDetail:
                if (pushMsg != null && !StringUtils.equals(pushMsg.getUrl(), "metro://start")) {
                    context.startActivity(NavigateManager.getMsgIntent(context, pushMsg));
                }
                dismiss();
                break;
            case R.id.tvDismiss:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.view_dialog_push, null);
        setContentView(view);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Clearing FLAG_DIM_BEHIND keeps the screen behind undimmed; the lp changes take effect
        // only through setAttributes below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Width is 90% of the screen width, so 1080 px gives 972; height is a fixed 110 dp
        // converted to pixels.
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        lp.height = DimenUtils.dp2px(context, 110.0F);
        window.setGravity(Gravity.TOP);
        window.setAttributes(lp);
        initViews();
    }
}

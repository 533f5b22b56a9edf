/*
 * Shows a drop-down menu anchored to the top-right corner. Every item tap passes the tapped View
 * to one OnSelectListener, and then the menu dismisses. Whether the vBom item and the desk item
 * are visible depends on flags the caller sets with setBomGone(boolean) and setDeskGone before
 * showing, together with shared state in AppUserInfoUitl. Use showDialog rather than show alone,
 * because it runs the visibility pass after show has created and bound the views.
 */
package com.app.shanghai.metro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.AppUserInfoUitl;

public class RideMenuDialog extends Dialog {
    private OnSelectListener mOnSelectListener;
    private final Display mDisplay;

    @BindView(R.id.dialogLayout)
    public FrameLayout mDialogLayout;

    @BindView(R.id.tvPauseUse)
    public TextView mTvPauseUse;

    @BindView(R.id.tvRefreshCode)
    public TextView mTvRefreshCode;

    @BindView(R.id.tvUseHelp)
    public TextView mTvUseHelp;

    @BindView(R.id.vBom)
    public TextView vBom;

    @BindView(R.id.line)
    public View line;
    @BindView(R.id.viewLine)
    public View viewLine;

    @BindView(R.id.tvHometick)
    public TextView tvHometick;
    @BindView(R.id.tvDesk)
    public TextView tvDesk;

    private boolean isHide;
    private boolean isHideDesk;

    private boolean isShowQrCode;

    public RideMenuDialog(Context context, OnSelectListener onSelectListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mOnSelectListener = onSelectListener;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    private void initView() {
        Window window = getWindow();
        // Wrap-content on both axes lets the menu take the size of its items rather than a share
        // of the screen.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialogLayout.setLayoutParams(layoutParams);
        window.setGravity(Gravity.TOP|Gravity.RIGHT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more_menu);
        ButterKnife.bind(this);
        initView();
    }



    @OnClick({R.id.tvPauseUse, R.id.tvRefreshCode, R.id.tvUseHelp, R.id.vBom, R.id.tvDesk, R.id.tvHometick})
    public void onViewClicked(View v) {
        // The listener receives the tapped view and must tell the items apart by its id; dismissal
        // follows every tap.
        mOnSelectListener.OnSureClick(v);
        dismiss();
    }

    public interface OnSelectListener {
        void OnSureClick(View view);
    }

    /**
     * Hides vBom and its line in three cases: the caller asked via isHide, AppUserInfoUitl reports
     * the family page, or the current QR code index is 98 or 99. Only otherwise are both shown.
     * The views must already be bound, so this runs after show.
     */
    public void setBomGone(){
        if (isHide){
            vBom.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }else {
            if (AppUserInfoUitl.getInstance().isCurrentFamilyPage){
                vBom.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }else {
                if (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex()==98 || AppUserInfoUitl.getInstance().getCurrentQrCodeIndex()==99){
                    vBom.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }else {
                    vBom.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                }
            }
        }

        // This block sets viewLine, the desk item's divider, from isHideDesk alone.
        if (isHideDesk){
            viewLine.setVisibility(View.GONE);
            tvDesk.setVisibility(View.GONE);
        }else {
            viewLine.setVisibility(View.VISIBLE);
            tvDesk.setVisibility(View.VISIBLE);
        }
    }

    public void setDeskGone(boolean flag){
        this.isHideDesk = flag;
    }

    public void setShowQrCode(boolean flag){
        this.isShowQrCode = flag;
    }

    public void setTextValue(String value){
        vBom.setText(value);
    }

    /**
     * show creates the dialog and binds the views on first display, so setBomGone can touch them
     * right after; the dialog is returned for chaining.
     */
    public RideMenuDialog showDialog(){
        show();
        setBomGone();
        return this;
    }

    /**
     * Only records the flag; it takes effect at the next showDialog.
     */
    public void setBomGone(boolean flag){
        this.isHide = flag;
    }


}

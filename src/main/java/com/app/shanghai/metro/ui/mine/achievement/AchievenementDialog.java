/*
 * Centred dialog that shows a grid of achievements passed in by the caller. Each cell gets an
 * icon, name and optional tag, with receive and time labels hidden. onCreate inflates the layout,
 * binds views with ButterKnife and then sizes everything relative to the screen. The grid uses up
 * to two columns and stops growing in height past six entries. Tapping the tvKnow view dismisses
 * it.
 */
package com.app.shanghai.metro.ui.mine.achievement;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.UserAchieveInfoModel;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AchievenementDialog extends Dialog {
    private Context mContext;
    private List<UserAchieveInfoModel> achieves;
    private BaseQuickAdapter<UserAchieveInfoModel, BaseViewHolder> mAdpater;

    @BindView(R.id.recyAchievenment)
    public RecyclerView recyAchievenment;
    @BindView(R.id.dialogLayout)
    public LinearLayout mDialogLayout;

    public AchievenementDialog(Context context, List<UserAchieveInfoModel> achieves) {
        // ActionSheetDialogStyle supplies the window theme, and the content width is set in code
        // later.
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        this.achieves = achieves;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_achievenment);
        // Binding has to run after setContentView so the ids resolve against the inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        getWindow().setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDialogLayout.getLayoutParams();
        // The dialog panel is 85% of the screen width, for example 918 px on a 1080 px wide
        // screen.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.85);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialogLayout.setLayoutParams(layoutParams);
        // The grid is 65% of the screen width, for example 702 px on a 1080 px screen, with a 30
        // dp top margin. These new params are read back and adjusted again further down.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * 0.65), ViewGroup.LayoutParams.WRAP_CONTENT);
        param.topMargin = DimenUtils.dp2px(mContext, 30);
        recyAchievenment.setLayoutParams(param);

        mAdpater = new BaseQuickAdapter<UserAchieveInfoModel, BaseViewHolder>(R.layout.item_achievenment, achieves) {

            @Override
            public void convert(BaseViewHolder baseViewHolder, UserAchieveInfoModel model) {
                ImageView ivIcon = baseViewHolder.getView(R.id.ivIcon);
                ImageLoaderUtils.display(mContext, ivIcon, model.logoUrl);
                baseViewHolder.setText(R.id.tvTag, model.tag)
                        .setText(R.id.tvName, model.name)
                        .setVisible(R.id.tvReceive, false)
                        .setVisible(R.id.tvTime, false);
                // An empty tag is hidden with INVISIBLE rather than GONE, so the cell keeps its
                // layout.
                baseViewHolder.getView(R.id.tvTag).setVisibility(TextUtils.isEmpty(model.tag) ? View.INVISIBLE : View.VISIBLE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) baseViewHolder.getView(R.id.tvTag).getLayoutParams();
                if (!TextUtils.isEmpty(model.tag)) {
                    // The tag's left margin depends on its character count: 4 gives 30 dp, 3 gives
                    // 26 dp and 2 gives 20 dp. Any other length leaves the margin as it already is
                    // on the view.
                    if (model.tag.length() == 4) {
                        layoutParams.leftMargin = DimenUtils.dp2px(mContext, 30);
                    } else if (model.tag.length() == 3) {
                        layoutParams.leftMargin = DimenUtils.dp2px(mContext, 26);
                    } else if (model.tag.length() == 2) {
                        layoutParams.leftMargin = DimenUtils.dp2px(mContext, 20);
                    }
                }
                baseViewHolder.getView(R.id.tvTag).setLayoutParams(layoutParams);
            }
        };

        // The column count is capped at two. For example, 5 items give 2 columns and 1 item gives
        // 1 column.
        int spancount = 0;
        if (achieves.size() > 2) {
            spancount = 2;
        } else {
            spancount = achieves.size();
        }
        recyAchievenment.setLayoutManager(new GridLayoutManager(mContext, spancount));
        recyAchievenment.setAdapter(mAdpater);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) recyAchievenment.getLayoutParams();
        // With more than six items, the grid height is fixed at a third of the screen, for example
        // 640 px on a 1920 px tall screen, so the list scrolls. Otherwise it wraps its content.
        if (achieves.size() > 6) {
            layoutParams1.height = ScreenUtils.getScreenHeight(mContext) / 3;
        } else {
            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        recyAchievenment.setLayoutParams(layoutParams1);
    }

    @OnClick(R.id.tvKnow)
    public void onClick(View view){
        dismiss();
    }
}

package app.lostfound;

import com.app.shanghai.metro.bean.CodeBean;
import com.app.shanghai.metro.ui.lostfound.loss.LossSinglePickerDialog;

import com.app.shanghai.metro.ui.lostfound.loss.LossActivity;

/** LossActivity: a kind picked: shown with its id as tag; the sub-kind is cleared and the kind's sub-kinds are loaded. */
public final class LossCategoryPickListener implements LossSinglePickerDialog.OnPickListener<CodeBean> {

    private final LossActivity activity;

    public LossCategoryPickListener(LossActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPick(CodeBean item, int position) {
        activity.tvLossTypeParent.setText(item.getValue());
        activity.tvLossTypeParent.setTag(item.getKey());
        activity.tvLossTypeChild.setText("");
        activity.tvLossTypeChild.setTag("");
        activity.CategoryChildNameDialog = null;
        activity.presenter.getSubCategory(item.getKey());
    }
}

/*
 * When a sub-kind is picked, this shows its name and key on the child row and clears the rows and
 * recorded names from any earlier pick. It then builds one labelled input row for each
 * slash-separated field name in the item's tag. Two of the listed names are skipped, and one
 * instead shows the ID choice row.
 */
package app.lostfound;

import com.app.shanghai.metro.bean.CodeBean;
import com.app.shanghai.metro.ui.lostfound.loss.LossSinglePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.shanghai.metro.R;

import com.app.shanghai.metro.ui.lostfound.loss.LossActivity;

/** LossActivity: a sub-kind picked: shown with its id as tag; its detail fields ("a/b/c", the tag) become input rows like in initSubCategoryName. */
public final class LossChildTypePickListener implements LossSinglePickerDialog.OnPickListener<CodeBean> {

    private final LossActivity activity;

    public LossChildTypePickListener(LossActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPick(CodeBean item, int position) {
        activity.tvLossTypeChild.setText(item.getValue());
        activity.tvLossTypeChild.setTag(item.getKey());
        // Clearing first stops rows from an earlier pick from staying next to the new ones; a null
        // or empty tag then leaves the list empty.
        activity.lay_type_list.removeAllViews();
        activity.clearChildItemTypeName();
        activity.clearChildItemTypeStr();
        String detail = item.getTag();
        if (detail == null || detail.isEmpty()) {
            return;
        }
        for (String ed : detail.split("/")) {
            // A name that contains the first marker, or equals the second string, gets no row of
            // its own.
            if (ed.contains("详细信息") || "证件号（证件标识选择是则必填）".equals(ed)) {
                continue;
            }
            if ("是否含有身份识别类证件".equals(ed)) {
                activity.lyLossChooseID.setVisibility(View.VISIBLE);
                continue;
            }
            View view = activity.getLayoutInflater().inflate(R.layout.activity_loss_type_item, null);
            TextView tv = view.findViewById(R.id.tvLossType);
            EditText et = view.findViewById(R.id.edtLossType);
            tv.setText(ed);
            // Each label is recorded in the order its row is added, so the recorded names line up
            // with the views in lay_type_list.
            activity.setChildItemTypeName(ed);
            et.setHint(String.format(activity.getString(R.string.loss_input_please), ed));
            activity.lay_type_list.addView(view);
        }
    }
}

/*
 * Reacts to a choice in the ride-menu dialog of a ticket fragment. Choosing the vBom item opens a
 * notice dialog, and confirming that notice starts BomActivity from the fragment.
 */
package app.ticket;

import android.view.View;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.ticket.thirdcity.guangzhou.GuangZhouTicketFragment;
import android.content.Intent;
import com.app.shanghai.metro.ui.bom.BomActivity;
import com.app.shanghai.metro.widget.MessageDialog;
import com.app.shanghai.metro.widget.RideMenuDialog;

import java.util.Objects;

    /**
     * 乘车菜单对话框监听器，点击 vBom 时弹出补录进闸提示
     */
 public final class SupplementEntryListener implements RideMenuDialog.OnSelectListener {
        public final GuangZhouTicketFragment fragment;


        @Override
        public final void OnSureClick(View v) {
            GuangZhouTicketFragment fragment = this.fragment;
            // A listener built with a null fragment throws NullPointerException here on every
            // click.
            Objects.requireNonNull(fragment);
            // Every other menu id is ignored.
            if (v.getId() == R.id.vBom) {
                // The lambda captures the fragment and runs only on confirm. The button labels are
                // applied to the value that showDialog returns, after the dialog has been shown.
                new MessageDialog(fragment.mActivity, fragment.getString(R.string.notice), "您本车车程无进闸信息，需补录进闸车站后方可出闸。如有疑问，请咨询车站工作人员。"
                ,
                        true, () -> fragment.startActivity(new Intent(fragment.getActivity(), BomActivity.class))).showDialog()

                        .setCancelValue("关闭")
                        .setSureValue("补录进闸车站");
            }
        }


        public SupplementEntryListener(GuangZhouTicketFragment fragment) {
            this.fragment = fragment;

        }
    }

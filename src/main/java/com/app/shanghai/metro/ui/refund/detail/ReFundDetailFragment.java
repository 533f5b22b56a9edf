/*
 * Shows one refund application, which newInstance hands over as a Serializable in the fragment's
 * arguments.
 */
package com.app.shanghai.metro.ui.refund.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.input.RefundApplyModel;
import com.app.shanghai.metro.utils.AmountUtils;

/** One refund application of ReFundDetailActivity's pager: amount, status, times and remark. */
public class ReFundDetailFragment extends Fragment {

    private static final String APPLY = "refundApply";

    public static ReFundDetailFragment newInstance(RefundApplyModel model) {
        ReFundDetailFragment fragment = new ReFundDetailFragment();
        Bundle args = new Bundle();
        // The framework keeps arguments and gives them back when the fragment is recreated, so the
        // model survives without any saved state of its own.
        args.putSerializable(APPLY, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refund_detail, container, false);
        // The fragment must be created through newInstance: without arguments, getArguments
        // returns null and this line throws. The amount goes through AmountUtils.changeF2Y. A null
        // finish time or remark shows as empty text, while status and apply time are set as they
        // come.
        RefundApplyModel model = (RefundApplyModel) getArguments().getSerializable(APPLY);
        ((TextView) view.findViewById(R.id.tvRefundAmount)).setText(AmountUtils.changeF2Y(model.refundAmount));
        ((TextView) view.findViewById(R.id.tvRefundStatus)).setText(model.refundStatus);
        ((TextView) view.findViewById(R.id.tvApplyTime)).setText(model.applyTime);
        ((TextView) view.findViewById(R.id.tvFinishTime)).setText(model.finishTime == null ? "" : model.finishTime);
        ((TextView) view.findViewById(R.id.tvRemark)).setText(model.remark == null ? "" : model.remark);
        return view;
    }
}

/*
 * Bottom-anchored dialog for arrival reminders on one train. After the dialog is created, the
 * caller passes the train, direction, line and station through setValue. setValue restores the
 * checkbox from the "stationRemind" preference and the tvToSet label from "trainRemindModel".
 * Ticking the checkbox saves or clears "stationRemind" and starts or stops the station reminder
 * service. Tapping tvToSet hands the stored values to NavigateManager.startSelectDownAct.
 * setStationName shows a chosen name and, through setRemind, saves "trainRemindModel" and starts
 * the train reminder service.
 */
package com.app.shanghai.metro.ui.arrivalreminding.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.TrainDetail;
import com.app.shanghai.metro.spmodel.TrainRemindModel;
import com.app.shanghai.metro.ui.arrivalreminding.traindetails.TrainDetailView;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;

public class TrainRemindDialog extends Dialog {

    private Context mContext;

    private CheckBox checkBox;

    private TextView tvToSet;

    private TrainDetail trainDetail;

    private String lineNo;

    /**
     * Direction as given to setValue; the value 0 makes a checkbox tick save nothing.
     */
    private int upOrDown;

    private String arriveStname;

    private TrainDetailView trainView;


    public TrainRemindDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
    }

    /**
     * Plain findViewById only works once the layout is set, so onCreate calls this last; checkBox
     * and tvToSet stay null until then.
     */
    public void initView() {
        checkBox = findViewById(R.id.checkBox);
        tvToSet = findViewById(R.id.tvToSet);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_train_remind);
        // Here ButterKnife only wires the tvCancel and tvToSet clicks; the view fields come from
        // initView.
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        // Sets the window to full width, with height wrapping the content, and anchors it to the
        // screen bottom.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        initView();
    }

    @OnClick({R.id.tvCancel, R.id.tvToSet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvToSet:
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("lineNo", lineNo);
                    bundle.putInt("upOrDown", upOrDown);
                    bundle.putString("stName", arriveStname);
                    // The two light flags are added only when setValue received a trainView;
                    // otherwise the bundle lacks those keys.
                    if (trainView != null) {
                        bundle.putBoolean("isUpLight", trainView.isUpLight());
                        bundle.putBoolean("isDownLight", trainView.isDownLight());
                    }
                    NavigateManager.startSelectDownAct(mContext, bundle);
                } catch (Exception e) {
                }

                break;

        }
    }

    public void setRemind(String stName) {
        try {
            // Wraps the station name in a font tag with color #459FFF and substitutes it into the
            // setArrivesuccess format string as the confirmation text.
            String info = String.format(mContext.getResources().getString(R.string.setArrivesuccess), "<font color=#459FFF>" + stName + "</font>");
            TrainRemindModel trainRemindModel = new TrainRemindModel();
            trainRemindModel.setArriveStname(stName);
            trainRemindModel.setLineNo(lineNo);
            // Without a trainDetail, the saved model carries no trainGroupId, which setValue
            // compares when restoring tvToSet.
            if (trainDetail != null) {
                trainRemindModel.setTrainGroupId(trainDetail.trainGroupId);
            }
            trainRemindModel.setUpOrDown(upOrDown);
            // Saved under the same key that setValue reads back to decide what tvToSet shows.
            SharePreferenceUtils.saveSharePerfence("trainRemindModel", trainRemindModel);
            NavigateManager.starTrainRemindService(mContext);
            new MessageDialog(mContext, mContext.getResources().getString(R.string.notice), info, false, true, null).showDialog()
                    .setSureValue(mContext.getResources().getString(R.string.i_know));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs onCreate to have run, since tvToSet is assigned in initView.
     */
    public void setStationName(String stName) {
        tvToSet.setText(stName);
        setRemind(stName);
    }

    /**
     * Needs the dialog already created (checkBox non-null). Any listener from an earlier call is
     * removed before the checkbox state is restored, so restoring saves nothing.
     */
    public void setValue(TrainDetail trainDetail, int upOrDown, String lineNo, String arriveStname, TrainDetailView trainView) {
        this.trainDetail = trainDetail;
        this.upOrDown = upOrDown;
        this.lineNo = lineNo;
        this.arriveStname = arriveStname;
        this.trainView = trainView;
        // The box starts checked only when a saved station reminder and trainDetail both exist and
        // their trainGroupId values match by StringUtils.equals.
        TrainRemindModel trainRemindModel = SharePreferenceUtils.getObject("stationRemind", TrainRemindModel.class);
        checkBox.setOnCheckedChangeListener(null);
        if (trainRemindModel == null || trainDetail == null) {
            checkBox.setChecked(false);
        } else if (StringUtils.equals(trainDetail.trainGroupId, trainRemindModel.getTrainGroupId())) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // Inside the listener, trainDetail, upOrDown and lineNo are setValue's parameters, which
        // shadow the fields, so each call's listener keeps that call's values.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // With direction 0 the tick stays on screen, but nothing is saved and no
                    // service starts.
                    if (upOrDown == 0) {
                        return;
                    }
                    TrainRemindModel trainRemindModel = new TrainRemindModel();
                    if (trainDetail != null) {
                        trainRemindModel.setTrainGroupId(trainDetail.trainGroupId);
                    }
                    trainRemindModel.setUpOrDown(upOrDown);
                    trainRemindModel.setLineNo(lineNo);
                    SharePreferenceUtils.saveSharePerfence("stationRemind", trainRemindModel);
                    NavigateManager.starStationRemindService(mContext);
                    new MessageDialog(mContext, mContext.getResources().getString(R.string.notice),
                            mContext.getResources().getString(R.string.setArrivesuccess1), false, true, null).
                            showDialog().setSureValue(mContext.getResources().getString(R.string.i_know));
                } else {
                    // Unticking stops the station reminder service and deletes "stationRemind", so
                    // the next setValue shows the box unchecked.
                    NavigateManager.stopStationRemindService(mContext);
                    SharePreferenceUtils.remove("stationRemind");
                }
            }
        });
        // tvToSet shows the saved arrival station only when the saved train reminder carries this
        // train's trainGroupId; otherwise it shows the to_set prompt.
        TrainRemindModel trainModel = SharePreferenceUtils.getObject("trainRemindModel", TrainRemindModel.class);
        if (trainModel == null || trainDetail == null) {
            tvToSet.setText(mContext.getResources().getString(R.string.to_set));
        } else if (StringUtils.equals(trainDetail.trainGroupId, trainModel.getTrainGroupId())) {
            tvToSet.setText(trainModel.getArriveStname());
        } else {
            tvToSet.setText(mContext.getResources().getString(R.string.to_set));
        }
    }

}

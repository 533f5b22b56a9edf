/*
 * Shows a message string in a dialog with the ActionSheetDialogStyle theme: onCreate inflates
 * dialog_run_info, binds tvContent and the tvKnow click through ButterKnife, then copies the
 * message into tvContent; tapping tvKnow dismisses the dialog.
 */
package com.app.shanghai.metro.ui.arrivalreminding.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.shanghai.metro.R;

public class RunInfoDialog extends Dialog {


    private Context context;
    private String message;

    public RunInfoDialog(@NonNull Context context,String message) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.message=message;
    }

    @BindView(R.id.tvContent)
    public TextView tvContent;

    public void init(){
        tvContent.setText(message);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_run_info, null);
        setContentView(view);
        // Binding has to follow setContentView, because the lookup runs in the window's decor
        // view; init() comes after it because it reads tvContent, which stays null until bound.
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.tvKnow)
    public void onClick(View view) {
        dismiss();
    }

}

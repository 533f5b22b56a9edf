/*
 * Centred dialog with a title and one text field for a name, whose trimmed text goes to an
 * OnSelectListener on confirm. Emoji are stripped as they are typed, and input passes through a
 * NameLengthFilter built with 16. The constructor only stores its arguments and the default
 * display. The views exist once onCreate has bound them, after which initView sizes the panel,
 * sets the title and installs the filter and text watcher. The mShowCancel flag shows or hides the
 * cancel button together with its divider.
 */
package com.app.shanghai.metro.widget;

import app.metro.tracking.util.LogStrings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.NameLengthFilter;
import com.app.shanghai.metro.utils.StringUtils;

public class EditTextDialog extends Dialog {
    private final Display mDisplay;
    private String mTitle;
    private String mMsg;
    private boolean mShowCancel;
    private OnSelectListener mOnSelectListener;
    @BindView(R.id.dialogLayout)
    public LinearLayout mDialogLayout;
    @BindView(R.id.tvTitle)
    public TextView mTvTitle;
    @BindView(R.id.etNickName)
    public EditText mEtNickName;
    @BindView(R.id.tvCancel)
    public TextView mTvCancel;
    @BindView(R.id.spaceLine)
    public View mSpaceLine;
    @BindView(R.id.tvSure)
    public TextView mTvSure;

    // 回调接口，用来传递信息
    public interface OnSelectListener {
        void OnSureClick(final String msg);
    }

    public EditTextDialog(Context context, String title, String msg, boolean mShowCancel, OnSelectListener onSelectListener) {
        super(context, R.style.ActionSheetDialogStyle);
        mOnSelectListener = onSelectListener;
        mTitle = title;
        mMsg = msg;
        this.mShowCancel = mShowCancel;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Kept so initView can size the panel from the screen width.
        mDisplay = windowManager.getDefaultDisplay();
    }

    private void initView() {
        Window dialogWindow = this.getWindow();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                (int) (mDisplay.getWidth() * .85), FrameLayout.LayoutParams.WRAP_CONTENT);
        mDialogLayout.setLayoutParams(lp);

        dialogWindow.setGravity(Gravity.CENTER);

        mTvTitle.setText(mTitle);

        setEditTextInputSpeChat(mEtNickName);

        // The divider is toggled together with the cancel button, so the two never show apart.
        if (mShowCancel) {
            mTvCancel.setVisibility(View.VISIBLE);
            mSpaceLine.setVisibility(View.VISIBLE);
        } else {
            mTvCancel.setVisibility(View.GONE);
            mSpaceLine.setVisibility(View.GONE);
        }

        mEtNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed range, so pasted text is filtered
                // as well.
                String editable = mEtNickName.getText().toString();
                String str = StringUtils.filterEmoji(editable);
                // setText runs only when filtering changed the text, since setText itself triggers
                // this watcher again.
                if (!editable.equals(str)) {
                    mEtNickName.setText(str);
                    // Replacing the text resets the cursor, so it is moved back to the end.
                    mEtNickName.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edittext);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.tvCancel, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvSure:
                // With no listener set, the confirm tap does nothing and the dialog stays open.
                if (mOnSelectListener != null) {
                    String key = LogStrings.getTrimmedText(mEtNickName);

                    // An empty result from getTrimmedText shows a toast and returns before
                    // dismiss, so the user can try again.
                    if (TextUtils.isEmpty(key)) {
                        ToastUtils.showToast(R.string.empty_nick_name);
                        return;
                    }
                    mOnSelectListener.OnSureClick(key);
                    dismiss();
                }
                break;
        }
    }

    /**
     * setFilters replaces every filter the field already has, including any length limit from the
     * layout, with this single one.
     */
    public void setEditTextInputSpeChat(EditText editText) {
        editText.setFilters(new InputFilter[]{
                new NameLengthFilter(16)});
    }
}

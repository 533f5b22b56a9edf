/*
 * Shows a list of strings as a full-width sheet pinned to the bottom of the screen, with an
 * optional title and a cancel button. The public constructors choose between two listener styles:
 * the raw adapter callback, or a callback that gets the picked string and its index. A tap on a
 * row reports to whichever listener is set and then dismisses. Cancel or a touch outside only
 * dismisses.
 */
package com.app.shanghai.metro.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.shanghai.metro.R;

import java.util.List;

/**
 * A bottom sheet listing choices; picking one tells the listener (and closes the sheet),
 * Cancel just closes it.
 */
public class SelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private final Activity activity;
    private final SelectDialogListener listener;
    private final SelectDialogItemListener itemListener;
    private final List<String> names;
    private final String title;

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        this(activity, theme, listener, null, names, null);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogItemListener listener, List<String> names, String title) {
        this(activity, theme, null, listener, names, title);
    }

    /**
     * Both public constructors end here with exactly one of listener and itemListener non-null;
     * the first also passes a null title, which hides the title row.
     */
    private SelectDialog(Activity activity, int theme, SelectDialogListener listener,
                         SelectDialogItemListener itemListener, List<String> names, String title) {
        super(activity, theme);
        this.activity = activity;
        this.listener = listener;
        this.itemListener = itemListener;
        this.names = names;
        this.title = title;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_select);
        Window window = getWindow();
        // Bottom gravity plus MATCH_PARENT width turn the themed dialog window into a strip across
        // the screen; the changed attributes take effect once they are written back.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        TextView tvTitle = findViewById(R.id.tvSelectTitle);
        // TextUtils.isEmpty treats null and the empty string alike, so either one hides the title
        // view.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        ListView list = findViewById(R.id.lvSelect);
        list.setAdapter(new ArrayAdapter<>(activity, R.layout.view_dialog_select_item, R.id.tvSelectItem, names));
        list.setOnItemClickListener(this);
        findViewById(R.id.btnSelectCancel).setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) listener.onItemClick(parent, view, position, id);
        // getItemAtPosition returns the entry of names at that position, so this listener receives
        // the picked string itself.
        if (itemListener != null) itemListener.onItemClick(parent.getItemAtPosition(position), position);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public interface SelectDialogListener extends AdapterView.OnItemClickListener {
    }

    /** Told the picked name and its position. */
    public interface SelectDialogItemListener {
        void onItemClick(Object name, int position);
    }
}

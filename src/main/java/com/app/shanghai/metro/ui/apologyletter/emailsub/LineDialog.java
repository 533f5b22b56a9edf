/*
 * Shows the given line codes as a three-column grid. Tapping a cell toggles its code in the
 * selection and redraws only that cell. Either confirm button reports the result to the listener,
 * and then the dialog closes. The selection lives only in this dialog instance, so each new dialog
 * starts with nothing chosen.
 */
package com.app.shanghai.metro.ui.apologyletter.emailsub;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines whose apology letters are mailed (EmailSubscriptionActivity): lineList is the JSON
 * list of the line codes one can choose. Confirming hands the chosen codes (a JSON list, in list
 * order) to the listener, with isAll when none or every line is chosen (then all codes are sent).
 */
public class LineDialog extends Dialog implements View.OnClickListener {

    public interface onLineSelectListener {
        void onLineSelectListener(boolean isAll, String lineCodes);
    }

    private final List<String> codes;
    /**
     * Codes in the order they were tapped; the output ignores this order and follows codes
     * instead.
     */
    private final List<String> selected = new ArrayList<>();
    private onLineSelectListener listener;

    public LineDialog(Context context, String lineList) {
        super(context);
        // A null or empty string, or JSON that yields null, leaves the grid empty.
        List<String> list = lineList == null || lineList.isEmpty() ? null : JsonUtil.jsonToList(lineList, String.class);
        codes = list == null ? new ArrayList<>() : list;
    }

    public void setOnLineSelectListener(onLineSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.view_dialog_line_loss, null));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        findViewById(R.id.btnSure).setOnClickListener(this);
        findViewById(R.id.btnConfitm).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        findViewById(R.id.viewClose).setOnClickListener(this);
        RecyclerView recyLine = findViewById(R.id.recyLine);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_line, codes) {
            @Override
            public void convert(BaseViewHolder helper, String code) {
                helper.setText(R.id.tvLine, ResourceUtils.getLineName(code))
                        .setVisible(R.id.ivSelect, selected.contains(code));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            String code = codes.get(position);
            // remove returns false when the code was not chosen, so the tap adds it; a second tap
            // on the same cell removes it again.
            if (!selected.remove(code)) {
                selected.add(code);
            }
            a.notifyItemChanged(position);
        });
        recyLine.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyLine.setAdapter(adapter);
    }

    /** The chosen codes in list order, as JSON; every code when none is chosen. */
    String chosenCodes() {
        // For codes [a, b, c] and taps on c then a, chosen becomes [a, c]; with nothing tapped it
        // becomes [a, b, c].
        List<String> chosen = new ArrayList<>();
        for (String code : codes) {
            if (selected.isEmpty() || selected.contains(code)) {
                chosen.add(code);
            }
        }
        return JsonUtil.objetcToJson(chosen);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if ((id == R.id.btnSure || id == R.id.btnConfitm) && listener != null) {
            // isAll is true both for an empty selection and when every code is chosen, e.g. 3 of
            // 3; with 2 of 3 it is false and only those two codes are sent.
            listener.onLineSelectListener(selected.isEmpty() || selected.size() == codes.size(), chosenCodes());
        }
        // Every button, including cancel and the close area, dismisses; only the two confirm ids
        // reach the listener.
        dismiss();
    }
}

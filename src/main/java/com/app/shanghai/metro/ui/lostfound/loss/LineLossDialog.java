/*
 * Shows the supplied metro lines in a three-column grid where the user can select up to three of
 * them, then reports the choice to a listener. Each selection is kept both in the Line objects'
 * isSelected flag and in linesSelect, and every tap updates the two together. onCreate must run
 * initViews before initData, because initData fills the adapter that initViews creates. Confirming
 * builds a name/id map from linesSelect, passes it to the listener and dismisses the dialog;
 * cancelling or closing only dismisses it.
 */
package com.app.shanghai.metro.ui.lostfound.loss;

import app.metro.tracking.util.LogStrings;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class LineLossDialog extends Dialog implements View.OnClickListener {

    private Button btnConfitm;
    private RecyclerView recyLine;
    private View viewClose;
    private ImageView ivSelect;
    private TextView btnSure, btnCancel;
    private Context context;
    private ArrayList<Line> lineList;
    /**
     * Holds the chosen lines in tap order. It stays in step with the isSelected flags and never
     * holds more than three entries that were added by tapping.
     */
    private List<Line> linesSelect;


    private BaseQuickAdapter<Line, BaseViewHolder> adapter;

    public LineLossDialog(Context context, ArrayList<Line> lineList) {
        super(context);

        // The list is stored as passed in, so clearing or setting isSelected here changes the
        // caller's Line objects. A later dialog built on the same list therefore starts with these
        // selections.
        this.context = context;
        this.lineList = lineList;
    }

    private void initViews() {
        btnSure = findViewById(R.id.btnSure);
        btnCancel = findViewById(R.id.btnCancel);
        recyLine = findViewById(R.id.recyLine);
        viewClose = findViewById(R.id.viewClose);
        ivSelect = findViewById(R.id.ivSelect);
        btnConfitm = findViewById(R.id.btnConfitm);

        viewClose.setOnClickListener(this);
        btnConfitm.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        adapter = new BaseQuickAdapter<Line, BaseViewHolder>(R.layout.item_line) {
            @Override
            public void convert(BaseViewHolder helper, Line item) {

                // Chinese UI shows the short line name and any other language shows the English
                // name. Selected cells get the blue background and white text, and unselected
                // cells get gray with black text.
                helper.setText(R.id.tvLine, AppLanguageUtils.getCurrentLanguage().equals("zh") ? item.lineNameShort : item.lineNameEn)
                        .setVisible(R.id.ivSelect, item.isSelected)
                        .setBackgroundRes(R.id.tvLine, item.isSelected ? R.drawable.edit_lightblue_background2 : R.drawable.edit_gray_background)
                        .setTextColor(R.id.tvLine, item.isSelected ? context.getResources().getColor(R.color.font_white) : context.getResources().getColor(R.color.font_black));

            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped cell's views are restyled directly instead of rebinding the item. The
                // styles must match the ones convert applies, or a cell recycled while scrolling
                // would look different from one that was tapped.
                Line line = (Line) adapter.getData().get(position);
                ImageView checkIv = view.findViewById(R.id.ivSelect);
                TextView tvLine = view.findViewById(R.id.tvLine);
                if (line.isSelected) {
                    //设置为非选中
                    checkIv.setVisibility(View.GONE);
                    line.isSelected = false;
                    tvLine.setBackgroundResource(R.drawable.edit_gray_background);
                    tvLine.setTextColor(context.getResources().getColor(R.color.font_black));
                    for (Iterator iterator = linesSelect.iterator(); iterator.hasNext(); ) {
                        Line c = (Line) iterator.next();
                        // Matches by object identity, which works because linesSelect only ever
                        // holds references taken from the adapter's own data.
                        if (c == line) {
                            iterator.remove();
                        }
                    }
                } else {
                    // Once three lines are selected, tapping another unselected line does nothing
                    // and shows no message.
                    if (linesSelect.size() < 3) {
                        checkIv.setVisibility(View.VISIBLE);
                        line.isSelected = true;
                        tvLine.setBackgroundResource(R.drawable.edit_lightblue_background2);
                        tvLine.setTextColor(context.getResources().getColor(R.color.font_white));
                        linesSelect.add(line);
                    }
                }
            }
        });
        recyLine.setLayoutManager(new GridLayoutManager(context, 3));
        recyLine.setAdapter(adapter);
    }

    public HashMap getSelectLines() {
        // Returns null when nothing is selected, so the listener receives null rather than a map
        // with empty strings.
        if (linesSelect.size() == 0) {
            return null;
        }
        String name = "", id = "";
        for (Line line : linesSelect) {
            // The short name and line number of each selected line are passed to LogStrings with a
            // comma argument, in tap order, so the n-th name pairs with the n-th id.
            name = LogStrings.appendPairAndGet(LogStrings.newBuilderFromString(name), line.lineNameShort, ",");
            id = LogStrings.appendPairAndGet(LogStrings.newBuilderFromString(id), line.lineNo, ",");
        }
        if (!name.equals("")) {
            name = LogStrings.sliceWithLengthOffset(name, -1, 0);
        }
        if (!id.equals("")) {
            id = LogStrings.sliceWithLengthOffset(id, -1, 0);
        }
        return LogStrings.newMapOfTwoPairs("name", name, "id", id);
    }


    public void initData() {
        if (lineList != null) {
            adapter.setNewData(lineList);
        }
        // Rebuilt from the flags, so lines already marked selected count toward the limit of
        // three. If the list arrives with more than three flagged, all of them are kept.
        linesSelect = new ArrayList<>();
        if (lineList != null) {
            for (Line line : lineList) {
                if (line.isSelected) {
                    linesSelect.add(line);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel://取消按钮
                dismiss();
                break;
            case R.id.btnConfitm://确认按钮
            // Both confirm buttons deliver the selection. The dialog is dismissed even when no
            // listener is set.
            case R.id.btnSure:
                HashMap map = getSelectLines();
                if (onLineSelectListener != null) {
                    onLineSelectListener.onLineSelectListener(map);
                }
                dismiss();
                break;
            case R.id.viewClose://关闭按钮
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.view_dialog_line_loss, null));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window fills the screen with a transparent background, so only the inflated layout
        // is visible.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initViews();
        initData();
    }


    private onLineSelectListener onLineSelectListener;

    public void setOnLineSelectListener(onLineSelectListener onLineSelectListener) {
        this.onLineSelectListener = onLineSelectListener;
    }

    public interface onLineSelectListener {
        void onLineSelectListener(HashMap selectLines);
    }

}

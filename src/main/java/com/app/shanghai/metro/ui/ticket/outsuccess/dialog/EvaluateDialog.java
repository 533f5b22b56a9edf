/*
 * Shows a full-screen, transparent star-rating dialog whose grid of tag check boxes changes with
 * the chosen star count, then builds a travel score request on submit. The rating listener swaps
 * the adapter's data to filter(rating) and empties checkedScoreTags, so selections never carry
 * over between star counts. Each bound check box gets a TagCheckListener that holds this dialog
 * and its tag. On the submit button, onClick reads the latest riding record for station names and
 * line, rejects an unrated dialog, turns the checked tags' flag texts into JSON and hands the
 * request to the registered onCommitListener before dismissing.
 */
package com.app.shanghai.metro.ui.ticket.outsuccess.dialog;

import abc.listener.TagCheckListener;

import app.metro.tracking.util.LogStrings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.input.TravelScoreReq;
import com.app.shanghai.metro.output.TravelScoreTag;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.SpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDialog extends Dialog implements View.OnClickListener {
    private View viewClose;
    private BaseRatingBar ratingBar;
    private TextView tvDesc;
    private TextView tvKnow;
    private RecyclerView recyTab;
    private EditText editInput;
    /**
     * 这行是几星对应的标签
     */
    private List<TravelScoreTag> travelScoreTag;
    /**
     * Public and read on submit. The rating listener clears it each time the star count changes,
     * so on submit it holds nothing chosen before the last rating change.
     */
    public List<TravelScoreTag> checkedScoreTags = new ArrayList<>();
    private BaseQuickAdapter<TravelScoreTag, BaseViewHolder> adapter;
    private Context context;
    /**
     * Optional. When null, submitting still validates and dismisses, but the request goes nowhere.
     */
    private onCommitListener onCommitListener;

    public EvaluateDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Tags for all star counts in one list, from which filter picks those whose score matches.
     * With the one-argument constructor this list stays null and the grid is empty for every
     * rating.
     */
    public EvaluateDialog(Context context, List<TravelScoreTag> travelScoreTag) {
        super(context);
        this.context = context;
        this.travelScoreTag = travelScoreTag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.dialog_evaluate, null));
        // The transparent window background and the MATCH_PARENT size mean only the inflated
        // layout's own backgrounds are seen, across the whole screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Runs after setContentView because initViews looks up views inside the inflated layout.
        initViews();
    }

    private void initViews() {
        ratingBar = findViewById(R.id.simpleRatingBar);
        recyTab = findViewById(R.id.recyTab);
        tvDesc = findViewById(R.id.tvDesc);
        tvKnow = findViewById(R.id.tvKnow);
        editInput = findViewById(R.id.editInput);
        viewClose = findViewById(R.id.viewClose);
        viewClose.setOnClickListener(this);
        tvKnow.setOnClickListener(this);

        // Five stars with a step size of 1, so ratings arrive as whole numbers from 0 to 5 and
        // each maps to one description string.
        ratingBar.setNumStars(5);
        ratingBar.setStarPadding(DimenUtils.dp2px(context, 15));
        ratingBar.setStepSize(1);
        ratingBar.setStarWidth(DimenUtils.dp2px(context, 30));
        ratingBar.setStarHeight(DimenUtils.dp2px(context, 30));
        ratingBar.setClickable(true);
        ratingBar.setScrollable(true);
        ratingBar.setEmptyDrawableRes(R.drawable.icon_start_gray);
        ratingBar.setFilledDrawableRes(R.drawable.icon_start_yellow);
        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                // Exact float comparisons work because the step is 1. A rating of 0 means no star
                // is chosen, and the dialog shows the prompt to rate.
                if (rating == 1.0f) {
                    tvDesc.setText(context.getString(R.string.verydissatisfied));
                } else if (rating == 2.0f) {
                    tvDesc.setText(context.getString(R.string.notverysatisfied));
                } else if (rating == 3.0f) {
                    tvDesc.setText(context.getString(R.string.commonly));
                } else if (rating == 4.0f) {
                    tvDesc.setText(context.getString(R.string.moresatisfactory));
                } else if (rating == 5.0f) {
                    tvDesc.setText(context.getString(R.string.verysatisfied));
                } else if (rating == 0.0f) {
                    tvDesc.setText(context.getString(R.string.pleaseEvalute));
                }
                // Replaces the grid with the tags for this star count; for example, rating 3.0
                // shows only tags whose score is 3. The int cast is exact for whole-step ratings,
                // and earlier selections are dropped right after.
                adapter.setNewData(filter((int) rating));
                checkedScoreTags.clear();
            }
        });
        // Starts with filter(0), the tags whose score is 0, which matches the unrated state.
        adapter = new BaseQuickAdapter<TravelScoreTag, BaseViewHolder>(R.layout.item_evaluate, filter(0)) {
            @Override
            public void convert(BaseViewHolder helper, TravelScoreTag item) {
                helper.setText(R.id.cb, item.flag);
                CheckBox cb = helper.getView(R.id.cb);
                // The box is cleared before the new listener is attached, so recycled rows always
                // appear unchecked and this reset isn't reported to the listener for this item.
                cb.setChecked(false);
                cb.setOnCheckedChangeListener(new TagCheckListener(EvaluateDialog.this, item));
            }
        };
        // Tags are laid out in two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyTab.setLayoutManager(gridLayoutManager);
        recyTab.setAdapter(adapter);
        recyTab.addItemDecoration(new SpaceItemDecoration(context));
    }

    /**
     * Returns a new list, never null. It is empty when no tag list was given or no tag has this
     * score, and duplicates in the source are kept.
     */
    public List<TravelScoreTag> filter(int score) {
        List<TravelScoreTag> scores = new ArrayList<>();
        if (travelScoreTag != null) {
            for (TravelScoreTag scoreTag : travelScoreTag) {
                if (scoreTag.score == score) {
                    scores.add(scoreTag);
                }
            }
        }
        return scores;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewClose:
                dismiss();
                break;
            case R.id.tvKnow:
                TravelScoreReq req = new TravelScoreReq();
                req.comment = LogStrings.getTrimmedText(editInput);
                // Station names come from the most recent riding record, and getStName keeps only
                // the part before the first space.
                String inName = RidingRecordDao.getNearestInName(context).getInStationName();
                req.inStation = getStName(inName);
                String outName = RidingRecordDao.getNearestOutName(context).getOutStationName();
                req.outStation = getStName(outName);
                // Derives the line code from the out number: 9001 and 9002 become "CF", and any
                // other number keeps its first two characters (for example, "0412" gives "04"). An
                // empty or null number is passed through unchanged.
                String outNumber = RidingRecordDao.getNearestOutName(context).getOutNumber();
                String lineNo = outNumber;
                if (!TextUtils.isEmpty(outNumber)) {
                    if (outNumber.equals("9001") || outNumber.equals("9002")) {
                        lineNo = "CF";
                    } else {
                        lineNo = outNumber.substring(0, 2);
                    }
                }
                req.lineNo = lineNo;
                // The rating is checked after the request is built. A rating below 1 shows the
                // prompt and returns, which leaves the dialog open so the user can still pick
                // stars.
                req.score = (int) ratingBar.getRating();
                if (req.score < 1) {
                    Toast.makeText(context, context.getResources().getString(R.string.pleaseEvalute), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the flag texts of the checked tags are sent, serialized as a JSON string in
                // scoreMessage.
                List<String> checkedTabTxt = new ArrayList<>();
                for (TravelScoreTag tag : checkedScoreTags) {
                    checkedTabTxt.add(tag.flag);
                }
                req.scoreMessage = JsonUtil.objetcToJson(checkedTabTxt);

                if (onCommitListener != null) {
                    onCommitListener.onCommitListener(req);
                }
                // Dismisses whether or not a listener is registered.
                dismiss();
                break;
        }
    }

    /**
     * Splits on single spaces and keeps the first piece when there is more than one; for example,
     * "A B" gives "A". A name without spaces is returned as is.
     */
    public String getStName(String name) {
        String stationName = name;
        String[] In = name.split(" ");
        if (In.length > 1) {
            stationName = In[0];
        }
        return stationName;
    }

    public void setOnCommitListener(EvaluateDialog.onCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    /**
     * Receives the finished request once per successful submit, just before the dialog is
     * dismissed.
     */
    public interface onCommitListener {
        void onCommitListener(TravelScoreReq req);
    }
}

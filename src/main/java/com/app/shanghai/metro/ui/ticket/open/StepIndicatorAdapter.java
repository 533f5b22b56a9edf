/*
 * Shows a list of numbered steps as centred text rows. A row is drawn bold in the reached colour
 * when its position is at or before the current position, and plain in the ahead colour otherwise.
 * setCurrPosition moves that mark and redraws every row.
 */
package com.app.shanghai.metro.ui.ticket.open;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.bean.StepIndicatorBean;

import java.util.List;

/**
 * The numbered steps of opening riding; the steps up to the current one are marked as reached.
 */
public class StepIndicatorAdapter extends RecyclerView.Adapter<StepIndicatorAdapter.StepHolder> {

    private final List<StepIndicatorBean> mSteps;
    /**
     * Zero-based index of the last reached step. With a value below zero no row is reached; with
     * the last index or more, all rows are.
     */
    private int mCurrPosition;

    public StepIndicatorAdapter(List<StepIndicatorBean> steps, int currPosition) {
        this.mSteps = steps;
        this.mCurrPosition = currPosition;
    }

    public void setCurrPosition(int currPosition) {
        this.mCurrPosition = currPosition;
        // The whole list is rebound because moving the mark can flip several rows between reached
        // and ahead at once.
        notifyDataSetChanged();
    }

    @Override
    public StepHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new StepHolder(view);
    }

    @Override
    public void onBindViewHolder(StepHolder holder, int position) {
        // Example: with mCurrPosition 1, rows 0 and 1 are reached and row 2 is ahead.
        boolean reached = position <= mCurrPosition;
        // The label is the one-based step number on the first line and the step name on the
        // second, so position 0 reads "1" over its name.
        holder.text.setText((position + 1) + "\n" + mSteps.get(position).stepName);
        holder.text.setTypeface(null, reached ? Typeface.BOLD : Typeface.NORMAL);
        holder.text.setTextColor(ContextCompat.getColor(holder.text.getContext(),
                reached ? R.color.ticketmain_step_reached : R.color.ticketmain_step_ahead));
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty indicator, so onBindViewHolder is never asked for an item.
        return mSteps == null ? 0 : mSteps.size();
    }

    static class StepHolder extends RecyclerView.ViewHolder {
        final TextView text;

        StepHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}

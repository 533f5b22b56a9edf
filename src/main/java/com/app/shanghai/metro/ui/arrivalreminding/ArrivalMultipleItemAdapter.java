/*
 * Binds a list of Station items to RecyclerView rows of a metro line diagram, choosing a row
 * layout from each item's type and drawing the station name, transfer-line icons, a
 * current-location marker and train icons. The constructor fixes the line number and a direction
 * flag. noditifyDateChanged replaces the flag and rebinds every row. convert switches on the item
 * type. Each branch that shows a train passes the station's TrainDetail to changeBright or
 * changeBrightReserve, which pick a crowding image, and stores it as the icon's tag for a child
 * click handler to read. Rows of type 2 and type 4 also draw a second station held in downStation,
 * so the caller must link those items before binding.
 */
package com.app.shanghai.metro.ui.arrivalreminding;

import static app.metro.tracking.util.LogStrings.setHolderImageAndVisibility;
import static app.metro.tracking.util.LogStrings.setHolderTextColor;
import static app.metro.tracking.util.LogStrings.setTwoViewVisibilities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.TrainDetail;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The base multi-item adapter inflates the layout registered for each item's getItemType value and
 * then calls convert with a matching holder, so the type numbers registered in the constructor and
 * the case labels in convert must stay in step.
 */
public class ArrivalMultipleItemAdapter extends BaseMultiItemQuickAdapter<Station,BaseViewHolder> {

    /**
     * Line number of the diagram being shown. Each transfer entry is compared to it with
     * mLineNo.equals, so it must not be null. Case 1 also compares it with "05" to swap which side
     * trains and labels appear on.
     */
    private String mLineNo;
    /**
     * Adapter-wide direction flag that case 1 and case 2 compare with 1 and 2. It is separate from
     * each Station's own upOrDown field, which case 1 also reads. It changes only through the
     * constructor and noditifyDateChanged.
     */
    private int upOrDown;

    /**
     * Registers seven item types. Types 3, 5 and 6 get layouts here but have no case in convert,
     * so their rows are inflated and left exactly as the XML defines them. The data list is handed
     * to the base adapter, which owns it from then on.
     */
    public ArrivalMultipleItemAdapter(List<Station> data,int upandDown,String lineNo) {
        super(data);
        upOrDown=upandDown;
        mLineNo=lineNo;
        addItemType(0, R.layout.item_arrival_recommind);
        addItemType(1, R.layout.item_arrival_recommind_bifurcate);  //分叉
        addItemType(2, R.layout.item_arrival_recommind_double_line);  //上下
        addItemType(3, R.layout.item_empty);  //底部空着
        addItemType(4, R.layout.item_arrival_recommind_line4);  //line4
        addItemType(5, R.layout.view_line4_left);  //line4
        addItemType(6, R.layout.view_line4_right);  //line4

    }

    /**
     * Picks the train image for view id from trainDetail. A null detail, a null detailModel, or
     * isBirght false gives gray_train. An empty or null congestion gives train_empty. Otherwise
     * congestion is tested against three fixed labels in order, and anything unmatched falls back
     * to train_empty. For example, with isBirght true and congestion equal to the second label,
     * the icon becomes train_more_crowded.
     */
    public void changeBright(BaseViewHolder helper, int id, TrainDetail trainDetail){
        if(trainDetail!=null&&trainDetail.detailModel!=null){
            if(trainDetail.detailModel.isBirght){
                // TextUtils.isEmpty is true for both null and "", so neither value reaches the
                // label comparisons below.
                if(TextUtils.isEmpty(trainDetail.detailModel.congestion)){
                    helper.setImageResource(id,R.drawable.train_empty);
                }else{
                    // Each label maps to its own drawable. Adding a new crowding level means
                    // adding a branch here and the matching branch in changeBrightReserve, or the
                    // two tracks will disagree.
                    if(StringUtils.equals("\u8212\u9002",trainDetail.detailModel.congestion)){
                        helper.setImageResource(id,R.drawable.train_normal);

                    }else if(StringUtils.equals("\u8f83\u62e5\u6324",trainDetail.detailModel.congestion)){
                        helper.setImageResource(id,R.drawable.train_more_crowded);

                    }else if(StringUtils.equals("\u62e5\u6324",trainDetail.detailModel.congestion)){
                        helper.setImageResource(id,R.drawable.train_crowded);

                    }else{
                        helper.setImageResource(id,R.drawable.train_empty);
                    }
                }
                String trainGroupId = trainDetail.detailModel.trainGroupId;

            }else{
                helper.setImageResource(id,R.drawable.gray_train);
            }
        }else{
            helper.setImageResource(id,R.drawable.gray_train);
        }
    }
    /**
     * Same decision tree as changeBright, but it sets the mirrored "reservies" or "reserves"
     * drawables. Only case 4 calls it, for the lower track, whose train faces the other way. The
     * label order and the fallbacks must match changeBright.
     */
    public void changeBrightReserve(BaseViewHolder helper, int id, TrainDetail trainDetail){
        if(trainDetail!=null&&trainDetail.detailModel!=null){
            if(trainDetail.detailModel.isBirght){
                if(TextUtils.isEmpty(trainDetail.detailModel.congestion)){
                    helper.setImageResource(id,R.drawable.trian_empty_reservies);
                }else{
                    if(StringUtils.equals("\u8212\u9002",trainDetail.detailModel.congestion)){
                        helper.setImageResource(id,R.drawable.train_normal_reservies);

                    }else if(StringUtils.equals("\u8f83\u62e5\u6324",trainDetail.detailModel.congestion)){
                        helper.setImageResource(id,R.drawable.train_more_crowded_reservies);

                    }else if(StringUtils.equals("\u62e5\u6324",trainDetail.detailModel.congestion)){
                        helper.setImageResource(id,R.drawable.train_crowded_reservies);

                    }else{
                        helper.setImageResource(id,R.drawable.trian_empty_reservies);
                    }
                }
                String trainGroupId = trainDetail.detailModel.trainGroupId;

            }else{
                helper.setImageResource(id,R.drawable.gray_train_reserves);
            }
        }else{
            helper.setImageResource(id,R.drawable.gray_train_reserves);
        }
    }


    /**
     * Stores the new direction before calling notifyDataSetChanged. convert reads upOrDown while
     * rebinding, so calling them in the other order would draw every row with the old direction.
     */
    public void noditifyDateChanged(int upOrDown){
        this.upOrDown=upOrDown;
        this.notifyDataSetChanged();
    }

    // Sizes a square icon; the small (22dp) size gets a 1dp top margin
    public void setLayoutp(View view,Context context,int dp){
        // A fresh LinearLayout.LayoutParams replaces whatever params the view had from XML, so
        // only the width, height and top margin set here survive. For dp 24 the view becomes a
        // 24dp square with no top margin. For dp 22 it becomes a 22dp square shifted down by 1dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimenUtils.dp2px(context,dp),DimenUtils.dp2px(context,dp));
       if(dp==22){
           layoutParams.topMargin=(DimenUtils.dp2px(context,1));
       }else{
           layoutParams.topMargin=0;
       }
        view.setLayoutParams(layoutParams);

    }

    /**
     * Called by the base adapter every time a row is bound, including when a row is reused for a
     * different station. Each branch therefore sets both states of every view it touches (visible
     * and hidden, blue and gray). Dropping one half of such a pair leaves the previous station's
     * look on the reused row.
     */
    @Override
    public void convert(BaseViewHolder holder, Station item) {
        // Types 3, 5 and 6 match no case and fall out of the switch without binding anything.
        switch (item.getItemType()) {
            case 0:
                // Type 0 is a single-track row. The name, layClick and ivCircle are registered as
                // child click targets, so taps reach the adapter's item-child click listener
                // rather than a listener on the row.
                holder.setText(R.id.tvStname, item.stName)
                        .addOnClickListener(R.id.tvStname)
                        .addOnClickListener(R.id.layClick)
                        .addOnClickListener(R.id.ivCircle);
                //换乘展示
                LinearLayout layNum = holder.getView(R.id.layNum);
                // Reused rows still hold the icons added for the previous station. Without this
                // clear, icons would pile up on each bind.
                layNum.removeAllViews();
                // String.split never returns null and always yields at least one element, so
                // item.lines itself must be non-null. For example, lines "01,05" with mLineNo "05"
                // yields {"01","05"}, and only the icon for "01" is added.
                String[] strings = item.lines.split(",");
                if (strings != null && strings.length > 0) {
                    for (int i = 0; i < strings.length; i++) {
                        // An exact string match, so "5" and "05" are different lines and both
                        // would get an icon.
                        if(!mLineNo.equals(strings[i])) {
                            ImageView imageView = new ImageView(mContext);
                            // Type 0 and type 1 rows use 22dp transfer icons with a 5dp top
                            // margin. Type 2 and type 4 rows build 20dp icons with smaller
                            // margins.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtils.dp2px(mContext, 22), DimenUtils.dp2px(mContext, 22));
                            params.topMargin = DimenUtils.dp2px(mContext, 5);
                            imageView.setLayoutParams(params);
                            imageView.setImageResource(ResourceUtils.getLineNumIconFill(strings[i]));
                            layNum.addView(imageView);
                        }
                    }
                }

                // showArrivePosition picks where the train is drawn: 1 shows ivTrainTop, 2 shows
                // ivTrainRight, and any other value hides both.
                int showArrivePosition = item.showArrivePosition;
                if (showArrivePosition == 1) {
                    // ivHead is hidden only when the train sits in the top slot. The other two
                    // branches make it visible again, so a reused row gets it back.
                    setTwoViewVisibilities(holder,R.id.ivTrainTop, View.VISIBLE, R.id.ivTrainRight, View.INVISIBLE);
                    holder.addOnClickListener(R.id.ivTrainTop);
                    item.downStation=item;
                    changeBright(holder,R.id.ivTrainTop,item.trainDetail);
                    // The tag carries the same TrainDetail that chose the image, and it may be
                    // null. A click handler reading the tag sees null exactly when the icon is
                    // gray for lack of data.
                    holder.getView(R.id.ivTrainTop).setTag(item.trainDetail);
                    holder.getView(R.id.ivHead).setVisibility(View.GONE);
                } else if (showArrivePosition == 2) {
                    // Here the top icon is GONE, which frees its space, while the unused right
                    // icon in the no-train branch is only INVISIBLE, which keeps its space in the
                    // layout.
                    setTwoViewVisibilities(holder,R.id.ivTrainTop, View.GONE, R.id.ivTrainRight, View.VISIBLE);
                    changeBright(holder,R.id.ivTrainRight,item.trainDetail);
                    holder.addOnClickListener(R.id.ivTrainRight);
                    holder.getView(R.id.ivHead).setVisibility(View.VISIBLE);
                    item.downStation=item;
                    holder.getView(R.id.ivTrainRight).setTag(item.trainDetail);
                } else {
                    setTwoViewVisibilities(holder,R.id.ivTrainTop, View.GONE, R.id.ivTrainRight, View.INVISIBLE);
                    holder.getView(R.id.ivHead).setVisibility(View.VISIBLE);

                }

                // The first row hides the gray track on its left and every other row shows it.
                // Both sides are set because the row may be reused at another position.
                if (holder.getLayoutPosition() == 0) {
                    holder.getView(R.id.ivLeftGray).setVisibility(View.INVISIBLE);
                } else {
                    holder.setVisible(R.id.ivLeftGray, true);
                }
                // The last row swaps in the gray end cap and hides the right track and
                // ivTrainRight. This runs after the train branch, so a train in position 2 on the
                // last station is hidden even though it was just shown.
                if (holder.getLayoutPosition() == getItemCount() - 1) {
                    holder.getView(R.id.ivRightGray).setVisibility(View.INVISIBLE);
                    holder.setImageResource(R.id.ivCircle, R.drawable.end_gray);
                    holder.getView(R.id.ivTrainRight).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.ivRightGray).setVisibility(View.VISIBLE);
                    holder.setImageResource(R.id.ivCircle, R.drawable.circle_arrow_right);
                }

                // The location branch sets ivCircle to icon_line_blue, which overwrites the end
                // cap set just above for the last row. The end_blue check that follows exists to
                // restore an end cap in that case.
                if (item.isLocation) {
                    holder.getView(R.id.ivTrangle).setVisibility(View.INVISIBLE);
                    holder.setVisible(R.id.ivLocation, true).setImageResource(R.id.ivCircle, R.drawable.icon_line_blue);
                    setHolderTextColor(mContext,R.color.bg_theme,holder,R.id.tvStname);
                    // The location circle is enlarged to 24dp. The else branch resets it to 22dp,
                    // so a reused row does not keep the large size.
                    setLayoutp(holder.getView(R.id.ivCircle),mContext,24);
                    if (holder.getLayoutPosition() == getItemCount() - 1) {
                        holder.setImageResource(R.id.ivCircle, R.drawable.end_blue);
                    }
                } else {
                    setLayoutp(holder.getView(R.id.ivCircle),mContext,22);
                    setTwoViewVisibilities(holder,R.id.ivTrangle, View.INVISIBLE, R.id.ivLocation, View.INVISIBLE);
                    // This again overwrites the end_gray set above for the last row, which is why
                    // the same last-row test repeats right after it.
                    holder.setImageResource(R.id.ivCircle, R.drawable.circle_arrow_right).setTextColor(R.id.tvStname, mContext.getResources().getColor(R.color.font_gray_8));
                    if (holder.getLayoutPosition() == getItemCount() - 1) {
                        holder.setImageResource(R.id.ivCircle, R.drawable.end_gray);
                    }
                }

                break;
            // Type 1 is a fork row. The same name is written into both tvStname and tvRightStname,
            // and the location block below shows exactly one of them.
            case 1:

                holder.setText(R.id.tvStname, item.stName).setText(R.id.tvRightStname, item.stName)
                       .addOnClickListener(R.id.tvStname)
                        .addOnClickListener(R.id.tvRightStname);
                LinearLayout layNum1 = holder.getView(R.id.layNum);
                layNum1.removeAllViews();
                // Same transfer-icon build as type 0, into this layout's layNum.
                String[] strings1 = item.lines.split(",");
                if (strings1 != null && strings1.length > 0) {
                    for (int i = 0; i < strings1.length; i++) {
                        if(!mLineNo.equals(strings1[i])) {
                            ImageView imageView = new ImageView(mContext);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtils.dp2px(mContext, 22), DimenUtils.dp2px(mContext, 22));
                            params.topMargin = DimenUtils.dp2px(mContext, 5);
                            imageView.setLayoutParams(params);
                            imageView.setImageResource(ResourceUtils.getLineNumIconFill(strings1[i]));
                            layNum1.addView(imageView);
                        }
                    }
                }
                // Train side for a fork row depends on showArrivePosition, on mLineNo being "05",
                // on the adapter's upOrDown and, for position 2, on item.upOrDown. In position 1,
                // line "05" with upOrDown 2 uses ivTrainTop and with any other flag uses
                // ivTrainRight. Other lines use the opposite mapping.
                int showArrivePosition1 = item.showArrivePosition;
                if (showArrivePosition1 == 1) {
                    // ivDownTrainRight has no use in position 1, so it is hidden first to clear
                    // any state left from a previous bind.
                    holder.getView(R.id.ivDownTrainRight).setVisibility(View.INVISIBLE);
                    if(StringUtils.equals("05", mLineNo)) {
                        if(upOrDown==2){
                            setTwoViewVisibilities(holder,R.id.ivTrainTop, View.VISIBLE, R.id.ivTrainRight, View.INVISIBLE);
                            holder.addOnClickListener(R.id.ivTrainTop);
                            holder.getView(R.id.ivTrainTop).setTag(item.trainDetail);
                            changeBright(holder, R.id.ivTrainTop, item.trainDetail);
                        }else{
                            setTwoViewVisibilities(holder,R.id.ivTrainTop, View.INVISIBLE, R.id.ivTrainRight, View.VISIBLE);
                            holder.addOnClickListener(R.id.ivTrainRight);
                            holder.getView(R.id.ivTrainRight).setTag(item.trainDetail);
                            changeBright(holder, R.id.ivTrainRight, item.trainDetail);
                        }


                    }else {
                        if(upOrDown==2){
                            setTwoViewVisibilities(holder,R.id.ivTrainTop, View.INVISIBLE, R.id.ivTrainRight, View.VISIBLE);
                            holder.addOnClickListener(R.id.ivTrainRight);
                            holder.getView(R.id.ivTrainRight).setTag(item.trainDetail);
                            changeBright(holder, R.id.ivTrainRight, item.trainDetail);
                        }else{
                            setTwoViewVisibilities(holder,R.id.ivTrainTop, View.VISIBLE, R.id.ivTrainRight, View.INVISIBLE);
                            holder.addOnClickListener(R.id.ivTrainTop);
                            holder.getView(R.id.ivTrainTop).setTag(item.trainDetail);
                            changeBright(holder, R.id.ivTrainTop, item.trainDetail);
                        }

                    }
                } else if (showArrivePosition1 == 2) {
                    // With upOrDown 2 the right icon is shown first. For line "05", item.upOrDown
                    // then moves the train: 1 keeps ivTrainRight and 2 moves it to
                    // ivDownTrainRight. Any other item.upOrDown leaves ivDownTrainRight as it was
                    // before this bind.
                    if(upOrDown==2){
                        setTwoViewVisibilities(holder,R.id.ivTrainTop, View.INVISIBLE, R.id.ivTrainRight, View.VISIBLE);
                        holder.addOnClickListener(R.id.ivTrainRight);
                        holder.getView(R.id.ivTrainRight).setTag(item.trainDetail);
                        changeBright(holder, R.id.ivTrainRight, item.trainDetail);
                        if(StringUtils.equals("05", mLineNo)) {
                            if(item.upOrDown==1){
                                setTwoViewVisibilities(holder,R.id.ivTrainRight, View.VISIBLE, R.id.ivDownTrainRight, View.INVISIBLE);
                                holder.addOnClickListener(R.id.ivTrainRight);
                                holder.getView(R.id.ivTrainRight).setTag(item.trainDetail);
                                changeBright(holder, R.id.ivTrainRight, item.trainDetail);
                            }else if(item.upOrDown==2){
                                setTwoViewVisibilities(holder,R.id.ivTrainRight, View.INVISIBLE, R.id.ivDownTrainRight, View.VISIBLE);
                                holder.addOnClickListener(R.id.ivDownTrainRight);
                                holder.getView(R.id.ivDownTrainRight).setTag(item.trainDetail);
                                changeBright(holder, R.id.ivDownTrainRight, item.trainDetail);
                            }
                        }
                    }else{
                        // With upOrDown other than 2, line "05" always uses ivTrainRight and hides
                        // the down icon. Other lines hide the top icon and let item.upOrDown
                        // choose between ivTrainRight (1) and ivDownTrainRight (2).
                        if(StringUtils.equals("05", mLineNo)) {
                            setTwoViewVisibilities(holder,R.id.ivTrainTop, View.INVISIBLE, R.id.ivTrainRight, View.VISIBLE);
                            holder.getView(R.id.ivDownTrainRight).setVisibility(View.INVISIBLE);
                            holder.addOnClickListener(R.id.ivTrainRight);
                            holder.getView(R.id.ivTrainRight).setTag(item.trainDetail);
                            changeBright(holder, R.id.ivTrainRight, item.trainDetail);
                        }else{
                            holder.getView(R.id.ivTrainTop).setVisibility(View.INVISIBLE);
                            if(item.upOrDown==1){
                                setTwoViewVisibilities(holder,R.id.ivTrainRight, View.VISIBLE, R.id.ivDownTrainRight, View.INVISIBLE);
                                holder.addOnClickListener(R.id.ivTrainRight);
                                holder.getView(R.id.ivTrainRight).setTag(item.trainDetail);
                                changeBright(holder, R.id.ivTrainRight, item.trainDetail);
                            }else if(item.upOrDown==2){
                                setTwoViewVisibilities(holder,R.id.ivTrainRight, View.INVISIBLE, R.id.ivDownTrainRight, View.VISIBLE);
                                holder.addOnClickListener(R.id.ivDownTrainRight);
                                holder.getView(R.id.ivDownTrainRight).setTag(item.trainDetail);
                                changeBright(holder, R.id.ivDownTrainRight, item.trainDetail);
                            }
                        }

                    }
                } else {
                    // No train at this station hides all three train slots of the fork layout.
                    setTwoViewVisibilities(holder,R.id.ivTrainTop, View.INVISIBLE, R.id.ivTrainRight, View.INVISIBLE);
                    holder.getView(R.id.ivDownTrainRight).setVisibility(View.INVISIBLE);
                }

                // The side the fork row is drawn on follows the same inversion as the trains. For
                // line "05", upOrDown 1 selects the right side with line_gray_bifurcate_reserves
                // and any other flag selects the left side. For other lines upOrDown 1 selects the
                // left side. Each branch sets the location markers, fork image, both name colors,
                // both gray tracks and both name visibilities.
                if (item.isLocation) {
                    if(StringUtils.equals("05", mLineNo)) {
                        if(upOrDown==1){
                            // Right-side layout: ivRightLocation, ivLocationRight, ivRightGray and
                            // tvRightStname are shown. Their left counterparts are hidden, and
                            // both names turn the theme color.
                            setTwoViewVisibilities(holder,R.id.ivLocation, View.INVISIBLE, R.id.ivRightLocation, View.VISIBLE);
                            holder.setImageResource(R.id.ivBifurcate, R.drawable.line_gray_bifurcate_reserves)
                                    .setVisible(R.id.ivLocationLeft, false)
                                    .setVisible(R.id.ivLocationRight, true)
                                    .setTextColor(R.id.tvStname, mContext.getResources().getColor(R.color.bg_theme));
                            setHolderTextColor(mContext,R.color.bg_theme,holder,R.id.tvRightStname);
                            holder.setVisible(R.id.ivLeftGray, false).setVisible(R.id.ivRightGray, true);
                            setTwoViewVisibilities(holder,R.id.tvStname, View.INVISIBLE, R.id.tvRightStname, View.VISIBLE);

                        }else{
                            // Left-side layout: ivLocation, ivLocationLeft, ivLeftGray and
                            // tvStname are shown. Their right counterparts are hidden.
                            setTwoViewVisibilities(holder,R.id.ivLocation, View.VISIBLE, R.id.ivRightLocation, View.INVISIBLE);
                            holder.setImageResource(R.id.ivBifurcate, R.drawable.line_gray_bifurcate)
                                    .setVisible(R.id.ivLocationLeft, true)
                                    .setVisible(R.id.ivLocationRight, false)
                                    .setTextColor(R.id.tvStname, mContext.getResources().getColor(R.color.bg_theme));
                            setHolderTextColor(mContext,R.color.bg_theme,holder,R.id.tvRightStname);
                            holder.setVisible(R.id.ivLeftGray, true).setVisible(R.id.ivRightGray, false);
                            setTwoViewVisibilities(holder,R.id.tvStname, View.VISIBLE, R.id.tvRightStname, View.INVISIBLE);
                        }

                    }else{
                        if(upOrDown==1){
                            setTwoViewVisibilities(holder,R.id.ivLocation, View.VISIBLE, R.id.ivRightLocation, View.INVISIBLE);
                            holder.setImageResource(R.id.ivBifurcate, R.drawable.line_gray_bifurcate)
                                    .setVisible(R.id.ivLocationLeft, true)
                                    .setVisible(R.id.ivLocationRight, false)
                                    .setTextColor(R.id.tvStname, mContext.getResources().getColor(R.color.bg_theme));
                            setHolderTextColor(mContext,R.color.bg_theme,holder,R.id.tvRightStname);
                            holder.setVisible(R.id.ivLeftGray, true).setVisible(R.id.ivRightGray, false);
                            setTwoViewVisibilities(holder,R.id.tvStname, View.VISIBLE, R.id.tvRightStname, View.INVISIBLE);
        
                        }else {
                            setTwoViewVisibilities(holder,R.id.ivLocation, View.INVISIBLE, R.id.ivRightLocation, View.VISIBLE);
                            holder.setImageResource(R.id.ivBifurcate, R.drawable.line_gray_bifurcate_reserves)
                                    .setVisible(R.id.ivLocationLeft, false)
                                    .setVisible(R.id.ivLocationRight, true)
                                    .setTextColor(R.id.tvStname, mContext.getResources().getColor(R.color.bg_theme));
                            setHolderTextColor(mContext,R.color.bg_theme,holder,R.id.tvRightStname);
                            holder.setVisible(R.id.ivLeftGray, false).setVisible(R.id.ivRightGray, true);
                            setTwoViewVisibilities(holder,R.id.tvStname, View.INVISIBLE, R.id.tvRightStname, View.VISIBLE);
                        }

                    }

                } else {
                    // When this is not the current station, the side choice is the same as above,
                    // but all four location markers are hidden and both names use font_gray_8.
                    // This way a reused row loses any blue state.
                    if(StringUtils.equals("05", mLineNo)) {
                        if(upOrDown==1){
                            setTwoViewVisibilities(holder,R.id.ivLocation, View.INVISIBLE, R.id.ivRightLocation, View.INVISIBLE);
                            holder.setImageResource(R.id.ivBifurcate, R.drawable.line_gray_bifurcate_reserves)
                                    .setVisible(R.id.ivLocationLeft, false)
                                    .setVisible(R.id.ivLocationRight, false)
                                    .setTextColor(R.id.tvStname, mContext.getResources().getColor(R.color.font_gray_8));
                            setHolderTextColor(mContext,R.color.font_gray_8,holder,R.id.tvRightStname);
                            holder.setVisible(R.id.ivLeftGray, false).setVisible(R.id.ivRightGray, true);
                            setTwoViewVisibilities(holder,R.id.tvStname, View.INVISIBLE, R.id.tvRightStname, View.VISIBLE);

                        }else{
                            setTwoViewVisibilities(holder,R.id.ivLocation, View.INVISIBLE, R.id.ivRightLocation, View.INVISIBLE);
                            holder.setImageResource(R.id.ivBifurcate, R.drawable.line_gray_bifurcate)
                                    .setVisible(R.id.ivLocationLeft, false)
                                    .setVisible(R.id.ivLocationRight, false)
                                    .setTextColor(R.id.tvStname, mContext.getResources().getColor(R.color.font_gray_8));
                            setHolderTextColor(mContext,R.color.font_gray_8,holder,R.id.tvRightStname);
                            holder.setVisible(R.id.ivLeftGray, true).setVisible(R.id.ivRightGray, false);
                            setTwoViewVisibilities(holder,R.id.tvStname, View.VISIBLE, R.id.tvRightStname, View.INVISIBLE);
                        }

                    }else{
                        if(upOrDown==1){
                            setTwoViewVisibilities(holder,R.id.ivLocation, View.INVISIBLE, R.id.ivRightLocation, View.INVISIBLE);
                            holder.setImageResource(R.id.ivBifurcate, R.drawable.line_gray_bifurcate)
                                    .setVisible(R.id.ivLocationLeft, false)
                                    .setVisible(R.id.ivLocationRight, false)
                                    .setTextColor(R.id.tvStname, mContext.getResources().getColor(R.color.font_gray_8));
                            setHolderTextColor(mContext,R.color.font_gray_8,holder,R.id.tvRightStname);
                            holder.setVisible(R.id.ivLeftGray, true).setVisible(R.id.ivRightGray, false);
                            setTwoViewVisibilities(holder,R.id.tvStname, View.VISIBLE, R.id.tvRightStname, View.INVISIBLE);
                        }else {
                            setTwoViewVisibilities(holder,R.id.ivLocation, View.INVISIBLE, R.id.ivRightLocation, View.INVISIBLE);
                            holder.setImageResource(R.id.ivBifurcate, R.drawable.line_gray_bifurcate_reserves)
                                    .setVisible(R.id.ivLocationLeft, false)
                                    .setVisible(R.id.ivLocationRight, false)
                                    .setTextColor(R.id.tvStname, mContext.getResources().getColor(R.color.font_gray_8));
                            setHolderTextColor(mContext,R.color.font_gray_8,holder,R.id.tvRightStname);
                            holder.setVisible(R.id.ivLeftGray, false).setVisible(R.id.ivRightGray, true);
                            setTwoViewVisibilities(holder,R.id.tvStname, View.INVISIBLE, R.id.tvRightStname, View.VISIBLE);
                        }

                    }

                }

                break;
            // Type 2 is a double-track row. The item is the lower station and its downStation is
            // the upper one. Transfer icons here are 20dp with a 4dp top margin, smaller than in
            // the single-track row.
            case 2:

                LinearLayout layNum3 = holder.getView(R.id.layNum);
                layNum3.removeAllViews();
                String[] strings3 = item.lines.split(",");
                if (strings3 != null && strings3.length > 0) {
                    for (int i = 0; i < strings3.length; i++) {
                        if(!mLineNo.equals(strings3[i])) {
                            ImageView imageView = new ImageView(mContext);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtils.dp2px(mContext, 20), DimenUtils.dp2px(mContext, 20));
                            params.topMargin = DimenUtils.dp2px(mContext, 4);
                            imageView.setLayoutParams(params);
                            imageView.setImageResource(ResourceUtils.getLineNumIconFill(strings3[i]));
                            layNum3.addView(imageView);
                        }
                    }
                }
                // The lower name is clickable, along with layUpClick.
                holder.setText(R.id.tvDownTenStname, item.stName)
                        .addOnClickListener(R.id.layUpClick)
                        .addOnClickListener(R.id.tvDownTenStname);

                // The paired station of this row is shown on the upper track
                Station pairedStation = item.downStation;
                // When pairedStation is null, the upper circle, its text color and ivLocation are
                // left as set by the previous bind. The row relies on the null test further down,
                // which hides layDown.
                if (pairedStation != null) {
                    if (pairedStation.isLocation) {
                        holder.setImageResource(R.id.ivCircleUp, R.drawable.icon_line_blue);
                        setHolderTextColor(mContext,R.color.bg_theme,holder,R.id.tvUpTenStname);
                        setLayoutp(holder.getView(R.id.ivCircleUp),mContext,24);
                        holder.getView(R.id.ivLocation).setVisibility(View.VISIBLE);
                    } else {
                        holder.setImageResource(R.id.ivCircleUp, R.drawable.circle_arrow_right);
                        setHolderTextColor(mContext,R.color.font_gray_8,holder,R.id.tvUpTenStname);
                        holder.getView(R.id.ivLocation).setVisibility(View.INVISIBLE);
                        setLayoutp(holder.getView(R.id.ivCircleUp),mContext,22);
                    }
                }
                // The lower station's own location state follows the same pattern: a 24dp blue
                // circle and a visible marker, or a 22dp gray arrow circle and a hidden marker.
                if (item.isLocation) {
                    holder.setImageResource(R.id.ivCircleDown, R.drawable.icon_line_blue);
                    setHolderTextColor(mContext,R.color.bg_theme,holder,R.id.tvDownTenStname);
                    holder.getView(R.id.ivDownLocation).setVisibility(View.VISIBLE);
                    setLayoutp(holder.getView(R.id.ivCircleDown),mContext,24);
                } else {
                    holder.setImageResource(R.id.ivCircleDown, R.drawable.circle_arrow_right);
                    setHolderTextColor(mContext,R.color.font_gray_8,holder,R.id.tvDownTenStname);
                    holder.getView(R.id.ivDownLocation).setVisibility(View.INVISIBLE);
                    setLayoutp(holder.getView(R.id.ivCircleDown),mContext,22);
                }
                // layDown is visible only when an upper station exists, so a row without a pair
                // shows no leftovers from a reused row.
                if (pairedStation == null) {
                    holder.getView(R.id.layDown).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.layDown).setVisibility(View.VISIBLE);
                }
                // The upper name becomes "" when there is no pair. tvUp is emptied and removed
                // from layout, and tvUpTenStname is always made visible.
                holder.setText(R.id.tvUpTenStname, pairedStation == null ? "" : pairedStation.stName)
                        .setText(R.id.tvUp, "")
                        .addOnClickListener(R.id.tvUpTenStname);
                holder.getView(R.id.tvUp).setVisibility(View.GONE);
                holder.getView(R.id.tvUpTenStname).setVisibility(View.VISIBLE);

                // Lower-track train: position 1 uses ivDownTrainLeft, 2 uses ivDownTrainRight, and
                // other values hide both. It is drawn from this item's own trainDetail.
                int showArrivePosition4 = item.showArrivePosition;
                if (showArrivePosition4 == 1) {
                    setTwoViewVisibilities(holder,R.id.ivDownTrainLeft, View.VISIBLE, R.id.ivDownTrainRight, View.INVISIBLE);
                    holder.addOnClickListener(R.id.ivDownTrainLeft);
                    holder.getView(R.id.ivDownTrainLeft).setTag(item.trainDetail);
                    changeBright(holder,R.id.ivDownTrainLeft,item.trainDetail);
                } else if (showArrivePosition4 == 2) {
                    setTwoViewVisibilities(holder,R.id.ivDownTrainLeft, View.GONE, R.id.ivDownTrainRight, View.VISIBLE);
                    holder.addOnClickListener(R.id.ivDownTrainRight);
                    holder.getView(R.id.ivDownTrainRight).setTag(item.trainDetail);
                    changeBright(holder,R.id.ivDownTrainRight,item.trainDetail);
                } else {
                    setTwoViewVisibilities(holder,R.id.ivDownTrainLeft, View.GONE, R.id.ivDownTrainRight, View.INVISIBLE);
                }
                // Upper-track train comes from pairedStation, and the tag holds the paired
                // station's TrainDetail, not this item's. A missing pair hides the upper train
                // like a station with no train.
                if (pairedStation != null && pairedStation.showArrivePosition == 1) {
                    holder.getView(R.id.ivTrainLeft).setVisibility(View.VISIBLE);
                    holder.addOnClickListener(R.id.ivTrainLeft);
                    holder.getView(R.id.ivTrainLeft).setTag(pairedStation.trainDetail);
                    holder.getView(R.id.ivTrainRight).setVisibility(View.INVISIBLE);
                    changeBright(holder,R.id.ivTrainLeft,pairedStation.trainDetail);
                } else if (pairedStation != null && pairedStation.showArrivePosition == 2) {
                    setTwoViewVisibilities(holder,R.id.ivTrainLeft, View.GONE, R.id.ivTrainRight, View.VISIBLE);
                    holder.addOnClickListener(R.id.ivTrainRight);
                    holder.getView(R.id.ivTrainRight).setTag(pairedStation.trainDetail);
                    changeBright(holder,R.id.ivTrainRight,pairedStation.trainDetail);
                } else {
                    setTwoViewVisibilities(holder,R.id.ivTrainLeft, View.GONE, R.id.ivTrainRight, View.INVISIBLE);
                }

                // Terminal and branch stations hide the gray track on one side
                if (upOrDown == 1) {
                    // stName is dereferenced with equals on both stations, so every bound station
                    // needs a non-null name.
                    if (pairedStation != null && pairedStation.stName.equals("\u5609\u5b9a\u5317")) {
                        // A matching upper station loses its right-hand track and right train
                        // icon. Its circle becomes an end cap, blue if it is the current location
                        // and gray otherwise.
                        setTwoViewVisibilities(holder,R.id.ivUpRightGray, View.INVISIBLE, R.id.ivLeftUpGray, View.VISIBLE);
                        holder.getView(R.id.ivTrainRight).setVisibility(View.INVISIBLE);
                        if (pairedStation.isLocation) {
                            holder.setImageResource(R.id.ivCircleUp, R.drawable.end_blue);
                        } else {
                            holder.setImageResource(R.id.ivCircleUp, R.drawable.end_gray);
                        }
                    } else if (item.stName.equals("\u82b1\u6865")) {
                        // A matching lower station is treated the same way on the lower track. The
                        // helper call sets the end-cap image on ivCircleDown and the visibility of
                        // ivDownLocation together.
                        setTwoViewVisibilities(holder,R.id.ivDownRightGray, View.INVISIBLE, R.id.ivLeftDownGray, View.VISIBLE);
                        holder.getView(R.id.ivDownTrainRight).setVisibility(View.INVISIBLE);
                        if (item.isLocation) {
                            setHolderImageAndVisibility(holder,R.id.ivCircleDown, R.drawable.end_blue,R.id.ivDownLocation, View.VISIBLE);
                        } else {
                            setHolderImageAndVisibility(holder,R.id.ivCircleDown, R.drawable.end_gray,R.id.ivDownLocation, View.INVISIBLE);
                        }
                    } else if (pairedStation != null && pairedStation.stName.equals("\u822a\u4e2d\u8def")) {
                        setTwoViewVisibilities(holder,R.id.ivUpRightGray, View.INVISIBLE, R.id.ivLeftUpGray, View.VISIBLE);
                        holder.getView(R.id.ivTrainRight).setVisibility(View.INVISIBLE);
                        if (pairedStation.isLocation) {
                            holder.setImageResource(R.id.ivCircleUp, R.drawable.end_blue);
                        } else {
                            holder.setImageResource(R.id.ivCircleUp, R.drawable.end_gray);
                        }
                    } else if (item.stName.equals("\u8679\u6865\u706b\u8f66\u7ad9")) {
                        // Besides the lower end cap, this name also hides layUp and
                        // ivDownTrainRight.
                        setTwoViewVisibilities(holder,R.id.ivDownRightGray, View.INVISIBLE, R.id.ivLeftDownGray, View.VISIBLE);
                        setTwoViewVisibilities(holder,R.id.ivDownTrainRight, View.INVISIBLE, R.id.layUp, View.INVISIBLE);
                        if (item.isLocation) {
                            setHolderImageAndVisibility(holder,R.id.ivCircleDown, R.drawable.end_blue,R.id.ivDownLocation, View.VISIBLE);
                        } else {
                            setHolderImageAndVisibility(holder,R.id.ivCircleDown, R.drawable.end_gray,R.id.ivDownLocation, View.INVISIBLE);
                        }
                    } else if (item.stName.equals("\u5949\u8d24\u65b0\u57ce")) {
                        // This name keeps the lower right track, hides the lower left one and
                        // hides layUp, with no end cap.
                        setTwoViewVisibilities(holder,R.id.ivDownRightGray, View.VISIBLE, R.id.ivLeftDownGray, View.INVISIBLE);
                        holder.getView(R.id.layUp).setVisibility(View.INVISIBLE);
                    } else if (pairedStation != null && pairedStation.stName.equals("\u95f5\u884c\u5f00\u53d1\u533a")) {
                        // This upper name only flips the upper tracks: left hidden, right shown.
                        setTwoViewVisibilities(holder,R.id.ivLeftUpGray, View.INVISIBLE, R.id.ivUpRightGray, View.VISIBLE);
                    } else {
                        // The default branch restores all four tracks and layUp, so a reused row
                        // does not keep a terminal's missing track.
                        setTwoViewVisibilities(holder,R.id.ivUpRightGray, View.VISIBLE, R.id.ivLeftUpGray, View.VISIBLE);
                        setTwoViewVisibilities(holder,R.id.ivDownRightGray, View.VISIBLE, R.id.ivLeftDownGray, View.VISIBLE);
                        holder.getView(R.id.layUp).setVisibility(View.VISIBLE);
                    }
                } else {
                    // For any other upOrDown the same names are checked, but the tracks are
                    // mirrored. The end-cap treatment moves to two different names, the fifth
                    // (upper) and the sixth (lower) in the chain.
                    if (pairedStation != null && pairedStation.stName.equals("\u5609\u5b9a\u5317")) {
                        setTwoViewVisibilities(holder,R.id.ivLeftUpGray, View.INVISIBLE, R.id.ivUpRightGray, View.VISIBLE);
                    } else if (item.stName.equals("\u82b1\u6865")) {
                        setTwoViewVisibilities(holder,R.id.ivDownRightGray, View.VISIBLE, R.id.ivLeftDownGray, View.INVISIBLE);
                    } else if (pairedStation != null && pairedStation.stName.equals("\u822a\u4e2d\u8def")) {
                        setTwoViewVisibilities(holder,R.id.ivLeftUpGray, View.INVISIBLE, R.id.ivUpRightGray, View.VISIBLE);
                    } else if (item.stName.equals("\u8679\u6865\u706b\u8f66\u7ad9")) {
                        setTwoViewVisibilities(holder,R.id.ivDownRightGray, View.VISIBLE, R.id.ivLeftDownGray, View.INVISIBLE);
                        holder.getView(R.id.layUp).setVisibility(View.INVISIBLE);
                    } else if (pairedStation != null && pairedStation.stName.equals("\u95f5\u884c\u5f00\u53d1\u533a")) {
                        setTwoViewVisibilities(holder,R.id.ivUpRightGray, View.INVISIBLE, R.id.ivLeftUpGray, View.VISIBLE);
                        holder.getView(R.id.ivTrainRight).setVisibility(View.INVISIBLE);
                        if (pairedStation.isLocation) {
                            holder.setImageResource(R.id.ivCircleUp, R.drawable.end_blue);
                        } else {
                            holder.setImageResource(R.id.ivCircleUp, R.drawable.end_gray);
                        }
                    } else if (item.stName.equals("\u5949\u8d24\u65b0\u57ce")) {
                        // Here the item name hides the lower right track, ivDownTrainRight and
                        // layUp, and sets the lower end cap according to the item's location.
                        setTwoViewVisibilities(holder,R.id.ivDownRightGray, View.INVISIBLE, R.id.ivLeftDownGray, View.VISIBLE);
                        setTwoViewVisibilities(holder,R.id.ivDownTrainRight, View.INVISIBLE, R.id.layUp, View.INVISIBLE);
                        if (item.isLocation) {
                            setHolderImageAndVisibility(holder,R.id.ivCircleDown, R.drawable.end_blue,R.id.ivDownLocation, View.VISIBLE);
                        } else {
                            setHolderImageAndVisibility(holder,R.id.ivCircleDown, R.drawable.end_gray,R.id.ivDownLocation, View.INVISIBLE);
                        }
                    } else {
                        setTwoViewVisibilities(holder,R.id.ivUpRightGray, View.VISIBLE, R.id.ivLeftUpGray, View.VISIBLE);
                        setTwoViewVisibilities(holder,R.id.ivDownRightGray, View.VISIBLE, R.id.ivLeftDownGray, View.VISIBLE);
                        holder.getView(R.id.layUp).setVisibility(View.VISIBLE);
                    }
                }
                // Runs after the direction chain for either flag. These two item names always get
                // both lower tracks and layUp shown, whatever the chain set.
                if (item.stName.equals("\u8679\u68652\u53f7\u822a\u7ad9\u697c")) {
                    setTwoViewVisibilities(holder,R.id.ivLeftDownGray, View.VISIBLE, R.id.ivDownRightGray, View.VISIBLE);
                    holder.getView(R.id.layUp).setVisibility(View.VISIBLE);
                }
                if (item.stName.equals("\u5949\u6d66\u5927\u9053")) {
                    setTwoViewVisibilities(holder,R.id.ivLeftDownGray, View.VISIBLE, R.id.ivDownRightGray, View.VISIBLE);
                    holder.getView(R.id.layUp).setVisibility(View.VISIBLE);
                }
                // This test runs last and sets layUp for every type 2 row, so it decides the final
                // layUp visibility. For example, with upOrDown 1 an item matching the fourth chain
                // name hides layUp, but unless pairedStation's name is in this list, layUp ends up
                // VISIBLE. A null pairedStation also leads to VISIBLE.
                if (pairedStation != null && (pairedStation.stName.equals("\u5b89\u4ead")
                        || pairedStation.stName.equals("\u5146\u4e30\u8def")
                        || pairedStation.stName.equals("\u5149\u660e\u8def")
                        || pairedStation.stName.equals("\u82b1\u6865")
                        || pairedStation.stName.equals("\u8679\u6865\u706b\u8f66\u7ad9")
                        || pairedStation.stName.equals("\u73af\u57ce\u4e1c\u8def")
                        || pairedStation.stName.equals("\u671b\u56ed\u8def")
                        || pairedStation.stName.equals("\u91d1\u6d77\u6e56")
                        || pairedStation.stName.equals("\u5949\u8d24\u65b0\u57ce"))) {
                    holder.getView(R.id.layUp).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.layUp).setVisibility(View.VISIBLE);
                }

                break;

                // Type 4 is the line4 row: the item is the upper station and downStation is the
                // lower one. downStation.stName is read immediately, so type 4 items need a
                // non-null downStation even though a null check appears further down.
                case 4:
                    holder.setText(R.id.tvUpStname, item.stName)
                            .setText(R.id.tvDownStname, item.downStation.stName)
                            .addOnClickListener(R.id.tvUpStname)
                            .addOnClickListener(R.id.tvDownStname)
                            .addOnClickListener(R.id.ivCircleUp)
                            .addOnClickListener(R.id.layUp)
                            .addOnClickListener(R.id.ivCircleDown);
                    // Upper-track train: position 1 uses ivUpTrainLeft, 2 uses ivUpTrainRight, and
                    // other values remove the left icon and hide the right one.
                    int showArrivePosition3 = item.showArrivePosition;
                    if (showArrivePosition3 == 1) {
                        setTwoViewVisibilities(holder,R.id.ivUpTrainLeft, View.VISIBLE, R.id.ivUpTrainRight, View.INVISIBLE);
                        holder.addOnClickListener(R.id.ivUpTrainLeft);
                        changeBright(holder,R.id.ivUpTrainLeft,item.trainDetail);
                        holder.getView(R.id.ivUpTrainLeft).setTag(item.trainDetail);
                    } else if (showArrivePosition3 == 2) {
                        setTwoViewVisibilities(holder,R.id.ivUpTrainLeft, View.GONE, R.id.ivUpTrainRight, View.VISIBLE);
                        holder.addOnClickListener(R.id.ivUpTrainRight);
                        holder.getView(R.id.ivUpTrainRight).setTag(item.trainDetail);
                        changeBright(holder,R.id.ivUpTrainRight,item.trainDetail);
                    } else {
                        setTwoViewVisibilities(holder,R.id.ivUpTrainLeft, View.GONE, R.id.ivUpTrainRight, View.INVISIBLE);
                    }
                    // The upper location state shows ivUpLocation with a 24dp blue circle and
                    // theme-colored name. The else branch hides both ivLeftTrangle and
                    // ivUpLocation and restores a 22dp gray arrow circle.
                    if (item.isLocation) {
                        holder.getView(R.id.ivUpLocation).setVisibility(View.VISIBLE);
                        holder.setImageResource(R.id.ivCircleUp, R.drawable.icon_line_blue);
                        setHolderTextColor(mContext,R.color.bg_theme,holder,R.id.tvUpStname);
                        holder.getView(R.id.ivLeftTrangle).setVisibility(View.INVISIBLE);
                        setLayoutp(holder.getView(R.id.ivCircleUp),mContext,24);

                    } else {
                        setTwoViewVisibilities(holder,R.id.ivLeftTrangle, View.INVISIBLE, R.id.ivUpLocation, View.INVISIBLE);
                        holder.setImageResource(R.id.ivCircleUp, R.drawable.circle_arrow_right);
                        setHolderTextColor(mContext,R.color.font_gray_8,holder,R.id.tvUpStname);
                        setLayoutp(holder.getView(R.id.ivCircleUp),mContext,22);

                    }
                    // The upper station's transfer icons go into layUpNum, at 20dp with a 2dp top
                    // margin, skipping the current line.
                    LinearLayout layUpNum = holder.getView(R.id.layUpNum);
                    layUpNum.removeAllViews();
                    String[] strings4 = item.lines.split(",");
                    if (strings4 != null && strings4.length > 0) {
                        for (int i = 0; i < strings4.length; i++) {
                            if(!mLineNo.equals(strings4[i])) {
                                ImageView imageView = new ImageView(mContext);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtils.dp2px(mContext, 20), DimenUtils.dp2px(mContext, 20));
                                params.topMargin = DimenUtils.dp2px(mContext, 2);
                                imageView.setLayoutParams(params);
                                imageView.setImageResource(ResourceUtils.getLineNumIconFill(strings4[i]));
                                layUpNum.addView(imageView);
                            }
                        }
                    }

                    final Station item4=item.downStation;

                    // Every lower-track view below uses the reserved drawables, because the lower
                    // track is drawn in the opposite direction.
                    if (item4 != null) {
                        // In both branches ivCircleDown is made visible and ivRightTrangle hidden.
                        // Only the image, name color, ivDownLocation and circle size depend on
                        // location.
                        if (item4.isLocation) {
                           holder.getView(R.id.ivCircleDown).setVisibility(View.VISIBLE);
                            holder. setImageResource(R.id.ivCircleDown, R.drawable.icon_line_blue_reserves);
                            setHolderTextColor(mContext,R.color.bg_theme,holder,R.id.tvDownStname);
                            setTwoViewVisibilities(holder,R.id.ivDownLocation, View.VISIBLE, R.id.ivRightTrangle, View.INVISIBLE);
                            setLayoutp(holder.getView(R.id.ivCircleDown),mContext,24);


                        } else {
                            setTwoViewVisibilities(holder,R.id.ivRightTrangle, View.INVISIBLE, R.id.ivCircleDown, View.VISIBLE);
                            holder.setImageResource(R.id.ivCircleDown, R.drawable.circle_arrow_right_reservies);
                            setHolderTextColor(mContext,R.color.font_gray_8,holder,R.id.tvDownStname);
                            holder.getView(R.id.ivDownLocation).setVisibility(View.INVISIBLE);
                            setLayoutp(holder.getView(R.id.ivCircleDown),mContext,22);
                        }

                        // Lower positions are mirrored against the upper track: 1 shows
                        // ivDownTrainRight and 2 shows ivDownTrainLeft. For example, a lower
                        // station with showArrivePosition 2 gets its train on the left, imaged by
                        // changeBrightReserve from the lower station's own TrainDetail.
                        int showArrivePosition2 = item.downStation.showArrivePosition;
                        if (showArrivePosition2 == 1) {
                            setTwoViewVisibilities(holder,R.id.ivDownTrainRight, View.VISIBLE, R.id.ivDownTrainLeft, View.INVISIBLE);
                            holder.addOnClickListener(R.id.ivDownTrainRight);
                            holder.getView(R.id.ivDownTrainRight).setTag(item.downStation.trainDetail);
                            changeBrightReserve(holder,R.id.ivDownTrainRight,item.downStation.trainDetail);

                        } else if (showArrivePosition2 == 2) {
                            setTwoViewVisibilities(holder,R.id.ivDownTrainRight, View.GONE, R.id.ivDownTrainLeft, View.VISIBLE);
                            holder.addOnClickListener(R.id.ivDownTrainLeft);
                            holder.getView(R.id.ivDownTrainLeft).setTag(item.downStation.trainDetail);
                            changeBrightReserve(holder,R.id.ivDownTrainLeft,item.downStation.trainDetail);
                        } else {
                            setTwoViewVisibilities(holder,R.id.ivDownTrainRight, View.GONE, R.id.ivDownTrainLeft, View.INVISIBLE);
                        }
                        // The lower station's transfer icons are rebuilt from its own lines into
                        // layDownNum. This comes after a clear, so icons do not repeat when the
                        // row is reused.
                        LinearLayout layDownNum = holder.getView(R.id.layDownNum);
                        layDownNum.removeAllViews();
                        String[] strings5 = item.downStation.lines.split(",");
                        if (strings5 != null && strings5.length > 0) {
                            for (int i = 0; i < strings5.length; i++) {
                                if(!mLineNo.equals(strings5[i])) {
                                    ImageView imageView = new ImageView(mContext);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtils.dp2px(mContext, 20), DimenUtils.dp2px(mContext, 20));
                                    params.topMargin = DimenUtils.dp2px(mContext, 2);
                                    imageView.setLayoutParams(params);
                                    imageView.setImageResource(ResourceUtils.getLineNumIconFill(strings5[i]));
                                    layDownNum.addView(imageView);
                                }
                            }
                        }

                    }
                // Types without a case, and every case above after its own work, reach the end of
                // convert here.
                break;
        }

    }
}

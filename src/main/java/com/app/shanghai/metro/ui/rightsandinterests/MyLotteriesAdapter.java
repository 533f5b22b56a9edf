/*
 * Binds each UserCoupon to one of three row layouts, chosen by the item's getItemType value of 1,
 * 2 or 3. All three cases fill the same title, validity range, amount or discount text and image.
 * Only case 1 also wires and shows a use button and a detail link. Both of these open either an
 * in-app screen or an H5 page, depending on the coupon's link-type fields. Amounts go through
 * AmountUtils.changeF2Y before display, and discount coupons show discountPercent multiplied by
 * ten.
 */
package com.app.shanghai.metro.ui.rightsandinterests;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.UserCoupon;
import com.app.shanghai.metro.utils.AmountUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyLotteriesAdapter extends BaseMultiItemQuickAdapter<UserCoupon, BaseViewHolder> {
    /**
     * Set from the constructor and used for image loading and navigation, while label strings come
     * from the inherited mContext.
     */
    private Context context;

    public MyLotteriesAdapter(List<UserCoupon> data,Context mContext) {
        super(data);
        context =mContext;
        // Registers one layout per item type; a coupon whose getItemType returns any other value
        // has no layout here and falls through convert's switch with nothing bound.
        addItemType(1, R.layout.item_my_lotteries);
        addItemType(2, R.layout.item_my_lotteries_used);
        addItemType(3, R.layout.item_my_lotteries_expired);

    }
    @Override
    public void convert(BaseViewHolder helper, final UserCoupon bean) {
        // Rows are recycled, so each case must set every view it uses and must not rely on values
        // left by an earlier row.
        switch (bean.getItemType()) {
            case 1:
                // The validity text is the effectTime1 label, then activeTime, then "至", then
                // expiryTime, each formatted as yyyy-MM-dd.
                helper.setText(R.id.tv_title, bean.prizeName)
                        .setText(R.id.tv_date,mContext.getString(R.string.effectTime1)+ DateUtils.date2String(bean.activeTime, "yyyy-MM-dd") + "至" + DateUtils.date2String(bean.expiryTime, "yyyy-MM-dd"));

                // prizeType must be non-null, because equals is called on it. Any value other than
                // DECREASE_COUPON is treated as a discount coupon.
                if(bean.prizeType.equals("DECREASE_COUPON")){
                    // Fixed-amount coupon: the rule line shows the spend threshold defrayAmount
                    // and the price shows prizeAmount, both converted. The unit label is shown and
                    // the discount label is hidden.
                    helper.setText(R.id.tv_rule, String.format(mContext.getString(R.string.Onlyuseforover),AmountUtils.changeF2Y(bean.defrayAmount)))
                            .setText(R.id.tv_price, AmountUtils.changeF2Y(bean.prizeAmount))
                            .setVisible(R.id.tv_unit,true)
                            .setVisible(R.id.tvDiscount,false);
                }else{
                    // Discount coupon: the rule line caps the saving at maxPrizeAmount, and the
                    // price is discountPercent times ten turned into text. For example, 0.8 gives
                    // 8.0 and the label "8.0".
                    helper.setText(R.id.tv_rule, new StringBuilder("最大可优惠").append(AmountUtils.changeF2Y(bean.maxPrizeAmount)).append("元").toString())
                            .setText(R.id.tv_price,""+ Float.valueOf(bean.discountPercent*10));
                    helper.setVisible(R.id.tv_unit,false);
                    helper.setVisible(R.id.tvDiscount,true);
                }
                // The default_lotteries image shows while loading, when loading fails and when
                // imgUrl is null.
                Glide.with(context).load(bean.imgUrl)
                        .error(R.mipmap.default_lotteries)
                        .placeholder(R.mipmap.default_lotteries)
                        .fallback(R.mipmap.default_lotteries)
                        .into((ImageView) helper.getView(R.id.iv_img));

                // A new listener is set on every bind, which replaces the one left from the
                // recycled row. The listener captures this row's bean.
                helper.getView(R.id.btn_use).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A linkType of "APP" opens an in-app shortcut screen with linkUrl and the
                        // coupon; any other value, including null, opens linkUrl as an H5 page
                        // with an empty title.
                        if(StringUtils.equals(bean.linkType,"APP")){
                            NavigateManager.startShortcutEntranceAct(context,bean.linkUrl,bean);
                        }else{
                            NavigateManager.startH5PageAct(context,"",bean.linkUrl);
                        }
                    }
                });
                helper.getView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail link uses its own fields: an infoLinkType of "APP" opens the
                        // in-app help screen for this coupon, and anything else loads infoLink as
                        // an H5 page.
                        if(StringUtils.equals(bean.infoLinkType,"APP")){
                            NavigateManager.startLotteriesHelpAct(context,bean);
                        }else{
                            NavigateManager.startH5PageAct(context,"",bean.infoLink);
                        }
                    }
                });
                // The listener is attached even when the button is hidden. INVISIBLE keeps the
                // button's space, so the row layout does not shift.
                if(!TextUtils.isEmpty(bean.linkType)){
                    helper.getView(R.id.btn_use).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.btn_use).setVisibility(View.INVISIBLE);
                }
                if(!TextUtils.isEmpty(bean.infoLinkType)){
                    helper.getView(R.id.tv_detail).setVisibility(View.VISIBLE);
                }else{
                    // GONE removes the detail link from layout entirely, unlike the use button
                    // above.
                    helper.getView(R.id.tv_detail).setVisibility(View.GONE);
                }

                break;
            // Case 2 binds the same text and image as case 1 but sets no click handlers or button
            // visibility.
            case 2:
                helper.setText(R.id.tv_title, bean.prizeName)
                        .setText(R.id.tv_date,mContext.getString(R.string.effectTime1)+ DateUtils.date2String(bean.activeTime, "yyyy-MM-dd") + "至" + DateUtils.date2String(bean.expiryTime, "yyyy-MM-dd"));

                if(bean.prizeType.equals("DECREASE_COUPON")){
                    helper.setText(R.id.tv_rule, String.format(mContext.getString(R.string.Onlyuseforover),AmountUtils.changeF2Y(bean.defrayAmount)))
                            .setText(R.id.tv_price, AmountUtils.changeF2Y(bean.prizeAmount))
                            .setVisible(R.id.tv_unit,true)
                            .setVisible(R.id.tvDiscount,false);
                }else{
                    helper.setText(R.id.tv_rule, new StringBuilder("最大可优惠").append(AmountUtils.changeF2Y(bean.maxPrizeAmount)).append("元").toString())
                            .setText(R.id.tv_price,""+ Float.valueOf(bean.discountPercent*10));
                    helper.setVisible(R.id.tv_unit,false);
                    helper.setVisible(R.id.tvDiscount,true);
                }

                Glide.with(context).load(bean.imgUrl)
                        .error(R.mipmap.default_lotteries)
                        .placeholder(R.mipmap.default_lotteries)
                        .fallback(R.mipmap.default_lotteries)
                        .into((ImageView) helper.getView(R.id.iv_img));
                break;
            // Case 3 is bound exactly like case 2 and only differs in the layout registered for
            // it.
            case 3:
                helper.setText(R.id.tv_title, bean.prizeName)
                        .setText(R.id.tv_date,mContext.getString(R.string.effectTime1)+ DateUtils.date2String(bean.activeTime, "yyyy-MM-dd") + "至" + DateUtils.date2String(bean.expiryTime, "yyyy-MM-dd"));

                if(bean.prizeType.equals("DECREASE_COUPON")){
                    helper.setText(R.id.tv_rule, String.format(mContext.getString(R.string.Onlyuseforover),AmountUtils.changeF2Y(bean.defrayAmount)))
                            .setText(R.id.tv_price, AmountUtils.changeF2Y(bean.prizeAmount))
                            .setVisible(R.id.tv_unit,true)
                            .setVisible(R.id.tvDiscount,false);
                }else{
                    helper.setText(R.id.tv_rule, new StringBuilder("最大可优惠").append(AmountUtils.changeF2Y(bean.maxPrizeAmount)).append("元").toString())
                            .setText(R.id.tv_price,""+ Float.valueOf(bean.discountPercent*10));
                    helper.setVisible(R.id.tv_unit,false);
                    helper.setVisible(R.id.tvDiscount,true);
                }

                Glide.with(context).load(bean.imgUrl)
                        .error(R.mipmap.default_lotteries)
                        .placeholder(R.mipmap.default_lotteries)
                        .fallback(R.mipmap.default_lotteries)
                        .into((ImageView) helper.getView(R.id.iv_img));
                break;
        }
    }
}

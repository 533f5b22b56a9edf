/*
 * Binds each UserCoupon to a coupon row with no click handling. Item type 1 uses the normal
 * layout. Types 2 and 3 share a gray layout and differ only in the status image set on ivStatus.
 * Every case fills the prize name, description, validity range, optional source and sponsor lines,
 * and the amount or discount. These use the same rules as the lottery list: changeF2Y for money
 * and discountPercent times ten for discounts.
 */
package com.app.shanghai.metro.ui.rightsandinterests;

import android.text.TextUtils;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.UserCoupon;
import com.app.shanghai.metro.utils.AmountUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyRightsInterestsAdapter extends BaseMultiItemQuickAdapter<UserCoupon, BaseViewHolder> {
    public MyRightsInterestsAdapter(List<UserCoupon> data) {
        super(data);
        addItemType(1, R.layout.item_rights_interests);
        addItemType(2, R.layout.item_rights_interests_gray);
        // Types 2 and 3 share a layout, so convert must set ivStatus on every bind, or a recycled
        // row would keep the other type's image.
        addItemType(3, R.layout.item_rights_interests_gray);

    }
    @Override
    public void convert(BaseViewHolder helper, final UserCoupon bean) {
        switch (bean.getItemType()) {
            case 1:
                // Dates use the yyyy.MM.dd pattern joined by "~", unlike the "至" separator in the
                // lottery list.
                String date = DateUtils.date2String(bean.activeTime, "yyyy.MM.dd") + "~" + DateUtils.date2String(bean.expiryTime, "yyyy.MM.dd");
                // The source and sponsor lines are set to an empty string when their field is
                // empty, which clears text left over from a recycled row.
                helper.setText(R.id.tvPrizeName, bean.prizeName)
                        .setText(R.id.tvPrizeDesc, bean.prizeDesc)
                        .setText(R.id.tvEffectTime, mContext.getString(R.string.effectTime) + date)
                        .setText(R.id.tvSource, !TextUtils.isEmpty(bean.grantType) ? String.format(mContext.getString(R.string.source), bean.grantType) : "")
                        .setText(R.id.tvSponsors, !TextUtils.isEmpty(bean.sponsors) ? String.format(mContext.getString(R.string.Sponsored), bean.sponsors) : "");

                // prizeType must be non-null. Any value other than DECREASE_COUPON is shown as a
                // discount coupon.
                if(bean.prizeType.equals("DECREASE_COUPON")){
                    // Fixed-amount coupon: shows the spend threshold and the converted
                    // prizeAmount. The ivM currency mark is shown and the discount label is
                    // hidden.
                    helper.setText(R.id.tvMoneyTips, String.format(mContext.getString(R.string.Onlyuseforover),AmountUtils.changeF2Y(bean.defrayAmount)))
                            .setText(R.id.tvMoney, AmountUtils.changeF2Y(bean.prizeAmount))
                            .setVisible(R.id.ivM,true)
                            .setVisible(R.id.tvDiscount,false);
                }else{
                    // Discount coupon: caps the saving at maxPrizeAmount in yuan and shows
                    // discountPercent times ten; for example, 0.8 becomes "8.0". ivM is hidden so
                    // the discount label stands alone.
                    helper.setText(R.id.tvMoneyTips, new StringBuilder("最大可优惠").append(AmountUtils.changeF2Y(bean.maxPrizeAmount)).append("元").toString())
                            .setText(R.id.tvMoney,""+ Float.valueOf(bean.discountPercent*10) );
                    helper.setVisible(R.id.ivM,false);
                    helper.setVisible(R.id.tvDiscount,true);
                }

                break;
            case 2:
                // Same text as type 1, with the date range built inline in the same format.
                helper.setText(R.id.tvPrizeName, bean.prizeName)
                        .setText(R.id.tvPrizeDesc, bean.prizeDesc)
                        .setText(R.id.tvEffectTime, mContext.getString(R.string.effectTime) + DateUtils.date2String(bean.activeTime, "yyyy.MM.dd") + "~" + DateUtils.date2String(bean.expiryTime, "yyyy.MM.dd"))
                        .setText(R.id.tvSource, !TextUtils.isEmpty(bean.grantType) ? String.format(mContext.getString(R.string.source), bean.grantType) : "")
                        .setText(R.id.tvSponsors, !TextUtils.isEmpty(bean.sponsors) ? String.format(mContext.getString(R.string.Sponsored), bean.sponsors) : "");
                if(bean.prizeType.equals("DECREASE_COUPON")){
                    helper.setText(R.id.tvMoneyTips, String.format(mContext.getString(R.string.Onlyuseforover),AmountUtils.changeF2Y(bean.defrayAmount)))
                            .setText(R.id.tvMoney, AmountUtils.changeF2Y(bean.prizeAmount))
                            .setVisible(R.id.ivM,true)
                            .setVisible(R.id.tvDiscount,false);
                }else{
                    helper.setText(R.id.tvMoneyTips, new StringBuilder("最大可优惠").append(AmountUtils.changeF2Y(bean.maxPrizeAmount)).append("元").toString())
                            .setText(R.id.tvMoney,""+ Float.valueOf(bean.discountPercent*10) );
                    helper.setVisible(R.id.ivM,false);
                    helper.setVisible(R.id.tvDiscount,true);
                }

                // Type 2 marks the shared gray row with the used image.
                helper.setImageResource(R.id.ivStatus, R.drawable.used);
                break;
            case 3:
                helper.setText(R.id.tvPrizeName, bean.prizeName)
                        .setText(R.id.tvPrizeDesc, bean.prizeDesc)
                        .setText(R.id.tvEffectTime, mContext.getString(R.string.effectTime) + DateUtils.date2String(bean.activeTime, "yyyy.MM.dd") + "~" + DateUtils.date2String(bean.expiryTime, "yyyy.MM.dd"))
                        .setText(R.id.tvSource, !TextUtils.isEmpty(bean.grantType) ? String.format(mContext.getString(R.string.source), bean.grantType) : "")
                        .setText(R.id.tvSponsors, !TextUtils.isEmpty(bean.sponsors) ? String.format(mContext.getString(R.string.Sponsored), bean.sponsors) : "");
                if(bean.prizeType.equals("DECREASE_COUPON")){
                    helper.setText(R.id.tvMoneyTips, String.format(mContext.getString(R.string.Onlyuseforover),AmountUtils.changeF2Y(bean.defrayAmount)))
                            .setText(R.id.tvMoney, AmountUtils.changeF2Y(bean.prizeAmount))
                            .setVisible(R.id.ivM,true)
                            .setVisible(R.id.tvDiscount,false);
                }else{
                    helper.setText(R.id.tvMoneyTips, new StringBuilder("最大可优惠").append(AmountUtils.changeF2Y(bean.maxPrizeAmount)).append("元").toString())
                            .setText(R.id.tvMoney,""+ Float.valueOf(bean.discountPercent*10) );
                    helper.setVisible(R.id.ivM,false);
                    helper.setVisible(R.id.tvDiscount,true);
                }

                // Type 3 marks the shared gray row with the expired image.
                helper.setImageResource(R.id.ivStatus, R.drawable.expired);
                break;
        }
    }
}

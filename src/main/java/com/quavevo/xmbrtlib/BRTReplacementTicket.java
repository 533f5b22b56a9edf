/*
 * Records a missed gate passage, first on the server and then locally, and needs XMBRTLib.init to
 * have run. currentStatus reads the stored last transaction: flag "41" means inside (2), and
 * anything else means outside (1). replacementTicket builds an order from the stored key factor,
 * signs userId, siteId, time and flag, and posts it. On success it writes the site and time into
 * the stored transaction as an entry or an exit, which flips currentStatus for the next call, and
 * hands the server's ticket sign to the listener.
 */
package com.quavevo.xmbrtlib;

import com.quavevo.xmbrtlib.bean.CodeInfoBean;
import com.quavevo.xmbrtlib.bean.OrderDtoBean;
import com.quavevo.xmbrtlib.bean.SiteInfoBean;
import com.quavevo.xmbrtlib.bean.TransactionBean;
import com.quavevo.xmbrtlib.database.DataBaseManager;
import com.quavevo.xmbrtlib.helpers.CodeInfoStore;
import com.quavevo.xmbrtlib.helpers.NetUtils;
import com.quavevo.xmbrtlib.helpers.PacketCodec;
import com.quavevo.xmbrtlib.helpers.RequestParams;
import com.quavevo.xmbrtlib.helpers.StationStore;
import com.quavevo.xmbrtlib.listener.OnCurrentStatusListener;
import com.quavevo.xmbrtlib.listener.OnNetListener;
import com.quavevo.xmbrtlib.listener.OnReplacementTicketListener;

/**
 * Makes up a missed gate passage (self-service ticket): outside a station (last trade flag not
 * 41) an entry at the chosen site, inside an exit. The order is signed and posted; the server's
 * ticket sign becomes the ticket number and the passage is stored as the last transaction, so the
 * next code carries it.
 */
public class BRTReplacementTicket {
    /**
     * Relative path that NetUtils posts the make-up order to.
     */
    static final String MAKE_UP_PATH = "api/v2/order/third-acc/makeUp";

    private final OnCurrentStatusListener statusListener;

    /**
     * Building reports the status and the station info at once, before any replacementTicket call;
     * a null listener skips both.
     */
    private BRTReplacementTicket(Builder builder) {
        statusListener = builder.statusListener;
        if (statusListener != null) {
            statusListener.onCurrentCodeStatus(currentStatus());
            statusListener.onEffectiveSiteInfo(StationStore.INSTANCE.getStationInfo());
        }
    }

    public static Builder with() {
        return new Builder();
    }

    /** 1 outside a station, 2 inside */
    int currentStatus() {
        TransactionBean last = new DataBaseManager(XMBRTLib.getContext()).loadTransaction();
        // An entry make-up saves flag "41", so afterwards this returns 2 and the next make-up is
        // an exit.
        return "41".equals(last.getStrTransFlag()) ? 2 : 1;
    }

    public void replacementTicket(final SiteInfoBean site, final OnReplacementTicketListener listener) {
        // Status and time are taken once before the request; the success handler uses these
        // captured values even if the stored transaction changes in the meantime.
        final int type = currentStatus();
        // Unix seconds as an int. The same value goes into the order, the signature and the hex
        // time saved on success.
        final int now = (int) (System.currentTimeMillis() / 1000L);
        CodeInfoBean info = CodeInfoStore.getCodeInfo();
        // Without a stored key factor nothing is posted, and the listener gets 1003, the code
        // CodeInfoStore also uses for no factor.
        if (info == null) {
            listener.onReplacementFailed(1003, "no key factor");
            return;
        }
        OrderDtoBean.OrderDTO order = new OrderDtoBean.OrderDTO();
        order.setArea(info.getCityCode());
        order.setBluetoothAddr(XMBRTLib.getBleMac());
        order.setIndustry(info.getBusinessCode());
        order.setUserId(XMBRTLib.getUserId());
        order.setUserToken(info.getToken());
        order.setMakeUpFlag(1);
        if (type == 1) {
            order.setEnterSite(site.getSiteId());
            order.setEnterTime(now);
            order.setTransFlag("41");
        } else {
            order.setExitSite(site.getSiteId());
            order.setExitTime(now);
            order.setTransFlag("81");
        }
        OrderDtoBean dto = new OrderDtoBean();
        dto.setOrderDTO(order);
        dto.setTransFlag(order.getTransFlag());
        // The signature covers these four values in this order, so they must come from the same
        // variables as the order's user, site, time and flag.
        dto.setSign(RequestParams.Builder.newInstance()
                .put("userId", order.getUserId())
                .put("siteId", site.getSiteId())
                .add("time", now)
                .put("transFlag", order.getTransFlag())
                .sign());
        NetUtils.getInstance().postReplacementTicket(MAKE_UP_PATH, dto, new OnNetListener<String>() {
            @Override
            public void onRequestFailed(int code, String msg) {
                listener.onReplacementFailed(code, msg);
            }

            @Override
            public void onRequestSuccess(String ticketSign) {
                // Reloads the stored transaction when the response arrives and overwrites only the
                // current site, time, flag, type and one side's fields, so the other side's site
                // and time stay as they were.
                TransactionBean bean = new DataBaseManager(XMBRTLib.getContext()).loadTransaction();
                // e.g. site "0102" becomes "01020000", and now 255 becomes "000000FF".
                String siteHex = site.getSiteId() + "0000";
                String timeHex = String.format("%08X", now);
                bean.setStrTransType(type == 1 ? "6A" : "6B");
                bean.setStrCurSite(siteHex);
                bean.setStrTransTime(timeHex);
                bean.setStrTransFlag(order.getTransFlag());
                if (type == 1) {
                    bean.setStrEntSite(siteHex);
                    bean.setStrEntTime(timeHex);
                } else {
                    bean.setStrExtSite(siteHex);
                    bean.setStrExtTime(timeHex);
                }
                // The saved row takes PacketCodec's business code, not the one from the key
                // factor.
                bean.setBusinessCode(PacketCodec.BUSINESS_CODE);
                new DataBaseManager(XMBRTLib.getContext()).saveTransaction(bean);
                listener.onReplacementSuccess(site.getSiteName(), site.getSiteId(), ticketSign, type, now, bean);
            }
        });
    }

    public static class Builder {
        private OnCurrentStatusListener statusListener;

        private Builder() {
        }

        public Builder setOnCurrentCodeStatusListener(OnCurrentStatusListener listener) {
            this.statusListener = listener;
            return this;
        }

        public BRTReplacementTicket build() {
            return new BRTReplacementTicket(this);
        }
    }
}

package com.app.shanghai.metro.ui.ticket.model;

import java.io.Serializable;
import java.util.List;

/**
 * A third-party city's ride-code answer (the result JSON of its SDK): the card details with the
 * user's cards, and the code's refresh configuration (QR_AR_SEC: seconds between automatic
 * refreshes, QR_MR_SEC: seconds before a manual refresh is allowed).
 */
public class HZQrModel implements Serializable {
    private CardDetailBean cardDetail;
    private CardConfigBean cardConfig;

    public CardDetailBean getCardDetail() {
        return cardDetail;
    }

    public CardConfigBean getCardConfig() {
        return cardConfig;
    }

    public static class CardDetailBean implements Serializable {
        private List<CardModelsBean> cardModels;

        public List<CardModelsBean> getCardModels() {
            return cardModels;
        }

        public static class CardModelsBean implements Serializable {
            private String cardNo;

            public String getCardNo() {
                return cardNo;
            }
        }
    }

    public static class CardConfigBean implements Serializable {
        private int QR_AR_SEC;
        private int QR_MR_SEC;

        public int getQR_AR_SEC() {
            return QR_AR_SEC;
        }

        public int getQR_MR_SEC() {
            return QR_MR_SEC;
        }
    }
}

/*
 * Extends ResponseData with many string fields and a three-level tree of nested beans.
 * QrButtonModelBean holds a QrCodeButtonModelBean, which in turn holds a list of LinksBean. Each
 * level is Serializable, so the whole tree serializes together with the outer object.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;
import java.util.List;

public class UQrCodeRes extends ResponseData implements Serializable {
    public String accountCertCode;
    public String accountToken;
    public String activeTime;
    public String cardChildType;
    public String cardType;
    public String channelMac;
    public String dataMac;
    public String extendMac;
    public String factor;
    public String mobile;
    public String processKey;
    public UQrCodeRes.QrButtonModelBean qrButtonModel;
    public String rangeMark;
    /**
     * refreshInterval and vaildHours are strings, so they must be parsed before being used as
     * numbers.
     */
    public String refreshInterval;
    public String stationCode1;
    public String stationCode2;
    public String vaildHours;

    /**
     * Returns the errCode field inherited from ResponseData as is.
     */
    public String getErrCode() {
        return errCode;
    }

    /**
     * Static nested, so this bean and the beans inside it serialize without an outer instance.
     */
    public static class QrButtonModelBean implements Serializable {
        public String contentType;
        public String mention;
        public String msg;
        public UQrCodeRes.QrButtonModelBean.QrCodeButtonModelBean qrCodeButtonModel;
        public String title;

        public static class QrCodeButtonModelBean implements Serializable {
            public String buttonName;
            public List<UQrCodeRes.QrButtonModelBean.QrCodeButtonModelBean.LinksBean> links;

            /**
             * Each link is a pair of strings, linkType and linkUrl.
             */
            public static class LinksBean implements Serializable {
                public String linkType;
                public String linkUrl;
            }
        }
    }
}

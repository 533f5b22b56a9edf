/*
 * Extends ResponseData with a nested InformationDetailBean and a TInfo held under the field
 * tInfoModel.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class TInfoModel extends ResponseData implements Serializable {
    public TInfoModel.InformationDetailBean informationDetail;
    public TInfo tInfoModel;

    /**
     * Static nested, so it serializes without needing a TInfoModel instance.
     */
    public static class InformationDetailBean implements Serializable {
        public String infoTitle;
        public String infoUrl;
        public String tinyContent;
    }
}

/*
 * Response type whose only member is the nested SkinListModelBean, which holds a skin's image URL
 * and id, a default marker, a title and a long invalid time.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class GetWechatSkinListModel extends ResponseData implements Serializable {

    public static class SkinListModelBean implements Serializable {
        public String imageUrl;
        public String imgId;
        public long invalidTime;
        public String isDefault;
        public String title;
    }
}

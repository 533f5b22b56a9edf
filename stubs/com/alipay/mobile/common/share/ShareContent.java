// Stands in for mPaaS share's com.alipay.mobile.common.share.ShareContent: what is shared (text, link, image).
package com.alipay.mobile.common.share;

import java.io.Serializable;
import java.util.HashMap;

public class ShareContent implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String content;
    private String url;
    private String imgUrl;
    private String iconUrl;
    private String localImageUrl;
    private String contentType;
    private String fileProviderAuthority;
    private byte[] image;
    private HashMap<String, Object> extraInfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getFileProviderAuthority() {
        return fileProviderAuthority;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public HashMap<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(HashMap<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public String toString() {
        return "ShareContent{title=" + title + ", content=" + content + ", url=" + url + ", imgUrl=" + imgUrl
                + ", contentType=" + contentType + ", image=" + (image == null ? 0 : image.length) + " bytes}";
    }
}

/*
 * Mixes a primitive boolean, WechatSkinUserSwitch, which reads false when unset, with boxed
 * Booleans that can also be null. Colours, pictures and templates are strings, and payChannelInfo
 * nests one PayChannelModel.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class TravelConfigResp extends ResponseData implements Serializable {
    public boolean WechatSkinUserSwitch;
    public String familyTicketStatus;
    public Boolean isHide;
    public Boolean lvBoState;
    public PayChannelModel payChannelInfo;
    public String popupTemplate;
    public String qrCodeAreaPic;
    public String qrCodeBgCol;
    public String qrCodeBgPic;
    public String qrCodeCol;
    public Boolean state;
}

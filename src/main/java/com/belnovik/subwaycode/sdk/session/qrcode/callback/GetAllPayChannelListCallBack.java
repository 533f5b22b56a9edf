package com.belnovik.subwaycode.sdk.session.qrcode.callback;

import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPPayChannelBean;
import java.util.ArrayList;

/**
 * Answer of the ride-code SDK: the signed and unsigned payment channels, or the failure.
 */
public interface GetAllPayChannelListCallBack extends RPBaseCallBack {
    void onSuccess(ArrayList<RPPayChannelBean> signedPayChannels, ArrayList<RPPayChannelBean> unsignedPayChannels);
}

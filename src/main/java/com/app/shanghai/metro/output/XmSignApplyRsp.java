/*
 * Response that adds four string fields, data, merchant, appId and bizType, on top of the
 * ResponseData base; toString prints all four for logging.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

public class XmSignApplyRsp extends ResponseData{


    /**
     * data : string
     * merchant : string
     * appId : string
     * bizType : string
     */

    public String data;
    public String merchant;
    public String appId;
    public String bizType;

    @Override
    public String toString() {
        return "XmSignApplyRsp{" +
                "data='" + data + '\'' +
                ", merchant='" + merchant + '\'' +
                ", appId='" + appId + '\'' +
                ", bizType='" + bizType + '\'' +
                '}';
    }
}

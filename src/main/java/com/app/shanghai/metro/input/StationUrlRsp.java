package com.app.shanghai.metro.input;

import com.app.shanghai.metro.base.ResponseData;

import java.util.List;

/**
 * Answer to the station picture query: pictures with the address a tap opens.
 */
public class StationUrlRsp extends ResponseData {

    public List<StationUrl> result;

    public static class StationUrl {
        public String imageUrl;
        public String clickUrl;
    }
}

package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;
import java.util.List;

public class UserAchieveInfoRsp extends ResponseData implements Serializable {
    /** How many achievements the user has earned. */
    public int count;
    public List<UserAchieveInfoModel> achieveList;
}

/*
 * Serializable record of one achievement entry with its id, level, upgrade level, links, tag and a
 * canGet flag.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class UserAchieveInfoModel implements Serializable {
    public String achieveId;
    public long birth;
    public boolean canGet;
    public String clickUrl;
    public int level;
    public String logoUrl;
    public String name;
    public String tag;
    public int upgradeLevel;
}

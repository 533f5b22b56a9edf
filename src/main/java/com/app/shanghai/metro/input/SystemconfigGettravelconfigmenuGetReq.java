package com.app.shanghai.metro.input;

/**
 * Request of 获取出行配置菜单 (travel.system.getTravelConfigMenu). It carries no parameters.
 */
public class SystemconfigGettravelconfigmenuGetReq {
}

package com.app.shanghai.metro.utils;

/**
 * Request codes of the permission requests.
 */
public class PermissionConstant {
    public static final int Location = 1001;
    public static final int CameraAndProperty = 1002;
}

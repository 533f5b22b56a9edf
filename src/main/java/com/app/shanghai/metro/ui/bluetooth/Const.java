package com.app.shanghai.metro.ui.bluetooth;

/**
 * GATT service of the ride code: the gate writes frames to UUID_WRITE and reads (notify) the
 * replies from UUID_READ.
 */
public class Const {
    public static final String UUID_SERVICE = "000018F0-0000-1000-8000-00805F9B34FB";
    public static final String UUID_READ = "00002AF0-0000-1000-8000-00805F9B34FB";
    public static final String UUID_WRITE = "00002AF1-0000-1000-8000-00805F9B34FB";
}

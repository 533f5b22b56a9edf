/*
 * Static helpers that read device facts from the platform. Each one returns an empty string
 * instead of null when a value is missing.
 */
package com.melrerex.gzmetrolite.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device facts sent with each request.
 */
public class DeviceUtils {

    /** the first non-loopback IPv4 address, or "" */
    public static String getClientIp(Context context) {
        try {
            // Interfaces and their addresses are walked in the order the platform lists them, and
            // the first match wins. IPv6 addresses are skipped.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is logged and then falls through to the empty-string return, including
            // the NullPointerException Collections.list throws when the interface enumeration is
            // null.
            MLog.exception(e);
        }
        return "";
    }

    public static String getDeviceId(Context context) {
        // A null ANDROID_ID becomes "".
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getVersionName(Context context) {
        try {
            // This is the version name of the package the context belongs to. A missing package or
            // a null name both give "".
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

/*
 * Stand-in for com.blankj.utilcode.utils.DeviceUtils (AndroidUtilCode 1.3.x, not served by Maven).
 * getMacAddress: the Wi-Fi MAC from WifiManager, falling back to the wlan0 network interface.
 */
package com.blankj.utilcode.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Gives a Wi-Fi MAC address: WifiManager's value first, then the hardware address of the interface
 * named wlan0 as lowercase hex pairs joined by colons, and the fixed placeholder when neither
 * yields one.
 */
public final class DeviceUtils {

    private static final String UNKNOWN_MAC = "02:00:00:00:00:00";

    private DeviceUtils() {
    }

    public static String getMacAddress(Context context) {
        String mac = getMacAddressByWifiInfo(context);
        if (mac == null || UNKNOWN_MAC.equals(mac)) {
            mac = getMacAddressByNetworkInterface();
        }
        return mac == null ? UNKNOWN_MAC : mac;
    }

    private static String getMacAddressByWifiInfo(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi == null) {
                return null;
            }
            WifiInfo info = wifi.getConnectionInfo();
            return info == null ? null : info.getMacAddress();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String getMacAddressByNetworkInterface() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] bytes = ni.getHardwareAddress();
                if (bytes == null || bytes.length == 0) {
                    return null;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}

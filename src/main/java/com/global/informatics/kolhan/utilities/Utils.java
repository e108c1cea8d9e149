/*
 * Static helpers that report whether the device has a usable network connection and whether the
 * GPS location provider is switched on.
 */
package com.global.informatics.kolhan.utilities;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {
    /**
     * Checks Wi-Fi first, then mobile, then whichever network is active, and returns true at the
     * first one that is connected or connecting. Any exception, such as a null context, is logged
     * and returns false.
     */
    public static boolean isConnected(Context context) {
        // Every branch below overwrites this starting value.
        boolean result = true;
        try {
            ConnectivityManager connMngr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMngr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                result = true;
            } else {
                networkInfo = connMngr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    result = true;
                } else {
                    networkInfo = connMngr.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Only the GPS provider counts, so network-based location being on does not make this true.
     * Unlike isConnected, a null context throws here instead of returning false.
     */
    public static boolean isGPSTurnOn(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}

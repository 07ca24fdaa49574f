/*
 * Tells whether the device has an active Wi-Fi or mobile data network, using one shared instance
 * fetched with a context.
 */
package com.zalvabex.livewallpaper.free.adview.adnetwork;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class networkstatus {
	private static networkstatus instance = new networkstatus();
	static Context context;
	ConnectivityManager connectivityManager;
	boolean connected = false;

	public static networkstatus getInstance(Context ctx) {
		// Each call replaces the static context, but isOnline uses its own argument instead.
		context = ctx;
		return instance;
	}
	
    public Boolean isOnline(Context context) {
        // Reset first so a failed check on the shared instance cannot return an earlier call's
        // true.
        connected = false;
        try {
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network, or any type besides Wi-Fi and mobile, leaves connected false; an
            // exception is logged and also yields false.
            if (networkInfo != null) {
                // check for wifi
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnectedOrConnecting())
                    connected = true;
                // check for mobile data
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnectedOrConnecting())
                    connected = true;
            }
        } catch (Exception e) {
        	System.out.println("CheckConnectivity Exception: " + e.getMessage());
        	Log.v("connectivity", e.toString());
        }
        return connected;
    }
}

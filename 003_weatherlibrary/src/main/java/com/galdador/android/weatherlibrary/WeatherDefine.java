/*
 * Shared string and URI constants for a content provider address, broadcast action names with an
 * extra key, and values for database columns. Code that sends broadcasts and code that receives
 * them must use these same constants for the names to match.
 */
package com.galdador.android.weatherlibrary;

import android.net.Uri;

public final class WeatherDefine {
	
	// DB provide
    public static final Uri    CONTENT_URI = Uri.parse("content://com.galdador.weather.weatherapp.sharedprovider.provider");
    // Broadcast
    public static final String BROADCAST_LOCALDATA_CHANGE = "com.galdador.android.weather.weatherapp.BROADCAST_LOCALDATA_CHANGE";
    /**
     * Named as an action, like BROADCAST_LOCALDATA_CHANGE above. The next constant is the extra
     * key used alongside it, not an action.
     */
    public static final String BROADCAST_TEMPURATURE_SETTING_CHANGE = "com.galdador.android.weather.weatherapp.BROADCAST_TEMPURATURE_SETTING_CHANGE";
    public static final String BROADCAST_TEMPURATURE_EXTRANAME = "BROADCAST_TEMPURATURE_EXTRANAME";
    // DB column
    public static final String TYPE = "TYPE";
    public static final String CURRENTCONDITIONS = "CURRENTCONDITIONS";
    public static final String HOURLYFORECASTS = "HOURLYFORECASTS";
    public static final String DAILYFORECASTS = "DAILYFORECASTS";
    public static final String LOCALCITYNAME = "LOCALCITYNAME";
    /**
     * Reading and writing the temperature setting use two distinct strings, so each call must pick
     * the one for its direction.
     */
    public static final String TEMPURATURE_SETTING_READ = "TEMPURATURE_SETTING_READ";
    public static final String TEMPURATURE_SETTING_WRITE = "TEMPURATURE_SETTING_WRITE";
}

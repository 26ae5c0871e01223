/*
 * Exposes extra read-only build values taken from system properties, each read once when the class
 * initializes; an unset property reads as "unknown".
 */
package com.galdador.android.os;

import android.os.Build;
import android.os.SystemProperties;

/**
 * Build information extended with Acer specific system properties.
 */
public class SystemInfo extends Build {
    public SystemInfo() {
    }

    private static String getString(String property) {
        return SystemProperties.get(property, UNKNOWN);
    }
    /**
     * A compile-time constant, so getString can use it during the initializers below regardless of
     * declaration order.
     */
    private static final String UNKNOWN = "unknown";
    public static final String BASEBAND = getString("ro.baseband");
    public static final String BUILD_DESCRIPTION = getString("ro.build.description");
    public static final String SKU = getString("ro.build.sku");
    /**
     * Each flag is true only when its property is exactly "ENABLED"; an unset property gives
     * "unknown" and so false.
     */
    public static final boolean IS_NO_MODEM = getString("ro.config.nomodem").equals("ENABLED");
    public static final boolean IS_DATA_MODEM = getString("ro.config.datamodem").equals("ENABLED");
    public static final boolean IS_SHELL_MODE = getString("acer.shell.mode").equals("ENABLED");
    public static final boolean IS_CIT_ARABIC= getString("ro.cit.arabic").equals("ENABLED");
    public static final boolean IS_CIT_TURKISH= getString("ro.cit.turkish").equals("ENABLED");
}

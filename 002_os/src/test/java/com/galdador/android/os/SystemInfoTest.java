/*
 * Checks that SystemInfo's static fields reflect system properties set before the class is first
 * used. Baseband and SKU are copied as they are, an unset build description reads as "unknown",
 * and the modem flags are expected to be true for "ENABLED" but false for lower-case "enabled".
 */
package com.galdador.android.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {

    @Test
    public void fieldsAnswerThePropertiesSetBeforeTheClassLoads() {
        SystemProperties.set("ro.baseband", "MSM8960.1.2");
        SystemProperties.set("ro.build.sku", "WW_GEN1");
        SystemProperties.set("ro.config.nomodem", "ENABLED");
        SystemProperties.set("ro.config.datamodem", "enabled");

        assertEquals("MSM8960.1.2", SystemInfo.BASEBAND);
        assertEquals("WW_GEN1", SystemInfo.SKU);
        assertTrue(SystemInfo.IS_NO_MODEM);
        assertEquals("unknown", SystemInfo.BUILD_DESCRIPTION);
        assertFalse(SystemInfo.IS_DATA_MODEM);
    }
}

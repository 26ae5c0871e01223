/*
 * Tests for Customization that write a small list file into a temporary folder, point the
 * runtime.customize.path system property at it, and then check hasFeature and getProp against its
 * lines. Lines starting with '#' are expected to be ignored, bare lines count as features, and
 * key=value lines count as properties with trimmed values. The last test changes the path between
 * calls to check that the answers follow the new file rather than an earlier one.
 */
package com.galdador.android.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemProperties;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomizationTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Writes a list file and points runtime.customize.path at it. */
    private void useList(String name, String... lines) throws IOException {
        File list = folder.newFile(name);
        // Lines are joined with '\n' and no trailing newline, so the last line of the list ends at
        // the end of the file.
        Files.write(list.toPath(), String.join("\n", lines).getBytes("UTF-8"));
        SystemProperties.set("runtime.customize.path", list.getPath());
    }

    @Test
    public void featuresAreListedLinesOutsideComments() throws IOException {
        useList("customization.lst", "# features", "#feature_hidden", "feature_camera");

        assertTrue(Customization.hasFeature("feature_camera"));
        assertFalse(Customization.hasFeature("feature_hidden"));
        assertFalse(Customization.hasFeature("feature_absent"));
    }

    @Test
    public void propertiesAreTrimmedValuesOrTheDefault() throws IOException {
        // Spaces around the key and value of volume_max must be dropped, and a key with nothing
        // after '=' counts as missing, so its default is returned.
        useList("customization.lst", "#ringtone=hidden", "volume_max = 15 ", "ringtone=");

        assertEquals("15", Customization.getProp("volume_max", "7"));
        assertEquals("none", Customization.getProp("ringtone", "none"));
        assertEquals("none", Customization.getProp("absent_key", "none"));
    }

    @Test
    public void anotherListPathDropsTheCachedAnswers() throws IOException {
        useList("first.lst", "feature_nfc", "region=eu");
        // feature_fm is absent from first.lst, so this false answer is what a stale cache would go
        // on repeating after the switch.
        assertFalse(Customization.hasFeature("feature_fm"));
        assertEquals("eu", Customization.getProp("region", "none"));

        useList("second.lst", "feature_fm", "region=us");
        assertTrue(Customization.hasFeature("feature_fm"));
        assertFalse(Customization.hasFeature("feature_nfc"));
        assertEquals("us", Customization.getProp("region", "none"));

        // The other order: a property lookup sees the change first.
        useList("third.lst", "feature_nfc", "region=jp");
        assertEquals("jp", Customization.getProp("region", "none"));
        // feature_fm, listed only in second.lst, must be gone once third.lst is in use.
        assertFalse(Customization.hasFeature("feature_fm"));
    }
}

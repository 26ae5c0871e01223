package com.galdador.android.os.phoneservice;

import static com.galdador.android.os.phoneservice.AcerPhoneNumberService.*;
import static org.junit.Assert.assertEquals;

import android.os.SystemProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Expected results follow each formatter's rules and the examples in its comments. A number with
 * a "+CC" prefix is given another default, so that the prefix has to choose the formatter.
 */
@RunWith(RobolectricTestRunner.class)
public class AcerPhoneNumberServiceTest {

    private static void assertFormat(String expected, String number, int defaultType) {
        assertEquals(expected, acerFormatNumber(number, defaultType));
    }

    @Test
    public void nanpNumbers() {
        assertFormat("555-1234", "5551234", FORMAT_NANP);
        assertFormat("650-253-0000", "6502530000", FORMAT_NANP);
        assertFormat("1-650-253-0000", "16502530000", FORMAT_NANP);
        assertFormat("+1-650-253-0000", "+16502530000", FORMAT_UK);
        // Dashes typed in the wrong places are moved.
        assertFormat("650-253-0000", "65-0253-0000", FORMAT_NANP);
        // Unexpected characters leave the number as it was typed.
        assertFormat("555-12A4", "555-12A4", FORMAT_NANP);
        assertFormat("+2-650-253-0000", "+2-650-253-0000", FORMAT_NANP);
    }

    @Test
    public void taiwaneseNumbers() {
        assertFormat("02-1234-5678", "0212345678", FORMAT_TAIWAN);
        assertFormat("0912-345-678", "0912345678", FORMAT_TAIWAN);
        assertFormat("+886-2-1234-5678", "+886212345678", FORMAT_UNKNOWN);
        assertFormat("+886-912-345-678", "+886912345678", FORMAT_NANP);
        // A pause ends the formatted part; '#' anywhere leaves the number without dashes.
        assertFormat("0912-345-678p123", "0912345678p123", FORMAT_TAIWAN);
        assertFormat("02123#5678", "02-123#5678", FORMAT_TAIWAN);
        // Without '0' or the prefix the number is not a Taiwanese one.
        assertFormat("212345678", "212345678", FORMAT_TAIWAN);
    }

    @Test
    public void chinaNumbers() {
        assertFormat("138-1234-5678", "13812345678", FORMAT_CHINA);
        assertFormat("+86-138-1234-5678", "+8613812345678", FORMAT_UNKNOWN);
        assertFormat("400-123-4567", "4001234567", FORMAT_CHINA);
        assertFormat("21-12345678", "2112345678", FORMAT_CHINA);
        assertFormat("138-1234-5678,123", "13812345678,123", FORMAT_CHINA);
        assertFormat("1381234*5678", "1381234*5678", FORMAT_CHINA);
        // 30X numbers are refused.
        assertFormat("3012345678", "301-2345678", FORMAT_CHINA);
    }

    @Test
    public void hongkongNumbers() {
        assertFormat("2123-4567", "21234567", FORMAT_HONGKONG);
        assertFormat("+852-2123-4567", "+85221234567", FORMAT_CHINA);
        // More than eight digits is no Hong Kong number.
        assertFormat("212345678", "2123-45678", FORMAT_HONGKONG);
    }

    @Test
    public void ukNumbers() {
        assertFormat("20-7946-0000", "2079460000", FORMAT_UK);
        assertFormat("+44-20-7946-0000", "+442079460000", FORMAT_UNKNOWN);
        assertFormat("7700-900123", "7700900123", FORMAT_UK);
        // 79112 takes its dash after five digits.
        assertFormat("+44-79112-34567", "+44-7911-2-34567", FORMAT_NANP);
    }

    @Test
    public void italianNumbers() {
        assertFormat("312-3456789", "3123456789", FORMAT_IT);
        assertFormat("+39-0612-345678", "+390612345678", FORMAT_UNKNOWN);
    }

    @Test
    public void frenchNumbers() {
        assertFormat("6-12-34-56-78", "612345678", FORMAT_FR);
        assertFormat("+33-6-12-34-56-78", "+33612345678", FORMAT_UNKNOWN);
        assertFormat("800-123-456", "800123456", FORMAT_FR);
    }

    @Test
    public void spanishNumbers() {
        assertFormat("612-345-678", "612345678", FORMAT_ES);
        assertFormat("+34-612-345-678", "+34612345678", FORMAT_UNKNOWN);
        assertFormat("612-3", "6123", FORMAT_ES);
        // Only 6 to 9 start a longer Spanish number.
        assertFormat("512345678", "512-345-678", FORMAT_ES);
    }

    @Test
    public void germanNumbers() {
        assertFormat("30-12345678", "3012345678", FORMAT_DE);
        assertFormat("+49-30-12345678", "+493012345678", FORMAT_UNKNOWN);
        assertFormat("155-1234", "1551234", FORMAT_DE);
        assertFormat("1521-2345678", "15212345678", FORMAT_DE);
        assertFormat("137-1-234", "1371234", FORMAT_DE);
        assertFormat("0301234", "030-1234", FORMAT_DE);
    }

    @Test
    public void japaneseNumbers() {
        assertFormat("03-1234-5678", "0312345678", FORMAT_JAPAN);
        assertFormat("090-1234-5678", "09012345678", FORMAT_JAPAN);
        assertFormat("+81-3-1234-5678", "+81312345678", FORMAT_UNKNOWN);
    }

    @Test
    public void theDefaultFormatComesFromTheEmergencyMcc() {
        assertEquals("0212345678", acerFormatNumber("0212345678"));

        SystemProperties.set("persist.rild.ecc.mcc", "466");
        assertEquals("02-1234-5678", acerFormatNumber("0212345678"));
        SystemProperties.set("persist.rild.ecc.mcc", "234");
        assertEquals("20-7946-0000", acerFormatNumber("2079460000"));
        SystemProperties.set("persist.rild.ecc.mcc", "310");
        assertEquals("650-253-0000", acerFormatNumber("6502530000"));
        // A prefix still chooses its own formatter.
        assertEquals("+44-20-7946-0000", acerFormatNumber("+442079460000"));
    }
}

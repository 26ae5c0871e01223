/*
 * Formats phone numbers by inserting dashes in place, picking one formatter per country. The
 * format type comes either from the caller or from the MCC in the persist.rild.ecc.mcc property,
 * mapped through MccTable to an ISO country code and then to a FORMAT_ constant.
 * acerFormatNumber(Editable, int) replaces that type when the number starts with '+' and a
 * recognised calling code, then dispatches to formatNanpNumber or a per-country formatter class.
 * The String overloads wrap the input in a SpannableStringBuilder and return the edited copy.
 */
package com.galdador.android.os.phoneservice;

import android.os.SystemProperties;
import android.text.Editable;
import android.text.SpannableStringBuilder;

import com.android.internal.telephony.MccTable;

public class AcerPhoneNumberService {
    private static String LOG_TAG = "AcerPhoneNumberService";
    private static final boolean DBG = false;
    /**
     * Parser states for formatNanpNumber: the previous character was a digit, the leading '+', a
     * leading '1', or a dash.
     */
    private static final int NANP_STATE_DIGIT = 1;
    private static final int NANP_STATE_PLUS = 2;
    private static final int NANP_STATE_ONE = 3;
    private static final int NANP_STATE_DASH = 4;
    public static final int FORMAT_UNKNOWN = 0;
    public static final int FORMAT_NANP = 1;
    public static final int FORMAT_JAPAN = 2;
    public static final int FORMAT_TAIWAN = 3;
    public static final int FORMAT_CHINA = 4;
    public static final int FORMAT_HONGKONG = 5;
    public static final int FORMAT_UK = 6;
    public static final int FORMAT_IT = 7;
    public static final int FORMAT_FR = 8;
    public static final int FORMAT_ES = 9;
    public static final int FORMAT_DE = 10;
    /**
     * ISO country codes formatted as NANP; consulted only after every explicit country check has
     * failed.
     */
    private static final String NANP_COUNTRIES[] = { "US", "CA", "AS", "AI", "AG",
    	"BS", "BB", "BM", "VG", "KY", "DM", "DO", "GD", "GU", "JM", "PR",
    	"MS", "MP", "KN", "LC", "VC", "TT", "TC", "VI", };

    public static void formatJapaneseNumber(Editable text) {
        JapanesePhoneNumberFormatter.format(text);
    }

    public static void formatTaiwaneseNumber(Editable text) {
        TaiwanesePhoneNumberFormatter.format(text);
    }

    public static void formatChinaNumber(Editable text) {
        ChinaPhoneNumberFormatter.format(text);
    }

    public static void formatHongkongNumber(Editable text) {
        HongkongPhoneNumberFormatter.format(text);
    }

    public static void formatUKNumber(Editable text) {
        UKPhoneNumberFormatter.format(text);
    }

    public static void formatITNumber(Editable text) {
        ITPhoneNumberFormatter.format(text);
    }

    public static void formatFRNumber(Editable text) {
        FRPhoneNumberFormatter.format(text);
    }

    public static void formatESNumber(Editable text) {
        ESPhoneNumberFormatter.format(text);
    }

    public static void formatDENumber(Editable text) {
        DEPhoneNumberFormatter.format(text);
    }

    public static String acerFormatNumber(String phoneNumber) {
        SpannableStringBuilder text = new SpannableStringBuilder(phoneNumber);
        acerFormatNumber(text, getAcerFormatTypeForEMcc());
        return text.toString();
    }

    public static String acerFormatNumber(String phoneNumber, int defaultFormattingType) {
        SpannableStringBuilder text = new SpannableStringBuilder(phoneNumber);
        acerFormatNumber(text, defaultFormattingType);
        return text.toString();
    }

    public static int getAcerFormatTypeForEMcc() {

        // 0 is both the default for an unset property and the value that short-circuits to
        // FORMAT_UNKNOWN without any country lookup.
        int emcc = SystemProperties.getInt("persist.rild.ecc.mcc", 0);

        if(emcc == 0) return FORMAT_UNKNOWN;

        return getAcerFormatTypeFromCountryCode(MccTable.countryCodeForMcc(emcc));
    }

    private static int getAcerFormatTypeFromCountryCode(String country){

        // Comparisons ignore case, so "TW" and "tw" map alike; any code not listed ends at
        // FORMAT_UNKNOWN.
        if("tw".compareToIgnoreCase(country)==0){
            return FORMAT_TAIWAN;
        } else if("cn".compareToIgnoreCase(country)==0){
            return FORMAT_CHINA;
        } else if("hk".compareToIgnoreCase(country)==0){
            return FORMAT_HONGKONG;
        } else if("gb".compareToIgnoreCase(country)==0){
            return FORMAT_UK;
        } else if("it".compareToIgnoreCase(country)==0){
            return FORMAT_IT;
        } else if("fr".compareToIgnoreCase(country)==0){
            return FORMAT_FR;
        } else if("es".compareToIgnoreCase(country)==0){
            return FORMAT_ES;
        } else if("de".compareToIgnoreCase(country)==0){
            return FORMAT_DE;
        } else {
            final int numCountries = NANP_COUNTRIES.length;
            for (int i = 0; i < numCountries; i++) {
                if(NANP_COUNTRIES[i].compareToIgnoreCase(country) == 0){
                return FORMAT_NANP;
                }
            }

            if("jp".compareToIgnoreCase(country)==0){
            return FORMAT_JAPAN;
            }
        }
        return FORMAT_UNKNOWN;
    }

    /**
     * Edits phoneNumber in place; when the resolved type has no case in the switch below, such as
     * FORMAT_UNKNOWN, the text is left unchanged.
     */
    public static void acerFormatNumber(Editable phoneNumber, int defaultFormattingType) {
        // An international number overrides the default format with the one
        // matching its country calling code.
        int formatType = defaultFormattingType;
        // Detection reads at most four characters and only for numbers longer than two. The test
        // formatType == defaultFormattingType stands for "not yet overridden", so a "+1" match
        // skips the later blocks. For "+886..." the two-digit block finds no pair '8','8', and the
        // three-digit block then sets FORMAT_TAIWAN; "+852..." reaches FORMAT_HONGKONG the same
        // way.
        if (phoneNumber.length() > 2){
            if(phoneNumber.charAt(0)=='+') {
                if(phoneNumber.charAt(1)=='1') {
                    formatType = FORMAT_NANP;
                }

                // two digit country calling codes
                if(phoneNumber.length()>=3 && formatType == defaultFormattingType) {
                    if(phoneNumber.charAt(1)=='4') {
                        if(phoneNumber.charAt(2)=='4') {
                            formatType = FORMAT_UK;
                        }else if(phoneNumber.charAt(2)=='9') {
                            formatType = FORMAT_DE;
                        }
                    }else if(phoneNumber.charAt(1)=='3') {
                        if(phoneNumber.charAt(2)=='3') {
			formatType = FORMAT_FR;
			}else if(phoneNumber.charAt(2)=='4') {
			formatType = FORMAT_ES;
			}else if(phoneNumber.charAt(2)=='9') {
			formatType = FORMAT_IT;
                        }
		    }else if(phoneNumber.charAt(1)=='8') {
		        if(phoneNumber.charAt(2)=='1') {
			formatType = FORMAT_JAPAN;
		        }else if(phoneNumber.charAt(2)=='6') {
                        formatType = FORMAT_CHINA;
                        }
                    }
                }
                // three digit country calling codes
                if(phoneNumber.length()>=4 && phoneNumber.charAt(1)=='8' && formatType == defaultFormattingType) {
                    if(phoneNumber.charAt(2)=='5' && phoneNumber.charAt(3)=='2') {
                    formatType = FORMAT_HONGKONG;
                    }else if(phoneNumber.charAt(2)=='8' && phoneNumber.charAt(3)=='6') {
                    formatType = FORMAT_TAIWAN;
                    }
                }
           }
        }
        // Format the number using the Acer phone formatter
        switch(formatType) {
            case FORMAT_NANP:
                formatNanpNumber(phoneNumber);
                break;
            case FORMAT_JAPAN:
                formatJapaneseNumber(phoneNumber);
                break;
            case FORMAT_TAIWAN:
                formatTaiwaneseNumber(phoneNumber);
                break;
            case FORMAT_CHINA:
                formatChinaNumber(phoneNumber);
                break;
            case FORMAT_HONGKONG:
                formatHongkongNumber(phoneNumber);
                break;
            case FORMAT_UK:
                formatUKNumber(phoneNumber);
                break;
            case FORMAT_IT:
                formatITNumber(phoneNumber);
                break;
            case FORMAT_FR:
                formatFRNumber(phoneNumber);
                break;
            case FORMAT_ES:
                formatESNumber(phoneNumber);
                break;
            case FORMAT_DE:
                formatDENumber(phoneNumber);
                break;
        }
    }

    /*
     * Formats a NANP number as NNN-NNN-NNNN, 1-NNN-NNN-NNNN or +1-NNN-NNN-NNNN.
     * Numbers with unexpected characters are left unchanged.
     */
    public static void formatNanpNumber(Editable text) {
        int length = text.length();
        // Bounds are checked before existing dashes are stripped: at most 15 characters, the
        // length of "+1-nnn-nnn-nnnn", and at least 6.
        if (length > "+1-nnn-nnn-nnnn".length()) {
            // The string is too long to be formatted
            return;
        } else if (length <= 5) {
            // The string is too short to be formatted
            return;
        }

        // Snapshot of the input, dashes included, written back over the whole text on any
        // rejection.
        final CharSequence saveNumber = text.subSequence(0, length);

        // Strip the dashes first, as we're going to add them back
        int p = 0;
        while (p < text.length()) {
            if (text.charAt(p) == '-') {
                // p is not advanced after a delete, so the character shifted into p is tested too
                // and "--" is removed completely.
                text.delete(p, p + 1);
            } else {
                p++;
            }
        }
        length = text.length();

        // When scanning the number we record where dashes need to be added,
        // if they're non-0 at the end of the scan the dashes will be added in
        // the proper places.
        int dashPositions[] = new int[3];
        // Counts entries in dashPositions, which never exceeds three: after a leading '1', and
        // before the digits counted as fourth and seventh; each entry indexes the dash-free text.
        int numDashes = 0;

        // The state of the parser
        int state = NANP_STATE_DIGIT;

        int numDigits = 0;

        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);

            switch (c) {
                case '1':
                    // A leading '1', bare or right after '+', sets NANP_STATE_ONE without being
                    // counted in numDigits, so the digits after it are counted from zero.
                    if (numDigits == 0 || state == NANP_STATE_PLUS) {
                        state = NANP_STATE_ONE;
                        break;
                    }
                    // fall through
                case '0':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                    if (state == NANP_STATE_PLUS) {
                        // Only a leading 1 may follow the plus sign
                        text.replace(0, length, saveNumber);
                        return;
                    }
                    if (state == NANP_STATE_ONE) {
                        // A dash follows the leading 1
                        dashPositions[numDashes++] = i;
                    } else if (state != NANP_STATE_DASH) {
                        // For "14155551212" the '1' is not counted, and dashes are recorded at
                        // index 1 (after the one), 4 (numDigits 3) and 7 (numDigits 6).
                        if (numDigits == 3 || numDigits == 6) {
                            dashPositions[numDashes++] = i;
                        }
                    }
                    state = NANP_STATE_DIGIT;
                    numDigits++;
                    break;

                case '-':
                    state = NANP_STATE_DASH;
                    break;

                case '+':
                    // Plus is only allowed as the first character
                    if (i == 0) {
                        state = NANP_STATE_PLUS;
                        break;
                    }
                    // Fall through
                default:
                    // Unknown characters, bail on formatting
                    text.replace(0, length, saveNumber);
                    return;
            }
        }

        // For "5551212" positions 3 and 6 are recorded; dropping the last one leaves "555-1212".
        if (numDigits == 7) {
            // With 7 digit numbers, only NNN-NNNN is supported
            numDashes--;
        }

        // Find the dash position, and try to put dashes in place.
        for (int i = 0; i < numDashes; i++) {
            // Each earlier insertion shifts later ones right by one, hence pos + i: positions 1,
            // 4, 7 are inserted at 1, 5, 9, turning "14155551212" into "1-415-555-1212".
            int pos = dashPositions[i];
            text.replace(pos + i, pos + i, "-");
        }

        // Strip trailing dashes.
        for (int len = text.length(); len > 0; len--) {
            if (text.charAt(len - 1) != '-') {
                break;
            }
            text.delete(len - 1, len);
        }
    }
}

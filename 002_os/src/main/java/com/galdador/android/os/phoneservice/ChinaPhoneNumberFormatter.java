/*
 * Inserts dashes into a +86 phone number in place. A leading "+86" gets its own dash and shifts
 * every later position by three; existing dashes are stripped and only digits before the first
 * 'p', 'w', ',' or ';' are judged. The leading digits choose setDash1 or setDash3, which record
 * dash positions in a DashPositions or report an overlong number or one holding '#', '*' or '+',
 * in which case the original text is restored; otherwise the recorded dashes are inserted at the
 * end.
 */
package com.galdador.android.os.phoneservice;

import android.text.Editable;

class ChinaPhoneNumberFormatter {

    // Non-public class that handles dash positions.
    private static class DashPositions {
        private int numDashes = 0;
        /**
         * Three slots suffice: one for "+86" plus at most two from setDash3; nextDash does no
         * bounds check.
         */
        private int dashPositions[] = new int[3];
        public DashPositions() { }

        public int getDashPosition(int index) { return dashPositions[index]; }
        public int getNumDashes() { return numDashes; }
        public void nextDash(int position) {
            dashPositions[numDashes++] = position;
        }
    };

    public static void format(Editable text) {
        DashPositions dp = new DashPositions();
        int index = 0;
        int len = text.length();
        boolean isTOA = false;
        if (len >= 3 && text.subSequence(0, 3).toString().equals("+86")) {
            if (len == 3)
                return;

            index = 3;
            dp.nextDash(3);
            isTOA = true;
        } else {
            // Measured before dashes are stripped, so "1234-5678" passes here with nine
            // characters.
            if (len <= 8)
                return;
        }

        for (int i = 0; i < text.length();) {
            if (text.charAt(i) == '-')
                text.delete(i, i + 1);
            else
                i++;
        }
        len = text.length();

        CharSequence saveNumber = text.subSequence(0, len);
        String str = text.toString();

        // Only format up to the first pause, wait or separator character
        int eIndex = len;
        // eIndex becomes the earliest of these characters or the full length; for "13812345678p1"
        // it is 11.
        eIndex = getMinLength(str.indexOf('p'), eIndex);
        eIndex = getMinLength(str.indexOf('w'), eIndex);
        eIndex = getMinLength(str.indexOf(','), eIndex);
        eIndex = getMinLength(str.indexOf(';'), eIndex);

        // Nothing to Format
        if (eIndex <= index) {
            text.replace(0, len, saveNumber);
            return;
        }

        int numLen = eIndex - index;

        boolean needError = false;
        // More than eight digits keeps the charAt(index + 1) and index + 2 reads below in range.
        // Shorter numbers get only the "+86" dash, so "+861234" becomes "+86-1234", and are
        // restored if they start with '#', '*', '+' or '0'.
        if (numLen > 8) {
            switch (text.charAt(index)) {
                case '1':
                    switch (text.charAt(index + 1)) {
                        // dash after the two digit prefix
                        case '0':
                        case '1':
                        case '2':
                        case '9':
                            // Accepts up to ten digits with one dash after two: "1012345678"
                            // becomes "10-12345678".
                            needError = setDash1(numLen, dp, isTOA, text, 10, 2);
                            break;
                        // mobile numbers: 1XX-XXXX-XXXX
                        case '3':
                        case '4':
                        case '5':
                        case '6':
                        case '7':
                        case '8':
                            // "+8613812345678" records 3, 6 and 10, inserted at 3, 7 and 12 to
                            // give "+86-138-1234-5678".
                            needError = setDash3(numLen, dp, isTOA, text, 11, 3, 7);
                            break;
                        default:
                            break;
                    }
                    break;
                // two digit area code
                case '2':
                    needError = setDash1(numLen, dp, isTOA, text, 10, 2);
                    break;
                case '3':
                    if ('0' == text.charAt(index + 1)) {
                        needError = true;
                    } else {
                        needError = setDash1(numLen, dp, isTOA, text, 11, 3);
                    }
                    break;
                case '4':
                case '8':
                    // "4001234567" records 3 and 6 and becomes "400-123-4567"; eleven digits
                    // exceed the limit and are restored.
                    if ('0' == text.charAt(index + 1) && '0' == text.charAt(index + 2))     // X00-XXX-XXXX
                        needError = setDash3(numLen, dp, isTOA, text, 10, 3, 6);
                    else
                        needError = setDash1(numLen, dp, isTOA, text, 11, 3);
                    break;
                // three digit area code
                case '5':
                case '6':
                case '7':
                case '9':
                    needError = setDash1(numLen, dp, isTOA, text, 11, 3);
                    break;
                default:
                    return;
            }
        } else {
            switch (text.charAt(index)) {
                case '#': case '*': case '+': case '0':
                    needError = true;
                    break;
            }
        }
        // Insert the dashes
        if (needError) {
            text.replace(0, len, saveNumber);
        } else {
            len = dp.getNumDashes();
            for (int i = 0; i < len; i++) {
                int pos = dp.getDashPosition(i);
                text.replace(pos + i, pos + i, "-");
            }
        }
    }

    /**
     * Treats a == -1, a character not found, as no candidate and keeps b.
     */
    private final static int getMinLength(int a, int b) {
        if (a == -1)
            return b;
        if (a < b)
            return a;
        return b;
    }

    /**
     * A '#', '*' or '+' anywhere from index 4 (with +86) or 1 (without) blocks formatting. The
     * scan runs past any pause character too.
     */
    private static boolean need2Parse(Editable text, boolean isTOA) {
        boolean ret = true;
        int length = text.length();
        int index = isTOA ? 4 : 1;
        for (int i = index; i < length; i++) {
            switch (text.charAt(i)) {
                case '#': case '*': case '+':
                    ret = false;
                    i = length;
                    break;
            }
        }
        return ret;
    }

    /**
     * Returns false when accepted and true when the number exceeds locA digits or need2Parse
     * fails; the single dash at d0, moved three places past "+86", is added only when a digit
     * follows it.
     */
    private static boolean setDash1(int length, DashPositions d,
            boolean isTOA, Editable text,
            int locA, int d0) {
        // -
        if (length <= locA && need2Parse(text, isTOA)) {
            if (length > d0)
                d.nextDash(isTOA ? d0 + 3 : d0);
            return false;
        } else {
            return true;
        }
    }

    private static boolean setDash3(int length, DashPositions d,
            boolean isTOA, Editable text,
            int locA, int d0, int d1) {
        // --
        if (length <= locA && need2Parse(text, isTOA)) {
            // Two dashes when digits follow d1, one when the number ends between d0 and d1, none
            // when it has d0 digits or fewer.
            if (length > d1) {
                d.nextDash(isTOA ? d0 + 3 : d0);
                d.nextDash(isTOA ? d1 + 3 : d1);
            } else if (length > d0) {
                d.nextDash(isTOA ? d0 + 3 : d0);
            }
            return false;
        } else {
            return true;
        }
    }
}

/*
 * Inserts dashes into a +34 phone number in place, with the same steps as
 * ChinaPhoneNumberFormatter: a "+34" prefix gets its own dash and shifts later positions by three,
 * existing dashes are stripped, and only digits before the first pause or separator are judged.
 * Longer numbers must start with 6 to 9 and hold at most nine digits, split XXX-XXX-XXX; other
 * longer numbers are restored.
 */
package com.galdador.android.os.phoneservice;

import android.text.Editable;

class ESPhoneNumberFormatter {

    // Non-public class that handles dash positions.
    private static class DashPositions {
        private int numDashes = 0;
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
        if (len >= 3 && text.subSequence(0, 3).toString().equals("+34")) {
            if (len == 3)
                return;

            index = 3;
            dp.nextDash(3);
            isTOA = true;
        } else {
            // Measured before stripping dashes; local input of three or fewer characters is left
            // untouched.
            if (len <= 3)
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
        // Three digits or fewer get no dashes of their own, only the "+34" one, and are restored
        // if they start with '#', '*' or '+'.
        if (numLen > 3) {
            switch (text.charAt(index)) {
                // XXX-XXX-XXX
                case '6':
                case '7':
                case '8':
                case '9':
                    // "612345678" records 3 and 6 and becomes "612-345-678"; with "+34" the
                    // positions 3, 6 and 9 are inserted at 3, 7 and 11, giving "+34-612-345-678".
                    needError = setDash3(numLen, dp, isTOA, text, 9, 3, 6);
                    break;
                default:
                    needError = true;
                    break;
            }
        } else {
            switch (text.charAt(index)) {
                case '#': case '*': case '+':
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
                // pos + i accounts for the dashes already inserted before this one.
                text.replace(pos + i, pos + i, "-");
            }
        }
    }

    private final static int getMinLength(int a, int b) {
        if (a == -1)
            return b;
        if (a < b)
            return a;
        return b;
    }

    /**
     * A '#', '*' or '+' from index 4 (with +34) or 1 (without) onward blocks formatting.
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

    private static boolean setDash3(int length, DashPositions d,
            boolean isTOA, Editable text,
            int locA, int d0, int d1) {
        // --
        if (length <= locA && need2Parse(text, isTOA)) {
            // Ten digits exceed locA and are restored; eight digits still get both dashes, as
            // "612-345-67".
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

/*
 * Inserts dashes in place into an editable phone number that starts with "+852" or has more than
 * three characters. format strips existing dashes, saves the dash-free text, counts only the
 * characters before the first 'p', 'w', ',' or ';', and for more than four digits asks setDash1
 * for a single dash after the fourth. need2Parse rejects any '*', '#' or '+' after the prefix, or
 * anywhere in a number without it. A rejected or over-long number is set back to the dash-free
 * copy; otherwise the recorded offsets are inserted.
 */
package com.galdador.android.os.phoneservice;

import android.text.Editable;

class HongkongPhoneNumberFormatter {
    private static class DashPositions {
        private int   numDashes = 0;
        /**
         * Three slots; the code here adds at most two, the prefix dash and the one from setDash1.
         */
        private int[] dashPositions = new int[3];

        public int getDashPosition (int i) { return dashPositions[i]; }
        public int getNumDashes () { return numDashes; }
        public void nextDash (int pos) { dashPositions[numDashes++] = pos; }
        
        public DashPositions()
        {
        }
    }

    /**
     * Example: "+85212345678" gets a dash at 4 for the prefix, and setDash1 adds one at 8 for its
     * eight digits, giving "+852-1234-5678"; "12345678" becomes "1234-5678".
     */
    public static void format(Editable text)
    {
        DashPositions d = new DashPositions();
        int headIndex = 0;
        int tmpLength = text.length();
        boolean isHK = false;
        if ((tmpLength >= 4) && text.subSequence(0, 4).toString().equals("+852")) {
            isHK = true;
            if (tmpLength == 4)
               return;
            headIndex = 4;
            d.nextDash(4);
        } else if (tmpLength <= 3) {
            return;
        }
        // remove all the dash
        for (int k = 0; k < text.length();) {
            if (text.charAt(k) == '-') {
                text.delete(k, k + 1);
            } else {
                k++;
            }
        }

        tmpLength = text.length();
        int oriLength = tmpLength;
        // Dash-free copy, written back whenever formatting is abandoned.
        CharSequence ori = text.subSequence(0, tmpLength);

        String inStr = text.toString();
        // Cuts the counted length at the earliest of the four characters, if any; text after it is
        // neither counted nor dashed.
        tmpLength = getMinLength(inStr.indexOf('p'), tmpLength);
        tmpLength = getMinLength(inStr.indexOf('w'), tmpLength);
        tmpLength = getMinLength(inStr.indexOf(','), tmpLength);
        tmpLength = getMinLength(inStr.indexOf(';'), tmpLength);

        if (tmpLength > headIndex) {
            boolean revert = true;
            switch (tmpLength - headIndex) {
            // One to four digits need no group dash; only a leading '*', '#' or '+' restores the
            // copy, otherwise just the prefix dash, if any, is applied.
            case 1:
            case 2:
            case 3:
            case 4:
                switch (text.charAt(headIndex)) {
                    case '*':
                    case '#':
                    case '+':
                        revert = true;
                        break;
                    default:
                        revert = false;
                        break;
                }
                break;
            default:
                // More than eight digits revert; more than four put a dash after the fourth.
                revert = setDash1(tmpLength - headIndex, d, isHK, text, 8, 4);
                    break;
                }

                if (revert == true)
                    text.replace(0, oriLength, ori);
                else {
                    int total = d.getNumDashes();
                    for (int i = 0; i < total; i++) {
                        int index = d.getDashPosition(i);
                        // Adding i accounts for the dashes already inserted before this one.
                        text.replace(index + i, index + i, "-");
                    }
                }
                return;
            }
            // Reached when nothing precedes the first pause character after the prefix, as in
            // "+852p1", leaving the text without dashes.
            text.replace(0, oriLength, ori);
    }
    
    private static final int getMinLength(int source, int end) {
        if (source == -1)
            return end;
        else if (source < end)
            return source;
        else
            return end;
    }

    private static boolean need2Parse (Editable text, boolean isHK)
    {
        int i;
        int total = text.length();

        // Starts at 4, past the prefix, or at 0, so a bare number beginning with '+' is also
        // rejected.
        for (i = isHK == true ? 4 : 0 ; i < total; i++) {
            switch (text.charAt(i)) {
            case '*':
                return false;
            case '#':
                return false;
            case '+':
                return false;
            default:
                break;
            }
        }

        return true;
    }
    
    private static boolean setDash1 (int length, DashPositions d, boolean isHK, Editable text, int maxLength, int d1)
    {
        if (length > maxLength || !need2Parse(text, isHK))
            return true;

        if (length > d1) {
            // Adds 4 for the "+852" prefix, so the dash lands at 8 there versus 4 in a bare
            // number.
            d.nextDash(isHK == true ? d1 + 4 : d1);
        }

        return false;
    }
}

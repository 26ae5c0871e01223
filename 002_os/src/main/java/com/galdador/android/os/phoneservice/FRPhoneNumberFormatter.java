/*
 * Inserts dashes in place into an editable phone number, either after a leading "+33" or in a bare
 * number of at least two characters. format strips any existing dashes, keeps a copy of the
 * dash-free text, counts only what comes before the first 'p', 'w', ',' or ';', and picks a
 * grouping from the first digit. setDash5 and setDash3 record dash offsets into a DashPositions
 * instance and return whether to give up, and need2Parse vetoes text holding '*', '#' or '+' past
 * its start index. When it gives up, the text is set back to the saved copy; otherwise the
 * recorded offsets are inserted in ascending order.
 */
package com.galdador.android.os.phoneservice;

import android.text.Editable;
import android.util.Log;

class FRPhoneNumberFormatter {
    /**
     * Collects dash offsets, counted in the dash-free text, in the order they are added; format
     * relies on that order being ascending.
     */
    private static class DashPositions {
        private int   numDashes = 0;
        private int[] dashPositions = new int[5];

        public int getDashPosition (int i) { return dashPositions[i]; }
        public int getNumDashes () { return numDashes; }
        /**
         * Stores in the next slot and advances the count with no bounds check, so at most five
         * positions fit: the prefix dash plus four from setDash5.
         */
        public void nextDash (int pos) { dashPositions[numDashes++] = pos; }

        public DashPositions()
        {
        }
    }

    /**
     * Nothing is done for an empty or single-character text or for exactly "+33". Example:
     * "+33612345678" gets the prefix dash at 3, and its nine digits start with '6', so setDash5
     * adds 4, 6, 8 and 10, giving "+33-6-12-34-56-78".
     */
    public static void format(Editable text)
    {
        DashPositions d = new DashPositions();
        int headIndex = 0;
        int tmpLength = text.length();
        boolean isFR = false;
        Log.d("Alex", "FR: length = " + tmpLength);
        if ((tmpLength >= 3) && text.subSequence(0, 3).toString().equals("+33")) {
            isFR = true;
            if (tmpLength == 3)
               return;
            headIndex = 3;
            // Added first so the offsets stay ascending.
            d.nextDash(3);
        } else if (tmpLength > 1) {
            headIndex = 0;
        } else {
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
        Log.d("Alex", "FR: digital length = " + tmpLength);
        int oriLength = tmpLength;
        // Dash-free snapshot, written back over the whole text whenever formatting is abandoned.
        CharSequence ori = text.subSequence(0, tmpLength);

        String inStr = text.toString();
        // Each call lowers tmpLength to the index of that character if it occurs earlier, so only
        // the part before the first pause counts; "+33612345678p9" gives 12.
        tmpLength = getMinLength(inStr.indexOf('p'), tmpLength);
        tmpLength = getMinLength(inStr.indexOf('w'), tmpLength);
        tmpLength = getMinLength(inStr.indexOf(','), tmpLength);
        tmpLength = getMinLength(inStr.indexOf(';'), tmpLength);
        if (tmpLength > headIndex) {
            boolean revert = true;
            switch (tmpLength - headIndex) {
            // A single digit gets no dash of its own, only the prefix dash if present; a leading
            // '0', '*', '#' or '+' restores the copy instead.
            case 1:
                switch (text.charAt(headIndex)) {
                    case '0':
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
                switch (text.charAt(headIndex)) {
                    case '1':
                    case '2':
                    case '3':
                        // At most nine digits, with dashes after the 1st, 3rd, 5th and 7th digits,
                        // each shifted by 3 when the prefix is present.
                        revert = setDash5(tmpLength - headIndex, d, isFR, text, 9, 1, 3, 5, 7);
                        break;
                    case '4':
                        revert = setDash5(tmpLength - headIndex, d, isFR, text, 9, 1, 3, 5, 7);
                        break;
                    case '5':
                    case '6':
                    case '7':
                        revert = setDash5(tmpLength - headIndex, d, isFR, text, 9, 1, 3, 5, 7);
                        break;
                    case '8':
                        // A leading '8' groups as 3-3-3: dashes after the 3rd and 6th digits,
                        // still at most nine digits.
                        revert = setDash3(tmpLength - headIndex, d, isFR, text, 9, 3, 6);
                        break;
                    case '9':
                        revert = setDash5(tmpLength - headIndex, d, isFR, text, 9, 1, 3, 5, 7);
                        break;
                    default:
                        // unsupported leading character: leave the dash-free text as is
                        revert = true;
                        return;
                }
                    break;
                }

                if (revert == true)
                    text.replace(0, oriLength, ori);
                else {
                    int total = d.getNumDashes();
                    // Each inserted dash pushes later text right by one, so offset i lands at
                    // index + i; offsets 3 and 4 become insertions at 3 and 5.
                    for (int i = 0; i < total; i++) {
                        int index = d.getDashPosition(i);
                        text.replace(index + i, index + i, "-");
                    }
                }
                return;
            }
            // Reached when nothing precedes the first pause character after the prefix, as in
            // "+33p1"; the text stays dash-free and no prefix dash is added.
            text.replace(0, oriLength, ori);
            return;
    }

    /**
     * Returns source when it is a found index (not -1) below end, otherwise end.
     */
    private static final int getMinLength(int source, int end) {
        if (source == -1)
            return end;
        else if (source < end)
            return source;
        else
            return end;
    }

    /**
     * Scans the whole text, pause part included, from index 4 with the prefix or 1 without. Any
     * '*', '#' or '+' there makes the caller revert.
     */
    private static boolean need2Parse (Editable text, boolean isFR)
    {
        int i;
        int total = text.length();

        for (i = isFR == true ? 4 : 1 ; i < total; i++) {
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

    /**
     * Returns true, making format revert, when there are more than maxLength digits or need2Parse
     * objects. Otherwise it adds a dash after d1 once the count exceeds d1 and after d2 once it
     * exceeds d2, each moved by 3 for "+33". Six digits with d1 3 and d2 6 get only the dash at 3.
     */
    private static boolean setDash3 (int length, DashPositions d, boolean isFR, Editable text, int maxLength, int d1, int d2)
    {
        if (length > maxLength || !need2Parse(text, isFR))
            return true;

        if (length > d2) {
            d.nextDash(isFR == true ? d1 + 3 : d1);
            d.nextDash(isFR == true ? d2 + 3 : d2);
        } else if (length > d1) {
            d.nextDash(isFR == true ? d1 + 3 : d1);
        }

        return false;
    }

    /**
     * Same rule as setDash3 with four thresholds: each threshold the digit count exceeds yields a
     * dash. Six digits with 1, 3, 5, 7 give 1, 3 and 5, or 4, 6 and 8 with the prefix.
     */
    private static boolean setDash5 (int length, DashPositions d, boolean isFR, Editable text, int maxLength, int d1, int d2, int d3, int d4)
    {
        if (length > maxLength || !need2Parse(text, isFR))
            return true;

        if (length > d4) {
            d.nextDash(isFR == true ? d1 + 3 : d1);
            d.nextDash(isFR == true ? d2 + 3 : d2);
            d.nextDash(isFR == true ? d3 + 3 : d3);
            d.nextDash(isFR == true ? d4 + 3 : d4);
        } else if (length > d3) {
            d.nextDash(isFR == true ? d1 + 3 : d1);
            d.nextDash(isFR == true ? d2 + 3 : d2);
            d.nextDash(isFR == true ? d3 + 3 : d3);
        } else if (length > d2) {
            d.nextDash(isFR == true ? d1 + 3 : d1);
            d.nextDash(isFR == true ? d2 + 3 : d2);
        } else if (length > d1) {
            d.nextDash(isFR == true ? d1 + 3 : d1);
        }

        return false;
    }
}

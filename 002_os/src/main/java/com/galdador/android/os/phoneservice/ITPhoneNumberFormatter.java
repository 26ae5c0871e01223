/*
 * Inserts dashes in place into an editable phone number that starts with "+39" or has more than
 * three characters. format strips dashes, saves the dash-free text, counts the characters before
 * the first 'p', 'w', ',' or ';', and picks the size of the first group from the leading one or
 * two digits and the count. setDash1 records at most one dash besides the prefix dash and tells
 * format when to restore the saved copy. need2Parse rejects '*', '#' or '+' in the text beyond its
 * start index.
 */
package com.galdador.android.os.phoneservice;

import android.text.Editable;

class ITPhoneNumberFormatter {
    private static class DashPositions {
        private int   numDashes = 0;
        /**
         * Three slots; at most two are used, for the prefix dash and one group dash.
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
     * Example: "+393471234567" gets the prefix dash at 3; its ten digits start with '3', so
     * setDash1 with max 11 and d1 3 adds 6, giving "+39-347-1234567".
     */
    public static void format(Editable text)
    {
        DashPositions d = new DashPositions();
        int headIndex = 0;
        int tmpLength = text.length();
        boolean isIT = false;
        if ((tmpLength >= 3) && text.subSequence(0, 3).toString().equals("+39")) {
            isIT = true;
            if (tmpLength == 3)
               return;
            headIndex = 3;
            // Added first so the offsets stay ascending.
            d.nextDash(3);
        } else if (tmpLength > 3) {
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
        int oriLength = tmpLength;
        // Dash-free copy restored on any revert.
        CharSequence ori = text.subSequence(0, tmpLength);

        String inStr = text.toString();
        // Leaves tmpLength at the index of the earliest pause character, so only the part before
        // it is grouped.
        tmpLength = getMinLength(inStr.indexOf('p'), tmpLength);
        tmpLength = getMinLength(inStr.indexOf('w'), tmpLength);
        tmpLength = getMinLength(inStr.indexOf(','), tmpLength);
        tmpLength = getMinLength(inStr.indexOf(';'), tmpLength);
        if (tmpLength > headIndex) {
            boolean revert = true;
            switch (tmpLength - headIndex) {
            // Up to three digits get no group dash; a leading '0', '*', '#' or '+' restores the
            // copy.
            case 1:
            case 2:
            case 3:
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
                        // Reads the second digit, which exists because this branch needs at least
                        // four digits.
                        switch (text.charAt(headIndex + 1)) {
                            case '0':
                            case '1':
                            case '5':
                            case '9':
                                // Exactly twelve digits use a four-digit first group; any other
                                // count uses a three-digit first group and a maximum of eleven, so
                                // thirteen or more revert. "1012345678" becomes "101-2345678".
                                revert = tmpLength - headIndex == 12 ? setDash1(tmpLength - headIndex, d, isIT, text, 12, 4) : setDash1(tmpLength - headIndex, d, isIT, text, 11, 3);
                                break;
                            case '2':
                            case '3':
                            case '4':
                            case '6':
                            case '7':
                            case '8':
                                // Four-digit first group for up to twelve digits: "1234567890"
                                // becomes "1234-567890".
                                revert = setDash1(tmpLength - headIndex, d, isIT, text, 12, 4);
                                break;
                            default:
                                // Any other second character leaves the dash-free text with only
                                // the prefix dash, if any.
                                revert = false;
                                break;
                        }
                        break;
                    case '2':
                    case '0':
                        // A leading '0' or '2' also takes a four-digit first group, as in
                        // "0612345678" becoming "0612-345678".
                        revert = setDash1(tmpLength - headIndex, d, isIT, text, 12, 4);
                        break;
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        // Same choice as for '1' followed by '0', '1', '5' or '9'.
                        revert = tmpLength - headIndex == 12 ? setDash1(tmpLength - headIndex, d, isIT, text, 12, 4) : setDash1(tmpLength - headIndex, d, isIT, text, 11, 3);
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
                    for (int i = 0; i < total; i++) {
                        int index = d.getDashPosition(i);
                        // Adding i skips past the dashes already inserted.
                        text.replace(index + i, index + i, "-");
                    }
                }
                return;
            }
            // Reached when only the prefix precedes the first pause character; the text is left
            // without dashes.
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

    /**
     * Returns false as soon as it meets '*', '#' or '+', which makes setDash1 return true and
     * format restore the copy.
     */
    private static boolean need2Parse (Editable text, boolean isIT)
    {
        int i;
        int total = text.length();

        // Scans from index 4 with the prefix or 1 without, through to the end of the whole text.
        for (i = isIT == true ? 4 : 1 ; i < total; i++) {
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
     * Returns true, meaning revert, when the count exceeds maxLength or need2Parse fails;
     * otherwise one dash follows d1 digits once there are more than d1, moved by 3 for "+39".
     * Exactly d1 digits get no dash.
     */
    private static boolean setDash1 (int length, DashPositions d, boolean isIT, Editable text, int maxLength, int d1)
    {
        if (length > maxLength || !need2Parse(text, isIT))
            return true;

        if (length > d1) {
            d.nextDash(isIT == true ? d1 + 3 : d1);
        }

        return false;
    }
}

/*
 * Inserts dashes into phone number text held in an Editable, editing it in place. format first
 * strips any existing dashes, treats a leading "+44" as a prefix that gets its own dash, and then
 * chooses dash positions from the leading digits of the part before any 'p', 'w', ',' or ';'. The
 * setDash helpers record positions into a shared DashPositions holder, or report that the text
 * should be put back to its dash-free copy. need2Parse vetoes formatting when '+', '*' or '#'
 * appears later in the text. Positions are collected in dash-free coordinates and inserted only at
 * the end.
 */
package com.galdador.android.os.phoneservice;

import android.text.Editable;

class UKPhoneNumberFormatter {

    public static void format(Editable s) {
        final DashPositions dashPositions = new DashPositions();
        int offset = 0, numEnd = s.length();
        boolean isTOA = false;

        // The length test comes first so that subSequence(0, 3) stays in bounds on short text.
        if (numEnd >= 3 && s.subSequence(0, 3).toString().equals("+44")) {
            // TOA is international: set numEnd to 3 for parsing. 
            if (numEnd == 3) { // TOA only
                return;
            }
            numEnd = 3;
            offset = numEnd;
            // The prefix dash is the first entry, at index 3, so any digits after "+44" start with
            // "+44-".
            dashPositions.nextDash(numEnd);
            isTOA = true;
        } else if (numEnd <= 2) { // Not a valid phone number
            return;
        }

        // Remove dashes
        for (int i=0; i<s.length();) {
            if (s.charAt(i) == '-') {
                // i is not advanced after a delete, because the next character has shifted into
                // index i.
                s.delete(i, i+1);
            } else {
                i++;
            }
        }

        // Refresh numEnd
        numEnd = s.length();

        // Backup
        CharSequence backup = s.subSequence(0, numEnd);

        // Only the part before the first 'p', 'w', ',' or ';' is formatted
        final String numStr = s.toString();
        // minLength ends as the index of the first of these characters, or the full length if none
        // occurs; for example "2071234567p12" gives 10.
        int minLength = numEnd;
        minLength = getMinLength(numStr.indexOf('p'), minLength);
        minLength = getMinLength(numStr.indexOf('w'), minLength);
        minLength = getMinLength(numStr.indexOf(','), minLength);
        minLength = getMinLength(numStr.indexOf(';'), minLength);

        if (minLength > offset) {
            // length counts only the characters after the prefix and before any pause character,
            // so "+442071234567" gives 10.
            final int length = minLength - offset;
            boolean restore = false;

            if (length > 2) {
                switch (s.charAt(offset)) {
                case '1':
                    // The length > 4 guard keeps the five-character subSequence and charAt(offset
                    // + 4) within the formatted part.
                    if (length > 4) {
                        if (s.subSequence(offset, offset + 5).toString().equals("13873")
                                || s.subSequence(offset, offset + 5).toString().equals("15242")) {
                            restore = setDash1(length, dashPositions, isTOA, s, 10, 5);
                            break;
                        } else if (s.subSequence(offset, offset + 4).toString().equals("1539")) {
                            if (s.charAt(offset + 4) == '4' || s.charAt(offset + 4) == '5' || s.charAt(offset + 4) == '6') {
                                restore = setDash1(length, dashPositions, isTOA, s, 10, 5);
                                break;
                            }
                        } else if (s.subSequence(offset, offset + 4).toString().equals("1697")
                                || s.subSequence(offset, offset + 4).toString().equals("1768")) {
                            if (s.charAt(offset + 4) == '3' || s.charAt(offset + 4) == '4' || s.charAt(offset + 4) == '7') {
                                restore = setDash1(length, dashPositions, isTOA, s, 10, 5);
                                break;
                            }
                        }
                    }
                    // Control also reaches here when a four-character prefix matched but its fifth
                    // character did not, because break is only taken inside the inner tests.
                    if (length > 3) {
                        switch (s.charAt(offset + 1)) {
                        case '0':
                            restore = setDash1(length, dashPositions, isTOA, s, 10, 4);
                            break;
                        case '1':
                            // When the third character is '8', only parts of up to 6 characters
                            // are formatted, with one dash after 3; for example "118123" becomes
                            // "118-123", and a 7-character part is restored.
                            restore = '8' == s.charAt(offset + 2)
                                    ? setDash1(length, dashPositions, isTOA, s, 6, 3)
                                    : setDash3(length, dashPositions, isTOA, s, 10, 3, 6);
                            break;
                        case '2':
                        case '3':
                        case '4':
                        case '5':
                        case '6':
                        case '7':
                        case '8':
                        case '9':
                            restore = '1' == s.charAt(offset + 2)
                                    ? setDash3(length, dashPositions, isTOA, s, 10, 3, 6)
                                    : setDash1(length, dashPositions, isTOA, s, 10, 4);
                            break;
                        }
                    }
                    break;
                case '2':
                case '4':
                case '6':
                    restore = setDash3(length, dashPositions, isTOA, s, 10, 2, 6);
                    break;
                case '3':
                case '5':
                    // A '3' or '5' followed by "00" gets a three-character first group instead of
                    // two.
                    restore = ('0' == s.charAt(offset + 1) && '0' == s.charAt(offset + 2))
                            ? setDash3(length, dashPositions, isTOA, s, 10, 3, 6)
                            : setDash3(length, dashPositions, isTOA, s, 10, 2, 6);
                    break;
                case '7':
                    if (length > 4) {
                        if (s.subSequence(offset, offset + 5).toString().equals("79112")
                                || s.subSequence(offset, offset + 5).toString().equals("79118")) {
                            restore = setDash1(length, dashPositions, isTOA, s, 10, 5);
                            break;
                        }
                    }
                    restore = setDash1(length, dashPositions, isTOA, s, 10, 4);
                    break;
                case '8':
                case '9':
                    // Parts of up to 9 characters get one dash after 3, so "800123456" becomes
                    // "800-123456".
                    restore = length <= 9
                            ? setDash1(length, dashPositions, isTOA, s, 9, 3)
                            : setDash3(length, dashPositions, isTOA, s, 10, 3, 6);
                    break;
                default:
                    restore = true;
                    return;
                }
            } else {
                // A part of two or fewer characters gets no dashes from its digits, though a "+44"
                // dash already recorded is still inserted unless the part starts with one of these
                // characters.
                switch (s.charAt(offset)) {
                case '+':
                case '0':
                case '*':
                case '#':
                    restore = true;
                    break;
                default:
                    break;
                }
            }

            // Restoring writes the dash-free backup over the whole text, so the result has no
            // dashes at all, not even after "+44".
            if (restore) {
                // Restore
                s.replace(0, numEnd, backup);
                return;
            }

            final int length2 = dashPositions.getNumDashes();
            for (int i=0; i<length2; i++) {
                final int pos = dashPositions.getDashPosition(i);
                // Each dash already inserted shifts later positions right by one; for
                // "+442071234567" the positions 3, 5 and 9 are inserted at 3, 6 and 11, giving
                // "+44-20-7123-4567".
                offset = pos + i;
                s.replace(offset, offset, "-");
            }
            return;
        }

        // Restore
        s.replace(0, numEnd, backup);
    }

    private static final int getMinLength(int idx, int origLength) {
        // An index of -1 means the character is absent, so the current minimum is kept; otherwise
        // the smaller of the two wins.
        return (idx == -1) ? origLength : (idx < origLength) ? idx : origLength;
    }

    private static boolean need2Parse(Editable s, boolean isTOA) {
        final int length = s.length();
        // Scanning starts after the first character of the number, so a '+' at index 0 or in "+44"
        // does not stop formatting.
        for (int i=isTOA ? 4 : 1; i<length; i++) {
            switch (s.charAt(i)) {
            case '+':
            case '*':
            case '#':
                // break parsing
                return false;
            }
        }

        return true;
    }

    private static boolean setDash1(final int length, final DashPositions dashPositions,
            final boolean isTOA, final Editable s, final int breakLength, final int d1) {

        // A part longer than breakLength makes this return true, so the caller restores the text;
        // with breakLength 10, an 11-character part is left without dashes.
        if (length <= breakLength && need2Parse(s, isTOA)) {
            if (length > d1) {
                dashPositions.nextDash(isTOA ? d1 + 3 : d1);
            }
            return false;
        }

        return true;
    }

    private static boolean setDash2(final int length, final DashPositions dashPositions,
            final boolean isTOA, final Editable s, final int breakLength, final int d2) {

        if (length <= breakLength && need2Parse(s, isTOA)) {
            // Unlike the other helpers, setDash2 places its first dash after two characters
            // whenever it formats, whatever the length.
            dashPositions.nextDash(isTOA ? 5 : 2);
            if (length > d2) {
                dashPositions.nextDash(isTOA ? d2 + 3 : d2);
            }
            return false;
        }

        return true;
    }

    private static boolean setDash3(final int length, final DashPositions dashPositions,
            final boolean isTOA, final Editable s, final int breakLength,
            final int d1, final int d2) {

        if (length <= breakLength && need2Parse(s, isTOA)) {
            // With d1 = 2 and d2 = 6, a 10-character part gets dashes after 2 and 6, a 5-character
            // part only after 2, and a 2-character part none.
            if (length > d2) {
                dashPositions.nextDash(isTOA ? d1 + 3 : d1);
                dashPositions.nextDash(isTOA ? d2 + 3 : d2);
            } else if (length > d1) {
                dashPositions.nextDash(isTOA ? d1 + 3 : d1);
            }

            return false;
        }

        return true;
    }

    private static class DashPositions {

        private int numDashes;
        /**
         * Three slots are enough for the "+44" dash plus the two dashes that setDash3 can add.
         */
        private int[] dashPositions;

        public DashPositions() {
            numDashes = 0;
            dashPositions = new int[3];
        }

        public int getDashPosition(int idx) {
            return dashPositions[idx];
        }

        public int getNumDashes() {
            return numDashes;
        }

        public void nextDash(int position) {
            // Positions are kept in the order they are added, which is ascending, and the
            // insertion loop in format relies on that order for its shift by i.
            dashPositions[numDashes++] = position;
        }
    };
}

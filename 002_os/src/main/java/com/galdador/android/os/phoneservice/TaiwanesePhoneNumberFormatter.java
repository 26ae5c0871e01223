/*
 * Inserts dashes in place into an editable phone number, either after a "+886" prefix or in a
 * national number of at least three characters that begins with '0'. format strips dashes, saves
 * the dash-free text, counts the digits after the prefix or leading '0' up to the first 'p', 'w',
 * ',' or ';', and picks a grouping from the first one or two of those digits. setDash1, setDash2
 * and setDash3 reject a count at or above their maximum, or text need2Parse objects to, and
 * otherwise record up to two offsets, counted in the national form and moved by 3 when the
 * four-character prefix replaces the '0'. Rejected numbers are set back to the dash-free copy;
 * accepted ones get their dashes inserted in ascending order.
 */
package com.galdador.android.os.phoneservice;

import android.text.Editable;

class TaiwanesePhoneNumberFormatter {
    private static class DashPositions {
        private int   numDashes = 0;
        /**
         * Three offsets suffice: the prefix dash plus at most two from a setDash method.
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
     * Example: "0212345678" has nine digits after the '0', starting "21", so setDash2 with d2 6
     * gives dashes at 2 and 6 and "02-1234-5678"; written as "+886212345678" it gets 4, 5 and 9,
     * giving "+886-2-1234-5678".
     */
    public static void format(Editable text)
    {
        DashPositions d = new DashPositions();
        // Starts at 1 so the leading '0' of a national number is not counted as a digit.
        int headIndex = 1;
        int tmpLength = text.length();
        boolean isTW = false;
        if ((tmpLength >= 4) && text.subSequence(0, 4).toString().equals("+886")) {
            isTW = true;
            if (tmpLength == 4)
               return;
            headIndex = 4;
            d.nextDash(4);
        } else if ((tmpLength < 3) || (text.charAt(0) != '0')) {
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
        // Dash-free copy, written back when a grouping is rejected.
        CharSequence ori = text.subSequence(0, tmpLength);

        String inStr = text.toString();
        // Lowers tmpLength to the earliest index of these characters, so digits after a pause are
        // not grouped.
        tmpLength = getMinLength(inStr.indexOf('p'), tmpLength);
        tmpLength = getMinLength(inStr.indexOf('w'), tmpLength);
        tmpLength = getMinLength(inStr.indexOf(','), tmpLength);
        tmpLength = getMinLength(inStr.indexOf(';'), tmpLength);

        if (tmpLength > headIndex) {
            boolean revert = true;
            switch (tmpLength - headIndex) {
            // A single digit gets no dash of its own; '0', '1', '*', '#' or '+' restores the copy.
            case 1:
                switch (text.charAt(headIndex)) {
                case '0':
                    revert = true;
                    break;
                case '1':
                    revert = true;
                    break;
                case '*':
                    revert = true;
                    break;
                case '#':
                    revert = true;
                    break;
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
                case '2':
                    // A "20" start takes one dash at offset 4 and fewer than nine digits; any
                    // other '2' start gets the dash at 2 plus one at 6 once six digits are
                    // present.
                    if ('0' == text.charAt(headIndex + 1))
                        revert = setDash1(tmpLength - headIndex, d, isTW, text, 9, 4);
                    else
                        revert = setDash2(tmpLength - headIndex, d, isTW, text, 10, 6);
                    break;
                case '3':
                    // "37" starts split at offsets 3 and 6; other '3' starts get the dash at 2 and
                    // one at 5.
                    if ('7' == text.charAt(headIndex + 1))
                        revert = setDash3(tmpLength - headIndex, d, isTW, text, 9, 3, 6);
                    else
                        revert = setDash2(tmpLength - headIndex, d, isTW, text, 9, 5);
                    break;
                case '4':
                    // The second digit decides; others, such as "41", restore the copy.
                    switch (text.charAt(headIndex + 1)) {
                    case '2':
                    case '3':
                        revert = setDash2(tmpLength - headIndex, d, isTW, text, 10, 6);
                        break;
                    case '7':
                        revert = setDash2(tmpLength - headIndex, d, isTW, text, 9, 5);
                        break;
                    case '8':
                        revert = setDash2(tmpLength - headIndex, d, isTW, text, 9, 5);
                        break;
                    case '9':
                        revert = setDash3(tmpLength - headIndex, d, isTW, text, 10, 3, 6);
                        break;
                    default:
                        revert = true;
                        break;
                    }
                    break;
                case '5':
                    if ('0' == text.charAt(headIndex + 1))
                        revert = setDash3(tmpLength - headIndex, d, isTW, text, 10, 4, 7);
                    else
                        revert = setDash2(tmpLength - headIndex, d, isTW, text, 9, 5);
                    break;
                case '6':
                    revert = setDash2(tmpLength - headIndex, d, isTW, text, 9, 5);
                    break;
                case '7':
                    if ('0' == text.charAt(headIndex + 1)) {
                        // "70" allows up to ten digits, since eleven reverts, with dashes at 3 and
                        // 7.
                        revert = setDash3(tmpLength - headIndex, d, isTW, text, 11, 3, 7);
                    } else
                        revert = setDash2(tmpLength - headIndex, d, isTW, text, 9, 5);
                    break;
                case '8':
                    switch (text.charAt(headIndex + 1)) {
                    case '0':
                        revert = setDash3(tmpLength - headIndex, d, isTW, text, 10, 4, 7);
                        break;
                    case '2':
                        // "82" has the shortest split, at 3 and 5: "082345678" becomes
                        // "082-34-5678".
                        revert = setDash3(tmpLength - headIndex, d, isTW, text, 9, 3, 5);
                        break;
                    case '3':
                        revert = setDash1(tmpLength - headIndex, d, isTW, text, 9, 4);
                        break;
                    case '9':
                        revert = setDash3(tmpLength - headIndex, d, isTW, text, 9, 3, 6);
                        break;
                    case '7':
                    case '8':
                        revert = setDash2(tmpLength - headIndex, d, isTW, text, 9, 5);
                        break;
                    default:
                        revert = true;
                        break;
                    }
                    break;
                case '9':
                    // Every '9' start splits at 4 and 7: "0912345678" becomes "0912-345-678".
                    revert = setDash3(tmpLength - headIndex, d, isTW, text, 10, 4, 7);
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
                    // Adding i covers the dashes already inserted ahead of this one.
                    text.replace(index + i, index + i, "-");
                }
            }
            return;
        }
        // Reached when no digit follows the prefix or leading '0' before the first pause
        // character.
        text.replace(0, oriLength, ori);
    }
    
    /**
     * Picks the smaller of source and end, treating -1 as not found.
     */
    private static final int getMinLength(int source, int end) {
        if (source == -1)
            return end;
        else if (source < end)
            return source;
        else
            return end;
    }

    private static boolean need2Parse (Editable text, boolean isTW)
    {
        int i;
        int total = text.length();

        // Starts at 4, past "+886", or at 2 in a national number, skipping the '0' and the first
        // digit.
        for (i = isTW == true ? 4 : 2 ; i < total; i++) {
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
     * Uses >=, so a count equal to maxLength already reverts and a count equal to d1 already gets
     * its dash: with max 9 and d1 4, four to eight digits get a dash at 4, or 7 with the prefix.
     */
    private static boolean setDash1 (int length, DashPositions d, boolean isTW, Editable text, int maxLength, int d1)
    {
        // maximal length
        if (length >= maxLength || !need2Parse(text, isTW))
            return true;

        if (length >= d1) {
            d.nextDash(isTW == true ? d1 + 3 : d1);
        }

        return false;
    }

    private static boolean setDash2 (int length, DashPositions d, boolean isTW, Editable text, int maxLength, int d2)
    {
        // maximal length
        if (length >= maxLength || !need2Parse(text, isTW))
            return true;

        // The dash after "0X", offset 2, or 5 after "+886-X", is added for every accepted number,
        // before the optional one at d2.
        d.nextDash(isTW ? 5 : 2);

        if (length >= d2) {
            d.nextDash(isTW == true ? d2 + 3 : d2);
        }

        return false;
    }

    private static boolean setDash3 (int length, DashPositions d, boolean isTW, Editable text, int maxLength, int d1, int d2)
    {
        if (length >= maxLength || !need2Parse(text, isTW))
            return true;

        // Reaching d2 adds both dashes, reaching only d1 adds the first, and fewer than d1 digits
        // add none.
        if (length >= d2) {
            d.nextDash(isTW == true ? d1 + 3 : d1);
            d.nextDash(isTW == true ? d2 + 3 : d2);
        } else if (length >= d1) {
            d.nextDash(isTW == true ? d1 + 3 : d1);
        }

        return false;
    }
}

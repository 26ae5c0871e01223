/*
 * Inserts dashes, in place, into a phone number held in an Editable: one after a leading "+49" and
 * one or two after a leading digit group whose size is chosen by a large table of digit prefixes.
 * After two early exits for very short text, format strips every dash, limits the analysis to the
 * characters before the first 'p', 'w', ',' or ';', and walks nested switch statements on the
 * first two to four digits after the prefix. Each branch ends in at most one call to setDash1 or
 * setDash3. That call either rejects the number, when it passes a per-prefix digit limit or
 * need2Parse finds '#', '*' or '+', or records positions in the shared DashPositions. Positions
 * are collected in dash-free coordinates and inserted only at the end, so a rejected number is
 * written back from the dash-free snapshot with no dashes at all.
 */
package com.galdador.android.os.phoneservice;

import android.text.Editable;

/*
 * Formats German phone numbers by inserting dashes after the "+49" prefix
 * and after the area code.
 *
 * Numbers starting with "0", "*", "#" or any other non-digit
 * are left without dashes.
 */
class DEPhoneNumberFormatter {

    /*
     * Finds the positions of the dashes ("-") and inserts them.
     * If the number is not recognised, no dash is placed.
     */
    public static void format(Editable sb) {
        // Collects the dash positions for this call, counted in the text after all dashes are
        // removed. Nothing is inserted until the whole analysis is done, so any early return or
        // restore leaves sb without newly added dashes.
        DashPositions d = new DashPositions();
        // Index of the first digit after the prefix: 3 when the text begins with "+49", otherwise
        // 0. Every digit lookup below is relative to it, and every length passed to setDash1 or
        // setDash3 is measured from it, so the same tables serve both forms.
        int start = 0;
        // Set only by the prefix test. The helpers use it to shift each area dash right by the
        // three prefix characters, and need2Parse uses it to decide where its scan begins.
        boolean isTOAplus49 = false;
        // Raw length, still counting any dashes the caller typed. It is reassigned after the
        // dashes are stripped, so only the two early length checks see this value.
        int length = sb.length();
        // Set when a branch decides the number must stay unformatted. It is read once after the
        // big switch to choose between writing back the snapshot and inserting the recorded
        // dashes.
        boolean notFormat = false;

        // The prefix is tested on the raw text before dashes are stripped, so "+4-9123" is not
        // seen as "+49". With fewer than three characters the left operand is false and
        // subSequence is never called, which keeps it inside the text.
        if ((length >= 3)
                && (sb.subSequence(0, 3).toString().equals("+49"))) {
            isTOAplus49 = true;
            // A bare "+49" has nothing after it to format; returning here also skips the dash
            // removal, so the text stays exactly as it came in.
            if (3 == length) {
                return;
            }

            // The prefix dash is recorded at index 3 before any area code is known. Branches that
            // choose no area dash still leave it in place, so "+49110" becomes "+49-110" through
            // the short "11" case.
            start = 3;
            d.nextDash(3);

        } else if (length <= 2) {
            // Without the prefix, two characters or fewer are left untouched. The count still
            // includes dashes, so "1-2" passes this test, is reduced to "12" below, and then gets
            // no dash because d is empty.
            return;
        }

        //remove all "-"
        for (int i = 0; i < sb.length(); ) {
            // The index advances only when nothing was deleted, because a deletion moves the next
            // character into position i. Advancing after a delete would skip the second dash of a
            // run such as "--".
            if ('-' == sb.charAt(i)) {
                sb.delete(i, i + 1);
            } else {
                i++;
            }
        }

        // only the part before a pause, wait or separator character is formatted.
        length = sb.length();
        // Snapshot of the text after dash removal. Every restore below writes it back, so a
        // rejected number ends up without the dashes it had on entry, the prefix dash included.
        CharSequence orgString = sb.subSequence(0, length);
        // expectedEnd starts at the full length and is narrowed by the following lookups; only
        // characters before it decide the group sizes, though need2Parse still scans the whole
        // text.
        int expectedEnd = length;
        // Taken after the dash removal, so the indexes found by indexOf match positions in sb.
        String text = sb.toString();
        // getMinLength keeps the earliest of the four characters. For "3012345p9,9" the 'p' at
        // index 7 wins over the ',' at 9, so expectedEnd is 7 and seven digits are classified.
        expectedEnd = getMinLength(text.indexOf('p'), expectedEnd);
        expectedEnd = getMinLength(text.indexOf('w'), expectedEnd);
        expectedEnd = getMinLength(text.indexOf(','), expectedEnd);
        expectedEnd = getMinLength(text.indexOf(';'), expectedEnd);

        // A pause or separator at or before the first digit leaves nothing to classify, as in
        // "+49p12" (expectedEnd 3, start 3) or ",123" (expectedEnd 0). The snapshot is written
        // back and the recorded prefix dash is never inserted.
        if (expectedEnd <= start) {

            //restore old data.
            sb.replace(0, length, orgString);
            return;
        }

        // Here one or two characters come before the end or the first pause. "+4912" becomes
        // "+49-12" through the prefix dash, while "12p3" gets no dash at all because d is still
        // empty.
        if ((expectedEnd - start) <= 2) {
            // very short numbers only get the prefix dash, unless they start with a special character
            switch (sb.charAt(start)) {
                // Setting notFormat makes the end of the method write back the snapshot, so
                // "+49#1" keeps no prefix dash. Any other short start, letters included, keeps it:
                // "+49a1" becomes "+49-a1".
                case '#':
                case '*':
                case '+':
                case '0': {
                    notFormat = true;
                    break;
                }
                default: {
                    break;
                }
            }
        } else switch (sb.charAt(start)) {
            // Numbers whose first digit is '1' are split by the second character. Several
            // sub-branches here only break without calling a helper, so need2Parse is skipped for
            // them and notFormat stays false.
            case '1': {
                switch (sb.charAt(start + 1)) {
                    case '1': {
                        // A number starting "11" with six digits or fewer gets no area dash. A
                        // longer one uses a two-digit group, limited to twelve digits; thirteen
                        // digits set notFormat.
                        if ((expectedEnd - start) <= 6) {
                            break;
                        } else {
                            // Example: "1112345" has seven digits, within the limit of 12, so
                            // setDash1 records index 2 and the text becomes "11-12345".
                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 12, 2)) {
                                notFormat = true;
                            }

                            break;
                        }
                    }
                    // Second digits '2' and '0' share the two-digit group without the six-digit
                    // minimum of "11": "120" has three digits, more than two, so it becomes
                    // "12-0".
                    case '2':
                    case '0': {
                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 12, 2)) {
                            notFormat = true;
                        }
                        break;
                    }
                    case '3': {
                        // With '7' as third digit setDash3 places dashes after three and four
                        // digits when more than four digits exist: "1371234567" becomes
                        // "137-1-234567". Exactly four digits give "137-1", and three give no
                        // dash.
                        if ('7' == sb.charAt(start + 2)) {
                            if (setDash3(expectedEnd - start, d, isTOAplus49, sb, 13, 3, 4)) {
                                notFormat = true;
                            }
                        } else {
                            // Other "13" numbers use a three-digit group limited to thirteen
                            // digits, so "1311234" becomes "131-1234".
                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                notFormat = true;
                            }
                        }
                        break;
                    }
                    case '4': {
                        // Any number starting "14" is rejected without a helper call. The restore
                        // writes back the dash-free snapshot, so "+49-141" comes back as "+49141"
                        // rather than as typed.
                        notFormat = true;
                        break;
                    }
                    case '5': {
                        // A three-digit "15" number leaves with no area dash; longer ones choose
                        // the group size from the third character.
                        if ((expectedEnd - start) <= 3) {
                            break;
                        } else {
                            switch (sb.charAt(start + 2)) {
                                case '5':
                                case '8':
                                case '9': {
                                    // 3digist dash length
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                        notFormat = true;
                                    }
                                    break;
                                }
                                case '0':
                                case '1':
                                case '2':
                                case '3':
                                case '4':
                                case '6':
                                case '7':
                                default: {
                                    // 4digist dash length
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                        notFormat = true;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case '6': {
                        // "16" numbers use a three-digit group with a thirteen-digit limit.
                        // "1601234" becomes "160-1234", and a fourteen-digit number is written
                        // back without dashes.
                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                            notFormat = true;
                        }
                        break;
                    }
                    case '7': {
                        // For "17", "1712345678" (ten digits) becomes "171-2345678"; fourteen
                        // digits exceed the limit of 13, so notFormat is set and the snapshot is
                        // restored.
                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                            notFormat = true;
                        }
                        break;
                    }
                    case '8': {
                        // Four or more digits must exist before the first four are compared,
                        // because with no pause after a three-digit number subSequence(start,
                        // start + 4) would run past the end of the text.
                        if ((expectedEnd - start) > 3) {
                            if (sb.subSequence(start, start + 4).toString().equals("1888")) {
                                // "1888" takes a four-digit group limited to fourteen digits, so
                                // "18881234" becomes "1888-1234"; the test comes first because its
                                // third digit '8' would otherwise select three digits.
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                    notFormat = true;
                                }
                            } else if ('0' == sb.charAt(start + 2)) {
                                if (setDash3(expectedEnd - start, d, isTOAplus49, sb, 14, 3, 4)) {
                                    notFormat = true;
                                }
                            } else {
                                // Remaining "18" numbers use a three-digit group: "1831234"
                                // becomes "183-1234".
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                    notFormat = true;
                                }
                            }
                            break;
                        }
                        // three digits only: handled like the numbers below
                    }
                    // A three-digit "18x" number also arrives here. For it the 1922 length test is
                    // false and either setDash1 call receives length 3, which records nothing
                    // because 3 is not greater than 3 or 4. Only need2Parse can then change the
                    // outcome.
                    case '9': {
                        // The && order makes the length test run first, so the four-character
                        // subSequence is only taken when four digits exist. With six digits
                        // "192212" skips this break, reaches the third-digit test with '2', and
                        // becomes "192-212".
                        if ((expectedEnd - start) > 3 && (expectedEnd - start) <= 5
                                && sb.subSequence(start, start + 4).toString().equals("1922")) {
                            // short 1922 numbers get no area code dash
                            break;
                        }

                        // A third digit '8' gives a four-digit group limited to fourteen digits:
                        // "1981234" becomes "1981-234". Any other third character gives three
                        // digits, limited to thirteen.
                        if ('8' == sb.charAt(start + 2)) {
                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                notFormat = true;
                            }
                        } else {
                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                notFormat = true;
                            }
                        }
                        break;
                    }
                    // Reached only for a non-digit second character. notFormat stays false and
                    // need2Parse is not called, so "+491*23" becomes "+49-1*23" with only the
                    // prefix dash.
                    default: {
                        break;
                    }
                }
                break;
            }
            // Numbers starting with '2' need more than three digits. A three-digit one breaks out
            // without a helper call, so "+49212" becomes "+49-212" through its prefix dash alone.
            case '2': {
                if ((expectedEnd - start) <= 3) {
                    break;
                } else {
                    // In this branch the group is three digits long (limit thirteen) or four
                    // digits long (limit fourteen), and the third digit chooses between them.
                    switch (sb.charAt(start + 1)) {
                        case '0': {
                            // "204", "205" and "206" take four digits, so "2041234567" becomes
                            // "2041-234567"; other "20" numbers take three, as in "2011234" giving
                            // "201-1234".
                            if (('4' == sb.charAt(start + 2))
                                    || ('5' == sb.charAt(start + 2))
                                    || ('6' == sb.charAt(start + 2))) {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                    notFormat = true;
                                }
                            } else {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                    notFormat = true;
                                }
                            }
                            break;
                        }
                        case '1': {
                            // The "2129" test must come before the third-digit test, because its
                            // third digit '2' would otherwise select a three-digit group; here
                            // "21291234" becomes "2129-1234".
                            if (sb.subSequence(start, start + 4).toString().equals("2129")) {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                    notFormat = true;
                                }
                            } else {
                                // "211", "212" and "214" use three digits; any other "21" number
                                // uses four, as in "2151234" giving "2151-234".
                                if (('1' == sb.charAt(start + 2))
                                        || ('2' == sb.charAt(start + 2))
                                        || ('4' == sb.charAt(start + 2))) {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                        notFormat = true;
                                    }
                                } else {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                        notFormat = true;
                                    }
                                }
                            }
                            break;
                        }
                        case '2': {
                            // "221" and "228" use three digits and the rest of "22" four. With
                            // "+49" the area dash moves right by 3: "+492211234567" records 3 and
                            // 6 and becomes "+49-221-1234567".
                            if (('1' == sb.charAt(start + 2)) || ('8' == sb.charAt(start + 2))) {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                    notFormat = true;
                                }
                            } else {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                    notFormat = true;
                                }
                            }
                            break;
                        }
                        case '3': {
                            // "231" and "234" use three digits; "2351234" has third digit '5' and
                            // becomes "2351-234".
                            if (('1' == sb.charAt(start + 2)) || ('4' == sb.charAt(start + 2))) {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                    notFormat = true;
                                }
                            } else {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                    notFormat = true;
                                }
                            }
                            break;
                        }
                        case '4': {
                            // "241" and "249" use three digits; other "24" numbers such as
                            // "2421234" take four and become "2421-234".
                            if (('1' == sb.charAt(start + 2)) || ('9' == sb.charAt(start + 2))) {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                    notFormat = true;
                                }
                            } else {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                    notFormat = true;
                                }
                            }
                            break;
                        }
                        case '5':
                        case '6':
                        case '9': {
                            // Second digits '5', '6' and '9' share one rule: only a third digit
                            // '1' gives three digits, so "2611234" becomes "261-1234" while
                            // "2621234" becomes "2621-234".
                            if (('1' == sb.charAt(start + 2))) {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                    notFormat = true;
                                }
                            } else {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                    notFormat = true;
                                }
                            }
                            break;
                        }
                        case '7': {
                            // For "27", third digits '0', '1', '8' and '9' give three digits and
                            // the rest four; "2731234" becomes "2731-234".
                            if (('0' == sb.charAt(start + 2))
                                    || ('1' == sb.charAt(start + 2))
                                    || ('8' == sb.charAt(start + 2))
                                    || ('9' == sb.charAt(start + 2))) {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                    notFormat = true;
                                }
                            } else {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                    notFormat = true;
                                }
                            }
                            break;
                        }
                        case '8': {
                            // For "28", third digits '1', '8' and '9' give three digits; "2821234"
                            // takes four and becomes "2821-234".
                            if (('1' == sb.charAt(start + 2))
                                    || ('8' == sb.charAt(start + 2))
                                    || ('9' == sb.charAt(start + 2))) {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                    notFormat = true;
                                }
                            } else {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                    notFormat = true;
                                }
                            }
                            break;
                        }
                        default: {
                            // Every digit is matched by a case above, so only a non-digit second
                            // character gets here. Unlike a leading '1', it is rejected, so
                            // "2*1234" is restored with no dash.
                            notFormat = true;
                            break;
                        }
                    }
                }
                break;
            }
            case '3': {
                // This branch has no up-front length check; the "33" to "39" sub-branches that
                // read the fourth digit check the length themselves.
                switch (sb.charAt(start + 1)) {
                    case '0': {
                        // "30" is the only second digit here with a two-digit group, limited to
                        // twelve digits: "301234567" becomes "30-1234567".
                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 12, 2)) {
                            notFormat = true;
                        }
                        break;
                    }
                    case '1': {
                        // "31" uses three digits up to thirteen: "3112345" becomes "311-2345".
                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                            notFormat = true;
                        }
                        break;
                    }
                    case '2': {
                        // "32" puts the dash after four digits but caps the number at eleven
                        // digits. "32123456789" (eleven digits) becomes "3212-3456789", while a
                        // twelve-digit one is restored unformatted.
                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 11, 4)) {
                            notFormat = true;
                        }
                        break;
                    }
                    case '3': {
                        // The "33" sub-branches read the fourth digit, so a three-digit "33x"
                        // stops here. Without this check charAt(start + 3) could index past the
                        // end of a text with no pause.
                        if ((expectedEnd - start) <= 3) {
                            break;
                        } else {
                            // The third digit selects a table, and the fourth digit then chooses a
                            // five-digit group (limit fifteen) or a four-digit one (limit
                            // fourteen).
                            switch (sb.charAt(start + 2)) {
                                case '0': {
                                    // Example: "33051234567" has eleven digits and fourth digit
                                    // '5', so it becomes "33051-234567"; "33011234" takes four
                                    // digits and becomes "3301-1234".
                                    if (('5' == sb.charAt(start + 3))
                                            || ('8' == sb.charAt(start + 3))
                                            || ('9' == sb.charAt(start + 3))) {
                                        if (setDash1(expectedEnd - start, d,
                                                isTOAplus49, sb, 15, 5)) {
                                            notFormat = true;
                                        }
                                    } else {
                                        if (setDash1(expectedEnd - start, d,
                                                isTOAplus49, sb, 14, 4)) {
                                            notFormat = true;
                                        }
                                    }
                                    break;
                                }
                                case '1':
                                case '5': {
                                    // For "331" and "335" the length decides, not another digit.
                                    // Up to thirteen digits the group has three digits, at exactly
                                    // fourteen it has four, and above fourteen the second call
                                    // rejects. "3311234567890" (thirteen digits) becomes
                                    // "331-1234567890".
                                    if ((expectedEnd - start) <= 13) {
                                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13,
                                                3)) {
                                            notFormat = true;
                                        }
                                    } else if (setDash1(expectedEnd - start, d,
                                            isTOAplus49, sb, 14, 4)) {
                                        notFormat = true;
                                    }
                                    break;
                                }
                                case '2': {
                                    // "3320" and "3323" use five digits: "33201234" becomes
                                    // "33201-234". Other "332" numbers take four.
                                    if (('0' == sb.charAt(start + 3))
                                            || ('3' == sb.charAt(start + 3))) {
                                        if (setDash1(expectedEnd - start, d,
                                                isTOAplus49, sb, 15, 5)) {
                                            notFormat = true;
                                        }
                                    } else {
                                        if (setDash1(expectedEnd - start, d,
                                                isTOAplus49, sb, 14, 4)) {
                                            notFormat = true;
                                        }
                                    }
                                    break;
                                }
                                case '3': {
                                    // For "33341234" the fourth digit '4' is not '3', '6' or '9',
                                    // so four digits are chosen and the text becomes "3334-1234".
                                    if (('3' == sb.charAt(start + 3))
                                            || ('6' == sb.charAt(start + 3))
                                            || ('9' == sb.charAt(start + 3))) {
                                        if (setDash1(expectedEnd - start, d,
                                                isTOAplus49, sb, 15, 5)) {
                                            notFormat = true;
                                        }
                                    } else {
                                        if (setDash1(expectedEnd - start, d,
                                                isTOAplus49, sb, 14, 4)) {
                                            notFormat = true;
                                        }
                                    }
                                    break;
                                }
                                case '4': {
                                    // The five-digit path accepts fifteen digits while the
                                    // four-digit path rejects them. A fifteen-digit "3343…" number
                                    // is dashed after five digits, but a fifteen-digit "3344…"
                                    // number sets notFormat because 15 exceeds 14.
                                    if (('3' == sb.charAt(start + 3))
                                            || ('5' == sb.charAt(start + 3))
                                            || ('7' == sb.charAt(start + 3))) {
                                        if (setDash1(expectedEnd - start, d,
                                                isTOAplus49, sb, 15, 5)) {
                                            notFormat = true;
                                        }
                                    } else {
                                        if (setDash1(expectedEnd - start, d,
                                                isTOAplus49, sb, 14, 4)) {
                                            notFormat = true;
                                        }
                                    }
                                    break;
                                }
                                case '6': {
                                    // Example: "33601234567" has fourth digit '0' and becomes
                                    // "33601-234567"; "33611234" takes four digits and becomes
                                    // "3361-1234".
                                    if (('0' == sb.charAt(start + 3))
                                            || ('3' == sb.charAt(start + 3))
                                            || ('5' == sb.charAt(start + 3))
                                            || ('7' == sb.charAt(start + 3))) {
                                        if (setDash1(expectedEnd - start, d,
                                                isTOAplus49, sb, 15, 5)) {
                                            notFormat = true;
                                        }
                                    } else {
                                        if (setDash1(expectedEnd - start, d,
                                                isTOAplus49, sb, 14, 4)) {
                                            notFormat = true;
                                        }
                                    }
                                    break;
                                }
                                case '7': {
                                    // "3370", "3373" and "3376" take five digits; "33741234" takes
                                    // four and becomes "3374-1234".
                                    if (('0' == sb.charAt(start + 3))
                                            || ('3' == sb.charAt(start + 3))
                                            || ('6' == sb.charAt(start + 3))) {
                                        if (setDash1(expectedEnd - start, d,
                                                isTOAplus49, sb, 15, 5)) {
                                            notFormat = true;
                                        }
                                    } else {
                                        if (setDash1(expectedEnd - start, d,
                                                isTOAplus49, sb, 14, 4)) {
                                            notFormat = true;
                                        }
                                    }
                                    break;
                                }
                                case '8': {
                                    // "3383", "3384" and "3387" take five digits; "33831234"
                                    // becomes "33831-234".
                                    if (('3' == sb.charAt(start + 3))
                                            || ('4' == sb.charAt(start + 3))
                                            || ('7' == sb.charAt(start + 3))) {
                                        if (setDash1(expectedEnd - start, d,
                                                isTOAplus49, sb, 15, 5)) {
                                            notFormat = true;
                                        }
                                    } else {
                                        if (setDash1(expectedEnd - start, d,
                                                isTOAplus49, sb, 14, 4)) {
                                            notFormat = true;
                                        }
                                    }
                                    break;
                                }
                                case '9': {
                                    // Five fourth digits lead to a five-digit group here;
                                    // "33911234" falls to four and becomes "3391-1234".
                                    if (('2' == sb.charAt(start + 3))
                                            || ('3' == sb.charAt(start + 3))
                                            || ('6' == sb.charAt(start + 3))
                                            || ('7' == sb.charAt(start + 3))
                                            || ('8' == sb.charAt(start + 3))) {
                                        if (setDash1(expectedEnd - start, d,
                                                isTOAplus49, sb, 15, 5)) {
                                            notFormat = true;
                                        }
                                    } else {
                                        if (setDash1(expectedEnd - start, d,
                                                isTOAplus49, sb, 14, 4)) {
                                            notFormat = true;
                                        }
                                    }
                                    break;
                                }
                                default: {
                                    // Reached only for a non-digit third character after "33".
                                    // There is no break, but this is the last label, so control
                                    // leaves the switch anyway.
                                    notFormat = true;
                                }
                            }
                        }
                        break;
                    }
                    case '4': {
                        // "340", "341" and "345" follow the same length rule as "331": three
                        // digits up to thirteen, four at exactly fourteen, and rejection above
                        // that.
                        if (('0' == sb.charAt(start + 2))
                                || ('1' == sb.charAt(start + 2))
                                || ('5' == sb.charAt(start + 2))) {

                            if ((expectedEnd - start) <= 13) {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                    notFormat = true;
                                }
                            } else if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                notFormat = true;
                            }

                        } else {
                            // The other "34" tables read the fourth digit, and this check demands
                            // at least five digits. A four-digit number such as "3421" gets no
                            // area dash and skips need2Parse.
                            if ((expectedEnd - start) <= 4) {
                                break;
                            } else {
                                switch (sb.charAt(start + 2)) {
                                    case '2': {
                                        // Example: "342212345" has nine digits and fourth digit
                                        // '2', so it becomes "34221-2345".
                                        if (('0' == sb.charAt(start + 3))
                                                || ('2' == sb.charAt(start + 3))
                                                || ('4' == sb.charAt(start + 3))
                                                || ('6' == sb.charAt(start + 3))
                                                || ('9' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '3': {
                                        // "34321234" takes five digits and becomes "34321-234";
                                        // "34331234" takes four and becomes "3433-1234".
                                        if (('2' == sb.charAt(start + 3))
                                                || ('4' == sb.charAt(start + 3))
                                                || ('6' == sb.charAt(start + 3))
                                                || ('8' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '4': {
                                        // "3442123" has seven digits and fourth digit '2', so the
                                        // dash goes after five: "34421-23".
                                        if (('2' == sb.charAt(start + 3))
                                                || ('4' == sb.charAt(start + 3))
                                                || ('6' == sb.charAt(start + 3))
                                                || ('9' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '6': {
                                        // "34611234" has fourth digit '1', which is not in the
                                        // five-digit list, so it becomes "3461-1234".
                                        if (('0' == sb.charAt(start + 3))
                                                || ('3' == sb.charAt(start + 3))
                                                || ('5' == sb.charAt(start + 3))
                                                || ('7' == sb.charAt(start + 3))
                                                || ('9' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '7': {
                                        // "34771234" becomes "34771-234"; "34711234" takes four
                                        // digits instead.
                                        if (('2' == sb.charAt(start + 3))
                                                || ('4' == sb.charAt(start + 3))
                                                || ('7' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '8': {
                                        // "348" takes four digits whatever the fourth digit is:
                                        // "34851234" becomes "3485-1234".
                                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14,
                                                4)) {
                                            notFormat = true;
                                        }

                                        break;
                                    }
                                    case '9': {
                                        // "3491234" has fourth digit '1', which gives four digits:
                                        // "3491-234".
                                        if (('0' == sb.charAt(start + 3))
                                                || ('2' == sb.charAt(start + 3))
                                                || ('5' == sb.charAt(start + 3))
                                                || ('7' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    default: {
                                        // Third digits '0', '1' and '5' were taken before this
                                        // switch, so only a non-digit third character gets here,
                                        // and the number is rejected.
                                        notFormat = true;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case '5': {
                        // "351" and "355" use the same length rule as "331"; other third digits go
                        // through the fourth-digit tables after a five-digit minimum.
                        if (('1' == sb.charAt(start + 2)) || ('5' == sb.charAt(start + 2))) {
                            if ((expectedEnd - start) <= 13) {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                    notFormat = true;
                                }
                            } else if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                notFormat = true;
                            }
                        } else {
                            // The minimum counts digits after the prefix: "+4935021" has five, so
                            // it reaches the tables below.
                            if ((expectedEnd - start) <= 4) {
                                break;
                            } else {
                                switch (sb.charAt(start + 2)) {
                                    case '0': {
                                        if (('2' == sb.charAt(start + 3))
                                                || ('3' == sb.charAt(start + 3))
                                                || ('5' == sb.charAt(start + 3))) {
                                            // Continuing "+4935021": the fourth digit '2' picks
                                            // five digits, but 5 is not greater than 5, so no area
                                            // dash is recorded and the result is "+49-35021".
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '2': {
                                        // "35201234" has fourth digit '0' and becomes "35201-234";
                                        // "35211234" becomes "3521-1234".
                                        if (('0' == sb.charAt(start + 3))
                                                || ('4' == sb.charAt(start + 3))
                                                || ('6' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '3': {
                                        // "353312345" has fourth digit '3', which is not in the
                                        // five-digit list, so it takes four digits: "3533-12345".
                                        if (('2' == sb.charAt(start + 3))
                                                || ('4' == sb.charAt(start + 3))
                                                || ('6' == sb.charAt(start + 3))
                                                || ('8' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '4': {
                                        // "354312345678901" has fifteen digits, exactly the
                                        // five-digit limit, so it is kept and becomes
                                        // "35431-2345678901".
                                        if (('3' == sb.charAt(start + 3))
                                                || ('5' == sb.charAt(start + 3))
                                                || ('7' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '6': {
                                        // Only "3560" and "3569" take five digits here; "35611234"
                                        // becomes "3561-1234".
                                        if (('0' == sb.charAt(start + 3))
                                                || ('9' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '7': {
                                        // "35721234" becomes "35721-234"; "35731234" takes four
                                        // and becomes "3573-1234".
                                        if (('2' == sb.charAt(start + 3))
                                                || ('5' == sb.charAt(start + 3))
                                                || ('7' == sb.charAt(start + 3))
                                                || ('9' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '8': {
                                        // "358412345" has fourth digit '4', so it becomes
                                        // "35841-2345".
                                        if (('2' == sb.charAt(start + 3))
                                                || ('4' == sb.charAt(start + 3))
                                                || ('7' == sb.charAt(start + 3))
                                                || ('9' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '9': {
                                        // "3591234" has fourth digit '1', which gives four digits:
                                        // "3591-234".
                                        if (('3' == sb.charAt(start + 3))
                                                || ('5' == sb.charAt(start + 3))
                                                || ('7' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    default: {
                                        // Third digits '1' and '5' were taken before this switch,
                                        // so only a non-digit third character gets here; "35*12"
                                        // is restored as it was.
                                        notFormat = true;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case '6': {
                        // "361" and "365" use the length rule: "3651234567" has ten digits and
                        // becomes "365-1234567".
                        if (('1' == sb.charAt(start + 2)) || ('5' == sb.charAt(start + 2))) {
                            if ((expectedEnd - start) <= 13) {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                    notFormat = true;
                                }
                            } else if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                notFormat = true;
                            }
                        } else {
                            // Numbers of four digits or fewer stop here with no area dash, so the
                            // fourth-digit reads below always have a digit to read.
                            if ((expectedEnd - start) <= 4) {
                                break;
                            } else {
                                switch (sb.charAt(start + 2)) {
                                    case '0': {
                                        // "36021234" becomes "36021-234"; "36011234" takes four
                                        // digits and becomes "3601-1234".
                                        if (('2' == sb.charAt(start + 3))
                                                || ('4' == sb.charAt(start + 3))
                                                || ('7' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '2': {
                                        // "36211234" has fourth digit '1', so it becomes
                                        // "3621-1234"; "3620" and "3625" would take five.
                                        if (('0' == sb.charAt(start + 3))
                                                || ('5' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '3': {
                                        // "36371234" becomes "36371-234"; "36341234" becomes
                                        // "3634-1234".
                                        if (('3' == sb.charAt(start + 3))
                                                || ('7' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 15,
                                                    5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14,
                                                    4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '4': {
                                        // "36481234" has fourth digit '8' and becomes "36481-234".
                                        if (('2' == sb.charAt(start + 3))
                                                || ('5' == sb.charAt(start + 3))
                                                || ('8' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 15,
                                                    5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14,
                                                    4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '6': {
                                        // "36631234" has fourth digit '3', which is not '0', '2',
                                        // '4' or '9', so it takes four digits: "3663-1234".
                                        if (('0' == sb.charAt(start + 3))
                                                || ('2' == sb.charAt(start + 3))
                                                || ('4' == sb.charAt(start + 3))
                                                || ('9' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 15,
                                                    5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14,
                                                    4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '7': {
                                        // "36731234" becomes "36731-234"; a fourth digit '1' would
                                        // take four instead.
                                        if (('3' == sb.charAt(start + 3))
                                                || ('4' == sb.charAt(start + 3))
                                                || ('6' == sb.charAt(start + 3))
                                                || ('8' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 15,
                                                    5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14,
                                                    4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '8': {
                                        // "3684" and "3687" take five digits; "36851234" takes
                                        // four and becomes "3685-1234".
                                        if (('4' == sb.charAt(start + 3))
                                                || ('7' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 15,
                                                    5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14,
                                                    4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '9': {
                                        // "36921234" becomes "36921-234".
                                        if (('2' == sb.charAt(start + 3))
                                                || ('4' == sb.charAt(start + 3))
                                                || ('6' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 15,
                                                    5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14,
                                                    4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    default: {
                                        // As in the "35" table, this default only sees a non-digit
                                        // third character and rejects the number.
                                        notFormat = true;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case '7': {
                        // "371" and "375" use the length rule; "3711234" (seven digits) becomes
                        // "371-1234".
                        if (('1' == sb.charAt(start + 2)) || ('5' == sb.charAt(start + 2))) {
                            if ((expectedEnd - start) <= 13) {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                    notFormat = true;
                                }
                            } else if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                notFormat = true;
                            }

                        } else {
                            // The five-digit minimum also applies here; "3702" with four digits
                            // keeps no area dash.
                            if ((expectedEnd - start) <= 4) {
                                break;
                            } else {
                                switch (sb.charAt(start + 2)) {
                                    case '0': {
                                        // "370" takes four digits whatever the fourth digit is:
                                        // "37012345" becomes "3701-2345".
                                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14,
                                                4)) {
                                            notFormat = true;
                                        }
                                        break;
                                    }
                                    case '2': {
                                        // "37201234" becomes "37201-234"; "37211234" becomes
                                        // "3721-1234".
                                        if (('0' == sb.charAt(start + 3))
                                                || ('9' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '3': {
                                        // "37311234" has fourth digit '1', so it takes four
                                        // digits: "3731-1234".
                                        if (('2' == sb.charAt(start + 3))
                                                || ('4' == sb.charAt(start + 3))
                                                || ('6' == sb.charAt(start + 3))
                                                || ('8' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '4': {
                                        // "37421234" becomes "37421-234".
                                        if (('2' == sb.charAt(start + 3))
                                                || ('3' == sb.charAt(start + 3))
                                                || ('6' == sb.charAt(start + 3))
                                                || ('7' == sb.charAt(start + 3))
                                                || ('8' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '6': {
                                        // Only "3760" takes five digits: "37601234" becomes
                                        // "37601-234" and "37611234" becomes "3761-1234".
                                        if (('0' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '7': {
                                        // Only "3775" takes five digits; "37761234" becomes
                                        // "3776-1234".
                                        if (('5' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '8':
                                    case '9': {
                                        // "378" and "379" take four digits regardless of the
                                        // fourth digit.
                                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14,
                                                4)) {
                                            notFormat = true;
                                        }
                                        break;
                                    }
                                    default: {
                                        // This default only sees a non-digit third character and
                                        // rejects the number.
                                        notFormat = true;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case '8': {
                        // "381" and "385" use the length rule: thirteen digits take three,
                        // fourteen take four, fifteen are rejected.
                        if (('1' == sb.charAt(start + 2)) || ('5' == sb.charAt(start + 2))) {
                            if ((expectedEnd - start) <= 13) {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                    notFormat = true;
                                }
                            } else if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                notFormat = true;
                            }
                        } else {
                            // Four-digit numbers such as "3822" leave here with no area dash.
                            if ((expectedEnd - start) <= 4) {
                                break;
                            } else {
                                switch (sb.charAt(start + 2)) {
                                    case '0':
                                    case '9': {
                                        // "380" and "389" take four digits regardless of the
                                        // fourth digit: "38021234" becomes "3802-1234".
                                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14,
                                                4)) {
                                            notFormat = true;
                                        }
                                        break;
                                    }
                                    case '2': {
                                        // "38221234" becomes "38221-234"; "38211234" becomes
                                        // "3821-1234".
                                        if (('0' == sb.charAt(start + 3))
                                                || ('2' == sb.charAt(start + 3))
                                                || ('3' == sb.charAt(start + 3))
                                                || ('9' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '3': {
                                        // Six fourth digits give five digits here; "38301234"
                                        // becomes "38301-234".
                                        if (('0' == sb.charAt(start + 3))
                                                || ('2' == sb.charAt(start + 3))
                                                || ('3' == sb.charAt(start + 3))
                                                || ('5' == sb.charAt(start + 3))
                                                || ('7' == sb.charAt(start + 3))
                                                || ('9' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '4': {
                                        // "38421234" becomes "38421-234"; "38411234" takes four
                                        // digits.
                                        if (('2' == sb.charAt(start + 3))
                                                || ('5' == sb.charAt(start + 3))
                                                || ('6' == sb.charAt(start + 3))
                                                || ('8' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '6': {
                                        // "386" takes four digits regardless of the fourth digit.
                                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14,
                                                4)) {
                                            notFormat = true;
                                        }
                                        break;
                                    }
                                    case '7': {
                                        // "38721234" becomes "38721-234"; "38711234" becomes
                                        // "3871-1234".
                                        if (('2' == sb.charAt(start + 3))
                                                || ('3' == sb.charAt(start + 3))
                                                || ('5' == sb.charAt(start + 3))
                                                || ('8' == sb.charAt(start + 3))
                                                || ('9' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '8': {
                                        // "38821234" becomes "38821-234".
                                        if (('2' == sb.charAt(start + 3))
                                                || ('4' == sb.charAt(start + 3))
                                                || ('5' == sb.charAt(start + 3))
                                                || ('7' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    default: {
                                        // Only a non-digit third character gets here, and the
                                        // number is rejected.
                                        notFormat = true;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case '9': {
                        // "391" and "395" use the length rule: "3911234" becomes "391-1234".
                        if (('1' == sb.charAt(start + 2)) || ('5' == sb.charAt(start + 2))) {
                            if ((expectedEnd - start) <= 13) {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                    notFormat = true;
                                }
                            } else if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                notFormat = true;
                            }
                        } else {
                            // Four-digit "39" numbers outside "391" and "395" get no area dash.
                            if ((expectedEnd - start) <= 4) {
                                break;
                            } else {
                                switch (sb.charAt(start + 2)) {
                                    case '0': {
                                        // "39001234" has fourth digit '0', so it becomes
                                        // "39001-234".
                                        if (('0' == sb.charAt(start + 3))
                                                || ('3' == sb.charAt(start + 3))
                                                || ('5' == sb.charAt(start + 3))
                                                || ('6' == sb.charAt(start + 3))
                                                || ('8' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '2': {
                                        // "39221234" becomes "39221-234"; "39211234" becomes
                                        // "3921-1234".
                                        if (('0' == sb.charAt(start + 3))
                                                || ('2' == sb.charAt(start + 3))
                                                || ('4' == sb.charAt(start + 3))
                                                || ('6' == sb.charAt(start + 3))
                                                || ('9' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 15, 5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d,
                                                    isTOAplus49, sb, 14, 4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '3': {
                                        // "39311234" has fourth digit '1', so it takes four
                                        // digits: "3931-1234".
                                        if (('2' == sb.charAt(start + 3))
                                                || ('4' == sb.charAt(start + 3))
                                                || ('6' == sb.charAt(start + 3))
                                                || ('8' == sb.charAt(start + 3))
                                                || ('9' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 15,
                                                    5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14,
                                                    4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '4': {
                                        // "39401234" becomes "39401-234".
                                        if (('0' == sb.charAt(start + 3))
                                                || ('2' == sb.charAt(start + 3))
                                                || ('5' == sb.charAt(start + 3))
                                                || ('8' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 15,
                                                    5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14,
                                                    4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '6': {
                                        // Only "3960" takes five digits; "39611234" becomes
                                        // "3961-1234".
                                        if (('0' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 15,
                                                    5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14,
                                                    4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '7': {
                                        // "39721234" becomes "39721-234".
                                        if (('2' == sb.charAt(start + 3))
                                                || ('4' == sb.charAt(start + 3))
                                                || ('5' == sb.charAt(start + 3))
                                                || ('7' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 15,
                                                    5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14,
                                                    4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '8': {
                                        // "39821234" becomes "39821-234"; "39811234" becomes
                                        // "3981-1234".
                                        if (('2' == sb.charAt(start + 3))
                                                || ('3' == sb.charAt(start + 3))
                                                || ('5' == sb.charAt(start + 3))
                                                || ('6' == sb.charAt(start + 3))
                                                || ('8' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 15,
                                                    5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14,
                                                    4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    case '9': {
                                        // "39921234" becomes "39921-234".
                                        if (('2' == sb.charAt(start + 3))
                                                || ('3' == sb.charAt(start + 3))
                                                || ('5' == sb.charAt(start + 3))
                                                || ('7' == sb.charAt(start + 3))
                                                || ('9' == sb.charAt(start + 3))) {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 15,
                                                    5)) {
                                                notFormat = true;
                                            }
                                        } else {
                                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14,
                                                    4)) {
                                                notFormat = true;
                                            }
                                        }
                                        break;
                                    }
                                    default: {
                                        // Only a non-digit third character gets here, and the
                                        // number is rejected.
                                        notFormat = true;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    default: {
                        // A non-digit second character after '3' rejects the number, so "3*12" is
                        // restored unchanged.
                        notFormat = true;
                    }
                }
                break;
            }
            case '4': {
                // Leading '4' numbers have no length check, because only the second and third
                // digits are read and the three-digit minimum keeps both in range.
                switch (sb.charAt(start + 1)) {
                    case '0': {
                        // "40" takes two digits: "40123456" has eight digits, within twelve, and
                        // becomes "40-123456".
                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 12, 2)) {
                            notFormat = true;
                        }
                        break;
                    }
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '8': {
                        // For "41" to "44" and "48", a third digit '1' gives three digits, as in
                        // "4211234" becoming "421-1234"; otherwise four, as in "4221234" becoming
                        // "4221-234".
                        if (('1' == sb.charAt(start + 2))) {
                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                notFormat = true;
                            }
                        } else {
                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                notFormat = true;
                            }
                        }
                        break;
                    }
                    case '5': {
                        // "4571234" has third digit '7', so it takes three digits: "457-1234".
                        if (('1' == sb.charAt(start + 2)) || ('7' == sb.charAt(start + 2))
                                || ('8' == sb.charAt(start + 2)) || ('9' == sb.charAt(start + 2))) {
                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                notFormat = true;
                            }
                        } else {
                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                notFormat = true;
                            }
                        }
                        break;
                    }
                    case '6': {
                        // "4611234" becomes "461-1234"; "4621234" becomes "4621-234".
                        if (('1' == sb.charAt(start + 2)) || ('9' == sb.charAt(start + 2))) {
                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                notFormat = true;
                            }
                        } else {
                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                notFormat = true;
                            }
                        }
                        break;
                    }
                    case '7': {
                        // "4781234" has third digit '8' and becomes "478-1234".
                        if (('1' == sb.charAt(start + 2)) || ('8' == sb.charAt(start + 2))) {
                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                notFormat = true;
                            }
                        } else {
                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                notFormat = true;
                            }
                        }
                        break;
                    }
                    case '9': {
                        // "4991234" becomes "499-1234"; "4931234" takes four digits.
                        if (('1' == sb.charAt(start + 2)) || ('8' == sb.charAt(start + 2))
                                || ('9' == sb.charAt(start + 2))) {
                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                notFormat = true;
                            }
                        } else {
                            if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                notFormat = true;
                            }
                        }
                        break;
                    }
                    default: {
                        // A non-digit second character after '4' rejects the number.
                        notFormat = true;
                    }
                }
                break;
            }
            case '5': {
                // A three-digit number starting with '5' leaves with no area dash and without
                // running need2Parse.
                if ((expectedEnd - start) <= 3) {
                    break;
                } else {
                    switch (sb.charAt(start + 1)) {
                        case '0': {
                            // "5001234" becomes "500-1234"; "5021234" takes four digits and
                            // becomes "5021-234".
                            if (('0' == sb.charAt(start + 2))
                                    || ('1' == sb.charAt(start + 2))
                                    || ('9' == sb.charAt(start + 2))) {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                    notFormat = true;
                                }
                            } else {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                    notFormat = true;
                                }
                            }
                            break;
                        }
                        case '1':
                        case '2':
                        case '4':
                        case '5':
                        case '6': {
                            // "5211234" becomes "521-1234", while "5221234" becomes "5221-234".
                            if (('1' == sb.charAt(start + 2))) {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                    notFormat = true;
                                }
                            } else {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                    notFormat = true;
                                }
                            }
                            break;
                        }
                        case '3':
                        case '8': {
                            // "5391234" has third digit '9', so it becomes "539-1234".
                            if (('1' == sb.charAt(start + 2)) || ('9' == sb.charAt(start + 2))) {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                    notFormat = true;
                                }
                            } else {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                    notFormat = true;
                                }
                            }
                            break;
                        }
                        case '7':
                        case '9': {
                            // "5781234" becomes "578-1234"; "5731234" becomes "5731-234".
                            if (('1' == sb.charAt(start + 2)) || ('8' == sb.charAt(start + 2))
                                    || ('9' == sb.charAt(start + 2))) {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                    notFormat = true;
                                }
                            } else {
                                if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                    notFormat = true;
                                }
                            }
                            break;
                        }
                        default: {
                            // A non-digit second character after '5' rejects the number.
                            notFormat = true;
                        }
                    }
                }

                break;
            }
            case '6': {
                // "69" is checked before the length check and takes two digits, so even "691"
                // becomes "69-1".
                if (('9' == sb.charAt(start + 1))) {
                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 12, 2)) {
                        notFormat = true;
                    }
                } else {
                    // Other three-digit '6' numbers leave here with no area dash.
                    if ((expectedEnd - start) <= 3) {
                        break;
                    } else {
                        switch (sb.charAt(start + 1)) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '5':
                            case '7':
                            case '8': {
                                // "6211234" becomes "621-1234"; "6221234" becomes "6221-234".
                                if (('1' == sb.charAt(start + 2))) {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                        notFormat = true;
                                    }
                                } else {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                        notFormat = true;
                                    }
                                }
                                break;
                            }
                            case '4': {
                                // "6491234" has third digit '9', so it becomes "649-1234".
                                if (('1' == sb.charAt(start + 2)) || ('9' == sb.charAt(start + 2))) {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                        notFormat = true;
                                    }
                                } else {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                        notFormat = true;
                                    }
                                }
                                break;
                            }
                            case '6': {
                                // "6601234" becomes "660-1234"; "6621234" takes four digits.
                                if (('0' == sb.charAt(start + 2)) || ('1' == sb.charAt(start + 2))) {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                        notFormat = true;
                                    }
                                } else {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                        notFormat = true;
                                    }
                                }
                                break;
                            }
                            default: {
                                // A non-digit second character after '6' rejects the number.
                                notFormat = true;
                            }
                        }
                    }
                }
                break;
            }
            case '7': {
                // The three-character comparison stays in range because at least three digits
                // exist here. "7001234567" (ten digits) becomes "700-1234567"; fourteen digits
                // take four, and fifteen are rejected.
                if ("700".equals(sb.subSequence(start, start + 3).toString())) {
                    if ((expectedEnd - start) <= 13) {
                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                            notFormat = true;
                        }
                    } else if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                        notFormat = true;
                    }
                } else {
                    // Three-digit '7' numbers other than "700" leave with no area dash.
                    if ((expectedEnd - start) <= 3) {
                        break;
                    } else {
                        switch (sb.charAt(start + 1)) {
                            case '0':
                            case '4':
                            case '5':
                            case '6': {
                                // "700" was taken above, so a "70" number here never has '0' as
                                // third digit. "7011234" becomes "701-1234" and "7021234" becomes
                                // "7021-234".
                                if (('1' == sb.charAt(start + 2)) || ('9' == sb.charAt(start + 2))) {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                        notFormat = true;
                                    }
                                } else {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                        notFormat = true;
                                    }
                                }
                                break;
                            }
                            case '1':
                            case '3': {
                                // "7111234" becomes "711-1234"; "7121234" becomes "7121-234".
                                if (('1' == sb.charAt(start + 2))) {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                        notFormat = true;
                                    }
                                } else {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                        notFormat = true;
                                    }
                                }
                                break;
                            }
                            case '2':
                            case '7': {
                                // "7281234" has third digit '8' and becomes "728-1234".
                                if (('1' == sb.charAt(start + 2)) || ('8' == sb.charAt(start + 2))
                                        || ('9' == sb.charAt(start + 2))) {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                        notFormat = true;
                                    }
                                } else {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                        notFormat = true;
                                    }
                                }
                                break;
                            }
                            case '8': {
                                // For "78" the pattern is reversed: third digits '0' and '2' to
                                // '5' give four digits, so "7831234" becomes "7831-234", while
                                // "7811234" becomes "781-1234".
                                if (('0' == sb.charAt(start + 2))
                                        || ('2' == sb.charAt(start + 2))
                                        || ('3' == sb.charAt(start + 2))
                                        || ('4' == sb.charAt(start + 2))
                                        || ('5' == sb.charAt(start + 2))) {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                        notFormat = true;
                                    }
                                } else {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                        notFormat = true;
                                    }
                                }
                                break;
                            }
                            case '9': {
                                // "7921234" becomes "792-1234"; "7931234" becomes "7931-234".
                                if (('1' == sb.charAt(start + 2)) || ('2' == sb.charAt(start + 2))
                                        || ('8' == sb.charAt(start + 2))
                                        || ('9' == sb.charAt(start + 2))) {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                        notFormat = true;
                                    }
                                } else {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                        notFormat = true;
                                    }
                                }
                                break;
                            }
                            default: {
                                // A non-digit second character after '7' rejects the number.
                                notFormat = true;
                            }
                        }
                    }
                }
                break;
            }
            case '8': {
                // "800" takes a three-digit group limited to thirteen digits, with no
                // fourteen-digit fallback; "8001234567" becomes "800-1234567".
                if ("800".equals(sb.subSequence(start, start + 3).toString())) {
                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                        notFormat = true;
                    }
                } else {
                    // "89" is checked before the length check and takes two digits, so "891"
                    // becomes "89-1".
                    if ('9' == sb.charAt(start + 1)) {
                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 12, 2)) {
                            notFormat = true;
                        }
                    } else {
                        // Other three-digit '8' numbers leave here with no area dash.
                        if ((expectedEnd - start) <= 3) {
                            break;
                        } else {
                            switch (sb.charAt(start + 1)) {
                                case '0': {
                                    // "800" was taken above, so only "801" reaches the three-digit
                                    // group here: "8011234" becomes "801-1234" and "8021234"
                                    // becomes "8021-234".
                                    if (('0' == sb.charAt(start + 2)) || ('1' == sb.charAt(start + 2))) {
                                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                            notFormat = true;
                                        }
                                    } else {
                                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                            notFormat = true;
                                        }
                                    }
                                    break;
                                }
                                case '1':
                                case '2':
                                case '3':
                                case '7': {
                                    // "8311234" becomes "831-1234"; "8321234" becomes "8321-234".
                                    if (('1' == sb.charAt(start + 2))) {
                                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                            notFormat = true;
                                        }
                                    } else {
                                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                            notFormat = true;
                                        }
                                    }
                                    break;
                                }
                                case '4': {
                                    // "8471234" has third digit '7' and becomes "847-1234".
                                    if (('1' == sb.charAt(start + 2)) || ('7' == sb.charAt(start + 2))
                                            || ('8' == sb.charAt(start + 2))
                                            || ('9' == sb.charAt(start + 2))) {
                                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                            notFormat = true;
                                        }
                                    } else {
                                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                            notFormat = true;
                                        }
                                    }
                                    break;
                                }
                                case '5': {
                                    // "8521234" becomes "852-1234"; "8531234" takes four digits.
                                    if (('1' == sb.charAt(start + 2)) || ('2' == sb.charAt(start + 2))) {
                                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                            notFormat = true;
                                        }
                                    } else {
                                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                            notFormat = true;
                                        }
                                    }
                                    break;
                                }
                                case '6': {
                                    // "8601234" becomes "860-1234".
                                    if (('0' == sb.charAt(start + 2)) || ('1' == sb.charAt(start + 2))
                                            || ('9' == sb.charAt(start + 2))) {
                                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                            notFormat = true;
                                        }
                                    } else {
                                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                            notFormat = true;
                                        }
                                    }
                                    break;
                                }
                                case '8': {
                                    // "8831234" has third digit '3' and becomes "883-1234";
                                    // "8841234" becomes "8841-234".
                                    if (('1' == sb.charAt(start + 2)) || ('3' == sb.charAt(start + 2))
                                            || ('7' == sb.charAt(start + 2))
                                            || ('8' == sb.charAt(start + 2))
                                            || ('9' == sb.charAt(start + 2))) {
                                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                            notFormat = true;
                                        }
                                    } else {
                                        if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                            notFormat = true;
                                        }
                                    }
                                    break;
                                }
                                default: {
                                    // A non-digit second character after '8' rejects the number.
                                    notFormat = true;
                                }
                            }
                        }
                    }
                }
                break;
            }
            case '9': {
                // "900" places two dashes, after three and four digits, up to thirteen digits:
                // "9001234567" becomes "900-1-234567".
                if ("900".equals(sb.subSequence(start, start + 3).toString())) {
                    if (setDash3(expectedEnd - start, d, isTOAplus49, sb, 13, 3, 4)) {
                        notFormat = true;
                    }
                } else {
                    // Other three-digit '9' numbers leave here with no area dash.
                    if ((expectedEnd - start) <= 3) {
                        break;
                    } else {
                        switch (sb.charAt(start + 1)) {
                            case '1':
                            case '2':
                            case '3':
                            case '4': {
                                // "9211234" becomes "921-1234"; "9221234" becomes "9221-234".
                                if (('1' == sb.charAt(start + 2))) {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                        notFormat = true;
                                    }
                                } else {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                        notFormat = true;
                                    }
                                }
                                break;
                            }
                            case '0': {
                                // "900" was taken above, so third digit '0' never reaches this
                                // test. "9071234" becomes "9071-234", and every other third
                                // character, non-digits included, takes three digits.
                                if (('7' == sb.charAt(start + 2)) || ('8' == sb.charAt(start + 2))
                                        || ('9' == sb.charAt(start + 2))) {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                        notFormat = true;
                                    }
                                } else {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                        notFormat = true;
                                    }
                                }
                                break;
                            }
                            case '5':
                            case '8':
                            case '9': {

                                // "9581234" becomes "958-1234"; "9521234" takes four digits.
                                if (('1' == sb.charAt(start + 2)) || ('8' == sb.charAt(start + 2))
                                        || ('9' == sb.charAt(start + 2))) {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                        notFormat = true;
                                    }
                                } else {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                        notFormat = true;
                                    }
                                }
                                break;
                            }
                            case '6': {
                                // "9691234" becomes "969-1234".
                                if (('1' == sb.charAt(start + 2)) || ('9' == sb.charAt(start + 2))) {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                        notFormat = true;
                                    }
                                } else {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                        notFormat = true;
                                    }
                                }
                                break;
                            }
                            case '7': {
                                // "9751234" has third digit '5', so it takes three digits:
                                // "975-1234".
                                if (('1' == sb.charAt(start + 2)) || ('5' == sb.charAt(start + 2))
                                        || ('8' == sb.charAt(start + 2))
                                        || ('9' == sb.charAt(start + 2))) {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 13, 3)) {
                                        notFormat = true;
                                    }
                                } else {
                                    if (setDash1(expectedEnd - start, d, isTOAplus49, sb, 14, 4)) {
                                        notFormat = true;
                                    }
                                }
                                break;
                            }
                            default: {
                                // A non-digit second character after '9' rejects the number.
                                notFormat = true;
                            }
                        }
                    }
                }
                break;
            }
            // The return bypasses both the restore and the insertion loop, so the text keeps the
            // state left by the dash removal and any recorded prefix dash is dropped: "+49-0301"
            // comes back as "+490301".
            default: {
                // "0", special characters and other non-digits: leave the number as it is
                return;
            }
        }

        // Any branch that set notFormat overrides the recorded positions, so a rejected number
        // gets neither the area dash nor the prefix dash.
        if (notFormat) {
            //restore old data.
            sb.replace(0, length, orgString);
        } else {
            // prepare to place dash now
            int numDashes = d.getNumDashes();

            // Positions are recorded in ascending order and in dash-free coordinates, so each
            // earlier insertion shifts the next target one place to the right. Adding i makes up
            // for that.
            for (int i = 0; i < numDashes; ++i) {
                int dashPosition = d.getDashPosition(i);

                // Example: "+49301234567" records 3 and 5. The first pass inserts at 3, the second
                // at 5 + 1 = 6, giving "+49-30-1234567".
                sb.replace(dashPosition + i, dashPosition + i, "-");
            }
        }
        return;
    }

    /**
     * The first argument is an indexOf result, where -1 means the character is absent and is
     * ignored. For 5 and 8 it returns 5; for -1 and 8 it returns 8.
     */
    private static final int getMinLength(int start, int end) {
        if (start == -1) {
            return end;
        } else {
            return (start < end) ? start : end;
        }
    }

    // numbers containing '#', '*' or '+' after the prefix are not formatted
    private static boolean need2Parse(Editable sb, boolean isTOAplus49) {
        // Stays true unless a '#', '*' or '+' is found.
        boolean parse = true;
        // Indexes 0 to 3 with "+49", or 0 and 1 without it, are not checked. The scan runs to the
        // end of the text, past any pause character, unlike the digit classification.
        int start = isTOAplus49 ? 4 : 2;

        // The loop stops at the first match. "30123p*1" is rejected because the '*' after the 'p'
        // is still scanned, even though only "30123" was classified.
        for (int i = start; i < sb.length(); ++i) {
            switch (sb.charAt(i)) {
                case '#':
                case '*':
                case '+': {
                    parse = false;
                    break;
                }
                default: {
                    break;
                }
            }
            if (!parse) {
                break;
            }
        }
        return parse;
    }

    /**
     * Checks one number against a digit limit and records at most one dash. length counts
     * characters from start to expectedEnd, maxLen1Dash is the largest accepted count, and dash1
     * is the size of the leading group. It returns true to reject. Otherwise a dash is recorded
     * only when digits remain after the group, shifted by 3 for "+49": length 9 with dash1 2
     * records 2 (5 with the prefix), and length 2 records nothing.
     */
    private static boolean setDash1(int length,
                                    DashPositions d,
                                    boolean isTOAplus49,
                                    Editable sb,
                                    int maxLen1Dash,
                                    int dash1) {
        boolean notFormat = false;

        // The || stops after the limit test, so need2Parse scans only numbers within the limit;
        // either failure leaves d untouched.
        if ((length > maxLen1Dash) || !need2Parse(sb, isTOAplus49)) {
            notFormat = true;
        } else {
            // The strict comparison keeps a dash off the very end: a three-digit number with a
            // three-digit group gets none.
            if (length > dash1) {
                d.nextDash(isTOAplus49 ? dash1 + 3 : dash1);
            }
        }
        return notFormat;
    }

    /**
     * Works like setDash1 but can record two dashes, after dash1 and after dash2 characters. With
     * dash1 3 and dash2 4, length 10 records 3 and 4, length 4 records only 3, and length 3
     * records none; with "+49" the first becomes 6 and the second 7.
     */
    private static boolean setDash3(int length,
                                    DashPositions d,
                                    boolean isTOAplus49,
                                    Editable sb,
                                    int maxLen1Dash,
                                    int dash1,
                                    int dash2) {
        boolean notFormat = false;

        // Same rejection rules as setDash1: over the limit, or a '#', '*' or '+' found by
        // need2Parse.
        if ((length > maxLen1Dash) || !need2Parse(sb, isTOAplus49)) {
            notFormat = true;
        } else {
            // Both dashes are recorded only when at least one digit follows the second group, and
            // in ascending order, which the insertion loop in format relies on.
            if (length > dash2) {
                d.nextDash(isTOAplus49 ? dash1 + 3 : dash1);
                d.nextDash(isTOAplus49 ? dash2 + 3 : dash2);
            } else {
                // With dash2 not yet passed, a lone first dash still needs a digit after it.
                if (length > dash1) {
                    d.nextDash(isTOAplus49 ? dash1 + 3 : dash1);
                } else {
                    //do nothing, and no dash needed.
                }
            }
        }
        return notFormat;
    }

    /**
     * Fixed store for up to three dash positions in the order they were recorded. Each path in
     * format records at most three, the prefix dash plus at most two from setDash3; a fourth
     * nextDash would throw ArrayIndexOutOfBoundsException.
     */
    private static class DashPositions {
        private int numDashes = 0;
        /**
         * Positions in dash-free text coordinates; only the first numDashes entries are
         * meaningful.
         */
        private int[] dashPositions = new int[3];

        public DashPositions() {
        }

        /**
         * Does no check against numDashes; format reads only indexes below getNumDashes().
         */
        public int getDashPosition(int i) {
            return dashPositions[i];
        }

        public int getNumDashes() {
            return numDashes;
        }

        /**
         * Appends a position and advances the count. format inserts dashes in this order, so
         * callers must pass positions in ascending order.
         */
        public void nextDash(int position) {
            dashPositions[numDashes++] = position;
        }
    }
}

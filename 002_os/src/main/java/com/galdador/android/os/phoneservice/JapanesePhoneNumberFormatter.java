package com.galdador.android.os.phoneservice;

import android.telephony.PhoneNumberUtils;
import android.text.Editable;

/**
 * Japanese numbers, formatted by the framework's own Japanese rules.
 */
class JapanesePhoneNumberFormatter {

    public static void format(Editable text) {
        PhoneNumberUtils.formatJapaneseNumber(text);
    }
}

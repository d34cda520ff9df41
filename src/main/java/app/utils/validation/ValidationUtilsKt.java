/*
 * Checks whether a contact string is a well-formed e-mail address or phone number.
 */
package app.utils.validation;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class ValidationUtilsKt {
    public static final boolean isValidContact(String contact) {
        // a contact containing '@' is checked as an e-mail address, otherwise as a phone number
        if (StringsKt.contains(contact, "@", false)) {
            return isValidEmail(contact);
        }
        if (isValidPhone(contact)) {
            return true;
        }
        return false;
    }

    public static final boolean isValidEmail(String email) {
        boolean isValid = false;
        // TextUtils.isEmpty covers both null and an empty string, so either returns false before
        // the Android e-mail pattern runs.
        if (!TextUtils.isEmpty(email)) {
            Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(email);
            if (matcher.matches()) {
                isValid = true;
            }
        }
        return isValid;
    }

    public static final boolean isValidPhone(String phone) {
        // Accepts an optional 1 to 3 digit country code with an optional plus sign, then groups of
        // 3, 3 and 4 digits split by spaces, dots, dashes or brackets, and an optional x
        // extension; +1 (555) 123-4567 matches, 555-1234 does not.
        Pattern pattern = Pattern.compile("^\\s*(?:\\+?(\\d{1,3}))?[-. (]*(\\d{3})[-. )]*(\\d{3})[-. ]*(\\d{4})(?: *x(\\d+))?\\s*$");
        boolean isValid = false;
        Matcher matcher = pattern.matcher(phone);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }
}

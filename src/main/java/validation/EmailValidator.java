package validation;

import android.util.Patterns;

/** The e-mail check of the sign-up, profile and enquiry forms. */
public final class EmailValidator {
    private EmailValidator() {
    }

    public static boolean isValid(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}

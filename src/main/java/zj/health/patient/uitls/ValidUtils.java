/*
 * Each check is a static method that takes the raw text, and null gives false rather than an
 * exception. The ID check is the exception: it reads a TextView, then trims and upper-cases its
 * text first.
 */
package zj.health.patient.uitls;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Checks of what the user types: an 11-digit mobile number, a password of 6 to 16 letters or
 * digits, a mainland ID card number (18 characters with its check digit), an e-mail address.
 */
public final class ValidUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private static final Pattern PASS = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private static final String ID_CHECKS = "10X98765432";

    private ValidUtils() {
    }

    public static boolean isValidPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isValidPass(String pass) {
        return pass != null && PASS.matcher(pass).matches();
    }

    public static boolean isSame(String a, String b) {
        // False when a is null, even if b is null too.
        return a != null && a.equals(b);
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isValidIdCard(TextView view) {
        String id = view.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(id) || !id.matches("^\\d{17}[\\dX]$")) {
            return false;
        }
        int sum = 0;
        // The regex above makes the first 17 characters digits, so subtracting '0' gives each
        // digit's value.
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The sum modulo 11 picks the check character: 17 zeros sum to 0, which gives '1', so
        // 000000000000000001 passes; a remainder of 2 needs 'X'.
        return ID_CHECKS.charAt(sum % 11) == id.charAt(17);
    }
}

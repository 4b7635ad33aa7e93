/*
 * Every cipher comes from cipher(), so sending and storing share one AES setup and differ only in
 * the key: a fixed key for what goes to the server, and a per-user key from userKey for what is
 * kept locally. Results are Base64 without line breaks, so each fits in one settings value or
 * request parameter.
 */
package zj.health.patient.uitls;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding, Base64 text): encrypt is how passwords are sent to the server;
 * encryptPass and getPass keep a remembered password in the settings under a key made from the
 * user name.
 */
public final class AesUtils {

    private static final String SEND_KEY = "chyy.patient.app";

    private AesUtils() {
    }

    public static String encrypt(String plain) {
        return encrypt(SEND_KEY, plain);
    }

    public static String encryptPass(String user, String plain) {
        return encrypt(userKey(user), plain);
    }

    /**
     * The remembered password of user, or null when stored is empty or was not made for user.
     */
    public static String getPass(String user, String stored) throws UnsupportedEncodingException {
        if (stored == null || stored.length() == 0) {
            return null;
        }
        try {
            // A value stored under another user's key usually fails the padding check with a
            // GeneralSecurityException, and bad Base64 throws IllegalArgumentException; both cases
            // return null instead of an error.
            byte[] plain = cipher(Cipher.DECRYPT_MODE, userKey(user)).doFinal(Base64.decode(stored, Base64.NO_WRAP));
            return new String(plain, "UTF-8");
        } catch (GeneralSecurityException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String encrypt(String key, String plain) {
        try {
            byte[] data = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes("UTF-8"));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Checked failures become unchecked, so encrypt and encryptPass declare no exceptions.
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String userKey(String user) {
        try {
            // String.valueOf turns a null user into the text "null", so a null name still gets a
            // key.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(user).getBytes("UTF-8"));
            StringBuilder key = new StringBuilder();
            // Only the first 8 of the 16 digest bytes are used: 8 bytes give 16 hex characters,
            // which as UTF-8 are 16 bytes, the length of an AES-128 key.
            for (int i = 0; i < 8; i++) {
                key.append(String.format("%02x", digest[i]));
            }
            return key.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(java.nio.charset.StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}

package lt.aldeto.libraries.account_sdk.utils;

import java.util.Base64;

/**
 * Base64 decoding for token parts: takes the standard or the URL-safe alphabet and any amount of
 * trailing padding, so a caller may append "==" without counting.
 */
public class BetterBase64 {

    public static byte[] decode(String input) {
        String trimmed = input.trim();
        int end = trimmed.length();
        while (end > 0 && trimmed.charAt(end - 1) == '=') {
            end--;
        }
        String body = trimmed.substring(0, end).replace('-', '+').replace('_', '/');
        return Base64.getDecoder().decode(body);
    }
}

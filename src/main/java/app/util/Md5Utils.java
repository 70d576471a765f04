package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lowercase hex text.
 */
public class Md5Utils {

    /** The MD5 of text's UTF-8 bytes, e.g. "abc" gives "900150983cd24fb0d6963f7d28e17f72"; "" for no text. */
    public static String md5(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The MD5 of data. */
    public static String md5(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new unique id: the MD5 of a random UUID. */
    public static String generateId() {
        return md5(java.util.UUID.randomUUID().toString());
    }
}

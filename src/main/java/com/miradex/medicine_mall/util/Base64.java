/*
 * Wraps android.util.Base64: encodes on one line without breaks and decodes with default flags.
 */
package com.miradex.medicine_mall.util;

public class Base64 {
    public static String encodeBytes(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String s) {
        return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
    }
}

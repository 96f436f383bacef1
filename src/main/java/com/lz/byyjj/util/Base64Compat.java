package com.lz.byyjj.util;

import android.util.Base64;

/**
 * Base64 for Android versions before O, which lack java.util.Base64.
 */
public class Base64Compat {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}

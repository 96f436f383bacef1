/*
 * Reads a whole asset file into a String using the platform default charset, with the buffer sized
 * by available(); on any exception it prints the stack trace and returns null instead of throwing.
 */
package com.lz.byyjj.util;

import android.content.Context;

import java.io.InputStream;

public class AssetReader {
    public static String readAsset(Context context, String filename) {
        InputStream inputStream;
        String json = null;
        try {
            inputStream = context.getResources().getAssets().open(filename);
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
            json = new String(buffer);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}

/*
 * Computes the MD5 fingerprint of the app's own signing certificate as lower-case hex, and gives
 * an empty string whenever the certificate cannot be read.
 */
package com.renronex.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class MD5 {

    /** Lower-case hex MD5 of the package's first signing certificate; "" where there is none. */
    public static String getSign(Context context) {
        try {
            Signature[] signs = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES).signatures;
            if (signs == null || signs.length == 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            // Only the first signature is hashed; %02x adds 256 to a negative byte, so -1 gives
            // ff, and the 16 digest bytes always make 32 characters.
            for (byte b : MessageDigest.getInstance("MD5").digest(signs[0].toByteArray())) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}

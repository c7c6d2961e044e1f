// Stand-in for an obfuscated ads-library class; the outcome receiver only reads its static int.
package com.google.android.gms.internal.ads;

public final class sw0 {
    public static int q;

    private sw0() {
    }
}

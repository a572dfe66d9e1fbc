// Stand-in for Google Mobile Ads' banner sizes: an ad service is not rebuilt here. g is the one
// size that the app names.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize g = new AdSize();
}

// Stand-in for Google Mobile Ads' listener of a banner's events: an ad service is not rebuilt
// here, so nothing calls it. Its methods keep the short names that the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

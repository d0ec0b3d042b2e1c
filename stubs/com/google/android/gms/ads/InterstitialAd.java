// Stand-in for the ad SDK's full-screen ad, which is not served here: once loadAd has been
// called it reports itself loaded, and show() only counts that it was shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private boolean geladen = false;
    public int anzahlGezeigt = 0;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // Immediate; the SDK loads asynchronously.
        geladen = true;
    }

    public boolean isLoaded() {
        return geladen;
    }

    public void show() {
        anzahlGezeigt++;
    }
}

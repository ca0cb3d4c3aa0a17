// Stand-in for the ads SDK's full-screen ad, which no reachable registry serves. No network and no
// ad screen: loadAd readies a blank ad; show() of a ready ad counts as shown and closed at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;
    private int timesShown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = request != null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Does nothing unless an ad is ready. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        timesShown++;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    public int getTimesShown() {
        return timesShown;
    }
}

// Stand-in for the ads SDK's AdListener, which no reachable registry serves.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when a shown interstitial is closed. */
    public void onAdClosed() {
    }
}

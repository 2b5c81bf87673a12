// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry
// does not serve: a load gives a blank ad, showing a full-screen ad runs its callbacks, nothing is drawn.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}

// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry
// does not serve: a load gives a blank ad, showing a full-screen ad runs its callbacks, nothing is drawn.
package com.google.ads.mediation.admob;

/** Names the AdMob network for AdRequest.Builder.addNetworkExtrasBundle. */
public final class AdMobAdapter {
}

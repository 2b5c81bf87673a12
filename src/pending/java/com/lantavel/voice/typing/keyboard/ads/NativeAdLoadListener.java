/*
 * Receives native ads from the Google Mobile Ads loader and passes each one, together with the
 * stored ad unit id, activity and callback, to a NativeClassCompose handler chosen by variant. One
 * class serves both handlers, so the number given at construction fixes which path every ad
 * delivered to this listener takes.
 */
package com.lantavel.voice.typing.keyboard.ads;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function1;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    // Selects which native ad handler runs: 0 or any other value.
    public final int variant;
    public final String adUnitId;
    public final Activity activity;
    public final Function1 callback;

    /**
     * Passing 0 as the last argument routes ads to handleCachedNativeAd, and any other number
     * routes them to handleLoadedNativeAd.
     */
    public NativeAdLoadListener(String str, Activity activity, Function1 callback, int i) {
        this.variant = i;
        this.adUnitId = str;
        this.activity = activity;
        this.callback = callback;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.variant) {
            case 0:
                NativeClassCompose.handleCachedNativeAd(this.adUnitId, this.activity, this.callback, nativeAd);
                return;
            default:
                NativeClassCompose.handleLoadedNativeAd(this.adUnitId, this.activity, this.callback, nativeAd);
                return;
        }
    }
}

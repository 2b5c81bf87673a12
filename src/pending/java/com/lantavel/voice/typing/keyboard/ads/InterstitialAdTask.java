/*
 * Wraps one interstitial display request as a Runnable so it can be posted or scheduled to run
 * later. When run, it forwards the stored activity, ad unit id and ad item to one of two
 * InterstitialClassCompose methods chosen by variant.
 */
package com.lantavel.voice.typing.keyboard.ads;

import android.app.Activity;

import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeInterstitialAdItem;

public final class InterstitialAdTask implements Runnable {
    // Selects which interstitial handler runs: 0 or any other value.
    public final int variant;
    public final Activity activity;
    public final String adUnitId;
    public final ComposeInterstitialAdItem adItem;

    public InterstitialAdTask(Activity activity, String str, ComposeInterstitialAdItem composeInterstitialAdItem, int i) {
        this.variant = i;
        this.activity = activity;
        this.adUnitId = str;
        this.adItem = composeInterstitialAdItem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 selects the immediate handler; for example, variant 1 and variant -1 both reach
        // the splash handler.
        switch (this.variant) {
            case 0:
                InterstitialClassCompose.showAdmobInterstitialNow(this.activity, this.adUnitId, this.adItem);
                return;
            default:
                InterstitialClassCompose.showAdmobInterstitialSplash(this.activity, this.adUnitId, this.adItem);
                return;
        }
    }
}

/*
 * Carries a splash screen's coroutine scopes, context, ads view model, lifecycle owner, navigation
 * controller and Compose state holders into a Google Mobile Ads initialization listener. When
 * initialization completes, the stored values and the InitializationStatus are passed unchanged to
 * one of two onAdsInitialized handlers. Variant 0 reaches the NewSplashScreen$3$1 handler, and
 * every other value reaches the NewSplashScreen$5$1 handler. All fields are set once in the
 * constructor and never change, so each instance always calls the same handler with the same
 * captured objects.
 */
package com.lantavel.voice.typing.keyboard.ui;

import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavHostController;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel;

/**
 * The Mobile Ads SDK calls onInitializationComplete through this interface once its initialization
 * has finished. The fields are read nowhere else in this class.
 */
public final class AdsInitCallback implements OnInitializationCompleteListener {
    // Selects which splash screen handler receives the callback
    public final int variant;
    public final CoroutineScope firstScope;
    public final Context context;
    public final MainAdsViewViewModel adsViewModel;
    public final CoroutineScope secondScope;
    public final LifecycleOwner lifecycleOwner;
    public final NavHostController navController;
    public final MutableFloatState floatState;
    public final MutableState firstMutableState;
    public final State firstState;
    public final State secondState;
    public final State thirdState;
    public final State fourthState;
    public final MutableState secondMutableState;
    public final Activity activity;

    /**
     * Several parameters share a type (the two CoroutineScope, the State and the MutableState slots), so
     * swapped arguments at a call site still compile. Keep each position matched to the handler
     * signature. variant comes last here but is the value that selects the handler.
     */
    public AdsInitCallback(CoroutineScope firstScope, Context context, MainAdsViewViewModel adsViewModel, CoroutineScope secondScope, LifecycleOwner lifecycleOwner, NavHostController navController, MutableFloatState floatState, MutableState firstMutableState, State firstState, State secondState, State thirdState, State fourthState, MutableState secondMutableState, Activity activity, int variant) {
        this.variant = variant;
        this.firstScope = firstScope;
        this.context = context;
        this.adsViewModel = adsViewModel;
        this.secondScope = secondScope;
        this.lifecycleOwner = lifecycleOwner;
        this.navController = navController;
        this.floatState = floatState;
        this.firstMutableState = firstMutableState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.secondMutableState = secondMutableState;
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        // Only 0 has its own case. Any other value, such as 1 or -1, falls through to default and
        // runs the second handler, so a new handler needs its own case above default.
        switch (this.variant) {
            case 0: {
                // Arguments are passed in constructor order, with variant left out and the
                // InitializationStatus appended last. Both calls therefore use one identical
                // argument list.
                NewSplashKt$NewSplashScreen$3$1.onAdsInitialized(this.firstScope, this.context, this.adsViewModel, this.secondScope, this.lifecycleOwner, this.navController, this.floatState, this.firstMutableState, this.firstState, this.secondState, this.thirdState, this.fourthState, this.secondMutableState, this.activity, it);
                return;
            }
            default: {
                NewSplashKt$NewSplashScreen$5$1.onAdsInitialized(this.firstScope, this.context, this.adsViewModel, this.secondScope, this.lifecycleOwner, this.navController, this.floatState, this.firstMutableState, this.firstState, this.secondState, this.thirdState, this.fourthState, this.secondMutableState, this.activity, it);
                return;
            }
        }
    }
}

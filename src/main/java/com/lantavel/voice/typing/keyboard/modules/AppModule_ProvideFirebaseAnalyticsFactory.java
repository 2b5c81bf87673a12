/*
 * Supplies FirebaseAnalytics for a Context: get() reads the Context from contextProvider, casts
 * it, and delegates through provideFirebaseAnalytics to AppModule.
 */
package com.lantavel.voice.typing.keyboard.modules;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

public final class AppModule_ProvideFirebaseAnalyticsFactory implements Factory {
  private final Provider contextProvider;

  public AppModule_ProvideFirebaseAnalyticsFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics((Context) contextProvider.get());
  }

  public static AppModule_ProvideFirebaseAnalyticsFactory create(
      Provider contextProvider) {
    return new AppModule_ProvideFirebaseAnalyticsFactory(contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    FirebaseAnalytics analytics = AppModule.INSTANCE.provideFirebaseAnalytics(context);
    // A null result from AppModule stops here with a NullPointerException rather than reaching the
    // class being injected.
    Preconditions.checkNotNullFromProvides(analytics);
    return analytics;
  }
}

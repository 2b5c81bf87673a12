package com.lantavel.voice.typing.keyboard.modules;

import I.c_2;

import a6.a_2;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import p5.b_2;

/**
 * contextProvider is cast to Context, so an Application bound there also works.
 */
public final class AppModule_ProvideFirebaseAnalyticsFactory implements b_2 {
  private final a_2 contextProvider;

  public AppModule_ProvideFirebaseAnalyticsFactory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // Each get() calls AppModule again, so caching depends on AppModule and on how this factory is
    // scoped.
    return provideFirebaseAnalytics((Context) contextProvider.get());
  }

  public static AppModule_ProvideFirebaseAnalyticsFactory create(
      a_2 contextProvider) {
    return new AppModule_ProvideFirebaseAnalyticsFactory(contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    FirebaseAnalytics analytics = AppModule.INSTANCE.provideFirebaseAnalytics(context);
    c_2.j(analytics);
    return analytics;
  }
}

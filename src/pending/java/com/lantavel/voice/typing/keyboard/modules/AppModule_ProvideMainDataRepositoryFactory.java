package com.lantavel.voice.typing.keyboard.modules;

import I.c_2;

import a6.a_2;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lantavel.voice.typing.keyboard.ads.repository.ComposeAdsRepository;

import dev.garroren.florisboard.ComposeAdsTinyDB;

import p5.b_2;

/**
 * All three providers share one declared type, so swapping arguments in create or the constructor
 * still compiles and only fails with a cast error in get().
 */
public final class AppModule_ProvideMainDataRepositoryFactory implements b_2 {
  private final a_2 applicationProvider;

  private final a_2 tinyDBProvider;

  private final a_2 firebaseAnalyticsProvider;

  public AppModule_ProvideMainDataRepositoryFactory(a_2 applicationProvider,
      a_2 tinyDBProvider,
      a_2 firebaseAnalyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.tinyDBProvider = tinyDBProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public ComposeAdsRepository get() {
    // Cast order must match the constructor order: application, then tinyDB, then
    // firebaseAnalytics.
    return provideMainDataRepository((Application) applicationProvider.get(), (ComposeAdsTinyDB) tinyDBProvider.get(), (FirebaseAnalytics) firebaseAnalyticsProvider.get());
  }

  public static AppModule_ProvideMainDataRepositoryFactory create(
      a_2 applicationProvider, a_2 tinyDBProvider,
      a_2 firebaseAnalyticsProvider) {
    return new AppModule_ProvideMainDataRepositoryFactory(applicationProvider, tinyDBProvider, firebaseAnalyticsProvider);
  }

  public static ComposeAdsRepository provideMainDataRepository(Application application,
      ComposeAdsTinyDB tinyDB, FirebaseAnalytics firebaseAnalytics) {
    ComposeAdsRepository repository = AppModule.INSTANCE.provideMainDataRepository(application, tinyDB, firebaseAnalytics);
    c_2.j(repository);
    return repository;
  }
}

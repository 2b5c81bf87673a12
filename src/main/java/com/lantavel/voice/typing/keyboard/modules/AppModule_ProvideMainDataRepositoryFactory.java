/*
 * Assembles a ComposeAdsRepository from three dependencies, an Application, a ComposeAdsTinyDB and
 * FirebaseAnalytics, each held in its own Provider. get() resolves all three, casts each to its
 * expected type and forwards them to provideMainDataRepository, which delegates to AppModule and
 * rejects a null result. The arguments are positional, so the providers given to create must
 * follow the order application, tiny database, analytics.
 */
package com.lantavel.voice.typing.keyboard.modules;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lantavel.voice.typing.keyboard.ads.repository.ComposeAdsRepository;

import dev.garroren.florisboard.ComposeAdsTinyDB;

import dagger.internal.Factory;

public final class AppModule_ProvideMainDataRepositoryFactory implements Factory {
  private final Provider applicationProvider;

  private final Provider tinyDBProvider;

  private final Provider firebaseAnalyticsProvider;

  public AppModule_ProvideMainDataRepositoryFactory(Provider applicationProvider,
      Provider tinyDBProvider,
      Provider firebaseAnalyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.tinyDBProvider = tinyDBProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public ComposeAdsRepository get() {
    // Java evaluates the three get() calls left to right, so the Application is resolved first,
    // then the tiny database, then analytics; a failure in any one stops the later ones.
    return provideMainDataRepository((Application) applicationProvider.get(), (ComposeAdsTinyDB) tinyDBProvider.get(), (FirebaseAnalytics) firebaseAnalyticsProvider.get());
  }

  public static AppModule_ProvideMainDataRepositoryFactory create(
      Provider applicationProvider, Provider tinyDBProvider,
      Provider firebaseAnalyticsProvider) {
    return new AppModule_ProvideMainDataRepositoryFactory(applicationProvider, tinyDBProvider, firebaseAnalyticsProvider);
  }

  public static ComposeAdsRepository provideMainDataRepository(Application application,
      ComposeAdsTinyDB tinyDB, FirebaseAnalytics firebaseAnalytics) {
    ComposeAdsRepository repository = AppModule.INSTANCE.provideMainDataRepository(application, tinyDB, firebaseAnalytics);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}

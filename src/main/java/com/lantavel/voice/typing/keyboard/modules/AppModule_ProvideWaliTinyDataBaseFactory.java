/*
 * Supplies ComposeAdsTinyDB from an Application: get() reads the Application from
 * applicationProvider, casts it, and delegates through provideWaliTinyDataBase to AppModule.
 */
package com.lantavel.voice.typing.keyboard.modules;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import android.app.Application;

import dev.garroren.florisboard.ComposeAdsTinyDB;

import dagger.internal.Factory;

public final class AppModule_ProvideWaliTinyDataBaseFactory implements Factory {
  private final Provider applicationProvider;

  public AppModule_ProvideWaliTinyDataBaseFactory(Provider applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ComposeAdsTinyDB get() {
    return provideWaliTinyDataBase((Application) applicationProvider.get());
  }

  public static AppModule_ProvideWaliTinyDataBaseFactory create(
      Provider applicationProvider) {
    return new AppModule_ProvideWaliTinyDataBaseFactory(applicationProvider);
  }

  public static ComposeAdsTinyDB provideWaliTinyDataBase(Application application) {
    ComposeAdsTinyDB db = AppModule.INSTANCE.provideWaliTinyDataBase(application);
    // checkNotNullFromProvides throws NullPointerException on a null result, so the ads repository
    // factory never receives a null tiny database.
    Preconditions.checkNotNullFromProvides(db);
    return db;
  }
}

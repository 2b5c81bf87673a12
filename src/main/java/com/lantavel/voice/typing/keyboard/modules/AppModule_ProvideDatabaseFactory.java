/*
 * Supplies a KeyboardConfigAppDatabase to Dagger from an Application: get() pulls the Application
 * from appProvider, casts it, and hands it to the static provideDatabase, which asks AppModule for
 * the database. create() wraps a provider, and the static method can also be called directly
 * without a factory instance.
 */
package com.lantavel.voice.typing.keyboard.modules;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import android.app.Application;

import com.lantavel.voice.typing.keyboard.database.KeyboardConfigAppDatabase;

import dagger.internal.Factory;

public final class AppModule_ProvideDatabaseFactory implements Factory {
  private final Provider appProvider;

  public AppModule_ProvideDatabaseFactory(Provider appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public KeyboardConfigAppDatabase get() {
    return provideDatabase((Application) appProvider.get());
  }

  public static AppModule_ProvideDatabaseFactory create(Provider appProvider) {
    return new AppModule_ProvideDatabaseFactory(appProvider);
  }

  /**
   * The value from AppModule goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static KeyboardConfigAppDatabase provideDatabase(Application app) {
    KeyboardConfigAppDatabase database = AppModule.INSTANCE.provideDatabase(app);
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}

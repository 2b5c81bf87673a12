/*
 * Supplies KeyboardConfigRepository through AppModule, taking the DAO from daoProvider. Unlike
 * KeyboardConfigRepository_Factory, which calls the repository constructor itself, this path lets
 * AppModule decide how the repository is built and null-checks its result.
 */
package com.lantavel.voice.typing.keyboard.modules;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import com.lantavel.voice.typing.keyboard.database.KeyboardConfigDao;
import com.lantavel.voice.typing.keyboard.database.KeyboardConfigRepository;

import dagger.internal.Factory;

public final class AppModule_ProvideKeyboardConfigRepositoryFactory implements Factory {
  private final Provider daoProvider;

  public AppModule_ProvideKeyboardConfigRepositoryFactory(Provider daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public KeyboardConfigRepository get() {
    // Each get() fetches the DAO from the provider and asks AppModule again; whether the same
    // instance comes back depends on those providers.
    return provideKeyboardConfigRepository((KeyboardConfigDao) daoProvider.get());
  }

  public static AppModule_ProvideKeyboardConfigRepositoryFactory create(
      Provider daoProvider) {
    return new AppModule_ProvideKeyboardConfigRepositoryFactory(daoProvider);
  }

  public static KeyboardConfigRepository provideKeyboardConfigRepository(KeyboardConfigDao dao) {
    KeyboardConfigRepository repository = AppModule.INSTANCE.provideKeyboardConfigRepository(dao);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}

package com.lantavel.voice.typing.keyboard.modules;

import I.c_2;

import a6.a_2;

import com.lantavel.voice.typing.keyboard.database.KeyboardConfigDao;
import com.lantavel.voice.typing.keyboard.database.KeyboardConfigRepository;

import p5.b_2;

/**
 * This is a second path to a KeyboardConfigRepository, alongside KeyboardConfigRepository_Factory.
 * That factory builds with the constructor; this one goes through AppModule.
 */
public final class AppModule_ProvideKeyboardConfigRepositoryFactory implements b_2 {
  private final a_2 daoProvider;

  public AppModule_ProvideKeyboardConfigRepositoryFactory(a_2 daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public KeyboardConfigRepository get() {
    return provideKeyboardConfigRepository((KeyboardConfigDao) daoProvider.get());
  }

  public static AppModule_ProvideKeyboardConfigRepositoryFactory create(
      a_2 daoProvider) {
    return new AppModule_ProvideKeyboardConfigRepositoryFactory(daoProvider);
  }

  public static KeyboardConfigRepository provideKeyboardConfigRepository(KeyboardConfigDao dao) {
    KeyboardConfigRepository repository = AppModule.INSTANCE.provideKeyboardConfigRepository(dao);
    c_2.j(repository);
    return repository;
  }
}

/*
 * Turns a KeyboardConfigAppDatabase into a KeyboardConfigDao: get() resolves the database through
 * dbProvider first, then asks AppModule for the DAO via provideKeyboardConfigDao.
 */
package com.lantavel.voice.typing.keyboard.modules;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import com.lantavel.voice.typing.keyboard.database.KeyboardConfigAppDatabase;
import com.lantavel.voice.typing.keyboard.database.KeyboardConfigDao;

import dagger.internal.Factory;

public final class AppModule_ProvideKeyboardConfigDaoFactory implements Factory {
  private final Provider dbProvider;

  public AppModule_ProvideKeyboardConfigDaoFactory(
      Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public KeyboardConfigDao get() {
    // The raw Provider returns Object; a provider that yields any other type fails here with
    // ClassCastException.
    return provideKeyboardConfigDao((KeyboardConfigAppDatabase) dbProvider.get());
  }

  public static AppModule_ProvideKeyboardConfigDaoFactory create(
      Provider dbProvider) {
    return new AppModule_ProvideKeyboardConfigDaoFactory(dbProvider);
  }

  public static KeyboardConfigDao provideKeyboardConfigDao(KeyboardConfigAppDatabase db) {
    KeyboardConfigDao dao = AppModule.INSTANCE.provideKeyboardConfigDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

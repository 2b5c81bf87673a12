package com.lantavel.voice.typing.keyboard.modules;

import I.c_2;

import a6.a_2;

import com.lantavel.voice.typing.keyboard.database.KeyboardConfigAppDatabase;
import com.lantavel.voice.typing.keyboard.database.KeyboardConfigDao;

import p5.b_2;

/**
 * dbProvider must yield a KeyboardConfigAppDatabase, not the AppDatabase used for messages. Both
 * are wired through untyped providers, so a mix-up only shows as a cast failure in get().
 */
public final class AppModule_ProvideKeyboardConfigDaoFactory implements b_2 {
  private final a_2 dbProvider;

  public AppModule_ProvideKeyboardConfigDaoFactory(
      a_2 dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public KeyboardConfigDao get() {
    return provideKeyboardConfigDao((KeyboardConfigAppDatabase) dbProvider.get());
  }

  public static AppModule_ProvideKeyboardConfigDaoFactory create(
      a_2 dbProvider) {
    return new AppModule_ProvideKeyboardConfigDaoFactory(dbProvider);
  }

  public static KeyboardConfigDao provideKeyboardConfigDao(KeyboardConfigAppDatabase db) {
    KeyboardConfigDao dao = AppModule.INSTANCE.provideKeyboardConfigDao(db);
    c_2.j(dao);
    return dao;
  }
}

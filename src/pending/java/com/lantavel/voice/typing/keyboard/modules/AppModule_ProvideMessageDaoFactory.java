package com.lantavel.voice.typing.keyboard.modules;

import I.c_2;

import a6.a_2;

import com.lantavel.voice.typing.keyboard.database.AppDatabase;
import com.lantavel.voice.typing.keyboard.interfaces.MessageDao;

import p5.b_2;

/**
 * databaseProvider must yield an AppDatabase; a KeyboardConfigAppDatabase here fails the cast in
 * get().
 */
public final class AppModule_ProvideMessageDaoFactory implements b_2 {
  private final a_2 databaseProvider;

  public AppModule_ProvideMessageDaoFactory(a_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MessageDao get() {
    return provideMessageDao((AppDatabase) databaseProvider.get());
  }

  public static AppModule_ProvideMessageDaoFactory create(
      a_2 databaseProvider) {
    return new AppModule_ProvideMessageDaoFactory(databaseProvider);
  }

  public static MessageDao provideMessageDao(AppDatabase database) {
    MessageDao dao = AppModule.INSTANCE.provideMessageDao(database);
    c_2.j(dao);
    return dao;
  }
}

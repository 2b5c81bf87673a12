/*
 * Supplies MessageDao from an AppDatabase: get() resolves the database via databaseProvider, casts
 * it, and calls provideMessageDao, which asks AppModule for the DAO.
 */
package com.lantavel.voice.typing.keyboard.modules;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import com.lantavel.voice.typing.keyboard.database.AppDatabase;
import com.lantavel.voice.typing.keyboard.interfaces.MessageDao;

import dagger.internal.Factory;

public final class AppModule_ProvideMessageDaoFactory implements Factory {
  private final Provider databaseProvider;

  public AppModule_ProvideMessageDaoFactory(Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MessageDao get() {
    return provideMessageDao((AppDatabase) databaseProvider.get());
  }

  public static AppModule_ProvideMessageDaoFactory create(
      Provider databaseProvider) {
    return new AppModule_ProvideMessageDaoFactory(databaseProvider);
  }

  public static MessageDao provideMessageDao(AppDatabase database) {
    MessageDao dao = AppModule.INSTANCE.provideMessageDao(database);
    // Throws NullPointerException if AppModule hands back null, so injection fails at this point
    // instead of later.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

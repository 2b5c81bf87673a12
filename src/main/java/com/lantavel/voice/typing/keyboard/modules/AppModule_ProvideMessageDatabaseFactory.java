/*
 * Supplies AppDatabase from a Context: get() takes the Context from contextProvider and delegates
 * through provideMessageDatabase to AppModule.
 */
package com.lantavel.voice.typing.keyboard.modules;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import android.content.Context;

import com.lantavel.voice.typing.keyboard.database.AppDatabase;

import dagger.internal.Factory;

public final class AppModule_ProvideMessageDatabaseFactory implements Factory {
  private final Provider contextProvider;

  public AppModule_ProvideMessageDatabaseFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideMessageDatabase((Context) contextProvider.get());
  }

  public static AppModule_ProvideMessageDatabaseFactory create(Provider contextProvider) {
    return new AppModule_ProvideMessageDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideMessageDatabase(Context context) {
    AppDatabase database = AppModule.INSTANCE.provideMessageDatabase(context);
    // A null database from AppModule raises NullPointerException here before any DAO can be
    // requested from it.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}

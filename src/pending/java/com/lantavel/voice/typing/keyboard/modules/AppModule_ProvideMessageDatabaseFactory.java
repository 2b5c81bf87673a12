package com.lantavel.voice.typing.keyboard.modules;

import I.c_2;

import a6.a_2;

import android.content.Context;

import com.lantavel.voice.typing.keyboard.database.AppDatabase;

import p5.b_2;

/**
 * Only a Context is needed here, while the keyboard config database takes an Application.
 */
public final class AppModule_ProvideMessageDatabaseFactory implements b_2 {
  private final a_2 contextProvider;

  public AppModule_ProvideMessageDatabaseFactory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideMessageDatabase((Context) contextProvider.get());
  }

  public static AppModule_ProvideMessageDatabaseFactory create(a_2 contextProvider) {
    return new AppModule_ProvideMessageDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideMessageDatabase(Context context) {
    AppDatabase database = AppModule.INSTANCE.provideMessageDatabase(context);
    c_2.j(database);
    return database;
  }
}

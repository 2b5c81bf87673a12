package com.lantavel.voice.typing.keyboard.modules;

import I.c_2;

import a6.a_2;

import android.app.Application;

import com.lantavel.voice.typing.keyboard.database.KeyboardConfigAppDatabase;

import p5.b_2;

/**
 * Nothing is cached here. Each get() calls provideDatabase again, so reuse of one database depends
 * on AppModule.
 */
public final class AppModule_ProvideDatabaseFactory implements b_2 {
  private final a_2 appProvider;

  public AppModule_ProvideDatabaseFactory(a_2 appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public KeyboardConfigAppDatabase get() {
    return provideDatabase((Application) appProvider.get());
  }

  public static AppModule_ProvideDatabaseFactory create(a_2 appProvider) {
    return new AppModule_ProvideDatabaseFactory(appProvider);
  }

  /**
   * The value from AppModule goes through c_2.j before it is returned.
   */
  public static KeyboardConfigAppDatabase provideDatabase(Application app) {
    KeyboardConfigAppDatabase database = AppModule.INSTANCE.provideDatabase(app);
    c_2.j(database);
    return database;
  }
}

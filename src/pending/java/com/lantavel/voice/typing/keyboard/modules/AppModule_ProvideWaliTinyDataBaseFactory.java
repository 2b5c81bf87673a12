package com.lantavel.voice.typing.keyboard.modules;

import I.c_2;

import a6.a_2;

import android.app.Application;

import dev.garroren.florisboard.ComposeAdsTinyDB;

import p5.b_2;

/**
 * Each get() resolves applicationProvider and calls AppModule again, so whether one
 * ComposeAdsTinyDB is shared depends on AppModule.
 */
public final class AppModule_ProvideWaliTinyDataBaseFactory implements b_2 {
  private final a_2 applicationProvider;

  public AppModule_ProvideWaliTinyDataBaseFactory(a_2 applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ComposeAdsTinyDB get() {
    return provideWaliTinyDataBase((Application) applicationProvider.get());
  }

  public static AppModule_ProvideWaliTinyDataBaseFactory create(
      a_2 applicationProvider) {
    return new AppModule_ProvideWaliTinyDataBaseFactory(applicationProvider);
  }

  public static ComposeAdsTinyDB provideWaliTinyDataBase(Application application) {
    ComposeAdsTinyDB db = AppModule.INSTANCE.provideWaliTinyDataBase(application);
    c_2.j(db);
    return db;
  }
}

/*
 * Dagger factory that builds a KeyboardConfigRepository from a KeyboardConfigDao held in
 * daoProvider; get() fetches the DAO on every call and passes it to newInstance, which calls the
 * constructor, so each call yields a new repository.
 */
package com.lantavel.voice.typing.keyboard.database;

import dagger.internal.Provider;

import dagger.internal.Factory;

public final class KeyboardConfigRepository_Factory implements Factory {
  private final Provider daoProvider;

  public KeyboardConfigRepository_Factory(Provider daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public KeyboardConfigRepository get() {
    return newInstance((KeyboardConfigDao) daoProvider.get());
  }

  public static KeyboardConfigRepository_Factory create(Provider daoProvider) {
    return new KeyboardConfigRepository_Factory(daoProvider);
  }

  public static KeyboardConfigRepository newInstance(KeyboardConfigDao dao) {
    return new KeyboardConfigRepository(dao);
  }
}

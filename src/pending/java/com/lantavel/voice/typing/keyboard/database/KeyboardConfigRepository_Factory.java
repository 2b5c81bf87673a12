package com.lantavel.voice.typing.keyboard.database;

import a6.a_2;

import p5.b_2;

/**
 * Holds only daoProvider. Every get() builds a new KeyboardConfigRepository, so nothing is cached
 * here.
 */
public final class KeyboardConfigRepository_Factory implements b_2 {
  private final a_2 daoProvider;

  public KeyboardConfigRepository_Factory(a_2 daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public KeyboardConfigRepository get() {
    // The cast fails with ClassCastException if daoProvider is wired to something other than a
    // KeyboardConfigDao.
    return newInstance((KeyboardConfigDao) daoProvider.get());
  }

  /**
   * Wraps daoProvider without resolving it; the dao is first asked for in get().
   */
  public static KeyboardConfigRepository_Factory create(a_2 daoProvider) {
    return new KeyboardConfigRepository_Factory(daoProvider);
  }

  public static KeyboardConfigRepository newInstance(KeyboardConfigDao dao) {
    return new KeyboardConfigRepository(dao);
  }
}

package com.lantavel.voice.typing.keyboard;

/**
 * Hilt's injector for MainActivity (called by Hilt_MainActivity.inject), in the shape Hilt's
 * generator gives it; written by hand. The activity component implements it.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

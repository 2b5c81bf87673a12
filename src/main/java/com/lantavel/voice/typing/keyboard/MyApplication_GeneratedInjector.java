package com.lantavel.voice.typing.keyboard;

/**
 * Hilt's injector for MyApplication, in the shape Hilt's generator gives it; written by hand, as no
 * annotation processor runs in this build. The singleton component implements it.
 */
public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}

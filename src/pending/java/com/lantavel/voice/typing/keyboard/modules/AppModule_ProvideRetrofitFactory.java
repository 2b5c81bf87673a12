package com.lantavel.voice.typing.keyboard.modules;

import I.c_2;

import p5.b_2;

import retrofit2.Retrofit;

/**
 * Has no fields, so one shared instance serves every create() call.
 */
public final class AppModule_ProvideRetrofitFactory implements b_2 {
  @Override
  public Retrofit get() {
    // Each get() calls AppModule again; the shared factory does not cache the Retrofit it returns.
    return provideRetrofit();
  }

  public static AppModule_ProvideRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideRetrofit() {
    Retrofit retrofit = AppModule.INSTANCE.provideRetrofit();
    c_2.j(retrofit);
    return retrofit;
  }

  /**
   * The holder class is loaded only on first create(), so INSTANCE is built lazily, and JVM class
   * initialization makes it thread-safe.
   */
  public static final class InstanceHolder {
    private static final AppModule_ProvideRetrofitFactory INSTANCE = new AppModule_ProvideRetrofitFactory();

    private InstanceHolder() {}
  }
}

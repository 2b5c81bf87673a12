/*
 * Supplies Retrofit with no inputs, so one shared factory instance serves every request.
 */
package com.lantavel.voice.typing.keyboard.modules;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory {
  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public static AppModule_ProvideRetrofitFactory create() {
    // InstanceHolder is loaded only when create() first runs, so the single factory is built
    // lazily, and JVM class initialization makes that step thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideRetrofit() {
    Retrofit retrofit = AppModule.INSTANCE.provideRetrofit();
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }

  public static final class InstanceHolder {
    private static final AppModule_ProvideRetrofitFactory INSTANCE = new AppModule_ProvideRetrofitFactory();

    private InstanceHolder() {}
  }
}

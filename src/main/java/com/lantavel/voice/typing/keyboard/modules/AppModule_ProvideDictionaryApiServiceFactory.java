/*
 * Supplies a DictionaryApiService built from a Retrofit instance: get() takes the Retrofit from
 * retrofitProvider on each call and passes it to provideDictionaryApiService, which delegates to
 * AppModule.
 */
package com.lantavel.voice.typing.keyboard.modules;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import com.lantavel.voice.typing.keyboard.interfaces.DictionaryApiService;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class AppModule_ProvideDictionaryApiServiceFactory implements Factory {
  private final Provider retrofitProvider;

  public AppModule_ProvideDictionaryApiServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DictionaryApiService get() {
    return provideDictionaryApiService((Retrofit) retrofitProvider.get());
  }

  public static AppModule_ProvideDictionaryApiServiceFactory create(
      Provider retrofitProvider) {
    return new AppModule_ProvideDictionaryApiServiceFactory(retrofitProvider);
  }

  public static DictionaryApiService provideDictionaryApiService(Retrofit retrofit) {
    DictionaryApiService service = AppModule.INSTANCE.provideDictionaryApiService(retrofit);
    // checkNotNullFromProvides throws NullPointerException when AppModule returns null, so
    // consumers never receive a null service.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}

package com.lantavel.voice.typing.keyboard.modules;

import I.c_2;

import a6.a_2;

import com.lantavel.voice.typing.keyboard.interfaces.DictionaryApiService;

import p5.b_2;

import retrofit2.Retrofit;

/**
 * Each get() resolves retrofitProvider again and calls AppModule once more.
 */
public final class AppModule_ProvideDictionaryApiServiceFactory implements b_2 {
  private final a_2 retrofitProvider;

  public AppModule_ProvideDictionaryApiServiceFactory(a_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DictionaryApiService get() {
    // The cast throws ClassCastException if retrofitProvider is wired to something other than a
    // Retrofit.
    return provideDictionaryApiService((Retrofit) retrofitProvider.get());
  }

  public static AppModule_ProvideDictionaryApiServiceFactory create(
      a_2 retrofitProvider) {
    return new AppModule_ProvideDictionaryApiServiceFactory(retrofitProvider);
  }

  public static DictionaryApiService provideDictionaryApiService(Retrofit retrofit) {
    DictionaryApiService service = AppModule.INSTANCE.provideDictionaryApiService(retrofit);
    c_2.j(service);
    return service;
  }
}

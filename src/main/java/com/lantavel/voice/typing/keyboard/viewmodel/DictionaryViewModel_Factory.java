/*
 * Constructs DictionaryViewModel for Dagger: get() fetches a DictionaryApiService from its
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.lantavel.voice.typing.keyboard.viewmodel;

import com.lantavel.voice.typing.keyboard.interfaces.DictionaryApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DictionaryViewModel_Factory implements Factory<DictionaryViewModel> {
   private final Provider<DictionaryApiService> apiServiceProvider;

   public DictionaryViewModel_Factory(Provider<DictionaryApiService> apiServiceProvider) {
      this.apiServiceProvider = apiServiceProvider;
   }

   public static DictionaryViewModel_Factory create(Provider<DictionaryApiService> apiServiceProvider) {
      return new DictionaryViewModel_Factory(apiServiceProvider);
   }

   @Override
   public DictionaryViewModel get() {
      // Nothing is cached: every get() makes a fresh view model, and whether the service instance
      // is shared depends on its provider's scope.
      return newInstance((DictionaryApiService)this.apiServiceProvider.get());
   }

   public static DictionaryViewModel newInstance(DictionaryApiService apiService) {
      return new DictionaryViewModel(apiService);
   }
}

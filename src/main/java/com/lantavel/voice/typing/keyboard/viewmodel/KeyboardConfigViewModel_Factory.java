/*
 * Creates KeyboardConfigViewModel for Dagger: get() takes a KeyboardConfigRepository from its
 * provider and forwards it through newInstance to the constructor, returning a new view model each
 * time.
 */
package com.lantavel.voice.typing.keyboard.viewmodel;

import com.lantavel.voice.typing.keyboard.database.KeyboardConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyboardConfigViewModel_Factory implements Factory<KeyboardConfigViewModel> {
   private final Provider<KeyboardConfigRepository> repositoryProvider;

   public KeyboardConfigViewModel_Factory(Provider<KeyboardConfigRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   public static KeyboardConfigViewModel_Factory create(Provider<KeyboardConfigRepository> repositoryProvider) {
      return new KeyboardConfigViewModel_Factory(repositoryProvider);
   }

   @Override
   public KeyboardConfigViewModel get() {
      return newInstance((KeyboardConfigRepository)this.repositoryProvider.get());
   }

   /**
    * Lets a caller that already holds a repository build the view model without a provider; get()
    * goes through here too.
    */
   public static KeyboardConfigViewModel newInstance(KeyboardConfigRepository repository) {
      return new KeyboardConfigViewModel(repository);
   }
}

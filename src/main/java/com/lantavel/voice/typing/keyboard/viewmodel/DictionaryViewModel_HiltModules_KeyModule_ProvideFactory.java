/*
 * Wraps KeyModule's constant true in a Dagger Factory of Boolean; get boxes the result of the
 * static provide, which only delegates to DictionaryViewModel_HiltModules.KeyModule.
 */
package com.lantavel.voice.typing.keyboard.viewmodel;

import dagger.internal.Factory;

public final class DictionaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
   @Override
   public Boolean get() {
      return provide();
   }

   public static DictionaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return DictionaryViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
   }

   public static boolean provide() {
      return DictionaryViewModel_HiltModules.KeyModule.provide();
   }

   public static final class InstanceHolder {
      /**
       * The nested holder defers creating the one shared instance until create() first reaches
       * InstanceHolder and the JVM initializes that class.
       */
      private static final DictionaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DictionaryViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }

      public static DictionaryViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
         return INSTANCE;
      }
   }
}

/*
 * Offers KeyModule's constant true as a Dagger Factory of Boolean; get boxes the static provide
 * result, and provide only delegates to KeyboardConfigViewModel_HiltModules.KeyModule.
 */
package com.lantavel.voice.typing.keyboard.viewmodel;

import dagger.internal.Factory;

public final class KeyboardConfigViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
   @Override
   public Boolean get() {
      return provide();
   }

   public static KeyboardConfigViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return KeyboardConfigViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
   }

   public static boolean provide() {
      return KeyboardConfigViewModel_HiltModules.KeyModule.provide();
   }

   public static final class InstanceHolder {
      /**
       * Lives in a nested holder so this single shared factory is built only when create() first
       * reaches InstanceHolder and the JVM initializes it.
       */
      private static final KeyboardConfigViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KeyboardConfigViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }

      public static KeyboardConfigViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
         return INSTANCE;
      }
   }
}

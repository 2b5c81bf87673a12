/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean; get boxes the value from the
 * static provide, which only delegates to ConversationViewModel_HiltModules.KeyModule.
 */
package com.lantavel.voice.typing.keyboard.viewmodel;

import dagger.internal.Factory;

public final class ConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
   @Override
   public Boolean get() {
      return provide();
   }

   public static ConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return ConversationViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
   }

   public static boolean provide() {
      return ConversationViewModel_HiltModules.KeyModule.provide();
   }

   public static final class InstanceHolder {
      /**
       * Kept in a nested holder so the single shared factory is created only when create() first
       * touches InstanceHolder and the JVM initializes it.
       */
      private static final ConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }

      public static ConversationViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
         return INSTANCE;
      }
   }
}

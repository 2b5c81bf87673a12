/*
 * Holds two Hilt module classes for DictionaryViewModel: BindsModule maps it to the ViewModel
 * type, and KeyModule's provide always returns true.
 */
package com.lantavel.voice.typing.keyboard.viewmodel;

import androidx.lifecycle.ViewModel;

public final class DictionaryViewModel_HiltModules {
   private DictionaryViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(DictionaryViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         return true;
      }
   }
}

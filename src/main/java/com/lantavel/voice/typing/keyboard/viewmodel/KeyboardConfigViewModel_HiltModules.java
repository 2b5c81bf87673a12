/*
 * Holds two Hilt module classes for KeyboardConfigViewModel: BindsModule maps it to the ViewModel
 * type, and KeyModule's provide always returns true.
 */
package com.lantavel.voice.typing.keyboard.viewmodel;

import androidx.lifecycle.ViewModel;

public final class KeyboardConfigViewModel_HiltModules {
   private KeyboardConfigViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(KeyboardConfigViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         return true;
      }
   }
}

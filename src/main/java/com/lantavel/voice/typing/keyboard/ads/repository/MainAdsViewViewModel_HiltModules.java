/*
 * Groups two injection modules for MainAdsViewViewModel: BindsModule maps the view model to the
 * ViewModel type, and KeyModule supplies a constant true flag.
 */
package com.lantavel.voice.typing.keyboard.ads.repository;

import androidx.lifecycle.ViewModel;

public final class MainAdsViewViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(MainAdsViewViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    private MainAdsViewViewModel_HiltModules() {
    }
}

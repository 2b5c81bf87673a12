/*
 * Exposes the constant true value from KeyModule as a Factory of Boolean, backed by one shared
 * factory object.
 */
package com.lantavel.voice.typing.keyboard.ads.repository;

import dagger.internal.Factory;

public final class MainAdsViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * The holder creates the single instance when the holder class is first loaded, and create
     * returns that instance instead of allocating a new factory.
     */
    public static final class InstanceHolder {
        private static final MainAdsViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainAdsViewViewModel_HiltModules_KeyModule_ProvideFactory();

        public static MainAdsViewViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }

    @Override
    public Boolean get() {
        // Boxes the primitive returned by provide, and Boolean.valueOf gives back the cached
        // Boolean.TRUE here.
        return Boolean.valueOf(provide());
    }

    public static MainAdsViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provide() {
        return MainAdsViewViewModel_HiltModules.KeyModule.provide();
    }
}

/*
 * Produces MainAdsViewViewModel instances for dependency injection from a single
 * ComposeAdsRepository provider, with create and newInstance as static entry points.
 */
package com.lantavel.voice.typing.keyboard.ads.repository;

import dagger.internal.Provider;

import dagger.internal.Factory;

public final class MainAdsViewViewModel_Factory implements Factory<MainAdsViewViewModel> {
    private final Provider<ComposeAdsRepository> dataRepositoryProvider;

    public MainAdsViewViewModel_Factory(Provider<ComposeAdsRepository> dataRepositoryProvider) {
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    @Override
    public MainAdsViewViewModel get() {
        // The repository is fetched on each get, so each view model receives whatever instance the
        // provider returns at that moment.
        return newInstance(this.dataRepositoryProvider.get());
    }

    public static MainAdsViewViewModel_Factory create(Provider<ComposeAdsRepository> dataRepositoryProvider) {
        return new MainAdsViewViewModel_Factory(dataRepositoryProvider);
    }

    public static MainAdsViewViewModel newInstance(ComposeAdsRepository dataRepository) {
        return new MainAdsViewViewModel(dataRepository);
    }
}

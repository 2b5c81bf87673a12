package com.lantavel.voice.typing.keyboard.ads.repository;

import a6.a_2;

import p5.b_2;

/**
 * Builds a MainAdsViewViewModel from a single repository provider.
 */
public final class MainAdsViewViewModel_Factory implements b_2<MainAdsViewViewModel> {
    private final a_2<ComposeAdsRepository> dataRepositoryProvider;

    public MainAdsViewViewModel_Factory(a_2<ComposeAdsRepository> dataRepositoryProvider) {
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    @Override
    public MainAdsViewViewModel get() {
        // The provider is read on every call, and every call constructs a new view model.
        return newInstance(this.dataRepositoryProvider.get());
    }

    public static MainAdsViewViewModel_Factory create(a_2<ComposeAdsRepository> dataRepositoryProvider) {
        return new MainAdsViewViewModel_Factory(dataRepositoryProvider);
    }

    public static MainAdsViewViewModel newInstance(ComposeAdsRepository dataRepository) {
        return new MainAdsViewViewModel(dataRepository);
    }
}

/*
 * Builds RewardedAdsImplementation objects for dependency injection. Each call to get pulls a
 * ComposeAdsTinyDB and a ComposeAdsRepository from the two stored providers and passes them to
 * newInstance, which calls the constructor. The constructor, create and newInstance all take the
 * tiny DB first and the repository second, so callers must keep that order.
 */
package com.lantavel.voice.typing.keyboard.ads;

import dagger.internal.Provider;

import com.lantavel.voice.typing.keyboard.ads.repository.ComposeAdsRepository;

import dev.garroren.florisboard.ComposeAdsTinyDB;

import dagger.internal.Factory;

public final class RewardedAdsImplementation_Factory implements Factory<RewardedAdsImplementation> {
    private final Provider<ComposeAdsRepository> dataRepositoryProvider;
    private final Provider<ComposeAdsTinyDB> tinyDBProvider;

    public RewardedAdsImplementation_Factory(Provider<ComposeAdsTinyDB> tinyDBProvider, Provider<ComposeAdsRepository> dataRepositoryProvider) {
        this.tinyDBProvider = tinyDBProvider;
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    @Override
    public RewardedAdsImplementation get() {
        // Both providers are asked on every call rather than once at construction, so whether
        // instances are shared depends on how each provider was bound.
        return newInstance(this.tinyDBProvider.get(), this.dataRepositoryProvider.get());
    }

    public static RewardedAdsImplementation_Factory create(Provider<ComposeAdsTinyDB> tinyDBProvider, Provider<ComposeAdsRepository> dataRepositoryProvider) {
        return new RewardedAdsImplementation_Factory(tinyDBProvider, dataRepositoryProvider);
    }

    public static RewardedAdsImplementation newInstance(ComposeAdsTinyDB tinyDB, ComposeAdsRepository dataRepository) {
        return new RewardedAdsImplementation(tinyDB, dataRepository);
    }
}

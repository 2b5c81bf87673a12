package com.lantavel.voice.typing.keyboard.ads;

import a6.a_2;

import com.lantavel.voice.typing.keyboard.ads.repository.ComposeAdsRepository;

import dev.garroren.florisboard.ComposeAdsTinyDB;

import p5.b_2;

/**
 * Builds a RewardedAdsImplementation from two providers. Each get() constructs a new
 * implementation.
 */
public final class RewardedAdsImplementation_Factory implements b_2<RewardedAdsImplementation> {
    private final a_2<ComposeAdsRepository> dataRepositoryProvider;
    private final a_2<ComposeAdsTinyDB> tinyDBProvider;

    /**
     * The constructor takes the tiny DB first and the repository second, like newInstance, though
     * the fields are declared the other way round.
     */
    public RewardedAdsImplementation_Factory(a_2<ComposeAdsTinyDB> tinyDBProvider, a_2<ComposeAdsRepository> dataRepositoryProvider) {
        this.tinyDBProvider = tinyDBProvider;
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    @Override
    public RewardedAdsImplementation get() {
        return newInstance(this.tinyDBProvider.get(), this.dataRepositoryProvider.get());
    }

    public static RewardedAdsImplementation_Factory create(a_2<ComposeAdsTinyDB> tinyDBProvider, a_2<ComposeAdsRepository> dataRepositoryProvider) {
        return new RewardedAdsImplementation_Factory(tinyDBProvider, dataRepositoryProvider);
    }

    /**
     * Builds directly from ready values, without going through the providers.
     */
    public static RewardedAdsImplementation newInstance(ComposeAdsTinyDB tinyDB, ComposeAdsRepository dataRepository) {
        return new RewardedAdsImplementation(tinyDB, dataRepository);
    }
}

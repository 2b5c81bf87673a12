/*
 * Supplies ComposeAdsRepository objects through dependency injection from providers for the
 * Application, a ComposeAdsTinyDB and FirebaseAnalytics. Each get asks all three providers and
 * hands the results to newInstance, which calls the repository constructor in that order. The
 * static create builds the factory from the same providers, so they are wired once and get can
 * then be called as often as needed.
 */
package com.lantavel.voice.typing.keyboard.ads.repository;

import dagger.internal.Provider;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dev.garroren.florisboard.ComposeAdsTinyDB;

import dagger.internal.Factory;

public final class ComposeAdsRepository_Factory implements Factory<ComposeAdsRepository> {
    private final Provider<Application> applicationProvider;
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    private final Provider<ComposeAdsTinyDB> tinyDBProvider;

    /**
     * The parameter order is application, tiny DB, analytics, which is not the field declaration
     * order, so callers must pass the providers in this order.
     */
    public ComposeAdsRepository_Factory(Provider<Application> applicationProvider, Provider<ComposeAdsTinyDB> tinyDBProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        this.applicationProvider = applicationProvider;
        this.tinyDBProvider = tinyDBProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    @Override
    public ComposeAdsRepository get() {
        return newInstance(this.applicationProvider.get(), this.tinyDBProvider.get(), this.firebaseAnalyticsProvider.get());
    }

    public static ComposeAdsRepository_Factory create(Provider<Application> applicationProvider, Provider<ComposeAdsTinyDB> tinyDBProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        return new ComposeAdsRepository_Factory(applicationProvider, tinyDBProvider, firebaseAnalyticsProvider);
    }

    public static ComposeAdsRepository newInstance(Application application, ComposeAdsTinyDB tinyDB, FirebaseAnalytics firebaseAnalytics) {
        return new ComposeAdsRepository(application, tinyDB, firebaseAnalytics);
    }
}

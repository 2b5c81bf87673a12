package com.lantavel.voice.typing.keyboard.ads.repository;

import a6.a_2;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dev.garroren.florisboard.ComposeAdsTinyDB;

import p5.b_2;

/**
 * Builds a ComposeAdsRepository from three providers. Each get() constructs a new repository.
 */
public final class ComposeAdsRepository_Factory implements b_2<ComposeAdsRepository> {
    private final a_2<Application> applicationProvider;
    private final a_2<FirebaseAnalytics> firebaseAnalyticsProvider;
    private final a_2<ComposeAdsTinyDB> tinyDBProvider;

    /**
     * Argument order is application, tiny DB, analytics. create and newInstance use the same
     * order, which differs from the field declaration order.
     */
    public ComposeAdsRepository_Factory(a_2<Application> applicationProvider, a_2<ComposeAdsTinyDB> tinyDBProvider, a_2<FirebaseAnalytics> firebaseAnalyticsProvider) {
        this.applicationProvider = applicationProvider;
        this.tinyDBProvider = tinyDBProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    @Override
    public ComposeAdsRepository get() {
        // All three providers are read on every call, in the order newInstance expects.
        return newInstance(this.applicationProvider.get(), this.tinyDBProvider.get(), this.firebaseAnalyticsProvider.get());
    }

    public static ComposeAdsRepository_Factory create(a_2<Application> applicationProvider, a_2<ComposeAdsTinyDB> tinyDBProvider, a_2<FirebaseAnalytics> firebaseAnalyticsProvider) {
        return new ComposeAdsRepository_Factory(applicationProvider, tinyDBProvider, firebaseAnalyticsProvider);
    }

    public static ComposeAdsRepository newInstance(Application application, ComposeAdsTinyDB tinyDB, FirebaseAnalytics firebaseAnalytics) {
        return new ComposeAdsRepository(application, tinyDB, firebaseAnalytics);
    }
}

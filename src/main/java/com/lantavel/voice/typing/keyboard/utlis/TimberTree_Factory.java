/*
 * Builds TimberTree instances for Dagger: get() pulls a Context and a FirebaseAnalytics from the
 * two providers and hands both to the constructor through the static newInstance.
 */
package com.lantavel.voice.typing.keyboard.utlis;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimberTree_Factory implements Factory<TimberTree> {
   private final Provider<Context> contextProvider;
   private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

   public TimberTree_Factory(Provider<Context> contextProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
      this.contextProvider = contextProvider;
      this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
   }

   public static TimberTree_Factory create(Provider<Context> contextProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
      return new TimberTree_Factory(contextProvider, firebaseAnalyticsProvider);
   }

   @Override
   public TimberTree get() {
      // Both providers are queried again on each call, so whether trees share a Context or
      // analytics object depends on how those providers are scoped.
      return newInstance((Context)this.contextProvider.get(), (FirebaseAnalytics)this.firebaseAnalyticsProvider.get());
   }

   /**
    * Builds a tree from dependencies the caller already holds, bypassing the providers.
    */
   public static TimberTree newInstance(Context context, FirebaseAnalytics firebaseAnalytics) {
      return new TimberTree(context, firebaseAnalytics);
   }
}

/*
 * Produces PremiumViewModel for Dagger from an Application supplied by its provider, routing get()
 * through the static newInstance that calls the constructor.
 */
package com.lantavel.voice.typing.keyboard.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumViewModel_Factory implements Factory<PremiumViewModel> {
   private final Provider<Application> applicationProvider;

   public PremiumViewModel_Factory(Provider<Application> applicationProvider) {
      this.applicationProvider = applicationProvider;
   }

   public static PremiumViewModel_Factory create(Provider<Application> applicationProvider) {
      return new PremiumViewModel_Factory(applicationProvider);
   }

   @Override
   public PremiumViewModel get() {
      // Each call builds a separate view model; nothing is cached here.
      return newInstance((Application)this.applicationProvider.get());
   }

   public static PremiumViewModel newInstance(Application application) {
      return new PremiumViewModel(application);
   }
}

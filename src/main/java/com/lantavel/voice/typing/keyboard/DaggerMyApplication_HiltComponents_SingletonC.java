/*
 * Builds the app's dependency graph as four nested components. SingletonCImpl holds one provider
 * per application-wide binding; ActivityRetainedCImpl and ActivityCImpl are made per activity
 * scope; and a ViewModelCImpl is made from a ViewModelCBuilder each time a view model is created.
 * The builders chain downward: Builder makes the singleton, whose retainedComponentBuilder gives
 * an ActivityRetainedCBuilder, whose component hands out ActivityCBuilder, whose component gives
 * HiltViewModelFactory a ViewModelCBuilder. Each lower component refers back to the same
 * SingletonCImpl, so the databases, Retrofit, analytics and ads repository built there are shared
 * by the activity and every view model. Each builder's build() checks that its required input was
 * set.
 */
package com.lantavel.voice.typing.keyboard;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lantavel.voice.typing.keyboard.ads.RewardedAdsImplementation_Factory;
import com.lantavel.voice.typing.keyboard.ads.repository.ComposeAdsRepository;
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel;
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel_Factory;
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel_HiltModules;
import com.lantavel.voice.typing.keyboard.database.AppDatabase;
import com.lantavel.voice.typing.keyboard.database.KeyboardConfigAppDatabase;
import com.lantavel.voice.typing.keyboard.database.KeyboardConfigDao;
import com.lantavel.voice.typing.keyboard.database.KeyboardConfigRepository;
import com.lantavel.voice.typing.keyboard.interfaces.DictionaryApiService;
import com.lantavel.voice.typing.keyboard.interfaces.MessageDao;
import com.lantavel.voice.typing.keyboard.modules.AppModule_ProvideDatabaseFactory;
import com.lantavel.voice.typing.keyboard.modules.AppModule_ProvideDictionaryApiServiceFactory;
import com.lantavel.voice.typing.keyboard.modules.AppModule_ProvideFirebaseAnalyticsFactory;
import com.lantavel.voice.typing.keyboard.modules.AppModule_ProvideKeyboardConfigDaoFactory;
import com.lantavel.voice.typing.keyboard.modules.AppModule_ProvideKeyboardConfigRepositoryFactory;
import com.lantavel.voice.typing.keyboard.modules.AppModule_ProvideMainDataRepositoryFactory;
import com.lantavel.voice.typing.keyboard.modules.AppModule_ProvideMessageDaoFactory;
import com.lantavel.voice.typing.keyboard.modules.AppModule_ProvideMessageDatabaseFactory;
import com.lantavel.voice.typing.keyboard.modules.AppModule_ProvideRetrofitFactory;
import com.lantavel.voice.typing.keyboard.modules.AppModule_ProvideWaliTinyDataBaseFactory;
import com.lantavel.voice.typing.keyboard.viewmodel.ConversationViewModel;
import com.lantavel.voice.typing.keyboard.viewmodel.ConversationViewModel_Factory;
import com.lantavel.voice.typing.keyboard.viewmodel.ConversationViewModel_HiltModules;
import com.lantavel.voice.typing.keyboard.viewmodel.DictionaryViewModel;
import com.lantavel.voice.typing.keyboard.viewmodel.DictionaryViewModel_Factory;
import com.lantavel.voice.typing.keyboard.viewmodel.DictionaryViewModel_HiltModules;
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel;
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel_Factory;
import com.lantavel.voice.typing.keyboard.viewmodel.KeyboardConfigViewModel_HiltModules;
import com.lantavel.voice.typing.keyboard.viewmodel.PremiumViewModel;
import com.lantavel.voice.typing.keyboard.viewmodel.PremiumViewModel_Factory;
import com.lantavel.voice.typing.keyboard.viewmodel.PremiumViewModel_HiltModules;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dev.garroren.florisboard.ComposeAdsTinyDB;
import java.util.Collections;
import java.util.Map;
import retrofit2.Retrofit;

/**
 * The Dagger implementation of the app's Hilt components, in the shape Dagger's generator gives it;
 * written by hand, as no annotation processor runs in this build. It joins the first commit's
 * generated factories (AppModule_*Factory, *_Factory, *_HiltModules): AppModule's bindings live
 * once per application (singleton), view models come from the view model component that
 * HiltViewModelFactory builds for each `by viewModels()`, and MainActivity gets its rewarded ad.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerMyApplication_HiltComponents_SingletonC {
  // Cannot be instantiated; the graph is built only through builder().
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException on null, so a missing module fails here rather
      // than later inside a provider.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public MyApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule was never set; Hilt_MyApplication
      // sets it with a module that wraps the application itself.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Made by SingletonCImpl.retainedComponentBuilder for each retained activity scope; the
  // component it builds keeps the same singleton.
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityRetainedC build() {
      // build() throws IllegalStateException until savedStateHandleHolder has been set.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Handed out by ActivityRetainedCImpl.activityComponentBuilder; each ActivityCImpl it builds
  // reads its bindings from the shared singleton.
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityC build() {
      // The activity must be set before build, or IllegalStateException is thrown.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  // One builder goes to the view model factory of each activity, and each view model created there
  // gets a ViewModelCImpl from it, with fresh view model providers over the shared singleton
  // bindings.
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewModelC build() {
      // Both a SavedStateHandle and a ViewModelLifecycle are required; if either is missing,
      // IllegalStateException is thrown.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl);
    }
  }

  // The view model providers here are plain factories, not DoubleCheck, so each get() constructs a
  // new view model; reuse across configuration changes comes from the ViewModelStore that keeps
  // the instance.
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private final javax.inject.Provider<ViewModel> conversationViewModelProvider;

    private final javax.inject.Provider<ViewModel> dictionaryViewModelProvider;

    private final javax.inject.Provider<ViewModel> keyboardConfigViewModelProvider;

    private final javax.inject.Provider<ViewModel> mainAdsViewViewModelProvider;

    private final javax.inject.Provider<ViewModel> premiumViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl) {
      // The raw cast lets a factory for one view model type fill a Provider<ViewModel> field, and
      // the class-level @SuppressWarnings covers it. Each factory gets the singleton's provider
      // rather than a value, so the dependency is fetched only when the view model is built.
      this.conversationViewModelProvider = (javax.inject.Provider) ConversationViewModel_Factory.create(singletonCImpl.provideMessageDaoProvider);
      this.dictionaryViewModelProvider = (javax.inject.Provider) DictionaryViewModel_Factory.create(singletonCImpl.provideDictionaryApiServiceProvider);
      this.keyboardConfigViewModelProvider = (javax.inject.Provider) KeyboardConfigViewModel_Factory.create(singletonCImpl.provideKeyboardConfigRepositoryProvider);
      this.mainAdsViewViewModelProvider = (javax.inject.Provider) MainAdsViewViewModel_Factory.create(singletonCImpl.provideMainDataRepositoryProvider);
      // PremiumViewModel is given the Application.
      this.premiumViewModelProvider = (javax.inject.Provider) PremiumViewModel_Factory.create(singletonCImpl.provideApplicationProvider);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keyed by view model class. HiltViewModelFactory picks the provider for the requested class
      // from this map, so a class added to getViewModelKeys needs a matching entry here. The size
      // passed to newMapBuilder equals the number of entries, 5.
      return MapBuilder.<Class<?>, javax.inject.Provider<ViewModel>>newMapBuilder(5)
          .put(ConversationViewModel.class, conversationViewModelProvider)
          .put(DictionaryViewModel.class, dictionaryViewModelProvider)
          .put(KeyboardConfigViewModel.class, keyboardConfigViewModelProvider)
          .put(MainAdsViewViewModel.class, mainAdsViewViewModelProvider)
          .put(PremiumViewModel.class, premiumViewModelProvider)
          .build();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty because no view model here is built with assisted injection.
      return Collections.emptyMap();
    }
  }

  // One per activity; all of its bindings come from the singleton component.
  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Each injection builds a new rewarded ad object through newInstance, while the tiny database
     * and ads repository passed to it are the singleton's shared instances, the same repository
     * that MainAdsViewViewModel receives.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // MainActivity_MembersInjector.injectRewardedAd, inlined.
      mainActivity.rewardedAd = RewardedAdsImplementation_Factory.newInstance(
          singletonCImpl.provideWaliTinyDataBaseProvider.get(),
          singletonCImpl.provideMainDataRepositoryProvider.get());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key map with a new ViewModelCBuilder, so HiltViewModelFactory can tell which
      // classes it builds and can build a view model component for each.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          getViewModelKeys(), new ViewModelCBuilder(singletonCImpl));
    }

    /** The view models that HiltViewModelFactory builds through the view model component. */
    private Map<Class<?>, Boolean> getViewModelKeys() {
      // The keys must list the same five classes as ViewModelCImpl.getHiltViewModelMap, and
      // KeyModule.provide() supplies each Boolean value.
      return MapBuilder.<Class<?>, Boolean>newMapBuilder(5)
          .put(ConversationViewModel.class, ConversationViewModel_HiltModules.KeyModule.provide())
          .put(DictionaryViewModel.class, DictionaryViewModel_HiltModules.KeyModule.provide())
          .put(KeyboardConfigViewModel.class, KeyboardConfigViewModel_HiltModules.KeyModule.provide())
          .put(MainAdsViewViewModel.class, MainAdsViewViewModel_HiltModules.KeyModule.provide())
          .put(PremiumViewModel.class, PremiumViewModel_HiltModules.KeyModule.provide())
          .build();
    }
  }

  // Lasts across configuration changes of one activity, and every activity component built from it
  // shares its ActivityRetainedLifecycle.
  private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * DoubleCheck gives one lifecycle per retained component, created on the first get() and
     * returned again after that.
     */
    private final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider =
        DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new builder on each call, tied to this retained component and to the singleton.
      return new ActivityCBuilder(singletonCImpl, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  // Holds one provider per application-wide binding, and the lower components read these fields
  // directly.
  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    private final Provider<Application> provideApplicationProvider;

    private final Provider<Context> provideContextProvider;

    private final Provider<AppDatabase> provideMessageDatabaseProvider;

    private final Provider<MessageDao> provideMessageDaoProvider;

    private final Provider<KeyboardConfigAppDatabase> provideDatabaseProvider;

    private final Provider<KeyboardConfigDao> provideKeyboardConfigDaoProvider;

    private final Provider<KeyboardConfigRepository> provideKeyboardConfigRepositoryProvider;

    private final Provider<Retrofit> provideRetrofitProvider;

    private final Provider<DictionaryApiService> provideDictionaryApiServiceProvider;

    private final Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private final Provider<ComposeAdsTinyDB> provideWaliTinyDataBaseProvider;

    private final Provider<ComposeAdsRepository> provideMainDataRepositoryProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModule) {
      // The application and context providers return the module's values directly, so they need no
      // DoubleCheck caching.
      this.provideApplicationProvider = ApplicationContextModule_ProvideApplicationFactory.create(applicationContextModule);
      this.provideContextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModule);
      // Order matters: each factory captures the provider fields passed to it, so a provider must
      // be assigned before the ones that depend on it, and swapping two lines would hand a factory
      // a null provider. DoubleCheck makes each binding a single instance, built on the first
      // get() and shared after that, behind a lock so that concurrent first calls build it only
      // once.
      this.provideMessageDatabaseProvider = DoubleCheck.provider(AppModule_ProvideMessageDatabaseFactory.create(provideContextProvider));
      this.provideMessageDaoProvider = DoubleCheck.provider(AppModule_ProvideMessageDaoFactory.create(provideMessageDatabaseProvider));
      // The keyboard config database is built from the Application, while the message database
      // uses the Context.
      this.provideDatabaseProvider = DoubleCheck.provider(AppModule_ProvideDatabaseFactory.create(provideApplicationProvider));
      this.provideKeyboardConfigDaoProvider = DoubleCheck.provider(AppModule_ProvideKeyboardConfigDaoFactory.create(provideDatabaseProvider));
      this.provideKeyboardConfigRepositoryProvider = DoubleCheck.provider(AppModule_ProvideKeyboardConfigRepositoryFactory.create(provideKeyboardConfigDaoProvider));
      // Retrofit takes no inputs here, and the dictionary API service below is created from this
      // one instance.
      this.provideRetrofitProvider = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create());
      this.provideDictionaryApiServiceProvider = DoubleCheck.provider(AppModule_ProvideDictionaryApiServiceFactory.create(provideRetrofitProvider));
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsFactory.create(provideContextProvider));
      this.provideWaliTinyDataBaseProvider = DoubleCheck.provider(AppModule_ProvideWaliTinyDataBaseFactory.create(provideApplicationProvider));
      // The ads repository needs the tiny database and analytics, so both are built, once each,
      // the first time the repository is requested.
      this.provideMainDataRepositoryProvider = DoubleCheck.provider(AppModule_ProvideMainDataRepositoryFactory.create(provideApplicationProvider, provideWaliTinyDataBaseProvider, provideFirebaseAnalyticsProvider));
    }

    /**
     * Hilt_MyApplication calls this once from onCreate; the body is empty, so nothing is injected
     * into the application.
     */
    @Override
    public void injectMyApplication(MyApplication myApplication) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new builder on each call; the retained component it builds points back to this
      // singleton.
      return new ActivityRetainedCBuilder(this);
    }
  }
}

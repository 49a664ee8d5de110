/*
 * Wires the translator app's objects together with Dagger and Hilt. A root container caches
 * app-wide services, and builder classes create nested containers on demand for services, retained
 * activities, ViewModels, activities, fragments and views. Each container hands out objects
 * through Provider fields backed by a SwitchingProvider, whose integer id picks a branch in a when
 * that calls a constructor or factory. Providers wrapped in DoubleCheck build their object on the
 * first get() and return that same object afterwards, while bare SwitchingProviders build a new
 * object on every call. Child containers keep references to their parents and reach upward through
 * them, so a fragment can read the activity's AdsManager and the root's TextToSpeak.
 */
package com.evdavik.translator

import android.app.Activity
import android.app.Service
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import android.view.View
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.work.ListenableWorker
import com.evdavik.translator.data.network.DefinitionClient
import com.evdavik.translator.data.network.DefinitionService
import com.evdavik.translator.data.presistence.AppDatabase
import com.evdavik.translator.data.presistence.DefinitionDao
import com.evdavik.translator.data.presistence.LanguageDao
import com.evdavik.translator.data.presistence.NotificationDao
import com.evdavik.translator.data.presistence.TranslateDao
import com.evdavik.translator.data.presistence.TypeConverter
import com.evdavik.translator.data.repository.DataStoreManager
import com.evdavik.translator.data.repository.DefinitionRepository
import com.evdavik.translator.data.repository.LanguageRepository
import com.evdavik.translator.data.repository.NotificationRepository
import com.evdavik.translator.data.repository.TranslateClient
import com.evdavik.translator.data.repository.TranslateRepository
import com.evdavik.translator.di.NetworkModule_ProvideOkHttpClientFactory
import com.evdavik.translator.di.NetworkModule_ProvideRetrofitFactory
import com.evdavik.translator.di.NetworkModule_ProvideTranslateClientFactory
import com.evdavik.translator.di.PersistenceModule_ProvideAppDatabaseFactory
import com.evdavik.translator.di.PersistenceModule_ProvideMoshiFactory
import com.evdavik.translator.di.PersistenceModule_ProvideSharedPreferencesFactory
import com.evdavik.translator.ui.about.AboutFragment
import com.evdavik.translator.ui.dialog.GiftDialogFragment
import com.evdavik.translator.ui.dialog.LimitDialogFragment
import com.evdavik.translator.ui.favourite.FavouriteFragment
import com.evdavik.translator.ui.favourite.FavouriteViewModel
import com.evdavik.translator.ui.history.HistoryFragment
import com.evdavik.translator.ui.history.HistoryViewModel
import com.evdavik.translator.ui.language.LanguageFragment
import com.evdavik.translator.ui.main.BaseActivity
import com.evdavik.translator.ui.main.MainActivity
import com.evdavik.translator.ui.main.SharedViewModel
import com.evdavik.translator.ui.notification.NotificationFragment
import com.evdavik.translator.ui.notification.NotificationViewModel
import com.evdavik.translator.ui.offline.OfflineFragment
import com.evdavik.translator.ui.offline.OfflineViewModel
import com.evdavik.translator.ui.onboard.SlideOneFragment
import com.evdavik.translator.ui.onboard.SlideOneViewModel
import com.evdavik.translator.ui.onboard.SlideThreeFragment
import com.evdavik.translator.ui.onboard.SlideThreeViewModel
import com.evdavik.translator.ui.onboard.SlideTwoFragment
import com.evdavik.translator.ui.setting.SettingsFragment
import com.evdavik.translator.ui.translate.TranslateFragment
import com.evdavik.translator.ui.translate.TranslateViewModel
import com.evdavik.translator.ui.web.WebFragment
import com.evdavik.translator.utils.AdsManager
import com.evdavik.translator.utils.FirebaseMessagingService
import com.evdavik.translator.utils.FirebaseMessagingWorker_AssistedFactory
import com.evdavik.translator.utils.TextToSpeak
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.squareup.moshi.Moshi
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.Objects
import javax.inject.Provider

/**
 * Root container. Its DoubleCheck-wrapped providers make TextToSpeak, SharedPreferences, Moshi,
 * AppDatabase, every DAO, the network stack, TranslateClient and DataStoreManager single instances
 * for as long as this object lives. Provider get() calls read sibling provider fields when they
 * run, so they must not run before construction has finished assigning every field.
 */
@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC(applicationContextModule: ApplicationContextModule) :
    App_HiltComponents.SingletonC() {

  /**
   * Passed to every builder and child container, so each one can reach the root's provider fields.
   */
  @JvmField
  val singletonCImpl: DaggerApp_HiltComponents_SingletonC = this

  /**
   * Supplies the Application or Context given to TextToSpeak, SharedPreferences, AppDatabase,
   * DataStoreManager, TranslateClient, AdsManager and DefinitionRepository.
   */
  @JvmField
  val applicationContextModule: ApplicationContextModule = applicationContextModule

  /**
   * Cached, so the App, BaseActivity, MainActivity, TranslateFragment and SettingsFragment all
   * receive one shared TextToSpeak.
   */
  @JvmField
  var textToSpeakProvider: Provider<TextToSpeak> =
      DoubleCheck.provider(SwitchingProvider<TextToSpeak>(this, 0))

  /**
   * Cached, so the App, TranslateFragment and SlideOneFragment get the same SharedPreferences
   * object.
   */
  @JvmField
  var sharedPreferencesProvider: Provider<SharedPreferences> =
      DoubleCheck.provider(SwitchingProvider<SharedPreferences>(this, 1))

  /**
   * Declared before appDatabaseProvider even though its id is 5 and the database's id is 4. Ids
   * are only keys into the when in SwitchingProvider.get and imply no order, and declaration order
   * does not matter because nothing is built until get() runs.
   */
  @JvmField
  var moshiProvider: Provider<Moshi> =
      DoubleCheck.provider(SwitchingProvider<Moshi>(this, 5))

  /**
   * One database serves the whole container. Every DAO provider (ids 3, 8, 9 and 14) pulls it from
   * here, so all DAOs share one database object, and its first build also forces Moshi to be built
   * for the TypeConverter.
   */
  @JvmField
  var appDatabaseProvider: Provider<AppDatabase> =
      DoubleCheck.provider(SwitchingProvider<AppDatabase>(this, 4))

  /**
   * Read by each NotificationRepository that NotificationViewModel gets, and by
   * FirebaseWorkerAssistedFactory for every worker it creates.
   */
  @JvmField
  var notificationDaoProvider: Provider<NotificationDao> =
      DoubleCheck.provider(SwitchingProvider<NotificationDao>(this, 3))

  /**
   * Not wrapped in DoubleCheck, so each get() returns a new FirebaseWorkerAssistedFactory. The DAO
   * and Moshi that the factory hands to workers still come from the cached providers.
   */
  @JvmField
  var firebaseMessagingWorkerFactoryProvider: Provider<FirebaseMessagingWorker_AssistedFactory> =
      SwitchingProvider(this, 2)

  /**
   * One DataStoreManager, shared by SharedViewModel, SlideOneViewModel, SlideThreeViewModel,
   * TranslateViewModel and every LanguageViewModel.
   */
  @JvmField
  var dataStoreManagerProvider: Provider<DataStoreManager> =
      DoubleCheck.provider(SwitchingProvider<DataStoreManager>(this, 6))

  /**
   * Shared by every TranslateRepository and LanguageRepository, including those that
   * LanguageAssistedFactory builds.
   */
  @JvmField
  var translateClientProvider: Provider<TranslateClient> =
      DoubleCheck.provider(SwitchingProvider<TranslateClient>(this, 7))

  @JvmField
  var languageDaoProvider: Provider<LanguageDao> =
      DoubleCheck.provider(SwitchingProvider<LanguageDao>(this, 8))

  @JvmField
  var translateDaoProvider: Provider<TranslateDao> =
      DoubleCheck.provider(SwitchingProvider<TranslateDao>(this, 9))

  /**
   * Bottom of the definition network chain: OkHttpClient (13) feeds Retrofit (12), Retrofit
   * creates DefinitionService (11), and that service feeds DefinitionClient (10). Each link is
   * cached, so one HTTP client backs every definition call.
   */
  @JvmField
  var okHttpClientProvider: Provider<OkHttpClient> =
      DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 13))

  @JvmField
  var retrofitProvider: Provider<Retrofit> =
      DoubleCheck.provider(SwitchingProvider<Retrofit>(this, 12))

  @JvmField
  var definitionServiceProvider: Provider<DefinitionService> =
      DoubleCheck.provider(SwitchingProvider<DefinitionService>(this, 11))

  @JvmField
  var definitionClientProvider: Provider<DefinitionClient> =
      DoubleCheck.provider(SwitchingProvider<DefinitionClient>(this, 10))

  /**
   * Used only by DefinitionRepository.
   */
  @JvmField
  var definitionDaoProvider: Provider<DefinitionDao> =
      DoubleCheck.provider(SwitchingProvider<DefinitionDao>(this, 14))

  /**
   * Each call returns a new builder bound to this root, and the caller must set the service before
   * build().
   */
  override fun serviceComponentBuilder(): ServiceComponentBuilder {
    return ServiceCBuilder(singletonCImpl)
  }

  /**
   * Fills the App's fields with the shared TextToSpeak and SharedPreferences, then with a
   * WorkManager worker factory built from a one-entry map.
   */
  @Suppress("UNCHECKED_CAST")
  override fun injectApp(app: App) {
    app.textToSpeak = textToSpeakProvider.get()
    app.sharedPref = sharedPreferencesProvider.get()
    // The key is the worker's fully qualified class name, which HiltWorkerFactory compares with
    // the class name WorkManager asks for. A worker whose name is not a key is not built through
    // this map. The cast only widens the provider's generic type to the type the map declares.
    val workerFactories = ImmutableMap.of<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>(
        "com.evdavik.translator.utils.FirebaseMessagingWorker",
        firebaseMessagingWorkerFactoryProvider as Provider<WorkerAssistedFactory<out ListenableWorker>>)
    app.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories)
  }

  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
    return ActivityRetainedCBuilder(singletonCImpl)
  }

  /**
   * One provider class serves every root binding. Each branch pulls its own dependencies through
   * singletonCImpl's provider fields, so those fields decide whether a dependency is shared or
   * fresh.
   */
  class SwitchingProvider<T>(
      @JvmField val singletonCImpl: DaggerApp_HiltComponents_SingletonC,
      @JvmField val id: Int
  ) : Provider<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      // An id with no branch, for example 15, falls through to else and throws an AssertionError
      // that carries the id.
      when (id) {
        0 -> // com.evdavik.translator.utils.TextToSpeak
          return TextToSpeak(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T

        1 -> // android.content.SharedPreferences
          return PersistenceModule_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T

        // Builds a new factory on every call, since firebaseMessagingWorkerFactoryProvider uses
        // this SwitchingProvider without DoubleCheck.
        2 -> // com.evdavik.translator.utils.FirebaseMessagingWorker_AssistedFactory
          return FirebaseWorkerAssistedFactory(singletonCImpl) as T

        // DAO branches 3, 8, 9 and 14 all follow one pattern. Each fetches the cached database,
        // asks it for the DAO, and throws a NullPointerException with the quoted message if the
        // result is null, so a null never reaches a non-null field.
        3 -> { // com.evdavik.translator.data.presistence.NotificationDao
          val database = singletonCImpl.appDatabaseProvider.get()
          val dao = database.notificationDao()
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
          return dao as T
        }

        // Builds the TypeConverter from the cached Moshi before the database is created. The
        // database receives the Application rather than a plain Context.
        4 -> // com.evdavik.translator.data.presistence.AppDatabase
          return PersistenceModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), TypeConverter(singletonCImpl.moshiProvider.get())) as T

        5 -> // com.squareup.moshi.Moshi
          return PersistenceModule_ProvideMoshiFactory.provideMoshi() as T

        6 -> // com.evdavik.translator.data.repository.DataStoreManager
          return DataStoreManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T

        7 -> // com.evdavik.translator.data.repository.TranslateClient
          return NetworkModule_ProvideTranslateClientFactory.provideTranslateClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T

        8 -> { // com.evdavik.translator.data.presistence.LanguageDao
          val database = singletonCImpl.appDatabaseProvider.get()
          val dao = database.languageDao()
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
          return dao as T
        }

        9 -> { // com.evdavik.translator.data.presistence.TranslateDao
          val database = singletonCImpl.appDatabaseProvider.get()
          val dao = database.translateDao()
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
          return dao as T
        }

        10 -> // com.evdavik.translator.data.network.DefinitionClient
          return DefinitionClient(singletonCImpl.definitionServiceProvider.get()) as T

        // Retrofit builds an implementation of the DefinitionService interface at runtime. Because
        // this branch sits behind a DoubleCheck, create runs at most once per root container.
        11 -> { // com.evdavik.translator.data.network.DefinitionService
          val retrofit = singletonCImpl.retrofitProvider.get()
          return retrofit.create(DefinitionService::class.java) as T
        }

        // Fetching the cached OkHttpClient first means the client is built, at most once, before
        // Retrofit.
        12 -> // retrofit2.Retrofit
          return NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.okHttpClientProvider.get()) as T

        13 -> // okhttp3.OkHttpClient
          return NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient() as T

        14 -> { // com.evdavik.translator.data.presistence.DefinitionDao
          val database = singletonCImpl.appDatabaseProvider.get()
          val dao = database.definitionDao()
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
          return dao as T
        }

        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Per-service container. It caches nothing of its own and reads everything from the root.
   */
  class ServiceCImpl(
      @JvmField val singletonCImpl: DaggerApp_HiltComponents_SingletonC,
      service: Service
  ) : App_HiltComponents.ServiceC() {

    /**
     * The service gets the same Moshi instance that the database's TypeConverter uses.
     */
    override fun injectFirebaseMessagingService(service: FirebaseMessagingService) {
      service.moshi = singletonCImpl.moshiProvider.get()
    }
  }

  /**
   * Holds one cached ActivityRetainedLifecycle and passes itself, together with the root, to every
   * ActivityCBuilder it returns. Activities built through it therefore share this container's
   * ViewModel builders.
   */
  class ActivityRetainedCImpl(
      @JvmField val singletonCImpl: DaggerApp_HiltComponents_SingletonC
  ) : App_HiltComponents.ActivityRetainedC() {

    @JvmField
    val activityRetainedCImpl: ActivityRetainedCImpl = this

    /**
     * Typed as Provider<Any> and cast when read in getActivityRetainedLifecycle. DoubleCheck makes
     * repeated calls return the same lifecycle object.
     */
    @JvmField
    var lifecycleProvider: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, 0))

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
      return lifecycleProvider.get() as ActivityRetainedLifecycle
    }

    override fun activityComponentBuilder(): ActivityComponentBuilder {
      return ActivityCBuilder(singletonCImpl, activityRetainedCImpl)
    }

    class SwitchingProvider<T>(
        singletonCImpl: DaggerApp_HiltComponents_SingletonC,
        activityRetainedCImpl: ActivityRetainedCImpl,
        @JvmField val id: Int
    ) : Provider<T> {

      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        // Only id 0 exists here, and any other id throws an AssertionError.
        if (id != 0) {
          throw AssertionError(id)
        }
        // dagger.hilt.android.ActivityRetainedLifecycle
        return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance() as T
      }
    }
  }

  /**
   * Container for building ViewModels, created by ViewModelCBuilder with a SavedStateHandle.
   * Repositories are cached per container instance, while each ViewModel provider builds a new
   * ViewModel on every get(). ViewModels made from one container therefore share its
   * TranslateRepository, LanguageRepository and DefinitionRepository.
   */
  class ViewModelCImpl(
      @JvmField val singletonCImpl: DaggerApp_HiltComponents_SingletonC,
      @JvmField val activityRetainedCImpl: ActivityRetainedCImpl,
      savedStateHandle: SavedStateHandle
  ) : App_HiltComponents.ViewModelC() {

    @JvmField
    val viewModelCImpl: ViewModelCImpl = this

    /**
     * Shared by FavouriteViewModel, HistoryViewModel and TranslateViewModel built from this
     * container. It wraps the root's single TranslateClient and TranslateDao.
     */
    @JvmField
    var translateRepositoryProvider: Provider<TranslateRepository> =
        DoubleCheck.provider(SwitchingProvider<TranslateRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1))

    @JvmField
    var favouriteViewModelProvider: Provider<FavouriteViewModel> =
        SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0)

    @JvmField
    var historyViewModelProvider: Provider<HistoryViewModel> =
        SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2)

    @JvmField
    var notificationViewModelProvider: Provider<NotificationViewModel> =
        SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3)

    /**
     * Shared by OfflineViewModel and SlideThreeViewModel built from this container.
     */
    @JvmField
    var languageRepositoryProvider: Provider<LanguageRepository> =
        DoubleCheck.provider(SwitchingProvider<LanguageRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5))

    @JvmField
    var offlineViewModelProvider: Provider<OfflineViewModel> =
        SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4)

    @JvmField
    var sharedViewModelProvider: Provider<SharedViewModel> =
        SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6)

    @JvmField
    var slideOneViewModelProvider: Provider<SlideOneViewModel> =
        SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7)

    @JvmField
    var slideThreeViewModelProvider: Provider<SlideThreeViewModel> =
        SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8)

    /**
     * Used only by TranslateViewModel here. It is cached, so repeated gets return one repository.
     */
    @JvmField
    var definitionRepositoryProvider: Provider<DefinitionRepository> =
        DoubleCheck.provider(SwitchingProvider<DefinitionRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10))

    @JvmField
    var translateViewModelProvider: Provider<TranslateViewModel> =
        SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9)

    /**
     * Maps each fully qualified ViewModel class name to its provider, and ImmutableMap's build()
     * throws IllegalArgumentException on a repeated key. The eight keys are the same names that
     * ActivityCImpl.getViewModelKeys lists, so keep the two lists in step. LanguageViewModel is
     * not listed; LanguageAssistedFactory builds it instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
      val builder = ImmutableMap.builderWithExpectedSize<String, Provider<ViewModel>>(8)
      builder.put("com.evdavik.translator.ui.favourite.FavouriteViewModel", favouriteViewModelProvider as Provider<ViewModel>)
      builder.put("com.evdavik.translator.ui.history.HistoryViewModel", historyViewModelProvider as Provider<ViewModel>)
      builder.put("com.evdavik.translator.ui.notification.NotificationViewModel", notificationViewModelProvider as Provider<ViewModel>)
      builder.put("com.evdavik.translator.ui.offline.OfflineViewModel", offlineViewModelProvider as Provider<ViewModel>)
      builder.put("com.evdavik.translator.ui.main.SharedViewModel", sharedViewModelProvider as Provider<ViewModel>)
      builder.put("com.evdavik.translator.ui.onboard.SlideOneViewModel", slideOneViewModelProvider as Provider<ViewModel>)
      builder.put("com.evdavik.translator.ui.onboard.SlideThreeViewModel", slideThreeViewModelProvider as Provider<ViewModel>)
      builder.put("com.evdavik.translator.ui.translate.TranslateViewModel", translateViewModelProvider as Provider<ViewModel>)
      return builder.build()
    }

    class SwitchingProvider<T>(
        singletonCImpl: DaggerApp_HiltComponents_SingletonC,
        activityRetainedCImpl: ActivityRetainedCImpl,
        @JvmField val viewModelCImpl: ViewModelCImpl,
        @JvmField val id: Int
    ) : Provider<T> {

      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        // Ids 1, 5 and 10 build repositories and sit behind DoubleCheck in the fields above. The
        // other ids build ViewModels and are used without a cache.
        when (id) {
          0 -> // com.evdavik.translator.ui.favourite.FavouriteViewModel
            return FavouriteViewModel(viewModelCImpl.translateRepositoryProvider.get()) as T

          1 -> // com.evdavik.translator.data.repository.TranslateRepository
            return TranslateRepository(viewModelCImpl.singletonCImpl.translateClientProvider.get(), viewModelCImpl.singletonCImpl.translateDaoProvider.get()) as T

          2 -> // com.evdavik.translator.ui.history.HistoryViewModel
            return HistoryViewModel(viewModelCImpl.translateRepositoryProvider.get()) as T

          // NotificationRepository is built inline, so each NotificationViewModel gets its own
          // repository over the root's shared NotificationDao.
          3 -> // com.evdavik.translator.ui.notification.NotificationViewModel
            return NotificationViewModel(NotificationRepository(viewModelCImpl.singletonCImpl.notificationDaoProvider.get())) as T

          4 -> // com.evdavik.translator.ui.offline.OfflineViewModel
            return OfflineViewModel(viewModelCImpl.languageRepositoryProvider.get()) as T

          5 -> // com.evdavik.translator.data.repository.LanguageRepository
            return LanguageRepository(viewModelCImpl.singletonCImpl.translateClientProvider.get(), viewModelCImpl.singletonCImpl.languageDaoProvider.get()) as T

          6 -> // com.evdavik.translator.ui.main.SharedViewModel
            return SharedViewModel(viewModelCImpl.singletonCImpl.dataStoreManagerProvider.get()) as T

          7 -> // com.evdavik.translator.ui.onboard.SlideOneViewModel
            return SlideOneViewModel(viewModelCImpl.singletonCImpl.dataStoreManagerProvider.get()) as T

          8 -> // com.evdavik.translator.ui.onboard.SlideThreeViewModel
            return SlideThreeViewModel(viewModelCImpl.languageRepositoryProvider.get(), viewModelCImpl.singletonCImpl.dataStoreManagerProvider.get()) as T

          // TranslateViewModel takes three dependencies: the two repositories come from this
          // container's cache and the DataStoreManager comes from the root.
          9 -> // com.evdavik.translator.ui.translate.TranslateViewModel
            return TranslateViewModel(viewModelCImpl.definitionRepositoryProvider.get(), viewModelCImpl.translateRepositoryProvider.get(), viewModelCImpl.singletonCImpl.dataStoreManagerProvider.get()) as T

          // DefinitionRepository receives the application Context, not an Activity, along with the
          // root's cached client and DAO.
          10 -> // com.evdavik.translator.data.repository.DefinitionRepository
            return DefinitionRepository(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelCImpl.singletonCImpl.applicationContextModule), viewModelCImpl.singletonCImpl.definitionClientProvider.get(), viewModelCImpl.singletonCImpl.definitionDaoProvider.get()) as T

          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Per-activity container. It caches one AdsManager, injects activities, and builds fragment and
   * ViewModel containers that carry it along with its parents.
   */
  class ActivityCImpl(
      @JvmField val singletonCImpl: DaggerApp_HiltComponents_SingletonC,
      @JvmField val activityRetainedCImpl: ActivityRetainedCImpl,
      activity: Activity
  ) : App_HiltComponents.ActivityC() {

    @JvmField
    val activityCImpl: ActivityCImpl = this

    /**
     * Cached per activity container, so every fragment injected through that container gets the
     * same AdsManager, built from the Application.
     */
    @JvmField
    var adsManagerProvider: Provider<AdsManager> =
        DoubleCheck.provider(SwitchingProvider<AdsManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0))

    /**
     * Each call makes a new InternalFactoryFactory from the key set and a new ViewModelCBuilder.
     * Fragments reuse this method through FragmentCImpl.getHiltInternalFactoryFactory.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder())
    }

    /**
     * Holds the same eight names as the keys in ViewModelCImpl.getHiltViewModelMap.
     * ImmutableSet.of keeps only the first copy of any duplicate.
     */
    override fun getViewModelKeys(): Set<String> {
      return ImmutableSet.of("com.evdavik.translator.ui.favourite.FavouriteViewModel", "com.evdavik.translator.ui.history.HistoryViewModel", "com.evdavik.translator.ui.notification.NotificationViewModel", "com.evdavik.translator.ui.offline.OfflineViewModel", "com.evdavik.translator.ui.main.SharedViewModel", "com.evdavik.translator.ui.onboard.SlideOneViewModel",
              "com.evdavik.translator.ui.onboard.SlideThreeViewModel",
              "com.evdavik.translator.ui.translate.TranslateViewModel")
    }

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder {
      return ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
    }

    /**
     * This builder carries no parent references, and the ViewCImpl it builds holds no bindings.
     */
    override fun viewComponentBuilder(): ViewComponentBuilder {
      return ViewCBuilder()
    }

    /**
     * DoubleCheck.lazy defers building TextToSpeak until the activity first calls get(). Because
     * the underlying provider is cached, that instance is the same one the App holds.
     */
    override fun injectBaseActivity(activity: BaseActivity) {
      activity.textToSpeak = DoubleCheck.lazy(singletonCImpl.textToSpeakProvider)
    }

    override fun fragmentComponentBuilder(): FragmentComponentBuilder {
      return FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
    }

    /**
     * Receives the same lazy, shared TextToSpeak as injectBaseActivity.
     */
    override fun injectMainActivity(activity: MainActivity) {
      activity.textToSpeak = DoubleCheck.lazy(singletonCImpl.textToSpeakProvider)
    }

    class SwitchingProvider<T>(
        singletonCImpl: DaggerApp_HiltComponents_SingletonC,
        activityRetainedCImpl: ActivityRetainedCImpl,
        @JvmField val activityCImpl: ActivityCImpl,
        @JvmField val id: Int
    ) : Provider<T> {

      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        // Only id 0, the AdsManager, exists here, and any other id throws an AssertionError.
        if (id != 0) {
          throw AssertionError(id)
        }
        // com.evdavik.translator.utils.AdsManager
        return AdsManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(activityCImpl.singletonCImpl.applicationContextModule)) as T
      }
    }
  }

  /**
   * Holds no bindings, and no view injections are defined.
   */
  class ViewCImpl : App_HiltComponents.ViewC()

  /**
   * Per-fragment container. Its inject methods call get() when they run, so the first injected
   * fragment that needs an AdsManager triggers construction of its activity's AdsManager.
   */
  class FragmentCImpl(
      @JvmField val singletonCImpl: DaggerApp_HiltComponents_SingletonC,
      @JvmField val activityRetainedCImpl: ActivityRetainedCImpl,
      @JvmField val activityCImpl: ActivityCImpl,
      fragment: Fragment
  ) : App_HiltComponents.FragmentC() {

    @JvmField
    val fragmentCImpl: FragmentCImpl = this

    /**
     * Delegates to the activity, so fragment ViewModels use the same key set and ViewModel builder
     * chain as the activity's.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      return activityCImpl.getHiltInternalFactoryFactory()
    }

    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder {
      return ViewWithFragmentCBuilder()
    }

    override fun injectHistoryFragment(fragment: HistoryFragment) {
      fragment.adsManager = activityCImpl.adsManagerProvider.get()
    }

    /**
     * TranslateFragment gets the root's TextToSpeak and SharedPreferences plus the activity's
     * AdsManager.
     */
    override fun injectTranslateFragment(fragment: TranslateFragment) {
      fragment.tts = singletonCImpl.textToSpeakProvider.get()
      fragment.adsManager = activityCImpl.adsManagerProvider.get()
      fragment.sharedPref = singletonCImpl.sharedPreferencesProvider.get()
    }

    override fun injectSettingsFragment(fragment: SettingsFragment) {
      fragment.textToSpeak = singletonCImpl.textToSpeakProvider.get()
    }

    override fun injectSlideOneFragment(fragment: SlideOneFragment) {
      fragment.sharedPref = singletonCImpl.sharedPreferencesProvider.get()
    }

    override fun injectLimitDialogFragment(fragment: LimitDialogFragment) {
      fragment.adsManager = activityCImpl.adsManagerProvider.get()
    }

    override fun injectOfflineFragment(fragment: OfflineFragment) {
      fragment.adsManager = activityCImpl.adsManagerProvider.get()
    }

    override fun injectNotificationFragment(fragment: NotificationFragment) {
      fragment.adsManager = activityCImpl.adsManagerProvider.get()
    }

    override fun injectLanguageFragment(fragment: LanguageFragment) {
      fragment.adsManager = activityCImpl.adsManagerProvider.get()
      // The factory holds this fragment component and reaches singleton bindings through it when
      // create runs.
      fragment.languageViewModelFactory = LanguageAssistedFactory(this)
    }

    override fun injectFavouriteFragment(fragment: FavouriteFragment) {
      fragment.adsManager = activityCImpl.adsManagerProvider.get()
    }

    override fun injectAboutFragment(fragment: AboutFragment) {
      fragment.adsManager = activityCImpl.adsManagerProvider.get()
    }

    override fun injectGiftDialogFragment(fragment: GiftDialogFragment) {
      fragment.adsManager = activityCImpl.adsManagerProvider.get()
    }

    /**
     * These three fragments receive no fields, so the calls return without any effect.
     */
    override fun injectSlideThreeFragment(fragment: SlideThreeFragment) {}

    override fun injectWebFragment(fragment: WebFragment) {}

    override fun injectSlideTwoFragment(fragment: SlideTwoFragment) {}
  }

  /**
   * Holds no bindings.
   */
  class ViewWithFragmentCImpl : App_HiltComponents.ViewWithFragmentC()

  /**
   * Each builder below that has a setter follows one contract. The setter rejects null with
   * requireNonNull and returns the builder for chaining. build() then calls
   * Preconditions.checkBuilderRequirement, which throws IllegalStateException if the value was
   * never set, before the !! unwrap.
   */
  class ServiceCBuilder(
      @JvmField val singletonCImpl: DaggerApp_HiltComponents_SingletonC
  ) : App_HiltComponents.ServiceC.Builder {

    @JvmField
    var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder {
      Objects.requireNonNull(service)
      this.service = service
      return this
    }

    /**
     * Calling build() twice returns two separate ServiceCImpl objects for the same service.
     */
    override fun build(): ServiceComponent {
      Preconditions.checkBuilderRequirement(service, Service::class.java)
      return ServiceCImpl(singletonCImpl, service!!)
    }
  }

  class ViewModelCBuilder(
      @JvmField val singletonCImpl: DaggerApp_HiltComponents_SingletonC,
      @JvmField val activityRetainedCImpl: ActivityRetainedCImpl
  ) : App_HiltComponents.ViewModelC.Builder {

    @JvmField
    var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
      Objects.requireNonNull(handle)
      this.savedStateHandle = handle
      return this
    }

    /**
     * Each build() makes a new ViewModelCImpl, and with it new repository caches.
     */
    override fun build(): ViewModelComponent {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle!!)
    }
  }

  class ViewCBuilder : App_HiltComponents.ViewC.Builder {

    @JvmField
    var view: View? = null

    override fun view(view: View): ViewComponentBuilder {
      Objects.requireNonNull(view)
      this.view = view
      return this
    }

    /**
     * Requires view() to have been called first, even though the built ViewCImpl takes no
     * arguments.
     */
    override fun build(): ViewComponent {
      Preconditions.checkBuilderRequirement(view, View::class.java)
      return ViewCImpl()
    }
  }

  class ViewWithFragmentCBuilder : App_HiltComponents.ViewWithFragmentC.Builder {

    @JvmField
    var view: View? = null

    override fun view(view: View): ViewWithFragmentComponentBuilder {
      Objects.requireNonNull(view)
      this.view = view
      return this
    }

    override fun build(): ViewWithFragmentComponent {
      Preconditions.checkBuilderRequirement(view, View::class.java)
      return ViewWithFragmentCImpl()
    }
  }

  class FragmentCBuilder(
      @JvmField val singletonCImpl: DaggerApp_HiltComponents_SingletonC,
      @JvmField val activityRetainedCImpl: ActivityRetainedCImpl,
      @JvmField val activityCImpl: ActivityCImpl
  ) : App_HiltComponents.FragmentC.Builder {

    @JvmField
    var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
      Objects.requireNonNull(fragment)
      this.fragment = fragment
      return this
    }

    /**
     * The new fragment container shares the activity container passed in, and so shares its
     * AdsManager.
     */
    override fun build(): FragmentComponent {
      Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
      return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment!!)
    }
  }

  class ActivityCBuilder(
      @JvmField val singletonCImpl: DaggerApp_HiltComponents_SingletonC,
      @JvmField val activityRetainedCImpl: ActivityRetainedCImpl
  ) : App_HiltComponents.ActivityC.Builder {

    @JvmField
    var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder {
      Objects.requireNonNull(activity)
      this.activity = activity
      return this
    }

    /**
     * Each activity container built here starts with its own empty AdsManager cache.
     */
    override fun build(): ActivityComponent {
      Preconditions.checkBuilderRequirement(activity, Activity::class.java)
      return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity!!)
    }
  }

  class ActivityRetainedCBuilder(
      @JvmField val singletonCImpl: DaggerApp_HiltComponents_SingletonC
  ) : App_HiltComponents.ActivityRetainedC.Builder {

    /**
     * Needs no inputs, and each call yields a new retained container with its own lifecycle cache.
     */
    override fun build(): ActivityRetainedComponent {
      return ActivityRetainedCImpl(singletonCImpl)
    }
  }

  class Builder {
    @JvmField
    var applicationContextModule: ApplicationContextModule? = null
  }
}

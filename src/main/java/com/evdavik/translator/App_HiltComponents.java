/*
 * Declares the app's Hilt component tree as nested Dagger types: one root SingletonC annotated
 * @Component and seven @Subcomponent classes, each bound to a scope annotation. Each component
 * gathers the inject methods of the Android classes it serves through the interfaces it
 * implements. It also gathers the entry points that hand out a child component's builder, so the
 * chain runs singleton to activity-retained to activity to fragment, with services reached from
 * the singleton and views from activity or fragment. The nested builder-module interfaces are
 * empty and carry @DisableInstallInCheck.
 */
package com.evdavik.translator;

import com.evdavik.translator.ui.about.AboutFragment_GeneratedInjector;
import com.evdavik.translator.ui.dialog.GiftDialogFragment_GeneratedInjector;
import com.evdavik.translator.ui.dialog.LimitDialogFragment_GeneratedInjector;
import com.evdavik.translator.ui.favourite.FavouriteFragment_GeneratedInjector;
import com.evdavik.translator.ui.history.HistoryFragment_GeneratedInjector;
import com.evdavik.translator.ui.language.LanguageFragment_GeneratedInjector;
import com.evdavik.translator.ui.main.BaseActivity_GeneratedInjector;
import com.evdavik.translator.ui.main.MainActivity_GeneratedInjector;
import com.evdavik.translator.ui.notification.NotificationFragment_GeneratedInjector;
import com.evdavik.translator.ui.offline.OfflineFragment_GeneratedInjector;
import com.evdavik.translator.ui.onboard.SlideOneFragment_GeneratedInjector;
import com.evdavik.translator.ui.onboard.SlideThreeFragment_GeneratedInjector;
import com.evdavik.translator.ui.onboard.SlideTwoFragment_GeneratedInjector;
import com.evdavik.translator.ui.setting.SettingsFragment_GeneratedInjector;
import com.evdavik.translator.ui.translate.TranslateFragment_GeneratedInjector;
import com.evdavik.translator.ui.web.WebFragment_GeneratedInjector;
import com.evdavik.translator.utils.FirebaseMessagingService_GeneratedInjector;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

public final class App_HiltComponents {
  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }

  @Component
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Outlives configuration changes of one activity; ActivityComponentBuilderEntryPoint supplies
   * ActivityC builders, and the lifecycle entry point exposes the retained lifecycle object to
   * Hilt's managers.
   */
  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * The builder type the parent's entry point returns; extending
     * ActivityRetainedComponentBuilder lets Hilt library code build it without naming this
     * generated class.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component: BaseActivity and MainActivity get their inject methods here, and an
   * activity whose injector is absent from this list has no inject method on the component. The
   * other interfaces expose the default ViewModel factory, the ViewModelC builder that
   * HiltViewModelFactory uses, and the builders for FragmentC and ViewC.
   */
  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Built per ViewModel; ViewModelFactoriesEntryPoint exposes the map of ViewModel providers that
   * HiltViewModelFactory reads to create the requested ViewModel.
   */
  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-service component; FirebaseMessagingService is the only service whose injector is listed
   * here.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements FirebaseMessagingService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Per-fragment component listing an injector for each of the fourteen fragments and dialog
   * fragments shown; it also exposes the fragment default ViewModel factory and the
   * ViewWithFragmentC builder.
   */
  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements AboutFragment_GeneratedInjector,
      GiftDialogFragment_GeneratedInjector,
      LimitDialogFragment_GeneratedInjector,
      FavouriteFragment_GeneratedInjector,
      HistoryFragment_GeneratedInjector,
      LanguageFragment_GeneratedInjector,
      NotificationFragment_GeneratedInjector,
      OfflineFragment_GeneratedInjector,
      SlideOneFragment_GeneratedInjector,
      SlideThreeFragment_GeneratedInjector,
      SlideTwoFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      TranslateFragment_GeneratedInjector,
      WebFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * For views attached to an activity, reached through ActivityC's ViewComponentBuilderEntryPoint;
   * it lists no view injectors.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}

/*
 * Declares the Dagger component tree for the Hilt application: one root component with Singleton
 * scope and seven subcomponents, for service, retained activity, activity, view model, view,
 * fragment and view-with-fragment lifetimes. Subcomponents are created through builders that a
 * parent hands out via an entry point interface. The root gives out service and retained-activity
 * builders, the retained-activity component gives out activity builders, the activity component
 * gives out fragment and view builders, and the fragment component gives out view-with-fragment
 * builders. The injector interfaces each component implements decide which Android classes it can
 * inject.
 */
package com.lanvora.headlines.v2;

import com.lanvora.headlines.v2.activities.MainActivity_GeneratedInjector;
import com.lanvora.headlines.v2.activities.deeplinks.NoActionActivity_GeneratedInjector;
import com.lanvora.headlines.v2.core.ui.di.VerticalVideoProviderEntryPoint;
import com.lanvora.headlines.v2.di.modules.HiltWorkerFactoryEntryPoint;
import com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications.StatusBarNotificationService_GeneratedInjector;
import com.lanvora.headlines.v2.features.minusone.MinusOneActivity_GeneratedInjector;
import com.lanvora.headlines.v2.features.minusone.MinusOneService_GeneratedInjector;
import com.lanvora.headlines.v2.receivers.AppUpdateReceiver_GeneratedInjector;
import com.lanvora.headlines.v2.receivers.BootCompletedReceiver_GeneratedInjector;
import com.lanvora.headlines.v2.receivers.LocaleChangedReceiver_GeneratedInjector;
import com.lanvora.headlines.v2.receivers.LockScreenStartReceiver_GeneratedInjector;
import com.lanvora.headlines.v2.receivers.TasksReorderReceiver_GeneratedInjector;
import com.lanvora.headlines.v2.services.HeadlinesMessagingService_GeneratedInjector;
import com.lanvora.headlines.v2.services.LockScreenService_GeneratedInjector;
import com.lanvora.sharedlibs.mraid.HiltWrapper_MraidEntryPoint;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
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

import jakarta.inject.Singleton;

/**
 * Holds no state or methods of its own; it only nests the component and module types so they share
 * one enclosing name.
 */
public final class MainApp_HiltComponents {
  /**
   * Service-lifetime subcomponent that injects the four listed services, and within one instance
   * of it ServiceScoped bindings are shared. It is built from the builder on the root component's
   * ServiceComponentBuilderEntryPoint, so it can also use every singleton binding.
   */
  @ServiceScoped
  @Subcomponent
  public static abstract class ServiceC implements
      StatusBarNotificationService_GeneratedInjector,
          MinusOneService_GeneratedInjector,
          HeadlinesMessagingService_GeneratedInjector,
          LockScreenService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Extending ServiceComponentBuilder lets the running service be handed in before build is
     * called.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Outlives configuration changes of an activity, and ActivityRetainedScoped bindings last as
   * long as it does. Through ActivityComponentBuilderEntryPoint it is the parent that supplies
   * builders for ActivityC, so each activity's component can see retained bindings.
   */
  @ActivityRetainedScoped
  @Subcomponent
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
          HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity-lifetime subcomponent that injects the three listed activities. It also supplies the
   * default view model factories and the builders for fragment and view components, so those child
   * components are created from an activity's component.
   */
  @ActivityScoped
  @Subcomponent
  public static abstract class ActivityC implements
      MainActivity_GeneratedInjector,
          NoActionActivity_GeneratedInjector,
          MinusOneActivity_GeneratedInjector,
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
   * Holds bindings for a single view model, and ViewModelScoped instances are shared only within
   * that view model's component. ViewModelFactoriesEntryPoint lets the Hilt view model factory
   * look up which view model classes it can create.
   */
  @ViewModelScoped
  @Subcomponent
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Serves views attached directly to an activity and adds nothing beyond ViewComponent.
   */
  @ViewScoped
  @Subcomponent
  public static abstract class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Fragment-lifetime subcomponent. It supplies fragment-level default view model factories and
   * the builder for view-with-fragment components, so views inside a fragment receive bindings
   * from that fragment.
   */
  @FragmentScoped
  @Subcomponent
  public static abstract class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Carries the same ViewScoped annotation as ViewC but sits under FragmentC, so its views can see
   * fragment bindings that ViewC cannot reach.
   */
  @ViewScoped
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Root component whose Singleton bindings last for the whole application. Both the jakarta and
   * javax Singleton annotations are present, so bindings scoped with either one are accepted. It
   * injects MainApp and the five listed broadcast receivers, serves the listed entry points, and
   * exposes the builders for service and retained-activity components.
   */
  @Singleton
  @javax.inject.Singleton
  @Component
  public static abstract class SingletonC implements MainApp_GeneratedInjector,
      VerticalVideoProviderEntryPoint,
          HiltWorkerFactoryEntryPoint,
          AppUpdateReceiver_GeneratedInjector,
          BootCompletedReceiver_GeneratedInjector,
          LocaleChangedReceiver_GeneratedInjector,
          LockScreenStartReceiver_GeneratedInjector,
          TasksReorderReceiver_GeneratedInjector,
          HiltWrapper_MraidEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Builder modules carry DisableInstallInCheck because they are attached to a component by
   * reference instead of through InstallIn. Each one declares no bindings.
   */
  @DisableInstallInCheck
  @dagger.Module
  public interface ViewWithFragmentCBuilderModule {
  }

  @DisableInstallInCheck
  @dagger.Module
  public interface FragmentCBuilderModule {
  }

  @DisableInstallInCheck
  @dagger.Module
  public interface ViewCBuilderModule {
  }

  @DisableInstallInCheck
  @dagger.Module
  public interface ViewModelCBuilderModule {
  }

  @DisableInstallInCheck
  @dagger.Module
  public interface ActivityCBuilderModule {
  }

  @DisableInstallInCheck
  @dagger.Module
  public interface ActivityRetainedCBuilderModule {
  }

  @DisableInstallInCheck
  @dagger.Module
  public interface ServiceCBuilderModule {
  }
}

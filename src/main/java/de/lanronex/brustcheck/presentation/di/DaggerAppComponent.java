/*
 * Concrete AppComponent that wires the app's objects through providers. A Builder takes the
 * required AppModule, then initialize creates four app-wide providers (application, settings
 * repository, RxBus, Navigator). Each is wrapped in DoubleCheck, so every get() returns one cached
 * instance for the life of this component. The four inner classes implement the screen
 * subcomponents: each plus call builds a fresh one whose presenter provider is cached only inside
 * that subcomponent, while the repository, bus and navigator come from the outer singletons. Each
 * inject method sets an object's fields from these providers and returns the same object.
 */
package de.lanronex.brustcheck.presentation.di;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.domain.service.AlarmReceiverService;
import de.lanronex.brustcheck.domain.service.AlarmReceiverService_MembersInjector;
import de.lanronex.brustcheck.presentation.Navigator;
import de.lanronex.brustcheck.presentation.bus.RxBus;
import de.lanronex.brustcheck.presentation.contract.FeedContract;
import de.lanronex.brustcheck.presentation.contract.FixTermContract;
import de.lanronex.brustcheck.presentation.contract.PeriodCalendarContract;
import de.lanronex.brustcheck.presentation.contract.ReminderContract;
import de.lanronex.brustcheck.presentation.contract.SelfCheckContract;
import de.lanronex.brustcheck.presentation.contract.SplashContract;
import de.lanronex.brustcheck.presentation.di.modules.AppModule;
import de.lanronex.brustcheck.presentation.di.modules.AppModule_GetApplicationFactory;
import de.lanronex.brustcheck.presentation.di.modules.AppModule_ProvideNavigatorFactory;
import de.lanronex.brustcheck.presentation.di.modules.AppModule_ProvideProfileFactory;
import de.lanronex.brustcheck.presentation.di.modules.AppModule_ProvideRxBusFactory;
import de.lanronex.brustcheck.presentation.di.modules.FeedModule;
import de.lanronex.brustcheck.presentation.di.modules.FeedModule_ProvidePresenterFactory;
import de.lanronex.brustcheck.presentation.di.modules.ReminderModule;
import de.lanronex.brustcheck.presentation.di.modules.ReminderModule_ProvideFixTermPresenterFactory;
import de.lanronex.brustcheck.presentation.di.modules.ReminderModule_ProvidePeriodPresenterFactory;
import de.lanronex.brustcheck.presentation.di.modules.ReminderModule_ProvidePresenterFactory;
import de.lanronex.brustcheck.presentation.di.modules.SelfCheckModule;
import de.lanronex.brustcheck.presentation.di.modules.SelfCheckModule_ProvidePresenterFactory;
import de.lanronex.brustcheck.presentation.di.modules.SplashModule;
import de.lanronex.brustcheck.presentation.di.modules.SplashModule_ProvidePresenterFactory;
import de.lanronex.brustcheck.presentation.view.FeedActivity;
import de.lanronex.brustcheck.presentation.view.FeedActivity_MembersInjector;
import de.lanronex.brustcheck.presentation.view.SplashActivity;
import de.lanronex.brustcheck.presentation.view.SplashActivity_MembersInjector;
import de.lanronex.brustcheck.presentation.view.fragments.ReminderFragment;
import de.lanronex.brustcheck.presentation.view.fragments.ReminderFragment_MembersInjector;
import de.lanronex.brustcheck.presentation.view.fragments.SelfCheckFragment;
import de.lanronex.brustcheck.presentation.view.fragments.SelfCheckFragment_MembersInjector;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached Application from AppModule, read here only as the input to the settings repository
   * provider.
   */
  private Provider<Application> getApplicationProvider;

  /**
   * Single IAppSettingsRepository shared by the alarm receiver, every screen presenter built here,
   * the feed activity and the reminder fragment.
   */
  private Provider<IAppSettingsRepository> provideProfileProvider;

  /**
   * Single RxBus handed to the alarm receiver and the feed presenter.
   */
  private Provider<RxBus> provideRxBusProvider;

  /**
   * Single Navigator injected into the splash activity and the self-check fragment.
   */
  private Provider<Navigator> provideNavigatorProvider;

  /**
   * Private: instances come only from Builder.build, which has already checked that an AppModule
   * is present.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: provideProfileProvider is created with getApplicationProvider as its input, so
   * that field must be assigned first or the factory would capture null. The other two providers
   * need only the module. DoubleCheck makes each provider create its object on the first get() and
   * return that same object afterwards, with locking so that concurrent first calls still yield
   * one instance.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getApplicationProvider =
        DoubleCheck.provider(
            AppModule_GetApplicationFactory.create(builder.appModule));

    this.provideProfileProvider =
        DoubleCheck.provider(
            AppModule_ProvideProfileFactory.create(
                builder.appModule, getApplicationProvider));

    this.provideRxBusProvider =
        DoubleCheck.provider(
            AppModule_ProvideRxBusFactory.create(builder.appModule));

    this.provideNavigatorProvider =
        DoubleCheck.provider(
            AppModule_ProvideNavigatorFactory.create(builder.appModule));
  }

  /**
   * Delegates to injectAlarmReceiverService and returns the argument, not a new object.
   */
  @Override
  public AlarmReceiverService inject(AlarmReceiverService alarmReceiverService) {
    return injectAlarmReceiverService(alarmReceiverService);
  }

  /**
   * Throws NullPointerException for a null module. Each call yields a new subcomponent, so two
   * calls produce two separate cached splash presenters.
   */
  @Override
  public SplashComponent plus(SplashModule splashModule) {
    Preconditions.checkNotNull(splashModule);
    return new SplashComponentImpl(splashModule);
  }

  /**
   * Same pattern as the splash overload: a null check, then a fresh FeedComponentImpl with its own
   * presenter cache.
   */
  @Override
  public FeedComponent plus(FeedModule feedModule) {
    Preconditions.checkNotNull(feedModule);
    return new FeedComponentImpl(feedModule);
  }

  /**
   * Null-checked; each returned SelfCheckComponentImpl keeps its own presenter.
   */
  @Override
  public SelfCheckComponent plus(SelfCheckModule selfCheckModule) {
    Preconditions.checkNotNull(selfCheckModule);
    return new SelfCheckComponentImpl(selfCheckModule);
  }

  /**
   * Null-checked; each returned ReminderComponentImpl builds its own set of three presenter
   * providers.
   */
  @Override
  public ReminderComponent plus(ReminderModule reminderModule) {
    Preconditions.checkNotNull(reminderModule);
    return new ReminderComponentImpl(reminderModule);
  }

  /**
   * Sets the receiver's settings repository and bus from the app-wide providers. Because these are
   * cached, every receiver injected shares the same two objects.
   */
  private AlarmReceiverService injectAlarmReceiverService(AlarmReceiverService instance) {
    AlarmReceiverService_MembersInjector.injectIAppSettingsRepository(
        instance, provideProfileProvider.get());
    AlarmReceiverService_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    return instance;
  }

  /**
   * Collects the one module the root graph needs; it has no default, so it must be set before
   * build.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * checkBuilderRequirement throws IllegalStateException when appModule was never set, so build
     * fails rather than creating providers around a null module.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null with NullPointerException, and calling it again replaces the earlier module.
     * Returns the builder for chaining.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Splash subcomponent; as an inner class it reads the outer component's cached repository and
   * navigator directly.
   */
  private final class SplashComponentImpl implements SplashComponent {
    private Provider<SplashContract.Presenter> providePresenterProvider;

    private SplashComponentImpl(SplashModule splashModule) {
      initialize(splashModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashModule splashModule) {

      // The splash presenter receives the shared settings repository and is cached per
      // SplashComponentImpl instance, not app-wide.
      this.providePresenterProvider =
          DoubleCheck.provider(
              SplashModule_ProvidePresenterFactory.create(
                  splashModule, DaggerAppComponent.this.provideProfileProvider));
    }

    @Override
    public SplashActivity inject(SplashActivity splashActivity) {
      return injectSplashActivity(splashActivity);
    }

    /**
     * Injects the presenter and navigator; the navigator is the same app-wide instance for every
     * screen that receives one.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      SplashActivity_MembersInjector.injectNavigator(
          instance, DaggerAppComponent.this.provideNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Feed subcomponent; its presenter is the only one here built with the RxBus as well as the
   * repository.
   */
  private final class FeedComponentImpl implements FeedComponent {
    private Provider<FeedContract.Presenter> providePresenterProvider;

    private FeedComponentImpl(FeedModule feedModule) {
      initialize(feedModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FeedModule feedModule) {

      this.providePresenterProvider =
          DoubleCheck.provider(
              FeedModule_ProvidePresenterFactory.create(
                  feedModule,
                  DaggerAppComponent.this.provideProfileProvider,
                  DaggerAppComponent.this.provideRxBusProvider));
    }

    @Override
    public FeedActivity inject(FeedActivity feedActivity) {
      return injectFeedActivity(feedActivity);
    }

    /**
     * The activity receives the same repository object its presenter was constructed with, since
     * both come from the one cached provider.
     */
    private FeedActivity injectFeedActivity(FeedActivity instance) {
      FeedActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      FeedActivity_MembersInjector.injectIAppSettingsRepository(
          instance, DaggerAppComponent.this.provideProfileProvider.get());
      return instance;
    }
  }

  /**
   * Self-check subcomponent whose presenter is built from the shared repository.
   */
  private final class SelfCheckComponentImpl implements SelfCheckComponent {
    private Provider<SelfCheckContract.Presenter> providePresenterProvider;

    private SelfCheckComponentImpl(SelfCheckModule selfCheckModule) {
      initialize(selfCheckModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelfCheckModule selfCheckModule) {

      this.providePresenterProvider =
          DoubleCheck.provider(
              SelfCheckModule_ProvidePresenterFactory.create(
                  selfCheckModule, DaggerAppComponent.this.provideProfileProvider));
    }

    @Override
    public SelfCheckFragment inject(SelfCheckFragment selfCheckFragment) {
      return injectSelfCheckFragment(selfCheckFragment);
    }

    /**
     * Gives the fragment its cached presenter and the app-wide navigator.
     */
    private SelfCheckFragment injectSelfCheckFragment(SelfCheckFragment instance) {
      SelfCheckFragment_MembersInjector.injectSelfCheckPresenter(
          instance, providePresenterProvider.get());
      SelfCheckFragment_MembersInjector.injectNavigator(
          instance, DaggerAppComponent.this.provideNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Reminder subcomponent holding three presenters: the reminder screen's own presenter and the
   * two child presenters for the period-calendar and fixed-term views.
   */
  private final class ReminderComponentImpl implements ReminderComponent {
    private Provider<ReminderContract.Presenter> providePresenterProvider;

    private Provider<PeriodCalendarContract.Presenter> providePeriodPresenterProvider;

    private Provider<FixTermContract.Presenter> provideFixTermPresenterProvider;

    private ReminderComponentImpl(ReminderModule reminderModule) {
      initialize(reminderModule);
    }

    /**
     * All three presenters are built from the same shared repository. Each is cached separately,
     * so repeated get() calls within this subcomponent return the same presenter objects that
     * injectReminderFragment hands out.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ReminderModule reminderModule) {

      this.providePresenterProvider =
          DoubleCheck.provider(
              ReminderModule_ProvidePresenterFactory.create(
                  reminderModule, DaggerAppComponent.this.provideProfileProvider));

      this.providePeriodPresenterProvider =
          DoubleCheck.provider(
              ReminderModule_ProvidePeriodPresenterFactory.create(
                  reminderModule, DaggerAppComponent.this.provideProfileProvider));

      this.provideFixTermPresenterProvider =
          DoubleCheck.provider(
              ReminderModule_ProvideFixTermPresenterFactory.create(
                  reminderModule, DaggerAppComponent.this.provideProfileProvider));
    }

    @Override
    public ReminderFragment inject(ReminderFragment reminderFragment) {
      return injectReminderFragment(reminderFragment);
    }

    /**
     * Supplies all four fields in one pass. A fragment injected twice through the same
     * ReminderComponentImpl gets the same presenters both times, while a new plus call gives new
     * ones.
     */
    private ReminderFragment injectReminderFragment(ReminderFragment instance) {
      ReminderFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      ReminderFragment_MembersInjector.injectIAppSettingsRepository(
          instance, DaggerAppComponent.this.provideProfileProvider.get());
      ReminderFragment_MembersInjector.injectPeriodCalendarPresenter(
          instance, providePeriodPresenterProvider.get());
      ReminderFragment_MembersInjector.injectFixTermPresenter(
          instance, provideFixTermPresenterProvider.get());
      return instance;
    }
  }
}

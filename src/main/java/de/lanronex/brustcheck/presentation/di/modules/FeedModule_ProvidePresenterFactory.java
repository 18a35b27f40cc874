/*
 * Supplies FeedContract.Presenter by pulling the settings repository and the RxBus from their
 * providers and handing both to FeedModule.providePresenter. Both providers are read on every get,
 * so whoever built those providers decides whether the dependencies are shared. The static create
 * and providePresenter methods let a caller build the factory, or obtain a presenter directly,
 * without keeping an instance.
 */
package de.lanronex.brustcheck.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.bus.RxBus;
import de.lanronex.brustcheck.presentation.contract.FeedContract;

import javax.inject.Provider;

public final class FeedModule_ProvidePresenterFactory implements Factory<FeedContract.Presenter> {
  private final FeedModule module;

  /**
   * Queried lazily, once per presenter request, never at construction.
   */
  private final Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  public FeedModule_ProvidePresenterFactory(FeedModule module,
      Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider, Provider<RxBus> rxBusProvider) {
    this.module = module;
    this.iAppSettingsRepositoryProvider = iAppSettingsRepositoryProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public FeedContract.Presenter get() {
    // Java evaluates the arguments left to right, so the repository is fetched before the bus, and
    // an exception from the first provider means the second is never asked.
    return providePresenter(module, iAppSettingsRepositoryProvider.get(), rxBusProvider.get());
  }

  public static FeedModule_ProvidePresenterFactory create(FeedModule module,
      Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider, Provider<RxBus> rxBusProvider) {
    return new FeedModule_ProvidePresenterFactory(module, iAppSettingsRepositoryProvider, rxBusProvider);
  }

  public static FeedContract.Presenter providePresenter(FeedModule instance,
      IAppSettingsRepository appSettingsRepository, RxBus rxBus) {
    // NullPointerException with this message if the module ever yields null.
    return Preconditions.checkNotNull(instance.providePresenter(appSettingsRepository, rxBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}

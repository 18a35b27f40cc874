/*
 * Fills AlarmReceiverService's @Inject fields for Dagger. It holds one Provider per dependency,
 * and injectMembers takes one instance from each and assigns it directly. Direct assignment needs
 * the receiver's fields to be non-private and in the same package. AlarmReceiverService triggers
 * this at the start of onReceive through the app component.
 */
package de.lanronex.brustcheck.domain.service;

import dagger.MembersInjector;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.bus.RxBus;

import javax.inject.Provider;

public final class AlarmReceiverService_MembersInjector implements MembersInjector<AlarmReceiverService> {
  private final Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  public AlarmReceiverService_MembersInjector(
      Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider,
      Provider<RxBus> rxBusProvider) {
    this.iAppSettingsRepositoryProvider = iAppSettingsRepositoryProvider;
    this.rxBusProvider = rxBusProvider;
  }

  /**
   * Static factory that the Dagger component uses instead of the constructor.
   */
  public static MembersInjector<AlarmReceiverService> create(
      Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider,
      Provider<RxBus> rxBusProvider) {
    return new AlarmReceiverService_MembersInjector(iAppSettingsRepositoryProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(AlarmReceiverService instance) {
    // Each call asks the provider again, so whether the receiver gets a shared or a fresh instance
    // depends on how the component scopes these bindings.
    injectIAppSettingsRepository(instance, iAppSettingsRepositoryProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  public static void injectIAppSettingsRepository(AlarmReceiverService instance,
      IAppSettingsRepository iAppSettingsRepository) {
    instance.iAppSettingsRepository = iAppSettingsRepository;
  }

  public static void injectRxBus(AlarmReceiverService instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}

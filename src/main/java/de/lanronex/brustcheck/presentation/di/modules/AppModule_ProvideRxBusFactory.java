/*
 * Supplies the RxBus binding by calling provideRxBus on the stored AppModule for every request.
 */
package de.lanronex.brustcheck.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanronex.brustcheck.presentation.bus.RxBus;

public final class AppModule_ProvideRxBusFactory implements Factory<RxBus> {
  private final AppModule module;

  public AppModule_ProvideRxBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return provideRxBus(module);
  }

  public static AppModule_ProvideRxBusFactory create(AppModule module) {
    return new AppModule_ProvideRxBusFactory(module);
  }

  public static RxBus provideRxBus(AppModule instance) {
    // A module that returns null makes this throw NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

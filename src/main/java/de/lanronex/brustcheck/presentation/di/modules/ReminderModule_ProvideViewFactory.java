/*
 * Supplies ReminderContract.View by calling provideView on the stored ReminderModule, which
 * returns the fragment the module was built with; each request yields that same fragment.
 */
package de.lanronex.brustcheck.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanronex.brustcheck.presentation.contract.ReminderContract;

public final class ReminderModule_ProvideViewFactory implements Factory<ReminderContract.View> {
  private final ReminderModule module;

  public ReminderModule_ProvideViewFactory(ReminderModule module) {
    this.module = module;
  }

  @Override
  public ReminderContract.View get() {
    return provideView(module);
  }

  public static ReminderModule_ProvideViewFactory create(ReminderModule module) {
    return new ReminderModule_ProvideViewFactory(module);
  }

  public static ReminderContract.View provideView(ReminderModule instance) {
    // Null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

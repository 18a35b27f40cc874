/*
 * Supplies SelfCheckContract.View by calling provideView on the stored SelfCheckModule. That
 * method returns the module's fragment, so every request yields the same fragment.
 */
package de.lanronex.brustcheck.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanronex.brustcheck.presentation.contract.SelfCheckContract;

public final class SelfCheckModule_ProvideViewFactory implements Factory<SelfCheckContract.View> {
  private final SelfCheckModule module;

  public SelfCheckModule_ProvideViewFactory(SelfCheckModule module) {
    this.module = module;
  }

  @Override
  public SelfCheckContract.View get() {
    return provideView(module);
  }

  public static SelfCheckModule_ProvideViewFactory create(SelfCheckModule module) {
    return new SelfCheckModule_ProvideViewFactory(module);
  }

  public static SelfCheckContract.View provideView(SelfCheckModule instance) {
    // A null view stops injection with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies SplashContract.View by calling provideView on the stored SplashModule. That method
 * returns the module's activity, so each request yields the same SplashActivity.
 */
package de.lanronex.brustcheck.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanronex.brustcheck.presentation.contract.SplashContract;

public final class SplashModule_ProvideViewFactory implements Factory<SplashContract.View> {
  private final SplashModule module;

  public SplashModule_ProvideViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View get() {
    return provideView(module);
  }

  public static SplashModule_ProvideViewFactory create(SplashModule module) {
    return new SplashModule_ProvideViewFactory(module);
  }

  public static SplashContract.View provideView(SplashModule instance) {
    // A null view ends the request with NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

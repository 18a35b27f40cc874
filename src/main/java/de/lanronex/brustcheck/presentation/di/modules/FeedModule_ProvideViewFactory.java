/*
 * Supplies FeedContract.View by asking the FeedModule for it on every get. That module returns its
 * stored FeedActivity, so every request yields that same activity.
 */
package de.lanronex.brustcheck.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanronex.brustcheck.presentation.contract.FeedContract;

public final class FeedModule_ProvideViewFactory implements Factory<FeedContract.View> {
  private final FeedModule module;

  public FeedModule_ProvideViewFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public FeedContract.View get() {
    return provideView(module);
  }

  public static FeedModule_ProvideViewFactory create(FeedModule module) {
    return new FeedModule_ProvideViewFactory(module);
  }

  public static FeedContract.View provideView(FeedModule instance) {
    // Null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

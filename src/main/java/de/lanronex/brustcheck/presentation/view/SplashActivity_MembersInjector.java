/*
 * Fills SplashActivity's presenter and navigator fields from two providers. injectMembers takes
 * one value from each provider on every call, presenter first, then navigator. The static setters
 * let a single field be assigned directly; they write the package-private fields, so this class
 * must stay in the activity's package.
 */
package de.lanronex.brustcheck.presentation.view;

import dagger.MembersInjector;

import de.lanronex.brustcheck.presentation.Navigator;
import de.lanronex.brustcheck.presentation.contract.SplashContract;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashContract.Presenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashContract.Presenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashContract.Presenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new SplashActivity_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Whether get returns a new or a shared instance depends on how the provider was built.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(SplashActivity instance, SplashContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(SplashActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}

/*
 * Dagger member injector for SelfCheckFragment: it holds one provider for the presenter and one
 * for the navigator, and injectMembers takes a value from each and writes it straight into the
 * fragment's package-visible field, so those fields cannot be made private. create simply wraps
 * the constructor.
 */
package de.lanronex.brustcheck.presentation.view.fragments;

import dagger.MembersInjector;

import de.lanronex.brustcheck.presentation.Navigator;
import de.lanronex.brustcheck.presentation.contract.SelfCheckContract;

import javax.inject.Provider;

public final class SelfCheckFragment_MembersInjector implements MembersInjector<SelfCheckFragment> {
  private final Provider<SelfCheckContract.Presenter> selfCheckPresenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public SelfCheckFragment_MembersInjector(
      Provider<SelfCheckContract.Presenter> selfCheckPresenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.selfCheckPresenterProvider = selfCheckPresenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SelfCheckFragment> create(
      Provider<SelfCheckContract.Presenter> selfCheckPresenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new SelfCheckFragment_MembersInjector(selfCheckPresenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(SelfCheckFragment instance) {
    // Each provider is asked once per injection, presenter first, then navigator.
    injectSelfCheckPresenter(instance, selfCheckPresenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectSelfCheckPresenter(
      SelfCheckFragment instance, SelfCheckContract.Presenter selfCheckPresenter) {
    instance.selfCheckPresenter = selfCheckPresenter;
  }

  public static void injectNavigator(SelfCheckFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}

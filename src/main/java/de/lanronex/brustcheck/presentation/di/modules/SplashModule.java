/*
 * Dagger module tied to one SplashActivity. It binds that activity as the splash view and
 * constructs a SplashPresenterImpl from the activity and the graph's settings repository.
 */
package de.lanronex.brustcheck.presentation.di.modules;

import dagger.Module;
import dagger.Provides;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.contract.SplashContract;
import de.lanronex.brustcheck.presentation.presenter.SplashPresenterImpl;
import de.lanronex.brustcheck.presentation.view.SplashActivity;

@Module
public class SplashModule {
  private final SplashActivity activity;

  public SplashModule(SplashActivity activity) {
    this.activity = activity;
  }

  @Provides
  SplashContract.View provideView() {
    return activity;
  }

  @Provides
  SplashContract.Presenter providePresenter(IAppSettingsRepository appSettingsRepository) {
    // Each call creates a new presenter, using the activity stored at construction rather than the
    // SplashContract.View binding.
    return new SplashPresenterImpl( activity, appSettingsRepository );
  }
}

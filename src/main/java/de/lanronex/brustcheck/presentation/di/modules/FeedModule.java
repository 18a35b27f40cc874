/*
 * Dagger module tied to one FeedActivity. It binds that activity as the feed view and builds a
 * FeedPresenterImpl around it, using the settings repository and RxBus that the graph supplies.
 */
package de.lanronex.brustcheck.presentation.di.modules;

import dagger.Module;
import dagger.Provides;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.bus.RxBus;
import de.lanronex.brustcheck.presentation.contract.FeedContract;
import de.lanronex.brustcheck.presentation.presenter.FeedPresenterImpl;
import de.lanronex.brustcheck.presentation.view.FeedActivity;

@Module
public class FeedModule {
  private final FeedActivity activity;

  public FeedModule(FeedActivity homeActivity) {
    activity = homeActivity;
  }

  @Provides FeedContract.View provideView() {
    return activity;
  }

  /**
   * Each call creates a new presenter. It passes the activity stored at construction, not the
   * FeedContract.View binding, so both always refer to the same activity.
   */
  @Provides FeedContract.Presenter providePresenter(IAppSettingsRepository appSettingsRepository, RxBus rxBus) {
    return new FeedPresenterImpl(activity, appSettingsRepository, rxBus);
  }
}

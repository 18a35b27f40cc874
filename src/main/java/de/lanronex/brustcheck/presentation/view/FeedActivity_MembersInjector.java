/*
 * Fills FeedActivity's presenter and iAppSettingsRepository fields from two Dagger providers.
 * injectMembers takes one value from each provider per call and assigns them in that order. The
 * static inject methods each set a single field directly with a given value. Because the fields
 * are assigned directly, they must stay non-private and reachable from this package.
 */
package de.lanronex.brustcheck.presentation.view;

import dagger.MembersInjector;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.contract.FeedContract;

import javax.inject.Provider;

public final class FeedActivity_MembersInjector implements MembersInjector<FeedActivity> {
    private final Provider<FeedContract.Presenter> presenterProvider;
    private final Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider;

    public FeedActivity_MembersInjector(Provider<FeedContract.Presenter> presenterProvider,
                                        Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.iAppSettingsRepositoryProvider = iAppSettingsRepositoryProvider;
    }

    public static MembersInjector<FeedActivity> create(Provider<FeedContract.Presenter> presenterProvider,
                                                       Provider<IAppSettingsRepository> iAppSettingsRepositoryProvider) {
        return new FeedActivity_MembersInjector(presenterProvider, iAppSettingsRepositoryProvider);
    }

    @Override
    public void injectMembers(FeedActivity instance) {
        // Whether get() returns a shared or a fresh object depends on each provider's binding.
        injectPresenter(instance, presenterProvider.get());
        injectIAppSettingsRepository(instance, iAppSettingsRepositoryProvider.get());
    }

    public static void injectPresenter(FeedActivity instance, FeedContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectIAppSettingsRepository(FeedActivity instance, IAppSettingsRepository iAppSettingsRepository) {
        instance.iAppSettingsRepository = iAppSettingsRepository;
    }
}

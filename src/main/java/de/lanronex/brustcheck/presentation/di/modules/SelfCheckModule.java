/*
 * Dagger module tied to one SelfCheckFragment. It exposes that fragment as the self-check view and
 * creates a SelfCheckPresenterImpl that receives both the fragment and the settings repository
 * from the graph.
 */
package de.lanronex.brustcheck.presentation.di.modules;

import dagger.Module;
import dagger.Provides;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.contract.SelfCheckContract;
import de.lanronex.brustcheck.presentation.presenter.SelfCheckPresenterImpl;
import de.lanronex.brustcheck.presentation.view.fragments.SelfCheckFragment;

@Module
public class SelfCheckModule {

    private final SelfCheckFragment selfCheckFragment;

    public SelfCheckModule(SelfCheckFragment selfCheckFragment)
    {
        this.selfCheckFragment = selfCheckFragment;
    }

    @Provides
    SelfCheckContract.View provideView()
    {
        return selfCheckFragment;
    }

    @Provides
    SelfCheckContract.Presenter providePresenter(IAppSettingsRepository appSettingsRepository)
    {
        return new SelfCheckPresenterImpl( selfCheckFragment, appSettingsRepository );
    }
}

/*
 * Presenter for the self-check list: its lifecycle callbacks do nothing, and a tapped slide is
 * sent back to the view as an order to open the details screen.
 */
package de.lanronex.brustcheck.presentation.presenter;

import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.contract.SelfCheckContract;

/**
 * Opens the details screen at the slide the user tapped.
 */
public class SelfCheckPresenterImpl implements SelfCheckContract.Presenter {

    private final SelfCheckContract.View view;
    private final IAppSettingsRepository appSettings;

    public SelfCheckPresenterImpl(SelfCheckContract.View view, IAppSettingsRepository appSettings) {
        this.view = view;
        this.appSettings = appSettings;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onSliderClicked(int position) {
        // The position is passed on unchanged, with no range check here.
        view.navigateToDetailsScreen(position);
    }
}

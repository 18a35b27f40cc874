/*
 * Child graph for the self-check screen, created through AppComponent.plus with a SelfCheckModule;
 * inject fills a SelfCheckFragment's fields and returns it.
 */
package de.lanronex.brustcheck.presentation.di;

import dagger.Subcomponent;

import de.lanronex.brustcheck.presentation.di.modules.SelfCheckModule;
import de.lanronex.brustcheck.presentation.view.fragments.SelfCheckFragment;

@Subcomponent(modules = {SelfCheckModule.class})
public interface SelfCheckComponent {
    SelfCheckFragment inject(SelfCheckFragment selfCheckFragment);
}

/*
 * Child graph for the reminder screen, created through AppComponent.plus with a ReminderModule;
 * inject fills a ReminderFragment's fields and returns it.
 */
package de.lanronex.brustcheck.presentation.di;

import dagger.Subcomponent;

import de.lanronex.brustcheck.presentation.di.modules.ReminderModule;
import de.lanronex.brustcheck.presentation.view.fragments.ReminderFragment;

@Subcomponent(modules = {ReminderModule.class})
public interface ReminderComponent {
    ReminderFragment inject(ReminderFragment reminderFragment);
}

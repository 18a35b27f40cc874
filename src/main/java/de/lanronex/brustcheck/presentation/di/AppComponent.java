/*
 * Root dependency graph, scoped as a singleton and built from AppModule. Each plus method creates
 * a screen-level subcomponent from its module. inject fills the fields of an AlarmReceiverService
 * it is given and returns that same instance.
 */
package de.lanronex.brustcheck.presentation.di;

import dagger.Component;

import de.lanronex.brustcheck.domain.service.AlarmReceiverService;
import de.lanronex.brustcheck.presentation.di.modules.AppModule;
import de.lanronex.brustcheck.presentation.di.modules.FeedModule;
import de.lanronex.brustcheck.presentation.di.modules.ReminderModule;
import de.lanronex.brustcheck.presentation.di.modules.SelfCheckModule;
import de.lanronex.brustcheck.presentation.di.modules.SplashModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    SplashComponent plus(SplashModule splashModule);

    FeedComponent plus(FeedModule feedModule);

    SelfCheckComponent plus(SelfCheckModule selfCheckModule);

    ReminderComponent plus(ReminderModule reminderModule);

    AlarmReceiverService inject(AlarmReceiverService alarmReceiverService);

}

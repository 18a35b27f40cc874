/*
 * Dagger module for app-wide objects; each @Singleton provider runs once per component, so every
 * injection site shares one settings store, one event bus and one navigator.
 */
package de.lanronex.brustcheck.presentation.di.modules;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import de.lanronex.brustcheck.data.persistance.SharedPref;
import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.App;
import de.lanronex.brustcheck.presentation.Navigator;
import de.lanronex.brustcheck.presentation.bus.RxBus;

import javax.inject.Singleton;

/**
 * App-wide bindings; the component keeps one instance of each.
 */
@Module
public class AppModule {
    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Provides
    @Singleton
    Application getApplication() {
        return app;
    }

    @Provides
    @Singleton
    IAppSettingsRepository provideProfile(Application application) {
        // Built on the Application rather than on a screen, so the one shared store is tied to no
        // Activity.
        return new SharedPref(application);
    }

    @Provides
    @Singleton
    RxBus provideRxBus() {
        return new RxBus();
    }

    @Provides
    @Singleton
    Navigator provideNavigator() {
        return new Navigator();
    }
}

/*
 * Application subclass that, at process start, stores itself as a static context, builds the root
 * dependency graph from an AppModule and loads the medium Roboto typeface from assets. The static
 * getters and MEDIUM hold null until onCreate has run.
 */
package de.lanronex.brustcheck.presentation;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import de.lanronex.brustcheck.presentation.di.AppComponent;
import de.lanronex.brustcheck.presentation.di.DaggerAppComponent;
import de.lanronex.brustcheck.presentation.di.modules.AppModule;

public class App extends Application {

    private static AppComponent appComponent;

    private static Context globalContext;

    public static Typeface MEDIUM;

    @Override
    public void onCreate() {
        super.onCreate();
        globalContext = this;
        initAppComponent();
        loadTypefaces();
    }

    private void initAppComponent() {
        // Must run before any screen calls getAppComponent, since that getter returns whatever was
        // stored here.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    private void loadTypefaces() {
        MEDIUM = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
    }

    public static Context getGlobalContext() {
        return globalContext;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

}

/*
 * Base for the app's activities. Each one gets ViewPump's context wrapper, so its inflation
 * interceptors apply to inflated views, and a subclass's injectView runs right after
 * super.onCreate, before that subclass does its own setup.
 */
package de.lanronex.brustcheck.presentation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectView();
    }

    protected abstract void injectView();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}

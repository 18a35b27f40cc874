/*
 * Shows a static information screen: onCreate inflates the layout, looks up the toolbar, app bar
 * and text view, sets the text in a light font loaded from the app's assets and then sets up the
 * toolbar.
 */
package de.lanronex.brustcheck.presentation.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import de.lanronex.brustcheck.R;

public class ImpressumActivity extends BaseActivity {

    AppBarLayout mAppBarLayout;

    Toolbar mToolbar;

    TextView infoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impressum);
        ButterKnife.bind(this);
        mToolbar = findViewById(R.id.toolbar);
        mAppBarLayout = findViewById(R.id.appBarLayout);
        infoView = findViewById(R.id.infoTV);
        Typeface lightFont = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Light.ttf");
        infoView.setTypeface(lightFont);
        provideToolbar();
    }

    @Override
    protected void injectView() {
    }

    /**
     * Must run after the views are looked up in onCreate, since it dereferences mToolbar and
     * mAppBarLayout; the up arrow only gets its back-navigation listener when an action bar exists
     * after setSupportActionBar.
     */
    private void provideToolbar() {
        mToolbar.setTitle(R.string.impressum_info_title);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mAppBarLayout.bringToFront();
            mToolbar.bringToFront();
            mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        }
    }
}

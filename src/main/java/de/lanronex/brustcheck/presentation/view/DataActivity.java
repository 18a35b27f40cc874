/*
 * Shows a static information screen. It inflates the layout, sets light Source Sans Pro on the
 * body text views and semibold on the title views, and installs a toolbar whose up arrow acts like
 * back. Nothing is injected here, so injectView is empty.
 */
package de.lanronex.brustcheck.presentation.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import de.lanronex.brustcheck.R;

public class DataActivity extends BaseActivity {

    Toolbar mToolbar;
    AppBarLayout mAppBarLayout;

    @Override
    protected void injectView() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data);
        ButterKnife.bind(this);

        mToolbar = findViewById(R.id.toolbar);
        mAppBarLayout = findViewById(R.id.appBarLayout);

        TextView dataTV = findViewById(R.id.dataTV);
        TextView dataTitle11 = findViewById(R.id.dataTitle11);
        TextView contactTV1 = findViewById(R.id.contactTV1);
        TextView dataTitle1 = findViewById(R.id.dataTitle1);
        TextView contactTV = findViewById(R.id.contactTV);
        TextView dataTitle3 = findViewById(R.id.dataTitle3);
        TextView contactTV3 = findViewById(R.id.contactTV3);

        TextView dataTitle2 = findViewById(R.id.dataTitle2);
        TextView dataText = findViewById(R.id.dataText);

        TextView dataTitle4 = findViewById(R.id.dataTitle4);
        TextView dataText4 = findViewById(R.id.dataText4);

        // Each createFromAsset call loads the font file again and throws if the asset path is
        // missing, so renaming a file under assets/fonts breaks this screen as soon as it opens.
        Typeface semiboldTypeface = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Semibold.ttf");
        Typeface lightTypeface = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Light.ttf");

        dataTV.setTypeface(lightTypeface);
        contactTV1.setTypeface(lightTypeface);
        contactTV.setTypeface(lightTypeface);
        contactTV3.setTypeface(lightTypeface);
        dataText.setTypeface(lightTypeface);
        dataText4.setTypeface(lightTypeface);

        dataTitle11.setTypeface(semiboldTypeface);
        dataTitle1.setTypeface(semiboldTypeface);
        dataTitle3.setTypeface(semiboldTypeface);
        dataTitle2.setTypeface(semiboldTypeface);
        dataTitle4.setTypeface(semiboldTypeface);

        provideToolbar();
    }

    private void provideToolbar() {
        mToolbar.setTitle(R.string.data_info_title);
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // Bringing the app bar and toolbar to the front keeps them drawn above sibling views.
            // The navigation click goes to onBackPressed, so the up arrow does exactly what back
            // does.
            mAppBarLayout.bringToFront();
            mToolbar.bringToFront();
            mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        }
    }
}

/*
 * Runs the splash screen by loading views and fonts, making the status bar translucent and handing
 * layout sizes to the presenter once the bottom layout has been measured. The presenter then
 * drives the screen through the SplashContract.View callbacks, which can move the title, hide or
 * show the bottom layout, or navigate on. The title animation and the bottom-layout slide share
 * marginBottom: hideBottomLayout stores it, and the end of the title animation reads it. The
 * navigate button only tells the presenter, which decides what happens next.
 */
package de.lanronex.brustcheck.presentation.view;

import android.animation.Animator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.lanronex.brustcheck.R;
import de.lanronex.brustcheck.presentation.App;
import de.lanronex.brustcheck.presentation.Navigator;
import de.lanronex.brustcheck.presentation.Utils;
import de.lanronex.brustcheck.presentation.contract.SplashContract;
import de.lanronex.brustcheck.presentation.di.modules.SplashModule;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashContract.View {

    @Inject
    SplashContract.Presenter presenter;

    @Inject
    Navigator navigator;

    TextView mTitle;

    TextView mDescriptionHome;

    Button mNavigateBtn;

    RelativeLayout mBottomLayout;

    TextView titleWithoutAnimation;

    /**
     * Kept so the bottom layout can later slide back up by exactly the distance it was pushed
     * down. It stays 0 if hideBottomLayout is never called, and then the layout appears without
     * moving.
     */
    private int marginBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        mTitle = findViewById(R.id.title);
        mDescriptionHome = findViewById(R.id.description);
        mNavigateBtn = findViewById(R.id.navigateBtn);
        mBottomLayout = findViewById(R.id.bottomLayout);
        titleWithoutAnimation = findViewById(R.id.titleWhitOutAnimation);

        Typeface font_sourceSansProSemibold = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Semibold.ttf");
        Typeface font_sourceSansProLight = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Light.ttf");
        mTitle.setTypeface(font_sourceSansProSemibold);
        titleWithoutAnimation.setTypeface(font_sourceSansProSemibold);
        mNavigateBtn.setTypeface(font_sourceSansProSemibold);
        mDescriptionHome.setTypeface(font_sourceSansProLight);

        // Lets the layout draw beneath the status bar, which is why getDisplayHeight subtracts the
        // status bar height.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Captured here and read inside the listener; it has to be final for the anonymous class
        // to use it.
        final RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) mTitle.getLayoutParams();

        // Before the first layout pass the heights are 0, so the presenter is only called once
        // real sizes exist.
        mBottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so that later layout passes do not call the presenter
                        // again.
                        mBottomLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        presenter.calculateTranslationYOfTitle(mBottomLayout.getHeight(), titleParams.bottomMargin,
                                getDisplayHeight());

                    }
                });

        // Runs before the layout listener fires, because the first layout pass only happens after
        // onCreate returns.
        presenter.onCreate();
    }

    @Override
    protected void injectView() {
        // Builds a subcomponent bound to this activity through SplashModule and fills the
        // presenter and navigator fields.
        App.getAppComponent().plus(new SplashModule(this)).inject(this);
    }

    @Override
    public void navigateToFeedScreen(boolean finishScreen) {
        navigator.navigateToFeedScreen(this,finishScreen);
    }

    @Override
    public void animateSplashTxt(float translationY) {
        // The cast drops the fraction, so 120.7 becomes 120 dp.
        animate(mTitle, (int) translationY);
    }

    @Override
    public void hideBottomLayout(int marginBottom) {
        this.marginBottom = marginBottom;
        final RelativeLayout.LayoutParams lp =
                (RelativeLayout.LayoutParams) mBottomLayout.getLayoutParams();
        // A negative bottom margin pushes the layout below the bottom edge by marginBottom pixels,
        // so 300 becomes -300.
        lp.bottomMargin = -marginBottom;
        mBottomLayout.setLayoutParams(lp);
    }

    @Override
    public void hideBottomTitle() {
        mTitle.setVisibility(View.GONE);
    }

    @Override
    public void showLayoutWithOutAnimation() {
        mBottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Waits 700 ms, then moves the view up by heightInDp converted to pixels over 700 ms.
     * translationYBy is relative, so repeated calls add up. When the animation ends, the bottom
     * layout is shown and slides up by marginBottom pixels over another 700 ms.
     */
    protected void animate(View view, float heightInDp) {
        view.animate().setDuration(700).setStartDelay(700)
                .translationYBy(-Utils.convertDpToPixel(heightInDp, this))
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mBottomLayout.setVisibility(View.VISIBLE);
                        // Moving up by marginBottom pixels cancels the negative margin set in
                        // hideBottomLayout, so the layout ends where a zero margin would place it.
                        mBottomLayout.animate().setDuration(700).translationYBy(-marginBottom)
                                .setInterpolator(new AccelerateDecelerateInterpolator()).start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();


    }


    /**
     * Returns the display height in pixels minus the platform's status_bar_height dimension. If
     * that resource is not found, nothing is subtracted; for example, 1920 - 72 gives 1848.
     */
    private int getDisplayHeight() {
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        return dm.heightPixels - statusBarHeight;
    }

    /**
     * The clicked view is not used; the presenter alone decides the result.
     */
    public void onNavigateBtnClicked(View view) {
        presenter.navigateBtnClicked();
    }

}

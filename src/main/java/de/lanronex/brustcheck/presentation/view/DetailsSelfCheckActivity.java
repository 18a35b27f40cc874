/*
 * Shows a paged walkthrough of self-check slides in a ViewPager with a dot indicator and left and
 * right arrows. The start page comes from the SLIDER_POSITION extra written by getCallingIntent,
 * unless the notification extra is set, which forces page 0. A page-change listener fades the
 * arrows while swiping and hides the arrow at either end. Back either returns the current page to
 * the caller as a result or, when the screen was opened from a notification, starts FeedActivity.
 */
package de.lanronex.brustcheck.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import de.lanronex.brustcheck.R;
import de.lanronex.brustcheck.domain.service.AlarmReceiverService;
import de.lanronex.brustcheck.presentation.view.adapters.SliderAdapter;

import me.relex.circleindicator.CircleIndicator;

public class DetailsSelfCheckActivity extends BaseActivity {

    Toolbar mToolbar;
    ViewPager mViewPager;
    CircleIndicator mImageCircleIndicator;
    ImageView mArrowLeft;
    ImageView mArrowRight;
    AppBarLayout mAppBarLayout;

    /**
     * These are the arrow alphas for forward and backward swipes, plus the last offset seen, which
     * onPageScrolled compares against to tell the swipe direction.
     */
    private float forwardArrowAlpha, backwardArrowAlpha, previousPositionOffset = 0;
    private boolean isFromNotification = false;
    private static final int NOTIFICATION_PAGE_POSITION = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_self_check);
        ButterKnife.bind(this);

        mToolbar = findViewById(R.id.toolbar);

        //ViewPager initialization
        mViewPager = findViewById(R.id.viewPager);
        mImageCircleIndicator = findViewById(R.id.imageCircleIndicator);
        mArrowLeft = findViewById(R.id.arrowLeft);
        mArrowRight = findViewById(R.id.arrowRight);
        mAppBarLayout = findViewById(R.id.appBarLayout);

        provideToolbar();

        // Selecting page 0 while the pager is already on 0 reports no page change, so the left
        // arrow for the default first page is hidden here rather than in onPageSelected.
        mArrowLeft.setVisibility(View.GONE);

        int requestedPosition = getIntent().getIntExtra("SLIDER_POSITION", NOTIFICATION_PAGE_POSITION);

        if (getIntent().getBooleanExtra(AlarmReceiverService.NOTIFICATION_ARRIVED, false)) {
            isFromNotification = true;
            requestedPosition = NOTIFICATION_PAGE_POSITION;
        }

        mViewPager.setAdapter(new SliderAdapter(this, SliderAdapter.Type.DetailsSlider));
        // The listener is attached before setCurrentItem so that a nonzero start page gets its
        // arrow visibility from onPageSelected.
        mViewPager.addOnPageChangeListener(onPageChangeListener);
        mViewPager.setCurrentItem(requestedPosition, true);
        mImageCircleIndicator.setViewPager(mViewPager);

        // The ViewPager clamps the index to its page range, so clicking past either end stays on
        // the edge page.
        mArrowRight.setOnClickListener(v -> {
            int position = mViewPager.getCurrentItem() + 1;
            mViewPager.setCurrentItem(position, true);
        });
        mArrowLeft.setOnClickListener(v -> {
            int position = mViewPager.getCurrentItem() - 1;
            mViewPager.setCurrentItem(position, true);
        });
    }

    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // An offset strictly between 0 and 1 means a swipe is in progress, and a rising offset
            // counts as forward. Going forward, below 0.48 the alpha is 0.5 minus the offset (0.2
            // gives 0.3, 0.47 gives 0.03); after that it grows by 0.01 per callback.
            if (positionOffset > 0 && positionOffset < 1) {
                if (previousPositionOffset < positionOffset) {
                    backwardArrowAlpha = 0;
                    if (positionOffset < 0.48f) {
                        forwardArrowAlpha = 1 - (0.5f + positionOffset);
                        mArrowLeft.setAlpha(forwardArrowAlpha);
                        mArrowRight.setAlpha(forwardArrowAlpha);
                    } else {
                        forwardArrowAlpha = forwardArrowAlpha + 0.01f;
                        mArrowLeft.setAlpha(forwardArrowAlpha);
                        mArrowRight.setAlpha(forwardArrowAlpha);
                    }
                } else {
                    // Going backward, from 0.3 up the alpha is the offset minus 0.2 (0.7 gives
                    // 0.5) and the offset is kept; below 0.3 the kept value grows by 0.01 per
                    // callback.
                    if (positionOffset < 0.3f) {
                        backwardArrowAlpha = backwardArrowAlpha + 0.01f;
                        mArrowLeft.setAlpha(backwardArrowAlpha);
                        mArrowRight.setAlpha(backwardArrowAlpha);
                    } else {
                        mArrowLeft.setAlpha(positionOffset - 0.2f);
                        mArrowRight.setAlpha(positionOffset - 0.2f);
                        backwardArrowAlpha = positionOffset;
                    }
                }
            } else {
                // At rest, both arrows go back to full opacity.
                backwardArrowAlpha = 0;
                forwardArrowAlpha = 1;
                mArrowLeft.setAlpha(1f);
                mArrowRight.setAlpha(1f);
            }
            previousPositionOffset = positionOffset;
        }

        @Override
        public void onPageSelected(int position) {
            // The left arrow hides on position 0 and the right arrow hides on position 6.
            if (position == 0) {
                mArrowLeft.setVisibility(View.GONE);
            } else {
                mArrowLeft.setVisibility(View.VISIBLE);
            }
            if (position == 6) {
                mArrowRight.setVisibility(View.GONE);
            } else {
                mArrowRight.setVisibility(View.VISIBLE);
            }
            mViewPager.requestLayout();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    protected void injectView() {}

    @Override
    public void onBackPressed() {
        // When opened from a notification, back starts FeedActivity with CLEAR_TOP instead of
        // setting a result. Otherwise the current page goes back under SLIDER_POSITION with
        // RESULT_OK.
        if (isFromNotification) {
            Intent i = new Intent(this, FeedActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else {
            Intent intent = new Intent();
            intent.putExtra("SLIDER_POSITION", mViewPager.getCurrentItem());
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    private void provideToolbar() {
        mToolbar.setTitle(R.string.details_title);
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            mAppBarLayout.bringToFront();
            mToolbar.bringToFront();
            mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        }
    }

    /**
     * Uses the same SLIDER_POSITION key that onCreate reads; the ViewPager clamps an out-of-range
     * position.
     */
    public static Intent getCallingIntent(Context context, int requestedPagePosition) {
        Intent intent = new Intent(context, DetailsSelfCheckActivity.class);
        intent.putExtra("SLIDER_POSITION", requestedPagePosition);
        return intent;
    }
}

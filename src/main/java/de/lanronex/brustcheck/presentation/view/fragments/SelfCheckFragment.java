/*
 * Shows the self-check slider: a ViewPager of slides with a dot indicator, where a tapped slide is
 * forwarded to the injected presenter and the details screen can be opened for a slide index. The
 * details screen is started for a result, and a successful result moves the slider to the position
 * it returns. Two reminder controls, a button and an image area, both hand off to the feed
 * presenter.
 */
package de.lanronex.brustcheck.presentation.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import de.lanronex.brustcheck.R;
import de.lanronex.brustcheck.presentation.App;
import de.lanronex.brustcheck.presentation.Navigator;
import de.lanronex.brustcheck.presentation.Utils;
import de.lanronex.brustcheck.presentation.contract.FeedContract;
import de.lanronex.brustcheck.presentation.contract.SelfCheckContract;
import de.lanronex.brustcheck.presentation.di.modules.SelfCheckModule;
import de.lanronex.brustcheck.presentation.view.DetailsSelfCheckActivity;
import de.lanronex.brustcheck.presentation.view.SlideView;
import de.lanronex.brustcheck.presentation.view.adapters.SliderAdapter;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

public class SelfCheckFragment extends BaseFragment implements SelfCheckContract.View, SlideView.OnImageClickListener {

    /**
     * Set only through newInstance or setFeedPresenter; both reminder click handlers use it
     * unchecked, so it must be set before either is tapped.
     */
    private FeedContract.Presenter feedPresenter;

    ViewPager mViewPager;
    RelativeLayout imgBtnToReminder;
    Button btnToReminder;
    CircleIndicator mCircleIndicator;
    TextView titleView;
    TextView descriptionView;
    @Inject
    SelfCheckContract.Presenter selfCheckPresenter;
    @Inject
    Navigator navigator;

    public static SelfCheckFragment newInstance(FeedContract.Presenter presenter) {
        SelfCheckFragment selfCheckFragment = new SelfCheckFragment();
        selfCheckFragment.setFeedPresenter(presenter);
        return selfCheckFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.self_check_fragment, container, false);
        ButterKnife.bind(this, rootView);

        Typeface lightFont = Typeface.createFromAsset(rootView.getContext().getAssets(), "fonts/SourceSansPro-Light.ttf");
        Typeface boldFont = Typeface.createFromAsset(rootView.getContext().getAssets(), "fonts/SourceSansPro-Semibold.ttf");
        Typeface regularFont = Typeface.createFromAsset(rootView.getContext().getAssets(), "fonts/SourceSansPro-Regular.ttf");

        mViewPager = rootView.findViewById(R.id.viewPager);
        imgBtnToReminder = rootView.findViewById(R.id.imgBtnToReminder);
        mCircleIndicator = rootView.findViewById(R.id.imageCircleIndicator);

        titleView = rootView.findViewById(R.id.title);
        descriptionView = rootView.findViewById(R.id.description);

        titleView.setTypeface(boldFont);
        descriptionView.setTypeface(lightFont);

        ((TextView) rootView.findViewById(R.id.tv3)).setTypeface(regularFont);

        SliderAdapter sliderAdapter = new SliderAdapter(getActivity(), SliderAdapter.Type.Slider);
        // The fragment itself is the slide-click listener, so each tap lands in clickedOnImage
        // with the slide index.
        sliderAdapter.setListener(this);
        mViewPager.setAdapter(sliderAdapter);
        // With clipping off, the large left and small right padding leave room where neighbouring
        // slides stay visible beside the current one, separated by a 1 dp gap converted to pixels.
        mViewPager.setClipToPadding(false);

        mViewPager.setPageMargin((int) Utils.convertDpToPixel(1, getActivity()));
        mViewPager.setPadding((int) getResources().getDimension(R.dimen.view_pager_large_padding), 0,
                (int) getResources().getDimension(R.dimen.view_pager_small_padding), 0);

        // Bound after setAdapter so the indicator can read the slide count from the adapter.
        mCircleIndicator.setViewPager(mViewPager);

        btnToReminder = rootView.findViewById(R.id.btnToReminder);
        btnToReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedPresenter.onBtnReminderClicked();
            }
        });

        imgBtnToReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedPresenter.onBtnReminderClicked();
            }
        });

        return rootView;
    }

    @Override
    protected void injectView() {
        // Builds a child component with a SelfCheckModule for this fragment and fills
        // selfCheckPresenter and navigator.
        App.getAppComponent().plus(new SelfCheckModule(this)).inject(this);
    }

    @Override
    public void navigateToDetailsScreen(int index) {
        Intent detailsScreen = DetailsSelfCheckActivity.getCallingIntent(getActivity(), index);
        // Request code 100 must match the check in onActivityResult, or the returned position is
        // ignored.
        startActivityForResult(detailsScreen, 100);
    }

    @Override
    public void clickedOnImage(int index) {
        selfCheckPresenter.onSliderClicked(index);
    }

    public void setFeedPresenter(FeedContract.Presenter feedPresenter) {
        this.feedPresenter = feedPresenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing SLIDER_POSITION extra falls back to slide 0, and the move is animated;
                // data is read without a null check, so a RESULT_OK reply has to carry an intent.
                int currentPosition = data.getIntExtra("SLIDER_POSITION", 0);
                mViewPager.setCurrentItem(currentPosition, true);
            }
        }
    }
}

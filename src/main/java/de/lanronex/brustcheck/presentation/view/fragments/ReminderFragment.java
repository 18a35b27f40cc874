/*
 * Shows the reminder screen as two swipeable tabs, a period-calendar page and a fixed-term page,
 * each a view paired with its own injected presenter. onCreateView builds both pages in setUpViews
 * and binds each view and presenter to each other. It then hands the pages to the pager and tab
 * strip before starting both presenters. The child views report alarm mode and edit state through
 * one shared callback into two fields, which are passed to the presenter of whichever page becomes
 * selected. A date pushed in through callPeriodCalendarToUpdate goes to the presenter of the
 * visible page and resets that shared state.
 */
package de.lanronex.brustcheck.presentation.view.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import de.lanronex.brustcheck.R;
import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.App;
import de.lanronex.brustcheck.presentation.Utils;
import de.lanronex.brustcheck.presentation.contract.FeedContract;
import de.lanronex.brustcheck.presentation.contract.FixTermContract;
import de.lanronex.brustcheck.presentation.contract.PeriodCalendarContract;
import de.lanronex.brustcheck.presentation.contract.ReminderContract;
import de.lanronex.brustcheck.presentation.contract.ScheduleAlarmContract;
import de.lanronex.brustcheck.presentation.di.modules.ReminderModule;
import de.lanronex.brustcheck.presentation.view.FixTermView;
import de.lanronex.brustcheck.presentation.view.PeriodCalendarView;
import de.lanronex.brustcheck.presentation.view.adapters.ReminderPagerAdapter;
import de.lanronex.brustcheck.presentation.view.custom.CustomViewPager;

import javax.inject.Inject;

public class ReminderFragment extends BaseFragment implements ReminderContract.View {

    /**
     * Set only by newInstance or setPresenter, so it is null when the fragment is rebuilt through
     * its no-argument constructor, hence the check in onCreateView.
     */
    private FeedContract.Presenter feedPresenter;

    TabLayout mTabLayout;
    CustomViewPager mViewPager;
    @Inject
    ReminderContract.Presenter presenter;
    @Inject
    IAppSettingsRepository iAppSettingsRepository;
    @Inject
    PeriodCalendarContract.Presenter periodCalendarPresenter;
    @Inject
    FixTermContract.Presenter fixTermPresenter;

    /**
     * Last alarm mode reported by either child view through the shared callback; it is passed on
     * at each page switch and reset to SavedDataMode after a date update.
     */
    private ScheduleAlarmContract.Presenter.AlarmIsOnMode modeOfAlarmIsOn = ScheduleAlarmContract.Presenter.AlarmIsOnMode.SavedDataMode;
    private boolean isEditClicked = false;


    public static ReminderFragment newInstance(FeedContract.Presenter feedPresenter) {
        ReminderFragment f = new ReminderFragment();
        f.setPresenter(feedPresenter);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.reminder_fragment, container, false);
        ButterKnife.bind(this, root);

        Typeface boldFont = Typeface.createFromAsset(root.getContext().getAssets(), "fonts/SourceSansPro-Semibold.ttf");
        Typeface lightFont = Typeface.createFromAsset(root.getContext().getAssets(), "fonts/SourceSansPro-Light.ttf");

        TextView titleView = root.findViewById(R.id.title);
        TextView firstDescription = root.findViewById(R.id.firstDescription);

        titleView.setTypeface(boldFont);
        firstDescription.setTypeface(lightFont);

        mTabLayout = root.findViewById(R.id.tabLayout);
        mViewPager = root.findViewById(R.id.viewPager);


        // Page order fixes the index rule used below: 0 is the period calendar and 1 the fixed
        // term, and the titles must follow the same order.
        View[] pages = setUpViews();
        String[] titles = new String[2];

        titles[0] = ReminderFragment.this.getString(R.string.reminder_first_tab_title);
        titles[1] = ReminderFragment.this.getString(R.string.reminder_second_tab_title);

        ReminderPagerAdapter pagerAdapter = new ReminderPagerAdapter(pages, titles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(pageChangeListener);

        // Creates the tabs from the adapter's pages, so it must follow setAdapter, and the font
        // change must follow it.
        mTabLayout.setupWithViewPager(mViewPager);
        Utils.changeTabsFont(mTabLayout);

        if (feedPresenter != null) {
            feedPresenter.setUpReminderPresenter(presenter);
        }

        // Both page presenters start only after setUpViews has bound their views; the injected
        // fields must already be set, since this method calls them directly.
        periodCalendarPresenter.onCreate();
        fixTermPresenter.onCreate();

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onResume();
        periodCalendarPresenter.onResume();
        fixTermPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        presenter.onPause();
    }

    @Override
    protected void injectView() {
        App.getAppComponent().plus(new ReminderModule(this)).inject(this);
    }

    @Override
    public void callPeriodCalendarToUpdate(String date) {
        // With the second tab open, for example, the date goes to fixTermPresenter only.
        if (mViewPager.getCurrentItem() == 0) {
            periodCalendarPresenter.updateSavedDate(date);
        } else {
            fixTermPresenter.updateSavedDate(date);
        }
        // Returns the shared state to its defaults, so the next page switch reports saved data
        // with editing off.
        modeOfAlarmIsOn = ScheduleAlarmContract.Presenter.AlarmIsOnMode.SavedDataMode;
        isEditClicked = false;
    }

    public void setPresenter(FeedContract.Presenter presenter) {
        this.feedPresenter = presenter;
    }

    private View[] setUpViews() {

        // Setup PeriodCalendar View
        PeriodCalendarView periodCalendar = new PeriodCalendarView(ReminderFragment.this.getActivity());
        periodCalendar.bindPeriodCalendarPresenter(periodCalendarPresenter);
        periodCalendar.bindParentCallback(changedAlarmStateCallback);
        periodCalendar.bindAppSettingsRepository(iAppSettingsRepository);

        // The presenter gets the view back, so both directions are bound before the pager shows
        // the page.
        periodCalendarPresenter.bindView(periodCalendar);

        // Setup FixTerm View
        FixTermView fixTerm = new FixTermView(ReminderFragment.this.getActivity());
        fixTerm.bindFixTermPresenter(fixTermPresenter);
        fixTerm.bindParentCallback(changedAlarmStateCallback);
        fixTerm.bindAppSettingsRepository(iAppSettingsRepository);

        fixTermPresenter.bindFixTermView(fixTerm);

        return new View[]{periodCalendar, fixTerm};
    }

    /**
     * A field initializer, so it exists from construction, before onCreateView registers it.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The newly selected page's presenter gets the current shared state; e.g. switching to
            // tab 1 after editBtnClicked(true) passes isEditClicked true to fixTermPresenter.
            if (position == 0) {
                periodCalendarPresenter.onPageChanged(modeOfAlarmIsOn, isEditClicked);
            } else {
                fixTermPresenter.onPageChanged(modeOfAlarmIsOn, isEditClicked);
            }

            mViewPager.setCurrentPageNumber(position);
            mViewPager.requestLayout();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * One instance serves both child views, so whichever view reported last decides what the next
     * page switch hands on.
     */
    private final ReminderContract.ChangedAlarmStateCallback changedAlarmStateCallback = new ReminderContract.ChangedAlarmStateCallback() {

        @Override
        public void changedSaveEditBtnState(ScheduleAlarmContract.Presenter.AlarmIsOnMode mode) {
            modeOfAlarmIsOn = mode;
        }

        @Override
        public void editBtnClicked(boolean editingMode) {
            isEditClicked = editingMode;
        }
    };
}

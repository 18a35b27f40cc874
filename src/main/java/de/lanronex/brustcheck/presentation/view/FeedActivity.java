/*
 * Main screen that builds five tabs in a fixed order and, on each tab selection, replaces the
 * container's fragment with a new instance of that tab's section. The injected presenter is handed
 * to the self-check and reminder sections and receives the activity's lifecycle calls, and
 * navigateToReminderTab lets it move the user to the reminder tab.
 */
package de.lanronex.brustcheck.presentation.view;

import android.app.Fragment;
import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;

import de.lanronex.brustcheck.R;
import de.lanronex.brustcheck.data.repository.IAppSettingsRepository;
import de.lanronex.brustcheck.presentation.App;
import de.lanronex.brustcheck.presentation.Utils;
import de.lanronex.brustcheck.presentation.contract.FeedContract;
import de.lanronex.brustcheck.presentation.di.modules.FeedModule;
import de.lanronex.brustcheck.presentation.view.fragments.CausesFragment;
import de.lanronex.brustcheck.presentation.view.fragments.InfoFragment;
import de.lanronex.brustcheck.presentation.view.fragments.PreventionFragment;
import de.lanronex.brustcheck.presentation.view.fragments.ReminderFragment;
import de.lanronex.brustcheck.presentation.view.fragments.SelfCheckFragment;

import javax.inject.Inject;

/**
 * Main screen: one tab per section, and the selected tab's section shown below the tabs.
 */
public class FeedActivity extends BaseActivity implements FeedContract.View {

    /**
     * Must equal the position of the reminder title in the list built in onCreate, or
     * navigateToReminderTab and showSection drift apart.
     */
    private static final int REMINDER_TAB = 1;

    @Inject
    FeedContract.Presenter presenter;

    @Inject
    IAppSettingsRepository iAppSettingsRepository;

    TabLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed);
        mTabLayout = findViewById(R.id.tabLayout);
        // The order here fixes each tab's position, which showSection maps back to a section.
        for (int title : new int[]{R.string.tab_self_check, R.string.tab_reminder, R.string.tab_causes,
                R.string.tab_prevention, R.string.tab_info}) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        // Runs after the loop because changeTabsFont only reaches tab views that already exist.
        Utils.changeTabsFont(mTabLayout);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showSection(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does nothing, so its section is not rebuilt.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        presenter.onCreate();
        // The first added tab is selected before the listener is attached, so no callback fires
        // for it; this call shows its section.
        showSection(0);
    }

    @Override
    protected void injectView() {
        App.getAppComponent().plus(new FeedModule(this)).inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void navigateToReminderTab() {
        // Selecting the tab fires onTabSelected, which swaps in the reminder section; if it is
        // already selected, nothing changes.
        mTabLayout.getTabAt(REMINDER_TAB).select();
    }

    private void showSection(int position) {
        Fragment section;
        switch (position) {
            case 0:
                section = SelfCheckFragment.newInstance(presenter);
                break;
            case REMINDER_TAB:
                section = ReminderFragment.newInstance(presenter);
                break;
            case 2:
                section = CausesFragment.newInstance();
                break;
            case 3:
                section = PreventionFragment.newInstance();
                break;
            default:
                section = InfoFragment.newInstance();
        }
        // Each call creates a fresh fragment and drops the old one; the commit is applied later on
        // the main thread.
        getFragmentManager().beginTransaction().replace(R.id.container, section).commit();
    }
}

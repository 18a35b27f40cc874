/*
 * Lets a ViewPager show a fixed array of ready-made views, adding a page's view to the container
 * when shown and removing it when dropped.
 */
package de.lanronex.brustcheck.presentation.view.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages over views that already exist, each with its tab title at the same index.
 */
public class ReminderPagerAdapter extends PagerAdapter {

    private final View[] pages;
    private final String[] titles;

    public ReminderPagerAdapter(View[] pages, String[] titles) {
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages[position]);
        return pages[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page's key is the view itself, so the match is by identity.
        return view == o;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every page index; getCount reads only pages.length.
        return titles[position];
    }
}

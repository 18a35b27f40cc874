/*
 * Supplies the pages for a ViewPager, one per entry in Utils.slideImages, in either of two modes
 * chosen at construction. Slider mode builds SlideView pages that receive the click listener;
 * DetailsSlider mode builds SlideDetailsView pages that also take a step description. Each page
 * view is its own key, so adding, matching and removing pages all work on the same object.
 */
package de.lanronex.brustcheck.presentation.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import de.lanronex.brustcheck.R;
import de.lanronex.brustcheck.presentation.Utils;
import de.lanronex.brustcheck.presentation.view.SlideDetailsView;
import de.lanronex.brustcheck.presentation.view.SlideView;

public class SliderAdapter extends PagerAdapter {

    public enum Type {
        Slider,
        DetailsSlider
    }

    private final Context context;
    private final Type type;
    /**
     * In DetailsSlider mode this is indexed by position, so it needs at least as many entries as
     * Utils.slideImages, or the later pages throw.
     */
    private final int[] detailsSlideDescription = new int[]{
            R.string.details_step_one,
            R.string.details_step_second,
            R.string.details_step_third,
            R.string.details_step_fourth,
            R.string.details_step_fifth,
            R.string.details_step_sixth,
            R.string.details_step_seventh};

    private SlideView.OnImageClickListener listener;

    public SliderAdapter(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (type == Type.Slider) {
            // Only slider pages get the listener; detail pages are built without one.
            SlideView slideView = new SlideView(context, Utils.slideImages[position], position, listener);
            container.addView(slideView);
            return slideView;
        } else {
            SlideDetailsView slideView = new SlideDetailsView(context, Utils.slideImages[position], detailsSlideDescription[position], position);
            container.addView(slideView);
            return slideView;
        }
    }

    @Override
    public int getCount() {
        // Both modes use this count, so the images array sets the number of pages.
        return Utils.slideImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself, so an identity check is enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem added to the container.
        container.removeView((View) object);
    }

    public void setListener(SlideView.OnImageClickListener listener) {
        this.listener = listener;
    }
}

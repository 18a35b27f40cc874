package de.lanronex.brustcheck.presentation.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import de.lanronex.brustcheck.presentation.view.FixTermView;
import de.lanronex.brustcheck.presentation.view.PeriodCalendarView;

public class CustomViewPager extends ViewPager {

    /**
     * Must be a valid child index when the pager is measured.
     */
    private int currentPageNumber;
    private final int pageCount = 2;

    public CustomViewPager(Context context) {
        super(context);
        prepareUI();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepareUI();
    }

    private void prepareUI() {
        // Keeps up to two pages on each side attached, so the child being measured stays present.
        setOffscreenPageLimit(pageCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The pages are added while the pager measures, so it measures once first: on the first
        // pass there would be no child to fit yet.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // adjust the height of the viewPager to fit currently visible child
        int height = 0;

        if (getChildCount() != 0) {
            // Child order can differ from page order. For two pages, these checks pick the other
            // child when the type does not fit the page.
            View view = getChildAt(currentPageNumber);

            if (currentPageNumber == 0 && view instanceof FixTermView) {
                view = getChildAt(1);
            }
            if (currentPageNumber == 1 && view instanceof PeriodCalendarView) {
                view = getChildAt(0);
            }

            // here we need to have raw height
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = view.getMeasuredHeight();
            if (h > 0) {
                height = h;
            }
        }

        // EXACTLY cause we calculated manually the height we want to set
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Re-measures right away at the pager's own width so the height follows the newly selected
     * page. The height spec passed here is ignored by onMeasure.
     */
    public void setCurrentPageNumber(int currentPageNumber) {
        this.currentPageNumber = currentPageNumber;
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), 0);
    }
}

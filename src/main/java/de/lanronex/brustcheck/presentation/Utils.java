/*
 * Static helpers used by the screens: the step illustrations, long dates in German, pixel and dp
 * conversion by the screen's dpi over the 160 dpi baseline, and a pass that restyles tab titles
 * once a TabLayout holds its tabs.
 */
package de.lanronex.brustcheck.presentation;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import de.lanronex.brustcheck.R;

import java.util.Locale;

import org.joda.time.LocalDate;

public class Utils {

    /**
     * One image per self-check step; index 6 is the last step.
     */
    public static final int[] slideImages = new int[]{
            R.drawable.illu_1,
            R.drawable.illu_2,
            R.drawable.illu_3,
            R.drawable.illu_4,
            R.drawable.illu_5,
            R.drawable.illu_6,
            R.drawable.illu_7};

    /**
     * The date in German words, e.g. "Dienstag, 31. März 2026".
     */
    public static String getFullDayMonthAndYearFromPicker(LocalDate date) {
        // A fixed German locale keeps weekday and month names German whatever the device language.
        Locale locale = new Locale("de");
        return String.format(locale, "%s, %d. %s %d", date.dayOfWeek().getAsText(locale), date.getDayOfMonth(),
                date.monthOfYear().getAsText(locale), date.getYear());
    }

    public static float convertPixelsToDp(int px, Context context) {
        // The float cast keeps the ratio fractional: at 240 dpi it is 1.5, so 150 px gives 100 dp,
        // where integer division would give 1 and 150 dp.
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Sets the app's medium font on every tab title. Call it once the tabs exist.
     */
    public static void changeTabsFont(TabLayout tabLayout) {
        // Assumes the first child is a ViewGroup holding one ViewGroup per tab; tabs added after
        // this call keep the old font.
        ViewGroup tabs = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
            for (int j = 0; j < tab.getChildCount(); j++) {
                View child = tab.getChildAt(j);
                if (child instanceof TextView)
                    ((TextView) child).setTypeface(App.MEDIUM);
            }
        }
    }
}

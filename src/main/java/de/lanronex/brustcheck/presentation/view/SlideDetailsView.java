/*
 * Builds one numbered slide: it inflates the slide layout into itself, applies a semibold font to
 * the title and a light font to the description, then fills the image, title and description from
 * the values stored by the constructor. Each constructor ends by calling initView.
 */
package de.lanronex.brustcheck.presentation.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import de.lanronex.brustcheck.R;

public class SlideDetailsView extends LinearLayout {

    private Context context;
    private int imageResource;
    private int descriptionTxtResource;
    private int position;
    ImageView mSliderDetailsImg;
    TextView mDetailsImgTitle;
    TextView mSlideDetailsDescription;

    public SlideDetailsView(Context context) {
        super(context);
        initView();
    }

    public SlideDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SlideDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SlideDetailsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Only this constructor sets the resource ids that initView reads. The other constructors
     * leave them 0, and the step then shows no image and no description.
     */
    public SlideDetailsView(Context context, int imgRes, int description, int pos) {
        super(context);
        this.context = context;
        imageResource = imgRes;
        descriptionTxtResource = description;
        position = pos;
        // Must come after the assignments above, because initView uses imageResource,
        // descriptionTxtResource and position.
        initView();
    }

    /**
     * The title is always set to the first-word string followed by position + 1, so position 0
     * gives a title ending in 1, which is also what the constructors without a position show.
     */
    private void initView() {
        // Overwrites the context stored by the four-argument constructor with getContext(), which
        // returns the context that was passed to super.
        context = getContext();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_details_slide, this, true);
        ButterKnife.bind(view);
        Typeface bold = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-Semibold.ttf");
        Typeface light = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-Light.ttf");
        mSliderDetailsImg = view.findViewById(R.id.sliderDetailsImg);
        mDetailsImgTitle = view.findViewById(R.id.detailsImgTitle);
        mDetailsImgTitle.setTypeface(bold);
        mSlideDetailsDescription = view.findViewById(R.id.slideDetailsDescription);
        mSlideDetailsDescription.setTypeface(light);
        // Resource ids of 0 are skipped here and for the description below, leaving those views as
        // inflated.
        if (imageResource != 0)
            mSliderDetailsImg.setImageDrawable(ContextCompat.getDrawable(context, imageResource));
        mDetailsImgTitle.setText(String.format("%s %d", context.getString(R.string.slider_first_word_description), position + 1));
        if (descriptionTxtResource != 0)
            mSlideDetailsDescription.setText(context.getString(descriptionTxtResource));
    }
}

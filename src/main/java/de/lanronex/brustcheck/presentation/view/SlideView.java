/*
 * Builds one page of the image slider by inflating view_slide into this RelativeLayout, giving its
 * description a light typeface, showing the page's image and writing a numbered caption. The
 * four-argument constructor stores the image, position and listener before initView runs, because
 * initView reads them to fill the page; the other constructors leave position at 0. A tap anywhere
 * on the root layout is forwarded to the listener with the page's zero-based position.
 */
package de.lanronex.brustcheck.presentation.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import de.lanronex.brustcheck.R;

public class SlideView extends RelativeLayout {

    TextView descriptionTxt;
    ImageView mImage;
    RelativeLayout rootLayout;
    /**
     * Overwritten by initView with getContext(), so every constructor ends with the same context.
     */
    private Context context;
    private int imageResource;
    private int position;
    private OnImageClickListener clickOnImageListener;

    /**
     * Like the other framework constructors, this leaves position at 0, so the caption always
     * shows page 1.
     */
    public SlideView(Context context) {
        super(context);
        initView();

    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public SlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    /**
     * The fields must be assigned before initView, since initView reads imageResource and position
     * to fill the page.
     */
    public SlideView(Context context, int image, int position, OnImageClickListener clickOnImageListener) {
        super(context);
        this.context = context;
        this.position = position;
        imageResource = image;
        this.clickOnImageListener = clickOnImageListener;
        initView();
    }

    public SlideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        context = getContext();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the layout's children are added under this view and inflate
        // returns this view, so the lookups below search this view's own children.
        View rootView = inflater.inflate(R.layout.view_slide, this, true);
        ButterKnife.bind(rootView);
        descriptionTxt = rootView.findViewById(R.id.descriptionTxt);
        // A new Typeface is loaded from assets each time a page is built.
        Typeface font_sourceSansProLight = Typeface.createFromAsset(rootView.getContext().getAssets(), "fonts/SourceSansPro-Light.ttf");
        descriptionTxt.setTypeface(font_sourceSansProLight);
        mImage = rootView.findViewById(R.id.image);
        rootLayout = rootView.findViewById(R.id.rootLayout);

        // Only the SliderAdapter constructor sets imageResource; the others leave it 0, and no image.
        if (imageResource != 0)
            mImage.setImageDrawable(ContextCompat.getDrawable(context, imageResource));

        // The page number is one-based: position 2 gives the first word, then 3, then the second
        // word.
        descriptionTxt.setText(String.format("%s %d %s", context.getString(R.string.slider_first_word_description), position + 1,
                context.getString(R.string.slider_second_word_description)));

        // The listener is captured when the view is built, so a listener set on the adapter later
        // does not reach pages that already exist. A view built without one ignores the tap.
        rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickOnImageListener != null)
                    clickOnImageListener.clickedOnImage(position);
            }
        });

    }

    /**
     * Receives the zero-based position of the page that was tapped.
     */
    public interface OnImageClickListener {
        void clickedOnImage(int position);
    }
}

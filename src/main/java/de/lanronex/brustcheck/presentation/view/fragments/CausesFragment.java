/*
 * Static information screen built from a fixed layout. It sets typefaces on its text views, shows
 * three preset illustration and description pairs while hiding a fourth block, and turns the first
 * web link into a clickable link without an underline. The layout is inflated, bound and decorated
 * in onCreateView, and the binding is released again in onDestroyView.
 */
package de.lanronex.brustcheck.presentation.view.fragments;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import de.lanronex.brustcheck.R;
import de.lanronex.brustcheck.presentation.view.custom.URLSpanNoUnderline;

public class CausesFragment extends Fragment {

    /**
     * These view fields are assigned by findViewById in onCreateView, so they hold live views only
     * between onCreateView and onDestroyView.
     */
    ImageView mFirstImg;
    ImageView mSecondImg;
    ImageView mThirdImg;
    LinearLayout mFourthDescLayout;
    TextView mFirstWebLink;
    TextView mSecondWebLink;
    TextView mFirstDescription;
    TextView mSecondDescription;
    TextView mThirdDescription;

    public static CausesFragment newInstance() {
        return new CausesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.causes_fragment, container, false);
        ButterKnife.bind(this, view);
        TextView title = view.findViewById(R.id.title);
        // Both typefaces are loaded from the app's assets each time the view is created; semibold
        // marks headings and links, light marks body text.
        Typeface mediumFont = Typeface
                .createFromAsset(view.getContext().getAssets(), "fonts/SourceSansPro-Semibold.ttf");
        title.setTypeface(mediumFont);
        TextView content = view.findViewById(R.id.content);
        Typeface font = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/SourceSansPro-Light.ttf");
        content.setTypeface(font);
        TextView content2 = view.findViewById(R.id.content2);
        content2.setTypeface(mediumFont);
        TextView content1 = view.findViewById(R.id.content1);
        TextView content3 = view.findViewById(R.id.content3);
        TextView content4 = view.findViewById(R.id.content4);
        TextView content5 = view.findViewById(R.id.content5);
        TextView content6 = view.findViewById(R.id.content6);
        TextView content7 = view.findViewById(R.id.content7);
        TextView firstWebLink = view.findViewById(R.id.firstWebLink);
        TextView secondWebLink = view.findViewById(R.id.secondWebLink);
        // content1, content3, content5 and content7 take the light font, while content2, content4
        // and content6 take semibold.
        content1.setTypeface(font);
        content3.setTypeface(font);
        content5.setTypeface(font);
        content7.setTypeface(font);
        content4.setTypeface(mediumFont);
        content6.setTypeface(mediumFont);
        firstWebLink.setTypeface(mediumFont);
        secondWebLink.setTypeface(mediumFont);

        mFirstImg = view.findViewById(R.id.firstImg);
        mFirstDescription = view.findViewById(R.id.firstDescription);
        mSecondDescription = view.findViewById(R.id.secondDescription);
        mSecondImg = view.findViewById(R.id.secondImg);
        mThirdImg = view.findViewById(R.id.thirdImg);
        mThirdDescription = view.findViewById(R.id.thirdDescription);
        mFourthDescLayout = view.findViewById(R.id.fourthImgDecsLayout);
        mFirstWebLink = view.findViewById(R.id.firstWebLink);
        mSecondWebLink = view.findViewById(R.id.secondWebLink);
        // This screen fills only three illustration slots, so the fourth image and description
        // block is hidden.
        mFourthDescLayout.setVisibility(View.GONE);
        // Drawables are resolved with the host activity as context, which is available because
        // onCreateView runs while the fragment is attached.
        mFirstImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.illu_6));
        mFirstDescription.setText(getString(R.string.causes_first_img_description));
        mSecondImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.illu_3));
        mSecondDescription.setText(getString(R.string.causes_second_img_description));
        mThirdImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.illu_2));
        mThirdDescription.setText(getString(R.string.causes_third_img_description));
        // The movement method is what makes the link span react to taps; without it the text would
        // render but not open the link.
        mFirstWebLink.setMovementMethod(LinkMovementMethod.getInstance());
        mFirstWebLink.setText(removeUnderlines("<html> <b><a href=\"https://www.sponsor.example/\">https://www.sponsor.example/</a></b> </html>"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private Spannable removeUnderlines(String markupDataHTML) {
        // Parses the HTML into styled text; the cast relies on the result being mutable, since
        // spans are removed and added below.
        Spannable span = (Spannable) Html.fromHtml(markupDataHTML);
        URLSpan[] spans = span.getSpans(0, span.length(), URLSpan.class);
        for (URLSpan urlSpan : spans) {
            // Start and end are read before removeSpan, because a span that has been removed no
            // longer reports its position.
            int start = span.getSpanStart(urlSpan);
            int end = span.getSpanEnd(urlSpan);
            span.removeSpan(urlSpan);
            // The replacement keeps the same URL and range, so a tap still opens the link but no
            // underline is drawn.
            span.setSpan(new URLSpanNoUnderline(urlSpan.getURL()), start, end, 0);
        }
        return span;
    }
}

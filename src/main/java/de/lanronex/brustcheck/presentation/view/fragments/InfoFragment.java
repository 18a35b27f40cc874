/*
 * Information screen that sets semibold or light typefaces on its text views, shows a web link
 * without an underline, and opens DataActivity or ImpressumActivity from two layout buttons. Views
 * are looked up in onCreateView after the layout is inflated and bound, and the binding is
 * released in onDestroyView.
 */
package de.lanronex.brustcheck.presentation.view.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.lanronex.brustcheck.R;
import de.lanronex.brustcheck.presentation.view.DataActivity;
import de.lanronex.brustcheck.presentation.view.ImpressumActivity;
import de.lanronex.brustcheck.presentation.view.custom.URLSpanNoUnderline;

public class InfoFragment extends Fragment {

    /**
     * All of these are assigned in onCreateView and hold live views only until onDestroyView.
     */
    TextView mFirstWebLink;
    RelativeLayout mDataInfoBTN;
    RelativeLayout mImpressumBTN;
    TextView mSecondWebLink;
    TextView infoTV;
    TextView tt1;
    TextView tt;
    TextView dataInfoTV;
    TextView impressumTV;

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info_fragment, container, false);
        ButterKnife.bind(this, view);
        // Semibold goes to both links, the tt heading and the two button labels; light goes to
        // infoTV and tt1.
        Typeface mediumFont = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/SourceSansPro-Semibold.ttf");
        Typeface font = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/SourceSansPro-Light.ttf");
        mFirstWebLink = view.findViewById(R.id.firstWebLink);
        mFirstWebLink.setTypeface(mediumFont);
        infoTV = view.findViewById(R.id.infoTV);
        infoTV.setTypeface(font);
        tt1 = view.findViewById(R.id.tt1);
        tt1.setTypeface(font);
        tt = view.findViewById(R.id.tt);
        tt.setTypeface(mediumFont);
        dataInfoTV = view.findViewById(R.id.dataInfoTV);
        dataInfoTV.setTypeface(mediumFont);
        impressumTV = view.findViewById(R.id.impressumTV);
        impressumTV.setTypeface(mediumFont);
        mSecondWebLink = view.findViewById(R.id.secondWebLink);
        mSecondWebLink.setTypeface(mediumFont);
        mDataInfoBTN = view.findViewById(R.id.dataInfoBTN);
        mImpressumBTN = view.findViewById(R.id.impressumBTN);
        // Without the link movement method the anchor would be displayed but would ignore taps.
        mFirstWebLink.setMovementMethod(LinkMovementMethod.getInstance());
        mFirstWebLink.setText(removeUnderlines("<html> <b><a href=\"https://www.sponsor.example/\">https://www.sponsor.example/</a></b> </html>"));
        // Each button opens its screen with an explicit intent built from the host activity, and
        // no extras are passed.
        mDataInfoBTN.setOnClickListener(v-> {
            Intent intent = new Intent(getActivity(), DataActivity.class);
            startActivity(intent);
        });
        mImpressumBTN.setOnClickListener(v-> {
            Intent intent = new Intent(getActivity(), ImpressumActivity.class);
            startActivity(intent);
        });
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private Spannable removeUnderlines(String markupDataHTML) {
        // Same swap as on the causes screen: every URLSpan is replaced by a URLSpanNoUnderline
        // with the same URL and range.
        Spannable span = (Spannable) Html.fromHtml(markupDataHTML);
        URLSpan[] spans = span.getSpans(0, span.length(), URLSpan.class);
        for (URLSpan urlSpan : spans) {
            // Positions are captured before removal because a removed span no longer reports them.
            int start = span.getSpanStart(urlSpan);
            int end = span.getSpanEnd(urlSpan);
            span.removeSpan(urlSpan);
            span.setSpan(new URLSpanNoUnderline(urlSpan.getURL()), start, end, 0);
        }
        return span;
    }
}

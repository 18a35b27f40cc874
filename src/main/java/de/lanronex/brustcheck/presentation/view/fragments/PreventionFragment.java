/*
 * Text-only prevention screen that inflates its layout and assigns the semibold typeface to the
 * title and tv2, and the light typeface to tv1 and the four descriptions.
 */
package de.lanronex.brustcheck.presentation.view.fragments;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.lanronex.brustcheck.R;

public class PreventionFragment extends Fragment {

    public static PreventionFragment newInstance() { return new PreventionFragment(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.prevention_fragment, container, false);
        // Every text view is looked up as a local variable, so this fragment keeps no view fields
        // and has no unbind step.
        ButterKnife.bind(this, view);
        // Both typefaces are loaded from assets on every call to onCreateView.
        Typeface mediumFont = Typeface
                .createFromAsset(view.getContext().getAssets(), "fonts/SourceSansPro-Semibold.ttf");
        Typeface font = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/SourceSansPro-Light.ttf");
        TextView title = view.findViewById(R.id.title);
        TextView firstDescription = view.findViewById(R.id.firstDescription);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        TextView secondDescription = view.findViewById(R.id.secondDescription);
        TextView thirdDescription = view.findViewById(R.id.thirdDescription);
        TextView fourthDescription = view.findViewById(R.id.fourthDescription);
        title.setTypeface(mediumFont);
        firstDescription.setTypeface(font);
        tv1.setTypeface(font);
        tv2.setTypeface(mediumFont);
        secondDescription.setTypeface(font);
        thirdDescription.setTypeface(font);
        fourthDescription.setTypeface(font);
        return view;
    }
}

/*
 * Fragment base whose onCreate first runs the platform's own setup and then calls the subclass's
 * injectView hook, once per creation.
 */
package de.lanronex.brustcheck.presentation.view.fragments;

import android.app.Fragment;
import android.os.Bundle;

public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectView();
    }

    protected abstract void injectView();

}

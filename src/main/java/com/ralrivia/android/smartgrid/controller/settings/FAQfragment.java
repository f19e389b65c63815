/*
 * Shows the FAQ content from a static layout and records a screen view for analytics; it adds no
 * fields or handlers of its own, and its two flag overrides opt it in to the base fragment's
 * injection and event handling.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartwp.R;

/**
 * FAQ fragment for displaying frequently asked questions
 */
public class FAQfragment extends WhirlpoolFragment {

    /**
     * FAQ fragment constructor
     */
    public FAQfragment() {
    }

    /**
     * Creates a new instance of the FAQ fragment class.
     * @return Fragment
     */
    public static Fragment newInstance() {
        return new FAQfragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.activity_faq_learn_more_layout, container, false);
        ButterKnife.inject(this, view);
        // Runs on every view creation, so coming back to this fragment after its view was
        // destroyed counts as another FAQ screen view.
        AnalyticsHelper.trackScreen(getActivity(), "FAQ Screen");
        return view;
    }

    /**
     * Both flags return true; WhirlpoolFragment reads them to decide what it sets up for this
     * fragment.
     */
    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }
}

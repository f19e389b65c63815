/*
 * Builds the congratulations view from its layout and sets the message text. A press on the done
 * button logs an analytics event before it opens the dashboard, and the screen view is reported to
 * analytics each time this view is created.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartwp.R;

/**
 * Tells the user that the new appliance is connected and ready. The done button opens the
 * dashboard and closes this screen.
 */
public class AmazonCongratsFragment extends WhirlpoolFragment {

    public static AmazonCongratsFragment newInstance() {
        return new AmazonCongratsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_amazon_congrats, container, false);
        TextView message = view.findViewById(R.id.fragment_amazon_congrats_message);
        message.setText(R.string.amazon_congrats_message);
        View doneButton = view.findViewById(R.id.fragment_amazon_congrats_done);
        InstrumentationCallbacks.setOnClickListenerCalled(doneButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.logEvent("AmazonCongratsFragment", "Appliance", "button_pressed", "Done");
                // Both calls use getActivity(), which is non-null only while the fragment is
                // attached to its activity. Finishing after starting the dashboard takes this
                // screen off the back stack, so Back from the dashboard does not return here.
                startActivity(DashboardActivity.newIntent(getActivity()));
                getActivity().finish();
            }
        });

        // This runs on every onCreateView, so recreating the view, for example after a rotation,
        // records the screen again.
        AnalyticsHelper.trackScreen(getActivity(), "Amazon Congrats");
        return view;
    }
}

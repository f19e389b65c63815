/*
 * Shows the meat probe detail layout inside a WhirlpoolFragment created with the appliance id
 * stored in its arguments.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartwp.R;

public class MeatProbeDetailFragment extends WhirlpoolFragment {

    private static final String ARG_APPLIANCE = "MeatProbeDetailFragment.Appliance";

    /**
     * The id is stored under ARG_APPLIANCE, a key private to this class, so this factory is the
     * way to pass it in.
     */
    public static Fragment newInstance(int applianceId) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_APPLIANCE, applianceId);
        MeatProbeDetailFragment fragment = new MeatProbeDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment's returned view is
        // attached by the framework.
        View view = inflater.inflate(R.layout.fargment_meat_probe_detail, container, false);
        // Binds any view-injected fields of this fragment to the inflated layout.
        ButterKnife.inject(this, view);


        return view;
    }
}

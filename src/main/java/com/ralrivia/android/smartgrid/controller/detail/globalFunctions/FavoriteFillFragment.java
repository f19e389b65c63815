/*
 * Fragment that shows the favorite-fill screen for one appliance and opens AddFavoriteFillActivity
 * for it. newInstance stores the appliance id in the arguments bundle, and onCreate reads it back
 * into mApplianceId. onCreateView inflates the layout and runs the view injection that connects
 * the button to onOkClicked, which passes the id on in the intent.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartwp.R;

public class FavoriteFillFragment extends WhirlpoolFragment {
    public static final String ARG_APPLIANCE = "FavoriteFillFragment.Appliance";
    private int mApplianceId;

    /**
     * Use this factory to create the fragment, because onCreate reads the id from getArguments().
     * A fragment built with the plain constructor has no arguments bundle to read.
     */
    public static FavoriteFillFragment newInstance(int applianceId) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        FavoriteFillFragment fragment = new FavoriteFillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
    }

    @OnClick(R.id.btn_favorite_fill_setting)
    protected void onOkClicked() {
        Intent intent = new Intent(getActivity(), AddFavoriteFillActivity.class);
        intent.putExtra("AddFavoriteFillActivity.Appliance", mApplianceId);

        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_favorite_fill, container, false);
        // Injection must run after inflation, because the button is looked up inside this view.
        // Without it, onOkClicked is never attached.
        ButterKnife.inject(this, view);
        return view;
    }
}

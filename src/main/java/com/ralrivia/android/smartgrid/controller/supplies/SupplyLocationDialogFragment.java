/*
 * Shows a cancelable dialog listing where a given supply can be bought and reports the tapped
 * location back to the caller. newInstance packs the Supply into the argument bundle. onCreate
 * reads it back and caches its location list, which onCreateDialog hands to the row adapter and
 * createResultData later indexes by the tapped position. A row click goes to sendResult, which
 * either calls the target fragment's onActivityResult with an Intent carrying the chosen location
 * and then dismisses, or falls back to sendResultToActivity when no target fragment is set.
 */
package com.ralrivia.android.smartgrid.controller.supplies;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.model.Supply;
import com.ralrivia.android.smartgrid.data.model.SupplyLocation;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.List;

/**
 * A dialog listing the locations where a supply can be bought.
 */
public class SupplyLocationDialogFragment extends WhirlpoolAlertDialogFragment {

    // --------------------------------------------------------------------------------------------
    // Static Fields
    // --------------------------------------------------------------------------------------------

    private static final String ARG_SUPPLY = "SupplyLocationDialogFragment.Supply";
    /**
     * Public so that receivers can read the selected SupplyLocation out of the result Intent's
     * extras.
     */
    public static final String ARG_SUPPLY_LOCATION = "SupplyLocationDialogFragment.SupplyLocation";

    // --------------------------------------------------------------------------------------------
    // Fields
    // --------------------------------------------------------------------------------------------

    private SupplyLocationListAdapter mAdapter;
    /**
     * The adapter shows this list and createResultData indexes it, so a row position maps to the
     * same element in both; it stays null when the arguments hold no supply.
     */
    private List<SupplyLocation> mSupplyLocations;
    protected ListView mListView;
    protected Supply mSupply;

    // --------------------------------------------------------------------------------------------
    // Public Methods
    // --------------------------------------------------------------------------------------------

    public static SupplyLocationDialogFragment newInstance(Supply supply) {
        Bundle args = new Bundle();
        // Keeping the supply in the arguments bundle lets onCreate read it back after the fragment
        // is recreated; the Supply must be Serializable.
        args.putSerializable(ARG_SUPPLY, supply);
        args.putBoolean("AlertDialogFragment.ARG_CANCELABLE", true);

        SupplyLocationDialogFragment fragment = new SupplyLocationDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    // --------------------------------------------------------------------------------------------
    // Lifecycle Overrides
    // --------------------------------------------------------------------------------------------

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        // Assumes arguments were set, as newInstance does; getArguments() returning null here
        // would throw.
        mSupply = (Supply) arguments.getSerializable(ARG_SUPPLY);

        if (mSupply != null) {
            mSupplyLocations = mSupply.getSupplyLocations();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_supply_location, null);

        // Only this list view, not the whole inflated layout, is passed on to the dialog builder.
        mListView = (ListView) dialogLayout.findViewById(R.id.dialog_supply_location_listview);

        mAdapter = new SupplyLocationListAdapter(getActivity(), mSupplyLocations);
        // The row position i goes straight to sendResult; tapping the third row sends 2, and
        // createResultData then picks mSupplyLocations.get(2).
        InstrumentationCallbacks.setOnItemClickListenerCalled(mListView, (adapterView, view, i, l) -> sendResult(i));
        mListView.setAdapter(mAdapter);

        return new WHPMaterialDialogBuilder(getActivity())
                .customView(mListView, false)
                .title(R.string.buy_from)
                .build();
    }

    // --------------------------------------------------------------------------------------------
    // WhirlpoolAlertDialogFragment Overrides
    // --------------------------------------------------------------------------------------------


    @Override
    public void sendResult(int which) {
        Fragment targetFragment = getTargetFragment();

        // Without a target fragment, delivery is left to the inherited sendResultToActivity, and
        // this method does not dismiss the dialog itself.
        if (targetFragment == null) {
            sendResultToActivity(which);
        }
        else {
            final Intent data = createResultData(which);
            // The result code is always RESULT_OK, and the request code is whatever was given when
            // the target fragment was set. The dialog is dismissed only after the result is
            // delivered.
            targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
            dismiss();
        }
    }

    @Override
    public Intent createResultData(int which) {
        // which must be a valid index into the list; a position outside it throws
        // IndexOutOfBoundsException.
        SupplyLocation supplyLocation = mSupplyLocations.get(which);
        Intent result = new Intent();
        result.putExtra(ARG_SUPPLY_LOCATION, supplyLocation);

        return result;
    }

    // --------------------------------------------------------------------------------------------
    // Inner Classes
    // --------------------------------------------------------------------------------------------

    /**
     * Array adapter showing each supply location in the dialog's listview.
     */
    protected class SupplyLocationListAdapter extends ArrayAdapter<SupplyLocation> {

        public SupplyLocationListAdapter(Context context, List<SupplyLocation> objects) {
            // Passes 0 as the layout resource because getView inflates its own row layout instead
            // of relying on the default one.
            super(context, 0, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so every field set below must be reset for each position.
            // Inflating with the parent but without attaching leaves attaching the row to the
            // ListView.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_supply_location, parent, false);
            }

            SupplyLocation supplyLocation = getItem(position);

            // Icon Image
            ImageView iconImageView = (ImageView) convertView.findViewById(R.id.list_item_supply_location_image);
            iconImageView.setImageResource(supplyLocation.getIconResource());

            // Arrow Image: hidden
            ImageView arrowImage = (ImageView) convertView.findViewById(R.id.list_item_supply_location_arrow_image);
            // Hidden on every row, recycled ones included, so a reused view never shows the arrow.
            arrowImage.setVisibility(ImageView.GONE);

            return convertView;
        }
    }
}

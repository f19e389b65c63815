/*
 * Displays one BLE appliance as a pager page, copying the name, type label and image of a
 * BLEApplianceDataModel into the fragment_sample layout when the view is created. The model
 * arrives through createInstance and is kept in a plain field rather than in the fragment
 * arguments.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.scanToConnect.adapters.BLEApplianceDataModel;
import com.ralrivia.android.smartwp.R;

public class BLEPagerCustomFragment extends Fragment {
    private BLEApplianceDataModel mBleApplianceDataModel = null;

    public static BLEPagerCustomFragment createInstance(BLEApplianceDataModel applianceDataModel) {
        BLEPagerCustomFragment mBlePagerCustomFragment = new BLEPagerCustomFragment();
        // onCreateView reads this field without a null check, so the fragment must be created
        // through createInstance with a non-null model.
        mBlePagerCustomFragment.mBleApplianceDataModel = applianceDataModel;
        return mBlePagerCustomFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each view is set once from the model; later changes to the model are not reflected until
        // the view is recreated.
        View view = inflater.inflate(R.layout.fragment_sample, container, false);

        TextView textViewApplianceTypeSaid = (TextView) view.findViewById(R.id.appliance_type_said_text);
        textViewApplianceTypeSaid.setText(mBleApplianceDataModel.getBleName());
        TextView textViewApplianceType = (TextView) view.findViewById(R.id.appliance_type_text);
        textViewApplianceType.setText(mBleApplianceDataModel.getBleApplianceType());
        ImageView imageApplianceType = (ImageView) view.findViewById(R.id.appliance_type_image);
        imageApplianceType.setImageResource(mBleApplianceDataModel.getBleApplianceImage());
        return view;
    }
}
